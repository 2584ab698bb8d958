/*
 * Adds a list of HoldProductBean entries to BaseVo. setData keeps the given list reference and
 * getData returns that same list, which is null until set.
 */
package com.solmevik.asiaLink.business.order.bean;

import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.common.api.vo.BaseVo;

import java.util.List;

public class OrderHoldVO extends BaseVo {
    private List<HoldProductBean> data;

    public List<HoldProductBean> getData() {
        return data;
    }

    public void setData(List<HoldProductBean> data) {
        this.data = data;
    }
}
