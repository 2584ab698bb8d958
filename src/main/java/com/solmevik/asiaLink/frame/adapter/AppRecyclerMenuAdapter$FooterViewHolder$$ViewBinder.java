/*
 * Binds the two views of a FooterViewHolder: bind finds the progress bar and text view by id in
 * the source view, fails if either one is missing, and casts each into the holder's field. unbind
 * sets both fields back to null so the holder stops pointing at those views.
 */
package com.solmevik.asiaLink.frame.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class AppRecyclerMenuAdapter$FooterViewHolder$$ViewBinder<T extends AppRecyclerMenuAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progress'");
    target.progress = finder.castView(view, R.id.progressbar, "field 'progress'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
  }

  @Override
  public void unbind(T target) {
    target.progress = null;
    target.text = null;
  }
}
