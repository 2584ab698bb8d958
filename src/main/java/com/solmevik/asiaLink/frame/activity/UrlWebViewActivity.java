/*
 * Shows a web page inside a toolbar screen. The "title" extra fills the toolbar's text view, and
 * the "url" extra is loaded into a WebView with JavaScript on.
 */
package com.solmevik.asiaLink.frame.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solmevik.asiaLink.R;

/**
 * 打开网页链接(extras: url, title)
 */
public class UrlWebViewActivity extends AppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.url_web_view);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The built-in title is hidden because toolbarTitle shows the title instead.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The navigation icon closes the screen rather than going back in WebView history.
				finish();
			}
		});
		((TextView) findViewById(R.id.toolbarTitle)).setText(getIntent().getStringExtra("title"));

		WebView webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// With a WebViewClient set, links open inside this WebView instead of being passed to
		// another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
