package com.solmevik.asiaLink.business.setting.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.bean.VersionBean;
import com.solmevik.asiaLink.business.common.bean.VersionVO;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.util.ToastUtil;
import com.solmevik.asiaLink.frame.activity.AppActivity;

/**
 * 关于我们
 */

public class SetAboutMeActivity extends AppActivity{
    /**
     * Log tag for every TLog.e call in this class, including those in the static gotoGoogleMarket.
     */
    protected static final String TAG = "SetAboutMeActivity";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;

    @Bind(R.id.versionInfo)
    TextView versionInfo;
    @Bind(R.id.copyrightInfo)
    TextView copyrightInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_about_me);
        ButterKnife.bind(this);
        //先调ButterKnife.bind然后执行下面的代码
        setSupportActionBar(toolbar);
        // The built-in action bar title is turned off because the custom toolbarTitle TextView
        // shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText(R.string.me_about);

        // The label and version name are joined with one space; for example, label "Version" and
        // version name "2.0.1" give "Version 2.0.1".
        versionInfo.setText(getString(R.string.set_version)+" "+TDevice.getVersionName());
        // version_info is a format string whose first placeholder receives the year from DateUtil,
        // read again each time the screen is created.
        copyrightInfo.setText(String.format(getString(R.string.version_info), DateUtil.getCurrentYear()));
    }


    /**
     * One handler serves all four buttons and picks the action by view id. The web-page cases pass
     * the name of a settings key, not a URL, as webViewUrl, plus a type number: privacy 2,
     * disclaimer 3, contact 4.
     */
    @OnClick({R.id.contactBn, R.id.disclaimerBn, R.id.privacyBn, R.id.versionBn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.versionBn:
                startAppUpdata();
                break;
            case R.id.contactBn:
                Intent webViewIntent1 = new Intent(SetAboutMeActivity.this,SetWebViewActivity.class);
                webViewIntent1.putExtra("webViewUrl","contactUsURL");
                webViewIntent1.putExtra("type",4);
                startActivity(webViewIntent1);
                break;
            case R.id.disclaimerBn:
                Intent webViewIntent2 = new Intent(SetAboutMeActivity.this,SetWebViewActivity.class);
                webViewIntent2.putExtra("webViewUrl","disclosureURL");
                webViewIntent2.putExtra("type",3);
                startActivity(webViewIntent2);
                break;
            case R.id.privacyBn:
                Intent webViewIntent3 = new Intent(SetAboutMeActivity.this,SetWebViewActivity.class);
                webViewIntent3.putExtra("webViewUrl","privacyURL");
                webViewIntent3.putExtra("type",2);
                startActivity(webViewIntent3);
                break;
        }
    }


    /**
     * Only starts the request; the result is handled later in callback, which must already be
     * assigned, and it is because field initializers run during construction.
     */
    public void startAppUpdata() {
        AppHttpRequest.getAppVersionInfo(callback,SetAboutMeActivity.this);
    }

    /**
     * 此处通过跳转到Google MarketPlace下载最新版本
     */
    public static void gotoGoogleMarket(Context context) {
        // First tries the Play Store app, then the store's web page in any app that can view it,
        // and if neither resolves it only logs. The resolveActivity checks avoid launching an
        // intent nothing can handle, and the catch covers a failure at startActivity itself.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + AppContext.context().getPackageName()));
            // Pinning the package means only the Play Store app can take the market: link, so
            // other market apps are not offered.
            intent.setPackage("com.android.vending");

            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + AppContext.context().getPackageName()));
                if (intent2.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent2);
                } else {
                    TLog.e(TAG, "You don't have an app market installed, not even a browser!");
                }
            }
        } catch (ActivityNotFoundException e) {
            TLog.e(TAG, "GoogleMarket Intent not found");
        }
    }

    /**
     * The anonymous listener holds a reference to this activity, so it can call its dialog, toast
     * and getPackageName methods.
     */
    protected OnResultListener callback = new OnResultListener<VersionVO>() {
        @Override
        public void onStart() {
            showWaitDialog(R.string.load_loading);
        }

        @Override
        public void onSuccess(VersionVO info) {
            super.onSuccess(info);
            // Only ret "1" counts as success; any other value shows the server's error code and
            // message instead.
            if ("1".equals(info.getRet())) {
                VersionBean appVersion = info.getData();
                try {
                    // Example: server versionCode "42" parses to 42; if the installed code is 41
                    // the store opens, and if it is 42 or higher me_version_tip is shown. A
                    // non-numeric code, or a missing data object, throws and falls into the catch
                    // below.
                    if (Integer.parseInt(appVersion.getVersionCode()) > TDevice.getVersionCode(getPackageName())) {
                        gotoGoogleMarket(SetAboutMeActivity.this);
                    } else {
                        ToastUtil.showToast(SetAboutMeActivity.this, R.string.me_version_tip);
                    }
                } catch (Exception e) {
                    // Passes 0 with an empty code, as for a server error. onFailure passes 1 for a
                    // failed request.
                    AppApiClientHelper.doErrorMess(SetAboutMeActivity.this, 0, "", getString(R.string.request_data_failed_tip), false);
                    // The message can be null, so logging is skipped in that case.
                    if (e.getMessage() != null)
                        TLog.e(TAG, e.getMessage());
                }
            } else {
                AppApiClientHelper.doErrorMess(SetAboutMeActivity.this, 0, info.getErrorCode(), info.getErrorMsg(), false);
            }
        }

        @Override
        public void onFailure(String message) {
            AppApiClientHelper.doErrorMess(SetAboutMeActivity.this, 1, "", message, false);
            TLog.e(TAG, message);
        }

        @Override
        public void onFinish() {
            // When the user has already left the screen, hideWaitDialog is not called.
            if (!isFinishing()) {
                hideWaitDialog();
            }
        }
    };
}
