/*
 * A small stand-in for the yanzhenjie SwipeRecyclerView library, written from this app's calls.
 */
package com.yanzhenjie.recyclerview.swipe;

/**
 * Called when a menu item of a row is tapped.
 */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
