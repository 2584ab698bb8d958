/*
 * ButterKnife binder for AppUndevelopedActivity: bind looks up the required error_layout view
 * under source and stores it, cast, in mErrorLayout, and unbind sets that field back to null.
 */
package com.solmevik.asiaLink.frame.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

public class AppUndevelopedActivity$$ViewBinder<T extends AppUndevelopedActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mErrorLayout = (AppEmptyLayout) finder.castView((View) finder.findRequiredView(source, R.id.error_layout,
                "field 'mErrorLayout'"), R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mErrorLayout = null;
    }
}
