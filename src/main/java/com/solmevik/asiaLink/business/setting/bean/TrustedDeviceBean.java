/*
 * Plain holder for one trusted-device record: account, time added, browser and system, token and
 * location. Every field is kept as the string received, so createTime is never parsed and deviceOS
 * still holds the encoded comma until a caller decodes and splits it.
 */
package com.solmevik.asiaLink.business.setting.bean;

/**
 * 信任设备
 */
public class TrustedDeviceBean {

    private String account;
    //添加时间 yyyy/MM/dd HH:mm:ss
    private String createTime;
    //"浏览器,系统"，逗号为 &#44;
    private String deviceOS;
    private String deviceToken;
    private String location;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
