/*
 * Drives a paged, pull-to-refresh ListView screen over an AppListMenuAdapter. onCreate inflates
 * the layout, and initView wires the swipe layout, the error layout and the scroll and click
 * listeners, and may start the first load. Pull-to-refresh, a tap on the error layout and
 * scrolling to the footer each set mCurrentPage and mState before calling requestData. Results
 * come back through executeOnLoadDataSuccess or executeOnLoadDataError, which set the adapter's
 * footer state and the error layout. Both then call executeOnLoadFinish, which puts mState back to
 * STATE_NONE, the only state in which a load-more can start.
 */
package com.solmevik.asiaLink.frame.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.frame.adapter.AppListMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AppListMenuActivity extends AppActivity implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener {

    /**
     * Values for mState; of these, only NONE, REFRESH and LOADMORE are ever assigned in this
     * class.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;
    public static final int STATE_NOMORE = 3;
    public static final int STATE_PRESSNONE = 4;

    /**
     * -1 means no stored type; any other value overrides the error layout type at the very end of
     * initView.
     */
    protected int mStoreEmptyState = -1;

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected ListView mListView;
    protected AppListMenuAdapter mAdapter;
    protected AppEmptyLayout mErrorLayout;
    protected Toolbar toolbar;
    /**
     * Zero-based page index; 0 marks a fresh load that clears the adapter, and a failed later page
     * steps it back by one.
     */
    protected int mCurrentPage = 0;
    public int mState = STATE_NONE;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // initView must run after setContentView, because it looks up views in the layout from
        // getLayoutId; initOther runs after both.
        setContentView(getLayoutId());
        initView();
        initOther();
    }

    protected int getLayoutId() {
        return R.layout.app_list_activity;
    }

    protected abstract void initOther();

    // adapter state 1: more can be loaded, 5: network error
    private boolean checkState() {
        return mAdapter.getState() == 1
                || mAdapter.getState() == 5;
    }

    public void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mListView = (ListView) findViewById(R.id.listview);
        mErrorLayout = (AppEmptyLayout) findViewById(R.id.error_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        // Tapping the error layout restarts from page 0 but never shows the swipe indicator.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentPage = 0;
                mState = STATE_REFRESH;
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                requestData();
            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        // An existing adapter is reattached without a new request; otherwise one is built through
        // getListAdapter, and page 0 is requested only if requestDataIfViewCreated allows it.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        } else {
            mAdapter = getListAdapter();
            mListView.setAdapter(mAdapter);
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                mState = STATE_NONE;
                requestData();
            } else {
                mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
            }
        }
        if (mStoreEmptyState != -1) {
            mErrorLayout.setErrorType(mStoreEmptyState);
        }
    }

    @Override
    public void onRefresh() {
        // A second pull while a refresh is running is ignored; executeOnLoadFinish clears this
        // state again.
        if (mState == STATE_REFRESH) {
            return;
        }
        setSwipeRefreshLoadingState();
        mCurrentPage = 0;
        mState = STATE_REFRESH;
        requestData();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // No load-more while the list is empty or while a load or refresh is in flight.
        if (mAdapter != null && mAdapter.getCount() != 0 && mState != STATE_LOADMORE && mState != STATE_REFRESH) {
            boolean scrollEnd = false;
            try {
                // The end counts as reached when the adapter's footer view is the last visible
                // row; if the lookup throws, the scroll counts as not at the end.
                if (view.getPositionForView(mAdapter.getFooterView()) == view
                        .getLastVisiblePosition())
                    scrollEnd = true;
            } catch (Exception e) {
                scrollEnd = false;
            }
            // checkState also lets adapter state 5 through, so a failed page is retried: if page 2
            // fails, mCurrentPage drops back to 1, and the next scroll to the end raises it to 2
            // again.
            if (mState == STATE_NONE && scrollEnd && checkState()) {
                mCurrentPage++;
                mState = STATE_LOADMORE;
                requestData();
                mAdapter.setFooterViewLoading();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
    }

    /**
     * sendRequestData is empty here, so nothing is fetched unless a subclass overrides one of
     * these two hooks.
     */
    protected void requestData() {
        sendRequestData();
    }

    protected void sendRequestData() {
    }

    protected void executeOnLoadDataSuccess(List data) {
        if (data == null)
            data = new ArrayList();
        mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        // Page 0 replaces everything, so the old rows and the list's child views are dropped
        // first, and a redraw is posted.
        if (mCurrentPage == 0) {
            mAdapter.clear();
            mListView.removeAllViewsInLayout();
            mListView.postInvalidate();
        }
        // adapter state for the footer
        int state;
        // With the default page size of 15: page 0 returning 15 items gives 1, page 0 returning 7
        // gives 4, page 3 returning 7 gives 2, and page 0 returning nothing gives 0.
        if(mAdapter.getCount()+data.size() == 0){
            state = 0;
        } else {
            if (mCurrentPage != 0 || !data.isEmpty()) {
                if (!data.isEmpty() && data.size() >= getPageSize()) {
                    state = 1;
                } else {
                    if (mCurrentPage == 0) {
                        state = 4;
                    } else {
                        state = 2;
                    }
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                state = 0;
                mAdapter.notifyDataSetChanged();
            }
        }

        mAdapter.setState(state);
        mAdapter.addData(data);

        // A count of exactly one after adding, outside state 4, either shows error type 3 or, when
        // needShowEmptyNoData returns false, forces footer state 0.
        if (mAdapter.getCount() == 1 && state != 4) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
        executeOnLoadFinish();
    }

    protected void executeOnLoadDataError(String error) {
        // A failed first page shows error type 1; a failed later page rolls mCurrentPage back and
        // sets footer state 5, so the next scroll to the end retries that page.
        if (mCurrentPage == 0) {
            mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
        } else {
            mCurrentPage--;
            mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
            mAdapter.setState(5);
            mAdapter.notifyDataSetChanged();
        }
        executeOnLoadFinish();
    }

    /**
     * Ends both result paths; until it runs, mState keeps blocking new refreshes or load-mores.
     */
    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        mState = STATE_NONE;
    }

    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            // 防止多次重复刷新
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Behaves exactly like a user pull-to-refresh, including its guard against overlapping
     * refreshes.
     */
    @Override
    public void refreshData() {
        onRefresh();
    }

    protected abstract AppListMenuAdapter getListAdapter();

    /**
     * Pages with at least this many items set footer state 1, which allows another load-more.
     */
    protected int getPageSize() {
        return 15;
    }

    protected boolean requestDataIfViewCreated() {
        return true;
    }

    protected boolean needShowEmptyNoData() {
        return true;
    }
}
