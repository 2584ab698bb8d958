/*
 * Walks a view tree depth first and asks every view that implements LanguageChangableView to
 * reload its texts. A parent is reloaded before its children, and a view that is both kind gets
 * both treatments.
 */
package com.solmevik.asiaLink.common.widget.lang;

import android.view.View;
import android.view.ViewGroup;

/**
 * 多语言切换后刷新界面文字
 */
public class LangViewUtil {

    /**
     * 对 root 及其所有子控件中的 LanguageChangableView 调用 reLoadLanguage
     * @param root 根控件，通常为 android.R.id.content
     */
    public static void updateViewLanguage(View root) {
        // A null child ends that branch without error.
        if (root == null) {
            return;
        }
        if (root instanceof LanguageChangableView) {
            ((LanguageChangableView) root).reLoadLanguage();
        }
        // Recursion depth equals the height of the view tree.
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                updateViewLanguage(group.getChildAt(i));
            }
        }
    }
}
