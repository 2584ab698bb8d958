/*
 * Holds the user and session data of a login as forty-one String properties with plain getters and
 * setters, and LoginInfoVo carries it as its data payload. Nothing is parsed or checked: each
 * field starts null and keeps whatever text it is given, so numbers, flags and times must be
 * converted by whoever reads them. Because the class is Serializable, a whole instance can be
 * passed as one value wherever Java serialization is used.
 */
package com.solmevik.asiaLink.business.login.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and instances serialized before such a change can no longer
 * be read back.
 */
public class LoginUserBean implements Serializable {

    /**
     * Every field below has exactly one getter and one setter named after it, e.g. loginCode pairs
     * with getLoginCode and setLoginCode. Renaming a field without its accessors, or the reverse,
     * breaks that pairing.
     */
    private String loginCode;
    private String accountId;
    private String name;
    /**
     * Kept as text with no format check; an empty string and null stay different values, and
     * nothing in this class maps one onto the other.
     */
    private String sessionId;
    /**
     * passwordExpiryDatetime and lastLoginTime hold times as raw strings, so they must be parsed
     * before they are compared. Comparing the strings directly only matches time order if their
     * text format happens to sort that way.
     */
    private String passwordExpiryDatetime;
    private String lastLoginApp;
    private String lastLoginTime;
    /**
     * tokenType and secondaryTokenType are separate fields; setting one never changes the other.
     */
    private String tokenType;
    private String secondaryTokenType;
    private String pinPos;
    private String authorization;
    private String skipTradingPassword;
    private String tradeExchange;
    private String cies;
    private String tokenCode;
    private String password;
    private String marginType;
    /**
     * resendInterval, orderHistoryDays, heartbeatInterval and sessionTimeout are Strings, so a
     * reader must parse them, e.g. with Integer.parseInt. That reader must also handle null or
     * non-numeric text, both of which make Integer.parseInt throw NumberFormatException.
     */
    private String resendInterval;
    /**
     * The allow fields are Strings rather than booleans, so this class fixes no encoding for them.
     * A reader must compare against whatever text the sender uses and decide what null means.
     */
    private String allowOpenClose;
    private String allowPrincipal;
    private String allowAHFT;
    private String bcan;
    /**
     * A single String, not a collection; any splitting into items is left to its reader.
     */
    private String marketQuoteList;
    /**
     * eipoUrl and oapiUrl are stored as given, without URL parsing, so a malformed value only
     * fails where it is used.
     */
    private String eipoUrl;
    private String oapiUrl;
    private String orderHistoryDays;
    private String heartbeatInterval;
    private String sessionTimeout;
    private String verifySession;
    private String clientClass;
    private String vendorMode;
    private String allowTrustDevice;
    private String deviceToken;
    private String deviceFingerprint;
    private String multipleAP;
    /**
     * otpMsgID, otpMsgTime and otpResendTimes are independent Strings; this class does not keep
     * them consistent with each other or with resendInterval.
     */
    private String otpMsgID;
    private String otpMsgTime;
    private String otpResendTimes;
    private String notifyNumber;
    private String countryCode;
    private String chartType;

    /**
     * Each getter returns the stored reference unchanged, and each setter stores its argument
     * unchanged, accepting null. No accessor has side effects, so the order in which they are
     * called does not matter.
     */
    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPasswordExpiryDatetime() {
        return passwordExpiryDatetime;
    }

    public void setPasswordExpiryDatetime(String passwordExpiryDatetime) {
        this.passwordExpiryDatetime = passwordExpiryDatetime;
    }

    public String getLastLoginApp() {
        return lastLoginApp;
    }

