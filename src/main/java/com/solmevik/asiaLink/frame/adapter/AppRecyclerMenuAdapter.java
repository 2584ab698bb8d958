/*
 * Base swipe-enabled RecyclerView adapter that adds one status footer row after the data rows and
 * switches that footer between loading, no-more, empty and network-error looks, depending on an
 * integer state set from outside. Subclasses supply the real rows by overriding getRealViewHolder
 * and getRealBindViewHolder. From the state, getItemCount and getItemViewType decide whether a
 * footer slot exists; onCreateViewHolder inflates the footer and keeps it in mFooterView, and
 * onBindViewHolder fills it in. setData, addData, removeItem and clear change mDatas and then call
 * notifyDataSetChanged.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装了刷新时,加载更多中，加载结束的ui切换
 */
@SuppressWarnings({"unchecked", "rawtypes","unused"})
public class AppRecyclerMenuAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    // EMPTY_ITEM, LOAD_MORE, NO_MORE and NETWORK_ERROR add a footer row. NO_DATA gives a count of
    // exactly one ordinary row. LESS_ONE_PAGE and OTHER show only the data rows.
    public static final int STATE_EMPTY_ITEM = 0;
	public static final int STATE_LOAD_MORE = 1;
	public static final int STATE_NO_MORE = 2;
	public static final int STATE_NO_DATA = 3;
	public static final int STATE_LESS_ONE_PAGE = 4;
	public static final int STATE_NETWORK_ERROR = 5;
    public static final int STATE_OTHER = 6;
	// Starts as LESS_ONE_PAGE, so a new adapter shows no footer. setState only stores the value;
	// the list changes on the next notify.
	protected int state = STATE_LESS_ONE_PAGE;
	private LayoutInflater mInflater;
	protected int mScreenWidth;
	// Raw list shared with callers: setData stores the caller's list itself rather than a copy.
	protected List mDatas = new ArrayList();

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;


	// These are string resource ids, not text, and they are passed to TextView.setText(int).
	protected int loadmoreText = R.string.loading;
	protected int loadFinishText = R.string.loading_no_more;

    protected int noDateText = R.string.error_view_no_data;
    private LinearLayout mFooterView;

    // Created on the first call from that call's context and cached. Later calls reuse it whatever
    // context they pass.
    protected LayoutInflater getLayoutInflater(Context context) {
		if (mInflater == null) {
			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}
		return mInflater;
	}

	public AppRecyclerMenuAdapter() {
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
	public int getItemCount() {
		// Example with 10 items: LOAD_MORE, NO_MORE, NETWORK_ERROR or EMPTY_ITEM give 11 rows,
		// LESS_ONE_PAGE gives 10, and NO_DATA gives 1 whatever the data. If hasFooterView returns
		// false, getDataSizePlus1 gives 10.
		switch (getState()) {
		case STATE_EMPTY_ITEM:
			return getDataSizePlus1();
		case STATE_LESS_ONE_PAGE:
			return getDataSize();
		case STATE_NO_DATA:
			// 显示无数据
            return 1;
		// NETWORK_ERROR has no return of its own and falls through, so it counts like LOAD_MORE.
		case STATE_NETWORK_ERROR:
			// 显示网络加载错误
		case STATE_NO_MORE:
		case STATE_LOAD_MORE:
			return getDataSizePlus1();
		default:
			return getDataSize();
		}
	}





    /**
     * Return the view type of the item at position: the last position is the footer
     * when a footer is shown.
     *
     * @param position position to query
     * @return TYPE_FOOTER for the footer, TYPE_ITEM otherwise
     */
    @Override
    public int getItemViewType(int position) {
        // Example: 5 items in NO_MORE give a count of 6, so position 5 is the footer. In
        // LESS_ONE_PAGE the count is 5 and checkState is false, so position 4 stays an ordinary
        // item.
        if (position == getItemCount()-1 && hasFooterView() && checkState()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    /**
     * 返回null,就不会显示
     * @param parent
     * @return
     */
    protected RecyclerView.ViewHolder getRealViewHolder(ViewGroup parent, int viewType){
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Ordinary rows are built by the subclass; the base getRealViewHolder returns null.
        if (viewType == TYPE_ITEM)
            return getRealViewHolder(parent,viewType);

        if (viewType == TYPE_FOOTER && checkState()) {
            // Inflated against the parent but not attached to it. Only the most recent footer is
            // kept, and the footer helper methods below work on it.
            mFooterView = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_cell_footer, parent, false);
            if (!loadMoreHasBg()) {
                mFooterView.setBackgroundDrawable(null);
            }
            return new FooterViewHolder(mFooterView);
        }

        return null;
    }

    /**
     * 判断是否为加载更多
     * @return
     */
    private boolean checkState() {
        // These are the same four states for which getItemCount adds a row, so the footer slot and
        // the footer view type agree.
        return (getState() == STATE_LOAD_MORE || getState() == STATE_NO_MORE
                || getState() == STATE_NETWORK_ERROR || state == STATE_EMPTY_ITEM);
    }

    protected void getRealBindViewHolder(RecyclerView.ViewHolder holder, int position){

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // This repeats checkState, so only the four footer states reach the switch.
            if (getState() == STATE_LOAD_MORE || getState() == STATE_NO_MORE || state == STATE_EMPTY_ITEM
                    || getState() == STATE_NETWORK_ERROR) {

                switch (getState()) {
                    case STATE_EMPTY_ITEM:
                        footerViewHolder.progress.setVisibility(View.GONE);
                        mFooterView.setVisibility(View.VISIBLE);
                        footerViewHolder.text.setText(noDateText);
                        break;
                    case STATE_NO_MORE:
                        mFooterView.setVisibility(View.VISIBLE);
                        footerViewHolder.progress.setVisibility(View.GONE);
                        footerViewHolder.text.setVisibility(View.VISIBLE);
                        footerViewHolder.text.setText(loadFinishText);
                        break;
                    case STATE_LOAD_MORE:
                        // setFooterViewLoading edits mFooterView, the last inflated footer, rather
                        // than this holder's own fields.
                        setFooterViewLoading();
                        break;
                    case STATE_NETWORK_ERROR:
                        mFooterView.setVisibility(View.VISIBLE);
                        footerViewHolder.progress.setVisibility(View.GONE);
                        footerViewHolder.text.setVisibility(View.VISIBLE);
                        // Shows one of two fixed messages, chosen by whether TDevice.hasInternet
                        // reports a connection.
                        if (TDevice.hasInternet())
                            footerViewHolder.text.setText("加载出错了");
                        else
                            footerViewHolder.text.setText("没有可用的网络");
                        break;
                    default:
                        footerViewHolder.progress.setVisibility(View.GONE);
                        mFooterView.setVisibility(View.GONE);
                        footerViewHolder.text.setVisibility(View.GONE);
                        break;
                }
            }
        }else{
            // Every holder that is not the footer goes to the subclass, together with its adapter
            // position.
            getRealBindViewHolder(holder,position);
        }
    }

    // A subclass that returns false drops the footer entirely: getDataSizePlus1 then equals the
    // data size, and no position is typed as a footer.
    protected boolean hasFooterView(){
        return true;
    }

    // Returning false makes onCreateViewHolder remove the footer's background drawable.
    protected boolean loadMoreHasBg(){
        return true;
    }
    // progress and text are filled in by ButterKnife.bind in the constructor, using the ids on the
    // @Bind annotations.
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.progressbar)
        ProgressBar progress;
        @Bind(R.id.text)
        TextView text;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }





	@Override
	public long getItemId(int position) {
		// The id is just the position, so an item's id changes whenever items before it are added
		// or removed.
		return position;
	}

	public int getDataSizePlus1() {
        if (hasFooterView())
		    return getDataSize() + 1;
        return getDataSize();
	}

	public int getDataSize() {
		return mDatas.size();
	}

	// Replaces the list reference, so later changes the caller makes to that list show up after
	// the next notify.
	public void setData(List data) {
		mDatas = data;
		notifyDataSetChanged();
	}

	// A null list is replaced by a new empty one before it is returned.
	public List getData() {
		if (mDatas == null)
			mDatas = new ArrayList();
		return mDatas;
	}

	public void addData(List data) {
		// Null or empty input leaves the data unchanged, but the adapter still notifies.
		if (mDatas != null && data != null && (!data.isEmpty()))
			mDatas.addAll(data);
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

	// Resource id shown in the EMPTY_ITEM footer; it takes effect on the next bind.
	public void setNoDataText(int noDataText2) {
		this.noDateText = noDataText2;
	}

	public void setLoadFinishText(int loadFinishText) {

	}

	public void setLoadmoreText(int data) {

	}

	public View getFooterView() {
		return mFooterView;
	}



	// Needs a footer already inflated by onCreateViewHolder. It shows the spinner and the text,
	// and an empty string falls back to the loadmoreText resource.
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

	// Same precondition as setFooterViewLoading, but the spinner is hidden and the given text is
	// shown as is.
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

	// Non-empty text is set. Otherwise the view keeps its old text and is hidden only when
	// goneWhenEmpty is true. A view hidden this way is not made visible again by this method.
	protected void setText(TextView view, String text, boolean goneWhenEmpty) {
		if (text != null && !TextUtils.isEmpty(text))
			view.setText(text);
		else
			if (goneWhenEmpty) {
				view.setVisibility(View.GONE);
			}
	}


    /**
     * Returns the ID of the SwipeLayout for the given position.
     * Overriding this method is required, this is used to know which item will be swiped when you call one of the open methods.
     *
     * @param position The position you are looking for the SwipeLayout ID.
     * @return The Swipe Layout ID
     */
	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Every row uses the same swipe layout id, so each item layout must contain a view with id
		// swipe.
		return R.id.swipe;
	}
}
