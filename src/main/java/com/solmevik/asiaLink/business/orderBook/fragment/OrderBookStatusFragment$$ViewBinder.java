/*
 * Binds the views of the order book status layout to OrderBookStatusFragment and wires up its four
 * sort buttons. bind looks up each view by id in source and casts it into the matching target
 * field. It also gives each sort button one click listener, which forwards to the fragment's
 * onViewClicked. unbind clears the view fields again. bind must run before the fragment touches
 * any bound field.
 */
package com.solmevik.asiaLink.business.orderBook.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class OrderBookStatusFragment$$ViewBinder<T extends OrderBookStatusFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is not in the
    // layout, so every bound view must exist there.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.sortSymbolImg, "field 'sortSymbolImg'");
    target.sortSymbolImg = finder.castView(view, R.id.sortSymbolImg, "field 'sortSymbolImg'");
    view = finder.findRequiredView(source, R.id.sortPriceImg, "field 'sortPriceImg'");
    target.sortPriceImg = finder.castView(view, R.id.sortPriceImg, "field 'sortPriceImg'");
    view = finder.findRequiredView(source, R.id.sortNumImg, "field 'sortNumImg'");
    target.sortNumImg = finder.castView(view, R.id.sortNumImg, "field 'sortNumImg'");
    view = finder.findRequiredView(source, R.id.sortStatusImg, "field 'sortStatusImg'");
    target.sortStatusImg = finder.castView(view, R.id.sortStatusImg, "field 'sortStatusImg'");
    // The sort buttons are not kept in fields; only a listener is attached to each.
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not flip the sort order twice.
    view = finder.findRequiredView(source, R.id.sortSymbolBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sortPriceBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sortNumBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sortStatusBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Only the six view fields are cleared; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.errorLayout = null;
    target.sortSymbolImg = null;
    target.sortPriceImg = null;
    target.sortNumImg = null;
    target.sortStatusImg = null;
  }
}
