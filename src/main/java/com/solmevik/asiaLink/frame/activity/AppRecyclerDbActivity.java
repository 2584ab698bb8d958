/*
 * Base screen for a single, unpaged list shown in a RecyclerView with pull-to-refresh and an error
 * or empty overlay. After onCreate binds the views, initView attaches the adapter from
 * getListAdapter and normally starts a load. requestData calls sendRequestData when the device is
 * online and the load is a refresh; otherwise a background CacheTask reads readList. Results come
 * back through executeOnLoadDataSuccess or executeOnLoadDataError, and executeOnLoadFinish returns
 * mState to STATE_NONE so a new refresh is accepted. Subclasses supply the title and adapter, and
 * may override the empty hooks for fetching, parsing, reading and saving list data.
 */
package com.solmevik.asiaLink.frame.activity;

import android.content.Context;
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
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ui.DividerItemDecoration;
import com.solmevik.asiaLink.frame.adapter.AppRecyclerAdapter;
import com.solmevik.asiaLink.frame.bean.AppListEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class AppRecyclerDbActivity extends AppBackActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    public final static int STATE_NONE = 0;
    public final static int STATE_REFRESH = 1;
    public Toolbar toolbar;

    @Bind(R.id.swiperefreshlayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;

    @Bind(R.id.listview)
    protected RecyclerView mListView;
    @Bind(R.id.error_layout)
    protected AppEmptyLayout mErrorLayout;

    protected AppRecyclerAdapter mAdapter;
    /**
     * The value -1 means no stored overlay state. Any other value overrides whatever overlay state
     * initView chose.
     */
    protected int mStoreEmptyState = -1;
    /**
     * While this is STATE_REFRESH, onRefresh will not start another load. executeOnLoadFinish sets
     * it back to STATE_NONE.
     */
    public int mState = STATE_NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_list_recycler_activity);
        // The layout must be set and bound before initTitle and initView run, because both use the
        // bound fields.
        ButterKnife.bind(this);
        initTitle();
        initView();
    }

    public void initView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        // Tapping the overlay retries the load: it shows the loading state and forces a refresh
        // request, the same as a pull-down.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mState = STATE_REFRESH;
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                requestData(true);
            }
        });
        mListView.setLayoutManager(new LinearLayoutManager(this));
        mListView.addItemDecoration(new DividerItemDecoration(
                this, 1));
        // An adapter that is already present is reused without a new request. Otherwise the
        // subclass's adapter is attached and, unless requestDataIfViewCreated returns false, the
        // first load starts at once with the loading overlay shown.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        } else {
            mAdapter = getListAdapter();
            mListView.setAdapter(mAdapter);
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                mState = STATE_NONE;
                requestData(true);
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
        // Both tasks are cancelled here. AsyncTask then calls onCancelled instead of
        // onPostExecute, so their view updates do not run after the screen is destroyed.
        cancelReadCacheTask();
        cancelParserTask();
        super.onDestroy();
    }

    abstract protected void initTitle();


    abstract protected AppRecyclerAdapter getListAdapter();

    /**
     * 是否需要显示列表为空的界面
     */
    protected boolean needShowEmptyNoData() {
        return true;
    }

    public void onRefresh() {
        // Pull gestures are ignored while a refresh is in flight. The swipe layout also stays
        // disabled until the load finishes.
        if (mState == STATE_REFRESH) {
            return;
        }
        setSwipeRefreshLoadingState();
        mState = STATE_REFRESH;
        requestData(true);
    }

    protected boolean requestDataIfViewCreated() {
        return true;
    }

    /**
     * 是否使用网络中的数据
     *
     * @param isRefresh
     */
    protected void requestData(boolean isRefresh) {
        // A network request happens only when the device has internet and isRefresh is true. Every
        // other case, including having no connection, reads the cache instead.
        if (TDevice.hasInternet() && isRefresh)
            sendRequestData();
        else
            readCacheData();
    }

    /**
     * 子类可以重写该方法
     */
    protected void sendRequestData() {
    }

    private AsyncTask<String, Void, AppListEntity> mCacheTask;

    private void readCacheData() {
        // Any earlier cache read is cancelled first, so only the latest result reaches the list.
        cancelReadCacheTask();
        mCacheTask = new CacheTask(this).execute();
    }

    private void cancelReadCacheTask() {
        if (mCacheTask != null) {
            mCacheTask.cancel(true);
            mCacheTask = null;
        }
    }

    private class CacheTask extends AsyncTask<String, Void, AppListEntity> {
        private CacheTask(Context context) {
        }

        @Override
        protected AppListEntity doInBackground(String... params) {
            return readList();
        }

        @Override
        protected void onPostExecute(AppListEntity list) {
            super.onPostExecute(list);
            // A null entity from readList is handled as a load error. In both cases
            // executeOnLoadFinish then restores the swipe layout and the state.
            if (list != null) {
                executeOnLoadDataSuccess(list.getList());
            } else {
                executeOnLoadDataError(null);
            }
            executeOnLoadFinish();
        }
    }

    // 获得当前列表的实现
    protected AppListEntity readList() {
        // This runs on CacheTask's background thread, so it must not touch views. Returning null
        // reports an error.
        return null;
    }

    /**
     * Replaces the whole list with data, because the adapter is always cleared first. It then
     * picks an adapter state from the size of the new data. With a page size of 15: no data gives
     * state 0, 8 items give state 2 with a redraw, and 15 or more give state 1. This method does
     * not call executeOnLoadFinish; its callers do.
     */
    protected void executeOnLoadDataSuccess(List data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        int adapterState = 0;

        mAdapter.clear();

        if ((mAdapter.getItemCount() + data.size()) == 0) {
            adapterState = 0;
        } else if (data.isEmpty() || data.size() < getPageSize()) {
            adapterState = 2;
            mAdapter.notifyDataSetChanged();
        } else {
            adapterState = 1;
        }
        mAdapter.setState(adapterState);
        mAdapter.addData(data);
        // Having exactly one item after adding leads to the no-data handling. This is either the
        // NODATA overlay or, when needShowEmptyNoData returns false, adapter state 0 with a
        // redraw.
        if (mAdapter.getItemCount() == 1) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 数据处理失败
     *
     * @param err
     */
    protected void executeOnLoadDataError(String err) {
        mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
        // Unlike the success method, this one also ends the load itself.
        executeOnLoadFinish();
    }

    protected void executeOnLoadFinish() {
        setSwipeRefreshLoadedState();
        mState = STATE_NONE;
    }

    /**
     * 设置顶部正在加载的状态
     */
    protected void setSwipeRefreshLoadingState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            // 防止多次重复刷新
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * 设置顶部加载完毕的状态
     */
    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    private ParserTask mParserTask;

    /**
     * Starts parsing the raw response bytes off the main thread, after cancelling any parse that
     * is still running.
     */
    private void executeParserTask(byte[] data) {
        cancelParserTask();
        mParserTask = new ParserTask(data);
        mParserTask.execute();
    }

    private void cancelParserTask() {
        if (mParserTask != null) {
            mParserTask.cancel(true);
            mParserTask = null;
        }
    }

    class ParserTask extends AsyncTask<Void, Void, String> {
        private final byte[] reponseData;
        private boolean parserError;
        private List list;

        public ParserTask(byte[] data) {
            this.reponseData = data;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                // The bytes are decoded with the platform's default charset. The parsed entity is
                // handed to a SaveCacheTask before its list is taken. Any exception, including one
                // caused by a null parse result, sets parserError instead.
                AppListEntity data = parseList(new String(reponseData));
                new SaveCacheTask(AppRecyclerDbActivity.this, data).execute();
                list = data.getList();
            } catch (Exception e) {
                e.printStackTrace();
                parserError = true;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String t) {
            super.onPostExecute(t);
            if (parserError) {
                // A failed parse falls back to reading the cached list rather than showing an
                // error directly.
                readCacheData();
            } else {
                executeOnLoadDataSuccess(list);
                executeOnLoadFinish();
            }
        }
    }

    /**
     * 保存列表实体类
     */

    private class SaveCacheTask extends AsyncTask<Void, Void, Void> {
        private final AppListEntity seri;

        private SaveCacheTask(Context context, AppListEntity seri) {
            this.seri = seri;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs saveData on a background thread. Nothing is reported back to the screen.
            saveData(seri);
            return null;
        }
    }

    // 保存当前列表的实现
    protected void saveData(AppListEntity data) {
    }

    // 转换列表数据
    protected AppListEntity parseList(String result)
            throws Exception {
        return null;
    }

    /**
     * 获取每页需要显示的数据大小
     */
    protected int getPageSize() {
        // A load that returns fewer items than this is treated as the final page when the adapter
        // state is chosen.
        return 15;
    }
}
