/*
 * Downloads a PDF from the URL in the "pdfUrl" extra and shows it page by page. onCreate sets up
 * the toolbar and calls setDownloadListener, which creates a RemotePDFViewPager with this activity
 * as its DownloadFile.Listener. The download then reports back through onSuccess, onFailure and
 * onProgressUpdate. On success an adapter is attached and the pager replaces the contents of
 * remotePdfRoot; on failure a toast is shown.
 */
package com.solmevik.asiaLink.business.order.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.util.ToastUtil;
import com.solmevik.asiaLink.common.util.log.LogUtils;
import com.solmevik.asiaLink.frame.activity.AppActivity;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

/**
 * Downloads and shows a remote PDF.
 */
public class HTDetailActivity extends AppActivity implements DownloadFile.Listener {
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.pdfViewPager)
    PDFViewPager pdfViewPager;
    @Bind(R.id.remote_pdf_root)
    RelativeLayout remotePdfRoot;
    private PDFPagerAdapter adapter;
    private RemotePDFViewPager remotePDFViewPager;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_show);
        ButterKnife.bind(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        url = getIntent().getStringExtra("pdfUrl");
        toolbarTitle.setText(R.string.view);

        setDownloadListener(url);
    }


    protected void setDownloadListener(String url) {
        showWaitDialog(R.string.load_loading, true);
        // Creating the pager starts the download. The pager is not in the layout yet; updateLayout
        // adds it after a successful download.
        remotePDFViewPager = new RemotePDFViewPager(this, url, this);
        remotePDFViewPager.setId(R.id.pdfViewPager);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        hideWaitDialog();
        // The adapter receives only the file name after the last "/" of the URL, so
        // "docs/report.pdf" gives "report.pdf", and it opens the downloaded copy by that name.
        adapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(adapter);
        updateLayout();
    }

    private void updateLayout() {
        // Clears everything in remotePdfRoot, then adds the downloaded pager at full width.
        remotePdfRoot.removeAllViewsInLayout();
        remotePdfRoot.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onFailure(Exception e) {
        hideWaitDialog();
        ToastUtil.showToast(this, R.string.request_data_failed_tip);
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
        LogUtils.d("HTDetailActivity", progress + "," + total);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adapter is set only in onSuccess, so if the download failed or never finished it stays
        // null and nothing is closed.
        if (adapter != null) {
            adapter.close();
        }
    }
}
