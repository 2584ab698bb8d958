/*
 * Connects an OtherInfoActivity's five view fields to the views in its layout and later releases
 * them. bind asks the ButterKnife Finder for each id in the given source, which throws if a
 * required view is missing, then casts that view to the field's declared type. unbind sets the
 * same five fields back to null, so the target stops referencing the views.
 */
package com.solmevik.asiaLink.business.login.activity;

import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;

public class OtherInfoActivity$$ViewBinder<T extends OtherInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.versionInfo = finder.castView(finder.findRequiredView(source, R.id.versionInfo, "field 'versionInfo'"), R.id.versionInfo, "field 'versionInfo'");
    target.ipView = finder.castView(finder.findRequiredView(source, R.id.ipView, "field 'ipView'"), R.id.ipView, "field 'ipView'");
    target.appIdView = finder.castView(finder.findRequiredView(source, R.id.appIdView, "field 'appIdView'"), R.id.appIdView, "field 'appIdView'");
  }

  @Override public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.versionInfo = null;
    target.ipView = null;
    target.appIdView = null;
  }
}
