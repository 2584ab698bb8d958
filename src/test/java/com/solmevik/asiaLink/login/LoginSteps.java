package com.solmevik.asiaLink.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;

import org.robolectric.shadows.ShadowDialog;

import java.io.PrintStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The user's part on the login screen, and the one-time codes the stand-in "sends". */
final class LoginSteps {
    private static final Pattern OTP_LINE = Pattern.compile("\\[stand-in\\] OTP (\\S+) (\\d+)");
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static boolean reading;

    private LoginSteps() {
    }

    /**
     * Reads the codes from the stand-in's lines, which StandIn echoes on System.out as
     * "[stand-in] OTP LOGIN code" (the way a user would read the SMS or e-mail).
     */
    static synchronized void readCodes() {
        if (reading) {
            return;
        }
        reading = true;
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                Matcher m = OTP_LINE.matcher(String.valueOf(line));
                if (m.find()) {
                    codes.put(m.group(1), m.group(2));
                }
                super.println(line);
            }
        });
    }

    /** The code sent to the login since the last call, waiting for it while the app runs. */
    static String code(AppDriver driver, String login) {
        if (!driver.until(() -> codes.containsKey(login), 10000)) {
            throw new IllegalStateException("no code sent to " + login);
        }
        return codes.remove(login);
    }

    static LoginActivity openLogin(AppDriver driver) {
        driver.launch();
        if (!driver.until(() -> driver.current() instanceof LoginActivity, 10000)) {
            throw new IllegalStateException("no login screen: " + driver.current());
        }
        codes.clear();
        return (LoginActivity) driver.current();
    }

    static void submit(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Types the code into the code field and taps validate. */
    static void validate(Activity login, String code) {
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.btn_validate).performClick();
    }

    /** The message of the dialog shown last, or null when none is showing. */
    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Closes the dialog shown last with its positive button. */
    static void closeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Hands the finished screen's result back to the screen that started it, as Android does. */
    static void returnResult(Activity caller, int requestCode, Activity finished) {
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }
}
