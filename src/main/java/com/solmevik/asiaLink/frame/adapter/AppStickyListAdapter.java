/*
 * Base adapter for a sticky-header list that adds a status footer row after the data and switches
 * it between loading, empty and network-error looks, depending on an integer state set from
 * outside. Subclasses supply rows and headers by overriding getRealView, getRealHeaderView and
 * getRealHeaderId. getView, getHeaderView and getHeaderId first test whether a position is the
 * footer slot and otherwise delegate. The footer is inflated again on each getView call for its
 * position and kept in mFooterView, which setFooterViewLoading and setFooterViewText then edit.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TDevice;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装了刷新时,加载更多中，加载结束的ui切换
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AppStickyListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    public static final int STATE_EMPTY_ITEM = 0;
	public static final int STATE_LOAD_MORE = 1;
	public static final int STATE_NO_MORE = 2;
	public static final int STATE_NO_DATA = 3;
	public static final int STATE_LESS_ONE_PAGE = 4;
	public static final int STATE_NETWORK_ERROR = 5;
    public static final int STATE_OTHER = 6;
	protected int state = STATE_LESS_ONE_PAGE;
	private LayoutInflater mInflater;
	protected int mScreenWidth;
	protected List mDatas = new ArrayList();

	protected int loadmoreText = R.string.loading;
	protected int loadFinishText = R.string.loading_no_more;

    protected int noDateText = R.string.error_view_no_data;
    private LinearLayout mFooterView;

    protected LayoutInflater getLayoutInflater(Context context) {
		if (mInflater == null) {
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		return mInflater;
	}

	public AppStickyListAdapter() {
	}

	public void setScreenWidth(int specialWidth) {
		mScreenWidth = specialWidth;
	}

	public void setState(int state0) {
		state = state0;
	}
	public int getState() {
		return state;
	}

	@Override
	public int getCount() {
		// Unlike the recycler adapter, NO_MORE counts only the data. Example with 8 items:
		// LOAD_MORE gives 9 and NO_MORE gives 8.
		switch (getState()) {
		case STATE_EMPTY_ITEM:
			return getDataSizePlus1();
		case STATE_LESS_ONE_PAGE:
			return getDataSize();
		case STATE_NO_DATA:
			// 显示无数据
			return 1;
		case STATE_NO_MORE:

			return getDataSize();
		case STATE_NETWORK_ERROR:
			// 显示网络加载错误
		case STATE_LOAD_MORE:
			return getDataSizePlus1();
		default:
			return getDataSize();
		}
	}

	public int getDataSizePlus1() {
        if (hasFooterView())
		    return getDataSize() + 1;

        return getDataSize();
	}

	public int getDataSize() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end of the data, such as the footer slot, returns null instead
		// of throwing.
		if (mDatas.size() > position) {
			return mDatas.get(position);
		}
		return null;
	}

	public void setData(List data) {
		mDatas = data;
		notifyDataSetChanged();
	}

	public List getData() {
		if (mDatas == null)
			mDatas = new ArrayList();
		return mDatas;
	}

	public void addData(List data) {
		if (mDatas != null && data != null && (!data.isEmpty()))
			mDatas.addAll(data);
		notifyDataSetChanged();
	}

	public void addItem(Object item) {
		if (mDatas != null)
			mDatas.add(item);
		notifyDataSetChanged();
	}

	// Uses List.add(index, item), so the index must lie between 0 and the current size.
	public void addItem(int index, Object item) {
		if (mDatas != null)
			mDatas.add(index, item);
		notifyDataSetChanged();
	}

	public void removeItem(Object item) {
		mDatas.remove(item);
		notifyDataSetChanged();
	}

	public void clear() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	public void setNoDataText(int noDataText2) {
		this.noDateText = noDataText2;
	}

	public void setLoadFinishText(int loadFinishText) {

	}

	public void setLoadmoreText(int data) {

	}

	@SuppressLint("InflateParams")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Example: 8 items in LOAD_MORE give a count of 9, so position 8 is the footer. In NO_MORE
		// the count is 8 and checkState is false, so position 7 goes to getRealView.
		if (position == getCount() - 1 && hasFooterView() && checkState()) {
            // A new footer is inflated on every call, convertView is ignored, and with a null
            // parent the root's layout params are not applied.
            mFooterView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_cell_footer, null);
            if (!loadMoreHasBg()) {
                mFooterView.setBackgroundDrawable(null);
            }

			ProgressBar progress = (ProgressBar) mFooterView.findViewById(R.id.progressbar);
			TextView msg = (TextView) mFooterView.findViewById(R.id.text);
			switch (getState()) {
			case STATE_EMPTY_ITEM:
				progress.setVisibility(View.GONE);
				mFooterView.setVisibility(View.VISIBLE);
				msg.setText(noDateText);
				break;
			case STATE_NO_MORE:
				mFooterView.setVisibility(View.VISIBLE);
				progress.setVisibility(View.GONE);
				msg.setVisibility(View.VISIBLE);
				msg.setText(loadFinishText);
				break;
			case STATE_LOAD_MORE:
				setFooterViewLoading();
				break;
			case STATE_NETWORK_ERROR:
				mFooterView.setVisibility(View.VISIBLE);
				progress.setVisibility(View.GONE);
				msg.setVisibility(View.VISIBLE);
				if (TDevice.hasInternet())
					msg.setText(R.string.error_view_load_error_click_to_refresh);
				else
					msg.setText(R.string.error_view_network_error_click_to_refresh);
				break;
			default:
				progress.setVisibility(View.GONE);
				mFooterView.setVisibility(View.GONE);
				msg.setVisibility(View.GONE);
				break;
			}
			return mFooterView;
		}
		// Negative positions are clamped to 0 before they are handed to the subclass.
		if (position < 0) {
			position = 0;
		}
		return getRealView(position, convertView, parent);
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		// The footer slot gets back whatever convertView it was given instead of a real header.
		if (position == getCount() - 1 && hasFooterView() && checkState()) {
			return convertView;
		}
		return getRealHeaderView(position, convertView, parent);
	}

	@Override
	public long getHeaderId(int position) {
		if (position == getCount() - 1 && hasFooterView() && checkState()) {
			// The footer reports header id 0, the same value the base getRealHeaderId gives every
			// row.
			return 0l;
		}
		return getRealHeaderId(position);
	}
	// NO_MORE is left out here, matching getCount, which adds no footer row in that state.
	private boolean checkState() {
		return (getState() == STATE_LOAD_MORE
				|| getState() == STATE_NETWORK_ERROR || state == STATE_EMPTY_ITEM);
	}

	protected boolean hasFooterView() {
		return true;
	}

	protected boolean loadMoreHasBg() {
		return true;
	}

	// Defaults for subclasses: header id 0, and null header and row views.
	protected long getRealHeaderId(int position) {
		return 0;
	}

	protected View getRealHeaderView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	protected View getRealView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getFooterView() {
		return mFooterView;
	}

	// Needs mFooterView already inflated by getView. An empty string falls back to the
	// loadmoreText resource.
	public void setFooterViewLoading(String text) {
		ProgressBar progress = (ProgressBar) mFooterView.findViewById(R.id.progressbar);
		TextView msg = (TextView) mFooterView.findViewById(R.id.text);
		mFooterView.setVisibility(View.VISIBLE);
		progress.setVisibility(View.VISIBLE);
		msg.setVisibility(View.VISIBLE);
		if (StringUtils.isEmpty(text)) {
			msg.setText(loadmoreText);
		} else {
			msg.setText(text);
		}
	}
	public void setFooterViewLoading() {
		setFooterViewLoading("");
	}
	public void setFooterViewText(String text) {
		ProgressBar progress = (ProgressBar) mFooterView.findViewById(R.id.progressbar);
		TextView msg = (TextView) mFooterView.findViewById(R.id.text);
		mFooterView.setVisibility(View.VISIBLE);
		progress.setVisibility(View.GONE);
		msg.setVisibility(View.VISIBLE);
		msg.setText(text);
	}
	protected void setText(TextView view, String text) {
		setText(view, text, false);
	}

	// Non-empty text is set. Otherwise the view is left as is, or hidden when goneWhenEmpty is
	// true.
	protected void setText(TextView view, String text, boolean goneWhenEmpty) {
		if (text != null && !TextUtils.isEmpty(text))
			view.setText(text);
		else
			if (goneWhenEmpty) {
				view.setVisibility(View.GONE);
			}
	}


}
