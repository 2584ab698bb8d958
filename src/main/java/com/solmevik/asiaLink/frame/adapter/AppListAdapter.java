/*
 * Base ListView adapter that pairs a raw item list with a state code deciding whether one extra
 * footer row follows the items. getCount turns the state into a row count, and getView draws that
 * last row as a freshly inflated footer whose text and spinner depend on the state. Every other
 * row goes to getRealView, which subclasses override to draw items. Callers load items with
 * setData, addData or addItem and report paging progress with setState; setState does not notify,
 * so a new row count appears only on the next notifyDataSetChanged.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 列表下拉刷新类的基类适配器
 */
@SuppressWarnings("rawtypes")
public class AppListAdapter extends BaseAdapter {

	/**
	 * State codes kept in state; only the codes accepted by checkState produce a footer row.
	 */
	public final static int STATE_EMPTY_ITEM = 0;
	public final static int STATE_LOAD_MORE = 1;
	public final static int STATE_NO_MORE = 2;
	public final static int STATE_NO_DATA = 3;
	public final static int STATE_LESS_ONE_PAGE = 4;
	public final static int STATE_NETWORK_ERROR = 5;
	public final static int STATE_OTHER = 6;

	/**
	 * Default state: the row count equals the item count, with no footer.
	 */
	protected int state = STATE_LESS_ONE_PAGE;
	private LayoutInflater mInflater;

	/**
	 * The footer built most recently by getView; it stays null until a footer row is drawn, so
	 * setFooterViewLoading and setFooterViewText need getView to have drawn one first.
	 */
	private LinearLayout mFooterView;
	/**
	 * setData stores the caller's list itself, so later changes made to that list show up here
	 * once the adapter is notified.
	 */
	protected List mDatas = new ArrayList<>();

	protected int mScreenWidth;

	protected int loadmoreText = R.string.loading;
	protected int loadFinishText = R.string.loading_no_more;
	protected int noDateText = R.string.error_view_no_data;
	protected int loadtipText = R.string.error_view_load_tip;

