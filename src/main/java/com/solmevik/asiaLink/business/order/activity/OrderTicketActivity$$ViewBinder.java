/*
 * Connects the order ticket screen's layout views to fields and click handlers of an
 * OrderTicketActivity. The binder is used in two steps: bind runs after the layout exists and
 * fills each view field through the ButterKnife Finder, then unbind clears those same fields when
 * the screen's views go away. Each lookup is required, so a layout missing any listed id, or
 * holding a view of the wrong type, stops binding with an exception naming the field. Clicks go to
 * one of two handler methods on the target, onClick or onViewClicked, which both receive the
 * clicked view.
 */
package com.solmevik.asiaLink.business.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.common.widget.ClearableEditText;

/**
 * Type parameter T lets subclasses of OrderTicketActivity reuse this binder, because it only
 * touches fields and methods declared on that base type, which must be visible from this package.
 */
public class OrderTicketActivity$$ViewBinder<T extends OrderTicketActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom with no early exit, so the first failed lookup throws and leaves earlier
   * fields set and later ones still null. The source object is whatever the Finder searches, such
   * as the activity window or a root view, and the Finder alone decides how ids are resolved
   * against it.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused holder for views that need both a field and a click listener, so the view found once
    // can be cast for the field and then given its listener.
    View view;
    // findRequiredView raises an error that includes the quoted description when the id is absent,
    // and castView converts the found View to the field's declared type, failing with the same
    // description if the types differ.
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The field name and the layout id differ here, so renaming either side means editing both
    // this line and the matching line in unbind.
    target.mSearchView = finder.castView((View) finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'"), R.id.searchView, "field 'mSearchView'");
    target.listView = finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.orderAmount = finder.castView((View) finder.findRequiredView(source, R.id.orderAmount, "field 'orderAmount'"), R.id.orderAmount, "field 'orderAmount'");
    target.exchangeCodeView = finder.castView((View) finder.findRequiredView(source, R.id.exchangeCodeView, "field 'exchangeCodeView'"), R.id.exchangeCodeView, "field 'exchangeCodeView'");
    // spinner1 and spinner2 are bound next to each other but only as fields; any selection
    // listener for them has to be set by the activity itself.
    target.spinner1 = finder.castView((View) finder.findRequiredView(source, R.id.spinner1, "field 'spinner1'"), R.id.spinner1, "field 'spinner1'");
    target.spinner2 = finder.castView((View) finder.findRequiredView(source, R.id.spinner2, "field 'spinner2'"), R.id.spinner2, "field 'spinner2'");
    // lastPrice is both a field and a click target, and its clicks go to onViewClicked, the same
    // handler as the sort and info views at the end of bind, rather than to onClick.
    view = (View) finder.findRequiredView(source, R.id.lastPrice, "field 'lastPrice' and method 'onViewClicked'");
    target.lastPrice = finder.castView(view, R.id.lastPrice, "field 'lastPrice'");
    // DebouncingOnClickListener ignores a click that arrives right after another accepted click,
    // so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        // The handler gets the view that was clicked, so onViewClicked has to branch on that
        // view's id to tell lastPrice apart from the other views routed to it.
        target.onViewClicked(clicked);
      }
    });
    target.changePrice = finder.castView((View) finder.findRequiredView(source, R.id.changePrice, "field 'changePrice'"), R.id.changePrice, "field 'changePrice'");
    target.pctChange = finder.castView((View) finder.findRequiredView(source, R.id.pctChange, "field 'pctChange'"), R.id.pctChange, "field 'pctChange'");
    target.maxSize = finder.castView((View) finder.findRequiredView(source, R.id.maxSize, "field 'maxSize'"), R.id.maxSize, "field 'maxSize'");
    target.investAmount = finder.castView((View) finder.findRequiredView(source, R.id.investAmount, "field 'investAmount'"), R.id.investAmount, "field 'investAmount'");
    target.investPrice = finder.castView((View) finder.findRequiredView(source, R.id.investPrice, "field 'investPrice'"), R.id.investPrice, "field 'investPrice'");
    // From here through confirmBuyBn each button is stored in a field and sends its clicks to
    // onClick, so onClick must separate them by view id.
    view = (View) finder.findRequiredView(source, R.id.reduceNumBn, "field 'reduceNumBn' and method 'onClick'");
    target.reduceNumBn = finder.castView(view, R.id.reduceNumBn, "field 'reduceNumBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // reduceNumBn and addNumBn share one handler, so any difference between reducing and adding
    // the number lives inside onClick, keyed on the id.
    view = (View) finder.findRequiredView(source, R.id.addNumBn, "field 'addNumBn' and method 'onClick'");
    target.addNumBn = finder.castView(view, R.id.addNumBn, "field 'addNumBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // unitAll, unitHalf and unitFour are three separate ids that all reach the same onClick
    // handler.
    view = (View) finder.findRequiredView(source, R.id.unitAll, "field 'unitAll' and method 'onClick'");
    target.unitAll = finder.castView(view, R.id.unitAll, "field 'unitAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.unitHalf, "field 'unitHalf' and method 'onClick'");
    target.unitHalf = finder.castView(view, R.id.unitHalf, "field 'unitHalf'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.unitFour, "field 'unitFour' and method 'onClick'");
    target.unitFour = finder.castView(view, R.id.unitFour, "field 'unitFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // reducePriceBn and addPriceBn follow the same pattern as the number buttons above, with both
    // routed to onClick.
    view = (View) finder.findRequiredView(source, R.id.reducePriceBn, "field 'reducePriceBn' and method 'onClick'");
    target.reducePriceBn = finder.castView(view, R.id.reducePriceBn, "field 'reducePriceBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.addPriceBn, "field 'addPriceBn' and method 'onClick'");
    target.addPriceBn = finder.castView(view, R.id.addPriceBn, "field 'addPriceBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // confirmBuyBn also runs through the debouncing listener, so a quick second tap on it does not
    // reach onClick a second time.
    view = (View) finder.findRequiredView(source, R.id.confirmBuyBn, "field 'confirmBuyBn' and method 'onClick'");
    target.confirmBuyBn = finder.castView(view, R.id.confirmBuyBn, "field 'confirmBuyBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The lines that follow bind display-only views with no click listener, so their contents and
    // state are set from code in the activity.
    target.marketMess = finder.castView((View) finder.findRequiredView(source, R.id.marketMess, "field 'marketMess'"), R.id.marketMess, "field 'marketMess'");
    target.reduceNum = finder.castView((View) finder.findRequiredView(source, R.id.reduceNum, "field 'reduceNum'"), R.id.reduceNum, "field 'reduceNum'");
    target.addNum = finder.castView((View) finder.findRequiredView(source, R.id.addNum, "field 'addNum'"), R.id.addNum, "field 'addNum'");
    // The layout id uses underscores while the field is camel case; the description string carries
    // the field name for error messages.
    target.errorLayout = finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"), R.id.error_layout, "field 'errorLayout'");
    target.symbolCodeView = finder.castView((View) finder.findRequiredView(source, R.id.symbolCodeView, "field 'symbolCodeView'"), R.id.symbolCodeView, "field 'symbolCodeView'");
    target.highPrice = finder.castView((View) finder.findRequiredView(source, R.id.highPrice, "field 'highPrice'"), R.id.highPrice, "field 'highPrice'");
    target.preClosePrice = finder.castView((View) finder.findRequiredView(source, R.id.preClosePrice, "field 'preClosePrice'"), R.id.preClosePrice, "field 'preClosePrice'");
    target.totalVolume = finder.castView((View) finder.findRequiredView(source, R.id.totalVolume, "field 'totalVolume'"), R.id.totalVolume, "field 'totalVolume'");
    target.lowPrice = finder.castView((View) finder.findRequiredView(source, R.id.lowPrice, "field 'lowPrice'"), R.id.lowPrice, "field 'lowPrice'");
    target.openPrice = finder.castView((View) finder.findRequiredView(source, R.id.openPrice, "field 'openPrice'"), R.id.openPrice, "field 'openPrice'");
    target.totalTurnover = finder.castView((View) finder.findRequiredView(source, R.id.totalTurnover, "field 'totalTurnover'"), R.id.totalTurnover, "field 'totalTurnover'");
    // stock_status and stock_time are two more ids whose names differ from their fields,
    // stockStatus and stockTime.
    target.stockStatus = finder.castView((View) finder.findRequiredView(source, R.id.stock_status, "field 'stockStatus'"), R.id.stock_status, "field 'stockStatus'");
    target.stockTime = finder.castView((View) finder.findRequiredView(source, R.id.stock_time, "field 'stockTime'"), R.id.stock_time, "field 'stockTime'");
    target.quoteMess = finder.castView((View) finder.findRequiredView(source, R.id.quoteMess, "field 'quoteMess'"), R.id.quoteMess, "field 'quoteMess'");
    target.reducePrice = finder.castView((View) finder.findRequiredView(source, R.id.reducePrice, "field 'reducePrice'"), R.id.reducePrice, "field 'reducePrice'");
    target.addPrice = finder.castView((View) finder.findRequiredView(source, R.id.addPrice, "field 'addPrice'"), R.id.addPrice, "field 'addPrice'");
    // holdRecyclerview is cast to the field's declared type, so its adapter and layout manager
    // must be attached by the activity after bind returns.
    target.holdRecyclerview = finder.castView((View) finder.findRequiredView(source, R.id.holdRecyclerview, "field 'holdRecyclerview'"), R.id.holdRecyclerview, "field 'holdRecyclerview'");
    target.holdingUnit = finder.castView((View) finder.findRequiredView(source, R.id.holdingUnit, "field 'holdingUnit'"), R.id.holdingUnit, "field 'holdingUnit'");
    target.buyMaxMess = finder.castView((View) finder.findRequiredView(source, R.id.buyMaxMess, "field 'buyMaxMess'"), R.id.buyMaxMess, "field 'buyMaxMess'");
    target.sellMaxMess = finder.castView((View) finder.findRequiredView(source, R.id.sellMaxMess, "field 'sellMaxMess'"), R.id.sellMaxMess, "field 'sellMaxMess'");
    target.holdMess = finder.castView((View) finder.findRequiredView(source, R.id.holdMess, "field 'holdMess'"), R.id.holdMess, "field 'holdMess'");
    target.reduceStopPrice = finder.castView((View) finder.findRequiredView(source, R.id.reduceStopPrice, "field 'reduceStopPrice'"), R.id.reduceStopPrice, "field 'reduceStopPrice'");
    // The stop price buttons work like the price buttons above: each is stored in a field and
    // sends its clicks to onClick.
    view = (View) finder.findRequiredView(source, R.id.reduceStopPriceBn, "field 'reduceStopPriceBn' and method 'onClick'");
    target.reduceStopPriceBn = finder.castView(view, R.id.reduceStopPriceBn, "field 'reduceStopPriceBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    target.investStopPrice = finder.castView((View) finder.findRequiredView(source, R.id.investStopPrice, "field 'investStopPrice'"), R.id.investStopPrice, "field 'investStopPrice'");
    target.addStopPrice = finder.castView((View) finder.findRequiredView(source, R.id.addStopPrice, "field 'addStopPrice'"), R.id.addStopPrice, "field 'addStopPrice'");
    view = (View) finder.findRequiredView(source, R.id.addStopPriceBn, "field 'addStopPriceBn' and method 'onClick'");
    target.addStopPriceBn = finder.castView(view, R.id.addStopPriceBn, "field 'addStopPriceBn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The remaining fields up to buySellCheckView are bound without listeners, and the same lookup
    // failure rules apply to each one.
    target.stopMessLimit = finder.castView((View) finder.findRequiredView(source, R.id.stopMessLimit, "field 'stopMessLimit'"), R.id.stopMessLimit, "field 'stopMessLimit'");
    target.gtdDateView = finder.castView((View) finder.findRequiredView(source, R.id.gtdDateView, "field 'gtdDateView'"), R.id.gtdDateView, "field 'gtdDateView'");
    // Each sort image has a matching sort button that is bound near the end of bind with a
    // listener only and no field.
    target.sortSymbolImg = finder.castView((View) finder.findRequiredView(source, R.id.sortSymbolImg, "field 'sortSymbolImg'"), R.id.sortSymbolImg, "field 'sortSymbolImg'");
    target.sortMarketImg = finder.castView((View) finder.findRequiredView(source, R.id.sortMarketImg, "field 'sortMarketImg'"), R.id.sortMarketImg, "field 'sortMarketImg'");
    target.sortHoldImg = finder.castView((View) finder.findRequiredView(source, R.id.sortHoldImg, "field 'sortHoldImg'"), R.id.sortHoldImg, "field 'sortHoldImg'");
    target.sortProfitImg = finder.castView((View) finder.findRequiredView(source, R.id.sortProfitImg, "field 'sortProfitImg'"), R.id.sortProfitImg, "field 'sortProfitImg'");
    target.spinner3 = finder.castView((View) finder.findRequiredView(source, R.id.spinner3, "field 'spinner3'"), R.id.spinner3, "field 'spinner3'");
    target.spinner4 = finder.castView((View) finder.findRequiredView(source, R.id.spinner4, "field 'spinner4'"), R.id.spinner4, "field 'spinner4'");
    target.spinnerMess3 = finder.castView((View) finder.findRequiredView(source, R.id.spinnerMess3, "field 'spinnerMess3'"), R.id.spinnerMess3, "field 'spinnerMess3'");
    target.spinnerMess4 = finder.castView((View) finder.findRequiredView(source, R.id.spinnerMess4, "field 'spinnerMess4'"), R.id.spinnerMess4, "field 'spinnerMess4'");
    target.otherMess = finder.castView((View) finder.findRequiredView(source, R.id.otherMess, "field 'otherMess'"), R.id.otherMess, "field 'otherMess'");
    target.orderT = finder.castView((View) finder.findRequiredView(source, R.id.orderT, "field 'orderT'"), R.id.orderT, "field 'orderT'");
    target.futrueMess = finder.castView((View) finder.findRequiredView(source, R.id.futrueMess, "field 'futrueMess'"), R.id.futrueMess, "field 'futrueMess'");
    target.unitMess = finder.castView((View) finder.findRequiredView(source, R.id.unitMess, "field 'unitMess'"), R.id.unitMess, "field 'unitMess'");
    target.spinner5 = finder.castView((View) finder.findRequiredView(source, R.id.spinner5, "field 'spinner5'"), R.id.spinner5, "field 'spinner5'");
    target.bcanView = finder.castView((View) finder.findRequiredView(source, R.id.bcanView, "field 'bcanView'"), R.id.bcanView, "field 'bcanView'");
    target.dataDelayTip = finder.castView((View) finder.findRequiredView(source, R.id.dataDelayTip, "field 'dataDelayTip'"), R.id.dataDelayTip, "field 'dataDelayTip'");
    target.dataSourcesTip = finder.castView((View) finder.findRequiredView(source, R.id.dataSourcesTip, "field 'dataSourcesTip'"), R.id.dataSourcesTip, "field 'dataSourcesTip'");
    target.buySellCheckBn = finder.castView((View) finder.findRequiredView(source, R.id.buySellCheckBn, "field 'buySellCheckBn'"), R.id.buySellCheckBn, "field 'buySellCheckBn'");
    target.orderAmountMess = finder.castView((View) finder.findRequiredView(source, R.id.orderAmountMess, "field 'orderAmountMess'"), R.id.orderAmountMess, "field 'orderAmountMess'");
    target.buySellCheckView = finder.castView((View) finder.findRequiredView(source, R.id.buySellCheckView, "field 'buySellCheckView'"), R.id.buySellCheckView, "field 'buySellCheckView'");
    // resetBn and btn_real get click listeners but are never stored in fields, so the activity can
    // reach them only through the view passed to onClick.
    view = (View) finder.findRequiredView(source, R.id.resetBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_real, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onClick(clicked);
      }
    });
    // The four sort buttons and the four info views below are routed to onViewClicked and kept in
    // no field, so unbind has nothing of theirs to clear.
    view = (View) finder.findRequiredView(source, R.id.sortSymbolBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sortMarketBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sortHoldBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.sortProfitBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // highInfo, closeInfo, lowInfo and openInfo share the onViewClicked handler with the sort
    // buttons, so that handler must tell all of them apart by id.
    view = (View) finder.findRequiredView(source, R.id.highInfo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.closeInfo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lowInfo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.openInfo, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears, in the same order as bind, every field that bind assigned, so the activity stops
   * holding references to views after the layout is released. It sets nothing but fields, so the
   * click listeners added in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    // After this point a field read returns null, so activity code that can run after unbind needs
    // a null check before using any bound view.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mSearchView = null;
    target.listView = null;
    target.orderAmount = null;
    target.exchangeCodeView = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.lastPrice = null;
    target.changePrice = null;
    target.pctChange = null;
    target.maxSize = null;
    target.investAmount = null;
    target.investPrice = null;
    target.reduceNumBn = null;
    target.addNumBn = null;
    target.unitAll = null;
    target.unitHalf = null;
    target.unitFour = null;
    target.reducePriceBn = null;
    target.addPriceBn = null;
    target.confirmBuyBn = null;
    target.marketMess = null;
    target.reduceNum = null;
    target.addNum = null;
    target.errorLayout = null;
    target.symbolCodeView = null;
    target.highPrice = null;
    target.preClosePrice = null;
    target.totalVolume = null;
    target.lowPrice = null;
    target.openPrice = null;
    target.totalTurnover = null;
    target.stockStatus = null;
    target.stockTime = null;
    target.quoteMess = null;
    target.reducePrice = null;
    target.addPrice = null;
    target.holdRecyclerview = null;
    target.holdingUnit = null;
    target.buyMaxMess = null;
    target.sellMaxMess = null;
    target.holdMess = null;
    target.reduceStopPrice = null;
    target.reduceStopPriceBn = null;
    target.investStopPrice = null;
    target.addStopPrice = null;
    target.addStopPriceBn = null;
    target.stopMessLimit = null;
    target.gtdDateView = null;
    target.sortSymbolImg = null;
    target.sortMarketImg = null;
    target.sortHoldImg = null;
    target.sortProfitImg = null;
    target.spinner3 = null;
    target.spinner4 = null;
    target.spinnerMess3 = null;
    target.spinnerMess4 = null;
    target.otherMess = null;
    target.orderT = null;
    target.futrueMess = null;
    target.unitMess = null;
    target.spinner5 = null;
    target.bcanView = null;
    target.dataDelayTip = null;
    target.dataSourcesTip = null;
    target.buySellCheckBn = null;
    target.orderAmountMess = null;
    // buySellCheckView is the last field assigned in bind, so a field added to bind also needs a
    // matching line in this method.
    target.buySellCheckView = null;
  }
}
