/*
 * Connects HTDetailActivity's four annotated fields to views in its layout: bind finds each view
 * by id, casts it to the field type and assigns it, failing with the quoted description if an id
 * is missing; unbind sets the same fields back to null.
 */
package com.solmevik.asiaLink.business.order.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class HTDetailActivity$$ViewBinder<T extends com.solmevik.asiaLink.business.order.activity.HTDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pdfViewPager, "field 'pdfViewPager'");
    target.pdfViewPager = finder.castView(view, R.id.pdfViewPager, "field 'pdfViewPager'");
    view = finder.findRequiredView(source, R.id.remote_pdf_root, "field 'remotePdfRoot'");
    target.remotePdfRoot = finder.castView(view, R.id.remote_pdf_root, "field 'remotePdfRoot'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity no longer holds references to these views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.pdfViewPager = null;
    target.remotePdfRoot = null;
  }
}
