/*
 * Shows the EIPO web page in a WebView under a toolbar. onCreate reads the base address from the
 * "eipoUrl" extra, clears cookies, adds a language parameter and loads the page with the login
 * user's authorization header. The WebViewClient keeps same-host links in this view, sends other
 * hosts to UrlWebViewActivity, and updates the error layout and wait dialog as each load starts,
 * fails and finishes. AndroidJs is registered as "android" so the page can open PDFs and URLs
 * natively.
 */
package com.solmevik.asiaLink.business.order.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.frame.activity.AppActivity;
import com.solmevik.asiaLink.frame.activity.UrlWebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @description: eipo
 */
public class EipoActivity extends AppActivity {
    protected static final String TAG = EipoActivity.class.getSimpleName();
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.webView)
    WebView mWebview;
    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;
    /**
     * The base address from the intent; it is also the reference host for deciding which links
     * stay in this view.
     */
    private String eipoUrl;
    private WebSettings mWebSettings;
    // onPageFinished also follows a failed load: it must not hide the error layout then
    private boolean loadFailed;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eipo_web_view);
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(R.string.order_eipo);
        // Tapping the error layout retries the load: the wait dialog is shown again and is removed
        // by onPageFinished or onReceivedError of the reloaded page.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWaitDialog(R.string.load_loading);
                mWebview.reload();
            }
        });
        // Shown before the first load and hidden by the client's onPageFinished or
        // onReceivedError.
        showWaitDialog(R.string.load_loading);
        eipoUrl = getIntent().getStringExtra("eipoUrl");
        initWebViewMess();
        // Cookies are wiped before the first load, so the page starts with no earlier session
        // cookies and depends on the authorization header.
        CookieSyncManager.createInstance(mWebview.getContext());
        CookieManager.getInstance().removeAllCookie();//清除所有Cookie
        Map<String, String> header = new HashMap<>();
        // The header goes only with this first request; pages followed later through
        // view.loadUrl(url) are requested without it.
        header.put("authorization", AppContext.getInstance().getLoginUser().getAuthorization());
        // lang is appended with "&", so eipoUrl must already carry a query. With langCode "sc" the
        // address ends in "&lang=zh-CN"; any other code leaves "&lang=" with an empty value.
        String url = eipoUrl + "&lang=";
        switch (AppContext.getInstance().getLangCode()) {
            case "tc":
                url += "zh-HK";
                break;
            case "sc":
                url += "zh-CN";
                break;
            case "en":
                url += "en-US";
                break;
        }
        mWebview.loadUrl(url, header);
    }

    private void initWebViewMess() {
        mWebSettings = mWebview.getSettings();
        //运行JavaScript
        mWebSettings.setJavaScriptEnabled(true);

        //设置NativejS交互,桥接该类对象与WebView，JavaScript可以直接访问该类对象下all公开API(即被@JavascriptInterface注解的方法)
        //注意：传递第一个方法参数传递Androidjs别名为android（连接对象与别名，在JS侧可以通过该别名调用到所桥接到的对象）
        mWebview.addJavascriptInterface(new AndroidJs(this), "android");

        //WebView支持mDomStorage元素存储key-value信息
        mWebSettings.setDomStorageEnabled(true);

        //支持使用js打开新指定
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //支持内容的重新布局
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with setUseWideViewPort below, the page uses its own viewport width and is
        // zoomed out to fit the screen when it loads.
        mWebSettings.setLoadWithOverviewMode(true);

        //设置WebView是否支持使用屏幕控件或手势进行缩放.默认值是false。
        mWebSettings.setBuiltInZoomControls(true);
        //设置WebView是否支持缩放
        mWebSettings.setSupportZoom(true);
        mWebSettings.setUseWideViewPort(true);

        mWebSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A page off the EIPO host opens in its own screen, without the android bridge
                if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(eipoUrl).getHost())) {
                    Intent intent = new Intent(EipoActivity.this, UrlWebViewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "");
                    startActivity(intent);
                    return true;
                }
                // Loading the URL here and returning true keeps the page in this WebView, where
                // the android bridge stays attached.
                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation passes request.getUrl() to the String overload above,
                // so newer WebViews apply the same host rule.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset for every new load so that an earlier failure does not mark a later
                // successful page.
                loadFailed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // UI work is skipped once the activity is finishing, because callbacks can still
                // arrive while it closes.
                if (!isFinishing()){
                    hideWaitDialog();
                    // The error type is 1 after a load that hit onReceivedError and 4 otherwise;
                    // the wait dialog is hidden in both cases.
                    errorLayout.setErrorType(loadFailed ? 1 : 4);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Set here and read by onPageFinished, which runs after this callback for the same
                // load.
                loadFailed = true;
                if (!isFinishing()){
                    errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
                    hideWaitDialog();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.i(TAG, "shouldInterceptRequest");
                // Returning the default null lets the WebView fetch every request itself; this
                // override only logs.
                return super.shouldInterceptRequest(view, request);
            }

            // 证书错误交由DataHandle处理，返回true时走默认处理（取消请求）
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError sslError) {
                boolean doContinue = DataHandle.doWebviewSsl(view, sslErrorHandler, sslError);
                if (doContinue) {
                    super.onReceivedSslError(view, sslErrorHandler, sslError);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebview != null) mWebview.destroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu) {
        // Adds a single refresh item with id 0, which onOptionsItemSelected matches.
        // Show-as-action value 2 is MenuItem.SHOW_AS_ACTION_ALWAYS, so the item stays on the
        // toolbar.
        paramMenu.add(0, 0, 0, R.string.refresh).setIcon(R.mipmap.pc_navbar_gpxq_sx).setShowAsAction(2);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The refresh item shows the dialog and reloads the current page; any other id goes to
            // the base class.
            case 0:
                showWaitDialog(R.string.load_loading);
                mWebview.reload();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick(R.id.closeBn)
    public void onViewClicked() {
        finish();
    }
}
