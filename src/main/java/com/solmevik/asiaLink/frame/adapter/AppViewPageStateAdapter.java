/*
 * Pager adapter that turns each AppViewPageInfo in mTabs into a page. getItem builds a new
 * Fragment from the entry's class name and arguments, getPageTitle returns the entry's title, and
 * getCount follows the list size. Because getItemPosition always reports POSITION_NONE, calling
 * setmTabs makes the pager drop and rebuild every page.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solmevik.asiaLink.frame.bean.AppViewPageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * viewpage+fragment实现Tab头部滑动导航栏的适配器类
 * 通过FragmentStateAdapter进行页面的大量切换，该Adapter更加注重内存占用，
 * 当页面不可见时会销毁该Fragment，并保存一份状态到内存管理类中，再通过getItem(int)重新创建Fragment时，恢复之前保存的数据状态到页面上
 *
 */
@SuppressLint("Recycle")
public class AppViewPageStateAdapter extends FragmentStatePagerAdapter {
	// 封装了页面的放置的fragment和其title对象
	private List<AppViewPageInfo> mTabs = new ArrayList<AppViewPageInfo>();
	private final Context mContext;

	public AppViewPageStateAdapter(FragmentManager fm, Context context) {
		super(fm);
		mContext = context;
	}

	@Override
	public int getCount() {
		return mTabs.size();
	}

	@Override
	public Fragment getItem(int position) {
		AppViewPageInfo info = mTabs.get(position);
		// Each call creates a new instance by class name, handing info.args to the fragment as its
		// arguments.
		return Fragment.instantiate(mContext, info.clss.getName(), info.args);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTabs.get(position).title;
	}

	/**
	 * 父类会首先调用getItemPosition()方法检查每一个Fragment的位置是否发生了变化，变化了的调用Adapter的notifyDataSetChanged方法
	 * 由于FragmentStatePagerAdapter默认返回的是POSITION_UNCHANGED，所以notifyDataSetChanged不生效，需要重写返回值为POSITION_NONE
	 */
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE marks every existing page as removed, so notifyDataSetChanged recreates
		// them all through getItem.
		return POSITION_NONE;
	}

	public void setmTabs(List<AppViewPageInfo> mTabs) {
		// Stores the caller's list itself, then refreshes the pager.
		this.mTabs = mTabs;
		notifyDataSetChanged();
	}
}
