/*
 * Base of the API response types. It keeps ret, errorCode and errorMsg as strings, and each
 * subclass adds its own typed data field. Because ret is a string, success is tested by comparing
 * text, not numbers.
 */
package com.solmevik.asiaLink.common.api.vo;

/**
 * 接口返回的公共部分 {ret, errorCode, errorMsg}
 * ret 为 "1" 表示成功；data 由各子类自己声明
 */
public class BaseVo {

    private String ret;
    private String errorCode;
    private String errorMsg;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
