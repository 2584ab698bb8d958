/*
 * Declares get and set accessor pairs for a memberId string and three int settings: color,
 * timeFormat and langCode.
 */
package io.realm;

public interface SettingBeanRealmProxyInterface {
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public int realmGet$color();
    public void realmSet$color(int value);
    public int realmGet$timeFormat();
    public void realmSet$timeFormat(int value);
    public int realmGet$langCode();
    public void realmSet$langCode(int value);
}
