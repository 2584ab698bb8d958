/*
 * Query criteria for history orders, keeping the start and end dates as plain strings. Nothing
 * here parses them or checks their range, so the yyyy-MM-dd format is left to the caller.
 */
package com.solmevik.asiaLink.business.orderBook.bean;

/**
 * 历史订单查询条件，日期格式 yyyy-MM-dd
 */
public class OrderBookSo {

    private String orderDateFrom;
    private String orderDateTo;

    public String getOrderDateFrom() {
        return orderDateFrom;
    }

    public void setOrderDateFrom(String orderDateFrom) {
        this.orderDateFrom = orderDateFrom;
    }

    public String getOrderDateTo() {
        return orderDateTo;
    }

    public void setOrderDateTo(String orderDateTo) {
        this.orderDateTo = orderDateTo;
    }
}
