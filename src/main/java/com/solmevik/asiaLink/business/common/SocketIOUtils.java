/*
 * Keeps one shared Socket.IO connection, taken from AppContext, and turns its events into session
 * actions. startSocketIO attaches the static listeners and connects. On connect the client emits
 * "auth" with the user's authorization, and the server's "auth" reply either posts a
 * SocketDataEventBean on EventBus or ends the session. A rejected auth, a failed reconnect and
 * certain errorCode values in "message" payloads each stop the socket, log out through AppContext
 * and send LogoutBroadcastReceiver an intent whose "type" extra tells them apart. Most events are
 * reported through writeLogMess, which logs locally and uploads the line.
 */
package com.solmevik.asiaLink.business.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.solmevik.asiaLink.AppConfig;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.business.broadcast.LogoutBroadcastReceiver;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.api.vo.BaseVo;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.TLog;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SocketIOUtils {

    private static final String LOG_TAG = "SocketIOUtils";

    /**
     * Assigned only in startSocketIO and used by stopSocketIO and the listeners; it stays null
     * until the first start, which stopSocketIO checks.
     */
    private static Socket mSocket;

    /**
     * Cleared on every connect before auth is sent. Any "auth" reply that has an argument sets it
     * to true, whether accepted or not, and a reply with no argument clears it.
     */
    private static boolean isAuth = false;

    /**
     * This listener and the ones for message, ping, pong, reconnect and reconnecting do nothing,
     * but they are registered and removed along with the rest.
     */
    private static Emitter.Listener onConnecting = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
        }
    };
    private static Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // Each new connection, including a reconnect, starts unauthenticated until the server
            // answers the emit below.
            isAuth = false;
            // Needs a logged-in user in AppContext when the connection opens; the server's answer
            // arrives as an "auth" event handled by onAuth.
            mSocket.emit("auth", AppContext.getInstance().getLoginUser().getAuthorization());
            writeLogMess("onConnect", args);
        }
    };

    private static Emitter.Listener onMessage = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
        }
    };

    private static Emitter.Listener onDisconnect = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            writeLogMess("onDisconnect", args);
        }

    };

    private static Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            writeLogMess("onConnectError", args);
        }

    };

    private static Emitter.Listener onConnectTimeout = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            writeLogMess("onConnectTimeout", args);
        }

    };
    private static Emitter.Listener onPing = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
        }

    };
    private static Emitter.Listener onPong = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
        }

    };
    private static Emitter.Listener onError = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            writeLogMess("onError", args);
        }

    };
    private static Emitter.Listener onReConnect = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
        }

    };
    private static Emitter.Listener onReConnecting = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
        }

    };
    private static Emitter.Listener onReConnectAttempt = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            writeLogMess("onReConnectAttempt", args);
        }

    };
    private static Emitter.Listener onReConnectError = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            writeLogMess("onReConnectError", args);
        }

    };
    /**
     * Runs once the client stops trying to reconnect, and ends the session the same way as a
     * rejected auth, but with type 4.
     */
    private static Emitter.Listener onReConnectFailed = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            // Disconnecting and detaching the listeners before logout keeps further socket events
            // from reaching these handlers.
            stopSocketIO();
            AppContext.getInstance().logout();
            Intent intent = new Intent(AppConfig.LOGUT_BROADCAST_ACTION);
            intent.putExtra("type", 4);
            intent.setComponent(new ComponentName(AppContext.context().getPackageName(), LogoutBroadcastReceiver.class.getName()));
            AppContext.context().sendBroadcast(intent);
            writeLogMess("onReConnectFailed", args);
        }

    };
    private static Emitter.Listener onAuth = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // A reply with no arguments only clears isAuth; nothing is broadcast or posted.
            if (args.length > 0) {
                isAuth = true;
                // Anything whose string form is not exactly "true" counts as a rejection, so
                // "false", "TRUE" or a JSON object each drop the session with type 2.
                if (!"true".equals(args[0].toString())) {
                    stopSocketIO();
                    AppContext.getInstance().logout();
                    Intent intent = new Intent(AppConfig.LOGUT_BROADCAST_ACTION);
                    intent.putExtra("type", 2);
                    intent.setComponent(new ComponentName(AppContext.context().getPackageName(), LogoutBroadcastReceiver.class.getName()));
                    AppContext.context().sendBroadcast(intent);
                } else {
                    // Accepted: subscribers to SocketDataEventBean learn that the authenticated
                    // socket is ready.
                    EventBus.getDefault().post(new SocketDataEventBean());
                }
            } else {
                isAuth = false;
            }
            writeLogMess("onAuth", args);
        }
    };

    /**
     * Registered on "message" next to the no-op onMessage, so both run for each message. Only the
     * first argument is read, as JSON object text.
     */
    private static Emitter.Listener onOmsMessage = new Emitter.Listener() {

        @Override
        public void call(Object... args) {
            writeLogMess("onOmsMessage", args);
            try {
                // A payload that is not JSON, or a call with no arguments, throws and ends in the
                // catch below, which only logs.
                JSONObject ssoJsonObject = new JSONObject(args[0].toString());
                // Messages without errorCode are only logged. Codes map to logout types: "50"
                // gives 0, "51" and "52" give 1, and "-999" and "-998" give 3; any other code is
                // ignored.
                if (ssoJsonObject.has("errorCode")) {
                    String errorCode = ssoJsonObject.getString("errorCode");
                    if ("50".equals(errorCode)) {
                        stopSocketIO();
                        AppContext.getInstance().logout();
                        Intent intent = new Intent(AppConfig.LOGUT_BROADCAST_ACTION);
                        intent.putExtra("type", 0);
                        intent.setComponent(new ComponentName(AppContext.context().getPackageName(), LogoutBroadcastReceiver.class.getName()));
                        AppContext.context().sendBroadcast(intent);
                    } else if ("51".equals(errorCode) || "52".equals(errorCode)) {
                        stopSocketIO();
                        if (AppContext.getInstance().isLogin()) {
                            AppContext.getInstance().logout();
                            Intent intent = new Intent(AppConfig.LOGUT_BROADCAST_ACTION);
                            intent.putExtra("type", 1);
                            intent.setComponent(new ComponentName(AppContext.context().getPackageName(), LogoutBroadcastReceiver.class.getName()));
                            AppContext.context().sendBroadcast(intent);
                        }
                    } else if ("-999".equals(errorCode) || "-998".equals(errorCode)) {
                        stopSocketIO();
                        if (AppContext.getInstance().isLogin()) {
                            AppContext.getInstance().logout();
                            Intent intent = new Intent(AppConfig.LOGUT_BROADCAST_ACTION);
                            intent.putExtra("type", 3);
                            intent.setComponent(new ComponentName(AppContext.context().getPackageName(), LogoutBroadcastReceiver.class.getName()));
                            AppContext.context().sendBroadcast(intent);
                        }
                    }
                }
            } catch (Exception e) {
                TLog.e(LOG_TAG, e.getMessage());
                // Some exceptions carry no message, so their toString is uploaded instead.
                if (e.getMessage() != null) {
                    writeLogMess("onOmsMessage", "err," + e.getMessage());
                } else {
                    writeLogMess("onOmsMessage", "err," + e.toString());
                }
            }
        }

    };

    /**
     * Shared result listener for every log upload: success defers to the base class and failures
     * are dropped.
     */
    protected static OnResultListener logCallback = new OnResultListener<BaseVo>() {
        @Override
        public void onSuccess(BaseVo obj) {
            super.onSuccess(obj);
        }

        @Override
        public void onFailure(String strMsg) {

        }
    };

    /**
     * Listeners are attached before connect(), so the first "connect" event already triggers the
     * auth emit. The socket object is fetched from AppContext on every call.
     */
    public static void startSocketIO() {
        writeLogMess("startSocketIO", "start");
        mSocket = AppContext.getInstance().getSocket();
        mSocket.on("connect", onConnect);
        mSocket.on("disconnect", onDisconnect);
        mSocket.on("connect_error", onConnectError);
        mSocket.on("connect_timeout", onConnectTimeout);
        mSocket.on("error", onError);
        mSocket.on("connecting", onConnecting);
        mSocket.on("message", onMessage);
        mSocket.on("ping", onPing);
        mSocket.on("pong", onPong);
        mSocket.on("reconnect", onReConnect);
        mSocket.on("reconnect_attempt", onReConnectAttempt);
        mSocket.on("reconnect_error", onReConnectError);
        mSocket.on("reconnect_failed", onReConnectFailed);
        mSocket.on("reconnecting", onReConnecting);
        mSocket.on("auth", onAuth);
        mSocket.on("message", onOmsMessage);
        mSocket.connect();
    }

    /**
     * Disconnects first, then removes the same event and listener pairs that startSocketIO added.
     * If start has never run, it only logs that the socket is null.
     */
    public static void stopSocketIO() {
        if (mSocket != null) {
            writeLogMess("stopSocketIO", "stop");
            mSocket.disconnect();
            mSocket.off("connect", onConnect);
            mSocket.off("disconnect", onDisconnect);
            mSocket.off("connect_error", onConnectError);
            mSocket.off("connect_timeout", onConnectTimeout);
            mSocket.off("error", onError);
            mSocket.off("connecting", onConnecting);
            mSocket.off("message", onMessage);
            mSocket.off("ping", onPing);
            mSocket.off("pong", onPong);
            mSocket.off("reconnect", onReConnect);
            mSocket.off("reconnect_attempt", onReConnectAttempt);
            mSocket.off("reconnect_error", onReConnectError);
            mSocket.off("reconnect_failed", onReConnectFailed);
            mSocket.off("reconnecting", onReConnecting);
            mSocket.off("auth", onAuth);
            mSocket.off("message", onOmsMessage);
        } else {
            writeLogMess("stopSocketIO", "mSocket==null");
        }
    }

    /**
     * Builds one comma-separated line of OS release, login uid, method name, first argument,
     * manufacturer and model, for example "Android <release>,<uid>,onAuth,true,<maker>,<model>".
     */
    public static void writeLogMess(String methodName, Object... args) {
        try {
            String remark = "Android " + android.os.Build.VERSION.RELEASE + "," + AppContext.getInstance().getLoginUid() + "," + methodName + ",";
            if (args.length > 0) {
                // Only the first argument is kept; any further arguments are not logged.
                remark = remark + args[0].toString() + ",";
            } else {
                remark = remark + args.toString() + ",";
            }
            remark = remark + android.os.Build.MANUFACTURER + ",";
            remark = remark + android.os.Build.MODEL;
            TLog.i(LOG_TAG, remark);
            // The same line goes to the local log and is uploaded as an "info" entry in the
            // "socket" category.
            AppHttpRequest.writeLog(logCallback, AppContext.context(), "info", "socket", remark);
        } catch (Exception e) {
            if (e.getMessage() != null) {
                AppHttpRequest.writeLog(logCallback, AppContext.context(), "info", "socket", e.getMessage());
            } else {
                AppHttpRequest.writeLog(logCallback, AppContext.context(), "info", "socket", e.toString());
            }
        }
    }

    /**
     * The SHOW_MARKET_DATA_AFTER_LOGIN preference, default true, picks the screen: true opens
     * LoginActivity and false opens IndexActivity.
     */
    public static void noLoginGotoActivity(Context activity) {
        boolean showMarketDataAfterLogin =
                PreferenceUtil.getBoolean(
                        "SHOW_MARKET_DATA_AFTER_LOGIN", true);
        TLog.e(LOG_TAG, "showMarketDataAfterLogin:" + showMarketDataAfterLogin);
        Intent intent = new Intent();
        if (showMarketDataAfterLogin) {
            intent.setClass(activity, LoginActivity.class);
        } else {
            intent.setClass(activity, IndexActivity.class);
        }
        // NEW_TASK lets a non-activity Context start the activity, and CLEAR_TASK removes the
        // task's existing activities before the chosen one opens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
