/*
 * Shows an about screen: a toolbar whose navigation button closes the activity, a title from
 * R.string.me_about, the app version from TDevice, and two lines of fixed text.
 */
package com.solmevik.asiaLink.business.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.frame.activity.AppActivity;

public class OtherInfoActivity extends AppActivity {

    protected static final String TAG = "OtherInfoActivity";

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;


    @Bind(R.id.versionInfo)
    TextView versionInfo;
    @Bind(R.id.ipView)
    TextView ipView;
    @Bind(R.id.appIdView)
    TextView appIdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_info);
        // Has to follow setContentView, because the views are looked up in the layout that call
        // inflates; every @Bind field is still null before this line.
        ButterKnife.bind(this);

        // Must run before getSupportActionBar, which otherwise returns no toolbar; the toolbar's
        // own title is then hidden so only toolbarTitle shows one.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText(R.string.me_about);

        // Builds the label text, one space, then the version name.
        versionInfo.setText(getString(R.string.set_version)+" "+TDevice.getVersionName());
        ipView.setText("MiddleWave_URL = https://itrade.broker.example:8081/");
        appIdView.setText("AppID = YOUR_APP_ID");

    }
}
