/*
 * Butter Knife binder for FavEditActivity: bind finds each required view in the activity layout,
 * casts it into the matching field and wires the cancel button, and unbind nulls every field so
 * the activity no longer holds the views.
 */
package com.solmevik.asiaLink.business.favorites.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

public class FavEditActivity$$ViewBinder<T extends FavEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when an id is absent from the
    // layout, so every id here must exist in fav_edit.
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    // cancelBn is both a field and a click target; the debouncing listener drops rapid repeat taps
    // and calls the activity's onClick with the button view.
    view = finder.findRequiredView(source, R.id.cancelBn, "field 'cancelBn' and method 'onClick'");
    target.cancelBn = finder.castView(view, R.id.cancelBn, "field 'cancelBn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.optionBnMess, "field 'optionBnMess'");
    target.optionBnMess = finder.castView(view, R.id.optionBnMess, "field 'optionBnMess'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.checkbox = null;
    target.cancelBn = null;
    target.recyclerview = null;
    target.errorLayout = null;
    target.optionBnMess = null;
  }
}
