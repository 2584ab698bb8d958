/*
 * Splash screen that waits one second and then routes the user by first-start state. On a first
 * start it opens LaunchActivity with a fade; otherwise a logged-in user goes to IndexActivity and
 * anyone else is passed to SocketIOUtils.noLoginGotoActivity. Routing runs through the Handler's
 * messages, and onDestroy clears them. The callback field only logs the outcome of a logout
 * request.
 */
package com.solmevik.asiaLink;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.login.bean.LogoutVo;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.TLog;

public class AppSplash extends Activity {

    private static final int SWITCH_GUIDACTIVITY = 1001;
    private static final int SWITCH_MAINACTIVITY = 1000;
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SWITCH_MAINACTIVITY:
                    // The not-logged-in branch does not call finish on the splash itself.
                    if (AppContext.getInstance().isLogin()) {
                        Intent intent = new Intent();
                        intent.setClass(AppSplash.this, IndexActivity.class);
                        AppSplash.this.startActivity(intent);
                        AppSplash.this.finish();
                    } else {
                        //未登录，跳转处理。
                        SocketIOUtils.noLoginGotoActivity(AppSplash.this);
                    }
                    break;

                case SWITCH_GUIDACTIVITY:
                    Intent intent = new Intent();
                    intent.setClass(AppSplash.this, LaunchActivity.class);
                    AppSplash.this.startActivity(intent);
                    AppSplash.this.finish();
                    AppSplash.this.overridePendingTransition(R.anim.fade, R.anim.hold);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both paths use the same 1000 ms delay; only the message id differs.
        if (AppContext.isFristStart()) {
            mHandler.sendEmptyMessageDelayed(SWITCH_GUIDACTIVITY, 1000);
        } else {
            mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so a splash closed within the delay never
        // launches the next screen.
        mHandler.removeCallbacksAndMessages(null);
    }

    protected OnResultListener callback = new OnResultListener<LogoutVo>() {
        @Override
        public void onSuccess(LogoutVo info) {
            super.onSuccess(info);
            if ("1".equals(info.getRet())) {//成功
                // getData can be null even when ret is "1", hence the check before logging.
                if (info.getData() != null) {
                    TLog.e("AppSplash", info.getData().getResult() + "," + info.getData().isData());
                }

            } else {//失败
                TLog.e("AppSplash", info.getErrorCode() + "," + info.getErrorMsg());
            }
        }

        @Override
        public void onFailure(String error) {
            TLog.e("AppSplash", error);
        }
    };
}
