/*
 * Base screen for paged content with a sliding tab strip. onCreate inflates getLayoutId, makes the
 * toolbar the action bar with a closing navigation button, and looks up the strip, pager, error
 * layout and title view. It then fills the pager from onSetupTab and attaches the strip. Unlike
 * the TabLayout variant, initMess runs before onSetupTab, so it can prepare state the page list
 * depends on; setScreenPageLimit and setNoScroll run only after the strip is attached.
 */
package com.solmevik.asiaLink.frame.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.AppPagerSlidingTabStrip;
import com.solmevik.asiaLink.common.widget.ui.NoScrollViewPager;
import com.solmevik.asiaLink.frame.adapter.AppViewPageAdapter;
import com.solmevik.asiaLink.frame.bean.AppViewPageInfo;

import java.util.List;

public abstract class AppViewPageActivity extends AppActivity {

    protected AppPagerSlidingTabStrip mTabStrip;
    protected NoScrollViewPager mViewPager;
    protected AppEmptyLayout mErrorLayout;

    public TextView toolbarTitle;

    protected AppViewPageAdapter mTabsAdapter;

    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTabStrip = (AppPagerSlidingTabStrip) findViewById(R.id.pager_tabstrip);
        mViewPager = (NoScrollViewPager) findViewById(R.id.pager);
        mErrorLayout = (AppEmptyLayout) findViewById(R.id.error_layout);
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        initMess();
        mTabsAdapter = new AppViewPageAdapter(getSupportFragmentManager(), this, onSetupTab());
        mViewPager.setAdapter(mTabsAdapter);
        mTabStrip.setViewPager(mViewPager);
        setScreenPageLimit();
        setNoScroll();
    }

    /**
     * Called once per onCreate, after initMess; every AppViewPageInfo in the returned list becomes
     * one page of the adapter.
     */
    protected abstract List<AppViewPageInfo> onSetupTab();

    /**
     * Override to use another layout; it must keep the toolbar, pager_tabstrip and pager ids,
     * which are used without null checks.
     */
    protected int getLayoutId() {
        return R.layout.app_viewpage_activity;
    }

    protected void initMess(){}

    protected void setNoScroll(){}

    protected void setScreenPageLimit() {}
}
