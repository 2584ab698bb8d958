/*
 * Declares get and set accessor pairs for three string fields: symbols, market and indexs.
 */
package io.realm;

public interface MarketItemBeanRealmProxyInterface {
    public String realmGet$symbols();
    public void realmSet$symbols(String value);
    public String realmGet$market();
    public void realmSet$market(String value);
    public String realmGet$indexs();
    public void realmSet$indexs(String value);
}
