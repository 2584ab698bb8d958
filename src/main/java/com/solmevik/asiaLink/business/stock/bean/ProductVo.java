/*
 * Product list response: BaseVo supplies the status and error fields, and data holds the list of
 * ProductBean entries.
 */
package com.solmevik.asiaLink.business.stock.bean;

import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.common.api.vo.BaseVo;

import java.util.List;

/**
 * 产品列表返回
 */
public class ProductVo extends BaseVo {

    private List<ProductBean> data;

    public List<ProductBean> getData() {
        return data;
    }

    public void setData(List<ProductBean> data) {
        this.data = data;
    }
}
