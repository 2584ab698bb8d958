/*
 * Turns Back into a two-press exit for the given activity: the owner passes each key press to
 * onKeyDown, which consumes Back and either shows a localized tip or finishes the activity.
 */
package com.solmevik.asiaLink.common.widget;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.Locale;

/**
 * 双击返回键退出。
 * The first Back press shows a toast; a second press within EXIT_INTERVAL finishes the activity.
 */
public class AppDoubleClickExit {

    private static final long EXIT_INTERVAL = 2000;

    private final Activity mActivity;
    private long mLastBackTime;
    private Toast mToast;

    public AppDoubleClickExit(Activity activity) {
        mActivity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        long now = System.currentTimeMillis();
        // mLastBackTime starts at 0, so the first press always shows the tip; a second press 1500
        // ms after it exits, while one 2500 ms after shows the tip again and restarts the window.
        if (now - mLastBackTime < EXIT_INTERVAL) {
            if (mToast != null) {
                // Cancelling keeps the tip from staying on screen after the activity is gone.
                mToast.cancel();
            }
            mActivity.finish();
        } else {
            mLastBackTime = now;
            mToast = Toast.makeText(mActivity, exitTip(), Toast.LENGTH_SHORT);
            mToast.show();
        }
        return true;
    }

    // The tip follows the language the resources are currently switched to.
    private String exitTip() {
        Locale locale = mActivity.getResources().getConfiguration().locale;
        if (!"zh".equals(locale.getLanguage())) {
            return "Press back again to exit";
        }
        String country = locale.getCountry();
        return "TW".equals(country) || "HK".equals(country) || "MO".equals(country)
                ? "再按一次退出程式" : "再按一次退出程序";
    }
}
