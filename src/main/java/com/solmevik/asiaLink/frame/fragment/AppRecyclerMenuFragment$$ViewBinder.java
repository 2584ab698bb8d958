/*
 * Assigns AppRecyclerMenuFragment's three bound views from the source: each id is looked up as
 * required, cast to its field type and stored, and unbind sets the same fields back to null.
 * ButterKnife.bind in the fragment's onViewCreated reaches this class, so the fields are filled
 * before initView runs.
 */
package com.solmevik.asiaLink.frame.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class AppRecyclerMenuFragment$$ViewBinder<T extends AppRecyclerMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
  }

  @Override public void unbind(T target) {
    target.mSwipeRefreshLayout = null;
    target.mListView = null;
    target.mErrorLayout = null;
  }
}
