/*
 * Market list response: BaseVo supplies ret, errorCode and errorMsg, and this class adds data as a
 * list of MarketItemBean.
 */
package com.solmevik.asiaLink.business.stock.bean;

import com.solmevik.asiaLink.business.db.bean.MarketItemBean;
import com.solmevik.asiaLink.common.api.vo.BaseVo;

import java.util.List;

/**
 * 市场列表返回
 */
public class MarketVo extends BaseVo {

    private List<MarketItemBean> data;

    public List<MarketItemBean> getData() {
        return data;
    }

    public void setData(List<MarketItemBean> data) {
        this.data = data;
    }
}
