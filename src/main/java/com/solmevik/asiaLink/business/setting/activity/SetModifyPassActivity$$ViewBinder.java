/*
 * Binds the password-change screen's views into the activity's fields and wires the submit button
 * to the activity's click handler. The unbind method nulls those fields again. For each field,
 * bind looks up the view by id through the finder, casts it to the field's type and assigns it.
 * The quoted text passed along names the field or method, so the finder can report which binding
 * failed.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

public class SetModifyPassActivity$$ViewBinder<T extends SetModifyPassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbarTitle, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.oldPassword, "field 'oldPassword'");
    target.oldPassword = (EditText) finder.castView(view, R.id.oldPassword, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
    target.newPassword = (EditText) finder.castView(view, R.id.newPassword, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.confirmPassword, "field 'confirmPassword'");
    target.confirmPassword = (EditText) finder.castView(view, R.id.confirmPassword, "field 'confirmPassword'");
    view = finder.findRequiredView(source, R.id.tip, "field 'tip'");
    target.tip = (TextView) finder.castView(view, R.id.tip, "field 'tip'");
    // nextBn gets a debouncing listener, which drops repeated taps that arrive close together
    // before target.onClick runs. This is why target is final: the anonymous listener captures it.
    view = finder.findRequiredView(source, R.id.nextBn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  /**
   * Only the six view fields are cleared; the click listener set on nextBn in bind is left on that
   * view.
   */
  @Override
  public void unbind(T target) {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.oldPassword = null;
    target.newPassword = null;
    target.confirmPassword = null;
    target.tip = null;
  }
}
