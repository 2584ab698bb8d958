/*
 * Callback that receives a single boolean on/off state when something is toggled.
 */
package com.solmevik.asiaLink.business.stock;

public interface StockToggleListener {
	void onToggled(boolean on);
}
