/*
 * Binds OrderTicketFinishActivity's toolbarTitle and toolbar fields from source through
 * ButterKnife and routes debounced confirmBn clicks to the activity's onClick. unbind nulls the
 * two fields again.
 */
package com.solmevik.asiaLink.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

public class OrderTicketFinishActivity$$ViewBinder<T extends OrderTicketFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // confirmBn gets only a listener and no field, so unbind leaves it alone. Its id is still
    // required.
    view = finder.findRequiredView(source, R.id.confirmBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
  }
}
