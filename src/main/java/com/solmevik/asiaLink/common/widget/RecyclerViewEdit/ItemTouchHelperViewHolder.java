package com.solmevik.asiaLink.common.widget.RecyclerViewEdit;

/**
 * 列表项拖动状态回调，由 ViewHolder 实现
 */
public interface ItemTouchHelperViewHolder {

    /**
     * 开始拖动或侧滑
     */
    void onItemSelected();

    /**
     * 拖动或侧滑结束
     */
    void onItemClear();
}
