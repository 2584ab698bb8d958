/*
 * Realm row for one product's quote and reference data, keyed by symbolCode, that also carries
 * order-entry state for the order screen in @Ignore fields. Realm stores only the unannotated
 * fields; the @Ignore ones are never written, so values set on them do not survive a save and
 * reload. Java serialization does not look at @Ignore, so an unmanaged instance passed as
 * Serializable keeps both groups. Every price, size and amount is text with no parsing here, and
 * setters on a managed instance write to the database and require a write transaction.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * 产品（行情）信息，主键 symbolCode
 */
public class ProductBean extends RealmObject implements Serializable {

    /**
     * Unique per product: a plain insert of a duplicate key is rejected by Realm, and a managed
     * object's key cannot be changed.
     */
    @PrimaryKey
    private String symbolCode;
    private String chsname;
    private String cies;
    private String chtname;
    private String name;
    private String shortName;
    private String shortNameEx;
    /**
     * exchangeCode and exchangeType are separate columns; neither is derived from the other.
     */
    private String exchangeCode;
    private String exchangeType;
    //产品类型（文字，如 stock），数字类型见 omsProductType
    private String productType;
    //币种名称，代码见 currencyCode
    private String currency;
    private String currencyCode;
    private String symbolName;
    //价差表编号
    private String spread;
    /**
     * high, low and the prices below are text, so comparing "9.5" with "10" as strings puts "10"
     * first; ordering needs parsing.
     */
    private String high;
    private String low;
    private String bidSize;
    private String askSize;
    /**
     * lastPrice, changePrice, pctChange and preClosePrice are stored independently; nothing here
     * recomputes changePrice or pctChange when lastPrice changes.
     */
    private String lastPrice;
    private String changePrice;
    private String pctChange;
    private String preClosePrice;
    /**
     * volume and turnover are text too, so no numeric type limits how many digits they hold.
     */
    private String volume;
    private String turnover;
    /**
     * ask and bid each have a decimal-count field further down, askDecimalValue and
     * bidDecimalValue, but neither count is stored.
     */
    private String ask;
    private String bid;
    //是否可交易 Y/N
    private String tradable;
    //行情时间 yyyy-MM-dd HH:mm:ss
    private String priceDate;
    /**
     * Text with no declared format, unlike priceDate.
     */
    private String maturity;
    private String quoteBalance;
    /**
     * quoteBalance and quoteUsage are independent text fields; no total is checked here.
     */
    private String quoteUsage;
    /**
     * minPurchaseAmount, incrementAmount and minHoldingAmount are text; nothing here checks
     * investAmount against them.
     */
    private String minPurchaseAmount;
    private String open;
    private String incrementAmount;
    private String subMarket;
    private String omsProductType;
    /**
     * Stored as received; the URL is not validated here.
     */
    private String chartUrl;
    private String minHoldingAmount;
    /**
     * Text; no rounding of investAmount to a multiple of it happens here.
     */
    private String lotSize;
    /**
     * limitUp and limitDown are text; nothing here checks investPrice against them.
     */
    private String limitUp;
    private String limitDown;
    /**
     * Stored as text; this class defines no level scale.
     */
    private String riskLevel;
    private String contractSize;
    //1/6/C 认购，2/7/P 认沽
    private String callPut;
    private String series;
    //1 交易中，10/12 停牌
    private String status;
    private String strikePrice;

