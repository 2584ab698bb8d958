/*
 * Holds the trade day string carried inside a TradeDayVo response.
 */
package com.solmevik.asiaLink.business.market.bean;

/*
* Description
* 获取交易日的bean
*/
public class TradeDayBean{
    private String tradeDay;

    public String getTradeDay() {
        return tradeDay;
    }

    public void setTradeDay(String tradeDay) {
        this.tradeDay = tradeDay;
    }
}
