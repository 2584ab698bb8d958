/*
 * Holds one OrderBookBean in its data field, alongside whatever BaseVo provides, and its accessors
 * read or replace it.
 */
package com.solmevik.asiaLink.business.orderBook.bean;

import com.solmevik.asiaLink.business.db.bean.OrderBookBean;
import com.solmevik.asiaLink.common.api.vo.BaseVo;

public class OrderBookDetailVO extends BaseVo{
    private OrderBookBean data;

    public OrderBookBean getData() {
        return data;
    }

    public void setData(OrderBookBean data) {
        this.data = data;
    }
}
