/*
 * Adds nothing to ProItemTouchHelperCallback: its only constructor hands the given adapter to the
 * parent, which defines all behaviour.
 */
package com.solmevik.asiaLink.common.widget.RecyclerViewEdit;

import com.solmevik.asiaLink.business.favorites.ProItemTouchHelperCallback;

/**
 * 拖动排序的回调：与 ProItemTouchHelperCallback 相同，clearView 时调用 onClearView 保存顺序
 */
public class SimpleItemTouchHelperCallback extends ProItemTouchHelperCallback {

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        super(adapter);
    }
}