    public void setLastLoginApp(String lastLoginApp) {
        this.lastLoginApp = lastLoginApp;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getSecondaryTokenType() {
        return secondaryTokenType;
    }

    public void setSecondaryTokenType(String secondaryTokenType) {
        this.secondaryTokenType = secondaryTokenType;
    }

    public String getPinPos() {
        return pinPos;
    }

    public void setPinPos(String pinPos) {
        this.pinPos = pinPos;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getSkipTradingPassword() {
        return skipTradingPassword;
    }

    public void setSkipTradingPassword(String skipTradingPassword) {
        this.skipTradingPassword = skipTradingPassword;
    }

    public String getTradeExchange() {
        return tradeExchange;
    }

    public void setTradeExchange(String tradeExchange) {
        this.tradeExchange = tradeExchange;
    }

    public String getCies() {
        return cies;
    }

    public void setCies(String cies) {
        this.cies = cies;
    }

    public String getTokenCode() {
        return tokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.tokenCode = tokenCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMarginType() {
        return marginType;
    }

    public void setMarginType(String marginType) {
        this.marginType = marginType;
    }

    public String getResendInterval() {
        return resendInterval;
    }

    public void setResendInterval(String resendInterval) {
        this.resendInterval = resendInterval;
    }

    public String getAllowOpenClose() {
        return allowOpenClose;
    }

    public void setAllowOpenClose(String allowOpenClose) {
        this.allowOpenClose = allowOpenClose;
    }

    public String getAllowPrincipal() {
        return allowPrincipal;
    }

    public void setAllowPrincipal(String allowPrincipal) {
        this.allowPrincipal = allowPrincipal;
    }

    public String getAllowAHFT() {
        return allowAHFT;
    }

    public void setAllowAHFT(String allowAHFT) {
        this.allowAHFT = allowAHFT;
    }

    public String getBcan() {
        return bcan;
    }

    public void setBcan(String bcan) {
        this.bcan = bcan;
    }

    public String getMarketQuoteList() {
        return marketQuoteList;
    }

    public void setMarketQuoteList(String marketQuoteList) {
        this.marketQuoteList = marketQuoteList;
    }

    public String getEipoUrl() {
        return eipoUrl;
    }

    public void setEipoUrl(String eipoUrl) {
        this.eipoUrl = eipoUrl;
    }

    public String getOapiUrl() {
        return oapiUrl;
    }

    public void setOapiUrl(String oapiUrl) {
        this.oapiUrl = oapiUrl;
    }

    public String getOrderHistoryDays() {
        return orderHistoryDays;
    }

    public void setOrderHistoryDays(String orderHistoryDays) {
        this.orderHistoryDays = orderHistoryDays;
    }

    public String getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public void setHeartbeatInterval(String heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    public String getSessionTimeout() {
        return sessionTimeout;
    }

    public void setSessionTimeout(String sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public String getVerifySession() {
        return verifySession;
    }

    public void setVerifySession(String verifySession) {
        this.verifySession = verifySession;
    }

    public String getClientClass() {
        return clientClass;
    }

    public void setClientClass(String clientClass) {
        this.clientClass = clientClass;
    }

    public String getVendorMode() {
        return vendorMode;
    }

    public void setVendorMode(String vendorMode) {
        this.vendorMode = vendorMode;
    }

    public String getAllowTrustDevice() {
        return allowTrustDevice;
    }

    public void setAllowTrustDevice(String allowTrustDevice) {
        this.allowTrustDevice = allowTrustDevice;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public void setDeviceFingerprint(String deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    public String getMultipleAP() {
        return multipleAP;
    }

    public void setMultipleAP(String multipleAP) {
        this.multipleAP = multipleAP;
    }

    public String getOtpMsgID() {
        return otpMsgID;
    }

    public void setOtpMsgID(String otpMsgID) {
        this.otpMsgID = otpMsgID;
    }

    public String getOtpMsgTime() {
        return otpMsgTime;
    }

    public void setOtpMsgTime(String otpMsgTime) {
        this.otpMsgTime = otpMsgTime;
    }

    public String getOtpResendTimes() {
        return otpResendTimes;
    }

    public void setOtpResendTimes(String otpResendTimes) {
        this.otpResendTimes = otpResendTimes;
    }

    public String getNotifyNumber() {
        return notifyNumber;
    }

    public void setNotifyNumber(String notifyNumber) {
        this.notifyNumber = notifyNumber;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }
}
