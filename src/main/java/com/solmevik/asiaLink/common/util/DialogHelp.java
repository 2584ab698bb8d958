/*
 * Returns preset AlertDialog.Builder objects without showing them, so callers still call show() or
 * add settings. Every variant sets a message and a confirm button. Only the listener variant of
 * getMessageDialog and getLogoutTipDialog block dismissal by back press or outside touch.
 */
package com.solmevik.asiaLink.common.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.solmevik.asiaLink.R;

/**
 * @dec 常用对话框，返回 Builder 由调用方 show
 */
public class DialogHelp {

    /**
     * Single place where builders are created, so every variant uses the default dialog theme of
     * the given context.
     */
    private static AlertDialog.Builder getDialog(Context context) {
        return new AlertDialog.Builder(context);
    }

    /*仅显示确定按钮*/
    public static AlertDialog.Builder getMessageDialog(Context context, String message) {
        // With a null listener, confirm just dismisses the dialog.
        return getDialog(context)
                .setMessage(message)
                .setPositiveButton(R.string.bn_confirm, null);
    }

    /*仅显示确定按钮，必须点确定关闭*/
    public static AlertDialog.Builder getMessageDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onClickListener) {
        // Non-cancelable, so the only way out is confirm, which runs onClickListener.
        return getDialog(context)
                .setMessage(message)
                .setPositiveButton(R.string.bn_confirm, onClickListener)
                .setCancelable(false);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String message,
                                                       DialogInterface.OnClickListener onClickListener) {
        // Cancel has a null listener and dismisses with no callback; back press can still cancel
        // this dialog.
        return getDialog(context)
                .setMessage(message)
                .setPositiveButton(R.string.bn_confirm, onClickListener)
                .setNegativeButton(R.string.cancel, null);
    }

    public static AlertDialog.Builder getConfirmDialog(Context context, String title, String message,
                                                       DialogInterface.OnClickListener onClickListener) {
        // Reuses the untitled variant and only adds the title, so the button setup lives in one
        // place.
        return getConfirmDialog(context, message, onClickListener)
                .setTitle(title);
    }

    /*注销提示：确定、取消各自处理，必须选择其一*/
    public static AlertDialog.Builder getLogoutTipDialog(Context context, String title, String message,
                                                         DialogInterface.OnClickListener okListener,
                                                         DialogInterface.OnClickListener cancelListener) {
        // Each button has its own listener, and because the dialog is non-cancelable the user must
        // pick one of them.
        return getDialog(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.bn_confirm, okListener)
                .setNegativeButton(R.string.cancel, cancelListener)
                .setCancelable(false);
    }
}
