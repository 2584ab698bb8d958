package com.solmevik.asiaLink.business.common.bean;

/**
 * 行情刷新完成事件
 */

public class RefreshMarketFinishEventBean {
}
