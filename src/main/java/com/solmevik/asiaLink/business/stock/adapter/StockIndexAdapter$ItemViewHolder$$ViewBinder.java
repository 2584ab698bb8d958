/*
 * Connects a StockIndexAdapter.ItemViewHolder to its row views. bind finds the container layout
 * and the four text views by id, requires each one, and casts it into the matching holder field.
 * unbind sets the same five fields back to null.
 */
package com.solmevik.asiaLink.business.stock.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class StockIndexAdapter$ItemViewHolder$$ViewBinder<T extends StockIndexAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A layout lacking any of these ids fails during binding, with the quoted field name in the
   * message, instead of leaving a holder field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemMess, "field 'itemMess'");
    target.itemMess = finder.castView(view, R.id.itemMess, "field 'itemMess'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.curDot, "field 'curDot'");
    target.curDot = finder.castView(view, R.id.curDot, "field 'curDot'");
    view = finder.findRequiredView(source, R.id.upsDowns, "field 'upsDowns'");
    target.upsDowns = finder.castView(view, R.id.upsDowns, "field 'upsDowns'");
    view = finder.findRequiredView(source, R.id.increase, "field 'increase'");
    target.increase = finder.castView(view, R.id.increase, "field 'increase'");
  }

  @Override public void unbind(T target) {
    target.itemMess = null;
    target.name = null;
    target.curDot = null;
    target.upsDowns = null;
    target.increase = null;
  }
}
