/*
 * Helper steps for the settings tests, each driving real screens through AppDriver and waiting in
 * looper time for the next screen. Logging in runs the full path: user and password, the code
 * entry, the disclaimer, then home. The path to settings goes through the last bottom tab, whose
 * index depends on how many tabs the logged-in user has. Option rows hand their result back to the
 * settings screen by hand. A failed step throws an AssertionError that names the step.
 */
package com.solmevik.asiaLink.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.login.activity.DisclaimerActivity;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.business.setting.activity.SettingsActivity;
import com.solmevik.asiaLink.frame.activity.AppSimpleOptionActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Steps a user takes to reach and use the settings screens, for the tests of this package. */
final class SettingSteps {

    private SettingSteps() {
    }

    /** Logs in a user with a token (e.g. DEMO4, 246810) through the login screen, ticking "remember this device" if asked. */
    static IndexActivity loginWithToken(AppDriver driver, String user, String token, boolean remember) {
        // Launches only when login is not already shown, so a caller already on the login screen
        // keeps it.
        if (!(driver.current() instanceof LoginActivity)) {
            driver.launch();
        }
        check(driver.until(() -> driver.current() instanceof LoginActivity, 10000), "no login screen");
        Activity login = driver.current();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        // The validate button shows only after the password is accepted and the code entry
        // appears.
        check(driver.until(() -> login.findViewById(R.id.btn_validate).isShown(), 15000), "no code entry");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(remember);
        ((EditText) login.findViewById(R.id.et_code)).setText(token);
        login.findViewById(R.id.btn_validate).performClick();
        check(driver.until(() -> driver.current() instanceof DisclaimerActivity, 15000), "no disclaimer");
        driver.current().findViewById(R.id.agreeBn).performClick();
        check(driver.until(() -> driver.current() instanceof IndexActivity, 10000), "no home screen");
        return (IndexActivity) driver.current();
    }

    /** Me tab (the last one) → the photo → the settings screen. */
    static SettingsActivity openSettings(AppDriver driver, IndexActivity index) {
        BottomNavigationBar bar = index.findViewById(R.id.bottom_navigation_bar);
        // The tab index is the count minus one. FUT1, with no quote list, gets 3 tabs and index 2;
        // DEMO0 gets 4 and index 3.
        bar.selectTab(itemCount() - 1);
        check(driver.until(() -> index.findViewById(R.id.photoMess) != null, 5000), "no Me tab");
        index.findViewById(R.id.photoMess).performClick();
        check(driver.until(() -> driver.current() instanceof SettingsActivity, 5000), "no settings screen");
        return (SettingsActivity) driver.current();
    }

    private static int itemCount() {
        // Read from the user logged in at the time, so this must run after login.
        String quotes = com.solmevik.asiaLink.AppContext.getInstance().getLoginUser().getMarketQuoteList();
        return quotes == null || quotes.isEmpty() ? 3 : 4;
    }

    /** Clicks a row of the settings screen that opens the option list, picks one and hands the result back. */
    static void choose(AppDriver driver, Activity settings, int rowId, int position) {
        settings.findViewById(rowId).performClick();
        check(driver.until(() -> driver.current() instanceof AppSimpleOptionActivity, 5000), "no option list");
        Activity options = driver.current();
        ListView list = options.findViewById(R.id.listview);
        // The row view comes from the list's own adapter, and the position is passed as the id
        // too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Picking an item is expected to close the option list itself.
        check(options.isFinishing(), "option list still open");
        // Robolectric does not route the result back on its own. This passes the list's result
        // code and intent to the settings screen's result handling.
        shadowOf(settings).receiveResult(options.getIntent(), shadowOf(options).getResultCode(), shadowOf(options).getResultIntent());
        // Lets the settings screen apply the chosen value before the caller reads it.
        driver.run(200);
    }

    /** Runs the main looper in real time, without starting what the app starts, until it starts an activity; returns its intent. */
    static Intent waitForStarted(long timeoutMillis) throws InterruptedException {
        // A wall-clock deadline, not looper time, because the app's request runs on other threads.
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            // Advances the main looper by 50 ms and runs what falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Only peeks, so the started activity is neither removed nor launched. It stays null
            // until something is started.
            next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            // Gives background threads real time to answer before the next check; on timeout the
            // method returns null.
            Thread.sleep(20);
        }
        return next;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the latest dialog shown, or null. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one, so its showing state is checked too.
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /**
     * Throws AssertionError carrying the given text, so a failed step names where the flow
     * stopped.
     */
    static void check(boolean condition, String what) {
        if (!condition) {
            throw new AssertionError(what);
        }
    }
}
