/*
 * Binds LaunchActivity's three TextView fields to views of its layout by id and sends clicks on
 * the count view to target.onClick(). ButterKnife.bind runs bind after the layout is set. unbind
 * only clears the fields and leaves the click listener on the view.
 */
package com.solmevik.asiaLink;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LaunchActivity$$ViewBinder<T extends LaunchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using this description, when the id is absent, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.count, "field 'count' and method 'onClick'");
    target.count = finder.castView(view, R.id.count, "field 'count'");
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // cannot enter onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.versionInfo, "field 'versionInfo'");
    target.versionInfo = finder.castView(view, R.id.versionInfo, "field 'versionInfo'");
    view = finder.findRequiredView(source, R.id.versionCode, "field 'versionCode'");
    target.versionCode = finder.castView(view, R.id.versionCode, "field 'versionCode'");
  }

  @Override public void unbind(T target) {
    target.count = null;
    target.versionInfo = null;
    target.versionCode = null;
  }
}
