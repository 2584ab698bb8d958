/*
 * Single product detail response: BaseVo supplies the status and error fields, and data is one
 * ProductBean rather than a list.
 */
package com.solmevik.asiaLink.business.stock.bean;

import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.common.api.vo.BaseVo;

/**
 * 产品详情返回
 */
public class StockDetailVo extends BaseVo {

    private ProductBean data;

    public ProductBean getData() {
        return data;
    }

    public void setData(ProductBean data) {
        this.data = data;
    }
}
