/*
 * Shows a page from the server in a web view, with the address looked up from setting info rather
 * than passed in. The launching intent supplies type, which picks the toolbar title, and
 * webViewUrl, a key into the response's data object. onCreate applies the app's language, relabels
 * views, sets up the web view and then requests setting info. settingInfoCallback resolves the key
 * to a URL and loads it. A wait dialog covers page loads, and the back key steps through web
 * history before leaving the screen.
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

public class SetWebViewActivity extends AppActivity {

	protected static final String TAG=SetWebViewActivity.class.getSimpleName();
	@Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private WebSettings mWebSettings;
    @Bind(R.id.webView)
    WebView mWebview;
    /**
     * Values 1 to 4 pick the toolbar title; any other value, including the default 0, leaves the
     * title unchanged.
     */
    private int type;
    /**
     * This is a key looked up in the server's data object, not an address that is loaded directly.
     */
    private String webViewUrl;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.url_web_view);
		ButterKnife.bind(this);
		toolbar=(Toolbar) this.findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		  toolbar.setNavigationOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	            	// Leaving through the toolbar always reports result code 0 with the launching
	            	// intent.
	            	setResult(0, getIntent());
	                finish();
	            }
	        });
		  // "sc" selects simplified Chinese and "tc" traditional Chinese. Any other code,
		  // including null, falls back to English, since the equals checks are called on the
		  // literals.
		  String code=AppContext.getInstance().getLangCode();
		  if("sc".equals(code))
			  switchLanguage(Locale.SIMPLIFIED_CHINESE);
		  else	if("tc".equals(code))
			  switchLanguage(Locale.TRADITIONAL_CHINESE);
		  else
			  switchLanguage(Locale.ENGLISH);
		  // This must follow switchLanguage so views are relabelled from resources already using
		  // the new locale. The toolbar title is set afterwards for the same reason.
		  LangViewUtil.updateViewLanguage(this.findViewById(android.R.id.content));
		  webViewUrl = getIntent().getStringExtra("webViewUrl");
		type = getIntent().getIntExtra("type", 0); 
		
		if (1 == type)  {
			toolbarTitle.setText(R.string.forget_pass);
            
        }
		else if (2 == type) {
            toolbarTitle.setText(R.string.me_privacy);
            
        } else if (3 == type) {
            toolbarTitle.setText(R.string.me_risk_disclosure);
         
        } else if (4 == type) {
            toolbarTitle.setText(R.string.me_contact);
           
        }
		
		// The web view clients are set up before the request, so the page loaded by the callback
		// gets the loading dialog and SSL handling.
		initWebViewMess();
		
		AppHttpRequest.getSettingInfo(settingInfoCallback, this);
	}
	
	/**
	 * 切换语言的具体实现
	 * 
	 * @param locale
	 */
	public void switchLanguage(Locale locale) {
		// 获得res资源对象
		Resources resources = getResources();
		// 获得设置对象
		Configuration config = resources.getConfiguration();
		// 获得屏幕参数：主要是分辨率，像素等。
		DisplayMetrics dm = resources.getDisplayMetrics();
		// 语言
		config.locale = locale;
		// Updating this Resources object makes later string lookups in this activity use the
		// chosen locale.
		resources.updateConfiguration(config, dm);
	}
	
	private void initWebViewMess() {
        //2，设置WebView属性，能够执行Javascript脚本
        mWebSettings = mWebview.getSettings();
        mWebSettings.setJavaScriptEnabled(true);

        //6，设置Web视图
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside the same web view, and returning true tells the web
                // view the URL was handled here.
                view.loadUrl(url);
                return true;
            }
        });
        
        //设置Web视图
        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

            }
        });
        
        //设置Web视图,设置进度
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showWaitDialog(R.string.load_loading);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                hideWaitDialog();
            }
            
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hideInitWaitDialog();
            }
            
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // DataHandle.doWebviewSsl decides first. Only when it returns true does the
                // default handling run, which cancels the load.
                if (DataHandle.doWebviewSsl(view, handler, error)) {
                    super.onReceivedSslError(view, handler, error);
                }
            }
        });
    }
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {
	        // Back moves to the previous web page while history exists. With no history, the
	        // normal key handling closes the activity.
	        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
	            //返回上一页面
	            mWebview.goBack();
	            return true;
	        }
	        return super.onKeyDown(keyCode, event);
	    }
	 
	 @Override
	    public void onDestroy() {
	        super.onDestroy();
	        // The web view is destroyed after the activity teardown, and only if binding set it.
	        if (mWebview != null) {
	        	mWebview.destroy();
	       
	        }
	    }
	
	protected OnResultListener settingInfoCallback = new OnResultListener<Object>() {

		@Override
		public void onSuccess(String data) {
			try {
				JSONObject json = new JSONObject(data);
				String ret = json.optString("ret", "0");
				String errorCode = json.optString("errorCode", "");
				String errorMsg = json.optString("errorMsg", "");

				if (ret.equals("1")) {
					JSONObject dataJson = json.getJSONObject("data");
					String serviceProtocolPath = dataJson.optString(webViewUrl, "");
					// An absent or empty entry for the key loads nothing.
					if (null != serviceProtocolPath && !serviceProtocolPath.isEmpty()) {
						String strUrl = "";
						if (serviceProtocolPath.startsWith("http"))
							strUrl = serviceProtocolPath;
						else
							strUrl = AppContext.getInstance().getLoginUser().getOapiUrl() + serviceProtocolPath;
						mWebview.loadUrl(strUrl);
					}
					

				} else {
					 TLog.e(TAG, errorCode+","+errorMsg);
				}

			} catch (Exception e) {
				// The message is logged only when it is non-null, and nothing is shown to the
				// user.
				if (null != e.getMessage()) {
					TLog.e(TAG, e.getMessage());
				}
			}

		}

		@Override
		public void onFailure(String strMsg) {
			// Failures are only logged, and the web view keeps whatever it showed before.
			TLog.e(TAG, strMsg);
		}

	};
	

}
