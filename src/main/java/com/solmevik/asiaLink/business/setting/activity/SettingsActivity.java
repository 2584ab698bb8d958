/*
 * Shows and edits the user's settings. Color, date format and language are stored in a
 * Realm-backed SettingBean as indexes into string arrays, and onCreate turns those indexes into
 * labels. A tap on a row opens a shared option picker with request code 2, 3 or 4.
 * onActivityResult saves the chosen index, updates AppContext, and then either posts a refresh
 * event or, for language, restarts at IndexActivity. mRealmHelper is opened in onCreate and closed
 * in onDestroy.
 */
package com.solmevik.asiaLink.business.setting.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.RefreshEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.SettingBean;
import com.solmevik.asiaLink.business.login.bean.LogoutVo;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.DialogHelp;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.TDevice;
import de.hdodenhof.circleimageview.CircleImageView;
import com.solmevik.asiaLink.frame.activity.AppActivity;
import com.solmevik.asiaLink.frame.activity.AppSimpleOptionActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings screen
 */
public class SettingsActivity extends AppActivity {

	@Bind(R.id.defDisplayColor)
	TextView defDisplayColor;
	@Bind(R.id.dateformat)
	TextView dateformat;
	@Bind(R.id.photoMess)
	CircleImageView photoMess;
	@Bind(R.id.loginName)
	TextView loginName;
	@Bind(R.id.langCode)
	TextView langCode;
	@Bind(R.id.trustedDevicesBn)
	RelativeLayout trustedDevicesBn;
	@Bind(R.id.trustedDevicesSpace)
	View trustedDevicesSpace;

	/**
	 * Loaded in initData and reused by onActivityResult, which changes one index and saves the
	 * whole bean back.
	 */
	private SettingBean settingBean;

