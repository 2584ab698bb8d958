/*
 * Response object extending BaseVo with a list of trusted device entries, read and replaced
 * through a plain getter and setter.
 */
package com.solmevik.asiaLink.business.setting.bean;

import com.solmevik.asiaLink.common.api.vo.BaseVo;

import java.util.List;

public class TrustedDeviceVO extends BaseVo {

    private List<TrustedDeviceBean> data;

    public List<TrustedDeviceBean> getData() {
        return data;
    }

    public void setData(List<TrustedDeviceBean> data) {
        this.data = data;
    }
}
