/*
 * Butter Knife binder for the popup menu's row holder: bind looks up the required R.id.name view
 * in the row and stores it in the holder's name field, and unbind clears that field again.
 */
package com.solmevik.asiaLink.business.favorites;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class FavMenuPopWindow$PorOptionAdapter$ViewHolder$$ViewBinder<T extends FavMenuPopWindow.PorOptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
  }
}
