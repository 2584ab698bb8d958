/*
 * Base for pull-to-refresh RecyclerView lists backed by an AppRecyclerMenuAdapter, with items
 * separated by a divider and status shown in an AppEmptyLayout. ButterKnife fills the swipe
 * layout, list and status layout in onViewCreated, and initView then wires the listeners, the
 * layout manager and the adapter, starting the first load for a new adapter. requestData fails at
 * once without a connection and otherwise calls the subclass's sendRequestData. The subclass
 * answers through executeOnLoadDataSuccess or executeOnLoadDataError, and both finish in
 * executeOnLoadFinish, which stops the spinner and sets mState from AppFragment back to 0. Page
 * requests go out only while mState is 0 and the adapter state is 1 or 5.
 */
package com.solmevik.asiaLink.frame.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ui.DividerItemDecoration;
import com.solmevik.asiaLink.common.widget.ui.WrapContentLinearLayoutManager;
import com.solmevik.asiaLink.frame.adapter.AppRecyclerMenuAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public abstract class AppRecyclerMenuFragment extends AppFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Filled by ButterKnife.bind in onViewCreated and null until then.
     */
    @Bind(R.id.swiperefreshlayout)
    protected SwipeRefreshLayout mSwipeRefreshLayout;    
    @Bind(R.id.listview)
    protected RecyclerView mListView;
    /**
     * Not bound from the layout: initView sets it from getListAdapter, and it survives view
     * recreation, so it is reused afterwards.
     */
    protected AppRecyclerMenuAdapter mAdapter;
    @Bind(R.id.error_layout)
    protected AppEmptyLayout mErrorLayout;

    /**
     * Error-layout state saved in onDestroyView and restored at the end of initView; -1 means none
     * is stored.
     */
    protected int mStoreEmptyState = -1;

    /**
     * Zero-based page being loaded: 0 replaces rows, higher values append, and a failed later page
     * steps it back.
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
        // Binding has to happen before initView, which uses the bound views straight away.
        ButterKnife.bind(this, view);
        initView(view);      
    }
	
    @Override
    public void initView(View view) {
    	
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

        // A tap on the status layout restarts at page 0 with mState 1, so onRefresh and scroll
        // paging stay out until the reply has been handled.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentPage = 0;
                mState = 1;
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                requestData();
            }
        });
        
        // The fixed 6000 from getExtraLayoutSpace makes the manager lay out that many extra pixels
        // of items beyond the screen.
        WrapContentLinearLayoutManager layoutManage = new WrapContentLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 6000;
            }            
        };
        mListView.setLayoutManager(layoutManage);
        // Adds a divider between items in this list.
        mListView.addItemDecoration(new DividerItemDecoration(getActivity(), 0));
        mListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // No paging for an empty list, or while a refresh (1) or page load (2) is pending.
                if (mAdapter == null || mAdapter.getItemCount() == 0) {
                    return;
                }

                if (mState == 2 || mState == 1) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Loads more only when scrolling comes to rest with the final item completely
                // visible, for example position 9 of 10 items.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1) {
                    if (mState == 0) {
                        if (checkState()) {
                            // mState becomes 2 before requestData, so repeated scroll events
                            // cannot send a second request before executeOnLoadFinish resets
                            // mState.
                            mCurrentPage++;
                            mState = 2;
                            requestData();
                            mAdapter.setFooterViewLoading();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dx > 0) {
                    isSlidingToLast = true;
                } else {
                    isSlidingToLast = false;
                }
            }
        });
        
        // A retained adapter is put back without reloading. A new one loads at once only when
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

        // Runs after the types above, so a saved state takes precedence.
        if (mStoreEmptyState != -1) {
            mErrorLayout.setErrorType(mStoreEmptyState);
        }
    }

    /**
     * Returns true for adapter state 1, set after a full page, or 5, set after a failed later
     * page.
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
    public void onDestroyView() {
        // Remembered so the rebuilt view can show the same status.
        mStoreEmptyState = mErrorLayout.getErrorState();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // An ongoing refresh is not repeated.
        if (mState == 1) {
            return;
        }

        // 设置顶部正在刷新
        setSwipeRefreshLoadingState();
        mCurrentPage = 0;
        mState = 1;
        requestData();
    }
    
    /**
     * @return whether to send a request when the view is created
     */
    protected boolean requestDataIfViewCreated() {
        return true;
    };

    protected void requestData() {
        
        // Offline, the error path runs at once: error type 1 for page 0, and for a later page
        // mCurrentPage steps back with adapter state 5.
        if (!TDevice.hasInternet()) {
            executeOnLoadDataError(null);
        } else {
            sendRequestData();
        }
        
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
        if (mCurrentPage == 0) {
            mAdapter.clear();
        }

        // With a page size of 15: 15 rows set state 1; 7 rows on page 0 set 4; 7 rows on page 2
        // set 2; no rows at all set 0. Only state 1 leads the scroll listener to request another
        // page after a success.
        int adapterState = 0;
        if ((mAdapter.getItemCount() + data.size()) == 0) {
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
        
        // An item count of exactly 1 after adding, outside state 4, shows error type 3, or sets
        // adapter state 0 if needShowEmptyNoData is false.
        if (mAdapter.getItemCount() == 1 && adapterState != 4) {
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
        // On page 0 the layout shows error type 1. On a later page, for example page 3,
        // mCurrentPage drops to 2 and state 5 lets the next scroll to the end fetch page 3 again.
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
        // Called on both success and failure, so the spinner always stops and swiping is enabled
        // again.
        setSwipeRefreshLoadedState();
        mState = 0;
    }

    /**
     * set SwipeRefreshLayout is loading state
     */
    protected void setSwipeRefreshLoadingState() {
        // setSwipeRefreshLoadedState reverses both changes; the null check allows calls before the
        // views are bound.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
            // 防止多次重复刷新
            mSwipeRefreshLayout.setEnabled(false);
        }
    }

    /**
     * set SwipeRefreshLayout load complete
     */
    protected void setSwipeRefreshLoadedState() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            mSwipeRefreshLayout.setEnabled(true);
        }
    }

    @Override
    public void refreshData() {
        // Behaves like a pull-down: ignored during a refresh, otherwise reloads page 0 with the
        // spinner on.
        onRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_list_recycler_fragment;
    }

    protected abstract AppRecyclerMenuAdapter getListAdapter();

}
