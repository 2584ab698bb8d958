/*
 * Wires the order-ticket confirmation screen's views into the fields of an
 * OrderTicketConfirmActivity through ButterKnife's Finder. bind looks up each view by resource id
 * in the given source, casts it to its field's type and stores it. It also attaches debouncing
 * click listeners to the confirm, transaction-cost-message and cancel views, and all three forward
 * to the activity's single onClick. unbind later nulls every field that bind assigned, so the
 * activity keeps no view references after its views are gone. bind must run after the layout
 * holding these ids has been inflated into source, and before the activity reads any of these
 * fields.
 */
package com.solmevik.asiaLink.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

/**
 * T may be OrderTicketConfirmActivity or any subclass, because the binder only touches fields and
 * the onClick method that T inherits from that class.
 */
public class OrderTicketConfirmActivity$$ViewBinder<T extends OrderTicketConfirmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run strictly in the order written. findRequiredView throws as soon as an id is
   * absent from source, so a missing view leaves the fields before it assigned and every later
   * field and listener unset. Each quoted description string only feeds the error message, naming
   * the field or method that needed the view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup, so each click listener below has to be attached
    // before the next findRequiredView overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    // castView casts to the declared type of the target field. A view of an incompatible class
    // under this id makes it throw rather than store a wrongly typed reference.
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.investPriceView, "field 'investPriceView'");
    target.investPriceView = finder.castView(view, R.id.investPriceView, "field 'investPriceView'");
    view = finder.findRequiredView(source, R.id.investAmountView, "field 'investAmountView'");
    target.investAmountView = finder.castView(view, R.id.investAmountView, "field 'investAmountView'");
    view = finder.findRequiredView(source, R.id.delegateTypeView, "field 'delegateTypeView'");
    target.delegateTypeView = finder.castView(view, R.id.delegateTypeView, "field 'delegateTypeView'");
    // The description names both the field and onClick because this one view serves as both, so a
    // missing id is reported against both uses.
    view = finder.findRequiredView(source, R.id.confirmBn, "field 'confirmBn' and method 'onClick'");
    target.confirmBn = finder.castView(view, R.id.confirmBn, "field 'confirmBn'");
    // DebouncingOnClickListener ignores any further debounced click until the re-enable task it
    // posts to the view has run. A quick double tap on confirm therefore reaches onClick once, not
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, so onClick has to tell confirm,
        // transaction-cost-message and cancel apart by the view it receives.
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.symbolCodeView, "field 'symbolCodeView'");
    target.symbolCodeView = finder.castView(view, R.id.symbolCodeView, "field 'symbolCodeView'");
    view = finder.findRequiredView(source, R.id.productNameView, "field 'productNameView'");
    target.productNameView = finder.castView(view, R.id.productNameView, "field 'productNameView'");
    view = finder.findRequiredView(source, R.id.orderTicketTypeView, "field 'orderTicketTypeView'");
    target.orderTicketTypeView = finder.castView(view, R.id.orderTicketTypeView, "field 'orderTicketTypeView'");
    view = finder.findRequiredView(source, R.id.sxTimeView, "field 'sxTimeView'");
    target.sxTimeView = finder.castView(view, R.id.sxTimeView, "field 'sxTimeView'");
    view = finder.findRequiredView(source, R.id.stopTimeView, "field 'stopTimeView'");
    target.stopTimeView = finder.castView(view, R.id.stopTimeView, "field 'stopTimeView'");
    view = finder.findRequiredView(source, R.id.stopPriceView, "field 'stopPriceView'");
    target.stopPriceView = finder.castView(view, R.id.stopPriceView, "field 'stopPriceView'");
    // Like every lookup here, these message views are required. Removing any of these ids from the
    // layout makes bind fail at that point rather than leave a single field null.
    view = finder.findRequiredView(source, R.id.stopTimeMess, "field 'stopTimeMess'");
    target.stopTimeMess = finder.castView(view, R.id.stopTimeMess, "field 'stopTimeMess'");
    view = finder.findRequiredView(source, R.id.stopPriceMess, "field 'stopPriceMess'");
    target.stopPriceMess = finder.castView(view, R.id.stopPriceMess, "field 'stopPriceMess'");
    view = finder.findRequiredView(source, R.id.openCloseView, "field 'openCloseView'");
    target.openCloseView = finder.castView(view, R.id.openCloseView, "field 'openCloseView'");
    view = finder.findRequiredView(source, R.id.openCloseMess, "field 'openCloseMess'");
    target.openCloseMess = finder.castView(view, R.id.openCloseMess, "field 'openCloseMess'");
    view = finder.findRequiredView(source, R.id.principalView, "field 'principalView'");
    target.principalView = finder.castView(view, R.id.principalView, "field 'principalView'");
    view = finder.findRequiredView(source, R.id.principalMess, "field 'principalMess'");
    target.principalMess = finder.castView(view, R.id.principalMess, "field 'principalMess'");
    view = finder.findRequiredView(source, R.id.optionView, "field 'optionView'");
    target.optionView = finder.castView(view, R.id.optionView, "field 'optionView'");
    view = finder.findRequiredView(source, R.id.optionMess, "field 'optionMess'");
    target.optionMess = finder.castView(view, R.id.optionMess, "field 'optionMess'");
    view = finder.findRequiredView(source, R.id.bcanView, "field 'bcanView'");
    target.bcanView = finder.castView(view, R.id.bcanView, "field 'bcanView'");
    view = finder.findRequiredView(source, R.id.bcanMess, "field 'bcanMess'");
    target.bcanMess = finder.castView(view, R.id.bcanMess, "field 'bcanMess'");
    // From here the views come in pairs, one under the plain name and one under the Mess name,
    // with the matching Title views looked up further down. Splitting them this way does not
    // matter to the binding, since each id is resolved independently.
    view = finder.findRequiredView(source, R.id.commission, "field 'commission'");
    target.commission = finder.castView(view, R.id.commission, "field 'commission'");
    view = finder.findRequiredView(source, R.id.commissionMess, "field 'commissionMess'");
    target.commissionMess = finder.castView(view, R.id.commissionMess, "field 'commissionMess'");
    view = finder.findRequiredView(source, R.id.ccass, "field 'ccass'");
    target.ccass = finder.castView(view, R.id.ccass, "field 'ccass'");
    view = finder.findRequiredView(source, R.id.ccassMess, "field 'ccassMess'");
    target.ccassMess = finder.castView(view, R.id.ccassMess, "field 'ccassMess'");
    view = finder.findRequiredView(source, R.id.stamp, "field 'stamp'");
    target.stamp = finder.castView(view, R.id.stamp, "field 'stamp'");
    view = finder.findRequiredView(source, R.id.stampMess, "field 'stampMess'");
    target.stampMess = finder.castView(view, R.id.stampMess, "field 'stampMess'");
    view = finder.findRequiredView(source, R.id.levy, "field 'levy'");
    target.levy = finder.castView(view, R.id.levy, "field 'levy'");
    view = finder.findRequiredView(source, R.id.levyMess, "field 'levyMess'");
    target.levyMess = finder.castView(view, R.id.levyMess, "field 'levyMess'");
    view = finder.findRequiredView(source, R.id.tradefee, "field 'tradefee'");
    target.tradefee = finder.castView(view, R.id.tradefee, "field 'tradefee'");
    view = finder.findRequiredView(source, R.id.tradefeeMess, "field 'tradefeeMess'");
    target.tradefeeMess = finder.castView(view, R.id.tradefeeMess, "field 'tradefeeMess'");
    view = finder.findRequiredView(source, R.id.orderAmount, "field 'orderAmount'");
    target.orderAmount = finder.castView(view, R.id.orderAmount, "field 'orderAmount'");
    view = finder.findRequiredView(source, R.id.orderAmountMess, "field 'orderAmountMess'");
    target.orderAmountMess = finder.castView(view, R.id.orderAmountMess, "field 'orderAmountMess'");
    view = finder.findRequiredView(source, R.id.totalAmount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.totalAmount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.totalAmountMess, "field 'totalAmountMess'");
    target.totalAmountMess = finder.castView(view, R.id.totalAmountMess, "field 'totalAmountMess'");
    // The Title views are bound separately from their value views. If one is missing, the value
    // and Mess fields above are already assigned when the throw happens.
    view = finder.findRequiredView(source, R.id.commissionTitle, "field 'commissionTitle'");
    target.commissionTitle = finder.castView(view, R.id.commissionTitle, "field 'commissionTitle'");
    view = finder.findRequiredView(source, R.id.ccassTitle, "field 'ccassTitle'");
    target.ccassTitle = finder.castView(view, R.id.ccassTitle, "field 'ccassTitle'");
    view = finder.findRequiredView(source, R.id.stampTitle, "field 'stampTitle'");
    target.stampTitle = finder.castView(view, R.id.stampTitle, "field 'stampTitle'");
    view = finder.findRequiredView(source, R.id.levyTitle, "field 'levyTitle'");
    target.levyTitle = finder.castView(view, R.id.levyTitle, "field 'levyTitle'");
    view = finder.findRequiredView(source, R.id.tradefeeTitle, "field 'tradefeeTitle'");
    target.tradefeeTitle = finder.castView(view, R.id.tradefeeTitle, "field 'tradefeeTitle'");
    // In the tax, charge6 and inlevy groups the Title view is looked up before its value and Mess
    // views. The only effect of the order is which fields are already set if a lookup fails.
    view = finder.findRequiredView(source, R.id.taxTitle, "field 'taxTitle'");
    target.taxTitle = finder.castView(view, R.id.taxTitle, "field 'taxTitle'");
    view = finder.findRequiredView(source, R.id.tax, "field 'tax'");
    target.tax = finder.castView(view, R.id.tax, "field 'tax'");
    view = finder.findRequiredView(source, R.id.taxMess, "field 'taxMess'");
    target.taxMess = finder.castView(view, R.id.taxMess, "field 'taxMess'");
    view = finder.findRequiredView(source, R.id.charge6Title, "field 'charge6Title'");
    target.charge6Title = finder.castView(view, R.id.charge6Title, "field 'charge6Title'");
    view = finder.findRequiredView(source, R.id.charge6, "field 'charge6'");
    target.charge6 = finder.castView(view, R.id.charge6, "field 'charge6'");
    view = finder.findRequiredView(source, R.id.charge6Mess, "field 'charge6Mess'");
    target.charge6Mess = finder.castView(view, R.id.charge6Mess, "field 'charge6Mess'");
    view = finder.findRequiredView(source, R.id.inlevyTitle, "field 'inlevyTitle'");
    target.inlevyTitle = finder.castView(view, R.id.inlevyTitle, "field 'inlevyTitle'");
    view = finder.findRequiredView(source, R.id.inlevy, "field 'inlevy'");
    target.inlevy = finder.castView(view, R.id.inlevy, "field 'inlevy'");
    view = finder.findRequiredView(source, R.id.inlevyMess, "field 'inlevyMess'");
    target.inlevyMess = finder.castView(view, R.id.inlevyMess, "field 'inlevyMess'");
    view = finder.findRequiredView(source, R.id.transactionCostDetail, "field 'transactionCostDetail'");
    target.transactionCostDetail = finder.castView(view, R.id.transactionCostDetail, "field 'transactionCostDetail'");
    view = finder.findRequiredView(source, R.id.jiantou, "field 'jiantou'");
    target.jiantou = finder.castView(view, R.id.jiantou, "field 'jiantou'");
    view = finder.findRequiredView(source, R.id.transactionCost, "field 'transactionCost'");
    target.transactionCost = finder.castView(view, R.id.transactionCost, "field 'transactionCost'");
    view = finder.findRequiredView(source, R.id.transactionCostTitle, "field 'transactionCostTitle'");
    target.transactionCostTitle = finder.castView(view, R.id.transactionCostTitle, "field 'transactionCostTitle'");
    // transactionCostMess is both stored and clickable. Its listener goes on the same view object
    // that was just cast, so the field and the click source are one view.
    view = finder.findRequiredView(source, R.id.transactionCostMess, "field 'transactionCostMess' and method 'onClick'");
    target.transactionCostMess = finder.castView(view, R.id.transactionCostMess, "field 'transactionCostMess'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // cancelBn is looked up only for its listener and no field receives it, so unbind has nothing
    // to clear for it. Its id is still required, and a layout without it throws here, after every
    // field above has been assigned.
    view = finder.findRequiredView(source, R.id.cancelBn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears each field that bind assigned, in the same order, so the activity stops holding
   * references to its views. The listeners set in bind stay on the views and still forward to
   * target.onClick.
   */
  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.investPriceView = null;
    target.investAmountView = null;
    target.delegateTypeView = null;
    target.confirmBn = null;
    target.symbolCodeView = null;
    target.productNameView = null;
    target.orderTicketTypeView = null;
    target.sxTimeView = null;
    target.stopTimeView = null;
    target.stopPriceView = null;
    target.stopTimeMess = null;
    target.stopPriceMess = null;
    target.openCloseView = null;
    target.openCloseMess = null;
    target.principalView = null;
    target.principalMess = null;
    target.optionView = null;
    target.optionMess = null;
    target.bcanView = null;
    target.bcanMess = null;
    target.commission = null;
    target.commissionMess = null;
    target.ccass = null;
    target.ccassMess = null;
    target.stamp = null;
    target.stampMess = null;
    target.levy = null;
    target.levyMess = null;
    target.tradefee = null;
    target.tradefeeMess = null;
    target.orderAmount = null;
    target.orderAmountMess = null;
    target.totalAmount = null;
    target.totalAmountMess = null;
    target.commissionTitle = null;
    target.ccassTitle = null;
    target.stampTitle = null;
    target.levyTitle = null;
    target.tradefeeTitle = null;
    target.taxTitle = null;
    target.tax = null;
    target.taxMess = null;
    target.charge6Title = null;
    target.charge6 = null;
    target.charge6Mess = null;
    target.inlevyTitle = null;
    target.inlevy = null;
    target.inlevyMess = null;
    target.transactionCostDetail = null;
    target.jiantou = null;
    target.transactionCost = null;
    target.transactionCostTitle = null;
    // After this, any of these fields reads as null until bind runs again.
    target.transactionCostMess = null;
  }
}
