/*
 * Realm entity for one item in a favorites list. It stores the product's identity and names, its
 * latest price data, and its category, owner and position. The three @Ignore fields, hadSelected,
 * decimalValue and closeDecimalValue, are not saved to the database; they live only on the Java
 * instance and start from their initializers. preClose is the column added by Migration's
 * version-7 step.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * 数据库中自选列表使用到的对象实体类
 */

public class FavBean extends RealmObject {
    /**-----------------------产品数据源-----------------------**/
    /**
     * 自选元素ID
     */
    @PrimaryKey
    private String id;
    /**
     * SymbolCode
     */
    private String symbolCode;
    /**
     * SymbolName
     */
    private String symbolName;
    /**
     * ShortName
     */
    private String shortName;
    /**
     * 市场产品名称Name
     */
    private String name;
    /**
     * 中文名
     */
    private String chsname;
    /**
     * 市场产品名称(繁)
     */
    private String chtname;
    /**
     * 合约名称
     */
    private String shortNameEx;
    /**
     * 最新价格LastPrice
     */
    private String lastPrice;
    /**
     * 涨跌百分比pctChange
     */
    private String pctChange;
    /**
     * 昨收
     */
    private String preClose;
    /**
     * 产品货币类型Currency
     */
    private String currency;
    /**
     * 交易所代码
     */
    private String exchangeCode;
    /**
     * 成员ID：用于隔离不同成员的自选
     */
    private String memberId;
    /**
     * 子类ID
     */
    private String typeId;
    /**
     * 排序的整数
     */
    private int orderBy;
    /**
     * 点差spread
     */
    private String spread;
    /**
     * 价格日期
     */
    private String priceDate;
    /**
     * 是否已选中
     */
    @Ignore
    private boolean hadSelected = false;
    /**
     * 价格小数位数
     */
    @Ignore
    private int decimalValue = 2;
    /**
     * 昨收的小数位数
     */
    @Ignore
    private int closeDecimalValue = 2;

    /**
     * id is the primary key, not symbolCode, so Realm enforces uniqueness only on id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getShortNameEx() {
        return shortNameEx;
    }

    public void setShortNameEx(String shortNameEx) {
        this.shortNameEx = shortNameEx;
    }

    /**
     * Prices are stored as text, so any arithmetic needs the caller to parse them first.
     */
    public String getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(String lastPrice) {
        this.lastPrice = lastPrice;
    }

    /**
     * Stored as text like lastPrice; no numeric format is enforced here.
     */
    public String getPctChange() {
        return pctChange;
    }

    public void setPctChange(String pctChange) {
        this.pctChange = pctChange;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getExchangeCode() {
        return exchangeCode;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * typeId ties the item to a category, likely the id of a FavTypeBean, though nothing here
     * checks that link.
     */
    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * An int that reads 0 for entries never given an order, so such entries sort together.
     */
    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public String getSpread() {
        return spread;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    /**
     * Not persisted, so the selection is lost when the entry is read back from Realm as a new
     * instance.
     */
    public boolean isHadSelected() {
        return hadSelected;
    }

    public void setHadSelected(boolean hadSelected) {
        this.hadSelected = hadSelected;
    }

    
    /**
     * Not persisted; it reads 2 on every fresh instance until a caller sets it.
     */
    public int getDecimalValue() {
        return decimalValue;
    }

    public void setDecimalValue(int decimalValue) {
        this.decimalValue = decimalValue;
    }

    /**
     * Held as a plain string with no date parsing or format check.
     */
    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }
    


    /**
     * Entries saved before the version-7 migration read null here until they are rewritten.
     */
    public String getPreClose() {
        return preClose;
    }

    public void setPreClose(String preClose) {
        this.preClose = preClose;
    }

    /**
     * Not persisted and defaults to 2, independent of decimalValue, so the two can be set
     * differently.
     */
    public int getCloseDecimalValue() {
        return closeDecimalValue;
    }

    public void setCloseDecimalValue(int closeDecimalValue) {
        this.closeDecimalValue = closeDecimalValue;
    }
}
