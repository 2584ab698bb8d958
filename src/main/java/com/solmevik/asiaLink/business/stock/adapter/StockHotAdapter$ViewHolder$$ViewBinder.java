/*
 * Connects a StockHotAdapter.ViewHolder to the six text views of a stock row. bind looks up each
 * view by id, requires it to be present, and stores it, cast, in the matching holder field. unbind
 * clears those same fields.
 */
package com.solmevik.asiaLink.business.stock.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class StockHotAdapter$ViewHolder$$ViewBinder<T extends StockHotAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout missing any of these ids fails here with the quoted
   * field name instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stockName, "field 'stockName'");
    target.stockName = finder.castView(view, R.id.stockName, "field 'stockName'");
    view = finder.findRequiredView(source, R.id.exchangeCode, "field 'exchangeCode'");
    target.exchangeCode = finder.castView(view, R.id.exchangeCode, "field 'exchangeCode'");
    view = finder.findRequiredView(source, R.id.productCode, "field 'productCode'");
    target.productCode = finder.castView(view, R.id.productCode, "field 'productCode'");
    view = finder.findRequiredView(source, R.id.issueCurrency, "field 'issueCurrency'");
    target.issueCurrency = finder.castView(view, R.id.issueCurrency, "field 'issueCurrency'");
    view = finder.findRequiredView(source, R.id.stockLastPrice, "field 'stockLastPrice'");
    target.stockLastPrice = finder.castView(view, R.id.stockLastPrice, "field 'stockLastPrice'");
    view = finder.findRequiredView(source, R.id.stockPctChange, "field 'stockPctChange'");
    target.stockPctChange = finder.castView(view, R.id.stockPctChange, "field 'stockPctChange'");
  }

  /**
   * Drops the view references so the holder no longer keeps the row views reachable after the row
   * is discarded.
   */
  @Override public void unbind(T target) {
    target.stockName = null;
    target.exchangeCode = null;
    target.productCode = null;
    target.issueCurrency = null;
    target.stockLastPrice = null;
    target.stockPctChange = null;
  }
}
