/*
 * Base activity that applies the user's language before the layout is built. It tracks whether the
 * screen is in the foreground, and it owns two reusable progress dialogs plus two request handles.
 * onCreate sets the locale before super.onCreate. onResume and onPause toggle isFront. onDestroy
 * cancels whichever request handles are set and dismisses both dialogs. All showWaitDialog
 * overloads end in the two-argument version, which reuses one dialog. The init dialog is a
 * separate instance, so each can be shown and hidden on its own. Touch helpers decide whether a
 * tap fell outside an EditText and hide the keyboard.
 */
package com.solmevik.asiaLink.frame.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.common.api.AppHttpClient;
import com.solmevik.asiaLink.common.widget.CustomProgressDialog;
import com.solmevik.asiaLink.frame.interf.AppDialogControl;

import java.util.Locale;

/**
 * 二级页面基类：等待对话框、请求句柄、前台标志、语言
 */
public class AppActivity extends AppCompatActivity implements AppDialogControl {
	// 是否在前台，不在前台时不提示错误信息
	public boolean isFront;
	/**
	 * Set by subclasses; onDestroy cancels it if it is not null.
	 */
	protected AppHttpClient client;
	protected AppHttpClient initClient;
	private CustomProgressDialog waitDialog;
	private CustomProgressDialog initWaitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate, so a layout set afterwards, as UrlWebViewActivity does,
		// reads strings in this locale.
		switchLanguage(AppContext.getInstance().getLangCode());
		super.onCreate(savedInstanceState);
	}

	/**
	 * 按用户的语言代码(sc/tc/en)设置界面语言
	 */
	private void switchLanguage(String code) {
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		// Any code other than "sc" or "tc", null included, gives English.
		if ("sc".equals(code)) {
			config.locale = Locale.SIMPLIFIED_CHINESE;
		} else if ("tc".equals(code)) {
			config.locale = Locale.TRADITIONAL_CHINESE;
		} else {
			config.locale = Locale.ENGLISH;
		}
		// The configuration object from getConfiguration is changed in place and written back to
		// these resources.
		resources.updateConfiguration(config, resources.getDisplayMetrics());
	}

	@Override
	protected void onResume() {
		super.onResume();
		isFront = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		isFront = false;
	}

	@Override
	protected void onDestroy() {
		// Both handles are cancelled and both dialogs dismissed before super.onDestroy. Otherwise
		// a dialog still showing would outlive its window.
		if (client != null) {
			client.cancel();
		}
		if (initClient != null) {
			initClient.cancel();
		}
		hideWaitDialog();
		hideInitWaitDialog();
		super.onDestroy();
	}

	public void refreshData() {
	}

	/**
	 * 下单密码/PIN 对话框的结果
	 */
	public void doOrderData(String password, boolean isConfirm) {
	}

	@Override
	public CustomProgressDialog showWaitDialog() {
		// Default: empty message, not cancelable.
		return showWaitDialog("", false);
	}

	@Override
	public CustomProgressDialog showWaitDialog(String message) {
		return showWaitDialog(message, false);
	}

	@Override
	public CustomProgressDialog showWaitDialog(int resid) {
		return showWaitDialog(getString(resid), false);
	}

	@Override
	public CustomProgressDialog showWaitDialog(int resid, boolean cancelable) {
		return showWaitDialog(getString(resid), cancelable);
	}

	@Override
	public CustomProgressDialog showWaitDialog(String message, boolean cancelable) {
		// Returns null for a finishing activity, so callers must check the result before using it.
		if (isFinishing()) {
			return null;
		}
		// Created once with the first message, then reused; each call resets its message and
		// cancelable flag.
		if (waitDialog == null) {
			waitDialog = new CustomProgressDialog(this, message);
		}
		waitDialog.setMessage(message);
		waitDialog.setCancelable(cancelable);
		waitDialog.show();
		return waitDialog;
	}

	@Override
	public void hideWaitDialog() {
		// Calling it when no dialog is showing does nothing.
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
	}

	@Override
	public CustomProgressDialog showInitWaitDialog(String message) {
		if (isFinishing()) {
			return null;
		}
		// cancelable is never set on this dialog here, so it keeps whatever CustomProgressDialog
		// sets.
		if (initWaitDialog == null) {
			initWaitDialog = new CustomProgressDialog(this, message);
		}
		initWaitDialog.setMessage(message);
		initWaitDialog.show();
		return initWaitDialog;
	}

	@Override
	public void hideInitWaitDialog() {
		if (initWaitDialog != null && initWaitDialog.isShowing()) {
			initWaitDialog.dismiss();
		}
	}

	/**
	 * 点击位置在输入框之外时返回 true
	 */
	protected boolean isHideInput(View v, MotionEvent event) {
		// Example: an EditText at (100, 300), 200 wide and 50 high. A tap at (150, 320) is inside
		// and returns false; a tap at (50, 320) returns true. A tap exactly on an edge counts as
		// outside. A view that is not an EditText always gives false.
		if (v instanceof EditText) {
			int[] location = {0, 0};
			v.getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			return !(event.getX() > left && event.getX() < left + v.getWidth()
					&& event.getY() > top && event.getY() < top + v.getHeight());
		}
		return false;
	}

	protected void HideSoftInput(IBinder token) {
		if (token != null) {
			// With a null token nothing happens; HIDE_NOT_ALWAYS is passed as the hide flag.
			InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
