package com.solmevik.asiaLink.business.order.bean;

/**
 * 交易页刷新事件
 */
public class OrderEventBean {

    private int type;

    public OrderEventBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
