package com.solmevik.asiaLink.business.market.bean;

/*
* Description
* eventbus传递市场行情的bean
*/
public class MarketQuoteEventBean {

}
