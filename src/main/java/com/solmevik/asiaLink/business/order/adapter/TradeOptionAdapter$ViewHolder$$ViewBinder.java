/*
 * Fills a trade option holder's title and pic fields from source by resource id, throwing when
 * either view is missing. unbind nulls both fields so the holder drops its view references.
 */
package com.solmevik.asiaLink.business.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class TradeOptionAdapter$ViewHolder$$ViewBinder<T extends TradeOptionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.pic, "field 'pic'");
        target.pic = finder.castView(view, R.id.pic, "field 'pic'");
    }

    @Override
    public void unbind(T target) {
        target.title = null;
        target.pic = null;
    }
}
