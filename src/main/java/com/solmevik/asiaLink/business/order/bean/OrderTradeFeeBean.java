/*
 * Holds commission and totalFees as strings in a serializable bean. Nothing here derives one from
 * the other, so they are only as consistent as the caller sets them.
 */
package com.solmevik.asiaLink.business.order.bean;

import java.io.Serializable;

public class OrderTradeFeeBean implements Serializable {
    private String commission;
    private String totalFees;

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getTotalFees() {
        return totalFees;
    }

    public void setTotalFees(String totalFees) {
        this.totalFees = totalFees;
    }
}
