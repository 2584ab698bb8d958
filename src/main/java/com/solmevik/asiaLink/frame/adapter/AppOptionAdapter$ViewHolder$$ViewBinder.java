/*
 * Attaches the option adapter's row holder to its layout. bind finds the required name and
 * checkedBtn views in the source, casts them to TextView and ImageView, and stores them on the
 * holder; unbind nulls both references again.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class AppOptionAdapter$ViewHolder$$ViewBinder<T extends AppOptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.checkedBtn, "field 'checkedBtn'");
    target.checkedBtn = finder.castView(view, R.id.checkedBtn, "field 'checkedBtn'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.checkedBtn = null;
  }
}
