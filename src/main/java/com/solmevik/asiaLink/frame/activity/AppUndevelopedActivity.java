/*
 * Placeholder screen that shows a toolbar titled from R.string.no_developed, whose navigation
 * button closes the screen, and fills the error layout with error type 3 and a fixed notice.
 */
package com.solmevik.asiaLink.frame.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

public class AppUndevelopedActivity extends AppBackActivity {

    @Bind(R.id.error_layout)
    protected AppEmptyLayout mErrorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_undeveloped_activity);
        // Binding must follow setContentView so that mErrorLayout can be found in the inflated
        // layout before it is used below.
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.no_developed);
        this.setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mErrorLayout.setErrorType(AppEmptyLayout.NODATA);
        mErrorLayout.setErrorMessage("尚未开发，敬请期待！");
    }


}
