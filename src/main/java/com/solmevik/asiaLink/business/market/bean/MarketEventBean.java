/*
 * Event naming which market to refresh; the type is fixed at construction and has no setter.
 */
package com.solmevik.asiaLink.business.market.bean;

/**
 * 市场数据更新事件，marketType 为空时所有市场都刷新
 */
public class MarketEventBean {

    private String marketType;

    public MarketEventBean(String marketType) {
        this.marketType = marketType;
    }

    public String getMarketType() {
        return marketType;
    }
}
