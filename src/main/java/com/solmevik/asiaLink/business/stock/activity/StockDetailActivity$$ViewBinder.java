/*
 * Connects a StockDetailActivity to its inflated layout through ButterKnife. bind looks up each
 * view by resource id in the given source, casts it to the type of the matching activity field and
 * stores it there, then wires five buttons to the activity's single onClick method. unbind sets
 * back to null every field that bind filled. bind must run once the layout exists and before the
 * activity reads these fields, and after unbind those fields are null again. Field names, resource
 * ids and the layout must stay in step with each other.
 */
package com.solmevik.asiaLink.business.stock.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

public class StockDetailActivity$$ViewBinder<T extends com.solmevik.asiaLink.business.stock.activity.StockDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every listed id must be present in source. When one is missing, findRequiredView throws an
   * exception whose message names the quoted field or method, so a layout that drops any of these
   * ids breaks the whole bind rather than leaving one field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it holds only the most recent view, which the following castView
    // turns into the field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    // castView casts to the type of the target field. If the view with this id has a different
    // class, it fails here with the field named in the message rather than later inside the
    // activity.
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.exchangeCodeView, "field 'exchangeCodeView'");
    target.exchangeCodeView = finder.castView(view, R.id.exchangeCodeView, "field 'exchangeCodeView'");
    view = finder.findRequiredView(source, R.id.stockName, "field 'stockName'");
    target.stockName = finder.castView(view, R.id.stockName, "field 'stockName'");
    view = finder.findRequiredView(source, R.id.currency, "field 'currency'");
    target.currency = finder.castView(view, R.id.currency, "field 'currency'");
    view = finder.findRequiredView(source, R.id.symbolCodeView, "field 'symbolCodeView'");
    target.symbolCodeView = finder.castView(view, R.id.symbolCodeView, "field 'symbolCodeView'");
    view = finder.findRequiredView(source, R.id.lastPrice, "field 'lastPrice'");
    target.lastPrice = finder.castView(view, R.id.lastPrice, "field 'lastPrice'");
    view = finder.findRequiredView(source, R.id.changePrice, "field 'changePrice'");
    target.changePrice = finder.castView(view, R.id.changePrice, "field 'changePrice'");
    view = finder.findRequiredView(source, R.id.pctChange, "field 'pctChange'");
    target.pctChange = finder.castView(view, R.id.pctChange, "field 'pctChange'");
    view = finder.findRequiredView(source, R.id.openPrice, "field 'openPrice'");
    target.openPrice = finder.castView(view, R.id.openPrice, "field 'openPrice'");
    view = finder.findRequiredView(source, R.id.totalVolume, "field 'totalVolume'");
    target.totalVolume = finder.castView(view, R.id.totalVolume, "field 'totalVolume'");
    view = finder.findRequiredView(source, R.id.highPrice, "field 'highPrice'");
    target.highPrice = finder.castView(view, R.id.highPrice, "field 'highPrice'");
    view = finder.findRequiredView(source, R.id.totalTurnover, "field 'totalTurnover'");
    target.totalTurnover = finder.castView(view, R.id.totalTurnover, "field 'totalTurnover'");
    view = finder.findRequiredView(source, R.id.preClosePrice, "field 'preClosePrice'");
    target.preClosePrice = finder.castView(view, R.id.preClosePrice, "field 'preClosePrice'");
    view = finder.findRequiredView(source, R.id.lowPrice, "field 'lowPrice'");
    target.lowPrice = finder.castView(view, R.id.lowPrice, "field 'lowPrice'");
    view = finder.findRequiredView(source, R.id.lotSize, "field 'lotSize'");
    target.lotSize = finder.castView(view, R.id.lotSize, "field 'lotSize'");
    view = finder.findRequiredView(source, R.id.addFavImg, "field 'addFavImg'");
    target.addFavImg = finder.castView(view, R.id.addFavImg, "field 'addFavImg'");
    view = finder.findRequiredView(source, R.id.addFavName, "field 'addFavName'");
    target.addFavName = finder.castView(view, R.id.addFavName, "field 'addFavName'");
    view = finder.findRequiredView(source, R.id.quoteMess, "field 'quoteMess'");
    target.quoteMess = finder.castView(view, R.id.quoteMess, "field 'quoteMess'");
    // Some resource ids differ from their field names (stock_status to stockStatus, stock_time to
    // stockTime, webView to mWebview). The quoted text always follows the field name, so renaming
    // either side means editing the id, the assignment and the string together.
    view = finder.findRequiredView(source, R.id.stock_status, "field 'stockStatus'");
    target.stockStatus = finder.castView(view, R.id.stock_status, "field 'stockStatus'");
    view = finder.findRequiredView(source, R.id.stock_time, "field 'stockTime'");
    target.stockTime = finder.castView(view, R.id.stock_time, "field 'stockTime'");
    view = finder.findRequiredView(source, R.id.exchangeCode, "field 'exchangeCode'");
    target.exchangeCode = finder.castView(view, R.id.exchangeCode, "field 'exchangeCode'");
    view = finder.findRequiredView(source, R.id.otherMess, "field 'otherMess'");
    target.otherMess = finder.castView(view, R.id.otherMess, "field 'otherMess'");
    view = finder.findRequiredView(source, R.id.expiryDate, "field 'expiryDate'");
    target.expiryDate = finder.castView(view, R.id.expiryDate, "field 'expiryDate'");
    view = finder.findRequiredView(source, R.id.strikePrice, "field 'strikePrice'");
    target.strikePrice = finder.castView(view, R.id.strikePrice, "field 'strikePrice'");
    view = finder.findRequiredView(source, R.id.series, "field 'series'");
    target.series = finder.castView(view, R.id.series, "field 'series'");
    view = finder.findRequiredView(source, R.id.callPut, "field 'callPut'");
    target.callPut = finder.castView(view, R.id.callPut, "field 'callPut'");
    view = finder.findRequiredView(source, R.id.lotSizeView, "field 'lotSizeView'");
    target.lotSizeView = finder.castView(view, R.id.lotSizeView, "field 'lotSizeView'");
    view = finder.findRequiredView(source, R.id.expiryDateMess, "field 'expiryDateMess'");
    target.expiryDateMess = finder.castView(view, R.id.expiryDateMess, "field 'expiryDateMess'");
    view = finder.findRequiredView(source, R.id.strikePriceMess, "field 'strikePriceMess'");
    target.strikePriceMess = finder.castView(view, R.id.strikePriceMess, "field 'strikePriceMess'");
    view = finder.findRequiredView(source, R.id.seriesMess, "field 'seriesMess'");
    target.seriesMess = finder.castView(view, R.id.seriesMess, "field 'seriesMess'");
    view = finder.findRequiredView(source, R.id.callPutMess, "field 'callPutMess'");
    target.callPutMess = finder.castView(view, R.id.callPutMess, "field 'callPutMess'");
    view = finder.findRequiredView(source, R.id.dataDelayTip, "field 'dataDelayTip'");
    target.dataDelayTip = finder.castView(view, R.id.dataDelayTip, "field 'dataDelayTip'");
    view = finder.findRequiredView(source, R.id.dataSourcesTip, "field 'dataSourcesTip'");
    target.dataSourcesTip = finder.castView(view, R.id.dataSourcesTip, "field 'dataSourcesTip'");
    view = finder.findRequiredView(source, R.id.bid, "field 'bid'");
    target.bid = finder.castView(view, R.id.bid, "field 'bid'");
    view = finder.findRequiredView(source, R.id.ask, "field 'ask'");
    target.ask = finder.castView(view, R.id.ask, "field 'ask'");
    // The web view is the last field bound. The views looked up after it are used only to attach
    // click listeners and are not kept in any field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webView, "field 'mWebview'");
    // All five buttons below call the same target.onClick, so the activity has to tell them apart
    // by the id of the view it is given.
    view = finder.findRequiredView(source, R.id.buyBn, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives right after another debounced click,
    // with that state shared across all such listeners, so a rapid double tap on a button reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // target is declared final in bind's signature because these anonymous listeners capture
        // it, and they hold the activity for as long as the button views keep them.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sellBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.killBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addFavBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_real, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order. The click listeners set on the five
   * buttons are not removed here; they are released only when the views themselves go away.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.exchangeCodeView = null;
    target.stockName = null;
    target.currency = null;
    target.symbolCodeView = null;
    target.lastPrice = null;
    target.changePrice = null;
    target.pctChange = null;
    target.openPrice = null;
    target.totalVolume = null;
    target.highPrice = null;
    target.totalTurnover = null;
    target.preClosePrice = null;
    target.lowPrice = null;
    target.lotSize = null;
    target.addFavImg = null;
    target.addFavName = null;
    target.quoteMess = null;
    target.stockStatus = null;
    target.stockTime = null;
    target.exchangeCode = null;
    target.otherMess = null;
    target.expiryDate = null;
    target.strikePrice = null;
    target.series = null;
    target.callPut = null;
    target.lotSizeView = null;
    target.expiryDateMess = null;
    target.strikePriceMess = null;
    target.seriesMess = null;
    target.callPutMess = null;
    target.dataDelayTip = null;
    target.dataSourcesTip = null;
    target.bid = null;
    target.ask = null;
    // Any field added to bind needs a matching null here, or the activity keeps a reference to
    // that view after unbind.
    target.mWebview = null;
  }
}
