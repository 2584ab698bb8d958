/*
 * Logs in as DEMO0 to DEMO5, one second-factor type per user. Type 0 is checked at the logged-in
 * home screen and the others at the disclaimer. Codes sent by mail or SMS are read from StandIn's
 * lines through LoginSteps.code, the PIN is read from its dialog's hint, and the token code is
 * fixed. Only the driver field and reachesDisclaimer are shared between tests.
 */
package com.solmevik.asiaLink.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.login.activity.DisclaimerActivity;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Each second-factor type the login reply can ask for, from AppSplash to the disclaimer. */
@RunWith(RobolectricTestRunner.class)
public class SecondFactorLoginTest {
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    private boolean reachesDisclaimer() {
        // Waits up to 15000 ms for the disclaimer and returns whether it came, leaving the
        // assertion to the caller.
        return driver.until(() -> driver.current() instanceof DisclaimerActivity, 15000);
    }

    @Test
    public void type0LogsInAtOnceAndStoresTheSession() {
        // The name is entered in lower case, yet the stored login id is upper case.
        IndexActivity home = driver.loginAs("demo0", "pass1234");
        assertTrue(AppContext.getInstance().isLogin());
        assertEquals("DEMO0", AppContext.getInstance().getLoginUid());
        // loginAs returned a home screen, so type 0 needs no second step.
        assertTrue(home != null);
    }

    @Test
    public void type1AsksThePinAtTheServersPositions() {
        LoginActivity login = LoginSteps.openLogin(driver);
        LoginSteps.submit(login, "DEMO1", "pass1234");
        // Waits for the newest dialog to be the PIN dialog, recognised by its pinCodeView.
        assertTrue(driver.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.pinCodeView) != null, 15000));
        Dialog pin = ShadowDialog.getLatestDialog();
        EditText pinCode = pin.findViewById(R.id.pinCodeView);
        // the hint lists the asked positions in ascending order; PIN 123456 has digit n at position n
        String typed = pinCode.getHint().toString().replace(" ", "");
        // Three positions are asked for, so three digits are typed.
        assertEquals(3, typed.length());
        pinCode.setText(typed);
        LoginSteps.tap(pin.findViewById(R.id.confirmBn));
        assertTrue(reachesDisclaimer());
    }

    @Test
    public void type2SendsAnEmailCodeAndResendsItAfterTheCountdown() {
        LoginActivity login = LoginSteps.openLogin(driver);
        LoginSteps.submit(login, "DEMO2", "pass1234");
        // The reading position moves past the code read, so the next call can only return a later
        // code.
        String first = LoginSteps.code(driver, "DEMO2");
        assertTrue(driver.until(() -> login.findViewById(R.id.showCode).getVisibility() == View.VISIBLE, 5000));
        Button resend = login.findViewById(R.id.codeBn);
        // Resend stays disabled while the countdown runs.
        assertFalse(resend.isEnabled());
        // 61000 ms of app time ends the countdown and enables resend.
        driver.run(61000);
        assertTrue(resend.isEnabled());
        LoginSteps.tap(resend);
        String second = LoginSteps.code(driver, "DEMO2");
        // After the resend, the tip counts the second send as "(2)".
        assertTrue(driver.until(() -> ((TextView) login.findViewById(R.id.tokenTypeTip)).getText().toString().contains("(2)"), 5000));
        LoginSteps.validate(login, second);
        // Only the second code was validated; the message names both codes if the disclaimer never
        // comes.
        assertTrue(first + " then " + second, reachesDisclaimer());
    }

    @Test
    public void type3PicksOneOfTwoNumbersThenTakesTheSmsCode() {
        LoginActivity login = LoginSteps.openLogin(driver);
        LoginSteps.submit(login, "DEMO3", "pass1234");
        assertTrue(driver.until(() -> login.findViewById(R.id.multipleAPView).getVisibility() == View.VISIBLE, 15000));
        Spinner targets = login.findViewById(R.id.multipleAPSpinner);
        // Two targets are offered; the second is picked, and validate then asks for the code
        // before any code is typed.
        assertEquals(2, targets.getCount());
        targets.setSelection(1);
        LoginSteps.tap(login.findViewById(R.id.btn_validate));
        LoginSteps.validate(login, LoginSteps.code(driver, "DEMO3"));
        assertTrue(reachesDisclaimer());
    }

    @Test
    public void type4TakesTheTokenCode() {
        LoginActivity login = LoginSteps.openLogin(driver);
        LoginSteps.submit(login, "DEMO4", "pass1234");
        assertTrue(driver.until(() -> login.findViewById(R.id.showCode).getVisibility() == View.VISIBLE, 15000));
        // For the token type, the code-sending message stays hidden.
        assertEquals(View.GONE, login.findViewById(R.id.codeMess).getVisibility());
        LoginSteps.validate(login, "246810");
        assertTrue(reachesDisclaimer());
    }

    @Test
    public void type5LogsInOnceTheLoginIsApproved() {
        LoginActivity login = LoginSteps.openLogin(driver);
        LoginSteps.submit(login, "DEMO5", "pass1234");
        assertTrue(driver.until(() -> login.findViewById(R.id.showCode).getVisibility() == View.VISIBLE, 15000));
        // No code is typed; the disclaimer arrives without input once the code view shows.
        assertTrue(reachesDisclaimer());
    }

    @Test
    public void type5SwitchesToTheSmsCode() {
        LoginActivity login = LoginSteps.openLogin(driver);
        LoginSteps.submit(login, "DEMO5", "pass1234");
        TextView tip = login.findViewById(R.id.tokenTypeTip);
        // The tip turns into Spanned text carrying a link, and the test waits for that.
        assertTrue(driver.until(() -> tip.getText() instanceof Spanned, 15000));
        Spanned text = (Spanned) tip.getText();
        // Calls the first ClickableSpan's onClick directly, as a tap on the link would.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
        // Switching to the SMS code brings the code message into view, and the SMS code then
        // completes the login.
        assertEquals(View.VISIBLE, login.findViewById(R.id.codeMess).getVisibility());
        LoginSteps.validate(login, LoginSteps.code(driver, "DEMO5"));
        assertTrue(reachesDisclaimer());
    }
}
