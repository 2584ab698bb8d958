/*
 * Immutable description of one ViewPager page. AppViewPageAdapter builds the fragment from clss
 * and args and labels the tab with title.
 */
package com.solmevik.asiaLink.frame.bean;

import android.os.Bundle;

/**
 * ViewPager 中一页的信息：标题、标识、Fragment 类及其参数
 */
public final class AppViewPageInfo {

    public final String title;
    public final String tag;
    public final Class<?> clss;
    public final Bundle args;

    public AppViewPageInfo(String title, String tag, Class<?> clss, Bundle args) {
        this.title = title;
        this.tag = tag;
        this.clss = clss;
        this.args = args;
    }
}
