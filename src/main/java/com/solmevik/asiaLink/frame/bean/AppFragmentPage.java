/*
 * Maps the int sent as "BUNDLE_KEY_PAGE" to the fragment class that AppFragmentActivity shows.
 */
package com.solmevik.asiaLink.frame.bean;

import com.solmevik.asiaLink.frame.fragment.AppUndevelopedFragment;

/**
 * AppFragmentActivity 中显示的页面，value 通过 "BUNDLE_KEY_PAGE" 传递
 */
public enum AppFragmentPage {

    /**
     * Each value needs a unique number, or getPageByValue returns only the first match.
     */
    UNDEVELOPED(0, AppUndevelopedFragment.class);

    private final int value;
    private final Class<?> clz;

    AppFragmentPage(int value, Class<?> clz) {
        this.value = value;
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    public Class<?> getClz() {
        return clz;
    }

    /**
     * Linear search over all values. For example, 0 gives UNDEVELOPED and 5 gives null, and null
     * makes AppFragmentActivity finish.
     */
    public static AppFragmentPage getPageByValue(int val) {
        for (AppFragmentPage p : values()) {
            if (p.getValue() == val) {
                return p;
            }
        }
        return null;
    }
}
