/*
 * Connects the list screen's three bound fields to views in the inflated layout and clears them
 * again. bind finds each required view by its id in source and casts it to the field's type.
 * unbind sets the same three fields back to null.
 */
package com.solmevik.asiaLink.frame.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

public class AppRecyclerDbActivity$$ViewBinder<T extends AppRecyclerDbActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the field name so that a missing view can be reported against the field
   * that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = (RecyclerView) finder.castView(view, R.id.listview, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = (AppEmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mErrorLayout = null;
  }
}
