/*
 * Carries the inputs of one trade request as a serializable bean of string fields, each with a
 * getter and setter. The setters store values as given, and nothing here validates, parses or
 * combines them. Price, quantity and stopPrice therefore reach consumers as text, and any
 * required-field checks belong to the caller.
 */
package com.solmevik.asiaLink.business.order.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the set or types of fields changes the derived
 * stream version.
 */
public class OrderTradeBean implements Serializable {
    /**
     * No field here is transient, so this value and every other one are written out whenever the
     * bean is serialized.
     */
    private String authorization;
    private String loginCode;
    private String tradingPassword;
    private String symbol;
    /**
     * price, quantity and stopPrice are strings. A quantity of "100" stays text until a caller
     * parses it, and an unset one is null rather than 0.
     */
    private String price;
    private String quantity;
    private String orderSide;
    private String orderType;
    private String tif;
    private String langCode;
    private String date;
    private String stopPrice;
    private String openClose;
    /**
     * All fields are Strings, so each one reads back as null until its setter is called.
     */
    private String option;

    public String getAuthorization() {
        return authorization;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getTradingPassword() {
        return tradingPassword;
    }

    public void setTradingPassword(String tradingPassword) {
        this.tradingPassword = tradingPassword;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getOrderSide() {
        return orderSide;
    }

    public void setOrderSide(String orderSide) {
        this.orderSide = orderSide;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getTif() {
        return tif;
    }

    public void setTif(String tif) {
        this.tif = tif;
    }

    public String getLangCode() {
        return langCode;
    }

    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStopPrice() {
        return stopPrice;
    }

    public void setStopPrice(String stopPrice) {
        this.stopPrice = stopPrice;
    }

    public String getOpenClose() {
        return openClose;
    }

    public void setOpenClose(String openClose) {
        this.openClose = openClose;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    /**
     * Declared after its accessors. Java gives fields class-wide scope, so getPrincipal and
     * setPrincipal above compile and behave the same.
     */
    private String principal;

    public String getBcan() {
        return bcan;
    }

    public void setBcan(String bcan) {
        this.bcan = bcan;
    }

    /**
     * Like principal, declared below its accessors and null until setBcan is called.
     */
    private String bcan;
}
