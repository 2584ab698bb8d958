/*
 * Binds the web view screen's title text, toolbar and web view into the activity's fields by id,
 * and nulls them again on unbind. Each lookup is required, so a missing view or wrong type is
 * reported with the quoted field name.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class SetWebViewActivity$$ViewBinder<T extends SetWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The layout id webView is bound to the field named mWebview.
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebview'");
    target.mWebview = (WebView) finder.castView(view, R.id.webView, "field 'mWebview'");
  }

  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mWebview = null;
  }
}
