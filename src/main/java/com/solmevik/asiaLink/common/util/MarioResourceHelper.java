/*
 * Resolves theme attributes to a color or a Drawable through the theme of the wrapped context, so
 * one attribute can give different values under different themes.
 */
package com.solmevik.asiaLink.common.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.AttrRes;

/**
 * @dec 按主题属性取颜色和图片，通过传入 context 的主题解析
 */
public class MarioResourceHelper {

    private final Context mContext;

    private MarioResourceHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Returns a new helper on every call; nothing is cached.
     */
    public static MarioResourceHelper getInstance(Context context) {
        return new MarioResourceHelper(context);
    }

    /*属性指向颜色值或颜色资源（含 selector，取默认色）*/
    public int getColorByAttr(@AttrRes int attr) {
        TypedArray a = mContext.obtainStyledAttributes(new int[]{attr});
        try {
            // Returns 0, which is fully transparent, when the attribute is missing or not a color.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public Drawable getDrawableByAttr(@AttrRes int attr) {
        TypedArray a = mContext.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }
}
