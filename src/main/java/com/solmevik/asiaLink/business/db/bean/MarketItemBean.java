/*
 * Stores, per market, a string of index codes and a string of product codes in Realm, keyed by
 * market. It also holds two ProductBean lists that are not persisted and that nothing here fills
 * from those code strings.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MarketItemBean extends RealmObject implements Serializable {

    /**
     * market is the primary key, so each market has at most one stored row.
     */
    @PrimaryKey
    private String market; //市场
    private String indexs;  //指数代码串
    private String symbols; //产品代码串

    @Ignore
    private List<ProductBean> indexList;  //指数list
    @Ignore
    private List<ProductBean> symbolList; //产品list

    /**
     * Both lists start empty so their getters return a list, not null, unless a setter later
     * passes null.
     */
    public MarketItemBean() {
        indexList = new ArrayList<>();
        symbolList = new ArrayList<>();
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getIndexs() {
        return indexs;
    }

    public void setIndexs(String indexs) {
        this.indexs = indexs;
    }

    public String getSymbols() {
        return symbols;
    }

    public void setSymbols(String symbols) {
        this.symbols = symbols;
    }

    public List<ProductBean> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<ProductBean> indexList) {
        this.indexList = indexList;
    }

    public List<ProductBean> getSymbolList() {
        return symbolList;
    }

    public void setSymbolList(List<ProductBean> symbolList) {
        this.symbolList = symbolList;
    }
}
