/*
 * Response wrapper extending BaseVo whose data payload is a single TradeDayBean.
 */
package com.solmevik.asiaLink.business.market.bean;

import com.solmevik.asiaLink.common.api.vo.BaseVo;

public class TradeDayVo extends BaseVo {
    private TradeDayBean data;

    public TradeDayBean getData() {
        return data;
    }

    public void setData(TradeDayBean data) {
        this.data = data;
    }
}
