/*
 * Drives the login screen: it checks the entered account and password, looks up the client IP and
 * location, sends the login request, and then takes the user through whichever second-factor step
 * the reply's token type calls for before opening the disclaimer screen. Control runs handleLogin,
 * then locationCallback, requestData, callback and doAuth. From doAuth it goes through the PIN
 * dialog (doOrderData), the code panel (doValidateEvent and handleValidate) or status polling
 * (listenLoginStatus), and each of these ends in authCallback or statusCallback and then
 * handleLoginSuccess. userBean carries the server's login data across every step. A language
 * switch made here is kept only on a successful login and rolled back on close.
 */
package com.solmevik.asiaLink.business.login.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.common.OrderUtils;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.TrustedDeviceHandle;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.SettingBean;
import com.solmevik.asiaLink.business.login.bean.LoginInfoVo;
import com.solmevik.asiaLink.business.login.bean.LoginUserBean;
import com.solmevik.asiaLink.business.setting.activity.SetModifyPassActivity;
import com.solmevik.asiaLink.business.setting.activity.SetWebViewActivity;
import com.solmevik.asiaLink.common.api.AppApiClientHelper;
import com.solmevik.asiaLink.common.api.AppHttpRequest;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.api.vo.BaseVo;
import com.solmevik.asiaLink.common.util.AutoCaseTransformationMethod;
import com.solmevik.asiaLink.common.util.DateUtil;
import com.solmevik.asiaLink.common.util.DialogHelp;
import com.solmevik.asiaLink.common.util.MarioResourceHelper;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.StringUtils;
import com.solmevik.asiaLink.common.util.TDevice;
import com.solmevik.asiaLink.common.util.TLog;
import com.solmevik.asiaLink.common.widget.lang.LangButton;
import com.solmevik.asiaLink.common.widget.lang.LangCountDownTimerButton;
import com.solmevik.asiaLink.common.widget.lang.LangEditText;
import com.solmevik.asiaLink.common.widget.lang.LangTextView;
import com.solmevik.asiaLink.common.widget.lang.LangViewUtil;
import com.solmevik.asiaLink.frame.activity.AppActivity;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginActivity extends AppActivity {
    protected static final String TAG = LoginActivity.class.getSimpleName();
    @Bind(R.id.et_username)
    LangEditText etUsername;
    @Bind(R.id.et_password)
    LangEditText etPassword;
    @Bind(R.id.et_code)
    LangEditText etCode;
    @Bind(R.id.passwordPicBn)
    ImageView passwordPicBn;
    @Bind(R.id.btn_login)
    LangButton btnLogin;
    @Bind(R.id.versionView)
    LinearLayout versionView;
    @Bind(R.id.tokenTypeTip)
    LangTextView tokenTypeTip;
    @Bind(R.id.showCode)
    LinearLayout showCode;
    @Bind(R.id.btn_validate)
    LangButton btnValidate;
    @Bind(R.id.multipleAPTipView)
    LangTextView multipleAPTipView;
    @Bind(R.id.multipleAPSpinner)
    Spinner multipleAPSpinner;
    @Bind(R.id.multipleAPView)
    LinearLayout multipleAPView;

    @Bind(R.id.versionInfo)
    TextView versionInfo;
    @Bind(R.id.versionCode)
    TextView versionCode;
    @Bind(R.id.systemTip)
    TextView systemTip;
    @Bind(R.id.lang_group)
    RadioGroup langGroup;
    @Bind(R.id.forgetPassBn)
    LangTextView forgetPassBn;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.codeBn)
    LangCountDownTimerButton codeBn;
    @Bind(R.id.codeMess)
    LinearLayout codeMess;

    /**
     * Account and password are copied from the inputs when login starts, so the request and the
     * later 2FA calls use the values from that moment.
     */
    private String mUserName = "";
    private String mPassword = "";
    /**
     * Reset-password address from the settings reply. Only whether it is present matters: it
     * decides if the forgot-password button is shown, and that button passes the key name, not
     * this value.
     */
    private String forgetUrl;

    /**
     * Read from the launching intent and passed on unchanged to the disclaimer screen.
     */
    private int currentPosition = 0;
    /**
     * Login data from the server. It is null until the first login reply, replaced on a successful
     * status or 2FA reply, and patched in place by otpCallback.
     */
    private LoginUserBean userBean;
    /**
     * For token type 5: true while the token-code and polling path is active, false once the user
     * has taken the switch link to the secondary code. isShowValidateMess(false, ...) sets it back
     * to true.
     */
    private boolean isEBrokerKey = true;
    /**
     * Language code captured when the screen opens. doCloseEvent restores it, so language picks
     * made here are dropped unless a login succeeds.
     */
    private String langTemp;

    private OrderUtils orderUtils;
    private RealmHelper mRealmHelper;

    /**
     * Filled by locationCallback and sent with the login request. They stay empty, or keep the
     * previous attempt's values, when the lookup fails.
     */
    private String clientIP = "";
    private String location = "";

    private MarioResourceHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        ButterKnife.bind(this);
        // OrderUtils supplies the PIN dialog whose input comes back through doOrderData.
        orderUtils = new OrderUtils(this);
        mRealmHelper = new RealmHelper(this);

        helper = MarioResourceHelper.getInstance(this);

        // Settings are fetched while the views are set up. The reply decides whether the
        // forgot-password button appears.
        AppHttpRequest.getSettingInfo(settingInfoCallback, this);

        initData();
        initVersionEvent();
    }


    private void handleLogin() {
        Log.e(TAG, "Login_handleLogin");
        // prepareForLogin returns true when login must not go ahead, after it has already shown
        // the reason.
        if (prepareForLogin()) {
            return;
        }
        // The button stays disabled until a reply, an error or a returning screen enables it
        // again, so a second tap cannot start a parallel login.
        btnLogin.setEnabled(false);
        mUserName = etUsername.getText().toString();
        mPassword = etPassword.getText().toString();
        // The login request itself is sent from locationCallback.onFinish, which runs whether or
        // not the IP lookup succeeded.
        AppHttpRequest.getClientIP(locationCallback, AppContext.getInstance());
    }

    public void requestData() {
        // Called only from locationCallback.onFinish, after clientIP and location have had their
        // chance to be filled. The returned handle is kept in client.
        client = AppHttpRequest.loginNew(callback, LoginActivity.this, mUserName, mPassword, clientIP, location);
    }

    /**
     * Checks run in this order: network, empty account, empty password, then a space anywhere in
     * either field. The first failure shows its tip and stops the rest.
     */
    private boolean prepareForLogin() {
        if (!TDevice.hasInternet()) {
            DataHandle.showTip(this, getString(R.string.no_network_tip));
            return true;
        } else if (etUsername.length() == 0) {
            DataHandle.showTip(this, getString(R.string.enter_account));
            return true;
        } else if (etPassword.length() == 0) {
            DataHandle.showTip(this, getString(R.string.enter_password));
            return true;
        } else if (-1 != etPassword.getText().toString().indexOf(" ") || -1 != etUsername.getText().toString().indexOf(" ")) {
            DataHandle.showTip(this, getString(R.string.enter_space_tip));
            return true;
        } else {
            return false;
        }
    }

    public void initData() {
        systemTip.setText(DataHandle.getLoginSystemTip());
        versionInfo.setText(String.format(getString(R.string.version_info), DateUtil.getCurrentYear()));
        versionCode.setText(String.format(getString(R.string.version_code), TDevice.getVersionName()));

        currentPosition = this.getIntent().getIntExtra("currentPosition", 0);

        etUsername.setTransformationMethod(new AutoCaseTransformationMethod());
        // Prefills the account from the stored loginCode preference, or leaves it empty when none
        // is stored.
        etUsername.setText(PreferenceUtil.getString("loginCode", ""));

        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only a key event carrying Enter triggers login, and only on key-up, so one press
                // logs in once; both down and up are consumed. Editor actions that arrive with a
                // null event return false and get default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        // Skipped while a login is in flight, because handleLogin disables the
                        // button.
                        if (btnLogin.isEnabled()) {
                            handleLogin();
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        codeBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resend is blocked only when the server reported exactly "0" resends left. A
                // missing or empty count allows it.
                if (userBean.getOtpResendTimes() == null || userBean.getOtpResendTimes().isEmpty()
                        || !userBean.getOtpResendTimes().equals("0")) {
                    AppHttpRequest.otpResend(otpCallback, LoginActivity.this, userBean);
                }
            }
        });

        // Remembered so that doCloseEvent can undo language changes made on this screen.
        langTemp = AppContext.getInstance().getLangCode();
        // The starting radio button is checked before the listener is attached, so this does not
        // call switchLanguage. Any code other than sc or tc shows English.
        if ("sc".equals(AppContext.getInstance().getLangCode())) {
            langGroup.check(R.id.langCn);
        } else if ("tc".equals(AppContext.getInstance().getLangCode())) {
            langGroup.check(R.id.langTc);
        } else {
            langGroup.check(R.id.langEn);
        }
        langGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.langCn:
                        switchLanguage(Locale.SIMPLIFIED_CHINESE);
                        AppContext.getInstance().setLangCode("sc");
                        break;
                    case R.id.langTc:
                        switchLanguage(Locale.TRADITIONAL_CHINESE);
                        AppContext.getInstance().setLangCode("tc");
                        break;
                    case R.id.langEn:
                        switchLanguage(Locale.ENGLISH);
                        AppContext.getInstance().setLangCode("en");
                        break;
                }
                // Texts in the code panel are built from strings in the current language. They are
                // rebuilt only when that panel or the target picker is on screen, and userBean is
                // set by then.
                if (showCode.getVisibility() == View.VISIBLE || multipleAPView.getVisibility() == View.VISIBLE) {
                    initLangMess();
                }
                LangViewUtil.updateViewLanguage(findViewById(android.R.id.content));
                checkbox.setText(R.string.login_remember_device_tip);
                systemTip.setText(DataHandle.getLoginSystemTip());
                versionInfo.setText(String.format(getString(R.string.version_info), DateUtil.getCurrentYear()));
                versionCode.setText(String.format(getString(R.string.version_code), TDevice.getVersionName()));
            }
        });

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The type 5 poll request carries the remember-device flag, so toggling the box
                // restarts polling with the new value.
                if (userBean != null && "5".equals(userBean.getTokenType())) {
                    listenLoginStatus();
                }
            }
        });
    }

    // 切换语言
    public void switchLanguage(Locale locale) {
        // Changes the locale of the app resources in place. Texts already on screen keep their old
        // language until refreshed, which callers here do with LangViewUtil.updateViewLanguage or
        // by rebuilding the texts.
        Configuration config = getResources().getConfiguration();
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }


    /**
     * Chooses the second-factor step from userBean's token type. Empty or "0" logs in directly,
     * "1" opens the PIN dialog, and "2" or "3" show the email or SMS code entry, or a target
     * picker when several targets are listed. "4" shows a token code field, and "5" starts status
     * polling and shows its token panel.
     */
    private void doAuth() {
        // The password travels with the 2FA calls made later from this bean.
        userBean.setPassword(mPassword);
        // Type 5 polling starts here and then also falls through to the panel below, so the user
        // can type a code while the poll runs.
        if ("5".equals(userBean.getTokenType())) {
            listenLoginStatus();
        }
        if (StringUtils.getIsEmpty(userBean.getTokenType()) || "0".equals(userBean.getTokenType())) {
            handleLoginSuccess();
        } else {
            if ("1".equals(userBean.getTokenType())) {
                orderUtils.openPinInputDialog(userBean.getPinPos());
            } else {
                initLangMess();
                if (("2".equals(userBean.getTokenType()) || "3".equals(userBean.getTokenType()))) {
                    // A target list that is null, empty or the literal empty JSON array counts as
                    // a single target.
                    if (userBean.getMultipleAP() != null && !userBean.getMultipleAP().isEmpty() && !userBean.getMultipleAP().equals("[]")) {
                        initMultipleAP();
                        isShowValidateMess(true, true);
                    } else {
                        isShowValidateMess(true, false);
                        // With a single target, the resend countdown starts at once; callback took
                        // its length from resendInterval.
                        codeBn.setStartTimer();
                    }
                } else {
                    isShowValidateMess(true, false);
                }
            }
        }
    }

    private void initMultipleAP() {
        // Spinner entries are added in the JSON array's order. doValidateEvent relies on this when
        // it maps the selected position back to the raw entry.
        ArrayAdapter mAdapter = new ArrayAdapter<>(LoginActivity.this, R.layout.login_spinner_item);
        mAdapter.setDropDownViewResource(R.layout.login_spinner_dropdown_item);
        multipleAPSpinner.setAdapter(mAdapter);
        try {
            JSONArray jsonArray = new JSONArray(userBean.getMultipleAP());
            for (int i = 0; i < jsonArray.length(); i++) {
                // Type "2" entries are formatted with doEmailInfo, all others with doNumberInfo.
                if ("2".equals(userBean.getTokenType())) {
                    mAdapter.add(DataHandle.doEmailInfo(jsonArray.getString(i)));
                } else {
                    mAdapter.add(DataHandle.doNumberInfo(jsonArray.getString(i)));
                }
            }
        } catch (Exception e) {
            // A malformed list is only logged. Entries added before the error stay in the spinner.
            if (e.getMessage() != null)
                TLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Rebuilds the language-dependent texts of the verification panel for the current token type.
     * Type 5 hands off to doSwitchEvent, and other types leave the panel texts unchanged.
     */
    private void initLangMess() {
        codeBn.setClickAfter(getString(R.string.login_send_code_tip));
        codeBn.setClickBeffor(getString(R.string.login_send_code));
        if ("2".equals(userBean.getTokenType()) || "3".equals(userBean.getTokenType())) {
            codeMess.setVisibility(View.VISIBLE);
            etCode.setHint(R.string.verification_code);
            initSmsOrEmailTip();
        } else if ("4".equals(userBean.getTokenType())) {
            String tip = getString(R.string.login_type_mess_4);
            codeMess.setVisibility(View.GONE);
            etCode.setHint(R.string.token_code);
            tokenTypeTip.setText(tip);
        } else if ("5".equals(userBean.getTokenType())) {
            doSwitchEvent();
        }
    }

    /**
     * Builds the tip from a target label and the formatted target in parentheses, then the message
     * ID and send time when present. Example: email label + "(" + formatted address + ")" + " " +
     * ID label + " (id)". A non-empty resend count adds its own first line above the text.
     */
    private void initSmsOrEmailTip() {
        String mess;
        if ("2".equals(userBean.getTokenType())) {
            multipleAPTipView.setText(R.string.login_select_email);
            mess = getString(R.string.login_type_email);
            if (userBean.getNotifyNumber() != null && !userBean.getNotifyNumber().isEmpty()) {
                mess += ("(" + DataHandle.doEmailInfo(userBean.getNotifyNumber()) + ")");
            }
        } else if ("3".equals(userBean.getTokenType())) {
            multipleAPTipView.setText(R.string.login_select_sm);
            mess = getString(R.string.login_type_sms);
            if (userBean.getNotifyNumber() != null && !userBean.getNotifyNumber().isEmpty()) {
                // With a country code, the target is formatted as code-number, the same form
                // doValidateEvent splits on.
                if (userBean.getCountryCode() != null && !userBean.getCountryCode().isEmpty()) {
                    mess = mess + "(" + DataHandle.doNumberInfo((userBean.getCountryCode() + "-" + userBean.getNotifyNumber())) + ")";
                } else {
                    mess = mess + "(" + DataHandle.doNumberInfo(userBean.getNotifyNumber()) + ")";
                }
            }
        } else {
            mess = "";
        }
        if (userBean.getOtpMsgID() != null && !userBean.getOtpMsgID().isEmpty()) {
            mess += (" " + getString(R.string.login_message_id) + " (" + userBean.getOtpMsgID() + ")");
        }
        if (userBean.getOtpMsgTime() != null && !userBean.getOtpMsgTime().isEmpty()) {
            mess += (" " + getString(R.string.login_send_time) + " (" + userBean.getOtpMsgTime() + ")");
        }
        if (userBean.getOtpResendTimes() != null && !userBean.getOtpResendTimes().isEmpty()) {
            String aTip = getString(R.string.login_available_resend_time) + "(" + userBean.getOtpResendTimes() + ")\n";
            tokenTypeTip.setText(aTip + String.format(getString(R.string.login_type_mess_2_or_3), mess));
        } else {
            tokenTypeTip.setText(String.format(getString(R.string.login_type_mess_2_or_3), mess));
        }
    }

    /**
     * Lays out the type 5 panel. In token mode it shows the token field and, when the secondary
     * type is "2" or "3", appends a tappable switch link. In switched mode it stops polling, shows
     * the code entry, sends a code through codeBn, and makes the secondary type the active token
     * type.
     */
    private void doSwitchEvent() {
        String content;
        String switchTip = "";
        if (isEBrokerKey) {
            content = getString(R.string.login_type_mess_5);
            if (userBean.getSecondaryTokenType() != null && "2".equals(userBean.getSecondaryTokenType())) {
                switchTip = String.format(getString(R.string.login_type_mess_5_other_1), getString(R.string.login_type_email));
            } else if (userBean.getSecondaryTokenType() != null && "3".equals(userBean.getSecondaryTokenType())) {
                switchTip = String.format(getString(R.string.login_type_mess_5_other_1), getString(R.string.login_type_sms));
            }
            codeMess.setVisibility(View.GONE);
            etCode.setHint(R.string.token_code);
        } else {
            // Polling is cancelled because the login now waits for the typed code.
            if (initClient != null) {
                initClient.cancel();
            }
            if (userBean.getSecondaryTokenType() != null && "2".equals(userBean.getSecondaryTokenType())) {
                content = String.format(getString(R.string.login_type_mess_2_or_3), getString(R.string.login_type_email));
            } else if (userBean.getSecondaryTokenType() != null && "3".equals(userBean.getSecondaryTokenType())) {
                content = String.format(getString(R.string.login_type_mess_2_or_3), getString(R.string.login_type_sms));
            } else {
                content = "";
            }
            codeMess.setVisibility(View.VISIBLE);
            etCode.setHint(R.string.verification_code);
            // performClick runs codeBn's own listener, which sends a resend unless no resends
            // remain. It is skipped while the button is disabled.
            if (codeBn.isEnabled()) {
                codeBn.performClick();
            }
            // After this the token type no longer equals "5", so checkbox toggles stop restarting
            // the poll.
            userBean.setTokenType(userBean.getSecondaryTokenType());
        }

        // switchTip is empty in switched mode, so no link is added there and the switch goes only
        // one way until the form is reset.
        content += switchTip;
        SpannableString spannableString = new SpannableString(content);
        if (switchTip != null && !switchTip.isEmpty()) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Flips to the other mode, redraws the panel and clears any code already
                    // typed.
                    isEBrokerKey = !isEBrokerKey;
                    doSwitchEvent();
                    etCode.setText("");
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                }
            };
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffc028"));
            // The spans cover exactly the appended link. For a 40-character text ending in a
            // 12-character link, they run from 28 to 40.
            spannableString.setSpan(clickableSpan, content.length() - switchTip.length(), content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableString.setSpan(colorSpan, content.length() - switchTip.length(), content.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        tokenTypeTip.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        tokenTypeTip.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Keeps at most one poll running by cancelling the previous one first. In switched mode it
     * only cancels.
     */
    private void listenLoginStatus() {
        if (initClient != null) {
            initClient.cancel();
        }
        if (isEBrokerKey) {
            initClient = AppHttpRequest.queryLoginStatusNew(statusCallback, LoginActivity.this, userBean, checkbox.isChecked());
        }
    }

    /**
     * Handles the settings reply. On ret "1" it stores resetPasswordURL and saves the data block
     * through DataHandle; other replies and parse errors are only logged.
     */
    protected OnResultListener settingInfoCallback = new OnResultListener<Object>() {
        @Override
        public void onSuccess(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String ret = jsonObject.optString("ret", "0");
                String errorCode = jsonObject.optString("errorCode", "");
                String errorMsg = jsonObject.optString("errorMsg", "");
                if (ret.equals("1")) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    forgetUrl = dataObject.optString("resetPasswordURL", "");
                    DataHandle.saveSettingInfo(dataObject);
                } else {
                    TLog.e(TAG, errorCode + "," + errorMsg);
                }
            } catch (Exception e) {
                if (e.getMessage() != null)
                    TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onFailure(String strMsg) {
            TLog.e(TAG, strMsg);
        }

        @Override
        public void onFinish() {
            // Runs after success or failure. With no reset URL received, the forgot-password
            // button is hidden, and the system tip is reread from DataHandle once the settings
            // have been saved.
            if (!isFinishing()) {
                if (forgetUrl != null && !forgetUrl.isEmpty()) {
                    forgetPassBn.setVisibility(View.VISIBLE);
                } else {
                    forgetPassBn.setVisibility(View.GONE);
                }
                systemTip.setText(DataHandle.getLoginSystemTip());
            }
        }
    };

    /**
     * true shows the verification step: the target picker when isMultiple is set, otherwise the
     * code panel. It swaps the login button for the validate button and locks account and
     * password. false returns to the plain form, clears code and password, puts type 5 back in
     * token mode and hides the remember-device box.
     */
    private void isShowValidateMess(boolean isShow, boolean isMultiple) {
        if (isShow) {
            if (isMultiple) {
                multipleAPView.setVisibility(View.VISIBLE);
                showCode.setVisibility(View.GONE);
            } else {
                multipleAPView.setVisibility(View.GONE);
                showCode.setVisibility(View.VISIBLE);
            }
            btnLogin.setVisibility(View.GONE);
            btnValidate.setVisibility(View.VISIBLE);
            etPassword.setEnabled(false);
            etUsername.setEnabled(false);
            systemTip.setVisibility(View.GONE);
        } else {
            btnLogin.setVisibility(View.VISIBLE);
            btnValidate.setVisibility(View.GONE);
            showCode.setVisibility(View.GONE);
            multipleAPView.setVisibility(View.GONE);
            etPassword.setEnabled(true);
            etUsername.setEnabled(true);
            etCode.setText("");
            etPassword.setText("");
            isEBrokerKey = true;
            checkbox.setVisibility(View.GONE);
            systemTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 弹窗输入交易密码回传方法
     *
     * @param pinCode
     * @param isInput
     */
    @Override
    public void doOrderData(String pinCode, boolean isInput) {
        // Receives the PIN dialog's input. When isInput is false (cancelled) nothing is sent and
        // login can be started again.
        if (!isInput) {
            btnLogin.setEnabled(true);
        } else {
            //输入有效数据进行业务操作
            try {
                // For type "1" the input is read as the requested PIN characters in ascending
                // position order, and each is reordered to follow pinPos. Example: pinPos "5,2,8"
                // with input "bac". Position 5 has one smaller position and takes input[1] 'a'; 2
                // takes input[0] 'b'; 8 takes input[2] 'c'. The result is "a,b,c".
                if ("1".equals(userBean.getTokenType())) {
                    char[] password = pinCode.toCharArray();
                    String[] posList = userBean.getPinPos().split(",");
                    String tokenCode = "";
                    for (int i = 0; i < posList.length; i++) {
                        int pos = Integer.parseInt(posList[i]);
                        int index = 0;
                        for (int j = 0; j < posList.length; j++) {
                            if (pos > Integer.parseInt(posList[j])) {
                                index += 1;
                            }
                        }
                        tokenCode += password[index] + ",";
                    }
                    // Drops the comma added after the last character.
                    userBean.setTokenCode(tokenCode.substring(0, tokenCode.length() - 1));
                } else {
                    userBean.setTokenCode(pinCode);
                }
                AppHttpRequest.loginAuth2FANew(authCallback, this, userBean, checkbox.isChecked());
            } catch (Exception e) {
                TLog.e(TAG, e.getMessage());
            }
        }
    }


    /**
     * Runs the same style of checks as prepareForLogin on the code field, then sends the code with
     * the current remember-device choice.
     */
    private void handleValidate() {
        if (!TDevice.hasInternet()) {
            DataHandle.showTip(this, getString(R.string.no_network_tip));
        } else if (TextUtils.isEmpty(etCode.getText())) {
            DataHandle.showTip(this, getString(R.string.enter_code_tip));
        } else if (-1 != etCode.getText().toString().indexOf(" ")) {
            DataHandle.showTip(this, getString(R.string.enter_space_tip));
        } else {
            userBean.setTokenCode(etCode.getText().toString().trim());
            AppHttpRequest.loginAuth2FANew(authCallback, this, userBean, checkbox.isChecked());
        }
    }

    /**
     * Entered from doAuth, authCallback or statusCallback. Both buttons are disabled so no further
     * login or validate request can start while the app switches over.
     */
    private void handleLoginSuccess() {
        btnLogin.setEnabled(false);
        btnValidate.setEnabled(false);
        Log.e(TAG, "Login_handleLoginSuccess");
        orderUtils.cancelDialog();
        if (userBean != null) {
            // Ties the returned device token to this login code for later logins.
            if (userBean.getDeviceToken() != null && !userBean.getDeviceToken().isEmpty()) {
                //关联设备码和账号
                TrustedDeviceHandle.saveAccountToken(userBean.getLoginCode(), userBean.getDeviceToken());
            }
            AppHttpRequest.getSettingInfo(settingInfoCallback, this);
            AppContext.getInstance().saveUserInfo(userBean);
            // The chosen language is saved as 0 for sc, 1 for tc and 2 otherwise, so a choice made
            // on this screen outlives it.
            SettingBean bean = mRealmHelper.getSettingData();
            if ("sc".equals(AppContext.getInstance().getLangCode())) {
                bean.setLangCode(0);
            } else if ("tc".equals(AppContext.getInstance().getLangCode())) {
                bean.setLangCode(1);
            } else {
                bean.setLangCode(2);
            }
            mRealmHelper.updateSettingData(bean);
            mRealmHelper.deleteSelfData();
            AppContext.getInstance().initSettingMess();
            //连接websocket
            AppContext.initWebSocket();
            //连接socketio
            SocketIOUtils.startSocketIO();
            //开启心跳
            AppContext.getBackgroundCallbacks().startHeartbeatEvent();

            // Request code 1: returning from the disclaimer screen logs out in onActivityResult.
            Intent home = new Intent(LoginActivity.this, DisclaimerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("currentPosition", currentPosition);
            home.putExtras(bundle);
            this.startActivityForResult(home, 1);
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_validate, R.id.closeBn, R.id.forgetPassBn, R.id.passwordPicBn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                TDevice.hideSoftKeyboard(view);
                handleLogin();
                break;
            case R.id.btn_validate:
                TDevice.hideSoftKeyboard(view);
                doValidateEvent();
                break;
            case R.id.closeBn:
                doCloseEvent();
                break;
            case R.id.forgetPassBn:
                Intent intent = new Intent(LoginActivity.this, SetWebViewActivity.class);
                // Passes the setting key name, not forgetUrl. Request code 0 resets the form when
                // the page returns.
                intent.putExtra("webViewUrl", "resetPasswordURL");
                intent.putExtra("type", 1);
                startActivityForResult(intent, 0);
                break;
            case R.id.passwordPicBn:
                String packageName = getApplicationInfo().packageName;
                // Three named packages use fixed mipmap icons; all other packages take the icons
                // from theme attributes through MarioResourceHelper.
                if(packageName.equals("com.itrader.tg") || packageName.equals("com.itrader.hs") || packageName.equals("com.itrader.grandfutures")){
                    // A visible-password type switches back to masked text, and any other type
                    // becomes visible.
                    if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == etPassword.getInputType()) {
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        passwordPicBn.setImageResource(R.mipmap.ww_shumima);
                    } else {
                        etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        passwordPicBn.setImageResource(R.mipmap.ww_jiesuo);
                    }
                }else{
                    if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == etPassword.getInputType()) {
                        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        passwordPicBn.setImageDrawable(helper.getDrawableByAttr(R.attr.custom_attr_login_pass));
                    } else {
                        etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        passwordPicBn.setImageDrawable(helper.getDrawableByAttr(R.attr.custom_attr_login_pass_open));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * With the target picker showing, the first validate tap picks the target, requests a code and
     * switches to the code panel. Later taps go to handleValidate.
     */
    private void doValidateEvent() {
        String selectAp;
        if (multipleAPView.getVisibility() == View.VISIBLE) {
            isShowValidateMess(true, false);
            try {
                JSONArray jsonArray = new JSONArray(userBean.getMultipleAP());
                // Indexes the raw JSON array by spinner position, relying on initMultipleAP adding
                // entries in the same order.
                selectAp = jsonArray.get(multipleAPSpinner.getSelectedItemPosition()).toString();
                // Entries with a dash are split into country code and number: "86-1234" gives "86"
                // and "1234". Entries without a dash are stored whole as the number.
                if (selectAp.contains("-")) {
                    String[] datas = selectAp.split("-");
                    if (datas[0] != null) {
                        userBean.setCountryCode(datas[0]);
                    }
                    if (datas[1] != null) {
                        userBean.setNotifyNumber(datas[1]);
                    }
                } else {
                    userBean.setNotifyNumber(selectAp);
                }
                TLog.i(TAG, "selectAp=" + selectAp);
            } catch (Exception e) {
                // Errors are only logged. The OTP request below is still sent with whatever
                // userBean holds.
                if (e.getMessage() != null)
                    TLog.e(TAG, e.getMessage());
            }
            AppHttpRequest.requestOTPNew(otpCallback, this, userBean);
            initSmsOrEmailTip();
            codeBn.setStartTimer();
        } else {
            handleValidate();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every return resets the resources and visible texts to the app's current language code.
        resetLang(AppContext.getInstance().getLangCode());
        LangViewUtil.updateViewLanguage(findViewById(android.R.id.content));
        // Runs for every request code, before a login restarted below can disable the button.
        btnLogin.setEnabled(true);
        btnValidate.setEnabled(true);

        // Code 0 is the forgot-password page, 1 the disclaimer screen after a successful login,
        // and 2 the password change screen. All three return the form to its reset state.
        if (requestCode == 0) {
            isShowValidateMess(false, false);
        } else if (1 == requestCode) {
            isShowValidateMess(false, false);
            SocketIOUtils.stopSocketIO();
            // Coming back from the disclaimer screen undoes the login: socket.io stops and the app
            // logs out.
            AppContext.getInstance().logout();
        } else if (2 == requestCode) {
            isShowValidateMess(false, false);
            // If the change screen returns a new password, it is filled in and login starts again
            // at once.
            if (data != null && data.getStringExtra("password") != null) {
                String newPass = data.getStringExtra("password");
                if (newPass != null && !newPass.isEmpty()) {
                    etPassword.setText(newPass);
                    handleLogin();
                }
            }
        }
    }

    /**
     * Handles the main login reply. On ret "1" it stores userBean, sets the resend countdown,
     * records and shows the remember-device option, and moves on to doAuth. Otherwise it shows the
     * error, clears the saved login info and re-enables login.
     */
    protected OnResultListener callback = new OnResultListener<LoginInfoVo>() {
        @Override
        public void onStart() {
            showWaitDialog(R.string.load_loading);
        }

        @Override
        public void onSuccess(LoginInfoVo result) {
            super.onSuccess(result);
            try {
                userBean = result.getData();
                if ("1".equals(result.getRet())) {
                    if (userBean.getResendInterval() != null && !"".equals(userBean.getResendInterval())) {
                        // resendInterval is in seconds: "60" gives a 60000 ms countdown. A
                        // non-numeric value throws into the catch, which re-enables login.
                        codeBn.setDuration(Long.parseLong(userBean.getResendInterval()) * 1000);
                    }
                    if (userBean.getTokenType() != null && !userBean.getTokenType().isEmpty() && !"0".equals(userBean.getTokenType())) {
                        // The trust-device flag is stored under loginCode + "&TrustDevice", and
                        // only for accounts whose token type is not empty or "0".
                        PreferenceUtil.commitString(userBean.getLoginCode() + "&TrustDevice", userBean.getAllowTrustDevice());
                    }
                    if (userBean.getAllowTrustDevice() != null && "1".equals(userBean.getAllowTrustDevice())) {
                        checkbox.setVisibility(View.VISIBLE);
                    } else {
                        checkbox.setVisibility(View.GONE);
                    }
                    doAuth();
                } else {
                    // Error code "12" gets a confirm dialog leading to the password change screen
                    // (request code 2), carrying the session ID and login code. Every other error
                    // goes through doErrorMess.
                    if ("12".equals(result.getErrorCode())) {
                        String message = AppApiClientHelper.getErrorMess(LoginActivity.this, result.getErrorCode(), "");
                        DialogHelp.getConfirmDialog(LoginActivity.this, message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(LoginActivity.this, SetModifyPassActivity.class);
                                if (userBean != null) {
                                    intent.putExtra("sessionID", userBean.getSessionId());
                                    intent.putExtra("loginCode", userBean.getLoginCode());
                                }
                                startActivityForResult(intent, 2);
                            }
                        }).create().show();
                    } else {
                        AppApiClientHelper.doErrorMess(LoginActivity.this, 0,
                                result.getErrorCode(), result.getErrorMsg(), true);
                    }
                    AppContext.getInstance().cleanLoginInfo();
                    btnLogin.setEnabled(true);
                }
            } catch (Exception e) {
                // Any exception, including one from a missing data block, is logged and re-enables
                // login.
                if (e.getMessage() != null)
                    TLog.e(TAG, e.getMessage());
                btnLogin.setEnabled(true);
            }
        }

        @Override
        public void onFailure(String strMsg) {
            AppApiClientHelper.doErrorMess(LoginActivity.this, 1, "", strMsg, true);
            btnLogin.setEnabled(true);
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                hideWaitDialog();
            }
        }
    };

    /**
     * Fills clientIP and location from the lookup. Success, failure and parse errors all end in
     * onFinish, which sends the login request unless the screen is closing.
     */
    protected OnResultListener locationCallback = new OnResultListener<BaseVo>() {
        @Override
        public void onStart() {
            showWaitDialog(R.string.load_loading);
        }

        @Override
        public void onSuccess(String result) {
            super.onSuccess(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                clientIP = jsonObject.optString("ip", "");
                location = jsonObject.optString("location", "");
            } catch (Exception e) {
                if (e.getMessage() != null)
                    Log.e("ApiInfo", e.getMessage());
            }
        }

        @Override
        public void onFailure(String strMsg) {
            Log.e("ApiInfo", strMsg);
        }

        @Override
        public void onFinish() {
            if (!isFinishing()) {
                requestData();
            }
        }
    };

    /**
     * Handles each poll reply for type 5. Success logs in and "503" polls again. "80", "83" and
     * "84" show the error and leave the form as is, with no new poll. Any other error shows a
     * dialog whose button resets the form.
     */
    protected OnResultListener statusCallback = new OnResultListener<LoginInfoVo>() {
        @Override
        public void onSuccess(LoginInfoVo result) {
            super.onSuccess(result);
            if (!isFinishing()) {
                try {
                    if ("1".equals(result.getRet())) {
                        userBean = result.getData();
                        handleLoginSuccess();
                    } else {
                        if ("503".equals(result.getErrorCode())) {
                            listenLoginStatus();
                        } else if ("80".equals(result.getErrorCode()) || "83".equals(result.getErrorCode())
                                || "84".equals(result.getErrorCode())) {
                            AppApiClientHelper.doErrorMess(LoginActivity.this, 0,
                                    result.getErrorCode(), result.getErrorMsg(), true);
                        } else {
                            String message = AppApiClientHelper.getErrorMess(LoginActivity.this, result.getErrorCode(), "");
                            DialogHelp.getMessageDialog(LoginActivity.this, message, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isShowValidateMess(false, false);
                                    btnLogin.setEnabled(true);
                                }
                            }).create().show();
                        }
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null)
                        TLog.e(TAG, e.getMessage());
                }
            }
        }

        @Override
        public void onFailure(String strMsg) {
            // A failure while the device has internet re-issues the poll at once. Without
            // internet, polling stops.
            if (!isFinishing() && TDevice.hasInternet()) {
                listenLoginStatus();
            }
        }
    };

    /**
     * Handles send and resend replies. It copies only the message time, ID and remaining resend
     * count into the existing userBean, keeps the rest, and refreshes the tip.
     */
    protected OnResultListener otpCallback = new OnResultListener<LoginInfoVo>() {
        @Override
        public void onSuccess(LoginInfoVo result) {
            super.onSuccess(result);
            if ("1".equals(result.getRet())) {
                DataHandle.showTip(LoginActivity.this, getString(R.string.login_get_code_tip));
                LoginUserBean aUserBean = result.getData();
                userBean.setOtpMsgTime(aUserBean.getOtpMsgTime());
                userBean.setOtpMsgID(aUserBean.getOtpMsgID());
                userBean.setOtpResendTimes(aUserBean.getOtpResendTimes());
                initSmsOrEmailTip();
                // At exactly "0" resends left, the countdown is stopped and the button greyed,
                // matching the codeBn listener that refuses to resend at "0".
                if (userBean.getOtpResendTimes() != null && !userBean.getOtpResendTimes().isEmpty() && userBean.getOtpResendTimes().equals("0")) {
                    codeBn.setStopEvent();
                    codeBn.setTextColor(ContextCompat.getColor(LoginActivity.this,R.color.lightgray));
                }
            } else {
                AppApiClientHelper.doErrorMess(LoginActivity.this, 0,
                        result.getErrorCode(), result.getErrorMsg(), true);
            }
        }

        @Override
        public void onFailure(String strMsg) {
            AppApiClientHelper.doErrorMess(LoginActivity.this, 1, "", strMsg, true);
        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onStart() {
        }
    };

    /**
     * Handles the 2FA reply from the PIN dialog or the code panel. Success replaces userBean and
     * logs in.
     */
    protected OnResultListener authCallback = new OnResultListener<LoginInfoVo>() {
        @Override
        public void onStart() {
            showWaitDialog(R.string.load_loading);
        }

        @Override
        public void onSuccess(LoginInfoVo result) {
            super.onSuccess(result);
            try {
                if ("1".equals(result.getRet())) {
                    userBean = result.getData();
                    handleLoginSuccess();
                } else {
                    // These three codes only show the error and keep the verification step on
                    // screen. Other codes show a dialog whose button returns to the plain form.
                    if ("80".equals(result.getErrorCode()) || "83".equals(result.getErrorCode())
                            || "84".equals(result.getErrorCode())) {
                        // For PIN logins the step is the dialog, closed on confirm: it is opened
                        // again, empty, so the PIN can be entered again.
                        if ("1".equals(userBean.getTokenType())) {
                            orderUtils.openPinInputDialog(userBean.getPinPos());
                        }
                        AppApiClientHelper.doErrorMess(LoginActivity.this, 0,
                                result.getErrorCode(), result.getErrorMsg(), true);
                    } else {
                        String message = AppApiClientHelper.getErrorMess(LoginActivity.this, result.getErrorCode(), result.getErrorMsg());
                        DialogHelp.getMessageDialog(LoginActivity.this, message, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isShowValidateMess(false, false);
                                btnLogin.setEnabled(true);
                            }
                        }).create().show();
                    }
                }
            } catch (Exception e) {
                if (e.getMessage() != null)
                    TLog.e(TAG, e.getMessage());
            }
        }

        @Override
        public void onFailure(String strMsg) {
            if ("1".equals(userBean.getTokenType())) {
                orderUtils.openPinInputDialog(userBean.getPinPos());
            }
            AppApiClientHelper.doErrorMess(LoginActivity.this, 1, "", strMsg, true);
        }

        @Override
        public void onFinish() {
            // The wait dialog is hidden after every reply, success or failure.
            hideWaitDialog();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through doCloseEvent so the language is restored before leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doCloseEvent();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void doCloseEvent() {
        // Restores both the stored code and the resources' locale to langTemp, so a language
        // picked here but never used for a login is dropped.
        AppContext.getInstance().setLangCode(langTemp);
        resetLang(langTemp);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RealmHelper opened in onCreate.
        mRealmHelper.close();
    }

    private void resetLang(String type) {
        // Codes other than tc, sc and en leave the locale unchanged.
        switch (type) {
            case "tc":
                switchLanguage(Locale.TRADITIONAL_CHINESE);
                break;
            case "sc":
                switchLanguage(Locale.SIMPLIFIED_CHINESE);
                break;
            case "en":
                switchLanguage(Locale.ENGLISH);
                break;
        }
    }

    /**
     * 点击其他地方隐藏键盘
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a new touch is checked: when isHideInput approves the focused view for this touch,
        // the keyboard is hidden. The event is always passed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isHideInput(v, ev)) {
                HideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Five taps on the version area within two seconds open OtherInfoActivity.
     */
    private void initVersionEvent() {
        versionView.setOnClickListener(new View.OnClickListener() {
            static final int COUNTS = 5;//点击次数
            static final long DURATION = 2 * 1000;//规定有效时间
            long[] mHits = new long[COUNTS];//记录两次时间的间隔

            @Override
            public void onClick(View v) {
                //将mHits的数组内容整体向前移位,mHits.length = COUNTS
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                //获得当前系统已经启动的时间
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                // mHits holds the last five tap times, oldest first. If the oldest is within
                // DURATION of now, all five fell inside two seconds. Example: taps at 1000, 1400,
                // 1800, 2200 and 2600 ms give 1000 ≥ 2600 − 2000, so the screen opens.
                if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
                    // Clearing the history makes the next tap start a fresh count instead of
                    // reopening the screen at once.
                    mHits = new long[COUNTS];
                    Intent intent = new Intent(LoginActivity.this, OtherInfoActivity.class);
                    startActivity(intent);
                }
            }
        });
    }


}
