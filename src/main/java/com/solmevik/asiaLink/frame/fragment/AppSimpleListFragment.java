/*
 * Base list screen that wires a swipe-to-refresh layout, a CustomListView and an AppEmptyLayout,
 * and runs one request at a time through requestData. initView either reattaches an existing
 * adapter or builds one with getListAdapter and starts the first load. Subclasses do the fetch in
 * sendRequestData and report back through executeOnLoadDataSuccess or executeOnLoadDataError, and
 * both of those end in executeOnLoadFinish. The mState field works as a busy flag: it is 1 while a
 * request runs and 0 once it has finished.
 */
package com.solmevik.asiaLink.frame.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.CustomListView;
import com.solmevik.asiaLink.frame.adapter.AppSimpleListAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public abstract class AppSimpleListFragment extends AppFragment implements
		SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {

	/** 描述：刷新控件 */
	protected SwipeRefreshLayout mSwipeRefreshLayout;

	protected CustomListView mListView;

	protected AppEmptyLayout mErrorLayout;

	protected AppSimpleListAdapter mAdapter;
	
	/**
	 * Error type read from mErrorLayout in onDestroyView. A value of -1 means nothing was saved;
	 * any other value is reapplied by initView so that a recreated view shows the same state.
	 */
	protected int mStoreEmptyState = -1;

	protected View view;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		view = inflater.inflate(getLayoutId(), container, false);
		return view;
	}
	
	@Override
	public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// initView runs before initOther, so initOther overrides can rely on the list, the adapter
		// and both layouts being bound.
		initView(view);
		initOther(view);
	}
	
	@Override
	public void initView(View view) {

		mSwipeRefreshLayout = (SwipeRefreshLayout) view
				.findViewById(R.id.swiperefreshlayout);
		mListView = (CustomListView) view.findViewById(R.id.listview);
		mErrorLayout = (AppEmptyLayout) view.findViewById(R.id.error_layout);

		mSwipeRefreshLayout.setOnRefreshListener(this);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
				R.color.swiperefresh_color2, R.color.swiperefresh_color3,
				R.color.swiperefresh_color4);

		// Tapping the error layout retries the load: it marks the screen busy, shows error type 2
		// and calls requestData.
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mState = 1;
				mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
				requestData();
			}
		});
		mListView.setOnItemClickListener(this);

		// A non-null adapter means initView already ran on this instance, so the adapter is
		// reattached without loading again. Only the first view creation calls getListAdapter and
		// may start a load.
		if (mAdapter != null) {
				mListView.setAdapter(mAdapter);
				mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
		} else {
			mAdapter = getListAdapter();
			mListView.setAdapter(mAdapter);
			// Subclasses return false here to skip the automatic first load; the layout then shows
			// error type 4 until a refresh is requested.
			if (requestDataIfViewCreated()) {
				mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
				mState = 0;
				requestData();
			} else {
				mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
			}
		}
		// 恢复销毁视图前保存的状态
		if (mStoreEmptyState != -1) {
			// This overrides the type chosen above. For example, a saved 3 from an empty list wins
			// over the 4 set on reattach.
			mErrorLayout.setErrorType(mStoreEmptyState);
		}
	}
	
	/**
	 * 描述：初始化其它信息.
	 *
	 * @param view the view
	 */
	protected void initOther(View view) {
		
	}

	@Override
	protected int getLayoutId() {
		return R.layout.app_simple_list_fragment;
	}
	
	protected abstract AppSimpleListAdapter getListAdapter();

	@Override
	public void onDestroyView() {
		// Saved here so that initView can restore the same error type when the view is recreated.
		mStoreEmptyState = mErrorLayout.getErrorState();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * run the request
	 */
	protected void requestData() {
		sendRequestData();
	}
	
	protected void sendRequestData() {
		
	}

	protected boolean requestDataIfViewCreated() {
		return true;
	}

	@Override
	public void onRefresh() {
		// Pulls that arrive while mState is 1 are dropped, so a refresh during a load never starts
		// a second request.
		if (mState == 1) {
			return;
		}
		// 设置顶部正在刷新
		mListView.setSelection(0);
		// The refresh spinner is shown before mState is set and the request is sent, so the layout
		// is already locked when the request starts.
		setSwipeRefreshLoadingState();
		mState = 1;
		requestData();
	}

	/** the handler the handle the result */
	protected void executeOnLoadDataSuccess(List list) {
		// A null result is treated as an empty list and ends with error type 3.
		if (list == null) {
			list = new ArrayList();
		}

		// Type 4 is set first and is replaced by 3 only when the list is empty. For example, 5
		// items leave type 4 and 0 items leave type 3.
		mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);

		mAdapter.setData(list);

		if (list.isEmpty()) {
			mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
		}
		executeOnLoadFinish();
	}

	/** the handler the handle the error */
	protected void executeOnLoadDataError(String error) {
		// Shows error type 1, then releases the busy flag through executeOnLoadFinish.
		mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
		executeOnLoadFinish();
	}

	/** the handler the hide some view */
	protected void executeOnLoadFinish() {
		setSwipeRefreshLoadedState();
		// Resetting mState to 0 is what lets the next onRefresh or error-layout retry go through.
		mState = 0;
	}

	/**
	 * 描述：设置刷新状态.
	 */
	protected void setSwipeRefreshLoadingState() {
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(true);
			// 防止多次重复刷新
			mSwipeRefreshLayout.setEnabled(false);
		}
	}

	/**
	 * 描述：设置刷新状态.
	 */
	protected void setSwipeRefreshLoadedState() {
		if (mSwipeRefreshLayout != null) {
			mSwipeRefreshLayout.setRefreshing(false);
			// Re-enabling the layout undoes the lock that setSwipeRefreshLoadingState applied
			// while the request ran.
			mSwipeRefreshLayout.setEnabled(true);
		}

	}

	@Override
	public void refreshData() {
		// Calls onRefresh, so it gets the same busy check, scroll to the top and spinner.
		onRefresh();
	}

}
