/*
 * Display-only transform that shows each lowercase ASCII letter as its uppercase partner; the text
 * itself stays unchanged.
 */
package com.solmevik.asiaLink.common.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * @dec 输入框中的小写字母显示为大写（实际内容不变）
 */
public class AutoCaseTransformationMethod extends ReplacementTransformationMethod {

    /**
     * Must match UPPER in length and order, because LOWER[i] is shown as UPPER[i]; for example,
     * 'b' at index 1 becomes 'B'.
     */
    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