	/**
	 * The bean's indexes point into these lists; langCodeList runs parallel to langList, so the
	 * position picked from langList selects the code at the same position.
	 */
	private List<String> colorList;
	private List<String> dateList;
	private List<String> langList;
	private List<String> langCodeList;
	private RealmHelper mRealmHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		ButterKnife.bind(this);
		mRealmHelper = new RealmHelper(this);
		initMess();
	}

	private void initMess() {
		// The key is the login uid followed by "&TrustDevice"; for example, uid 42 gives
		// "42&TrustDevice".
		String trustDevice = PreferenceUtil.getString(AppContext.getInstance().getLoginUid()
				+ "&TrustDevice", "");
		// Only the exact value "1" shows the trusted devices row; the empty default or any other
		// value hides both the row and its spacer.
		if(trustDevice == null || !"1".equals(trustDevice)){
			trustedDevicesSpace.setVisibility(View.GONE);
			trustedDevicesBn.setVisibility(View.GONE);
		}else{
			trustedDevicesSpace.setVisibility(View.VISIBLE);
			trustedDevicesBn.setVisibility(View.VISIBLE);
		}				
		loginName.setText(AppContext.getInstance().getLoginUser().getName());
		initData();
	}

	private void initData() {
		settingBean = mRealmHelper.getSettingData();
		colorList = Arrays.asList(getResources().getStringArray(R.array.set_color_arrays));
		dateList = Arrays.asList(getResources().getStringArray(R.array.set_date_arrays));
		langList = Arrays.asList(getResources().getStringArray(R.array.set_lang_arrays));
		langCodeList = Arrays.asList(getResources().getStringArray(R.array.set_lang_code_arrays));
		// A stored index picks the label, so color 1 shows the second entry of set_color_arrays;
		// an index at or past the array length throws here.
		defDisplayColor.setText(colorList.get(settingBean.getColor()));
		dateformat.setText(dateList.get(settingBean.getTimeFormat()));
		langCode.setText(langList.get(settingBean.getLangCode()));
	}

	@OnClick({ R.id.aboutmeBn, R.id.backBn, R.id.defDisplayColorBn, R.id.dateformatBn, R.id.logoutBn, R.id.meInfoBn, R.id.modifyLoginPassBn, R.id.photoMess, R.id.trustedDevicesBn,R.id.langCodeBn })
	public void onClick(final View v) {
		// intent is shared by the three picker cases, and each case fills the bundle with its own
		// title, list and current label.
		final Intent intent = new Intent(this, AppSimpleOptionActivity.class);
		final Intent intent2 = new Intent(this, SetModifyPassActivity.class);
		final Intent intent3 = new Intent(this, SetInfoActivity.class);
		final Bundle bundle = new Bundle();
		switch (v.getId()) {
		case R.id.aboutmeBn:
			startActivity(new Intent(this, SetAboutMeActivity.class));
			break;
		case R.id.backBn:
			finish();
			break;
		case R.id.defDisplayColorBn:
			bundle.putString("title", getString(R.string.me_color_settings_set));
			bundle.putSerializable("dataList", (Serializable)colorList);
			bundle.putString("currentTitle", defDisplayColor.getText().toString());
			intent.putExtras(bundle);
			// The request code 2 is what onActivityResult switches on to know that the result is a
			// color choice.
			startActivityForResult(intent, 2);
			break;
		case R.id.dateformatBn:
			bundle.putString("title", getString(R.string.me_date_settings_set));
			bundle.putSerializable("dataList", (Serializable)dateList);
			bundle.putString("currentTitle", dateformat.getText().toString());
			intent.putExtras(bundle);
			startActivityForResult(intent, 3);
			break;
		case R.id.modifyLoginPassBn:
			startActivity(intent2);
			break;
		case R.id.trustedDevicesBn:
			startActivity(new Intent(this, TrustedDeviceActivity.class));
			break;
		case R.id.logoutBn:
			// Nothing happens until the user confirms; the listener runs only from the dialog's
			// button.
			DialogHelp.getConfirmDialog(SettingsActivity.this, getString(R.string.login_logout_notice), getString(R.string.set_login_out_tip), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
					// Stops the socket first; the server logout is sent only when there is
					// network, while the local logout and navigation always run, so logging out
					// also works offline.
					SocketIOUtils.stopSocketIO();
					if (TDevice.hasInternet()) {
						client = AppHttpRequest.logout(callback, SettingsActivity.this);                  	
                    }
					AppContext.getInstance().logout();
                    SocketIOUtils.noLoginGotoActivity(SettingsActivity.this);
                }
            }).create().show();
			break;
		case R.id.meInfoBn:
			startActivity(intent3);
			break;
		// Tapping the avatar and tapping the info row both open SetInfoActivity.
		case R.id.photoMess:
			startActivity(intent3);
			break;
		case R.id.langCodeBn:
			bundle.putString("title", getString(R.string.me_language_settings));
			bundle.putSerializable("dataList", (Serializable)langList);
			bundle.putString("currentTitle", langCode.getText().toString());
			intent.putExtras(bundle);
			startActivityForResult(intent, 4);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// A picker that returns no Intent leaves the settings unchanged; resultCode is not
		// checked, so any returned data is applied.
		if (data != null) {
			final String optionName = data.getExtras().getString("optionName");
			final int position = data.getExtras().getInt("position");

			switch (requestCode) {
				case 2:
					defDisplayColor.setText(optionName);
					settingBean.setColor(position);
					mRealmHelper.updateSettingData(settingBean);
					// Index 0 makes rises green and falls red, and any other index swaps the two
					// colors.
					if(position == 0){
						AppContext.getInstance().setRiseColor(R.color.vaule_green);
						AppContext.getInstance().setFallColor(R.color.vaule_red);
					}else{
						AppContext.getInstance().setRiseColor(R.color.vaule_red);
						AppContext.getInstance().setFallColor(R.color.vaule_green);
					}
					EventBus.getDefault().post(new RefreshEventBean(0));					
					break;
				case 3:
					dateformat.setText(optionName);
					settingBean.setTimeFormat(position);
					mRealmHelper.updateSettingData(settingBean);
					// AppContext receives the format label text itself, while the bean keeps only
					// its index.
					AppContext.getInstance().setTimeFormat(optionName);
					EventBus.getDefault().post(new RefreshEventBean(0));					
					break;
				case 4:
					langCode.setText(optionName);
					settingBean.setLangCode(position);
					mRealmHelper.updateSettingData(settingBean);
					// The position comes from the langList picker, so position 2 takes the third
					// entry of set_lang_code_arrays; the two arrays must match in length and
					// order.
					AppContext.getInstance().setLangCode(langCodeList.get(position));
					
					//restart app to take effect
					Intent intent = new Intent(this, IndexActivity.class);
					// CLEAR_TASK together with NEW_TASK removes every activity in the task,
					// including this one, so the whole UI is rebuilt in the new language.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mRealmHelper.close();
	}

	/**
	 * Handles the server's answer to logout; local logout has already happened by then, so this
	 * callback only reports problems.
	 */
	protected OnResultListener callback = new OnResultListener<LogoutVo>() {
		@Override
		public void onSuccess(LogoutVo logoutVo) {
			super.onSuccess(logoutVo);
			// Success is shown silently only when ret is "1" and data.isData() is true; ret "1"
			// with null or false data, or any other ret, shows the server's error.
			if ("1".equals(logoutVo.getRet())) {
				if (logoutVo.getData() == null || !logoutVo.getData().isData()) {
					AppApiClientHelper.doErrorMess(SettingsActivity.this, 0, logoutVo.getErrorCode(), logoutVo.getErrorMsg(), false);
				}
			}else {
				AppApiClientHelper.doErrorMess(SettingsActivity.this, 0, logoutVo.getErrorCode(), logoutVo.getErrorMsg(), false);
			}
		}

		@Override
		public void onStart() {
		}

		@Override
		public void onFailure(String content) {
			// A transport failure is reported with type 1, an empty error code and the failure
			// text as the message.
			AppApiClientHelper.doErrorMess(SettingsActivity.this, 1, "", content, false);
		}

		@Override
		public void onFinish() {
		}
	};

}
