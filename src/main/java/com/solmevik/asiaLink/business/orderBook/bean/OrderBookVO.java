/*
 * Holds a list of OrderBookBean in its data field, alongside BaseVo's members, and its accessors
 * read or replace that list.
 */
package com.solmevik.asiaLink.business.orderBook.bean;

import com.solmevik.asiaLink.business.db.bean.OrderBookBean;
import com.solmevik.asiaLink.common.api.vo.BaseVo;

import java.util.List;

public class OrderBookVO extends BaseVo {
    private List<OrderBookBean> data;

    public List<OrderBookBean> getData() {
        return data;
    }

    public void setData(List<OrderBookBean> data) {
        this.data = data;
    }
}
