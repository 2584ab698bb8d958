/*
 * Fills every annotated view field of an AssetsPositionProReAdapter.ItemViewHolder from its row
 * layout, and clears those fields again. bind runs from ButterKnife.bind in the holder's
 * constructor. It looks up each id in the source view and casts the result to the field's declared
 * type. unbind sets the same fourteen fields back to null. Both methods must list exactly the
 * fields that carry @Bind in the holder, so adding or renaming a field there needs a matching pair
 * of lines here and one line in unbind.
 */
package com.solmevik.asiaLink.business.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class AssetsPositionProReAdapter$ItemViewHolder$$ViewBinder<T extends com.solmevik.asiaLink.business.order.adapter.AssetsPositionProReAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each result is held only until the
    // following castView assigns it to its field.
    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id, and the
    // quoted string names the field in that error. A layout that drops any of these ids therefore
    // breaks holder creation rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.currency, "field 'currency'");
    target.currency = finder.castView(view, R.id.currency, "field 'currency'");
    view = finder.findRequiredView(source, R.id.exchangeCode, "field 'exchangeCode'");
    target.exchangeCode = finder.castView(view, R.id.exchangeCode, "field 'exchangeCode'");
    view = finder.findRequiredView(source, R.id.symbolCode, "field 'symbolCode'");
    target.symbolCode = finder.castView(view, R.id.symbolCode, "field 'symbolCode'");
    view = finder.findRequiredView(source, R.id.costPrice, "field 'costPrice'");
    target.costPrice = finder.castView(view, R.id.costPrice, "field 'costPrice'");
    view = finder.findRequiredView(source, R.id.preClose, "field 'preClose'");
    target.preClose = finder.castView(view, R.id.preClose, "field 'preClose'");
    view = finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
    target.quantity = finder.castView(view, R.id.quantity, "field 'quantity'");
    view = finder.findRequiredView(source, R.id.availableQuantity, "field 'availableQuantity'");
    target.availableQuantity = finder.castView(view, R.id.availableQuantity, "field 'availableQuantity'");
    view = finder.findRequiredView(source, R.id.marketValue, "field 'marketValue'");
    target.marketValue = finder.castView(view, R.id.marketValue, "field 'marketValue'");
    view = finder.findRequiredView(source, R.id.totalPl, "field 'totalPl'");
    target.totalPl = finder.castView(view, R.id.totalPl, "field 'totalPl'");
    view = finder.findRequiredView(source, R.id.buyBn, "field 'buyBn'");
    target.buyBn = finder.castView(view, R.id.buyBn, "field 'buyBn'");
    view = finder.findRequiredView(source, R.id.sellBn, "field 'sellBn'");
    target.sellBn = finder.castView(view, R.id.sellBn, "field 'sellBn'");
    view = finder.findRequiredView(source, R.id.detailBn, "field 'detailBn'");
    target.detailBn = finder.castView(view, R.id.detailBn, "field 'detailBn'");
    // The view found under this id must be a LinearLayout, or its subclass, to match the
    // expandable field's type, or binding fails.
    view = finder.findRequiredView(source, R.id.expandable, "field 'expandable'");
    target.expandable = finder.castView(view, R.id.expandable, "field 'expandable'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the views, so the holder's fields must
    // not be used after unbind unless bind runs again.
    target.productName = null;
    target.currency = null;
    target.exchangeCode = null;
    target.symbolCode = null;
    target.costPrice = null;
    target.preClose = null;
    target.quantity = null;
    target.availableQuantity = null;
    target.marketValue = null;
    target.totalPl = null;
    target.buyBn = null;
    target.sellBn = null;
    target.detailBn = null;
    target.expandable = null;
  }
}
