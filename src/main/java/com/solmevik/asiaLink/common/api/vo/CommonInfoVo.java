/*
 * Response whose data is a plain string; HeartbeatInfoVo extends it unchanged.
 */
package com.solmevik.asiaLink.common.api.vo;

/**
 * data 为简单字符串的返回
 */
public class CommonInfoVo extends BaseVo {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
