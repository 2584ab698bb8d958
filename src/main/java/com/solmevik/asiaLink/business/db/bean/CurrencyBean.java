/*
 * Realm-stored settings for one currency, keyed by its currency string, with flags for exchange
 * and transfer, a base-currency flag and a ratio. Each field is a plain value read and written
 * through its getter and setter.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CurrencyBean extends RealmObject {

    /**
     * Primary key: each currency string identifies at most one stored entry.
     */
    @PrimaryKey
    private String currency;
    private boolean isTradable;//是否可以进行兑换
    private boolean isBase;//是否是基准货币
    /**
     * A double that reads 0.0 on an entry whose ratio was never set.
     */
    private double ratio;//兑换系数
    private boolean isConvertible;//是否可以进行资金互转
    /**
     * Unlike the other fields, this one has no comment giving its meaning, and its values are not
     * checked here.
     */
    private String currencyMode;


    /**
     * The boolean accessors drop the "is" prefix in their setters, so setTradable writes
     * isTradable.
     */
    public boolean isTradable() {
        return isTradable;
    }

    public void setTradable(boolean tradable) {
        isTradable = tradable;
    }

    public boolean isBase() {
        return isBase;
    }

    public void setBase(boolean base) {
        isBase = base;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public boolean isConvertible() {
        return isConvertible;
    }

    public void setConvertible(boolean convertible) {
        isConvertible = convertible;
    }

    public String getCurrencyMode() {
        return currencyMode;
    }

    public void setCurrencyMode(String currencyMode) {
        this.currencyMode = currencyMode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
