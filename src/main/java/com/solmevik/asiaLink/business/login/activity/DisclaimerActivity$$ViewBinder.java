/*
 * Connects DisclaimerActivity's layout to four view fields and sends clicks on the agree and
 * disagree buttons to target.onViewClicked, which tells them apart by view id. bind must run
 * before the activity touches those fields, and unbind sets them back to null.
 */
package com.solmevik.asiaLink.business.login.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.solmevik.asiaLink.R;

public class DisclaimerActivity$$ViewBinder<T extends com.solmevik.asiaLink.business.login.activity.DisclaimerActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Both button listeners are debounced, so a rapid second tap is dropped rather than calling
   * onViewClicked again.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.toolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbarTitle, "field 'toolbarTitle'"), R.id.toolbarTitle, "field 'toolbarTitle'"));
    target.toolbar = ((Toolbar)finder.castView((View)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'"));
    // The field is mWebview but the id is R.id.webView, the same id the activity's own @Bind on
    // mWebview uses.
    target.mWebview = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.webView, "field 'mWebview'"), R.id.webView, "field 'mWebview'"));
    target.confirmMess = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.confirmMess, "field 'confirmMess'"), R.id.confirmMess, "field 'confirmMess'"));
    ((View)finder.findRequiredView(source, R.id.disagreeBn, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.agreeBn, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Only the four fields are cleared; the agree and disagree listeners stay on their views.
   */
  public void unbind(T target)
  {
    target.toolbarTitle = null;
    target.toolbar = null;
    target.mWebview = null;
    target.confirmMess = null;
  }
}
