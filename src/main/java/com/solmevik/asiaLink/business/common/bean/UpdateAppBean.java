/*
 * Mutable holder for app update information with a version name, download url, remark text and int
 * update type; the accessors do no checking, so an unset updateType reads as 0 and unset strings
 * read as null.
 */
package com.solmevik.asiaLink.business.common.bean;

/**
 * 更新信息
 */
public class UpdateAppBean {

    private String versionName;
    //下载地址
    private String url;
    //更新说明
    private String remark;
    //更新类型 3:强制更新
    private int updateType;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getUpdateType() {
        return updateType;
    }

    public void setUpdateType(int updateType) {
        this.updateType = updateType;
    }
}
