package com.solmevik.asiaLink.common.widget.ui;

import android.content.Context;

/**
 * RecyclerView 分隔线，使用主题的 android:listDivider。
 * orientation: 0 横向列表(每项后一条竖线)，1 纵向列表(每项下一条横线)，同 androidx 的 DividerItemDecoration。
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
