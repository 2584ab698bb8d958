/*
 * Stores one account's holdings summary as a Realm object: cash and available funds with their
 * initial values, market value, cumulative buys and sells, profit and loss, margins and total
 * assets. Every amount is kept as a String, so callers parse and format numbers themselves, and no
 * arithmetic happens here. Lombok generates the getters and setters, and Realm persists the fields
 * keyed by id.
 */
package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

public class HoldAccountBean extends RealmObject {

    /**
     * Primary key, so it must be unique among stored objects, and a plain Realm insert of a second
     * object with the same id fails.
     */
    @PrimaryKey
    @Getter
    @Setter
    private String id;

    /**
     * 账户
     */
    @Getter
    @Setter
    private String account;

    /**
     * 现金余额
     */
    @Getter
    @Setter
    private String cash;

    /**
     * 可用资金
     */
    @Getter
    @Setter
    private String tradeLimit;

    /**
     * 初始现金余额
     */
    @Getter
    @Setter
    private String initCash;

    /**
     *初始可用资金
     */
    @Getter
    @Setter
    private String initTradeLimit;

    /**
     * 市值
     */
    @Getter
    @Setter
    private String marketValue;

    /**
     * 币种
     */
    @Getter
    @Setter
    private String currency;

    /**
     * 累计买入证券的总金额
     */
    @Getter
    @Setter
    private String allBuy;

    /**
     * 累计卖出证券的总金额
     */
    @Getter
    @Setter
    private String allSell;

    /**
     * 资产净值
     */
    @Getter
    @Setter
    private String netValue;

    /**
     * 成本价总市值
     */
    @Getter
    @Setter
    private String acceptValue;

    /**
     * 已实现盈亏
     */
    @Getter
    @Setter
    private String realizedPL;

    /**
     * 已实现盈亏率
     */
    @Getter
    @Setter
    private String realizedPLRatio;

    /**
     * 未实现盈亏
     */
    @Getter
    @Setter
    private String unrealizedPL;

    /**
     * 总资产
     */
    @Getter
    @Setter
    private String totalAsset;

    /**
     * The only int field, so it defaults to 0 and sorts numerically, whereas the String amounts
     * would sort as text, putting "10" before "9".
     */
    @Getter
    @Setter
    private int orderBy;

    /**
     * 初始保证金
     */
    @Getter
    @Setter
    private String initialMargin;

    /**
     * 维持保证金
     */
    @Getter
    @Setter
    private String maintenanceMargin;

    /**
     * 外匯可用保证金
     */
    @Getter
    @Setter
    private String equity;

    /**
     * 追保线
     */
    @Getter
    @Setter
    private String marginCall;

    /**
     * 账户余额
     */
    @Getter
    @Setter
    private String bankBalance;

    /**
     * 账户资产
     */
    @Getter
    @Setter
    private String assets;

    /**
     * Realm needs a public no-argument constructor to build instances of RealmObject subclasses.
     */
    public HoldAccountBean() {
    }


}
