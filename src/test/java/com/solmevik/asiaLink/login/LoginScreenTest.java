/*
 * Covers the login screen's side paths: forgot password, its language buttons, the hidden info
 * screen, and the language-aware text views. The first three tests drive a LoginActivity opened
 * through LoginSteps. The last builds views straight from the Robolectric application context,
 * with no activity. Language state lives in AppContext's language code, in the resources' locale
 * and, after a login, in the Realm setting record; the language test checks all three.
 */
package com.solmevik.asiaLink.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.login.activity.DisclaimerActivity;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.business.login.activity.OtherInfoActivity;
import com.solmevik.asiaLink.business.setting.activity.SetWebViewActivity;
import com.solmevik.asiaLink.common.widget.lang.LangButton;
import com.solmevik.asiaLink.common.widget.lang.LangCountDownTimerButton;
import com.solmevik.asiaLink.common.widget.lang.LangEditText;
import com.solmevik.asiaLink.common.widget.lang.LangRadioButton;
import com.solmevik.asiaLink.common.widget.lang.LangTextView;
import com.solmevik.asiaLink.common.widget.lang.LanguageChangableView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** Forgot password, the login screen's language switch, the hidden info screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    @Test
    public void forgotPasswordOpensTheResetPageNamedInTheSettings() {
        LoginActivity login = LoginSteps.openLogin(driver);
        // The button may not show at once, so this waits up to 10000 ms before tapping, since tap
        // refuses a hidden view.
        assertTrue(driver.until(() -> login.findViewById(R.id.forgetPassBn).isShown(), 10000));
        LoginSteps.tap(login.findViewById(R.id.forgetPassBn));
        assertTrue(driver.until(() -> driver.current() instanceof SetWebViewActivity, 5000));
        WebView page = driver.current().findViewById(R.id.webView);
        // The web view loads its URL after the screen opens, so the test waits for a loaded URL
        // before checking it.
        assertTrue(driver.until(() -> shadowOf(page).getLastLoadedUrl() != null, 10000));
        // The lang=en suffix shows the page follows the app language, which is English here.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/pages/reset.html?lang=en"));
    }

    @Test
    public void aLanguagePickedHereIsDroppedOnCloseAndKeptOnLogin() {
        LoginActivity login = LoginSteps.openLogin(driver);
        TextView loginButton = login.findViewById(R.id.btn_login);
        LoginSteps.tap(login.findViewById(R.id.langTc));
        // Each language button relabels the login button at once, without reopening the screen.
        assertEquals("登入", loginButton.getText().toString());
        LoginSteps.tap(login.findViewById(R.id.langEn));
        assertEquals("Login", loginButton.getText().toString());
        LoginSteps.tap(login.findViewById(R.id.langCn));
        assertEquals("登录", loginButton.getText().toString());
        // Picking simplified Chinese sets the code "sc" and the resources' locale together.
        assertEquals("sc", AppContext.getInstance().getLangCode());
        assertEquals(Locale.SIMPLIFIED_CHINESE, login.getResources().getConfiguration().locale);
        // Closing without logging in drops the pick: code and locale return to English.
        LoginSteps.tap(login.findViewById(R.id.closeBn));
        assertEquals("en", AppContext.getInstance().getLangCode());
        assertEquals(Locale.ENGLISH, login.getResources().getConfiguration().locale);

        // On a fresh login screen, traditional Chinese is picked this time before submitting.
        LoginActivity again = LoginSteps.openLogin(driver);
        LoginSteps.tap(again.findViewById(R.id.langTc));
        LoginSteps.submit(again, "DEMO0", "pass1234");
        assertTrue(driver.until(() -> driver.current() instanceof DisclaimerActivity, 15000));
        LoginSteps.tap(driver.current().findViewById(R.id.agreeBn));
        assertTrue(driver.until(() -> driver.current() instanceof IndexActivity, 10000));
        // Logging in keeps the pick: the app code is "tc", and the stored setting holds 1 for it.
        assertEquals("tc", AppContext.getInstance().getLangCode());
        assertEquals(1, new RealmHelper(AppContext.getInstance()).getSettingData().getLangCode());
    }

    @Test
    public void fiveTapsOnTheVersionOpenTheInfoScreen() {
        LoginActivity login = LoginSteps.openLogin(driver);
        // Four taps on the version do not open the info screen, checked after 100 ms of app time.
        for (int i = 0; i < 4; i++) {
            LoginSteps.tap(login.findViewById(R.id.versionView));
        }
        driver.run(100);
        assertFalse(driver.current() instanceof OtherInfoActivity);
        // The fifth tap opens OtherInfoActivity, so exactly five taps are needed.
        LoginSteps.tap(login.findViewById(R.id.versionView));
        driver.run(100);
        assertTrue(driver.current() instanceof OtherInfoActivity);
    }

    @Test
    public void languageViewsReloadTheTextSetLast() {
        Context context = RuntimeEnvironment.getApplication();
        // Item 1 of set_lang_arrays is the text each view should show after a reload when it is
        // given that same array and index.
        String chinese = context.getResources().getStringArray(R.array.set_lang_arrays)[1];
        LanguageChangableView[] views = {new LangButton(context), new LangRadioButton(context),
                new LangTextView(context), new LangEditText(context), new LangCountDownTimerButton(context)};
        // All five LanguageChangableView types must behave the same; each failure message names
        // the class.
        for (LanguageChangableView view : views) {
            view.setTextById(R.string.enter_account);
            view.setTextByArrayAndIndex(R.array.set_lang_arrays, 1);
            // The array setting given later wins over the string id given first, so the reload
            // shows the array item.
            view.reLoadLanguage();
            assertEquals(view.getClass().getSimpleName(), chinese, ((TextView) view).getText().toString());
            view.setTextWithString("DEMO");
            // A plain string set last is kept by the reload rather than replaced by an earlier
            // resource.
            view.reLoadLanguage();
            assertEquals(view.getClass().getSimpleName(), "DEMO", ((TextView) view).getText().toString());
        }
    }
}
