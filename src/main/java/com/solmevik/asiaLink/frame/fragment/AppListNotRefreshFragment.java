/*
 * Base for list screens without pull-to-refresh that page data into a ListView through an
 * AppListAdapter and show status in an AppEmptyLayout. initView builds the list and either reuses
 * the adapter or gets one from getListAdapter and starts the first request. Subclasses supply
 * sendRequestData and report back through executeOnLoadDataSuccess or executeOnLoadDataError.
 * Scrolling the footer into view asks for the next page, but only while mState from AppFragment is
 * 0 and the adapter state allows it. executeOnLoadFinish returns mState to 0 after every reply,
 * which lets the next request go out.
 */
package com.solmevik.asiaLink.frame.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.frame.adapter.AppListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment contains no refresh layout, just simply implement load data
 * 
 */
@SuppressLint("NewApi")
public abstract class AppListNotRefreshFragment extends AppFragment implements
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    protected ListView mListView;
    protected AppListAdapter mAdapter;
    protected AppEmptyLayout mErrorLayout;

    /**
     * Error-layout state saved in onDestroyView and reapplied at the end of initView; -1 means
     * nothing has been saved yet.
     */
    protected int mStoreEmptyState = -1;

    /**
     * Zero-based page being loaded: 0 replaces the list, higher pages append, and a failed later
     * page steps it back by one.
     */
    protected int mCurrentPage = 0;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        
        initOther(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);       
    }
	
    @Override
    public void initView(View view) {
        mListView = (ListView) view.findViewById(R.id.listview);

        mErrorLayout = (AppEmptyLayout) view.findViewById(R.id.error_layout);
        // Tapping the status layout restarts from page 0 and sets mState to 1, so scroll paging is
        // ignored until the reply has been handled.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCurrentPage = 0;
                        mState = 1;
                        mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                        requestData();                    
                    }
                });

        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);

        // An adapter kept from an earlier view of this fragment is reattached without a new
        // request. Only a freshly created adapter triggers the first load, and only when
        // requestDataIfViewCreated returns true.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        } else {
            mAdapter = getListAdapter();
            mListView.setAdapter(mAdapter);
            if (requestDataIfViewCreated()) {
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                mState = 0;
                requestData();
            } else {
                mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
            }
        }

        // Runs last, so a state saved before the view was destroyed overrides the error types set
        // above.
        if (mStoreEmptyState != -1) {
            mErrorLayout.setErrorType(mStoreEmptyState);
        }
    }

    /**
     * To initialize other view after initView method finish
     * @param view
     */
    protected void initOther(View view) {};
    
    @Override
    public void onDestroyView() {
        // Captured here so initView can show the same state when the view is rebuilt.
        mStoreEmptyState = mErrorLayout.getErrorState();
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }
 
    /**
     * @return whether to send a request when the view is created
     */
    protected boolean requestDataIfViewCreated() {
        return true;
    };

    /**
     * Every load path except refreshData goes through this method on its way to sendRequestData.
     */
    protected void requestData() {
        sendRequestData();
    }

    /**
     * Sending request data
     */
    protected void sendRequestData() {};

    /**
     * To return current page size
     * @return
     */
    protected int getPageSize() {
        return 15;
    }

    /**
     * when load data succeed
     */
    @SuppressWarnings("unchecked")
    protected void executeOnLoadDataSuccess(List data) {
        if (data == null) {
            data = new ArrayList<Object>();
        }
        
        mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        // For page 0, old rows are cleared first, so a reload replaces the list instead of
        // appending to it.
        if (mCurrentPage == 0) {
            mAdapter.clear();
        }

        // Chooses the adapter state from the number of rows returned, with 15 per page: page 0
        // with 15 rows gives 1 (more may follow), page 0 with 7 gives 4, page 2 with 7 gives 2,
        // and no rows at all gives 0. Of these, only 1 lets onScrollStateChanged ask for another
        // page.
        int adapterState = 0;
        if ((mAdapter.getCount() + data.size()) == 0) {
            adapterState = 0;
        } else if (mCurrentPage == 0 && data.isEmpty()) {
            adapterState = 0;
            mAdapter.notifyDataSetChanged();
        } else if (!data.isEmpty() && data.size() >= getPageSize()) {
            adapterState = 1;
        } else {
            adapterState = 2;
            if (mCurrentPage == 0) {
                adapterState = 4;
            }
            mAdapter.notifyDataSetChanged();
        }

        mAdapter.setState(adapterState);
        mAdapter.addData(data);

        // If the adapter reports exactly 1 after adding and the state is not 4, the layout
        // switches to error type 3, or to adapter state 0 when needShowEmptyNoData is false.
        if (mAdapter.getCount() == 1 && adapterState != 4) {
            if (needShowEmptyNoData()) {
                mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
            } else {
                mAdapter.setState(0);
                mAdapter.notifyDataSetChanged();
            }
        }

        executeOnLoadFinish();
    }
    
    /**
     * @return whether show empty no data layout
     */
    protected boolean needShowEmptyNoData() {
        return true;
    }

    /**
     * when load data failed
     * 
     * @param error
     *            message
     */
    protected void executeOnLoadDataError(String error) {
        // A failed first page shows error type 1. A failed later page rolls mCurrentPage back, for
        // example from 3 to 2, and sets adapter state 5, so the next scroll to the end asks for
        // page 3 again.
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
     * when load finish
     */
    protected void executeOnLoadFinish() {
        mState = 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Nothing to page through yet, or a refresh (mState 1) or page request (mState 2) is still
        // outstanding.
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return;
        }

        if (mState == 2 || mState == 1) {
            return;
        }

        boolean scrollEnd = false;
        // The end counts as reached when the adapter's footer view sits at the last visible
        // position; any exception from the lookup counts as not at the end.
        try {
            if (view.getPositionForView(mAdapter.getFooterView()) == view.getLastVisiblePosition())
                scrollEnd = true;
        } catch (Exception e) {
            scrollEnd = false;
        }

        if (mState == 0 && scrollEnd) {
            if (checkState()) {
                // The page counter and mState 2 are set before requestData, so later scroll events
                // are ignored until executeOnLoadFinish resets mState.
                mCurrentPage++;
                mState = 2;
                requestData();
                mAdapter.setFooterViewLoading();
            }
        }
    }
    
    /**
     * True when the adapter state is 1, set after a full page, or 5, set after a later page
     * failed.
     */
    private boolean checkState() {
        if (mAdapter.getState() == 1
                || mAdapter.getState() == 5) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void refreshData() {
        // Resets to page 0 and calls sendRequestData directly. It leaves mState and the error
        // layout as they are and bypasses any requestData override.
        mCurrentPage = 0;
        sendRequestData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_list_not_refresh_fragment;
    }

    protected abstract AppListAdapter getListAdapter();

}
