/*
 * Wires FavTypeEditActivity's annotated views and its add-button click. bind looks up each
 * required view by id in source, casts it and stores it in the target's field, then hooks up the
 * add button. unbind clears the four stored fields again.
 */
package com.solmevik.asiaLink.business.favorites.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

public class FavTypeEditActivity$$ViewBinder<T extends com.solmevik.asiaLink.business.favorites.activity.FavTypeEditActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when source has no view with this id, so
    // every one of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = (AppEmptyLayout) finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.addBn, "method 'onClick'");
    // The debouncing listener drops rapid repeat taps. The button view is not kept in a field, and
    // unbind does not detach this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.errorLayout = null;
  }
}
