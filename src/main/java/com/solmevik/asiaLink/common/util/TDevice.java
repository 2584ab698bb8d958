/*
 * Static device helpers that mostly use the application context from AppContext: network state,
 * package version, dp scaling and soft-keyboard control. Lookup failures are logged and replaced
 * with defaults, an empty version name or version code 0, rather than thrown.
 */
package com.solmevik.asiaLink.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.solmevik.asiaLink.AppContext;

/**
 * @dec 设备相关：网络、版本、尺寸、软键盘
 */
public class TDevice {

    /*是否有可用网络*/
    public static boolean hasInternet() {
        ConnectivityManager cm = (ConnectivityManager) AppContext.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is still connecting reports false.
        return info != null && info.isConnected();
    }

    public static String getVersionName() {
        try {
            PackageInfo info = AppContext.context().getPackageManager()
                    .getPackageInfo(AppContext.context().getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            TLog.e("TDevice", e.getMessage());
        }
        return "";
    }

    public static int getVersionCode() {
        return getVersionCode(AppContext.context().getPackageName());
    }

    public static int getVersionCode(String packageName) {
        try {
            PackageInfo info = AppContext.context().getPackageManager().getPackageInfo(packageName, 0);
            // Also returns 0 when the named package is not installed.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            TLog.e("TDevice", e.getMessage());
        }
        return 0;
    }

    /*dp 转为像素*/
    public static float dpToPixel(float dp) {
        // No rounding here, so 10 dp at density 2.625 gives 26.25; rounding is left to the caller.
        return dp * AppContext.context().getResources().getDisplayMetrics().density;
    }

    public static void hideSoftKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached to a window; a detached
            // view has a null token.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /*对话框显示时弹出软键盘，需在 show() 之前调用*/
    public static void showSoftKeyboard(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            // Asks for the keyboard to open with the dialog window; dialog itself must not be
            // null.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
