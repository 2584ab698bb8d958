/*
 * Response holder for logout: result is the string as received, and data is the boolean success
 * flag, which stays false when never set.
 */
package com.solmevik.asiaLink.business.login.bean;

/**
 * 登出返回的 data，data 为 true 表示登出成功
 */
public class LogoutBean {

    private String result;
    private boolean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
