/*
 * Application subclass that holds process-wide state for the app. On creation it sets up logging,
 * the HTTP client and preferences, opens the Realm database, restores the login session from
 * stored properties, opens a Socket.IO client when a session exists, and loads display settings.
 * Login data flows through saveUserInfo, which writes each non-null field as a property and then
 * re-runs initLogin to refresh the cached login fields; getLoginUser reads the same keys back, and
 * cleanLoginInfo and logout remove them. The static accessors for the instance, context,
 * resources, socket and background callbacks only return useful values after onCreate has run.
 */
package com.solmevik.asiaLink;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.facebook.stetho.Stetho;
import com.uphyca.stetho_realm.RealmInspectorModulesProvider;
import com.solmevik.asiaLink.business.db.Migration;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.SettingBean;
import com.solmevik.asiaLink.business.login.bean.LoginUserBean;
import com.solmevik.asiaLink.common.api.AppHttpClient;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.PropertiesUtil;
import com.solmevik.asiaLink.common.util.SslUtil;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.util.log.CrashHandler;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Properties;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

public class AppContext extends Application {
    public static int mFinalCount;
    /**
     * Assigned in onCreate; getInstance returns null before that point.
     */
    private static AppContext instance;
    /**
     * Application context captured once in onCreate, so that static callers can reach it without
     * holding an activity.
     */
    static Context _context;
    /**
     * Resources of the application context, captured in onCreate straight after _context.
     */
    static Resources _resource;
    /**
     * Built in initRealm only after the default Realm configuration has been set.
     */
    private RealmHelper mRealmHelper;
    /**
     * True when the stored properties held a non-null login code at the last initLogin; logout
     * sets it back to false.
     */
    private boolean login;
    /**
     * vendorMode, clientClass, loginUid and accountId are copied from the stored login by
     * initLogin; logout resets the first two to empty strings and the last two to null.
     */
    private String vendorMode;
    private String clientClass;
    private String loginUid;
    private String accountId;
    /**
     * Picked from the set_lang_code_arrays resource by initSettingMess, or set directly through
     * setLangCode.
     */
    private String langCode;
    /**
     * Date pattern used until initSettingMess replaces it with an entry of set_date_arrays.
     */
    private String timeFormat = "yyyy-MM-dd";
    /**
     * riseColor and fallColor hold resolved colour values, not resource ids, because the setters
     * convert ids through ContextCompat.getColor.
     */
    private int riseColor;
    private int fallColor;
    /**
     * Registered for activity lifecycle events in onCreate; logout calls stopHeartbeatEvent on it,
     * so it must exist before logout runs.
     */
    private static SwitchBackgroundCallbacks backgroundCallbacks;
    /**
     * Socket.IO client built by initWebSocket; it stays null if that method was never called or
     * threw before the assignment.
     */
    private static Socket mSocket;

    /**
     * Builds an OkHttp client whose SSL socket factory uses the trust managers from SslUtil, then
     * creates a Socket.IO socket for the stored oapiUrl, using that client for both the websocket
     * and the HTTP transports. Because forceNew is set, each call gets its own manager and
     * overwrites mSocket. Any exception is printed and swallowed, which leaves the previous
     * mSocket in place.
     */
    public static void initWebSocket() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // If SSL setup fails, the error is printed and the builder keeps its default socket
            // factory, so the socket is still created.
            try {
                SSLContext sc = SSLContext.getInstance("SSL");
                sc.init(null, SslUtil.getTrustManager(), new SecureRandom());
                builder.sslSocketFactory(sc.getSocketFactory());
            } catch (Exception e) {
                e.printStackTrace();
            }

            OkHttpClient client = builder.build();