    //以下为下单页使用的字段，不保存
    //下单价格
    @Ignore
    private String investPrice;
    //止损触发价
    @Ignore
    private String investStopPrice;
    //下单数量
    @Ignore
    private String investAmount;
    //订单类型（显示文字），代码见 priceTypeCode
    @Ignore
    private String priceType;
    /**
     * Set alongside priceType; nothing here keeps the two in step, so updating the label leaves
     * the code unchanged.
     */
    @Ignore
    private String priceTypeCode;
    //有效期（显示文字），代码见 validTypeCode
    @Ignore
    private String validType;
    /**
     * Pairs with validType the same way, with no link enforced between them.
     */
    @Ignore
    private String validTypeCode;
    //gtd 到期日 yyyy/MM/dd
    @Ignore
    private String gtdDate;
    //0 买入，1 卖出
    @Ignore
    private String orderSide;
    /**
     * Not stored here, although OrderBookBean persists a field of the same name.
     */
    @Ignore
    private String openClose;
    @Ignore
    private String principal;
    //T+1 交易 "true"/"false"
    @Ignore
    private String option;
    /**
     * Not stored; kept only on the in-memory object.
     */
    @Ignore
    private String bcan;
    //可卖数量
    @Ignore
    private String availableUnit;
    //最大可买数量
    @Ignore
    private long maxSize;
    //是否已加入自选
    @Ignore
    private boolean fav;
    //小数位数，-1 表示按原值显示
    @Ignore
    private int lastDecimalValue = -1;
    /**
     * Same -1 default as lastDecimalValue; each price has its own count, so open, high, low,
     * close, bid and ask can show different precision.
     */
    @Ignore
    private int openDecimalValue = -1;
    @Ignore
    private int highDecimalValue = -1;
    @Ignore
    private int lowDecimalValue = -1;
    @Ignore
    private int closeDecimalValue = -1;
    @Ignore
    private int bidDecimalValue = -1;
    /**
     * Like the other decimal counts, any int can be set; only -1 has a meaning given in this
     * class.
     */
    @Ignore
    private int askDecimalValue = -1;

    public String getSymbolCode() {
        return symbolCode;
    }

    public void setSymbolCode(String symbolCode) {
        this.symbolCode = symbolCode;
    }

    public String getChsname() {
        return chsname;
    }

    public void setChsname(String chsname) {
        this.chsname = chsname;
    }

    public String getCies() {
        return cies;
    }

