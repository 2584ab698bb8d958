/*
 * Base paged screen like the tab-layout variant, but driven by an AppPagerSlidingTabStrip.
 * onCreateView only inflates the layout; onViewCreated finds the strip, the pager and the error
 * layout, builds the adapter from onSetupTab and binds the strip to the pager. The hooks run after
 * that wiring, in the order initMess, setScreenPageLimit, setNoScroll, so they can use mViewPager
 * and mTabsAdapter.
 */
package com.solmevik.asiaLink.frame.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.AppPagerSlidingTabStrip;
import com.solmevik.asiaLink.common.widget.ui.NoScrollViewPager;
import com.solmevik.asiaLink.frame.adapter.AppViewPageAdapter;
import com.solmevik.asiaLink.frame.bean.AppViewPageInfo;

import java.util.List;

public abstract class AppViewPagerFragment extends AppFragment{
	
	/** 描述：分页组件. */
	protected AppPagerSlidingTabStrip mTabStrip;
	/** 描述：内容分页容器. */
	protected NoScrollViewPager mViewPager;
	/** 分页适配器 **/
	protected AppViewPageAdapter mTabsAdapter;
	
	protected AppEmptyLayout mErrorLayout;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated with a null parent, so the layout parameters of the layout's root are not
		// resolved against any container.
		return inflater.inflate(getLayoutId(), null);
	}
	
	@Override
	public void onViewCreated(View root, @Nullable Bundle savedInstanceState) {
		// header
		mTabStrip = (AppPagerSlidingTabStrip) root.findViewById(R.id.pager_tabstrip);
		mViewPager = (NoScrollViewPager) root.findViewById(R.id.pager);
		mErrorLayout = (AppEmptyLayout) root
						.findViewById(R.id.error_layout);
		mTabsAdapter = new AppViewPageAdapter(getChildFragmentManager(),
				getActivity(), onSetupTab());
		mViewPager.setAdapter(mTabsAdapter);
		// The strip is bound only after the pager has its adapter, so it can read the pages from
		// it.
		mTabStrip.setViewPager(mViewPager);
		initMess(root);
		setScreenPageLimit();
		setNoScroll();
	}
	
	/**
	 * 描述：初始化消息.
	 *
	 * @param root the root
	 */
	protected void initMess(View root) {
		
	}
	
	/**
	 * 描述：刷新数据.
	 */
	public void onRefreshAdapter() {
		// Valid only after onViewCreated has run; before that, mTabsAdapter is null.
		mTabsAdapter.notifyDataSetChanged();
	}
	
	/**
	 * 描述：设置ScreenPage不回收资源的数量.
	 */
	protected void setScreenPageLimit() {
		
	}
	
	/**
	 * 描述：设置手势禁用.
	 */
	protected void setNoScroll() {
		
	}
	
	/**
	 * 描述：填充分页数据.
	 *
	 * @return 分页信息列表
	 */
	protected abstract List<AppViewPageInfo> onSetupTab();

	@Override
	protected int getLayoutId() {
		return R.layout.app_viewpage_activity;
	}
}
