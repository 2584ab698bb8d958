/*
 * Adds one OMSProductBean, read and written through getData and setData, to the fields inherited
 * from BaseVo.
 */
package com.solmevik.asiaLink.business.order.bean;

import com.solmevik.asiaLink.common.api.vo.BaseVo;

public class OMSProductVO extends BaseVo {
    private OMSProductBean data;

    public OMSProductBean getData() {
        return data;
    }

    public void setData(OMSProductBean data) {
        this.data = data;
    }
}
