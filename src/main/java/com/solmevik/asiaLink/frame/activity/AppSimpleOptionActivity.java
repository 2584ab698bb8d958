/*
 * Shows a list of string options passed in by the caller and returns the one the user taps.
 * onCreate sets up the toolbar. initListMess then reads the title, the current selection and the
 * option list from the launching intent's extras, fills the adapter and waits for a tap. A
 * non-empty choice is sent back with its position under RESULT_OK and the screen closes. The back
 * arrow closes the screen without setting a result.
 */
package com.solmevik.asiaLink.frame.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.frame.adapter.AppSimpleOptionAdapter;

import java.util.ArrayList;
import java.util.List;

public class AppSimpleOptionActivity extends AppActivity{
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.listview)
    ListView listview;
    AppSimpleOptionAdapter optionAdapter;
    private List<String> dataList = new ArrayList<String>();
    private String title;
    private String currentTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_option);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The built-in title is hidden because toolbarTitle shows the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initListMess();
    }

    private void initListMess() {
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras holding title, currentTitle and dataList.
        // dataList is cast to a List of strings.
        title = (String)extras.get("title");
        currentTitle = (String)extras.get("currentTitle");
        dataList = (List<String>)extras.get("dataList");

        toolbarTitle.setText(title);
        optionAdapter = new AppSimpleOptionAdapter(this,dataList,currentTitle);
        listview.setAdapter(optionAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String currentTitle = (String) optionAdapter.getItem(position);
                optionAdapter.setCurrentTitle(currentTitle);

                // Tapping an empty option only updates the highlighted item and keeps the screen
                // open.
                if (!StringUtils.getIsEmpty(currentTitle)) {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("position", position);
                    mIntent.putExtra("optionName", currentTitle);
                    AppSimpleOptionActivity.this.setResult(Activity.RESULT_OK, mIntent);
                    AppSimpleOptionActivity.this.finish();
                }
            }
        });
    }
}
