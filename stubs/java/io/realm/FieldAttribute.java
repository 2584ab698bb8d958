/*
 * A small stand-in for the Realm database, written from this app's calls.
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
