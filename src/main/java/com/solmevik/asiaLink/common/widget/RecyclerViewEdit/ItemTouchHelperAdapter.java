package com.solmevik.asiaLink.common.widget.RecyclerViewEdit;

/**
 * 列表拖动排序、侧滑删除的数据回调
 */
public interface ItemTouchHelperAdapter {

    /**
     * 列表项从 fromPosition 移到 toPosition
     * @return 是否已移动
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * 列表项被侧滑删除
     */
    void onItemDismiss(int position);

    /**
     * 拖动或侧滑结束，可在此保存排序
     */
    void onClearView();
}
