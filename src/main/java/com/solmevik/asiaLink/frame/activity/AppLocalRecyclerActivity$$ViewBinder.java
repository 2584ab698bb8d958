/*
 * Injects the three views that AppLocalRecyclerActivity marks with @Bind. bind looks each view up
 * by id in source, fails with the quoted field name if the view is missing or of the wrong type,
 * and assigns it to the target's field. unbind sets the same fields back to null.
 */
package com.solmevik.asiaLink.frame.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

public class AppLocalRecyclerActivity$$ViewBinder<T extends AppLocalRecyclerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = (RecyclerView) finder.castView(view, R.id.listview, "field 'mListView'");
        view = (View) finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
        target.mErrorLayout = (AppEmptyLayout) finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    }

    @Override
    public void unbind(T target) {
        // After this, the activity's view fields are null, so no code that reads them can run
        // afterwards.
        target.mSwipeRefreshLayout = null;
        target.mListView = null;
        target.mErrorLayout = null;
    }
}
