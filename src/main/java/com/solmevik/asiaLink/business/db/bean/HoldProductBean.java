/*
 * Holds one position of a member in the local Realm database. Identity, names, quantities and
 * prices are kept as text, while the day's trade volumes, value and profit/loss are kept as
 * doubles. Fields marked @Ignore are not written to Realm. They carry order-entry and display
 * state (price and validity types, fee, estimated amount, selection, rate) that lives only on the
 * in-memory object. Every accessor is a plain get/set with no parsing or rounding, so callers
 * convert the text numbers and apply the decimal counts themselves.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class HoldProductBean extends RealmObject implements Serializable {

    /**
     * Realm keeps id unique among stored rows. Inserting another bean with an id already present
     * fails unless it is written as an update, which then overwrites that row.
     */
    @PrimaryKey
    private String id;
    private String memberId;
    private String productType;
    private String symbolCode;
    private String symbolName;
    private String shortName;
    private String shortNameEx;
    private String name;
    private String chsname;
    private String chtname;

    //总股数
    private String quantity;

    //可卖出股数
    private String availableQuantity;

    /**
     * Cost price is kept as text, and this class never parses or rounds it. The number of places
     * to show comes from costPriceDecimalValue, which is stored with it.
     */
    private String costPrice;

    private String cumperfRate;

    private String exchangeCode;

    private String currency;

    private String currencyCode;

    //当日买入成交数量
    private double todayBuyAmount;
    //当日卖出成交数量
    private double todaySellAmount;

    /**
     * Like the other double fields, this starts at 0.0 when never set, so an absent value and a
     * real zero cannot be told apart here.
     */
    private double acceptValue;
    //已实现盈亏
    private double realizedPL;

    private double marketValue;
    //浮动盈亏
    private double unrealizedPL;

    /**
     * The previous close is persisted, but its decimal count closeDecimalValue is not. After a
     * reload it is back to 2, whatever was set before.
     */
    private String preClose;

    @Ignore
    //投资金额
    private String investAmount;

    @Ignore
    private String investPrice;

    @Ignore
    private String priceType;

    @Ignore
    private String validType;

    @Ignore
    private String priceTypeCode;

    @Ignore
    private String validTypeCode;
    //手续费
    @Ignore
    private String feeAmount;
    @Ignore
    //预估金额
    private String estimatedAmount;
    @Ignore
    private String sellunit;
    /**
     * Selection starts as false on every new instance and is not persisted, so it never survives a
     * reload from the database.
     */
    @Ignore
    private boolean selected;

    //利率 inRate
    @Ignore
    private String inRate;

    //小数位数
    private int costPriceDecimalValue = 2;

    /**
     * Because this field is ignored, each instance starts again at 2 places. Only Java
     * serialization carries a changed value across.
     */
    @Ignore
    private int closeDecimalValue = 2;

    /**
     * Spread is persisted as text with no decimal count of its own.
     */
    private String spread;

    /**
     * Realm needs this public no-argument constructor to create instances when it reads rows.
     * Field defaults such as the two decimal counts of 2 are applied here.
     */
    public HoldProductBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSymbolCode() {
        return symbolCode;
    }

    public void setSymbolCode(String symbolCode) {
        this.symbolCode = symbolCode;
    }

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortNameEx() {
        return shortNameEx;
    }

    public void setShortNameEx(String shortNameEx) {
        this.shortNameEx = shortNameEx;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChsname() {
        return chsname;
    }

    public void setChsname(String chsname) {
        this.chsname = chsname;
    }

    public String getChtname() {
        return chtname;
    }

    public void setChtname(String chtname) {
        this.chtname = chtname;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public String getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public String getCumperfRate() {
        return cumperfRate;
    }

    public void setCumperfRate(String cumperfRate) {
        this.cumperfRate = cumperfRate;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public double getTodayBuyAmount() {
        return todayBuyAmount;
    }

    public void setTodayBuyAmount(double todayBuyAmount) {
        this.todayBuyAmount = todayBuyAmount;
    }

    public double getTodaySellAmount() {
        return todaySellAmount;
    }

    public void setTodaySellAmount(double todaySellAmount) {
        this.todaySellAmount = todaySellAmount;
    }

    public double getAcceptValue() {
        return acceptValue;
    }

    public void setAcceptValue(double acceptValue) {
        this.acceptValue = acceptValue;
    }

    public double getRealizedPL() {
        return realizedPL;
    }

    public void setRealizedPL(double realizedPL) {
        this.realizedPL = realizedPL;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public double getUnrealizedPL() {
        return unrealizedPL;
    }

    public void setUnrealizedPL(double unrealizedPL) {
        this.unrealizedPL = unrealizedPL;
    }

    public String getInvestAmount() {
        return investAmount;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public String getInvestPrice() {
        return investPrice;
    }

    public void setInvestPrice(String investPrice) {
        this.investPrice = investPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getValidType() {
        return validType;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }

    public String getPriceTypeCode() {
        return priceTypeCode;
    }

    public void setPriceTypeCode(String priceTypeCode) {
        this.priceTypeCode = priceTypeCode;
    }

    public String getValidTypeCode() {
        return validTypeCode;
    }

    public void setValidTypeCode(String validTypeCode) {
        this.validTypeCode = validTypeCode;
    }

    public String getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(String feeAmount) {
        this.feeAmount = feeAmount;
    }

    public String getEstimatedAmount() {
        return estimatedAmount;
    }

    public void setEstimatedAmount(String estimatedAmount) {
        this.estimatedAmount = estimatedAmount;
    }

    public String getSellunit() {
        return sellunit;
    }

    public void setSellunit(String sellunit) {
        this.sellunit = sellunit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getInRate() {
        return inRate;
    }

    public void setInRate(String inRate) {
        this.inRate = inRate;
    }

    /**
     * Returns 2 unless a caller set another count. Because the field is persisted, a count saved
     * with the row comes back on reload.
     */
    public int getCostPriceDecimalValue() {
        return costPriceDecimalValue;
    }

    public void setCostPriceDecimalValue(int costPriceDecimalValue) {
        this.costPriceDecimalValue = costPriceDecimalValue;
    }

    public String getSpread() {
        return spread;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    public String getPreClose() {
        return preClose;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    /**
     * Returns 2 on any bean freshly read from Realm, since the value set through the setter below
     * is not stored.
     */
    public int getCloseDecimalValue() {
        return closeDecimalValue;
    }

    public void setCloseDecimalValue(int closeDecimalValue) {
        this.closeDecimalValue = closeDecimalValue;
    }
}
