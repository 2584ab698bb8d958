/*
 * Declares get and set accessor pairs for twelve string fields and one Date field. Each getter is
 * matched by a setter that takes the same type, so a value read from one field can be written back
 * unchanged.
 */
package io.realm;

import java.util.Date;

public interface HisRecordsBeanRealmProxyInterface {
    public String realmGet$symbolCode();
    public void realmSet$symbolCode(String value);
    public String realmGet$exchangeCode();
    public void realmSet$exchangeCode(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$currencyCode();
    public void realmSet$currencyCode(String value);
    public String realmGet$productType();
    public void realmSet$productType(String value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public String realmGet$shortNameEx();
    public void realmSet$shortNameEx(String value);
    public String realmGet$symbolName();
    public void realmSet$symbolName(String value);
    public String realmGet$chsname();
    public void realmSet$chsname(String value);
    public String realmGet$chtname();
    public void realmSet$chtname(String value);
    public String realmGet$riskLevel();
    public void realmSet$riskLevel(String value);
    /**
     * currency is a separate field from currencyCode, and nothing here keeps the two in step.
     */
    public String realmGet$currency();
    public void realmSet$currency(String value);
    /**
     * addTime is the only field not held as a String, which is why java.util.Date is imported.
     */
    public Date realmGet$addTime();
    public void realmSet$addTime(Date value);
}
