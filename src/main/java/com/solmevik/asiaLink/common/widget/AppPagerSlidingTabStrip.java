/*
 * Tab strip for a ViewPager: setViewPager registers a page listener and builds one text tab per
 * adapter page, tab clicks move the pager, and every page change then goes through selectTab,
 * which highlights one tab and scrolls it to the middle. Tabs are built only inside setViewPager
 * from the adapter present at that moment, so the pager needs its adapter first and later adapter
 * changes do not rebuild them; each call also adds another page listener.
 */
package com.solmevik.asiaLink.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 可横向滚动的分页标签。
 * setViewPager builds one tab per page title; tapping a tab selects its page, and the selected
 * tab follows the pager and is scrolled into view.
 */
public class AppPagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private ViewPager mPager;
    private int mTabPadding;

    public AppPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public AppPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With fill-viewport on, tabs that fit are stretched across the full width by their
        // weights instead of packing at the start.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        mTabPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mPager.getAdapter();
        // A pager without an adapter gives an empty strip.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // WRAP_CONTENT with weight 1 gives each tab its text width plus an equal share of any
            // spare width.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        }
        selectTab(mPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View child = mTabsContainer.getChildAt(i);
            child.setSelected(i == position);
            child.setAlpha(i == position ? 1.0f : 0.6f);
        }
        final View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Posted so the scroll uses positions from after pending layout; right after the tabs
            // are added their left and width are still 0.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab: e.g. tab left 300 px, width 100 px, strip 400 px gives 300
                    // - 150 = 150, so the tab sits at 150..250 of the visible 400 px.
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
