/*
 * Holds one product's quote and order-entry values as a mutable, serializable bean with a getter
 * and setter per field. Each setter stores its argument as given and each getter returns it
 * unchanged. Nothing here validates, parses or derives a value, so keeping fields consistent with
 * one another is up to the code that fills the bean. Most values, including prices, amounts and
 * sizes, are kept as strings, which leaves parsing and formatting to callers.
 */
package com.solmevik.asiaLink.business.order.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives the stream
 * version from the class structure. Adding, removing or retyping a field changes that version, and
 * instances serialized under the old shape no longer deserialize into the new one.
 */
public class OMSProductBean implements Serializable {
    /**
     * String fields start as null, so a getter returns null for anything never set; check for null
     * before parsing or comparing.
     */
    private String productType;
    private String symbolCode;
    private String symbolName;
    private String currency;
    private String currencyCode;
    private String riskLevel;
    private String priceDate;
    /**
     * Prices are held as text, for example "12.50". Setting one does no numeric check, so a
     * non-numeric string is stored as is and only fails later, where a caller parses it.
     */
    private String lastPrice;
    private String preClosePrice;
    private String exchangeCode;
    private String exchangeType;
    private String changePrice;
    private String pctChange;
    private String limitUp;
    private String limitDown;
    /**
     * Like the prices, these sizing values are unparsed strings, and the bean enforces no relation
     * among them.
     */
    private String lotSize;
    private String minPurchaseAmount;
    private String incrementAmount;
    private String investAmount;
    private String investPrice;
    private String priceType;
    private String validType;
    private String priceTypeCode;
    private String validTypeCode;
    private String feeAmount;
    private String estimatedAmount;
    /**
     * This name is all lower case, so its accessors are getSellunit and setSellunit. Tools that
     * map bean properties by accessor name see the property as sellunit.
     */
    private String sellunit;
    private String availableUnit;
    /**
     * One of three primitive fields. It defaults to 0.0 rather than null, so an unset value cannot
     * be told apart from a real zero.
     */
    private double cashAvailable;
    private String tradable;
    /**
     * Defaults to false, and by the boolean bean convention its getter is isSelected rather than
     * getSelected.
     */
    private boolean selected;
    private String cies;
    private String inRate;
    /**
     * Defaults to 0 when never set, so, as with cashAvailable, an unset value reads the same as an
     * explicit zero.
     */
    private int maxSize;
    private String status;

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

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    public String getPreClosePrice() {
        return preClosePrice;
    }

    public void setPreClosePrice(String preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public String getChangePrice() {
        return changePrice;
    }

    public void setChangePrice(String changePrice) {
        this.changePrice = changePrice;
    }

    public String getPctChange() {
        return pctChange;
    }

    public void setPctChange(String pctChange) {
        this.pctChange = pctChange;
    }

    public String getLimitUp() {
        return limitUp;
    }

    public void setLimitUp(String limitUp) {
        this.limitUp = limitUp;
    }

    public String getLimitDown() {
        return limitDown;
    }

    public void setLimitDown(String limitDown) {
        this.limitDown = limitDown;
    }

    public String getLotSize() {
        return lotSize;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public String getMinPurchaseAmount() {
        return minPurchaseAmount;
    }

    public void setMinPurchaseAmount(String minPurchaseAmount) {
        this.minPurchaseAmount = minPurchaseAmount;
    }

    public String getIncrementAmount() {
        return incrementAmount;
    }

    public void setIncrementAmount(String incrementAmount) {
        this.incrementAmount = incrementAmount;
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

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public String getAvailableUnit() {
        return availableUnit;
    }

    public void setAvailableUnit(String availableUnit) {
        this.availableUnit = availableUnit;
    }

    public double getCashAvailable() {
        return cashAvailable;
    }

    /**
     * Takes a double, so a caller holding the value as text must parse it first. A value such as
     * 0.1 is stored with the usual binary floating-point rounding.
     */
    public void setCashAvailable(double cashAvailable) {
        this.cashAvailable = cashAvailable;
    }

    public String getTradable() {
        return tradable;
    }

    public void setTradable(String tradable) {
        this.tradable = tradable;
    }

    public String getMinHoldingAmount() {
        return minHoldingAmount;
    }

    public void setMinHoldingAmount(String minHoldingAmount) {
        this.minHoldingAmount = minHoldingAmount;
    }

    /**
     * Declared after its accessors. Java gives a field class-wide scope, so getMinHoldingAmount
     * and setMinHoldingAmount above work the same; like the other String fields it is null until
     * set.
     */
    private String minHoldingAmount;

    public String getCies() {
        return cies;
    }

    public void setCies(String cies) {
        this.cies = cies;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
