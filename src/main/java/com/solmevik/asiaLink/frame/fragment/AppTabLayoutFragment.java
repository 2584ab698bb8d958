/*
 * Base tab screen that inflates a layout holding a TabLayout, a NoScrollViewPager and an error
 * layout, then fills the pager with the pages returned by onSetupTab and links the tab bar to it.
 * All of this happens in onCreateView, with the hooks in a fixed order: initMess runs once the
 * views are found, setScreenPageLimit and setNoScroll run after the adapter is attached, and
 * refreshData runs last.
 */
package com.solmevik.asiaLink.frame.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ui.NoScrollViewPager;
import com.solmevik.asiaLink.frame.adapter.AppViewPageAdapter;
import com.solmevik.asiaLink.frame.bean.AppViewPageInfo;

import java.util.List;

public abstract class AppTabLayoutFragment extends AppFragment{

	protected AppEmptyLayout mErrorLayout;
	/** 分页适配器 **/
	protected AppViewPageAdapter mTabsAdapter;
	/** 描述：分页组件. */
	protected TabLayout mTabLayout;
	/** 描述：内容分页容器. */
	protected NoScrollViewPager mViewPager;
	
	protected View view;
	
	@Override
	protected int getLayoutId() {
		return R.layout.app_tab_layout_fragment;
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		view = inflater.inflate(getLayoutId(), container, false);
		
		mTabLayout = (TabLayout) view
				.findViewById(R.id.tabs);
		mViewPager = (NoScrollViewPager) view
				.findViewById(R.id.pager);
		mErrorLayout = (AppEmptyLayout) view
				.findViewById(R.id.error_layout);
		initMess(view);
		
		// 分页
		mTabsAdapter = new AppViewPageAdapter(getChildFragmentManager(),
				getActivity(), onSetupTab());
		mViewPager.setAdapter(mTabsAdapter);
		// This must follow setAdapter so that the tabs are built from the pages the adapter now
		// holds.
		mTabLayout.setupWithViewPager(mViewPager);
		setScreenPageLimit();
		setNoScroll();
		
		// refreshData runs before the view is returned, so an override here cannot rely on
		// onViewCreated having run.
		refreshData();
		
		return view;
	}
	
	/**
	 * 描述：初始化消息.
	 *
	 * @param view the view
	 */
	protected void initMess(View view) {
		
	}
	
	/**
	 * 描述：设置手势禁用.
	 */
	protected void setNoScroll() {
		
	}
	
	/**
	 * 描述：设置ScreenPage不回收资源的数量.
	 */
	protected void setScreenPageLimit() {
		
	}

	protected abstract List<AppViewPageInfo> onSetupTab();
}
