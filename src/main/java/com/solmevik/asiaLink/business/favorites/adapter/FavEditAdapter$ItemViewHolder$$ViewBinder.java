/*
 * Binds the six views of FavEditAdapter's row holder. bind finds each required id in source, casts
 * it to the field's type and stores it, and unbind sets the same six fields to null.
 */
package com.solmevik.asiaLink.business.favorites.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class FavEditAdapter$ItemViewHolder$$ViewBinder<T extends com.solmevik.asiaLink.business.favorites.adapter.FavEditAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted description, so the row layout must
    // contain all six ids.
    view = finder.findRequiredView(source, R.id.exchangeCode, "field 'exchangeCode'");
    target.exchangeCode = (TextView) finder.castView(view, R.id.exchangeCode, "field 'exchangeCode'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = (TextView) finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.productCode, "field 'productCode'");
    target.productCode = (TextView) finder.castView(view, R.id.productCode, "field 'productCode'");
    // up and handle are cast to LinearLayout, so castView fails with the quoted description if
    // those ids belong to another view type.
    view = finder.findRequiredView(source, R.id.up, "field 'up'");
    target.up = (LinearLayout) finder.castView(view, R.id.up, "field 'up'");
    view = finder.findRequiredView(source, R.id.handle, "field 'handle'");
    target.handle = (LinearLayout) finder.castView(view, R.id.handle, "field 'handle'");
    view = finder.findRequiredView(source, R.id.selectBn, "field 'selectBn'");
    target.selectBn = (ImageView) finder.castView(view, R.id.selectBn, "field 'selectBn'");
  }

  @Override
  public void unbind(T target) {
    target.exchangeCode = null;
    target.productName = null;
    target.productCode = null;
    target.up = null;
    target.handle = null;
    target.selectBn = null;
  }
}
