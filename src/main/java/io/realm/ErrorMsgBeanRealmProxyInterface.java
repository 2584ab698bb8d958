/*
 * Declares get and set accessor pairs for five string fields: id, errorCode, and the eng, cht and
 * chs fields.
 */
package io.realm;

public interface ErrorMsgBeanRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$errorCode();
    public void realmSet$errorCode(String value);
    public String realmGet$eng();
    public void realmSet$eng(String value);
    public String realmGet$cht();
    public void realmSet$cht(String value);
    public String realmGet$chs();
    public void realmSet$chs(String value);
}
