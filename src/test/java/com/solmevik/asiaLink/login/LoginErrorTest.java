/*
 * Exercises the login screen's refusals under Robolectric. Every test starts from
 * LoginSteps.openLogin on its own AppDriver, because JUnit builds a new instance for each test.
 * Dialog messages are read through LoginSteps.dialogText and dismissed with the positive button.
 * Taps go through LoginSteps.tap, which fails on a hidden or disabled view, so each step also
 * proves the control was usable. The network is taken away through the ConnectivityManager's
 * Robolectric shadow by setting the active network to null, then the saved NetworkInfo is restored
 * so later steps reach StandIn again.
 */
package com.solmevik.asiaLink.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.login.activity.DisclaimerActivity;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks and error paths of the login: tips before sending, wrong codes, the PIN dialog's ways out. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorTest {
    /**
     * An instance field, so each test's fresh instance gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /**
     * Submits, expects exactly the given tip as the dialog message, closes it, and checks the
     * login button is enabled again, since the next submit's tap would throw on a disabled button.
     */
    private void tipAfterLogin(LoginActivity login, String user, String password, int tip) {
        LoginSteps.submit(login, user, password);
        assertEquals(login.getString(tip), LoginSteps.dialogText());
        LoginSteps.closeDialog();
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void checksBeforeSendingShowTheirTipsInOrder() {
        LoginActivity login = LoginSteps.openLogin(driver);
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no network and empty fields the network tip comes first, so the network is checked
        // before the fields.
        shadowOf(cm).setActiveNetworkInfo(null);
        tipAfterLogin(login, "", "", R.string.no_network_tip);
        // Restored before the field checks so that they run with a network.
        shadowOf(cm).setActiveNetworkInfo(network);
        // Each further call fixes the previous problem, which pins the order: account, password, a
        // space in the password, then a space in the user name with a valid password.
        tipAfterLogin(login, "", "", R.string.enter_account);
        tipAfterLogin(login, "DEMO0", "", R.string.enter_password);
        tipAfterLogin(login, "DEMO0", "pass 1234", R.string.enter_space_tip);
        tipAfterLogin(login, "DE MO0", "pass1234", R.string.enter_space_tip);
    }

    @Test
    public void wrongCodesKeepTheStepAndOtherErrorsResetTheForm() {
        LoginActivity login = LoginSteps.openLogin(driver);
        LoginSteps.submit(login, "DEMO4", "pass1234");
        // The code field shows once DEMO4's first step passes; up to 15000 ms is allowed for the
        // reply.
        assertTrue(driver.until(() -> login.findViewById(R.id.showCode).isShown(), 15000));
        // the stand-in allows five wrong codes: four times 80, then 84; the session is then gone (81)
        String[] messages = {"Incorrect verification code", "Incorrect verification code", "Incorrect verification code",
                "Incorrect verification code", "Too many failed attempts, please log in again"};
        for (String message : messages) {
            LoginSteps.validate(login, "000000");
            // The wait's result is not checked here; the next assertion reports the actual text if
            // it never matched.
            driver.until(() -> message.equals(LoginSteps.dialogText()), 10000);
            assertEquals(message, LoginSteps.dialogText());
            LoginSteps.closeDialog();
            // The code step stays on screen after every refusal, the fifth included.
            assertTrue(login.findViewById(R.id.showCode).isShown());
        }
        // A code the other tests accept for DEMO4 still fails now, because the session ended after
        // the fifth wrong code.
        LoginSteps.validate(login, "246810");
        assertTrue(driver.until(() -> String.valueOf(LoginSteps.dialogText()).contains("log in again"), 10000));
        LoginSteps.closeDialog();
        assertTrue(login.findViewById(R.id.btn_login).isShown());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        // After that reply the form is back at the first step, with the password cleared.
        assertEquals("", ((EditText) login.findViewById(R.id.et_password)).getText().toString());
    }

    @Test
    public void aCancelledPinLetsTheUserRetryAndAWrongPinIsAskedAgain() {
        LoginActivity login = LoginSteps.openLogin(driver);
        LoginSteps.submit(login, "DEMO1", "pass1234");
        assertTrue(driver.until(() -> LoginSteps.pinDialog() != null, 15000));
        LoginSteps.tap(LoginSteps.pinDialog().findViewById(R.id.cancelBn));
        // Cancel closes the PIN dialog at once, with no wait needed.
        assertNull(LoginSteps.pinDialog());

        // The login button must be shown and enabled after the cancel, or the tap throws; the
        // second submit brings a new PIN dialog.
        LoginSteps.tap(login.findViewById(R.id.btn_login));
        assertTrue(driver.until(() -> LoginSteps.pinDialog() != null, 15000));
        Dialog pin = LoginSteps.pinDialog();
        ((EditText) pin.findViewById(R.id.pinCodeView)).setText("000");
        LoginSteps.tap(pin.findViewById(R.id.confirmBn));
        assertTrue(driver.until(() -> "Incorrect verification code".equals(LoginSteps.dialogText()), 10000));
        LoginSteps.closeDialog();

        // Once the message is closed, the PIN dialog is showing again with its field emptied.
        pin = LoginSteps.pinDialog();
        assertNotNull("the PIN is asked again", pin);
        EditText pinCode = pin.findViewById(R.id.pinCodeView);
        assertEquals("", pinCode.getText().toString());
        // The hint lists the asked digits separated by spaces; with the spaces removed, it is the
        // PIN these tests expect to pass.
        pinCode.setText(pinCode.getHint().toString().replace(" ", ""));
        LoginSteps.tap(pin.findViewById(R.id.confirmBn));
        assertTrue(driver.until(() -> driver.current() instanceof DisclaimerActivity, 15000));
    }

    @Test
    public void aPinSentWithoutNetworkIsAskedAgain() {
        LoginActivity login = LoginSteps.openLogin(driver);
        LoginSteps.submit(login, "DEMO1", "pass1234");
        assertTrue(driver.until(() -> LoginSteps.pinDialog() != null, 15000));
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        Dialog pin = LoginSteps.pinDialog();
        EditText pinCode = pin.findViewById(R.id.pinCodeView);
        pinCode.setText(pinCode.getHint().toString().replace(" ", ""));
        // The PIN is typed first and the network removed just before confirm, so the check hits
        // the sending step.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginSteps.tap(pin.findViewById(R.id.confirmBn));
        // Checked without waiting: the no-network tip is there as soon as the tap's posted work
        // has run.
        assertEquals(login.getString(R.string.no_network_tip), LoginSteps.dialogText());
        LoginSteps.closeDialog();
        // Restored before the retry so the second confirm reaches StandIn.
        shadowOf(cm).setActiveNetworkInfo(network);

        pin = LoginSteps.pinDialog();
        assertNotNull("the PIN is asked again", pin);
        pinCode = pin.findViewById(R.id.pinCodeView);
        pinCode.setText(pinCode.getHint().toString().replace(" ", ""));
        LoginSteps.tap(pin.findViewById(R.id.confirmBn));
        // The retry, with the network back, ends on the disclaimer, just as a correct PIN does the
        // first time.
        assertTrue(driver.until(() -> driver.current() instanceof DisclaimerActivity, 15000));
    }
}
