/*
 * Declares get and set accessor pairs for a currency record: the currency and currencyMode
 * strings, three boolean flags and a double ratio.
 */
package io.realm;

public interface CurrencyBeanRealmProxyInterface {
    public String realmGet$currency();
    public void realmSet$currency(String value);
    /**
     * The flags and the ratio are primitives, so unlike the two strings they cannot hold null.
     */
    public boolean realmGet$isBase();
    public void realmSet$isBase(boolean value);
    public boolean realmGet$isConvertible();
    public void realmSet$isConvertible(boolean value);
    public boolean realmGet$isTradable();
    public void realmSet$isTradable(boolean value);
    public double realmGet$ratio();
    public void realmSet$ratio(double value);
    public String realmGet$currencyMode();
    public void realmSet$currencyMode(String value);
}
