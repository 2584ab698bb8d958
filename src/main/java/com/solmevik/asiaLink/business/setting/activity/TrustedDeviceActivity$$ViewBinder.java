/*
 * Binds TrustedDeviceActivity's four @Bind fields to views by id and clears them again. bind looks
 * up each id with findRequiredView, which fails with the quoted field name when the view is
 * absent, then casts the view to the field's type. unbind sets all four fields to null, so the
 * activity stops holding its views.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class TrustedDeviceActivity$$ViewBinder<T extends TrustedDeviceActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.errorLayout = finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"), R.id.error_layout, "field 'errorLayout'");
    }

    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.recyclerview = null;
        target.errorLayout = null;
    }
}
