/*
 * Setup contract for fragments: initView takes the inflated root view, and initData takes no
 * arguments.
 */
package com.solmevik.asiaLink.frame.interf;

import android.view.View;

public interface AppFragmentInterface {

	/**
	 * 描述：初始化视图.
	 *
	 * @param view the view
	 */
	void initView(View view);

	/**
	 * 描述：初始化数据.
	 */
	void initData();

}
