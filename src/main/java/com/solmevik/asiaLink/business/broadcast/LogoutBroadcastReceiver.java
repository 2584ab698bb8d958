/*
 * Shows a logout notice on the activity currently in front when a logout broadcast arrives, and
 * moves the user to the login or index screen once a dialog button is pressed. The intent's "type"
 * extra picks the message text, and a stored boolean preference picks between a confirm-only
 * dialog and a confirm/cancel dialog. The outcome is written through SocketIOUtils.writeLogMess,
 * and any exception raised along the way is caught and only logged, so no dialog appears in that
 * case.
 */
package com.solmevik.asiaLink.business.broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.solmevik.asiaLink.AppManager;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.DialogHelp;
import com.solmevik.asiaLink.common.util.PreferenceUtil;

import java.util.Date;

public class LogoutBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The dialog is built on this activity, and the same reference is captured by the
            // button listeners, so the screen that is shown when the broadcast arrives is the one
            // that gets closed.
            final Activity activity = AppManager.getAppManager().currentActivity();
            // A missing "type" extra defaults to 0, which gives the logout tip with the current
            // time filled in.
            int intType = intent.getIntExtra("type", 0);
            //注销提示中显示当前时间
            String message = "";
            String time = DateUtil.dateToDateString(new Date(), "HH:mm");
            if (intType == 0) {
                message = String.format(activity.getString(R.string.login_logout_tip), time);
            } else if (1 == intType) {
                message = activity.getString(R.string.login_time_out_tip);
            } else if (2 == intType) {
                message = activity.getString(R.string.login_time_out_tip);
            } else {
                message = activity.getString(R.string.login_connect_fail_tip);
            }
            // When the flag is true, the only button leads to LoginActivity. Otherwise confirm
            // leads to IndexActivity and cancel leads to LoginActivity.
            if (PreferenceUtil.getBoolean("SHOW_MARKET_DATA_AFTER_LOGIN", false)) {
                DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUIHelper.logoutActivity(activity, LoginActivity.class);
                    }
                };
                //仅显示确定按钮
                DialogHelp.getMessageDialog(activity, message, confirmListener).create().show();
            } else {
                DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUIHelper.logoutActivity(activity, IndexActivity.class);
                    }
                };
                DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUIHelper.logoutActivity(activity, LoginActivity.class);
                    }
                };
                DialogHelp.getLogoutTipDialog(activity, activity.getString(R.string.login_logout_notice),
                        message, confirmListener, cancelListener)
                        .create().show();
            }

            //日志记录
            SocketIOUtils.writeLogMess("LogoutBroadcastReceiver", "success,type=" + intType + "," + activity.getClass().toString());
        } catch (Exception e) {
            // getMessage can be null, so the text is only appended when it is present.
            if (e.getMessage() != null) {
                SocketIOUtils.writeLogMess("LogoutBroadcastReceiver", "fail," + e.getMessage());
            } else {
                SocketIOUtils.writeLogMess("LogoutBroadcastReceiver", "fail");
            }
        }
    }
}
