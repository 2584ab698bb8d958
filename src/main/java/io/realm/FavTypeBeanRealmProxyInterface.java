/*
 * Declares get and set accessor pairs for the id, memberId and name strings and an int orderBy.
 */
package io.realm;

public interface FavTypeBeanRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$memberId();
    public void realmSet$memberId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * orderBy is a primitive int, so it can never be null.
     */
    public int realmGet$orderBy();
    public void realmSet$orderBy(int value);
}
