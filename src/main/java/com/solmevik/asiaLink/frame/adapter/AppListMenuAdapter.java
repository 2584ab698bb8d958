/*
 * Swipe-row counterpart of AppListAdapter, built on BaseSwipeAdapter. The same item list and state
 * code decide whether an extra footer row follows the items, but rows are created in generateView
 * and filled in fillValues, and both apply the same footer test. generateView inflates the menu
 * footer or defers to getRealView, fillValues passes only item rows to getFillValues, and
 * getSwipeLayoutResourceId asks getRealSwipeLayoutResourceId for the swipe layout. Unlike
 * AppListAdapter, STATE_OTHER adds no footer row, and the network-error texts are fixed strings.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表下拉刷新类的基类适配器
 */
@SuppressWarnings("rawtypes")
public class AppListMenuAdapter extends BaseSwipeAdapter{

	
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
	 * The latest footer built by generateView; it is null until one has been built, so the
	 * setFooterView methods need that first.
	 */
	private LinearLayout mFooterView;
	/**
	 * setData stores the caller's list itself rather than a copy.
	 */
	protected List mDatas = new ArrayList<>();

	protected int mScreenWidth;

	protected int loadmoreText = R.string.loading;
	protected int loadFinishText = R.string.loading_no_more;
	protected int noDateText = R.string.error_view_no_data;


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

	@Override
	public int getCount() {
		// Example with 5 items: EMPTY_ITEM, LOAD_MORE and NETWORK_ERROR give 6 rows; STATE_OTHER
		// is not listed, so it falls to the default and gives 5 with no footer; NO_DATA gives 1.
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
		}
		return getDataSize();
	}

	/**
	 * With hasFooterView false, no footer row is counted.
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
		// The footer row's position returns null rather than throwing.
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
		// Null or empty input adds nothing but still notifies.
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
		// position must lie between 0 and the current size, or List.add throws
		// IndexOutOfBoundsException.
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
	
	/**
	 * Subclasses name the swipe layout inside each row through getRealSwipeLayoutResourceId, whose
	 * default is 0.
	 */
	@Override
	public int getSwipeLayoutResourceId(int position) {
		return getRealSwipeLayoutResourceId(position);
	}

	@Override
	public View generateView(int position, ViewGroup parent) {
		// Footer test: the last counted row, footers enabled and a state accepted by checkState.
		// fillValues repeats this test in negated form, so the two must change together. With 5
		// items in LOAD_MORE, position 5 gets the footer.
		if (position == getCount() - 1 && hasFooterView() && checkState()) {
			// A new footer is inflated each time and replaces mFooterView.
			mFooterView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(
					R.layout.app_list_menu_footer, null);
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
				mFooterView.setVisibility(View.GONE);
				pbar.setVisibility(View.GONE);
				textView.setVisibility(View.GONE);
				textView.setText(loadFinishText);
				break;
			case STATE_NETWORK_ERROR:
				mFooterView.setVisibility(View.VISIBLE);
				pbar.setVisibility(View.GONE);
				textView.setVisibility(View.VISIBLE);
				// The message is picked by TDevice.hasInternet when the row is generated.
				if (TDevice.hasInternet()) {
					textView.setText("加载出错了");
				} else {
					textView.setText("没有可用的网络");
				}
				break;
			default:
				pbar.setVisibility(View.GONE);
				mFooterView.setVisibility(View.GONE);
				textView.setVisibility(View.GONE);
				break;
			}
			return mFooterView;
		} else {
			return getRealView(position < 0 ? 0 : position, parent);
		}
	}
	
	/**
	 * 检查状态是否需要显示footerview
	 */
	private boolean checkState(){
		// Unlike in AppListAdapter, STATE_OTHER is not accepted here.
		return getState() == STATE_LOAD_MORE || getState() == STATE_NETWORK_ERROR || state == STATE_EMPTY_ITEM;
	}
	
	@Override
	public void fillValues(int position, View convertView) {
		// Only rows that generateView did not draw as the footer reach getFillValues, so subclass
		// fill code never sees the footer view.
		if(position != getCount() - 1 || !hasFooterView() || !checkState()){
			getFillValues(position, convertView);
		}
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position == getCount() - 1 && hasFooterView() && checkState() ? 1 : 0;
	}

	public View getFooterView() {
		return mFooterView;
	}

	protected boolean loadMoreHasBg() {
		return true;
	}

	/**
	 * An empty text falls back to loadmoreText.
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

	protected View getRealView(int position,final ViewGroup parent) {
		return null;
	}
	
	protected int getRealSwipeLayoutResourceId(int position) {
		return 0;
	}
	
	/**
	 * Subclass hook that writes item data into an item row's view.
	 */
	protected void getFillValues(int position, View convertView) {
		
	}

	protected void setText(TextView view, String text) {
		setText(view, text, false);
	}

	/**
	 * Empty or null text leaves the view unchanged unless isHide hides it; a hidden view is never
	 * made visible again here.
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
