/*
 * Links SetAboutMeActivity's annotated fields to views in its layout and routes its four buttons
 * to onViewClicked. bind looks up each id, casts the view to the field's type and assigns it.
 * unbind clears only the four field references and leaves the click listeners on the views.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

public class SetAboutMeActivity$$ViewBinder<T extends SetAboutMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, naming the field in the error; castView
    // converts the found View to the declared field type.
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.versionInfo, "field 'versionInfo'");
    target.versionInfo = finder.castView(view, R.id.versionInfo, "field 'versionInfo'");
    view = finder.findRequiredView(source, R.id.copyrightInfo, "field 'copyrightInfo'");
    target.copyrightInfo = finder.castView(view, R.id.copyrightInfo, "field 'copyrightInfo'");
    // The same lookup is used for buttons, but the description names the handler method, not a
    // field, because no field keeps the button.
    view = finder.findRequiredView(source, R.id.versionBn, "method 'onViewClicked'");
    // A DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four buttons call the same method with the view that was clicked, and the activity
        // switches on its id.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.privacyBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.disclaimerBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.contactBn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are set to null; the listeners attached in bind stay on the views.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.versionInfo = null;
    target.copyrightInfo = null;
  }
}
