/*
 * Shows a disclaimer web page and lets the user accept or reject it. onCreate sets the locale from
 * the app language code, then requests setting info. When that request finishes, the disclaimer
 * URL is read from preferences, made absolute if needed and loaded into the WebView, with a wait
 * dialog shown while pages load. Agree opens IndexActivity and passes on the currentPosition
 * received at launch; disagree returns result code 1 to the caller. The URL is only known once the
 * settings callback runs, so nothing loads before it.
 */
package com.solmevik.asiaLink.business.login.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.lang.LangViewUtil;
import com.solmevik.asiaLink.frame.activity.AppActivity;

import java.util.Locale;

import org.json.JSONObject;

public class DisclaimerActivity
  extends AppActivity
{
  protected static final String TAG = DisclaimerActivity.class.getSimpleName();

  @Bind(R.id.confirmMess)
  LinearLayout confirmMess;
  /**
   * Copied from the launching intent's extras and handed unchanged to IndexActivity on agree. It
   * stays 0 when there are no extras or no such key.
   */
  private int currentPosition;

  @Bind(R.id.webView)
  WebView mWebview;

  @Bind(R.id.toolbar)
  Toolbar toolbar;

  @Bind(R.id.toolbarTitle)
  TextView toolbarTitle;
  /**
   * Set only in settingInfoCallback.onFinish, then possibly prefixed in getHtmlInfo before
   * loading.
   */
  private String url = "";

  /**
   * Example: a stored value of /page.html becomes getOapiUrl() followed by /page.html. A value
   * already starting with http, which also covers https, is loaded as it is.
   */
  private void getHtmlInfo()
  {
    // relative disclaimer paths are resolved against the user's API base URL
    if (!this.url.startsWith("http"))
      this.url = (AppContext.getInstance().getLoginUser().getOapiUrl() + this.url);
    Log.i(TAG, this.url);
    this.mWebview.loadUrl(this.url);
  }

  /**
   * Ties the WebView's callbacks to the wait dialog: it is shown at onPageStarted and hidden at
   * 100% progress, at onPageFinished or on a load error, so a failed load does not leave it up.
   * hideWaitDialog can be called more than once for one page.
   */
  private void initWebViewMess()
  {
    this.mWebview.getSettings().setDefaultTextEncodingName("utf-8");
    this.mWebview.setWebChromeClient(new WebChromeClient()
    {
      public void onProgressChanged(WebView view, int progress)
      {
        super.onProgressChanged(view, progress);
        if (progress == 100)
        {
          Log.i(DisclaimerActivity.TAG, "onProgressChanged");
          DisclaimerActivity.this.hideWaitDialog();
        }
      }

      public void onReceivedTitle(WebView view, String title)
      {
      }
    });
    this.mWebview.setWebViewClient(new WebViewClient()
    {
      public void onPageFinished(WebView view, String pageUrl)
      {
        Log.i(DisclaimerActivity.TAG, "onPageFinished");
        DisclaimerActivity.this.hideWaitDialog();
      }

      public void onPageStarted(WebView view, String pageUrl, Bitmap favicon)
      {
        Log.i(DisclaimerActivity.TAG, "onPageStarted");
        DisclaimerActivity.this.showWaitDialog(R.string.load_loading);
      }

      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
      {
        super.onReceivedError(view, errorCode, description, failingUrl);
        Log.i(DisclaimerActivity.TAG, "onReceivedError");
        DisclaimerActivity.this.hideWaitDialog();
      }

      // The default SSL handling runs only when DataHandle.doWebviewSsl returns true; otherwise
      // this override returns without calling it.
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
      {
        if (DataHandle.doWebviewSsl(view, handler, error))
          super.onReceivedSslError(view, handler, error);
      }

      // Logs each resource request and then returns the default response unchanged.
      public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request)
      {
        Log.i(DisclaimerActivity.TAG, "shouldInterceptRequest");
        return super.shouldInterceptRequest(view, request);
      }

      // Loads every navigated URL in this same WebView and returns true, so links stay inside the
      // activity.
      public boolean shouldOverrideUrlLoading(WebView view, String pageUrl)
      {
        view.loadUrl(pageUrl);
        return true;
      }
    });
  }

  /**
   * For key code 4 with page history available, steps back one page and consumes the event;
   * otherwise the activity's normal key handling runs.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    if ((keyCode == 4) && (this.mWebview.canGoBack()))
    {
      this.mWebview.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @OnClick({2131296474, 2131296335})
  public void onViewClicked(View view)
  {
    // Agree and disagree are told apart by view id; any other id does nothing.
    int id = view.getId();
    if (id == R.id.agreeBn)
    {
      try
      {
        // finish is reached only if startActivity does not throw. On an exception the error is
        // logged, and only when it has a message, while the disclaimer stays open.
        Intent intent = new Intent(this, IndexActivity.class);
        intent.putExtra("currentPosition", this.currentPosition);
        intent.setFlags(268468224);
        startActivity(intent);
        finish();
      }
      catch (Exception e)
      {
        if (e.getMessage() != null)
          TLog.e(TAG, e.getMessage());
      }
    }
    else if (id == R.id.disagreeBn)
    {
      // Returns the launching intent itself as result data with result code 1, then closes.
      setResult(1, getIntent());
      finish();
    }
  }

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.disclaimer);
    ButterKnife.bind(this);
    this.toolbar = ((Toolbar)findViewById(R.id.toolbar));
    setSupportActionBar(this.toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    // Clients are installed here, before any loadUrl call, so the first page already reports to
    // the wait dialog.
    initWebViewMess();
    Bundle extras = getIntent().getExtras();
    if (extras != null)
      this.currentPosition = extras.getInt("currentPosition", 0);
    // Language code sc selects simplified Chinese, tc traditional Chinese, and anything else,
    // including null, English.
    if ("sc".equals(AppContext.getInstance().getLangCode()))
      switchLanguage(Locale.SIMPLIFIED_CHINESE);
    else if ("tc".equals(AppContext.getInstance().getLangCode()))
      switchLanguage(Locale.TRADITIONAL_CHINESE);
    else
      switchLanguage(Locale.ENGLISH);
    // Called after switchLanguage, so it runs under the newly chosen locale.
    LangViewUtil.updateViewLanguage(findViewById(android.R.id.content));
    // The page is loaded from this request's onFinish, not here.
    AppHttpRequest.getSettingInfo(this.settingInfoCallback, this);
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // super.onDestroy runs first, and then the WebView is destroyed if a view was bound to the
    // field.
    if (this.mWebview != null)
      this.mWebview.destroy();
  }

  /**
   * Settings are saved only when ret is the string 1. ret defaults to 0 when it is absent, so such
   * a response is logged as errorCode,errorMsg. JSON errors, such as a missing data object, are
   * caught and logged.
   */
  protected OnResultListener settingInfoCallback = new OnResultListener<Object>()
  {
    public void onFailure(String message)
    {
      TLog.e(DisclaimerActivity.TAG, message);
    }

    public void onFinish()
    {
      // The URL comes from preferences rather than from this response, with an empty default when
      // the disclaimerURL key is absent.
      DisclaimerActivity.this.url = PreferenceUtil.getString("disclaimerURL", "");
      DisclaimerActivity.this.getHtmlInfo();
    }

    public void onSuccess(String response)
    {
      try
      {
        JSONObject json = new JSONObject(response);
        String ret = json.optString("ret", "0");
        String errorCode = json.optString("errorCode", "");
        String errorMsg = json.optString("errorMsg", "");
        if (ret.equals("1"))
          DataHandle.saveSettingInfo(json.getJSONObject("data"));
        else
          TLog.e(DisclaimerActivity.TAG, errorCode + "," + errorMsg);
      }
      catch (Exception e)
      {
        if (e.getMessage() != null)
          TLog.e(DisclaimerActivity.TAG, e.getMessage());
      }
    }
  };

  /**
   * Sets the locale on the Configuration from getResources and pushes it back with
   * updateConfiguration, which affects resources looked up afterwards.
   */
  public void switchLanguage(Locale locale)
  {
    Configuration configuration = getResources().getConfiguration();
    Resources resources = getResources();
    DisplayMetrics displayMetrics = resources.getDisplayMetrics();
    configuration.locale = locale;
    resources.updateConfiguration(configuration, displayMetrics);
  }
}
