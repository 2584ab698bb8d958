/*
 * Binds SetInfoActivity's toolbar, title and five info TextViews to their fields by id. Each view
 * is cast to the field's type, and binding fails with a message naming the field if the layout
 * lacks one. unbind sets all seven fields back to null. The screen has no click bindings.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class SetInfoActivity$$ViewBinder<T extends SetInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and assignment stands alone, so their order does not matter; the first missing
    // id stops the rest of binding.
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.loginCode, "field 'loginCode'");
    target.loginCode = finder.castView(view, R.id.loginCode, "field 'loginCode'");
    view = finder.findRequiredView(source, R.id.marginType, "field 'marginType'");
    target.marginType = finder.castView(view, R.id.marginType, "field 'marginType'");
    view = finder.findRequiredView(source, R.id.lastLoginTime, "field 'lastLoginTime'");
    target.lastLoginTime = finder.castView(view, R.id.lastLoginTime, "field 'lastLoginTime'");
    view = finder.findRequiredView(source, R.id.lastLoginApp, "field 'lastLoginApp'");
    target.lastLoginApp = finder.castView(view, R.id.lastLoginApp, "field 'lastLoginApp'");
  }

  @Override
  public void unbind(T target) {
    // Only view fields are cleared; the activity's data bean and callback are left as they are.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.nickname = null;
    target.loginCode = null;
    target.marginType = null;
    target.lastLoginTime = null;
    target.lastLoginApp = null;
  }
}
