/*
 * Derives device and account identifiers and keeps per-account tokens in preferences. The device
 * key is the system ANDROID_ID or, when that is empty, a random UUID created once and stored under
 * "app_uuid". getAccountUUID hashes the login uid followed by that key with MD5.
 */
package com.solmevik.asiaLink.business.common;

import android.provider.Settings;
import android.text.TextUtils;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.common.util.Md5Util;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.TLog;

import java.util.UUID;

/**
 * 器件处理
 */
public class TrustedDeviceHandle {

    private final static String LOG_TAG = "TrustedDeviceHandle";

    /***
     * 获取设备唯一标志
     * */
    public static String getAndroidID() {
        String androidID = Settings.Secure.getString(AppContext.context()
                .getContentResolver(), Settings.Secure.ANDROID_ID);
        if (null != androidID) {
            TLog.i(LOG_TAG, "AndroidID=" + androidID);
        }
        // A null ID becomes an empty string, which getAccountUUID treats as missing.
        return androidID == null ? "" : androidID;
    }

    /**
     * 获取设备UUID
     */
    private static String getDeviceUUid() {
        String m_szAndroidID = getAndroidID();
        // Both halves come from the same 32-bit hashCode: the high half is that value
        // sign-extended, and the low half is that value shifted into the top 32 bits, leaving the
        // bottom 32 bits zero.
        UUID deviceUuid = new UUID(m_szAndroidID.hashCode(), ((long) m_szAndroidID.hashCode() << 32));
        return deviceUuid.toString();
    }

    /**
     * 如果设备唯一标识获取的为空使用app自己生成的一个UUID
     */
    public static String initUUID() {
        String appUUID = PreferenceUtil.getString("app_uuid", "");
        // Generated and committed only when nothing is stored, so later calls return the same
        // value until preferences are cleared.
        if (appUUID == null || appUUID.isEmpty()) {
            appUUID = UUID.randomUUID().toString();
            PreferenceUtil.commitString("app_uuid", appUUID);
        }
        TLog.i(LOG_TAG, "appUUID=" + appUUID);
        return appUUID;
    }

    /**
     * 获取可信Uuid
     */
    public static String getAccountUUID(String loginUid) {
        String deviceUid = getAndroidID();
        String uid = TextUtils.isEmpty(deviceUid) ? initUUID() : deviceUid;
        String accountUuid = Md5Util.MD5Encoder(loginUid + uid, "UTF-8");
        TLog.i(LOG_TAG, loginUid + ",accountUUID=" + accountUuid);
        return accountUuid;
    }


    public static void saveAccountToken(String loginUid, String Token) {
        // Upper-casing the key means "abc" and "ABC" share one stored token; a null loginUid
        // throws.
        PreferenceUtil.commitString(loginUid.toUpperCase(), Token);
    }

    public static String getAccountToken(String loginUid) {
        String Token = PreferenceUtil.getString(loginUid.toUpperCase(), "");
        // only whether a token exists is logged, never its value
        TLog.i(LOG_TAG, loginUid + ",AccountToken=" + (TextUtils.isEmpty(Token) ? "" : "***"));
        return Token;
    }
}
