/*
 * Empty type with no fields or methods, so it carries no data.
 */
package com.solmevik.asiaLink.business.favorites.bean;

public class FavOrderEventBean {
}
