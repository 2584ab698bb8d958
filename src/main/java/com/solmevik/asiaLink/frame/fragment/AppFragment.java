/*
 * Base fragment with empty lifecycle hooks for subclasses to override. It has a load state counter
 * and a request handle that onDestroy cancels.
 */
package com.solmevik.asiaLink.frame.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.solmevik.asiaLink.common.api.AppHttpClient;
import com.solmevik.asiaLink.frame.interf.AppFragmentInterface;

/**
 * Fragment 基类
 */
public abstract class AppFragment extends Fragment implements AppFragmentInterface, View.OnClickListener {
	// 0 空闲, 1 刷新, 2 加载更多
	protected int mState = 0;
	/**
	 * Assigned by subclasses; onDestroy cancels it if it is not null.
	 */
	protected AppHttpClient client;

	protected int getLayoutId() {
		// Zero means no layout is given here; subclasses override it.
		return 0;
	}

	@Override
	public void initView(View view) {
	}

	@Override
	public void initData() {
	}

	public void refreshData() {
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 下单密码对话框的结果
	 */
	public void doOrderData(String password, boolean isConfirm) {
	}

	@Override
	public void onDestroy() {
		// Cancelled before super.onDestroy, so the request stops before the fragment is torn down.
		if (client != null) {
			client.cancel();
		}
		super.onDestroy();
	}
}
