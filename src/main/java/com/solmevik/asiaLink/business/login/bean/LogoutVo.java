/*
 * Adds a LogoutBean payload, held in data with a plain getter and setter, to what BaseVo provides.
 */
package com.solmevik.asiaLink.business.login.bean;

import com.solmevik.asiaLink.common.api.vo.BaseVo;

public class LogoutVo extends BaseVo {

    private LogoutBean data;

    public LogoutBean getData() {
        return data;
    }

    public void setData(LogoutBean data) {
        this.data = data;
    }
}
