/*
 * Lets JavaScript in a WebView open native screens for a link. gotoOpenPdf always opens the URL in
 * HTDetailActivity. TakeAction parses a JSON command and acts only on the "openurl" action: URLs
 * ending in "pdf" go to HTDetailActivity and all others go to UrlWebViewActivity.
 */
package com.solmevik.asiaLink.business.order.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.solmevik.asiaLink.business.order.bean.TakeActionData;
import com.solmevik.asiaLink.frame.activity.UrlWebViewActivity;

/**
 * description: js与Android交互类
 */
public class AndroidJs {
    /**
     * Every screen opened here is started from this Activity; EipoActivity passes itself when it
     * registers this object under the name android.
     */
    private Activity mContext;

    public AndroidJs(Activity mContext) {
        this.mContext = mContext;
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void gotoOpenPdf(String url) {
        Intent intent = new Intent(mContext, HTDetailActivity.class);
        intent.putExtra("pdfUrl", url);
        mContext.startActivity(intent);
    }

    @SuppressLint("JavascriptInterface")
    @JavascriptInterface
    public void TakeAction(String json) {
        TakeActionData takeActionData = null;
        try {
            // Invalid JSON, a null result or a missing data or url field throws here or below and
            // ends in the empty catch, so nothing opens.
            takeActionData = new Gson().fromJson(json, TakeActionData.class);
            if ("openurl".equals(takeActionData.getAction())) {
                String pdfUrl = takeActionData.getData().getUrl();
                // The suffix test is case-insensitive and runs on the whole string: "report.Pdf"
                // becomes "REPORT.PDF" and opens as a PDF, while "report.pdf?x=1" ends in "=1" and
                // goes to the web screen.
                String type = pdfUrl.toUpperCase().endsWith("PDF") ? "openPdf" : "openUrl";
                if ("openPdf".equals(type)) {
                    Intent intent = new Intent(mContext, HTDetailActivity.class);
                    intent.putExtra("pdfUrl", pdfUrl);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, UrlWebViewActivity.class);
                    intent.putExtra("url", pdfUrl);
                    intent.putExtra("title", "");
                    mContext.startActivity(intent);
                }
            }
        } catch (Exception e) {
        }
    }
}
