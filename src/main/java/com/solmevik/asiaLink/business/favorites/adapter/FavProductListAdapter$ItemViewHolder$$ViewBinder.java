/*
 * Attaches a favourites list row's seven TextViews to the matching ItemViewHolder fields by
 * resource id, and clears those fields again. bind fills each field from the row view, and unbind
 * sets every field back to null.
 */
package com.solmevik.asiaLink.business.favorites.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class FavProductListAdapter$ItemViewHolder$$ViewBinder<T extends FavProductListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id; the quoted field name
    // identifies the missing binding. castView then assigns the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.exchangeCode, "field 'exchangeCode'");
    target.exchangeCode = finder.castView(view, R.id.exchangeCode, "field 'exchangeCode'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.currency, "field 'currency'");
    target.currency = finder.castView(view, R.id.currency, "field 'currency'");
    view = finder.findRequiredView(source, R.id.productCode, "field 'productCode'");
    target.productCode = finder.castView(view, R.id.productCode, "field 'productCode'");
    view = finder.findRequiredView(source, R.id.lastPrice, "field 'lastPrice'");
    target.lastPrice = finder.castView(view, R.id.lastPrice, "field 'lastPrice'");
    view = finder.findRequiredView(source, R.id.pctChange, "field 'pctChange'");
    target.pctChange = finder.castView(view, R.id.pctChange, "field 'pctChange'");
    view = finder.findRequiredView(source, R.id.labelView, "field 'labelView'");
    target.labelView = finder.castView(view, R.id.labelView, "field 'labelView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference means the holder no longer keeps the row's views reachable after
    // unbinding.
    target.exchangeCode = null;
    target.name = null;
    target.currency = null;
    target.productCode = null;
    target.lastPrice = null;
    target.pctChange = null;
    target.labelView = null;
  }
}
