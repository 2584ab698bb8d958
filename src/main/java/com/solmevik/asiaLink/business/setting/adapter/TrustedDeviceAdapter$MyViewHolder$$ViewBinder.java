/*
 * Binds MyViewHolder's four TextViews to the row layout's views by id and clears them on unbind.
 * Each lookup uses findRequiredView, so a row layout missing browser, location, createTime or
 * deviceOS fails at bind time with that field's name. unbind nulls every field, so the holder
 * drops its views.
 */
package com.solmevik.asiaLink.business.setting.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class TrustedDeviceAdapter$MyViewHolder$$ViewBinder<T extends TrustedDeviceAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.browser = finder.castView((View) finder.findRequiredView(source, R.id.browser, "field 'browser'"), R.id.browser, "field 'browser'");
        target.location = finder.castView((View) finder.findRequiredView(source, R.id.location, "field 'location'"), R.id.location, "field 'location'");
        target.createTime = finder.castView((View) finder.findRequiredView(source, R.id.createTime, "field 'createTime'"), R.id.createTime, "field 'createTime'");
        target.deviceOS = finder.castView((View) finder.findRequiredView(source, R.id.deviceOS, "field 'deviceOS'"), R.id.deviceOS, "field 'deviceOS'");
    }

    @Override
    public void unbind(T target) {
        target.browser = null;
        target.location = null;
        target.createTime = null;
        target.deviceOS = null;
    }
}
