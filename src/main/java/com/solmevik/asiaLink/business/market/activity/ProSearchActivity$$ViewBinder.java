/*
 * Connects ProSearchActivity's annotated fields and click handler to its layout. bind looks up
 * each required view by id, casts it into the target's field, and routes clicks on historyClear,
 * cancelBn and backBn to target.onClick through debouncing listeners. unbind nulls the seven view
 * fields so the binder holds no references after the screen goes away.
 */
package com.solmevik.asiaLink.business.market.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

public class ProSearchActivity$$ViewBinder<T extends ProSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the given field text when the id is missing
        // from the layout, so layout and field changes must stay in step.
        view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
        view = finder.findRequiredView(source, R.id.historyTitle, "field 'historyTitle'");
        target.historyTitle = finder.castView(view, R.id.historyTitle, "field 'historyTitle'");
        view = finder.findRequiredView(source, R.id.historyClear, "field 'historyClear' and method 'onClick'");
        target.historyClear = finder.castView(view, R.id.historyClear, "field 'historyClear'");
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // dispatched, so a double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.searchView, "field 'mSearchView'");
        target.mSearchView = finder.castView(view, R.id.searchView, "field 'mSearchView'");
        view = finder.findRequiredView(source, R.id.cancelBn, "field 'cancelBn' and method 'onClick'");
        target.cancelBn = finder.castView(view, R.id.cancelBn, "field 'cancelBn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.search_mess, "field 'searchMess'");
        target.searchMess = finder.castView(view, R.id.search_mess, "field 'searchMess'");
        // backBn has only a click handler and no field, which is why unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.backBn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are reset here; listeners stay on the views, which go away with the
        // activity.
        target.mListView = null;
        target.mErrorLayout = null;
        target.historyTitle = null;
        target.historyClear = null;
        target.mSearchView = null;
        target.cancelBn = null;
        target.searchMess = null;
    }
}
