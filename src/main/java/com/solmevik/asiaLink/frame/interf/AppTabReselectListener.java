/*
 * A single no-argument callback, onTabReselect, that implementers use to react when their tab is
 * chosen again.
 */
package com.solmevik.asiaLink.frame.interf;

/**
 * tab 再次选中接口
 */
public interface AppTabReselectListener {

	void onTabReselect();
}
