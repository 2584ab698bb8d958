/*
 * Shows a quote web page in a WebView inside a market tab. onCreate reads the "url" argument and
 * appends a Lang parameter taken from the app language. It then splits the query so only the first
 * parameter stays in the address and the rest become a URL-encoded POST body, which onCreateView
 * posts, or it loads the address as is. A progress listener and page callbacks move the error
 * layout between loading, hidden and error states, and tapping that layout reloads the page. The
 * fragment listens on EventBus from onCreate to onDestroy and reloads whenever a
 * MarketQuoteEventBean arrives.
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
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.frame.fragment.AppFragment;

import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* Description
* aastocks页面
*/
public class MarketAAStocksFragment extends AppFragment{
    protected static final String TAG = "MarketAAStocksFragment";
    @Bind(R.id.webView)
    WebView mWebview;
    @Bind(R.id.error_layout)
    AppEmptyLayout errorLayout;
    private WebSettings mWebSettings;
    private View view;
    private String url;
    //url的请求参数列表
    private String param;
    /**
     * Set when a page starts loading and cleared on a load error. Progress only drives the error
     * layout while it is true, so later progress does not overwrite an error that is showing.
     */
    private boolean isHadShow = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; refreshWebView checks for that case.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url", "");
            TLog.i(TAG, "middlewave_AAStocks_url=" + url);
            if (!TextUtils.isEmpty(url)) {
                // Language codes other than sc, tc and en give an empty value, which yields
                // "&Lang=".
                String lang = AppContext.getInstance().getLangCode();
                switch (lang) {
                    case "sc"://简体
                        lang = "CHN";
                        break;
                    case "tc"://繁体
                        lang = "CHI";
                        break;
                    case "en"://英语
                        lang = "ENG";
                        break;
                    default:
                        lang = "";
                        break;
                }
                url = url+"&Lang="+lang;
            }
            try {
                //将url的参数拆分出来
                String[] urls = url.split("\\?");
                // A url without "?" is left whole and param stays null, so the page is loaded by
                // GET.
                if (urls != null && urls.length > 1) {
                    //第一个参数留在url中，其余参数作为post内容
                    String[] urlQuery = urls[1].split("\\&", 2);
                    url = urls[0] + "?" + urlQuery[0];
                    String[] urlP = urlQuery[1].split("\\&");
                    param = "";
                    for (String u : urlP) {
                        // The -1 limit keeps a trailing empty value, so "Lang=" splits into two
                        // parts and encodes to an empty value.
                        String[] ims = u.split("=", -1);
                        param = param + ims[0] + "=" + URLEncoder.encode(ims[1], "UTF-8") + "&";
                    }
                    if (param != null && !param.isEmpty()) {
                        // Drops the trailing "&" added after the last pair.
                        param = param.substring(0, param.length() - 1);
                    }
                    TLog.i(TAG, "AAStocks_url=" + url);
                    TLog.i(TAG, "AAStocks_param=" + param);
                }
            } catch (Exception e) {
                // A parsing failure is only logged; url and param keep whatever they held when it
                // happened.
                if (e.getMessage() != null) {
                    TLog.e(TAG, e.getMessage());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.etnet_web_view, container, false);
        ButterKnife.bind(this, view);
        initWebViewMess();
        errorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWebview.reload();
            }
        });
        // A non-null param means the split ran, so the page is requested by POST with the
        // parameters as the body. Without arguments both fields stay null and nothing is loaded.
        if (param != null) {
            mWebview.postUrl(url, param.getBytes());
        } else if (url != null) {
            mWebview.loadUrl(url);
        }
        return view;
    }

    private void initWebViewMess() {
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setLightTouchEnabled(true);

        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);

        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setDisplayZoomControls(false);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//允许https里面加载http图片等资源
        }
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // isAdded guards against touching the error layout after the fragment has left its
                // activity.
                if (isHadShow && isAdded()) {
                    if (newProgress < 100) {
                        errorLayout.setErrorType(AppEmptyLayout.NETWORK_LOADING);
                    } else if (newProgress == 100) {
                        errorLayout.setErrorType(AppEmptyLayout.HIDE_LAYOUT);
                    }
                }
            }

            public void onReceivedTitle(WebView view, String title) {
                //界面标题
            }
        });
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //开始加载
                isHadShow = true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                //加载出错
                if (isAdded()) {
                    // Clearing isHadShow keeps the error showing until the next page starts
                    // loading.
                    errorLayout.setErrorType(AppEmptyLayout.NETWORK_ERROR);
                    isHadShow = false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //加载结束

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears mWebview, so keep a reference for destroying it
        WebView webView = mWebview;
        ButterKnife.unbind(this);
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshWebView(MarketQuoteEventBean marketQuoteEventBean) {
        // mWebview is null between onDestroyView and onDestroy, when the view is gone but the
        // subscription remains.
        if (mWebview != null) {
            mWebview.reload();
        }
    }
}
