/*
 * Shows the logged-in account's name, account id, margin type, last login time and last login app
 * version. onCreate first fills the views from an empty LoginUserBean, so the empty-value texts
 * appear at once. refreshData then requests account info. A successful reply replaces data, and
 * initData renders the views again. Server and request errors are shown through
 * AppApiClientHelper, but only while the activity is not finishing.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataFormatHandle;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.login.bean.LoginInfoVo;
import com.solmevik.asiaLink.business.login.bean.LoginUserBean;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.frame.activity.AppActivity;

/**
 * 设置—个人信息
 */

public class SetInfoActivity extends AppActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;

    @Bind(R.id.nickname)
    TextView nickname;//姓名
    @Bind(R.id.loginCode)
    TextView loginCode;//登录号
    @Bind(R.id.marginType)
    TextView marginType;//保证金计算方式
    @Bind(R.id.lastLoginTime)
    TextView lastLoginTime;//最后登录时间
    @Bind(R.id.lastLoginApp)
    TextView lastLoginApp;//最后登录APP版本
    /**
     * Starts as an empty bean so initData can run before any reply arrives; a successful reply
     * replaces it.
     */
    private LoginUserBean data = new LoginUserBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_info);
        ButterKnife.bind(this);
        //先调ButterKnife.bind然后执行下面的代码
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbarTitle.setText(R.string.set_personal_info);
        initData();
        refreshData();
    }

    private void initData() {
        nickname.setText(DataFormatHandle.setEmptyValue(data.getName()));
        loginCode.setText(DataFormatHandle.setEmptyValue(data.getAccountId()));
        lastLoginTime.setText(DataHandle.getDateFormatMess(data.getLastLoginTime(),1,0));
        lastLoginApp.setText(DataFormatHandle.setEmptyValue(data.getLastLoginApp()));
        // An empty margin type shows the same empty-value text as the other fields.
        if(StringUtils.getIsEmpty(data.getMarginType())){
            marginType.setText(DataFormatHandle.setEmptyValue(""));
        }else{
            String[] arrayType = this.getResources().getStringArray(R.array.set_margin_type_arrays);
            try {
                // The code is used as an index into set_margin_type_arrays, except "5", which maps
                // to index 3; for example, "2" shows arrayType[2]. A non-numeric code or an index
                // past the end throws, gets logged, and the previous text stays.
                if("5".equals(data.getMarginType()))
                    marginType.setText(arrayType[3]);
                else
                    marginType.setText(arrayType[Integer.parseInt(data.getMarginType())]);
            } catch (Exception e) {
                TLog.e("SetInfoActivity", e.toString());
            }
        }
    }

    @Override
    public void refreshData() {
        // The request handle returned by getAccountInfo is stored in the inherited client field.
        client = AppHttpRequest.getAccountInfo(callback, this);
    }

    protected OnResultListener callback = new OnResultListener<LoginInfoVo>() {
        @Override
        public void onSuccess(LoginInfoVo info) {
            super.onSuccess(info);
            // A reply that arrives after the user has left is ignored, so no views are updated or
            // dialogs shown on a closing screen.
            if (!isFinishing()) {
                if ("1".equals(info.getRet())) {
                    data = info.getData();
                    initData();
                } else {
                    AppApiClientHelper.doErrorMess(SetInfoActivity.this, 0, info.getErrorCode(), info.getErrorMsg(), false);
                }
            }
        }

        @Override
        public void onFailure(String message) {
            if (!isFinishing()) {
                AppApiClientHelper.doErrorMess(SetInfoActivity.this, 1, "", message, false);
            }
        }

        // No wait dialog is shown for this request; the empty-value texts stay until the reply
        // arrives.
        @Override
        public void onFinish() {
        }

        @Override
        public void onStart() {
        }
    };
}
