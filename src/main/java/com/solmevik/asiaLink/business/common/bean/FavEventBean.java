/*
 * Event payload carrying one int optionType, fixed at construction and read-only afterwards.
 */
package com.solmevik.asiaLink.business.common.bean;

/**
 * 自选更新事件
 * optionType 0:分类有变化 2:自选产品有变化
 */
public class FavEventBean {

    private int optionType;

    public FavEventBean(int optionType) {
        this.optionType = optionType;
    }

    public int getOptionType() {
        return optionType;
    }
}
