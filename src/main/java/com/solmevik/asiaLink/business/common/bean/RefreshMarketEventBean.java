/*
 * Empty class with no fields, so only its type carries any information.
 */
package com.solmevik.asiaLink.business.common.bean;

public class RefreshMarketEventBean {
}
