package com.solmevik.asiaLink.business.db.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

public class HisRecordsBean extends RealmObject {
    /**
     * 产品唯一标识码 比如 ： JPM

     */
    @PrimaryKey
    @Getter
    @Setter
    private String symbolCode;

    /**
     * 产品全名 比如 ： JPMC INC
     */
    @Getter
    @Setter
    private String symbolName;

    /**
     * 产品简称  比如 ： JPM

     */
    @Getter
    @Setter
    private String shortName;

    /**
     * 产品名称  比如 ： STAPLES INC

     */
    @Getter
    @Setter
    private String name;

    /**
     * 产品简体名称 比如 ： 联邦快递

     */
    @Getter
    @Setter
    private String chsname;

    /**
     * 产品繁体名称  比如 ： 联邦快递

     */
    @Getter
    @Setter
    private String chtname;

    /**
     * 产品全名+交易所  比如 ： JPM US

     */
    @Getter
    @Setter
    private String shortNameEx;

    /**
     * 货币之三字码  比如 ： USD
     */
    @Getter
    @Setter
    private String currency;

    /**
     * 货币之数字码  比如 ： 840

     */
    @Getter
    @Setter
    private String currencyCode;

    /**
     * 风险等级

     */
    @Getter
    @Setter
    private String riskLevel;

    /**
     * 交易所代码  比如 ： US(美国) and HK(香港)

     */
    @Getter
    @Setter
    private String exchangeCode;

    /**
     * 产品种类

     */
    @Getter
    @Setter
    private String productType;

    /**
     * 添加时间
     */
    @Getter
    @Setter
    private Date addTime;


    public HisRecordsBean() {
    }


}
