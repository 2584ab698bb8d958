/*
 * Wires the five views that OrderBookMainActivity uses into its fields by resource id, and clears
 * those fields again when unbound.
 */
package com.solmevik.asiaLink.business.orderBook.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.ui.NoScrollViewPager;

public class OrderBookMainActivity$$ViewBinder<T extends OrderBookMainActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView call fails, with the quoted field description in its message, if the
     * id is absent from source. castView then converts the view to the field's declared type, such
     * as Toolbar or NoScrollViewPager.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
        target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.viewTypeSpinner, "field 'viewTypeSpinner'");
        target.viewTypeSpinner = finder.castView(view, R.id.viewTypeSpinner, "field 'viewTypeSpinner'");
    }

    /**
     * Nulls the same five fields that bind set, so the activity no longer holds references to
     * those views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tabs = null;
        target.viewPager = null;
        target.viewTypeSpinner = null;
    }
}