            IO.Options opts = new IO.Options();
            opts.webSocketFactory = client;
            opts.callFactory = client;
            opts.forceNew = true;
            // Allows up to 5 reconnection attempts, with both the delay and the maximum delay at
            // 100 ms. Retries therefore come at a fixed short interval instead of backing off.
            opts.reconnection = true;
            opts.reconnectionAttempts = 5;
            opts.reconnectionDelay = 100;
            opts.reconnectionDelayMax = 100;
            // The URL is read through getLoginUser, which builds a fresh bean from the stored
            // properties on each call.
            mSocket = IO.socket(AppContext.getInstance().getLoginUser().getOapiUrl(), opts);
            TLog.i("initWebSocket", AppContext.getInstance().getLoginUser().getOapiUrl());
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public static Socket getSocket() {
        return mSocket;
    }

    /**
     * The order matters. instance and _context must be set before anything calls getInstance or
     * context(), and initRealm relies on context() for RealmHelper. initLogin must run before
     * isLogin is checked. initSettingMess reads the Realm settings when logged in, so Realm and
     * the login state both have to be ready first.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        _context = getApplicationContext();
        _resource = _context.getResources();
        initLog();
        init();
        initRealm();
        initLogin();
        // Only a restored session has a stored oapiUrl to connect to, so the socket is built only
        // in that case.
        if (getInstance().isLogin()) {
            initWebSocket();
        }
        initSettingMess();

        // Kept in a static field so that logout and getBackgroundCallbacks can reach the same
        // instance that was registered.
        backgroundCallbacks = new SwitchBackgroundCallbacks(this);
        registerActivityLifecycleCallbacks(backgroundCallbacks);
    }

    public static AppContext getInstance() {
        return instance;
    }

    /**
     * Casts the application context to AppContext, which relies on that context being this
     * Application object.
     */
    public static synchronized AppContext context() {
        return (AppContext) _context;
    }

    public static Resources resources() {
        return _resource;
    }


    /**
     * Switches off TLog debug output and installs the crash handler before the rest of startup in
     * onCreate.
     */
    private void initLog() {
        TLog.setIsDebug(false);
        CrashHandler.getInstance().init(this);
    }

    /**
     * PreferenceUtil is bound to this context here, before initLogin writes the login code and
     * before isFristStart reads preferences.
     */
    private void init() {
        AppHttpClient.setHttpClient();
        PreferenceUtil.init(this);
    }

    /**
     * A session counts as logged in only when the stored login code is non-null. In that case the
     * cached fields are filled and the code is also mirrored into preferences under loginCode. The
     * else branch only removes the stored properties; it leaves the login flag and cached fields
     * unchanged, which logout resets separately.
     */
    private void initLogin() {
        LoginUserBean loginUserBean = getLoginUser();
        if (null != loginUserBean && null != loginUserBean.getLoginCode()) {
            login = true;
            this.vendorMode = loginUserBean.getVendorMode();
            this.clientClass = loginUserBean.getClientClass();
            this.loginUid = loginUserBean.getLoginCode();
            this.accountId = loginUserBean.getAccountId();
            PreferenceUtil.commitString("loginCode", loginUserBean.getLoginCode());
        } else {
            cleanLoginInfo();
        }
    }

    /**
     * 设置界面风格
     */
    public void initSettingMess() {
        // Takes the settings from Realm when logged in; otherwise it builds defaults from the
        // device locale. The stored indexes are then used directly as positions in the
        // date-pattern and language-code arrays, so an index beyond an array's length throws.
        String[] dateTime = getResources().getStringArray(R.array.set_date_arrays);
        String[] langCodes = getResources().getStringArray(R.array.set_lang_code_arrays);
        //1、获取配置信息
        SettingBean bean;
        if (AppContext.getInstance().isLogin()) {
            bean = new RealmHelper(this).getSettingData();
        } else {
            bean = new SettingBean();
            bean.setTimeFormat(0);
            bean.setColor(0);
            Resources res = getResources();
            Locale loc = res.getConfiguration().locale;
            // Example: zh-CN gives index 0, zh-TW gives 1, and any language whose code does not
            // end in zh, such as en-US, gives 2.
            if (loc.getLanguage().endsWith("zh")) {
                if (loc.getCountry().equals("CN")) {
                    bean.setLangCode(0);
                } else {
                    bean.setLangCode(1);
                }
            } else {
                bean.setLangCode(2);
            }
        }

        //2、生效配置信息
        this.timeFormat = dateTime[bean.getTimeFormat()];
        // With the logged-out defaults, timeFormat becomes element 0 of set_date_arrays and
        // langCode the element chosen from the locale above.
        this.langCode = langCodes[bean.getLangCode()];
        // A colour setting of 0 shows rises in green and falls in red; any other value swaps the
        // two.
        if (bean.getColor() == 0) {
            setRiseColor(R.color.vaule_green);
            setFallColor(R.color.vaule_red);
        } else {
            setRiseColor(R.color.vaule_red);
            setFallColor(R.color.vaule_green);
        }

    }

