/*
 * Runs the same page-by-page, pull-to-refresh loading cycle as the ListView screen, but over a
 * RecyclerView with a linear layout manager and dividers, and with views injected by ButterKnife.
 * onCreate binds the views, then calls initTitle, then initView, which wires the listeners and may
 * request page 0. A load starts from pull-to-refresh, from a tap on the error layout, or from an
 * idle scroll that ends on the last item. Results come back through executeOnLoadDataSuccess or
 * executeOnLoadDataError. ParserTask can turn raw response bytes into a list off the main thread,
 * and onDestroy cancels any task still running.
 */
package com.solmevik.asiaLink.frame.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ui.DividerItemDecoration;
import com.solmevik.asiaLink.frame.adapter.AppRecyclerAdapter;
import com.solmevik.asiaLink.frame.bean.AppListEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class AppLocalRecyclerActivity extends AppBackActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    public static final int STATE_NONE = 0;
    public static final int STATE_REFRESH = 1;
    public static final int STATE_LOADMORE = 2;
    public static final int STATE_NOMORE = 3;
    public static final int STATE_PRESSNONE = 4;

    /**
     * -1 means unset; any other value is applied to the error layout last in initView.
     */
    protected int mStoreEmptyState = -1;

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call and again after unbind.
     */
    @Bind(R.id.swiperefreshlayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.listview)
    protected RecyclerView mListView;
    protected AppRecyclerAdapter mAdapter;
    @Bind(R.id.error_layout)
    protected AppEmptyLayout mErrorLayout;
    public Toolbar toolbar;
    /**
     * Zero-based; page 0 clears the adapter, and a failed later page steps this back by one.
     */
    protected int mCurrentPage = 0;

    public int mState = STATE_NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_list_recycler_activity);
        // Binding must come before initView, which uses the injected views straight away.
        ButterKnife.bind(this);
        initTitle();
        initView();
    }

    protected boolean needAutoRefresh() {
        return true;
    }

    protected abstract void initTitle();

    // adapter state 1: more can be loaded, 5: network error
    private boolean checkState() {
        return mAdapter.getState() == 1
                || mAdapter.getState() == 5;
    }

    public void initView() {
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentPage = 0;
                mState = STATE_REFRESH;
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                requestData();
            }
        });

        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new DividerItemDecoration(this, 1));
        mListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Skips load-more while the list is empty or while a refresh or load-more is
                // running.
                if (mAdapter == null || mAdapter.getItemCount() == 0) {
                    return;
                }
                if (mState == STATE_LOADMORE || mState == STATE_REFRESH) {
                    return;
                }
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 获取最后一个完全显示的ItemPosition
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // A load is triggered only when the last position is fully visible once
                    // scrolling stops: with 20 positions, position 19 must be fully shown, and a
                    // half-shown row does not count.
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();

                    // 判断是否滚动到底部
                    if (lastVisibleItem == (totalItemCount - 1)) {
                        //加载更多功能的代码
                        if (mState == STATE_NONE && checkState()) {
                            // checkState also admits adapter state 5, so after a failed page the
                            // same page number is requested again.
                            mCurrentPage++;
                            mState = STATE_LOADMORE;
                            requestData();
                            mAdapter.setFooterViewLoading();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx用来判断横向滑动方向，dy用来判断纵向滑动方向
                if (dx > 0) {
                    //大于0表示，正在向右边滚动
                    isSlidingToLast = true;
                } else {
                    //小于等于0表示停止或向左滚动
                    isSlidingToLast = false;
                }
            }
        });

        // A kept adapter is reattached without loading; a new one from getListAdapter triggers a
        // page-0 request unless requestDataIfViewCreated returns false.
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
    public void onDestroy() {
        // A cancelled AsyncTask delivers onCancelled instead of onPostExecute, so no parsed result
        // reaches the adapter after destruction.
        cancelParserTask();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A pull while a refresh is running is ignored; executeOnLoadFinish resets mState.
        if (mState == STATE_REFRESH) {
            return;
        }
        setSwipeRefreshLoadingState();
        mCurrentPage = 0;
        mState = STATE_REFRESH;
        requestData();
    }

    protected void requestData() {
        sendRequestData();
    }

    protected void sendRequestData() {
    }

    protected void onRefreshNetworkSuccess() {
    }

    /**
     * Returns null here; in ParserTask a null result throws inside the try block and is handled as
     * a parse error.
     */
    protected AppListEntity parseList(String text) throws Exception {
        return null;
    }

    /**
     * Unlike the ListView screen, this does not call executeOnLoadFinish, so mState stays as it is
     * until the caller finishes the load, as ParserTask's onPostExecute does.
     */
    protected void executeOnLoadDataSuccess(List data) {
        if (data == null)
            data = new ArrayList();
        mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        if (mCurrentPage == 0) {
            mAdapter.clear();
        }
        // adapter state for the footer
        int state;
        // Same footer rules as the ListView screen: with page size 15, 15 items on page 0 give 1,
        // 7 on page 0 give 4, 7 on page 2 give 2, and an empty first page gives 0.
        if (mAdapter.getItemCount() + data.size() == 0) {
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

        // An item count of one after adding, outside state 4, shows error type 3 or, if
        // needShowEmptyNoData returns false, resets the footer state to 0.
        if (mAdapter.getItemCount() == 1 && state != 4) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    protected void executeOnLoadDataError(String error) {
        // An error on page 0 goes to the error layout; on a later page the page number is rolled
        // back and the footer gets state 5, so scrolling to the end retries that page.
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
     * Holds at most one task; cancelParserTask cancels it and clears the reference.
     */
    private ParserTask mParserTask;

    private void executeParserTask(byte[] data) {
        cancelParserTask();
        mParserTask = new ParserTask(data);
        mParserTask.execute(new Void[0]);
    }

    private void cancelParserTask() {
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    class ParserTask extends AsyncTask<Void, Void, String> {

        /**
         * Raw response bytes, decoded with the platform default charset when parsed.
         */
        private final byte[] reponseData;
        private boolean parserError;
        private List list;

        public ParserTask(byte[] data) {
            reponseData = data;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                AppListEntity data = parseList(new String(reponseData));
                list = data.getList();
            } catch (Exception e) {
                e.printStackTrace();
                parserError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The success path calls executeOnLoadFinish itself because executeOnLoadDataSuccess
            // does not; the error path already ends with it.
            if (parserError) {
                executeOnLoadDataError(null);
            } else {
                executeOnLoadDataSuccess(list);
                executeOnLoadFinish();
            }
        }
    }

    protected abstract AppRecyclerAdapter getListAdapter();

    /**
     * Pages of at least this many items set footer state 1, which lets load-more continue.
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
