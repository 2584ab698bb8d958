/*
 * ButterKnife binder for AppUndevelopedFragment: bind looks up R.id.error_layout in the source and
 * assigns it to mErrorLayout, and unbind clears that field.
 */
package com.solmevik.asiaLink.frame.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

public class AppUndevelopedFragment$$ViewBinder<T extends com.solmevik.asiaLink.frame.fragment.AppUndevelopedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description if the source has no view with this id.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (AppEmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  @Override public void unbind(T target) {
    target.mErrorLayout = null;
  }
}
