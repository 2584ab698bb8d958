/*
 * Connects an OrderBookHisActivity to its views with ButterKnife. bind resolves eleven ids in
 * source, casts each view to the type of its matching field and assigns it on the target. It also
 * gives four sort header buttons debounced click listeners that all call target.onViewClicked.
 * unbind sets the eleven fields back to null, so they hold views only between those two calls.
 */
package com.solmevik.asiaLink.business.orderBook.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

/**
 * The bound type may be OrderBookHisActivity or a subclass; bound fields are written directly and
 * so must be non-private and visible from this package.
 */
public class OrderBookHisActivity$$ViewBinder<T extends OrderBookHisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws with the quoted field name if the id is missing from source, so
    // every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // Here error_layout is stored in errorLayout, whereas the fragment binder stores the same id
    // in mErrorLayout; the description follows the field name.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    // beginTime and endTime are bound as fields only, with no listener attached in this method.
    view = finder.findRequiredView(source, R.id.beginTime, "field 'beginTime'");
    target.beginTime = finder.castView(view, R.id.beginTime, "field 'beginTime'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.sortSymbolImg, "field 'sortSymbolImg'");
    target.sortSymbolImg = finder.castView(view, R.id.sortSymbolImg, "field 'sortSymbolImg'");
    view = finder.findRequiredView(source, R.id.sortPriceImg, "field 'sortPriceImg'");
    target.sortPriceImg = finder.castView(view, R.id.sortPriceImg, "field 'sortPriceImg'");
    view = finder.findRequiredView(source, R.id.sortQuantityImg, "field 'sortQuantityImg'");
    target.sortQuantityImg = finder.castView(view, R.id.sortQuantityImg, "field 'sortQuantityImg'");
    view = finder.findRequiredView(source, R.id.sortStatusImg, "field 'sortStatusImg'");
    target.sortStatusImg = finder.castView(view, R.id.sortStatusImg, "field 'sortStatusImg'");
    // The spinner is stored but given no selection listener here, so any reaction to its choice
    // has to be set up on the target itself.
    view = finder.findRequiredView(source, R.id.viewTypeSpinner, "field 'viewTypeSpinner'");
    target.viewTypeSpinner = finder.castView(view, R.id.viewTypeSpinner, "field 'viewTypeSpinner'");
    // Sort buttons are fetched only to receive listeners and are not kept on the target; only
    // their matching images are stored as fields.
    view = finder.findRequiredView(source, R.id.sortSymbolBn, "method 'onViewClicked'");
    // The debouncing listener ignores a click that comes while a previous click is still being
    // handled, so repeated taps do not re-sort twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // One handler serves all four sort buttons and distinguishes them by the id of
        // clickedView.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sortPriceBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sortQuantityBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sortStatusBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the eleven fields are cleared; the listeners attached in bind remain on the views and
   * still reference target.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerview = null;
    target.errorLayout = null;
    target.beginTime = null;
    target.endTime = null;
    target.sortSymbolImg = null;
    target.sortPriceImg = null;
    target.sortQuantityImg = null;
    target.sortStatusImg = null;
    target.viewTypeSpinner = null;
  }
}
