/*
 * Connects OrderBookOpActivity's view fields and sort-button clicks to the views found in source.
 * bind must run before the activity touches those fields. unbind undoes only the field
 * assignments, not the listeners.
 */
package com.solmevik.asiaLink.business.orderBook.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

public class OrderBookOpActivity$$ViewBinder<T extends OrderBookOpActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from source, and the given text names the
        // field in the error. castView then casts the view to the field's declared type and
        // reports the same text on a mismatch. Binding stops at the first missing view, so the
        // fields after it stay unset.
        target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'");
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        target.errorLayout = finder.castView((View) finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"), R.id.error_layout, "field 'errorLayout'");
        target.sortSymbolImg = finder.castView((View) finder.findRequiredView(source, R.id.sortSymbolImg, "field 'sortSymbolImg'"), R.id.sortSymbolImg, "field 'sortSymbolImg'");
        target.sortPriceImg = finder.castView((View) finder.findRequiredView(source, R.id.sortPriceImg, "field 'sortPriceImg'"), R.id.sortPriceImg, "field 'sortPriceImg'");
        target.sortNumImg = finder.castView((View) finder.findRequiredView(source, R.id.sortNumImg, "field 'sortNumImg'"), R.id.sortNumImg, "field 'sortNumImg'");
        target.sortStatusImg = finder.castView((View) finder.findRequiredView(source, R.id.sortStatusImg, "field 'sortStatusImg'"), R.id.sortStatusImg, "field 'sortStatusImg'");
        View view;
        // All four sort buttons share target.onViewClicked, which picks the sort column by view
        // id. DebouncingOnClickListener passes a click on to doClick only when it does not follow
        // another click too closely, so rapid taps do not trigger several re-sorts.
        view = finder.findRequiredView(source, R.id.sortSymbolBn, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.sortPriceBn, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.sortNumBn, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.sortStatusBn, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears the eight fields so the activity no longer holds the views. The click listeners set
     * in bind stay attached to the button views.
     */
    @Override
    public void unbind(T target) {
        target.toolbarTitle = null;
        target.toolbar = null;
        target.recyclerview = null;
        target.errorLayout = null;
        target.sortSymbolImg = null;
        target.sortPriceImg = null;
        target.sortNumImg = null;
        target.sortStatusImg = null;
    }
}
