/*
 * Tracks the app moving between foreground and background through activity lifecycle callbacks,
 * and drives network work from that. Each started activity raises a counter and each stopped one
 * lowers it. A change from 0 to 1 refreshes the trade day, error messages, charges and settings,
 * and for a logged-in user it also posts a SocketEventBean and starts polling. A change to 0 stops
 * the socket and both polls. Two self-reposting runnables call verifySession and heartbeat at
 * intervals derived from the login user by doTimeEvent, and the response listeners store results
 * through the shared RealmHelper or DataHandle.
 */
package com.solmevik.asiaLink;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.SocketEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.market.bean.TradeDayVo;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.api.vo.HeartbeatInfoVo;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.util.TLog;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class SwitchBackgroundCallbacks implements Application.ActivityLifecycleCallbacks {
    protected static final String TAG = SwitchBackgroundCallbacks.class.getSimpleName();
    private RealmHelper mRealmHelper;
    private Context mContext;

    /**
     * Reads both intervals at once so the fields hold user-derived values before any poll;
     * startHeartbeatEvent reads them again later. getLoginUser is dereferenced with no null check
     * here, so the app context must already return a user when this object is built.
     */
    public SwitchBackgroundCallbacks(Context mContext) {
        this.mContext = mContext;
        mRealmHelper = new RealmHelper(this.mContext);
        setVsTime();
        setHbTime();
    }

    /**
     * Each created activity is registered with AppManager, and onActivityDestroyed removes it
     * again.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        //建议,将Activity添加到栈全局管理
        AppManager.getAppManager().addActivity(activity);
    }

    /**
     * During a switch from A to B, B starts before A stops, so the count goes 1 to 2 to 1 and
     * never reaches 0; only leaving the app entirely reaches 0.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        //每个activity start时回调 只有可以叫做onActivityStarted,在此方法里面添加是否是在前台的逻辑判断即可
        mFinalCount++;
        //如果mFinalCount ==1，说明是从后台到前台
        if (mFinalCount == 1) {
            //说明从后台回到了前台
            TLog.i(TAG, "onActivityStarted" + mFinalCount + "从后台回到了前台");
            //app从后台回到了前台也需要比较客户端和服务器的时间
            AppHttpRequest.getTradeDay(callback, AppContext.context());
            // Only the socket event and polling depend on login; the three info requests below run
            // on every return to the foreground.
            if (AppContext.getInstance().isLogin()) {
                EventBus.getDefault().post(new SocketEventBean());
                startHeartbeatEvent();
            }
            AppHttpRequest.getErrorMsgInfo(errorMsgCallback, AppContext.context());
            AppHttpRequest.getChargesMsgInfo(chargesMsgCallback,AppContext.context());
            AppHttpRequest.getSettingInfo(settingInfoCallback,AppContext.context());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        //如果mFinalCount ==0，说明是前台到后台
        mFinalCount--;
        // Zero means no started activity remains. The socket and both poll loops stop, and
        // onActivityStarted restarts them on the next return.
        if (mFinalCount == 0) {
            //说明从前台回到了后台
            TLog.i(TAG, "onActivityStopped" + mFinalCount + "从前台回到了后台");
            SocketIOUtils.stopSocketIO();
            stopHeartbeatEvent();
        }
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // 结束Activity&从栈中移除该Activity
        AppManager.getAppManager().finishActivity(activity);
    }

    /**
     * The new trade day is stored before comparing, so the next check compares against it. If the
     * stored day is earlier, spread info is fetched and local Realm data is deleted. If the
     * comparison throws, spread is still fetched, but isDayChanged stays false, so nothing is
     * deleted. A ret other than "1" does nothing at all.
     */
    protected OnResultListener callback = new OnResultListener<TradeDayVo>() {
        @Override
        public void onSuccess(TradeDayVo loginInfo) {
            super.onSuccess(loginInfo);
            if ("1".equals(loginInfo.getRet())) {
                String tradeDay = loginInfo.getData().getTradeDay();
                String tradeDayOld = PreferenceUtil.getString("tradeDay", "");
                PreferenceUtil.commitString("tradeDay", tradeDay);
                boolean isDayChanged = false;
                try {
                    //判断时间是否修改
                    if (DateUtil.getDate(tradeDayOld, "yyyy-MM-dd").before(DateUtil.getDate(tradeDay, "yyyy-MM-dd"))) {
                        isDayChanged = true;
                        //客户端日期进入下一交易日，切调用来spread接口
                        AppHttpRequest.findSpreadInfo(spreadCallback, AppContext.context(), "");
                    }
                } catch (Exception e) {
                    //取spread接口数据
                    AppHttpRequest.findSpreadInfo(spreadCallback, AppContext.context(), "");
                }
                    //交易日变化时清空本地数据
                if (isDayChanged) {
                    mRealmHelper.deleteData();
                }
            }
        }
    };

    /**
     * Overrides the String form of onSuccess and parses the raw JSON itself. ret falls back to "0"
     * when absent, so a missing ret counts as failure. On "1" the data array goes to
     * updateSpreadData, and a missing or non-array data field throws into the catch.
     */
    protected OnResultListener spreadCallback = new OnResultListener<Object>() {
        @Override
        public void onSuccess(String response) {
            try {
                JSONObject obj = new JSONObject(response);
                String result = obj.optString("ret", "0");
                String errorCode = obj.optString("errorCode", "");
                String errorMsg = obj.optString("errorMsg", "");
                if (result.equals("1")) {
                    // 取值
                    JSONArray jsonArray = obj.getJSONArray("data");
                    mRealmHelper.updateSpreadData(jsonArray);
                } else {
                    TLog.i(TAG, "AppContext-spread" + errorCode + "," + errorMsg);
                }
            } catch (Exception e) {
                // An exception with a null message is swallowed without logging.
                if(e.getMessage()!=null) {
                    TLog.e(TAG, "AppContext-spread" + e.getMessage());
                }
            }
        }

        @Override
        public void onFailure(String e) {
            TLog.e(TAG, "AppContext-spread" + e);
        }
    };

    /**
     * Uses the same response shape and failure handling as spreadCallback; the data array goes to
     * updateErrorMsgData.
     */
    protected OnResultListener errorMsgCallback = new OnResultListener<Object>() {
        @Override
        public void onSuccess(String response) {
            try {
                JSONObject obj = new JSONObject(response);
                String result = obj.optString("ret", "0");
                String errorCode = obj.optString("errorCode", "");
                String errorMsg = obj.optString("errorMsg", "");
                if (result.equals("1")) {
                    // 取值
                    JSONArray jsonArray = obj.getJSONArray("data");
                    mRealmHelper.updateErrorMsgData(jsonArray);
                } else {
                    TLog.i(TAG, "AppContext-errorMsg" + errorCode + "," + errorMsg);
                }
            } catch (Exception e) {
                if(e.getMessage()!=null) {
                    TLog.e(TAG, "AppContext-errorMsg" + e.getMessage());
                }
            }
        }

        @Override
        public void onFailure(String e) {
            TLog.e(TAG, "AppContext-errorMsg" + e);
        }
    };

    protected OnResultListener chargesMsgCallback = new OnResultListener<Object>() {
        @Override
        public void onSuccess(String response) {
            try {
                JSONObject obj = new JSONObject(response);
                String result = obj.optString("ret", "0");
                String errorCode = obj.optString("errorCode", "");
                String errorMsg = obj.optString("errorMsg", "");
                if (result.equals("1")) {
                    // 取值
                    String data = obj.optString("data","");
                    mRealmHelper.updateChargesMsgData(data);
                } else {
                    TLog.i(TAG, "AppContext-chargesMsgCallback" + errorCode + "," + errorMsg);
                }
            } catch (Exception e) {
                if(e.getMessage()!=null) {
                    TLog.e(TAG, "AppContext-chargesMsgCallback" + e.getMessage());
                }
            }
        }

        @Override
        public void onFailure(String e) {
            TLog.e(TAG, "AppContext-chargesMsgCallback" + e);
        }
    };

    /**
     * data must be a JSON object: getJSONObject throws when it is missing or of another type, and
     * then only the message is logged.
     */
    protected OnResultListener settingInfoCallback = new OnResultListener<Object>() {
        @Override
        public void onSuccess(String response) {
            try {
                JSONObject obj = new JSONObject(response);
                String result = obj.optString("ret", "0");
                String errorCode = obj.optString("errorCode", "");
                String errorMsg = obj.optString("errorMsg", "");
                if (result.equals("1")) {
                    // 取值
                    JSONObject data = obj.getJSONObject("data");
                    DataHandle.saveSettingInfo(data);
                } else {
                    TLog.i(TAG, errorCode + "," + errorMsg);
                }
            } catch (Exception e) {
                if(e.getMessage()!=null) {
                    TLog.e(TAG, e.getMessage());
                }
            }
        }

        @Override
        public void onFailure(String e) {
            TLog.e(TAG, e);
        }
    };

    //-----------------定时器-----------------
    private Handler vsHandler = new Handler();
    /**
     * 50000 ms is used until setVsTime finds a session timeout.
     */
    private long vsTime = 50000;
    private Handler hbHandler = new Handler();
    private long hbTime = 50000;
    /**
     * Number of started but not yet stopped activities; it is touched only by onActivityStarted
     * and onActivityStopped.
     */
    private int mFinalCount = 0;

    /**
     * A null or empty timeout leaves vsTime at its previous value instead of resetting it.
     */
    private void setVsTime() {
        String sessionTimeout = AppContext.getInstance().getLoginUser().getSessionTimeout();
        if (sessionTimeout != null && !sessionTimeout.isEmpty()) {
            vsTime = doTimeEvent(sessionTimeout);
            TLog.d(TAG, "sessionTimeout:" + sessionTimeout + ",vsTime=" + vsTime);
        }
    }

    private void setHbTime() {
        String heartbeatInterval = AppContext.getInstance().getLoginUser().getHeartbeatInterval();
        if (heartbeatInterval != null && !heartbeatInterval.isEmpty()) {
            hbTime = doTimeEvent(heartbeatInterval);
            TLog.d(TAG, "heartbeatInterval:" + heartbeatInterval + ",hbTime" + hbTime);
        }
    }

    /**
     * Treats the input as seconds and returns two thirds of it in milliseconds, with a floor of 10
     * seconds. For example, "90" gives 90 / 3 * 2 = 60, which becomes 60000; "12" gives 8, raised
     * to 10, which becomes 10000.
     */
    private long doTimeEvent(String time) {
        long runTime = 50000;
        try {
            runTime = Long.parseLong(time);
            // The division runs first, in integer arithmetic, so "100" gives 33 * 2 = 66, not 67.
            runTime = runTime / 3 * 2;
            runTime = runTime < 10 ? 10 : runTime;//最小10秒，避免死循环
            runTime = runTime * 1000;//修改为毫秒
        } catch (Exception e) {
            if(e.getMessage()!=null) {
                TLog.e(TAG, "doTimeEvent:" + time +","+ e.getMessage());
            }
        }
        // When parsing fails, the default 50000 is returned unchanged; it is already in
        // milliseconds, so it is not multiplied.
        return runTime;
    }

    /**
     * Reposts itself after vsTime on every run, even when offline or logged out, skipping only the
     * request. The loop therefore lasts until stopHeartbeatEvent removes it.
     */
    Runnable vsRunnable = new Runnable() {
        @Override
        public void run() {
            String tmp = "进入vsRunnable...,isInternet="+TDevice.hasInternet()+",isLogin="+AppContext.getInstance().isLogin();
            if(AppContext.getInstance().getSocket()!=null){
                tmp +=",isSocketConnected="+AppContext.getInstance().getSocket().connected();
            }
            TLog.i(TAG,tmp);
            //开始执行的代码
            if (TDevice.hasInternet() && AppContext.getInstance().isLogin()) {
                TLog.i(TAG,"调用verifySession...");
                AppHttpRequest.verifySession(verifySessionCallback,mContext);
            }
            vsHandler.postDelayed(this, vsTime);
        }
    };
    /**
     * Mirrors vsRunnable, but calls heartbeat and repeats every hbTime.
     */
    Runnable hbRunnable = new Runnable() {
        @Override
        public void run() {
            String tmp = "进入hbRunnable...,isInternet="+TDevice.hasInternet()+",isLogin="+AppContext.getInstance().isLogin();
            if(AppContext.getInstance().getSocket()!=null){
                tmp +=",isSocketConnected="+AppContext.getInstance().getSocket().connected();
            }
            TLog.i(TAG,tmp);
            //开始执行的代码
            if (TDevice.hasInternet() && AppContext.getInstance().isLogin()) {
                TLog.i(TAG,"调用heartbeat...");
                AppHttpRequest.heartbeat(heartbeatCallback,mContext);
            }
            hbHandler.postDelayed(this, hbTime);
        }
    };

    /**
     * The verifySession poll starts only when the user's verifySession is "true" in any letter
     * case; heartbeat starts for any logged-in user. Removing a runnable before posting it keeps
     * at most one pending copy, so a second call does not double the polling rate. A delay of 0
     * sends the first request on the next turn of the handler's loop.
     */
    public void startHeartbeatEvent() {
        if (AppContext.getInstance().getLoginUser() != null && AppContext.getInstance().isLogin()) {
            if (AppContext.getInstance().getLoginUser().getVerifySession()!=null&&"true".equalsIgnoreCase(AppContext.getInstance().getLoginUser().getVerifySession())) {
                TLog.i(TAG, "开始verifySession轮询...");
                setVsTime();
                vsHandler.removeCallbacks(vsRunnable);
                vsHandler.postDelayed(vsRunnable, 0);
            }
        }

        if (AppContext.getInstance().getLoginUser() != null && AppContext.getInstance().isLogin()) {
            TLog.i(TAG, "开始heartbeat轮询...");
            setHbTime();
            hbHandler.removeCallbacks(hbRunnable);
            hbHandler.postDelayed(hbRunnable, 0);
        }
    }

    /**
     * Removes only the pending reposts; a request already sent still delivers its callback.
     */
    public void stopHeartbeatEvent() {
        TLog.i(TAG, "取消轮询");
        vsHandler.removeCallbacks(vsRunnable);
        hbHandler.removeCallbacks(hbRunnable);
    }

    /**
     * Only logs the outcome; a failed ret neither stops polling nor changes login state.
     */
    protected OnResultListener verifySessionCallback = new OnResultListener<HeartbeatInfoVo>() {
        @Override
        public void onSuccess(HeartbeatInfoVo heartbeatInfoVo) {
            super.onSuccess(heartbeatInfoVo);
            if ("1".equals(heartbeatInfoVo.getRet())) {
                TLog.i(TAG, "verifySession调用成功," + heartbeatInfoVo.getRet()+","+heartbeatInfoVo.getData());
            }else{
                TLog.i(TAG, "verifySession调用失败," + heartbeatInfoVo.getRet()+","+heartbeatInfoVo.getData());
            }
        }

        @Override
        public void onFailure(String e) {
            TLog.e(TAG, e);
        }
    };

    /**
     * Like verifySessionCallback, it only logs and changes no state.
     */
    protected OnResultListener heartbeatCallback = new OnResultListener<HeartbeatInfoVo>() {
        @Override
        public void onSuccess(HeartbeatInfoVo heartbeatInfoVo) {
            super.onSuccess(heartbeatInfoVo);
            if ("1".equals(heartbeatInfoVo.getRet())) {
                TLog.i(TAG, "heartbeat调用成功," + heartbeatInfoVo.getRet()+","+heartbeatInfoVo.getData());
            }else{
                TLog.i(TAG, "heartbeat调用失败," + heartbeatInfoVo.getRet()+","+heartbeatInfoVo.getData());
            }
        }

        @Override
        public void onFailure(String e) {
            TLog.e(TAG, e);
        }
    };
}
