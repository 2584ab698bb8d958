/*
 * Adds a LoginUserBean payload, read and written through getData and setData, to the members
 * inherited from BaseVo.
 */
package com.solmevik.asiaLink.business.login.bean;

import com.solmevik.asiaLink.common.api.vo.BaseVo;

public class LoginInfoVo extends BaseVo {
    private LoginUserBean data;

    public LoginUserBean getData() {
        return data;
    }

    public void setData(LoginUserBean data) {
        this.data = data;
    }
}
