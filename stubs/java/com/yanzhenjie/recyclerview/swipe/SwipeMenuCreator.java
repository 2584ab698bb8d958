/*
 * A small stand-in for the yanzhenjie SwipeRecyclerView library, written from this app's calls.
 */
package com.yanzhenjie.recyclerview.swipe;

/**
 * Fills the left and right menus of one row; called with the row's view type each time the
 * row's menu is opened.
 */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
