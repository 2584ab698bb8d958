/*
 * Attaches a favourite-group edit row's name field, move-to-top control, drag handle and delete
 * button to the ItemViewHolder fields, and nulls them in unbind. The holder's textWatcher field is
 * not touched here.
 */
package com.solmevik.asiaLink.business.favorites.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.ClearableEditText;

public class FavTypeEditAdapter$ItemViewHolder$$ViewBinder<T extends FavTypeEditAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, naming the field in its message.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.up, "field 'up'");
    target.up = finder.castView(view, R.id.up, "field 'up'");
    view = finder.findRequiredView(source, R.id.handle, "field 'handle'");
    target.handle = finder.castView(view, R.id.handle, "field 'handle'");
    view = finder.findRequiredView(source, R.id.deleteBn, "field 'deleteBn'");
    target.deleteBn = finder.castView(view, R.id.deleteBn, "field 'deleteBn'");
  }

  @Override
  public void unbind(T target) {
    target.name = null;
    target.up = null;
    target.handle = null;
    target.deleteBn = null;
  }
}
