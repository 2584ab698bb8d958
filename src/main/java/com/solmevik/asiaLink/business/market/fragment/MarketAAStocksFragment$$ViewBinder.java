/*
 * Attaches the fragment's WebView and error layout from its inflated view and nulls both on
 * unbind. MarketAAStocksFragment calls ButterKnife.bind in onCreateView and unbind in
 * onDestroyView, saving the WebView first so it can still be destroyed.
 */
package com.solmevik.asiaLink.business.market.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

public class MarketAAStocksFragment$$ViewBinder<T extends MarketAAStocksFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.webView, "field 'mWebview'");
        target.mWebview = finder.castView(view, R.id.webView, "field 'mWebview'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
        target.errorLayout = finder.castView(view, R.id.error_layout, "field 'errorLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mWebview = null;
        target.errorLayout = null;
    }
}
