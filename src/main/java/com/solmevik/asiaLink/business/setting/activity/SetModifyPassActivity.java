/*
 * Lets a user change the login password by checking three text inputs and sending them to the
 * server. On success the screen finishes with result code 2 and the new password in its intent.
 * onCreate binds views, reads sessionID and loginCode from the launching intent, and shows an
 * optional tip. A tap on nextBn runs validate, which stores trimmed copies of the inputs, and only
 * then refreshData, which sends those copies with callback. The order matters because refreshData
 * reads only what validate stored.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.api.vo.CommonInfoVo;
import com.solmevik.asiaLink.common.util.ToastUtil;
import com.solmevik.asiaLink.frame.activity.AppActivity;

public class SetModifyPassActivity  extends AppActivity {

	@Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.oldPassword)EditText oldPassword;
	@Bind(R.id.newPassword)EditText newPassword;
	@Bind(R.id.confirmPassword)EditText confirmPassword;
	@Bind(R.id.tip)TextView tip;
	
	/**
	 * Both come from the launching intent's extras and are sent with the change request. A
	 * non-empty sessionID also makes leaving through the toolbar report result 2.
	 */
	private String sessionID;
	private String loginCode;
	
	/**
	 * Trimmed copies of the three inputs are filled by validate and read by refreshData. The
	 * success callback also reads newPasswordTemp to hand the new password back to the caller.
	 */
	private String oldPasswordTemp;
	private String newPasswordTemp;
	private String confirmPasswordTemp;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.set_modify_pass);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		  toolbar.setNavigationOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View view) {
	            	// With a session ID present, backing out still returns result code 2 with the
	            	// unchanged launching intent. Without one, the default result stays.
	            	if (sessionID != null && !sessionID.isEmpty())
						setResult(2, getIntent());
	                finish();
	            }
	        });
		toolbarTitle.setText(R.string.me_modify_login_password);
		sessionID = getIntent().getStringExtra("sessionID");
		loginCode = getIntent().getStringExtra("loginCode");
		
		if (null == DataHandle.getModifyPassTip() || DataHandle.getModifyPassTip().isEmpty())
			tip.setVisibility(View.GONE);
		else {
			// The tip may hold escaped sequences: a backslash followed by n becomes a real line
			// break, and a backslash followed by r becomes a carriage return.
			String strTip = DataHandle.getModifyPassTip().replace("\\n", "\n");
			strTip = strTip.replace("\\r", "\r");
			tip.setVisibility(View.VISIBLE);
			tip.setText(strTip);
		}
	}
	
	/**
	 * onStart shows the wait dialog and onFinish hides it. The success and failure branches stay
	 * silent once the activity is finishing, so no error dialog appears over a closing screen.
	 */
	protected OnResultListener callback = new OnResultListener<CommonInfoVo>() {
		
		@Override
		public void onStart() {
			showWaitDialog(R.string.load_loading);
		}
		
		@Override
		public void onSuccess(CommonInfoVo data) {
			  super.onSuccess(data);
               if(!isFinishing()){
            	   // Only ret equal to "1" counts as success. Any other value, including null, is
            	   // passed to the error handler with the server's error code and message.
            	   if ("1".equals(data.getRet())) {
						if (sessionID != null && !sessionID.isEmpty())
							setResult(2, getIntent());
						// The launching intent gets the new password and is set as result 2,
						// replacing any result set just above. This happens before finish, so the
						// caller receives it.
						Intent intent = getIntent();
						intent.putExtra("password", newPasswordTemp);
						setResult(2, intent);
					    finish();
					   ToastUtil.showToast(SetModifyPassActivity.this, R.string.me_pass_modify_success_tip);
	                }else {
	                	AppApiClientHelper.doErrorMess(SetModifyPassActivity.this,0,data.getErrorCode(),data.getErrorMsg(),true);
	                }
				}
		}
		@Override
		public void onFailure(String strMsg) {
			if(!isFinishing()){
				AppApiClientHelper.doErrorMess(SetModifyPassActivity.this,1,"",strMsg,true);
				}
		}
		
		@Override
		public void onFinish() {
			hideWaitDialog();
		}
	};

	@OnClick(R.id.nextBn)
	public void onClick(){
		if(validate())
	     this.refreshData();
	}
	
	@Override
	public void refreshData() {
		// The request handle returned by changePassword is stored in the inherited client field.
		client=AppHttpRequest.changePassword(callback,this,oldPasswordTemp, newPasswordTemp, confirmPasswordTemp,sessionID, loginCode);
	}
	
	/**
	 * Returns false at the first failed check and shows a matching tip. Fields containing only
	 * spaces count as empty because of trim. Example: old "a", new "b ", confirm "c" passes the
	 * empty checks, then "b" differs from "c", so the mismatch tip shows and false is returned.
	 */
	public boolean validate(){
		oldPasswordTemp = oldPassword.getText().toString().trim();
		newPasswordTemp = newPassword.getText().toString().trim();
		confirmPasswordTemp = confirmPassword.getText().toString().trim();
		
		if("".equals(oldPasswordTemp)){
		    DataHandle.showTip(this, getString(R.string.me_enter_old_pass));
			return false;
		}
		if("".equals(newPasswordTemp)){
			DataHandle.showTip(this, getString(R.string.me_enter_new_pass));
			return false;
		}
		if("".equals(confirmPasswordTemp)) {
			DataHandle.showTip(this, getString(R.string.me_enter_new_pass_again));
			return false;
		}
		if (!"".equals(newPasswordTemp) && !"".equals(confirmPasswordTemp)) {
			// The comparison uses the trimmed values, so "abc " and "abc" are treated as equal.
			if (!newPasswordTemp.equals(confirmPasswordTemp)) {
				DataHandle.showTip(this, getString(R.string.me_password_two_tip));
				return false;
			}
		}
		return true;
	}
}
