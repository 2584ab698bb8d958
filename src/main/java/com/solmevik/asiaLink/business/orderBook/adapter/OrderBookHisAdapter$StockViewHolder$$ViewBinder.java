/*
 * Fills the eleven view fields of an OrderBookHisAdapter.StockViewHolder from a row view and
 * clears them again. bind looks up each id in the source through the Finder and casts the view to
 * the field's type, and unbind sets every field back to null. Each field that bind sets is also
 * cleared in unbind, so a field added to one method must be added to the other.
 */
package com.solmevik.asiaLink.business.orderBook.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class OrderBookHisAdapter$StockViewHolder$$ViewBinder<T extends OrderBookHisAdapter.StockViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here, and the
   * message names the field. castView converts the plain View to whatever type the target field
   * declares, such as TextView or AppCompatTextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every lookup, because each view is cast and stored on the
    // target before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.symbolName, "field 'symbolName'");
    target.symbolName = finder.castView(view, R.id.symbolName, "field 'symbolName'");
    view = finder.findRequiredView(source, R.id.exchangeCode, "field 'exchangeCode'");
    target.exchangeCode = finder.castView(view, R.id.exchangeCode, "field 'exchangeCode'");
    view = finder.findRequiredView(source, R.id.symbolCode, "field 'symbolCode'");
    target.symbolCode = finder.castView(view, R.id.symbolCode, "field 'symbolCode'");
    view = finder.findRequiredView(source, R.id.tradeDate, "field 'tradeDate'");
    target.tradeDate = finder.castView(view, R.id.tradeDate, "field 'tradeDate'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.price2, "field 'price2'");
    target.price2 = finder.castView(view, R.id.price2, "field 'price2'");
    view = finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
    target.quantity = finder.castView(view, R.id.quantity, "field 'quantity'");
    view = finder.findRequiredView(source, R.id.fillQty, "field 'fillQty'");
    target.fillQty = finder.castView(view, R.id.fillQty, "field 'fillQty'");
    view = finder.findRequiredView(source, R.id.orderType, "field 'orderType'");
    target.orderType = finder.castView(view, R.id.orderType, "field 'orderType'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.tradeTime, "field 'tradeTime'");
    target.tradeTime = finder.castView(view, R.id.tradeTime, "field 'tradeTime'");
  }

  /**
   * Dropping the references lets the row views be released while the holder object itself may
   * still be held elsewhere.
   */
  @Override public void unbind(T target) {
    target.symbolName = null;
    target.exchangeCode = null;
    target.symbolCode = null;
    target.tradeDate = null;
    target.price = null;
    target.price2 = null;
    target.quantity = null;
    target.fillQty = null;
    target.orderType = null;
    target.status = null;
    target.tradeTime = null;
  }
}
