/*
 * Immutable refresh event holding a single int type set through the constructor.
 */
package com.solmevik.asiaLink.business.common.bean;

/**
 * 页面刷新事件 type 0:设置改变后刷新数据
 */
public class RefreshEventBean {

    private int type;

    public RefreshEventBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
