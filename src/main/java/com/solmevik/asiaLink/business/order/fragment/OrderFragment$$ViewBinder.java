/*
 * Wires an OrderFragment to its layout through ButterKnife. bind looks up twelve views by resource
 * id inside source, casts each one to the declared type of the matching field and stores it on the
 * target. It then attaches click listeners to four sort buttons, and all four forward to
 * target.onViewClicked. unbind clears those twelve fields again, so the fields are only usable
 * after bind and are null once unbind has run.
 */
package com.solmevik.asiaLink.business.order.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

/**
 * The bound type may be OrderFragment or any subclass; because fields are assigned directly, each
 * bound field must be non-private and visible from this package.
 */
public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each lookup overwrites it before it is read.
    View view;
    // findRequiredView throws if the id is absent from source, and the quoted text names the field
    // in that error, so a layout missing any of these ids fails during bind rather than later as a
    // null field.
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    // castView converts the found view to the field's declared type, so a layout element of the
    // wrong widget class also fails here with the same description.
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.operateModuleGrid, "field 'operateModuleGrid'");
    target.operateModuleGrid = finder.castView(view, R.id.operateModuleGrid, "field 'operateModuleGrid'");
    view = finder.findRequiredView(source, R.id.otherModuleGrid, "field 'otherModuleGrid'");
    target.otherModuleGrid = finder.castView(view, R.id.otherModuleGrid, "field 'otherModuleGrid'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The layout id error_layout feeds the field mErrorLayout; the description uses the field
    // name, so error messages point at the Java field rather than the id.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.error_layout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.sortSymbolImg, "field 'sortSymbolImg'");
    target.sortSymbolImg = finder.castView(view, R.id.sortSymbolImg, "field 'sortSymbolImg'");
    view = finder.findRequiredView(source, R.id.sortMarketImg, "field 'sortMarketImg'");
    target.sortMarketImg = finder.castView(view, R.id.sortMarketImg, "field 'sortMarketImg'");
    view = finder.findRequiredView(source, R.id.sortHoldImg, "field 'sortHoldImg'");
    target.sortHoldImg = finder.castView(view, R.id.sortHoldImg, "field 'sortHoldImg'");
    view = finder.findRequiredView(source, R.id.sortProfitImg, "field 'sortProfitImg'");
    target.sortProfitImg = finder.castView(view, R.id.sortProfitImg, "field 'sortProfitImg'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.dataSourcesTip, "field 'dataSourcesTip'");
    target.dataSourcesTip = finder.castView(view, R.id.dataSourcesTip, "field 'dataSourcesTip'");
    // The sort buttons are looked up only to attach listeners and are not stored on the target,
    // unlike the sort images; the description says method because the view is required for a
    // handler.
    view = finder.findRequiredView(source, R.id.sortSymbolBn, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // dispatched, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four buttons share this handler, which receives the clicked view and must tell the
        // buttons apart by its id.
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sortMarketBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sortHoldBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.sortProfitBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the fields are reset; the click listeners set in bind stay on the views and keep a
   * reference to target.
   */
  @Override
  public void unbind(T target){
    target.toolbarTitle = null;
    target.toolbar = null;
    target.operateModuleGrid = null;
    target.otherModuleGrid = null;
    target.recyclerview = null;
    target.mErrorLayout = null;
    target.sortSymbolImg = null;
    target.sortMarketImg = null;
    target.sortHoldImg = null;
    target.sortProfitImg = null;
    target.nestedScrollView = null;
    target.dataSourcesTip = null;
  }
}