    /**
     * Realm.init has to precede building the configuration. Stetho with the Realm inspector is
     * only enabled when the app is built debuggable. The default configuration uses the file
     * grand.realm at schema version 9, and Migration upgrades older files. Under Realm's rules,
     * any change to the model classes needs the version raised and Migration updated to match.
     */
    private void initRealm() {
        Realm.init(this);
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Stetho.initialize(
                    Stetho.newInitializerBuilder(this)
                            .enableDumpapp(
                                    Stetho.defaultDumperPluginsProvider(this))
                            .enableWebKitInspector(RealmInspectorModulesProvider.builder(this).build())
                            .build());
        }
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("grand.realm")
                .schemaVersion(9)
                .migration(new Migration())
                .build();
        Realm.setDefaultConfiguration(config);
        mRealmHelper = new RealmHelper(AppContext.context());
    }

    /**
     * Defaults to true when the preference has never been written, so a fresh install counts as a
     * first start.
     */
    public static boolean isFristStart() {
        return PreferenceUtil.getBoolean("KEY_FRIST_START_GRAND", true);
    }

    /**
     * AppStart calls this with false when it opens, after which AppSplash takes the main path
     * instead of the guide.
     */
    public static void setFristStart(boolean firstStart) {
        PreferenceUtil.commitBoolean("KEY_FRIST_START_GRAND", firstStart);
    }

    /**
     * Removes the same user.* keys that saveUserInfo writes and getLoginUser reads. A key added to
     * those methods must also be listed here, or it will survive cleanLoginInfo and logout.
     */
    public void cleanLoginInfo() {
        PropertiesUtil.remove(
                "user.loginCode",
                "user.accountId",
                "user.name",
                "user.passwordExpiryDatetime",
                "user.lastLoginApp",
                "user.lastLoginTime",
                "user.tokenType",
                "user.secondaryTokenType",
                "user.authorization",
                "user.skipTradingPassword",
                "user.tradeExchange",
                "user.cies",
                "user.marginType",
                "user.allowOpenClose",
                "user.allowPrincipal",
                "user.allowAHFT",
                "user.bcan",
                "user.marketQuoteList",
                "user.eipoUrl",
                "user.oapiUrl",
                "user.orderHistoryDays",
                "user.heartbeatInterval",
                "user.sessionTimeout",
                "user.verifySession",
                "user.clientClass",
                "user.vendorMode",
                "user.chartType"
        );
    }

    /**
     * Collects the properties in the instance initializer of an anonymous Properties subclass and
     * passes them to PropertiesUtil.set in one call. Only non-null fields are written, so a null
     * field keeps any value stored earlier instead of erasing it. initLogin then refreshes the
     * login flag and the cached fields from what was saved. user must not be null.
     */
    public void saveUserInfo(final LoginUserBean user) {
        PropertiesUtil.set(new Properties() {
            {
                if (user.getLoginCode() != null) {
                    //用户登录账号
                    setProperty("user.loginCode", user.getLoginCode());
                }
                if (user.getAccountId() != null) {
                    //用户账号 id
                    setProperty("user.accountId", user.getAccountId());
                }
                if (user.getName() != null) {
                    //用户当前名字
                    setProperty("user.name", user.getName());
                }
                if (user.getPasswordExpiryDatetime() != null) {
                    //密码过期日期和时间
                    setProperty("user.passwordExpiryDatetime", user.getPasswordExpiryDatetime());
                }
                if (user.getLastLoginApp() != null) {
                    //最后一次登录的应用
                    setProperty("user.lastLoginApp", user.getLastLoginApp());
                }
                if (user.getLastLoginTime() != null) {
                    //最后一次登录时间
                    setProperty("user.lastLoginTime", user.getLastLoginTime());
                }
                if (user.getTokenType() != null) {
                    //主令牌类型
                    setProperty("user.tokenType", user.getTokenType());
                }
                if (user.getSecondaryTokenType() != null) {
                    //二级令牌类型
                    setProperty("user.secondaryTokenType", user.getSecondaryTokenType());
                }
                if (user.getAuthorization() != null) {
                    setProperty("user.authorization", user.getAuthorization());
                }
                if (user.getSkipTradingPassword() != null) {
                    //是否需要下单密码
                    setProperty("user.skipTradingPassword", user.getSkipTradingPassword());
                }
                if (user.getTradeExchange() != null) {
                    //是否多市场买卖
                    setProperty("user.tradeExchange", String.valueOf(user.getTradeExchange()));
                }
                if (user.getCies() != null) {
                    //股票列表
                    setProperty("user.cies", user.getCies());
                }
                if (user.getMarginType() != null) {
                    //保证金类型
                    setProperty("user.marginType", user.getMarginType());
                }
                if (user.getAllowOpenClose() != null) {
                    //是否可使用开平下单方式
                    setProperty("user.allowOpenClose", user.getAllowOpenClose());
                }
                if (user.getAllowPrincipal() != null) {
                    //是否可使用自营交易选项
                    setProperty("user.allowPrincipal", user.getAllowPrincipal());
                }
                if (user.getAllowAHFT() != null) {
                    //是否可使用 AHFT 交易选项
                    setProperty("user.allowAHFT", user.getAllowAHFT());
                }
                if (user.getBcan() != null) {
                    //BCAN 条例开关
                    setProperty("user.bcan", user.getBcan());
                }
                if (user.getMarketQuoteList() != null) {
                    //用户当前证券的行情设定
                    setProperty("user.marketQuoteList", user.getMarketQuoteList());
                }
                if (user.getEipoUrl() != null) {
                    //网上IPO 配售 URL
                    setProperty("user.eipoUrl", user.getEipoUrl());
                }
                if (user.getOapiUrl() != null) {
                    //交易 API URL
                    setProperty("user.oapiUrl", user.getOapiUrl());
                }
                if (user.getOrderHistoryDays() != null) {
                    //用户最近交易历史时间
                    setProperty("user.orderHistoryDays", user.getOrderHistoryDays());
                }
                if (user.getHeartbeatInterval() != null) {
                    //心跳间隔
                    setProperty("user.heartbeatInterval", user.getHeartbeatInterval());
                }
                if (user.getSessionTimeout() != null) {
                    //登陆密钥失效时间
                    setProperty("user.sessionTimeout", user.getSessionTimeout());
                }
                if (user.getVerifySession() != null) {
                    //是否需要验证密钥
                    setProperty("user.verifySession", user.getVerifySession());
                }
                if (user.getClientClass() != null) {
                    //客户类别
                    setProperty("user.clientClass", user.getClientClass());
                }
                if (user.getVendorMode() != null) {
                    //终端类别
                    setProperty("user.vendorMode", user.getVendorMode());
                }
                if (user.getChartType() != null) {
                    //图表显示
                    setProperty("user.chartType", user.getChartType());
                }
            }
        });
        initLogin();
    }

    /**
     * Returns a new snapshot bean on each call. Changing the bean does not change stored values
     * unless it is passed back to saveUserInfo.
     */
    public LoginUserBean getLoginUser() {
        LoginUserBean bean = new LoginUserBean();
        bean.setLoginCode(PropertiesUtil.get("user.loginCode"));
        bean.setAccountId(PropertiesUtil.get("user.accountId"));
        bean.setName(PropertiesUtil.get("user.name"));
        bean.setPasswordExpiryDatetime(PropertiesUtil.get("user.passwordExpiryDatetime"));
        bean.setLastLoginApp(PropertiesUtil.get("user.lastLoginApp"));
        bean.setLastLoginTime(PropertiesUtil.get("user.lastLoginTime"));
        bean.setTokenType(PropertiesUtil.get("user.tokenType"));
        bean.setSecondaryTokenType(PropertiesUtil.get("user.secondaryTokenType"));
        bean.setAuthorization(PropertiesUtil.get("user.authorization"));
        bean.setSkipTradingPassword(PropertiesUtil.get("user.skipTradingPassword"));
        bean.setTradeExchange(PropertiesUtil.get("user.tradeExchange"));
        bean.setCies(PropertiesUtil.get("user.cies"));
        bean.setMarginType(PropertiesUtil.get("user.marginType"));
        bean.setAllowOpenClose(PropertiesUtil.get("user.allowOpenClose"));
        bean.setAllowPrincipal(PropertiesUtil.get("user.allowPrincipal"));
        bean.setAllowAHFT(PropertiesUtil.get("user.allowAHFT"));
        bean.setBcan(PropertiesUtil.get("user.bcan"));
        bean.setMarketQuoteList(PropertiesUtil.get("user.marketQuoteList"));
        bean.setEipoUrl(PropertiesUtil.get("user.eipoUrl"));
        bean.setOapiUrl(PropertiesUtil.get("user.oapiUrl"));
        bean.setOrderHistoryDays(PropertiesUtil.get("user.orderHistoryDays"));
        bean.setHeartbeatInterval(PropertiesUtil.get("user.heartbeatInterval"));
        bean.setSessionTimeout(PropertiesUtil.get("user.sessionTimeout"));
        bean.setVerifySession(PropertiesUtil.get("user.verifySession"));
        bean.setClientClass(PropertiesUtil.get("user.clientClass"));
        bean.setVendorMode(PropertiesUtil.get("user.vendorMode"));
        bean.setChartType(PropertiesUtil.get("user.chartType"));
        return bean;
    }

    public String getLoginUid() {
        return loginUid;
    }

    public String getAccountId() {
        return accountId;
    }

    /**
     * Reflects the flag as of the last initLogin or logout; it is not a live check of storage.
     */
    public boolean isLogin() {
        return login;
    }

    public String getVendorMode() {
        return vendorMode;
    }

    public String getClientClass() {
        return clientClass;
    }

    /**
     * Clears the stored user properties and the cached session fields, then stops the heartbeat on
     * the lifecycle callbacks. mSocket is left as it is.
     */
    public void logout() {
        cleanLoginInfo();
        login = false;
        loginUid = null;
        accountId = null;
        vendorMode = "";
        clientClass = "";
        backgroundCallbacks.stopHeartbeatEvent();
    }

    public String getLangCode() {
        return langCode;
    }

    /**
     * Overrides the value until the next initSettingMess call recomputes it.
     */
    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public int getRiseColor() {
        return riseColor;
    }

    /**
     * Takes a colour resource id and stores the resolved colour, so getRiseColor returns a colour
     * value rather than an id. setFallColor works the same way.
     */
    public void setRiseColor(int riseColor) {
        this.riseColor = ContextCompat.getColor(this, riseColor);
    }

    public int getFallColor() {
        return fallColor;
    }

    public void setFallColor(int fallColor) {
        this.fallColor = ContextCompat.getColor(this, fallColor);
    }

    public String getTimeFormat() {
        return timeFormat;
    }

    /**
     * Overrides the pattern until the next initSettingMess call recomputes it.
     */
    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public static SwitchBackgroundCallbacks getBackgroundCallbacks() {
        return backgroundCallbacks;
    }
}
