/*
 * Shows a quote web page in a WebView, with an overlay for the loading and network-error states.
 * onCreate reads the page address from the arguments and appends a language parameter.
 * onCreateView binds the views, registers for events, configures the WebView and loads that
 * address. Page-start, progress and error callbacks share the isHadShow flag to decide whether the
 * overlay follows progress or keeps the error state. A posted MarketQuoteEventBean reloads the
 * page, and onDestroyView undoes registration and binding and destroys the WebView.
 */
package com.solmevik.asiaLink.business.market.fragment;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.market.bean.MarketQuoteEventBean;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.frame.fragment.AppFragment;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *行情
 **/
public class MarketQuoteFragment extends AppFragment {
    protected final static String TAG = "MarketQuoteFragment";
    @Bind(R.id.webView)
    WebView mWebview;
    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;
    private String url;
    private View view;
    /**
     * True from the start of a page load until an error; while false, progress callbacks leave the
     * overlay alone, so a later progress of 100 does not hide an error.
     */
    private boolean isHadShow = false;
    private WebSettings mWebSettings;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments url stays null; with an empty url it stays empty and no language is
        // appended.
        if(bundle != null){
            url = bundle.getString("url","");
            if(!TextUtils.isEmpty(url)){
                String langCode=AppContext.getInstance().getLangCode();
                String lang="";
                // Maps the app language code to the page's code, e.g. "x?id=1" with "tc" becomes
                // "x?id=1&Lang=chi", while an unknown code gives "x?id=1&Lang=". The parameter is
                // joined with &, so url is expected to carry a query string already.
                switch (langCode){
                    case "sc":
                        lang="chn";
                        break;
                    case "tc":
                        lang="chi";
                        break;
                    case "en":
                        lang="eng";
                        break;
                }
                url=url+"&Lang="+lang;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.etnet_web_view, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so refresh events arrive only while the
        // fragment has a view.
        EventBus.getDefault().register(this);
        initWebViewMess();
        // Tapping the overlay retries the current page.
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mWebview.reload();
            }
        });
        // Comes after initWebViewMess so the settings and clients are in place before the first
        // load.
        mWebview.loadUrl(url);
        return view;
    }
    private void initWebViewMess(){
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setLightTouchEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // Mixed-content mode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Skipped before a page starts, after an error, or once the fragment is detached.
                if(!isHadShow||!isAdded())
                    return;
                if (newProgress < 100) {
                    errorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                } else if (newProgress == 100) {
                    errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
                }

            }
        });
        mWebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                isHadShow = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if(!isAdded()){
                    return;
                }
                // Clearing isHadShow afterwards keeps this error state until the next page starts.
                errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
                isHadShow = false;
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // keep the reference, unbind clears the field
        WebView webView = mWebview;
        ButterKnife.unbind(this);
        if (webView != null) {
            webView.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWebView(MarketQuoteEventBean bean) {
        if (mWebview != null) {
            mWebview.reload();
        }
    }

    /**
     * Reads the whole stream as UTF-8 and joins lines without separators, so "a\nb" gives "ab"; on
     * a read error it returns what was read so far, and the stream is closed in every case.
     */
    public static String readString(InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    inputStream, "UTF-8"));
            String line = null;
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
