/*
 * Tests the login steps that come after the password: the disclaimer's disagree, the
 * remember-device box, and a password that must be changed first. Each test runs from
 * LoginSteps.openLogin. The results of the disclaimer and password-change screens are passed back
 * by hand through LoginSteps.returnResult, with request code 1 for the disclaimer and 2 for the
 * change. The helper methods share the test's AppDriver field.
 */
package com.solmevik.asiaLink.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.login.activity.DisclaimerActivity;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.business.setting.activity.SetModifyPassActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Login error 12, the remembered device and the disclaimer's disagree, from AppSplash against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginSessionTest {
    private final AppDriver driver = new AppDriver();

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /**
     * Waits up to 15000 ms for the disclaimer, fails the test if it never opens, and returns it.
     */
    private Activity disclaimer() {
        assertTrue(driver.until(() -> driver.current() instanceof DisclaimerActivity, 15000));
        return driver.current();
    }

    /** Logs DEMO4 in with its token, ticking the remember box or not, up to the disclaimer. */
    private Activity tokenLogin(LoginActivity login, boolean remember) {
        LoginSteps.submit(login, "DEMO4", "pass1234");
        // DEMO4's code step shows once the password step passes.
        assertTrue(driver.until(() -> login.findViewById(R.id.showCode).isShown(), 15000));
        if (remember) {
            // Ticked before the code is validated.
            LoginSteps.tap(login.findViewById(R.id.checkbox));
        }
        // The token code StandIn accepts for DEMO4.
        LoginSteps.validate(login, "246810");
        return disclaimer();
    }

    private void disagree(LoginActivity login, Activity disclaimer) {
        LoginSteps.tap(disclaimer.findViewById(R.id.disagreeBn));
        // After the disclaimer's result comes back under request code 1, nobody is logged in and
        // the login button shows again.
        LoginSteps.returnResult(login, 1, disclaimer);
        assertFalse(AppContext.getInstance().isLogin());
        assertTrue(login.findViewById(R.id.btn_login).isShown());
    }

    @Test
    public void disagreeLogsOutAndTheNextLoginCanStillValidate() {
        LoginActivity login = LoginSteps.openLogin(driver);
        Activity disclaimer = tokenLogin(login, false);
        WebView page = disclaimer.findViewById(R.id.webView);
        assertTrue(driver.until(() -> shadowOf(page).getLastLoadedUrl() != null, 5000));
        // The disclaimer page also carries the app language in its URL.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/pages/disclaimer.html?lang=en"));
        disagree(login, disclaimer);
        // A second token login after the disagree must again reach the code step and the
        // disclaimer.
        tokenLogin(login, false);
    }

    @Test
    public void aRememberedDeviceSkipsTheSecondStep() {
        LoginActivity login = LoginSteps.openLogin(driver);
        // The first login ticks remember and is then declined, so the device is remembered but no
        // one is logged in.
        disagree(login, tokenLogin(login, true));
        LoginSteps.submit(login, "DEMO4", "pass1234");
        disclaimer();
        // The next submit goes straight to the disclaimer, and the code step stays gone.
        assertEquals(View.GONE, login.findViewById(R.id.showCode).getVisibility());
    }

    @Test
    public void anExpiredPasswordIsChangedAndTheLoginGoesOn() {
        LoginActivity login = LoginSteps.openLogin(driver);
        LoginSteps.submit(login, "EXPIRED", "pass1234");
        // The expired reply comes as a dialog; closing it opens the password change screen.
        assertTrue(driver.until(() -> String.valueOf(LoginSteps.dialogText()).contains("expired"), 15000));
        LoginSteps.closeDialog();
        assertTrue(driver.until(() -> driver.current() instanceof SetModifyPassActivity, 5000));
        Activity change = driver.current();
        ((EditText) change.findViewById(R.id.oldPassword)).setText("pass1234");
        ((EditText) change.findViewById(R.id.newPassword)).setText("renewed5678");
        ((EditText) change.findViewById(R.id.confirmPassword)).setText("renewed5678");
        LoginSteps.tap(change.findViewById(R.id.nextBn));
        // The change screen finishes itself once the new password is accepted.
        assertTrue(driver.until(change::isFinishing, 15000));
        // Handing back its result under request code 2 resumes the login up to the disclaimer,
        // under the same user.
        LoginSteps.returnResult(login, 2, change);
        disclaimer();
        assertEquals("EXPIRED", AppContext.getInstance().getLoginUid());
    }
}
