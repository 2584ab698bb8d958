/*
 * Declares get and set accessor pairs for the spread and spreadKey strings.
 */
package io.realm;

public interface SpreadBeanRealmProxyInterface {
    public String realmGet$spread();
    public void realmSet$spread(String value);
    public String realmGet$spreadKey();
    public void realmSet$spreadKey(String value);
}
