/*
 * Base BaseAdapter that keeps the list data and answers count, item and id queries from it. Row
 * views come from the subclass through getRealView. setData and clear notify the list view after
 * each change.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单列表适配器基类，子类实现 getRealView
 */
public abstract class AppSimpleListAdapter extends BaseAdapter {
	/**
	 * Raw List; item types are left to subclasses to cast.
	 */
	protected List mDatas = new ArrayList();
	private LayoutInflater mInflater;

	protected LayoutInflater getLayoutInflater(Context context) {
		if (mInflater == null) {
			// Cached from the first context passed in; later calls ignore their argument.
			mInflater = LayoutInflater.from(context);
		}
		return mInflater;
	}

	public void setData(List data) {
		// The caller's list is kept by reference, not copied, so outside edits show up only after
		// the next notify. Null becomes an empty list, so getCount never fails.
		mDatas = data == null ? new ArrayList() : data;
		notifyDataSetChanged();
	}

	public List getData() {
		return mDatas;
	}

	public void clear() {
		// Empties the list in place, which may be the list the caller passed to setData.
		mDatas.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id equals the position, so ids do not stay with items when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getRealView(position, convertView, parent);
	}

	protected abstract View getRealView(int position, View convertView, ViewGroup parent);
}
