/*
 * Shows the order-ticket finish screen: it inflates the layout, binds the views, installs the
 * toolbar as the action bar and puts the order ticket info string in a custom title view. The
 * confirm button and the back key both call gotoBack, which opens IndexActivity and closes this
 * screen instead of returning to the previous one.
 */
package com.solmevik.asiaLink.business.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.frame.activity.AppActivity;

public class OrderTicketFinishActivity extends AppActivity {

    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_ticket_finish);
        // Must follow setContentView, because the binder's required lookups throw if the ids are
        // not yet in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Hides the built-in title so that only toolbarTitle shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText(R.string.order_ticket_info);
    }

    @OnClick(R.id.confirmBn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBn:
                gotoBack();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                gotoBack();
                // Returning true consumes the back key, so super's default back handling never
                // runs.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void gotoBack() {
        startActivity(new Intent(this, IndexActivity.class));
        // Closes this screen after requesting IndexActivity, so it is not left underneath it.
        finish();
    }
}