	/**
	 * 根据Context对象获得LayoutInflater对象
	 */
	protected LayoutInflater getLayoutInflater(Context context) {
		if (mInflater == null) {
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		return mInflater;
	}

	public void setScreenWidth(int w) {
		mScreenWidth = w;
	}

	public void setLoadmoreText(int loadmoreText) {
		}

	public void setLoadFinishText(int loadFinishText) {
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}

	/**
	 * Example with 10 items: EMPTY_ITEM, LOAD_MORE, NETWORK_ERROR and OTHER give 11 rows with the
	 * footer at position 10; NO_MORE and LESS_ONE_PAGE give 10; NO_DATA gives 1 whatever the list
	 * size.
	 */
	@Override
	public int getCount() {
		switch (getState()) {
		case STATE_EMPTY_ITEM:
			return getDataSizePlus1();
		case STATE_LOAD_MORE:
			return getDataSizePlus1();
		case STATE_NO_MORE:
			return getDataSize();
		case STATE_NO_DATA:
			return 1;
		case STATE_LESS_ONE_PAGE:
			return getDataSize();
		case STATE_NETWORK_ERROR:
			return getDataSizePlus1();
		case STATE_OTHER:
			return getDataSizePlus1();
		}
		// Unknown state codes fall back to the bare item count.
		return getDataSize();
	}

	/**
	 * When hasFooterView returns false, no footer row is ever counted.
	 */
	public int getDataSizePlus1() {
		if (hasFooterView()) {
			return getDataSize() + 1;
		} else {
			return getDataSize();
		}
	}

	public int getDataSize() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the items, such as the footer row, yield null instead of throwing.
		if (mDatas.size() > position) {
			return mDatas.get(position);
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void setData(List datas) {
		this.mDatas = datas;
		notifyDataSetChanged();
	}

	public List getData() {
		if (mDatas == null) {
			mDatas = new ArrayList();
		}
		return mDatas;
	}

	@SuppressWarnings("unchecked")
	public void addData(List datas) {
		// Null or empty input adds nothing but still notifies the list.
		if (mDatas != null && datas != null && !datas.isEmpty()) {
			mDatas.addAll(datas);
		}
		notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	public void addItem(Object data) {
		if (mDatas != null) {
			mDatas.add(data);
		}
		notifyDataSetChanged();
	}
	@SuppressWarnings("unchecked")
	public void addItem(int position,Object data) {
		if (mDatas != null) {
			mDatas.add(position,data);
		}
		notifyDataSetChanged();
	}

	public void removeItem(Object data) {
		mDatas.remove(data);
		notifyDataSetChanged();
	}

	public void clear() {
		mDatas.clear();
		notifyDataSetChanged();
	}

	public void setNoDataText(int noDataText) {
		noDateText = noDataText;
	}

	protected boolean hasFooterView() {
		return true;
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, final ViewGroup parent) {
		// A row is the footer only when it is the last counted row, footers are enabled and
		// checkState accepts the state. With NO_DATA and no items, the single row is position 0;
		// checkState rejects it, so getRealView gets position 0, where getItem returns null.
		if (position == getCount() - 1 && hasFooterView() && checkState()) {
			// A new footer is inflated on every call instead of reusing convertView, and
			// mFooterView then points at this latest one.
			mFooterView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(
					R.layout.app_list_cell_footer, null);
			if (!loadMoreHasBg()) {
				mFooterView.setBackgroundDrawable(null);
			}

			final ProgressBar pbar = (ProgressBar) mFooterView
					.findViewById(R.id.progressbar);
			final TextView textView = (TextView) mFooterView
					.findViewById(R.id.text);
			switch (getState()) {
			case STATE_EMPTY_ITEM:
				pbar.setVisibility(View.GONE);
				mFooterView.setVisibility(View.VISIBLE);
				textView.setText(noDateText);
				break;
			case STATE_LOAD_MORE:
				setFooterViewLoading();
				break;
			case STATE_NO_MORE:
				mFooterView.setVisibility(View.VISIBLE);
				pbar.setVisibility(View.GONE);
				textView.setVisibility(View.VISIBLE);
				textView.setText(loadFinishText);
				break;
			case STATE_NETWORK_ERROR:
				mFooterView.setVisibility(View.VISIBLE);
				pbar.setVisibility(View.GONE);
				textView.setVisibility(View.VISIBLE);
				// The error text is chosen by TDevice.hasInternet at the moment the footer is
				// drawn.
				if (TDevice.hasInternet()) {
					textView.setText(R.string.error_view_load_error_click_to_refresh);
				} else {
					textView.setText(R.string.error_view_network_error_click_to_refresh);
				}
				break;
			case STATE_OTHER:
				pbar.setVisibility(View.GONE);
				mFooterView.setVisibility(View.VISIBLE);
				textView.setText(loadtipText);
				break;
			default:
				pbar.setVisibility(View.GONE);
				mFooterView.setVisibility(View.GONE);
				textView.setVisibility(View.GONE);
				break;
			}
			return mFooterView;
		} else {
			// Negative positions are clamped to 0 before reaching getRealView.
			return getRealView(position < 0 ? 0 : position, convertView, parent);
		}
	}
	
	/**
	 * 检查状态是否需要显示footerview
	 */
	private boolean checkState(){
		return getState() == STATE_LOAD_MORE || getState() == STATE_OTHER || getState() == STATE_NETWORK_ERROR || state == STATE_EMPTY_ITEM;
	}
	
	public View getFooterView() {
		return mFooterView;
	}

	protected boolean loadMoreHasBg() {
		return true;
	}

	/**
	 * Shows the spinner and the text; an empty text falls back to loadmoreText.
	 */
	public void setFooterViewLoading(String text) {
		ProgressBar pbar = (ProgressBar) mFooterView
				.findViewById(R.id.progressbar);
		TextView textView = (TextView) mFooterView.findViewById(R.id.text);
		mFooterView.setVisibility(View.VISIBLE);
		pbar.setVisibility(View.VISIBLE);
		textView.setVisibility(View.VISIBLE);
		if(StringUtils.isEmpty(text)){
			textView.setText(loadmoreText);
		}else{
			textView.setText(text);
		}
		
	}

	public void setFooterViewLoading() {
		setFooterViewLoading("");
	}

	public void setFooterViewText(String text) {
		ProgressBar pbar = (ProgressBar) mFooterView
				.findViewById(R.id.progressbar);
		TextView textView = (TextView) mFooterView.findViewById(R.id.text);
		mFooterView.setVisibility(View.VISIBLE);
		pbar.setVisibility(View.GONE);
		textView.setVisibility(View.VISIBLE);
		textView.setText(text);
	}

	protected View getRealView(int position, View convertView,
			final ViewGroup parent) {
		return null;
	}

	protected void setText(TextView view, String text) {
		setText(view, text, false);
	}

	/**
	 * Null or empty text leaves the old text in place and, with isHide, hides the view; a
	 * non-empty text never makes a hidden view visible again.
	 */
	protected void setText(TextView view, String text, boolean isHide) {
		if (text != null && !TextUtils.isEmpty(text)) {
			view.setText(text);
		} else {
			if (isHide) {
				view.setVisibility(View.GONE);
			}
		}
	}
}
