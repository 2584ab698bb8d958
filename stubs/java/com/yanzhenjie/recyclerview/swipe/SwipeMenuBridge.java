/*
 * A small stand-in for the yanzhenjie SwipeRecyclerView library, written from this app's calls.
 */
package com.yanzhenjie.recyclerview.swipe;

/**
 * Tells a SwipeMenuItemClickListener which item of which row was tapped, and closes the menu.
 */
public class SwipeMenuBridge {

    private final SwipeMenuRecyclerView mRecyclerView;
    private final int mDirection;
    private final int mPosition;
    private final int mAdapterPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int direction, int position, int adapterPosition) {
        mRecyclerView = recyclerView;
        mDirection = direction;
        mPosition = position;
        mAdapterPosition = adapterPosition;
    }

    /**
     * @return SwipeMenuRecyclerView.LEFT_DIRECTION or SwipeMenuRecyclerView.RIGHT_DIRECTION
     */
    public int getDirection() {
        return mDirection;
    }

    /**
     * @return the item's index within its side of the menu
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * @return the row's position in the adapter
     */
    public int getAdapterPosition() {
        return mAdapterPosition;
    }

    public void closeMenu() {
        mRecyclerView.closeMenu();
    }
}
