package com.solmevik.asiaLink;

/**
 * 应用常量
 */
public class AppConfig {

    /**
     * 被踢下线/登录失效时发出的广播，LogoutBroadcastReceiver 在清单中注册同一 action
     */
    public static final String LOGUT_BROADCAST_ACTION = "com.solmevik.asiaLink.LOGUT_BROADCAST_ACTION";
}
