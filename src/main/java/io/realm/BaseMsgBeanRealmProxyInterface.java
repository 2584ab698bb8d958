/*
 * Declares get and set accessor pairs for the id and chargesMsg string fields.
 */
package io.realm;

public interface BaseMsgBeanRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$chargesMsg();
    public void realmSet$chargesMsg(String value);
}
