/*
 * Holds one versionCode string as text; it stays null until set, and no parsing or comparison
 * happens here.
 */
package com.solmevik.asiaLink.business.common.bean;

/**
 * 版本信息 versionInfo.r 的 data
 */
public class VersionBean {

    private String versionCode;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
