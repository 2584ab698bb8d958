/*
 * Adds a VersionBean data field on top of whatever BaseVo carries; getData returns null until
 * setData is called.
 */
package com.solmevik.asiaLink.business.common.bean;

import com.solmevik.asiaLink.common.api.vo.BaseVo;

/**
 * 版本信息返回
 */
public class VersionVO extends BaseVo {

    private VersionBean data;

    public VersionBean getData() {
        return data;
    }

    public void setData(VersionBean data) {
        this.data = data;
    }
}
