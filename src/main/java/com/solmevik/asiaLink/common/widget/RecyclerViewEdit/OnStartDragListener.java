package com.solmevik.asiaLink.common.widget.RecyclerViewEdit;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动开始监听，列表项的拖动把手按下时调用
 */
public interface OnStartDragListener {

    /**
     * 开始拖动
     * @param viewHolder 被拖动的列表项
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
