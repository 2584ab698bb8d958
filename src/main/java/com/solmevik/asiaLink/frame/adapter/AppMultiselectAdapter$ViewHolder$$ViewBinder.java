/*
 * Ties the multiselect adapter's row holder to its layout. bind looks up the required itemName
 * view in the source and stores it on the holder as a TextView, and unbind clears that reference
 * again.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class AppMultiselectAdapter$ViewHolder$$ViewBinder<T extends AppMultiselectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itemName, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.itemName, "field 'itemName'");
  }

  @Override public void unbind(T target) {
    target.itemName = null;
  }
}
