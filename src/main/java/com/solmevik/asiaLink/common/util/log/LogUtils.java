/*
 * Forwards debug messages unchanged to TLog.d, with the same tag and text.
 */
package com.solmevik.asiaLink.common.util.log;

import com.solmevik.asiaLink.common.util.TLog;

/**
 * @dec 调试日志，随 TLog 的调试开关输出
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        TLog.d(tag, msg);
    }
}
