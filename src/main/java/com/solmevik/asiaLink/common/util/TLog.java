/*
 * Wrappers around android.util.Log gated by isDebug, which starts false, so nothing is logged
 * until setIsDebug(true).
 */
package com.solmevik.asiaLink.common.util;

import android.util.Log;

/**
 * @dec 日志输出，关闭调试时不输出任何日志
 */
public class TLog {

    private static boolean isDebug = false;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            // String.valueOf prints a null message as the text null.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
