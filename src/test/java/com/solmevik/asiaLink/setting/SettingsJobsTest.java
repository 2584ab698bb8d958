/*
 * Tests the settings screens end to end for logged-in users, using the SettingSteps helpers to
 * open them and pick options. They cover choices that are stored and applied at once, the account
 * info, and the password change with its checks. They also cover the about screen's version check
 * and pages. The password test changes DEMO0's password on the server and sets it back, since
 * later logins in the same JVM use the seeded one.
 */
package com.solmevik.asiaLink.setting;

import static com.solmevik.asiaLink.setting.SettingSteps.choose;
import static com.solmevik.asiaLink.setting.SettingSteps.openSettings;
import static com.solmevik.asiaLink.setting.SettingSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.SettingBean;
import com.solmevik.asiaLink.business.setting.activity.SetInfoActivity;
import com.solmevik.asiaLink.business.setting.activity.SetModifyPassActivity;
import com.solmevik.asiaLink.business.setting.activity.SetWebViewActivity;
import com.solmevik.asiaLink.business.setting.activity.SettingsActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Runs once for the class, before any test logs in.
     */
    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /** Colour, date format and language chosen from the option lists, stored and applied; language restarts home. */
    @Test
    public void coloursDateFormatAndLanguageAreStoredAndApplied() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        SettingsActivity settings = openSettings(driver, index);
        AppContext app = AppContext.getInstance();
        assertEquals("Demo Zero", text(settings, R.id.loginName));
        // DEMO0 logs in without a token, and the trusted-devices row stays hidden for it.
        assertEquals(View.GONE, settings.findViewById(R.id.trustedDevicesBn).getVisibility());

        // Position 1 of the colour list is red up, green down, applied to the rise and fall
        // colours at once.
        choose(driver, settings, R.id.defDisplayColorBn, 1);
        assertEquals("Red up, green down", text(settings, R.id.defDisplayColor));
        assertEquals(app.getColor(R.color.vaule_red), app.getRiseColor());
        assertEquals(app.getColor(R.color.vaule_green), app.getFallColor());

        // Position 2 of the date formats gives "dd/MM/yyyy", for both the label and the app-wide
        // format.
        choose(driver, settings, R.id.dateformatBn, 2);
        assertEquals("dd/MM/yyyy", text(settings, R.id.dateformat));
        assertEquals("dd/MM/yyyy", app.getTimeFormat());

        // Position 0 of the languages is simplified Chinese. Choosing it restarts the home screen,
        // so a new IndexActivity becomes current.
        choose(driver, settings, R.id.langCodeBn, 0);
        assertEquals("sc", app.getLangCode());
        assertTrue(driver.current() instanceof IndexActivity);
        IndexActivity restarted = (IndexActivity) driver.current();
        assertNotSame(index, restarted);
        assertEquals(Locale.SIMPLIFIED_CHINESE, restarted.getResources().getConfiguration().locale);
        assertTrue(AppDriver.visibleTexts(restarted).contains("行情"));
        // Both labels must come out in simplified Chinese, on the restarted home and on a settings
        // screen opened from it.
        assertTrue(AppDriver.visibleTexts(openSettings(driver, restarted)).contains("设置"));

        // The stored values equal the list positions picked above: colour 1, time format 2,
        // language 0.
        SettingBean stored = new RealmHelper(app).getSettingData();
        assertEquals(1, stored.getColor());
        assertEquals(2, stored.getTimeFormat());
        assertEquals(0, stored.getLangCode());
    }

    /** Personal info from accountInfo.r, with the margin-type label. */
    @Test
    public void personalInfoShowsTheAccountWithItsMarginType() {
        AppDriver driver = new AppDriver();
        SettingsActivity settings = openSettings(driver, driver.loginAs("DEMO0", "pass1234"));
        settings.findViewById(R.id.meInfoBn).performClick();
        // The screen opens before accountInfo.r answers, so this also waits for the login code to
        // be filled.
        assertTrue(driver.until(() -> driver.current() instanceof SetInfoActivity
                && "A10000".equals(text(driver.current(), R.id.loginCode)), 5000));
        Activity info = driver.current();
        assertEquals("Demo Zero", text(info, R.id.nickname));
        assertEquals("Margin", text(info, R.id.marginType));
    }

    /** Empty fields and a mismatch are refused on the screen, a wrong password by the server; then the change succeeds. */
    @Test
    public void changePasswordChecksTheFieldsThenChangesIt() {
        AppDriver driver = new AppDriver();
        SettingsActivity settings = openSettings(driver, driver.loginAs("DEMO0", "pass1234"));
        // Each refused submit leaves the screen open, so the next call fills the same screen
        // again.
        assertEquals("Please enter your current password", submitPassword(driver, settings, "", "", ""));
        assertEquals("Please enter a new password", submitPassword(driver, settings, "pass1234", "", ""));
        assertEquals("Please enter the new password again", submitPassword(driver, settings, "pass1234", "abcd5678", ""));
        assertEquals("The two new passwords do not match", submitPassword(driver, settings, "pass1234", "abcd5678", "abcd5679"));
        // Only this case reaches the server, which refuses the wrong current password.
        assertEquals("Incorrect current password", submitPassword(driver, settings, "wrong999", "abcd5678", "abcd5678"));

        // Null means the screen closed, which happens only when the change succeeds.
        assertEquals(null, submitPassword(driver, settings, "pass1234", "abcd5678", "abcd5678"));
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // and back, so that other tests of this JVM still log in with the seeded password
        assertEquals(null, submitPassword(driver, settings, "abcd5678", "pass1234", "pass1234"));
    }

    /** Opens the change-password screen, submits, and returns the tip or error shown, or null when the screen closed. */
    private static String submitPassword(AppDriver driver, Activity settings, String old, String next, String again) {
        // Opens the screen only when it is not already current, so repeated calls reuse one
        // screen.
        if (!(driver.current() instanceof SetModifyPassActivity)) {
            settings.findViewById(R.id.modifyLoginPassBn).performClick();
            driver.run(200);
        }
        Activity screen = driver.current();
        ((EditText) screen.findViewById(R.id.oldPassword)).setText(old);
        ((EditText) screen.findViewById(R.id.newPassword)).setText(next);
        ((EditText) screen.findViewById(R.id.confirmPassword)).setText(again);
        screen.findViewById(R.id.nextBn).performClick();
        // Ends when the screen closes or a dialog shows; if neither happens in 5 s, the method
        // still returns whatever is shown.
        driver.until(() -> screen.isFinishing() || SettingSteps.dialogMessage() != null, 5000);
        String message = SettingSteps.dialogMessage();
        if (message != null) {
            // Dismissed so that the next call does not read this message again.
            ShadowDialog.getLatestDialog().dismiss();
        }
        // A closed screen counts as success even if a message was shown.
        return screen.isFinishing() ? null : message;
    }

    /** The version shown, versionInfo.r with the same version gives a toast; the three pages load settingInfo's URLs. */
    @Test
    public void aboutShowsTheVersionAndOpensThePages() {
        AppDriver driver = new AppDriver();
        SettingsActivity settings = openSettings(driver, driver.loginAs("DEMO0", "pass1234"));
        settings.findViewById(R.id.aboutmeBn).performClick();
        driver.run(200);
        Activity about = driver.current();
        assertEquals("Version 1.0", text(about, R.id.versionInfo));
        about.findViewById(R.id.versionBn).performClick();
        // The server reports the installed version, so the check ends in a toast, not the store.
        assertTrue(driver.until(() -> "You are using the latest version".equals(ShadowToast.getTextOfLatestToast()), 5000));

        int[] buttons = {R.id.contactBn, R.id.disclaimerBn, R.id.privacyBn};
        // Paired with buttons by index: each button must load the page ending at the same index.
        String[] pages = {"/pages/contact.html?lang=en", "/pages/disclosure.html?lang=en", "/pages/privacy.html?lang=en"};
        for (int i = 0; i < buttons.length; i++) {
            about.findViewById(buttons[i]).performClick();
            assertTrue(driver.until(() -> driver.current() instanceof SetWebViewActivity, 3000));
            Activity page = driver.current();
            WebView web = page.findViewById(R.id.webView);
            // The URL is loaded after the settings data arrives, so this waits instead of reading
            // at once.
            assertTrue(driver.until(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
            assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith(pages[i]));
            // Without closing the page, the next round's wait would pass at once on this same web
            // view.
            page.finish();
            driver.run(100);
        }
    }

    /** The other branch: a server version above the installed one opens the store page. */
    @Test
    public void aboutOpensTheStoreWhenTheServerHasANewerVersion() throws InterruptedException {
        AppDriver driver = new AppDriver();
        SettingsActivity settings = openSettings(driver, driver.loginAs("DEMO0", "pass1234"));
        settings.findViewById(R.id.aboutmeBn).performClick();
        driver.run(200);
        Activity about = driver.current();
        String pkg = about.getPackageName();
        // Version code 0 makes the installed version lower than the server's, so the check takes
        // the update branch.
        shadowOf(about.getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 0;
        // Registers an app that answers the store intent, so the package manager can resolve it.
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)).setPackage("com.android.vending");
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "com.android.vending";
        storeApp.activityInfo.name = "Store";
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(store, storeApp);

        about.findViewById(R.id.versionBn).performClick();
        // Polls for the started intent without launching the store.
        Intent started = SettingSteps.waitForStarted(5000);
        // The intent must point at this package's store page.
        assertEquals("market://details?id=" + pkg, started.getDataString());
    }
}
