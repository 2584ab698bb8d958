/*
 * Base for pull-to-refresh list screens that page data into a RecyclerView through an
 * AppRecyclerAdapter, with status shown in an AppEmptyLayout. initView wires up the swipe layout,
 * the retry tap and a scroll listener, then either reuses the adapter or creates one and starts
 * the first load. Every load goes through requestData, which fails at once without a connection
 * and otherwise calls the subclass's sendRequestData. The subclass reports through
 * executeOnLoadDataSuccess or executeOnLoadDataError, and both end in executeOnLoadFinish, which
 * stops the refresh spinner and sets mState from AppFragment back to 0. mState is 1 during a
 * refresh and 2 during a page request, and paging waits until it is 0.
 */
package com.solmevik.asiaLink.frame.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ui.WrapContentLinearLayoutManager;
import com.solmevik.asiaLink.frame.adapter.AppRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AppRecyclerFragment extends AppFragment implements
        SwipeRefreshLayout.OnRefreshListener {

    protected SwipeRefreshLayout mSwipeRefreshLayout;    
    protected RecyclerView mListView;
    protected AppRecyclerAdapter mAdapter;
    public AppEmptyLayout mErrorLayout;

    /**
     * Error-layout state saved in onDestroyView and reapplied at the end of initView; -1 means
     * none has been saved.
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
    public void initView(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view
                .findViewById(R.id.swiperefreshlayout);
        mListView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mErrorLayout = (AppEmptyLayout) view.findViewById(R.id.error_layout);

        // Pulling down calls onRefresh, which reloads from page 0.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);

        // Tapping the status layout reloads page 0 with mState 1, which keeps onRefresh and scroll
        // paging out until the reply has been handled.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentPage = 0;
                mState = 1;
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                requestData();
            }
        });
        
        // getExtraLayoutSpace returns a fixed 6000 pixels, so the manager also lays out items that
        // far beyond the visible area.
        WrapContentLinearLayoutManager layoutManage = new WrapContentLinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return 6000;
            }            
        };
        mListView.setLayoutManager(layoutManage);
        mListView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Skipped when the list is empty, or while a refresh (mState 1) or page load
                // (mState 2) is still outstanding.
                if (mAdapter == null || mAdapter.getItemCount() == 0) {
                    return;
                }

                if (mState == 2 || mState == 1) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Paging starts only once scrolling stops with the last item fully visible; for
                // example, with 16 items, position 15 must be completely on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1) {                
                    if (mState == 0) {
                        if (checkState()) {
                            // The page and mState 2 are set before requestData, so further scroll
                            // events are ignored until executeOnLoadFinish resets mState.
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
        
        // An adapter surviving from an earlier view is reattached without a request. A new adapter
        // triggers the first load only if requestDataIfViewCreated returns true.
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

        // Applied last, so the state saved in onDestroyView overrides the error types set just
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

    /**
     * Paging is allowed when the adapter state is 1, set after a full page, or 5, set after a
     * later page failed.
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
        // Kept so initView can show the same state when the view is recreated.
        mStoreEmptyState = mErrorLayout.getErrorState();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // A refresh that is already running is not started again.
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
        
        // Without a connection the failure path runs at once: page 0 shows error type 1, and a
        // later page steps mCurrentPage back.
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

        // Adapter state from the rows returned, with a page size of 15: page 0 with 15 rows gives
        // 1, page 0 with 7 gives 4, page 2 with 7 gives 2, and nothing at all gives 0. A success
        // can only set state 1 to let the scroll listener load more.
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
        
        // If the adapter reports exactly 1 item after adding and the state is not 4, this shows
        // error type 3, or sets adapter state 0 when needShowEmptyNoData is false.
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
        // Runs after every success and every failure, so the spinner always stops and the swipe
        // layout is enabled again.
        setSwipeRefreshLoadedState();
        mState = 0;
    }

    /**
     * set SwipeRefreshLayout is loading state
     */
    protected void setSwipeRefreshLoadingState() {
        // The spinner stays on and swiping stays off until setSwipeRefreshLoadedState undoes both;
        // the null check covers calls made before initView.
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
        // Takes the same path as a pull: ignored while mState is 1, otherwise reloads page 0 with
        // the spinner showing.
        onRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_list_recycler_fragment;
    }

    protected abstract AppRecyclerAdapter getListAdapter();

}