    public void setCies(String cies) {
        this.cies = cies;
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

    public String getSymbolName() {
        return symbolName;
    }

    public void setSymbolName(String symbolName) {
        this.symbolName = symbolName;
    }

    public String getSpread() {
        return spread;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getBidSize() {
        return bidSize;
    }

    public void setBidSize(String bidSize) {
        this.bidSize = bidSize;
    }

    public String getAskSize() {
        return askSize;
    }

    public void setAskSize(String askSize) {
        this.askSize = askSize;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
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

    public String getPreClosePrice() {
        return preClosePrice;
    }

    public void setPreClosePrice(String preClosePrice) {
        this.preClosePrice = preClosePrice;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }

    public String getAsk() {
        return ask;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    /**
     * Returns the raw "Y"/"N" text, or null if never set; it is not converted to a boolean.
     */
    public String getTradable() {
        return tradable;
    }

    public void setTradable(String tradable) {
        this.tradable = tradable;
    }

    /**
     * Text in the pattern given at the field; gtdDate uses slashes and no time, so the two cannot
     * be compared as strings.
     */
    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public String getMaturity() {
        return maturity;
    }

    public void setMaturity(String maturity) {
        this.maturity = maturity;
    }

    public String getQuoteBalance() {
        return quoteBalance;
    }

    public void setQuoteBalance(String quoteBalance) {
        this.quoteBalance = quoteBalance;
    }

    public String getQuoteUsage() {
        return quoteUsage;
    }

    public void setQuoteUsage(String quoteUsage) {
        this.quoteUsage = quoteUsage;
    }

    public String getMinPurchaseAmount() {
        return minPurchaseAmount;
    }

    public void setMinPurchaseAmount(String minPurchaseAmount) {
        this.minPurchaseAmount = minPurchaseAmount;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getIncrementAmount() {
        return incrementAmount;
    }

    public void setIncrementAmount(String incrementAmount) {
        this.incrementAmount = incrementAmount;
    }

    public String getSubMarket() {
        return subMarket;
    }

    public void setSubMarket(String subMarket) {
        this.subMarket = subMarket;
    }

    public String getOmsProductType() {
        return omsProductType;
    }

    public void setOmsProductType(String omsProductType) {
        this.omsProductType = omsProductType;
    }

    public String getChartUrl() {
        return chartUrl;
    }

    public void setChartUrl(String chartUrl) {
        this.chartUrl = chartUrl;
    }

    public String getMinHoldingAmount() {
        return minHoldingAmount;
    }

    public void setMinHoldingAmount(String minHoldingAmount) {
        this.minHoldingAmount = minHoldingAmount;
    }

    public String getLotSize() {
        return lotSize;
    }

    public void setLotSize(String lotSize) {
        this.lotSize = lotSize;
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

    public String getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(String riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getContractSize() {
        return contractSize;
    }

    public void setContractSize(String contractSize) {
        this.contractSize = contractSize;
    }

    /**
     * Several codes mean the same side, so a test for calls has to accept "1", "6" and "C", and a
     * test for puts "2", "7" and "P".
     */
    public String getCallPut() {
        return callPut;
    }

    public void setCallPut(String callPut) {
        this.callPut = callPut;
    }

    public String getSeries() {
        return series;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    /**
     * Raw text; "10" and "12" both mean the same state per the field comment, so a check against
     * one code alone misses the other.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStrikePrice() {
        return strikePrice;
    }

    public void setStrikePrice(String strikePrice) {
        this.strikePrice = strikePrice;
    }

    public String getInvestPrice() {
        return investPrice;
    }

    public void setInvestPrice(String investPrice) {
        this.investPrice = investPrice;
    }

    public String getInvestStopPrice() {
        return investStopPrice;
    }

    public void setInvestStopPrice(String investStopPrice) {
        this.investStopPrice = investStopPrice;
    }

    /**
     * Typed order amount as text, null until the form sets it.
     */
    public String getInvestAmount() {
        return investAmount;
    }

    public void setInvestAmount(String investAmount) {
        this.investAmount = investAmount;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getPriceTypeCode() {
        return priceTypeCode;
    }

    public void setPriceTypeCode(String priceTypeCode) {
        this.priceTypeCode = priceTypeCode;
    }

    public String getValidType() {
        return validType;
    }

    public void setValidType(String validType) {
        this.validType = validType;
    }

    public String getValidTypeCode() {
        return validTypeCode;
    }

    public void setValidTypeCode(String validTypeCode) {
        this.validTypeCode = validTypeCode;
    }

    /**
     * Returns the slash-separated date or null; nothing here checks that it is a valid date.
     */
    public String getGtdDate() {
        return gtdDate;
    }

    public void setGtdDate(String gtdDate) {
        this.gtdDate = gtdDate;
    }

    public String getOrderSide() {
        return orderSide;
    }

    public void setOrderSide(String orderSide) {
        this.orderSide = orderSide;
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

    /**
     * Returns text, not a boolean; Boolean.parseBoolean turns null and anything other than "true"
     * in any letter case into false.
     */
    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getBcan() {
        return bcan;
    }

    public void setBcan(String bcan) {
        this.bcan = bcan;
    }

    /**
     * Text, while maxSize is a long, so comparing the two limits needs this one parsed first.
     */
    public String getAvailableUnit() {
        return availableUnit;
    }

    public void setAvailableUnit(String availableUnit) {
        this.availableUnit = availableUnit;
    }

    /**
     * 0 until set, because a long field defaults to zero.
     */
    public long getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * false until set on this object.
     */
    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }

    /**
     * -1 until set, from the field initializer.
     */
    public int getLastDecimalValue() {
        return lastDecimalValue;
    }

    public void setLastDecimalValue(int lastDecimalValue) {
        this.lastDecimalValue = lastDecimalValue;
    }

    public int getOpenDecimalValue() {
        return openDecimalValue;
    }

    public void setOpenDecimalValue(int openDecimalValue) {
        this.openDecimalValue = openDecimalValue;
    }

    public int getHighDecimalValue() {
        return highDecimalValue;
    }

    public void setHighDecimalValue(int highDecimalValue) {
        this.highDecimalValue = highDecimalValue;
    }

    public int getLowDecimalValue() {
        return lowDecimalValue;
    }

    public void setLowDecimalValue(int lowDecimalValue) {
        this.lowDecimalValue = lowDecimalValue;
    }

    public int getCloseDecimalValue() {
        return closeDecimalValue;
    }

    public void setCloseDecimalValue(int closeDecimalValue) {
        this.closeDecimalValue = closeDecimalValue;
    }

    public int getBidDecimalValue() {
        return bidDecimalValue;
    }

    public void setBidDecimalValue(int bidDecimalValue) {
        this.bidDecimalValue = bidDecimalValue;
    }

    public int getAskDecimalValue() {
        return askDecimalValue;
    }

    public void setAskDecimalValue(int askDecimalValue) {
        this.askDecimalValue = askDecimalValue;
    }
}
