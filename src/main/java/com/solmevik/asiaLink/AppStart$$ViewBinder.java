/*
 * ButterKnife binder for AppStart. bind looks up the view pager, the two guide buttons and the dot
 * container by id, then casts each into its field; unbind sets those fields back to null.
 */
package com.solmevik.asiaLink;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

public class AppStart$$ViewBinder<T extends AppStart> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws with the quoted field name when an id is missing, so every id here
   * must exist in the app_start layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.guideTo, "field 'guideTo'");
    target.guideTo = finder.castView(view, R.id.guideTo, "field 'guideTo'");
    view = finder.findRequiredView(source, R.id.guideIn, "field 'guideIn'");
    target.guideIn = finder.castView(view, R.id.guideIn, "field 'guideIn'");
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
    target.point = finder.castView(view, R.id.point, "field 'point'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.guideTo = null;
    target.guideIn = null;
    target.point = null;
  }
}
