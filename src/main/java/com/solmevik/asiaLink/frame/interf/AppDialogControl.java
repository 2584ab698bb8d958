/*
 * Shows and hides a progress dialog, either the normal one or an initial one, with optional text,
 * string resource and cancelability. The show methods return the CustomProgressDialog they
 * display.
 */
package com.solmevik.asiaLink.frame.interf;

import com.solmevik.asiaLink.common.widget.CustomProgressDialog;

/**
 * 进度条控制接口
 */
public interface AppDialogControl {
	void hideWaitDialog();

	CustomProgressDialog showWaitDialog();

	CustomProgressDialog showWaitDialog(String message);

	CustomProgressDialog showWaitDialog(int resid);

	CustomProgressDialog showWaitDialog(int resid, boolean cancelable);

	void hideInitWaitDialog();

	CustomProgressDialog showInitWaitDialog(String message);

	CustomProgressDialog showWaitDialog(String message, boolean cancelable);
}
