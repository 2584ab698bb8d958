/*
 * Wraps one OrderTradeFeeBean as the data of a BaseVo, read and written through getData and
 * setData.
 */
package com.solmevik.asiaLink.business.order.bean;

import com.solmevik.asiaLink.common.api.vo.BaseVo;

public class OrderTradeFeeVO extends BaseVo {
    private OrderTradeFeeBean data;

    public OrderTradeFeeBean getData() {
        return data;
    }

    public void setData(OrderTradeFeeBean data) {
        this.data = data;
    }
}
