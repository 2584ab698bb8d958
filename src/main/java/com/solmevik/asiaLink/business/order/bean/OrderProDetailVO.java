/*
 * Wraps a single HoldProductBean as the data of a BaseVo, the one-item counterpart of OrderHoldVO.
 */
package com.solmevik.asiaLink.business.order.bean;

import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.common.api.vo.BaseVo;

public class OrderProDetailVO extends BaseVo {
    private HoldProductBean data;

    public HoldProductBean getData() {
        return data;
    }

    public void setData(HoldProductBean data) {
        this.data = data;
    }
}
