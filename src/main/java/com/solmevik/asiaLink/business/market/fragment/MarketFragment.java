/*
 * Main market screen: a tabbed pager whose tabs come from the logged-in user's market quote list.
 * initMess wires the toolbar search action, the login or settings header and the error layout,
 * while onSetupTab builds the tab list through setTabMess. Each recognised list entry becomes an
 * ETNET or AASTOCKS quote fragment that receives the entry's name and url. refreshData broadcasts
 * a MarketQuoteEventBean so open quote pages can reload.
 */
package com.solmevik.asiaLink.business.market.fragment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.market.bean.MarketQuoteEventBean;
import com.solmevik.asiaLink.common.api.AppUIHelper;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.frame.bean.AppViewPageInfo;
import com.solmevik.asiaLink.frame.fragment.AppTabLayoutFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 市场模块主界面
 */

public class MarketFragment extends AppTabLayoutFragment {
    protected static final String LOG_TAG = "MarketFragment";

    TextView toolbarTitle;
    Toolbar toolbar;
    ImageView photoMess;
    LinearLayout havedLogin;
    ImageView loginBn;
    /**
     * onSetupTab hands out this same list instance, and the retry path refills it in place and
     * then notifies the tabs adapter.
     */
    private List<AppViewPageInfo> mTabs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public static MarketFragment newInstance(){
        return new MarketFragment();
    }

    @Override
    protected void initMess(View rootView) {
        toolbarTitle = (TextView) rootView.findViewById(R.id.toolbarTitle);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        photoMess = (ImageView) rootView.findViewById(R.id.photoMess);
        havedLogin = (LinearLayout) rootView.findViewById(R.id.havedLogin);
        loginBn = (ImageView) rootView.findViewById(R.id.loginBn);
        toolbar.inflateMenu(R.menu.search_menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.searchBn) {
                    AppUIHelper.startSearchActivity(getActivity(),"");
                }
                // Returns false, reporting the click as not handled, even after the search screen
                // has been opened with an empty query.
                return false;
            }
        });
        toolbarTitle.setText(R.string.main_market);

        initHeadMess();

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows loading, rebuilds the tab list from the stored user data and
                // refreshes the tabs adapter.
                mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                setTabMess();
                mTabsAdapter.notifyDataSetChanged();
            }
        });
        // setTabMess is what moves the layout out of this loading state, to hidden, error or no
        // data.
        mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
    }

    private void initHeadMess() {
        // Header visibility reflects the login state only at the moment initMess runs.
        if (AppContext.getInstance().isLogin()) {
            havedLogin.setVisibility(View.VISIBLE);
            loginBn.setVisibility(View.GONE);
        } else {
            havedLogin.setVisibility(View.GONE);
            loginBn.setVisibility(View.VISIBLE);
        }
        photoMess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入设置主页
                AppUIHelper.startSettingsActivity(getActivity());
            }
        });
        loginBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //登录
                AppUIHelper.startLoginActivity(getActivity(),0);
            }
        });
    }

    @Override
    protected List<AppViewPageInfo> onSetupTab() {
        setTabMess();
        return mTabs;
    }

    /**
     * 根据接口返回获得tab
     */
    private void setTabMess() {
        mTabs.clear();
        // When the user is logged out or the list is empty, no tabs are built and the no-data
        // state follows below.
        if(AppContext.getInstance().isLogin()){
        String marketquoteList = AppContext.getInstance().getLoginUser().getMarketQuoteList();
        if (marketquoteList != null && !marketquoteList.isEmpty()) {
            try {
                JSONArray array = new JSONArray(marketquoteList);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    String name = object.optString("name","");
                    String url = object.optString("url","");
                    Bundle bundle = new Bundle();
                    // The bundle keeps the raw name; MarketAAStocksFragment reads its url
                    // argument.
                    bundle.putString("name",name);
                    bundle.putString("url",url);
                    // Only entries named ETNETPRICE or AASTOCKS, in any letter case, become tabs,
                    // and the others are skipped. The tag uses the array index, so entries
                    // [AASTOCKS, OTHER, ETNETPRICE] give the tags marketQuoteType0 and
                    // marketQuoteType2.
                    if("ETNETPRICE".equalsIgnoreCase(name)){
                        name = getString(R.string.market_etnet);
                        mTabs.add(new AppViewPageInfo(name,"marketQuoteType"+i,MarketQuoteFragment.class,bundle));
                    }
                    if("AASTOCKS".equalsIgnoreCase(name)){
                        name = getString(R.string.market_aastocks);
                        mTabs.add(new AppViewPageInfo(name,"marketQuoteType"+i,MarketAAStocksFragment.class,bundle));
                    }
                }
                // Reached only when the whole array parsed; an empty result still turns into no
                // data below.
                mErrorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
            } catch (Exception e) {
                // The double negation means the error state is set only while the error layout is
                // visible.
                if (!(mErrorLayout.getVisibility() != View.VISIBLE)) {
                    mErrorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
                }
                if (e.getMessage() != null) {
                    TLog.e(LOG_TAG, e.getMessage());
                }
            }
        }
        }
        // Four tabs or fewer use mode 1, and five or more use mode 0.
        if (mTabs != null && !mTabs.isEmpty()) {
            //超过4个tab时可滚动
            if (mTabs.size() > 4) {
                mTabLayout.setTabMode(0);
            } else {
                mTabLayout.setTabMode(1);
            }
        } else if (mErrorLayout.getErrorState() != AppEmptyLayout.NETWORK_ERROR) {
            mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
        }
    }
    private Bundle getBundle(String mType) {
        Bundle homeBundle = new Bundle();
        homeBundle.putString("marketType", mType);
        return homeBundle;
    }
    @Override
    protected void setScreenPageLimit() {
        // Keeps up to four pages on each side of the current one alive, so the quote pages keep
        // their state when the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void refreshData() {
        // Every MarketAAStocksFragment still registered receives this on the main thread and
        // reloads its page.
        EventBus.getDefault().post(new MarketQuoteEventBean());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_main;
    }
}
