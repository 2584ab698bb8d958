/*
 * Binds the fragment's view fields to views in its inflated layout and wires its sort buttons to a
 * click handler, using ButterKnife's binder contract. bind looks up twelve views by resource id
 * and stores each one in the matching field of the target. It then attaches a debouncing listener
 * to each of three buttons, and every listener forwards to target.onViewClicked. unbind clears
 * those same twelve fields and leaves the button listeners in place.
 */
package com.solmevik.asiaLink.business.stock.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

public class StockFragment$$ViewBinder<T extends StockFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, so a layout without any of these
    // ids fails at bind time, not later. The quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.indexView, "field 'indexView'");
    // castView converts the found View to the field's declared type, so an id pointing to a view
    // of another class fails here.
    target.indexView = finder.castView(view, R.id.indexView, "field 'indexView'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    view = finder.findRequiredView(source, R.id.baseMess, "field 'baseMess'");
    target.baseMess = finder.castView(view, R.id.baseMess, "field 'baseMess'");
    view = finder.findRequiredView(source, R.id.sortNameImg, "field 'sortNameImg'");
    target.sortNameImg = finder.castView(view, R.id.sortNameImg, "field 'sortNameImg'");
    view = finder.findRequiredView(source, R.id.sortPriceImg, "field 'sortPriceImg'");
    target.sortPriceImg = finder.castView(view, R.id.sortPriceImg, "field 'sortPriceImg'");
    view = finder.findRequiredView(source, R.id.sortRateImg, "field 'sortRateImg'");
    target.sortRateImg = finder.castView(view, R.id.sortRateImg, "field 'sortRateImg'");
    view = finder.findRequiredView(source, R.id.sortTitleMess, "field 'sortTitleMess'");
    target.sortTitleMess = finder.castView(view, R.id.sortTitleMess, "field 'sortTitleMess'");
    view = finder.findRequiredView(source, R.id.dataDelayTip, "field 'dataDelayTip'");
    target.dataDelayTip = finder.castView(view, R.id.dataDelayTip, "field 'dataDelayTip'");
    view = finder.findRequiredView(source, R.id.dataSourcesTip, "field 'dataSourcesTip'");
    target.dataSourcesTip = finder.castView(view, R.id.dataSourcesTip, "field 'dataSourcesTip'");
    view = finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.refreshTimeView, "field 'refreshTimeView'");
    target.refreshTimeView = finder.castView(view, R.id.refreshTimeView, "field 'refreshTimeView'");
    // The three sort buttons are not kept as fields. They are only looked up to attach listeners,
    // and the fragment tells them apart by view id in onViewClicked.
    view = finder.findRequiredView(source, R.id.sortNameBn, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so one burst of taps triggers at most
    // one sort toggle.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked button view is passed through unchanged, so target.onViewClicked can
          // switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sortPriceBn, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sortRateBn, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clearing each field drops the fragment's references to the destroyed view tree. Code that runs
   * after this, such as event handlers, sees these fields as null.
   */
  @Override public void unbind(T target) {
    target.indexView = null;
    target.listview = null;
    target.errorLayout = null;
    target.baseMess = null;
    target.sortNameImg = null;
    target.sortPriceImg = null;
    target.sortRateImg = null;
    target.sortTitleMess = null;
    target.dataDelayTip = null;
    target.dataSourcesTip = null;
    target.mSwipeRefreshLayout = null;
    target.refreshTimeView = null;
  }
}
