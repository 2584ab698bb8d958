/*
 * Base screen for pages switched by tabs. onCreate inflates getLayoutId and makes the toolbar the
 * action bar, with its navigation button closing the screen. It then looks up the tab bar, pager,
 * error layout and title view, builds an AppViewPageAdapter from the list onSetupTab returns, and
 * links the TabLayout to the pager so the tabs follow the adapter's pages. The optional hooks run
 * last, in the order initMess, setScreenPageLimit, setNoScroll, so each sees a pager that already
 * has its pages.
 */
package com.solmevik.asiaLink.frame.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ui.NoScrollViewPager;
import com.solmevik.asiaLink.frame.adapter.AppViewPageAdapter;
import com.solmevik.asiaLink.frame.bean.AppViewPageInfo;

import java.util.List;

public abstract class AppTabLayoutActivity extends AppActivity {

    protected TabLayout mTabLayout;
    protected NoScrollViewPager mViewPager;
    protected AppEmptyLayout mErrorLayout;
    public TextView toolbarTitle;
    public Toolbar toolbar;

    protected AppViewPageAdapter mTabsAdapter;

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

        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        mViewPager = (NoScrollViewPager) findViewById(R.id.pager);
        mErrorLayout = (AppEmptyLayout) findViewById(R.id.error_layout);
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        // onSetupTab is called here, once per onCreate and before initMess, so any field it reads
        // must be ready before a subclass's onCreate calls super.
        mTabsAdapter = new AppViewPageAdapter(getSupportFragmentManager(), this, onSetupTab());
        mViewPager.setAdapter(mTabsAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        initMess();
        setScreenPageLimit();
        setNoScroll();
    }

    protected abstract List<AppViewPageInfo> onSetupTab();

    /**
     * Override to use another layout; it must still hold the toolbar, tabs and pager ids, since
     * those views are used without null checks.
     */
    protected int getLayoutId() {
        return R.layout.app_tab_layout_activity;
    }

    protected void initMess(){}

    protected void setNoScroll(){}

    protected void setScreenPageLimit() {}
}
