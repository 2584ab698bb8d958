/*
 * Connects a FavFragment's layout to its view fields and its sort click handler. bind looks up
 * each required view by id in source, casts it to the field's type and stores it on the target,
 * then sends clicks on three sort buttons to target.onViewClicked. unbind sets the same fourteen
 * fields back to null for a target that bind has filled, and leaves the click listeners in place.
 */
package com.solmevik.asiaLink.business.favorites.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

public class FavFragment$$ViewBinder<T extends com.solmevik.asiaLink.business.favorites.fragment.FavFragment>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, and
   * castView fails when the found view is not of the field's type. A layout change that drops or
   * retypes any of these ids therefore stops binding at that line rather than leaving a null
   * field.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
    target.toolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'"));
    target.viewPager = ((ViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'"));
    target.errorLayout = ((AppEmptyLayout)finder.castView((View)finder.findRequiredView(source, R.id.error_layout, "field 'errorLayout'"), R.id.error_layout, "field 'errorLayout'"));
    target.recyclerview = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'"));
    target.hadMess = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.hadMess, "field 'hadMess'"), R.id.hadMess, "field 'hadMess'"));
    target.proName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.proName, "field 'proName'"), R.id.proName, "field 'proName'"));
    target.dataDelayTip = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.dataDelayTip, "field 'dataDelayTip'"), R.id.dataDelayTip, "field 'dataDelayTip'"));
    target.dataSourcesTip = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.dataSourcesTip, "field 'dataSourcesTip'"), R.id.dataSourcesTip, "field 'dataSourcesTip'"));
    target.sortNameImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.sortNameImg, "field 'sortNameImg'"), R.id.sortNameImg, "field 'sortNameImg'"));
    target.sortPriceImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.sortPriceImg, "field 'sortPriceImg'"), R.id.sortPriceImg, "field 'sortPriceImg'"));
    target.sortRateImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.sortRateImg, "field 'sortRateImg'"), R.id.sortRateImg, "field 'sortRateImg'"));
    target.priceTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.priceTitle, "field 'priceTitle'"), R.id.priceTitle, "field 'priceTitle'"));
    // The field name and the id differ here (mSwipeRefreshLayout against R.id.swiperefreshlayout).
    // The description string names the field, not the id, and is used only in the error message.
    target.mSwipeRefreshLayout = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'"), R.id.swiperefreshlayout, "field 'mSwipeRefreshLayout'"));
    ((View)finder.findRequiredView(source, R.id.sortNameBn, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // Each sort button gets its own DebouncingOnClickListener, which drops a click that follows
      // too closely on a previous one. The clicked view is passed through, so one target method
      // serves sortNameBn, sortPriceBn and sortRateBn.
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.sortPriceBn, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.sortRateBn, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears only the fourteen view references so the fragment stops holding its views. The
   * listeners on the three sort buttons are not removed, and those buttons have no fields to
   * clear.
   */
  public void unbind(T target)
  {
    target.toolbar = null;
    target.toolbarTitle = null;
    target.viewPager = null;
    target.errorLayout = null;
    target.recyclerview = null;
    target.hadMess = null;
    target.proName = null;
    target.dataDelayTip = null;
    target.dataSourcesTip = null;
    target.sortNameImg = null;
    target.sortPriceImg = null;
    target.sortRateImg = null;
    target.priceTitle = null;
    target.mSwipeRefreshLayout = null;
  }
}
