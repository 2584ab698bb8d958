/*
 * Realm-persisted order record keyed by orderNo, with every field except price2DecimalValue held
 * as text, so quantities, prices and dates are stored exactly as given and any arithmetic or
 * comparison needs parsing by the caller. It implements Serializable, so an unmanaged instance can
 * travel in an Intent or Bundle. Accessors do no validation and unset strings read as null. On a
 * Realm-managed instance the setters write to the database and need an open write transaction.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 委托单，主键 orderNo
 */
public class OrderBookBean extends RealmObject implements Serializable {

    /**
     * Unique per stored order: Realm rejects a second object with the same key on plain insert,
     * and a managed object's key cannot be changed afterwards.
     */
    @PrimaryKey
    private String orderNo;
    /**
     * Stored as given; nothing here checks that a ProductBean with this symbolCode exists.
     */
    private String symbolCode;
    private String shortName;
    private String shortNameEx;
    private String symbolName;
    private String chsname;
    private String chtname;
    private String name;
    //0 买入，1 卖出
    private String side;
    //备注（socket 中为 freeText）
    private String remark;
    //止损触发价
    private String price1;
    //成交价
    private String price2;
    //成交价小数位数，-1 表示按原值显示
    private int price2DecimalValue = -1;
    //价差表编号，客户端设置
    private String spread;
    /**
     * lotSize and contractSize are kept as strings; a null here reads back as null, not zero.
     */
    private String lotSize;
    private String contractSize;
    private String principal;
    //yyyy-MM-dd HH:mm:ss
    private String tradeDate;
    /**
     * quantity and fillQty are both text, so comparing them needs numeric parsing first; as
     * strings "10" sorts before "9".
     */
    private String quantity;
    private String fillQty;
    /**
     * Stored raw; this class defines no status codes.
     */
    private String status;
    private String type;
    private String tif;
    private String ahft;
    private String productType;
    private String currency;
    /**
     * Kept separately from currency; setting one does not update the other.
     */
    private String currencyCode;
    //""、cash 或 security
    private String voucherType;
    private String bcan;
    private String price;
    private String exchange;
    private String openClose;
    private String expirationDate;
    /**
     * Plain text column with no index or uniqueness; only orderNo is keyed.
     */
    private String account;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSymbolCode() {
        return symbolCode;
    }

    public void setSymbolCode(String symbolCode) {
        this.symbolCode = symbolCode;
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

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the code as text, "0" or "1" per the field comment, or null if never set.
     */
    public String getSide() {
        return side;
    }

    public void setSide(String side) {
        this.side = side;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPrice1() {
        return price1;
    }

    public void setPrice1(String price1) {
        this.price1 = price1;
    }

    public String getPrice2() {
        return price2;
    }

    public void setPrice2(String price2) {
        this.price2 = price2;
    }

    /**
     * Returns -1 for a new instance that was never given a value, because of the field
     * initializer.
     */
    public int getPrice2DecimalValue() {
        return price2DecimalValue;
    }

    /**
     * Accepts any int, including values below -1; there is no range check.
     */
    public void setPrice2DecimalValue(int price2DecimalValue) {
        this.price2DecimalValue = price2DecimalValue;
    }

    public String getSpread() {
        return spread;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    public String getLotSize() {
        return lotSize;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
    }

    public String getContractSize() {
        return contractSize;
    }

    public void setContractSize(String contractSize) {
        this.contractSize = contractSize;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    /**
     * Returns the text unparsed; turning it into a Date happens outside this class.
     */
    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getFillQty() {
        return fillQty;
    }

    public void setFillQty(String fillQty) {
        this.fillQty = fillQty;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTif() {
        return tif;
    }

    public void setTif(String tif) {
        this.tif = tif;
    }

    public String getAhft() {
        return ahft;
    }

    public void setAhft(String ahft) {
        this.ahft = ahft;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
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

    public String getVoucherType() {
        return voucherType;
    }

    /**
     * Takes any string; nothing restricts it to the three values listed at the field.
     */
    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getBcan() {
        return bcan;
    }

    public void setBcan(String bcan) {
        this.bcan = bcan;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getExchange() {
        return exchange;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public String getOpenClose() {
        return openClose;
    }

    public void setOpenClose(String openClose) {
        this.openClose = openClose;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
