/*
 * A small stand-in for the yanzhenjie SwipeRecyclerView library, written from this app's calls.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView whose rows have a menu of buttons. The adapter and layout manager are set as on
 * any RecyclerView and the row views are left untouched. Swiping a row sideways or long-pressing
 * it asks the SwipeMenuCreator for that row's menus and shows them over the row: the left items at
 * its left edge, the right items at its right edge. Tapping an item calls the
 * SwipeMenuItemClickListener; tapping between the items, outside the menu, scrolling or Back closes
 * it. A row whose creator adds no items gets no menu.
 */
public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    private GestureDetector mGestureDetector;
    private PopupWindow mMenuWindow;
    // Set when a menu opens during a touch, so the rest of that touch does not click the row.
    private boolean mConsumeTouch;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                openMenu(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return e1 != null && Math.abs(velocityX) > Math.abs(velocityY) && openMenu(e1);
            }
        });
        addOnItemTouchListener(new SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    mConsumeTouch = false;
                }
                mGestureDetector.onTouchEvent(e);
                return mConsumeTouch;
            }
        });
    }

    public void setSwipeMenuCreator(SwipeMenuCreator swipeMenuCreator) {
        mSwipeMenuCreator = swipeMenuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener swipeMenuItemClickListener) {
        mSwipeMenuItemClickListener = swipeMenuItemClickListener;
    }

    /**
     * Rows cannot be dragged in this stand-in, so only false is meaningful.
     */
    public void setLongPressDragEnabled(boolean canDrag) {
    }

    /**
     * Opens the menu of the row under the touch; returns false if there is no such row or menu.
     */
    private boolean openMenu(MotionEvent e) {
        View itemView = findChildViewUnder(e.getX(), e.getY());
        if (itemView == null || mSwipeMenuCreator == null || getAdapter() == null) {
            return false;
        }
        final ViewHolder holder = getChildViewHolder(itemView);
        int position = holder.getAdapterPosition();
        if (position == NO_POSITION) {
            return false;
        }
        SwipeMenu leftMenu = new SwipeMenu(LEFT_DIRECTION);
        SwipeMenu rightMenu = new SwipeMenu(RIGHT_DIRECTION);
        mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, getAdapter().getItemViewType(position));
        if (leftMenu.getMenuItems().isEmpty() && rightMenu.getMenuItems().isEmpty()) {
            return false;
        }

        closeMenu();
        LinearLayout menuLayout = new LinearLayout(getContext());
        menuLayout.setOrientation(LinearLayout.HORIZONTAL);
        addMenuViews(menuLayout, leftMenu, holder);
        View space = new View(getContext());
        space.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        menuLayout.addView(space, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        addMenuViews(menuLayout, rightMenu, holder);

        mMenuWindow = new PopupWindow(menuLayout, itemView.getWidth(), itemView.getHeight(), true);
        mMenuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mMenuWindow.setOutsideTouchable(true);
        mMenuWindow.showAsDropDown(itemView, 0, -itemView.getHeight());
        mConsumeTouch = true;
        return true;
    }

    private void addMenuViews(LinearLayout menuLayout, final SwipeMenu menu, final ViewHolder holder) {
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int menuPosition = i;
            View view = items.get(i).createView();
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's position is read now, as rows may have moved since the menu opened.
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == NO_POSITION || mSwipeMenuItemClickListener == null) {
                        closeMenu();
                        return;
                    }
                    mSwipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(SwipeMenuRecyclerView.this,
                            menu.getDirection(), menuPosition, adapterPosition));
                }
            });
            menuLayout.addView(view);
        }
    }

    void closeMenu() {
        if (mMenuWindow != null) {
            mMenuWindow.dismiss();
            mMenuWindow = null;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_DRAGGING) {
            closeMenu();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        closeMenu();
        super.onDetachedFromWindow();
    }
}
