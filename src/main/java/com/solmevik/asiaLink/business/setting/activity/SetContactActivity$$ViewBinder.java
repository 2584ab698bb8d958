/*
 * Looks up the toolbar title, toolbar and WebView in SetContactActivity's layout and assigns them
 * to its fields. It fails with a message naming the field if one is missing. unbind clears all
 * three references; no click handlers are set up.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class SetContactActivity$$ViewBinder<T extends SetContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The layout id webView goes into the field mWebview, whose name differs from the id.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebview'");
    target.mWebview = finder.castView(view, R.id.webView, "field 'mWebview'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mWebview = null;
  }
}
