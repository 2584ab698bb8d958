/*
 * Feeds a ViewPager with fragments described by AppViewPageInfo entries. The position selects an
 * entry; its class and args build the fragment, and its title labels the tab.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solmevik.asiaLink.frame.bean.AppViewPageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpage+fragment实现Tab头部滑动导航栏的适配器类
 */
public class AppViewPageAdapter extends FragmentPagerAdapter {
	// 封装了页面的放置的fragment和其title对象
	private List<AppViewPageInfo> mTabs = new ArrayList<AppViewPageInfo>();
	/**
	 * Used only to instantiate fragments in getItem.
	 */
	private final Context mContext;

	public AppViewPageAdapter(FragmentManager fm, Context context, List<AppViewPageInfo> tabs) {
		super(fm);
		mContext = context;
		// Null tabs leave the empty list, so getCount returns 0.
		if (tabs != null) {
			// Kept by reference; changing it needs notifyDataSetChanged on this adapter.
			mTabs = tabs;
		}
	}

	@Override
	public int getCount() {
		return mTabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		AppViewPageInfo info = mTabs.get(position);
		// FragmentPagerAdapter calls this only when no fragment exists yet for the position; each
		// call creates a new instance.
		return Fragment.instantiate(mContext, info.clss.getName(), info.args);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTabs.get(position).title;
	}
}
