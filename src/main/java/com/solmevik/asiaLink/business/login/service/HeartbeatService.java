/*
 * Keeps a heartbeat request running in the background and sends the user to LoginActivity after
 * calling AppContext logout when the answer is not a valid "1" result. getConnet starts it. On SDK
 * above 20 the service is started directly, and onStartCommand launches a loop that sleeps `time`
 * ms and then calls getHttp. On older SDKs an AlarmManager alarm restarts the service every `time`
 * ms, and each start makes one request. The loop runs while the volatile pushthread flag is true;
 * onDestroy clears it, and stop cancels the alarm and stops the service.
 */
package com.solmevik.asiaLink.business.login.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.api.vo.CommonInfoVo;
import com.solmevik.asiaLink.common.util.TLog;

public class HeartbeatService extends Service {
    protected static final String TAG = HeartbeatService.class.getSimpleName();
    /**
     * Interval in milliseconds (50000 = 50 s), used both as the loop's sleep and as the alarm's
     * repeat interval.
     */
    private static long time = 50000L;
    /**
     * Volatile because onDestroy writes it on the main thread while the worker loop reads it on
     * its own thread.
     */
    private volatile boolean pushthread = false;

    public HeartbeatService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        TLog.d(TAG,"onBind");
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TLog.d(TAG, "onStartCommand");
        // A null intent, or one without flags "3", starts no work, so a plain restart of the
        // service does nothing.
        String flag = intent != null ? intent.getStringExtra("flags") : null;
        if ("3".equals(flag)) {
            // Above SDK 20 the service polls by itself; below that the repeating alarm from
            // getConnet delivers each start, so one request per start is enough.
            if (Build.VERSION.SDK_INT > 20) {
                getPushThread();
            } else {
                getHttp();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each call starts another thread, and all of them share the one flag, so clearing it ends
     * every loop after its current sleep.
     */
    public void getPushThread() {
        pushthread = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (pushthread) {
                    try {
                        // Sleeping before the request means the first heartbeat goes out one
                        // interval after start; an interrupt is only logged and the loop keeps
                        // going.
                        Thread.sleep(time);
                        getHttp();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();
    }

    private void getHttp() {
        AppHttpRequest.heartbeat(callback, this);
    }


    protected OnResultListener callback = new OnResultListener<CommonInfoVo>() {

        @Override
        public void onSuccess(CommonInfoVo bean) {
            super.onSuccess(bean);
            if ("1".equals(bean.getRet())) {
                TLog.e(TAG, "续命接口调用成功" + bean.getRet() + "," + bean.getData());
                // With ret "1", a data value of null, "" or "false" still logs out; only other
                // data values keep the session.
                if (bean.getData() == null || "".equals(bean.getData()) || "false".equals(bean.getData())) {
                    AppContext.getInstance().logout();
                    AppUIHelper.logoutActivity(HeartbeatService.this, LoginActivity.class);
                }
            } else {
                TLog.e(TAG, "续命接口调用失败" + bean.getRet() + "," + bean.getData());
                AppContext.getInstance().logout();
                AppUIHelper.logoutActivity(HeartbeatService.this, LoginActivity.class);
            }
        }

        // Network failures are only logged and never log out; only a server answer can end the
        // session.
        @Override
        public void onFailure(String strMsg) {
            TLog.e(TAG, strMsg);
        }
    };

    @Override
    public void onDestroy() {
        pushthread = false;
        TLog.d(TAG,"onDestroy");
        super.onDestroy();
    }

    public static void getConnet(Context context) {
        try {
            Intent intent = new Intent(context, HeartbeatService.class);
            intent.putExtra("flags", "3");
            if (Build.VERSION.SDK_INT > 20) {
                context.startService(intent);
            } else {
                PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP starting at the current time makes the first start fire at once and
                // then every `time` ms, waking the device.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), time, pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void stop(Context context) {
        Intent intent = new Intent(context, HeartbeatService.class);
        // Built with the same component and request code 0 as in getConnet, so it matches that
        // alarm's PendingIntent for cancel; extras are not part of intent matching.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
        context.stopService(intent);
    }

}
