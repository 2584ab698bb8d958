/*
 * Shows a contact page inside a WebView. onCreate switches the app resources to the user's chosen
 * language, relabels the views already inflated, sets up the WebView, and then asks the server for
 * its settings. settingInfoCallback reads contactUsURL from the reply. It adds the logged-in
 * user's API base URL in front of relative paths and loads the result. The WebView client shows a
 * wait dialog on each page start and hides it when the page finishes. Back presses move through
 * the WebView history before they close the screen.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.lang.LangViewUtil;
import com.solmevik.asiaLink.frame.activity.AppActivity;

import java.util.Locale;

import org.json.JSONObject;

/**
 * 联系我们
 */

public class SetContactActivity extends AppActivity{
    protected static final String TAG = "SetContactActivity";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.webView)
    WebView mWebview;

	/**
	 * Kept only to turn on JavaScript for the page.
	 */
	private WebSettings mWebSettings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.url_web_view);
        ButterKnife.bind(this);
        //先调ButterKnife.bind然后执行下面的代码
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 0 is Activity.RESULT_CANCELED, and the launching intent is returned
                // as the result data.
                setResult(0, getIntent());
                finish();
            }
        });
        // Language code "sc" selects simplified Chinese, "tc" traditional Chinese, and anything
        // else, including null, English. Calling equals on the literal keeps a null code from
        // throwing.
        if("sc".equals(AppContext.getInstance().getLangCode())){
            switchLanguage(Locale.SIMPLIFIED_CHINESE);
        }else if("tc".equals(AppContext.getInstance().getLangCode())){
            switchLanguage(Locale.TRADITIONAL_CHINESE);
        }else{
            switchLanguage(Locale.ENGLISH);
        }
        // The layout was inflated before the locale changed, so views that already exist are
        // relabelled here. The toolbar title set next is read under the new locale.
        LangViewUtil.updateViewLanguage(findViewById(android.R.id.content));
        toolbarTitle.setText(R.string.me_contact);
        initWebViewMess();

        // The request is sent last, so the WebView and its clients are ready before a URL can
        // arrive.
        AppHttpRequest.getSettingInfo(settingInfoCallback,SetContactActivity.this);
    }
	
	/**
	 * Changes the locale in the configuration object returned by getResources and pushes it back
	 * with the current display metrics. Strings looked up through these resources afterwards use
	 * the new language.
	 */
	public void switchLanguage(Locale locale){
		Configuration config = getResources().getConfiguration(); // 获得res资源对象
		Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics(); // 获得屏幕参数
        config.locale = locale;
        resources.updateConfiguration(config, dm);
	}
	
	private void initWebViewMess() {
        mWebSettings = mWebview.getSettings();
		mWebSettings.setJavaScriptEnabled(true);
        mWebview.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Runs for every page start, including links followed inside the page;
                // onPageFinished hides the dialog again.
                showWaitDialog(R.string.load_loading);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                hideWaitDialog();
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                hideInitWaitDialog();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // DataHandle.doWebviewSsl decides the outcome. The default handling, which cancels
                // the load, runs only when it returns true.
                if(DataHandle.doWebviewSsl(webView,sslErrorHandler,sslError))
                    super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history; only when there is no earlier page does
        // the activity take the key and close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the WebView's resources; the null check covers a field that was never bound.
        if (mWebview != null) {
            mWebview.destroy();
        }
    }

    /**
     * Overrides the raw-string onSuccess and parses the JSON itself. A missing ret defaults to
     * "0", so a reply without it is treated as an error and logged.
     */
    protected OnResultListener settingInfoCallback = new OnResultListener<Object>() {

        @Override
        public void onSuccess(String response) {
            try {
                JSONObject jsonObj = new JSONObject(response);
                String ret = jsonObj.optString("ret","0");
                String errorCode = jsonObj.optString("errorCode","");
                String errorMsg = jsonObj.optString("errorMsg","");
                if ("1".equals(ret)) {
                    // getJSONObject throws when data is missing, and the catch below logs it.
                    JSONObject data =jsonObj.getJSONObject("data");
                    String webViewUrl = data.optString("contactUsURL","");
                    // Values that do not start with "http" get the user's API base URL in front,
                    // so "contact/index" becomes base + "contact/index"; an https address passes
                    // unchanged. A missing key gives "" and loads just the base URL.
                    if(!webViewUrl.startsWith("http")){
                        webViewUrl = AppContext.getInstance().getLoginUser().getOapiUrl()+webViewUrl;
                    }
                    mWebview.loadUrl(webViewUrl);
                }else{
                    TLog.e(TAG, errorCode+","+errorMsg);
                }
            } catch (Exception e) {
                // Parsing errors are only logged; no message is shown, and the WebView keeps
                // whatever it had.
                if(e.getMessage()!=null)
                TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onFailure(String message) {
            // Request failures are also only logged and never shown to the user.
            TLog.e(TAG, message);
        }

    };
}
