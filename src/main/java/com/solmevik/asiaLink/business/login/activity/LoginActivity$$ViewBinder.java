/*
 * Connects LoginActivity's layout to twenty view fields and sends clicks on five views to
 * target.onViewClicked. When a view is both a field and a click target, bind finds it once, stores
 * the cast result in the field and attaches the listener to that same view. closeBn gets a
 * listener but no field. unbind sets all twenty fields to null for a target that bind has filled.
 */
package com.solmevik.asiaLink.business.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.lang.LangButton;
import com.solmevik.asiaLink.common.widget.lang.LangCountDownTimerButton;
import com.solmevik.asiaLink.common.widget.lang.LangEditText;
import com.solmevik.asiaLink.common.widget.lang.LangTextView;

public class LoginActivity$$ViewBinder<T extends com.solmevik.asiaLink.business.login.activity.LoginActivity>
  implements ButterKnife.ViewBinder<T>
{
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.etUsername = ((LangEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_username, "field 'etUsername'"), R.id.et_username, "field 'etUsername'"));
    target.etPassword = ((LangEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_password, "field 'etPassword'"), R.id.et_password, "field 'etPassword'"));
    // The view is held in an Object variable that is reused for each field-plus-listener view and
    // cast back to View before each use. Its description names both the field and the method, so a
    // missing id reports both.
    Object view = (View)finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    // castView requires btn_login to be a LangButton; a layout using another type fails here.
    target.btnLogin = ((LangButton)finder.castView((View)view, R.id.btn_login, "field 'btnLogin'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      // Debounced like the other listeners, so a fast repeat tap on login is dropped instead of
      // reaching onViewClicked twice.
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern as btn_login; the shared variable now points at the validate button.
    view = (View)finder.findRequiredView(source, R.id.btn_validate, "field 'btnValidate' and method 'onViewClicked'");
    target.btnValidate = ((LangButton)finder.castView((View)view, R.id.btn_validate, "field 'btnValidate'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    // The plain fields that follow are found, cast and stored with no listener. Each of these ids
    // must exist in the layout, or binding stops with an error naming the field.
    target.tokenTypeTip = ((LangTextView)finder.castView((View)finder.findRequiredView(source, R.id.tokenTypeTip, "field 'tokenTypeTip'"), R.id.tokenTypeTip, "field 'tokenTypeTip'"));
    target.etCode = ((LangEditText)finder.castView((View)finder.findRequiredView(source, R.id.et_code, "field 'etCode'"), R.id.et_code, "field 'etCode'"));
    target.showCode = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.showCode, "field 'showCode'"), R.id.showCode, "field 'showCode'"));
    // codeBn is bound as a field only; this binder attaches no listener to it.
    target.codeBn = ((LangCountDownTimerButton)finder.castView((View)finder.findRequiredView(source, R.id.codeBn, "field 'codeBn'"), R.id.codeBn, "field 'codeBn'"));
    target.codeMess = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.codeMess, "field 'codeMess'"), R.id.codeMess, "field 'codeMess'"));
    target.langGroup = ((RadioGroup)finder.castView((View)finder.findRequiredView(source, R.id.lang_group, "field 'langGroup'"), R.id.lang_group, "field 'langGroup'"));
    view = (View)finder.findRequiredView(source, R.id.forgetPassBn, "field 'forgetPassBn' and method 'onViewClicked'");
    target.forgetPassBn = ((LangTextView)finder.castView((View)view, R.id.forgetPassBn, "field 'forgetPassBn'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.versionInfo = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.versionInfo, "field 'versionInfo'"), R.id.versionInfo, "field 'versionInfo'"));
    target.versionCode = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.versionCode, "field 'versionCode'"), R.id.versionCode, "field 'versionCode'"));
    target.checkbox = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'"), R.id.checkbox, "field 'checkbox'"));
    // multipleAPSpinner is a field only; its selections are not routed through onViewClicked.
    target.multipleAPSpinner = ((Spinner)finder.castView((View)finder.findRequiredView(source, R.id.multipleAPSpinner, "field 'multipleAPSpinner'"), R.id.multipleAPSpinner, "field 'multipleAPSpinner'"));
    target.multipleAPView = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.multipleAPView, "field 'multipleAPView'"), R.id.multipleAPView, "field 'multipleAPView'"));
    target.multipleAPTipView = ((LangTextView)finder.castView((View)finder.findRequiredView(source, R.id.multipleAPTipView, "field 'multipleAPTipView'"), R.id.multipleAPTipView, "field 'multipleAPTipView'"));
    // passwordPicBn is an ImageView, yet it is both a field and a click target like the buttons
    // above.
    view = (View)finder.findRequiredView(source, R.id.passwordPicBn, "field 'passwordPicBn' and method 'onViewClicked'");
    target.passwordPicBn = ((ImageView)finder.castView((View)view, R.id.passwordPicBn, "field 'passwordPicBn'"));
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    target.systemTip = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.systemTip, "field 'systemTip'"), R.id.systemTip, "field 'systemTip'"));
    target.versionView = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.versionView, "field 'versionView'"), R.id.versionView, "field 'versionView'"));
    ((View)finder.findRequiredView(source, R.id.closeBn, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      // closeBn is looked up only to attach this listener, so it has no field and nothing to clear
      // in unbind.
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Clears the same twenty references that bind filled. The five listeners stay attached to their
   * views.
   */
  public void unbind(T target)
  {
    target.etUsername = null;
    target.etPassword = null;
    target.btnLogin = null;
    target.btnValidate = null;
    target.tokenTypeTip = null;
    target.etCode = null;
    target.showCode = null;
    target.codeBn = null;
    target.codeMess = null;
    target.langGroup = null;
    target.forgetPassBn = null;
    target.versionInfo = null;
    target.versionCode = null;
    target.checkbox = null;
    target.multipleAPSpinner = null;
    target.multipleAPView = null;
    target.multipleAPTipView = null;
    target.passwordPicBn = null;
    target.systemTip = null;
    target.versionView = null;
  }
}
