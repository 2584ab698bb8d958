/*
 * Like AppFragmentInterface, but with no root view passed in: both initView and initData take no
 * arguments.
 */
package com.solmevik.asiaLink.frame.interf;

public interface AppViewInterface {

	/**
	 * 描述：初始化视图.
	 */
	void initView();

	/**
	 * 描述：初始化数据.
	 */
	void initData();

}
