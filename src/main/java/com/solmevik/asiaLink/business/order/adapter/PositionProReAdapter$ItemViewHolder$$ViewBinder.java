/*
 * Fills and clears the view fields of a position row holder. bind looks up each of the eleven row
 * views by resource id in source and casts each one into the matching field of target. unbind sets
 * those same fields back to null. bind must run before the holder's fields are read, and after
 * unbind every field reads as null.
 */
package com.solmevik.asiaLink.business.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

/**
 * The bound on T lets this binder serve ItemViewHolder or any subclass of it, assigning its
 * package-visible fields directly.
 */
public class PositionProReAdapter$ItemViewHolder$$ViewBinder<T extends PositionProReAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // When the layout lacks the id, findRequiredView throws with a message naming the field,
        // so a missing view shows up at bind time instead of later as a null. castView then
        // converts the view to the field's declared type: TextView, AppCompatTextView or
        // LinearLayout.
        view = finder.findRequiredView(source, R.id.exchangeCode, "field 'exchangeCode'");
        target.exchangeCode = finder.castView(view, R.id.exchangeCode, "field 'exchangeCode'");
        view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
        target.productName = finder.castView(view, R.id.productName, "field 'productName'");
        view = finder.findRequiredView(source, R.id.symbolCode, "field 'symbolCode'");
        target.symbolCode = finder.castView(view, R.id.symbolCode, "field 'symbolCode'");
        view = finder.findRequiredView(source, R.id.referenceCost, "field 'referenceCost'");
        target.referenceCost = finder.castView(view, R.id.referenceCost, "field 'referenceCost'");
        view = finder.findRequiredView(source, R.id.marketValue, "field 'marketValue'");
        target.marketValue = finder.castView(view, R.id.marketValue, "field 'marketValue'");
        view = finder.findRequiredView(source, R.id.holdingUnit, "field 'holdingUnit'");
        target.holdingUnit = finder.castView(view, R.id.holdingUnit, "field 'holdingUnit'");
        view = finder.findRequiredView(source, R.id.totalPl, "field 'totalPl'");
        target.totalPl = finder.castView(view, R.id.totalPl, "field 'totalPl'");
        view = finder.findRequiredView(source, R.id.buyBn, "field 'buyBn'");
        target.buyBn = finder.castView(view, R.id.buyBn, "field 'buyBn'");
        view = finder.findRequiredView(source, R.id.sellBn, "field 'sellBn'");
        target.sellBn = finder.castView(view, R.id.sellBn, "field 'sellBn'");
        view = finder.findRequiredView(source, R.id.detailBn, "field 'detailBn'");
        target.detailBn = finder.castView(view, R.id.detailBn, "field 'detailBn'");
        view = finder.findRequiredView(source, R.id.expandable, "field 'expandable'");
        target.expandable = finder.castView(view, R.id.expandable, "field 'expandable'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field drops the holder's references to the row views, so the holder no
        // longer keeps them alive.
        target.exchangeCode = null;
        target.productName = null;
        target.symbolCode = null;
        target.referenceCost = null;
        target.marketValue = null;
        target.holdingUnit = null;
        target.totalPl = null;
        target.buyBn = null;
        target.sellBn = null;
        target.detailBn = null;
        target.expandable = null;
    }
}
