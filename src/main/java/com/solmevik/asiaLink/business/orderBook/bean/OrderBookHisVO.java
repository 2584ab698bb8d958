/*
 * Holds a list of OrderBookHisBean in its data field, alongside BaseVo's members, and its getter
 * returns the stored list reference as it is.
 */
package com.solmevik.asiaLink.business.orderBook.bean;

import com.solmevik.asiaLink.business.db.bean.OrderBookHisBean;
import com.solmevik.asiaLink.common.api.vo.BaseVo;

import java.util.List;

public class OrderBookHisVO extends BaseVo {
    private List<OrderBookHisBean> data;

    public List<OrderBookHisBean> getData() {
        return data;
    }

    public void setData(List<OrderBookHisBean> data) {
        this.data = data;
    }
}
