/*
 * Base screen for a paged list with sticky, collapsible section headers, pull-to-refresh,
 * load-more on scroll and an error or empty overlay. initView looks up views by id, wires the
 * listeners and the collapse animation, attaches the subclass's adapter and normally starts
 * loading page 0. A refresh resets mCurrentPage to 0. Scrolling to the footer increments it and
 * sets STATE_LOADMORE. Both paths reach the subclass's sendRequestData through requestData. The
 * subclass reports back through executeOnLoadDataSuccess or executeOnLoadDataError, which update
 * the adapter state, adjust the page and return mState to STATE_NONE.
 */
package com.solmevik.asiaLink.frame.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import com.solmevik.asiaLink.frame.adapter.AppStickyListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class AppStickyListActivity extends AppActivity implements
        SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener {

    public final static int STATE_NONE = 0;
    public final static int STATE_REFRESH = 1;
    public final static int STATE_LOADMORE = 2;
    public final static int STATE_NOMORE = 3;
    public final static int STATE_PRESSNONE = 4;
    protected Toolbar toolbar;

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected ExpandableStickyListHeadersListView mListView;
    protected AppStickyListAdapter mAdapter;
    protected AppEmptyLayout mErrorLayout;
    protected int mStoreEmptyState = -1;
    /**
     * Zero-based index of the page to request. It is rolled back by one when a later page fails,
     * so the same page is requested again.
     */
    protected int mCurrentPage = 0;
    /**
     * STATE_REFRESH blocks another refresh. Any state other than STATE_NONE blocks load-more.
     */
    public int mState = STATE_NONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutId can be overridden, but the layout must still contain views with the ids that
        // initView looks up.
        setContentView(getLayoutId());
        initView();
        initOther();
    }

    public void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        mListView = (ExpandableStickyListHeadersListView) findViewById(R.id.listview);
        mErrorLayout = (AppEmptyLayout) findViewById(R.id.error_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry from the overlay restarts from page 0.
                mCurrentPage = 0;
                mState = STATE_REFRESH;
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                requestData();
            }
        });

        // initListView runs before the listeners and the adapter are attached, so subclasses can
        // configure the list first.
        initListView();

        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        mListView.setAnimExecutor(new AnimationExecutor());

        // An adapter that is already present is reused without a new request. Otherwise the
        // subclass's adapter is attached and, unless requestDataIfViewCreated returns false, page
        // 0 loads at once with the loading overlay shown.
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

    protected void initListView() {

    }

    protected abstract void initOther();

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    protected abstract AppStickyListAdapter getListAdapter();


    /**
     * 是否需要显示列表为空的界面
     */
    protected boolean needShowEmptyNoData() {
        return true;
    }

    private boolean checkState() {
        // Load-more is allowed only while the adapter state is 1 or 5. State 1 is set after a full
        // page and state 5 after a later page fails, so a short page stops further paging.
        return mAdapter.getState() == 1
                || mAdapter.getState() == 5;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)

    {
        // Nothing happens when the adapter is missing or empty.
        if (mAdapter == null || mAdapter.getCount() == 0)
            return;
        // 数据为空时，或正在加载，不处理滚动事件
        if (mState == STATE_LOADMORE || mState == STATE_REFRESH)
            return;
        boolean scrollEnd = false;
        try {
            // The list counts as scrolled to the end when the footer view is the last visible row.
            // Any exception from this check counts as not at the end.
            if (view.getPositionForView(mAdapter.getFooterView()) == view
                    .getLastVisiblePosition())
                scrollEnd = true;
        } catch (Exception e) {
            scrollEnd = false;
        }

        // Example: page 0 loaded 15 items, so the adapter state is 1. Reaching the footer moves
        // mCurrentPage to 1, sets STATE_LOADMORE to block further scroll loads and shows the
        // footer's loading view.
        if (mState == STATE_NONE && scrollEnd) {
            if (checkState()) {
                mCurrentPage++;
                mState = STATE_LOADMORE;
                requestData();
                mAdapter.setFooterViewLoading();
            }
        }
    }


    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }


    @Override
    public void onRefresh() {
        // Only an active refresh is ignored. A refresh during load-more still starts and resets
        // the page to 0.
        if (mState == STATE_REFRESH) {
            return;
        }
        setSwipeRefreshLoadingState();
        mCurrentPage = 0;
        mState = STATE_REFRESH;
        requestData();
    }

    @Override
    public void refreshData() {
        onRefresh();
    }

    protected boolean requestDataIfViewCreated() {
        return true;
    }

    /**
     * 请求数据
     */
    protected void requestData() {
        sendRequestData();
    }

    /**
     * 子类可以重写该方法
     */
    protected void sendRequestData() {
    }

    /**
     * Page 0 replaces the list and later pages are appended. With a page size of 15: 15 items give
     * state 1 so paging continues; 7 items on page 2 give state 2; 7 items on page 0 give state 4;
     * no items on page 0 give state 0. This method ends the load itself by calling
     * executeOnLoadFinish.
     */
    protected void executeOnLoadDataSuccess(List data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
        int adapterState = 0;
        if (mCurrentPage == 0) {
            mAdapter.clear();
        }
        if ((mAdapter.getCount() + data.size()) == 0) {
            adapterState = 0;
        } else if (data.isEmpty() && mCurrentPage == 0) {
            mAdapter.notifyDataSetChanged();
            adapterState = 0;
        } else if (data.isEmpty() || data.size() < getPageSize()) {
            adapterState = 2;
            if (mCurrentPage == 0) {
                adapterState = 4;
            }
            mAdapter.notifyDataSetChanged();
        } else {
            adapterState = 1;
        }
        mAdapter.setState(adapterState);
        mAdapter.addData(data);
        // 判断等于1的原因是---当listview数据为空的时候，则会有一条emptyview的数据
        if (mAdapter.getCount() == 1
                && adapterState != 4) {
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
     * 数据处理失败
     *
     * @param err
     */
    protected void executeOnLoadDataError(String err) {
        // A failure on page 0 shows the network-error overlay. On a later page the index steps
        // back, the overlay stays hidden and adapter state 5 lets the next scroll to the footer
        // retry. Example: page 2 fails, mCurrentPage returns to 1, and the next load-more asks for
        // page 2 again.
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

    /**
     * 获取每页需要显示的数据大小
     */
    protected int getPageSize() {
        return 15;
    }


    protected int getLayoutId() {
        return R.layout.app_sticky_list_activity;
    }

    /**
     * Keeps each view's height from its first animation, so every later collapse and expand
     * animates against that full height. The weak keys do not keep views alive.
     */
    WeakHashMap<View, Integer> mOriginalViewHeightPool = new WeakHashMap<View, Integer>();

    class AnimationExecutor implements ExpandableStickyListHeadersListView.IAnimationExecutor {
        @Override
        public void executeAnim(final View target, final int animType) {
            // Requests that would not change visibility are skipped: expanding a view that is
            // already visible, or collapsing one that is not visible.
            if (animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND && target.getVisibility() == View.VISIBLE) {
                return;
            }
            if (ExpandableStickyListHeadersListView.ANIMATION_COLLAPSE == animType && target.getVisibility() != View.VISIBLE) {
                return;
            }
            // The height is recorded only the first time a view is animated, before any animation
            // has changed it.
            if (mOriginalViewHeightPool.get(target) == null) {
                mOriginalViewHeightPool.put(target, target.getHeight());
            }
            final int viewHeight = mOriginalViewHeightPool.get(target);
            // Expanding animates the height from 0 up to the stored height. Collapsing animates it
            // from the stored height down to 0. Both take 200 ms.
            float animStartY = animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND ? 0f : viewHeight;
            float animEndY = animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND ? viewHeight : 0f;
            final ViewGroup.LayoutParams lp = target.getLayoutParams();
            ValueAnimator animator = ValueAnimator.ofFloat(animStartY, animEndY);
            animator.setDuration(200);

            // The view is made visible for a collapse as well, so the shrinking height is drawn.
            target.setVisibility(View.VISIBLE);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND) {
                        target.setVisibility(View.VISIBLE);
                    } else {
                        target.setVisibility(View.GONE);
                    }
                    // The full height is restored when the animation ends. A collapsed view is
                    // therefore hidden by GONE rather than by a zero height, and is ready for the
                    // next expand.
                    target.getLayoutParams().height = viewHeight;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // On each frame, the animated value is truncated to an int, written into the
                    // height of the same LayoutParams object, and a new layout is requested.
                    lp.height = ((Float) animation.getAnimatedValue()).intValue();
                    target.setLayoutParams(lp);
                    target.requestLayout();
                }
            });
            animator.start();
        }
    }
}
