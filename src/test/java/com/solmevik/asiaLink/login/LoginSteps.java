package com.solmevik.asiaLink.login;

import java.util.List;
import com.solmevik.asiaLink.StandIn;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;

import androidx.appcompat.app.AlertDialog;


import org.robolectric.shadows.ShadowDialog;


import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The user's part on the login screen, and the one-time codes the stand-in "sends". */
final class LoginSteps {
    private static final Pattern OTP_LINE = Pattern.compile("^OTP (\\S+) (\\d+)");
    /** The stand-in's lines read so far for codes. */
    private static int seen;

    private LoginSteps() {
    }

    /**
     * The next code sent to the login, read from the stand-in's lines "OTP LOGIN code" (the way a user
     * would read the SMS or e-mail), waiting for it while the app runs.
     */
    static String code(AppDriver driver, String login) {
        String[] code = new String[1];
        if (!driver.until(() -> (code[0] = nextCode(login)) != null, 10000)) {
            throw new IllegalStateException("no code sent to " + login);
        }
        return code[0];
    }

    private static String nextCode(String login) {
        List<String> lines = StandIn.lines();
        for (int i = seen; i < lines.size(); i++) {
            Matcher m = OTP_LINE.matcher(lines.get(i));
            if (m.find() && m.group(1).equals(login)) {
                seen = i + 1;
                return m.group(2);
            }
        }
        return null;
    }

    static LoginActivity openLogin(AppDriver driver) {
        driver.launch();
        if (!driver.until(() -> driver.current() instanceof LoginActivity, 10000)) {
            throw new IllegalStateException("no login screen: " + driver.current());
        }
        seen = StandIn.lines().size();
        return (LoginActivity) driver.current();
    }

    static void submit(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        tap(login.findViewById(R.id.btn_login));
    }

    /** A tap as a user can make it: only on a shown, enabled view. */
    static void tap(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("cannot tap " + view + (view.isShown() ? ": disabled" : ": not shown"));
        }
        view.performClick();
        // lets the main looper run what the tap posted (ButterKnife re-enables its clicks this way)
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the code into the code field and taps validate. */
    static void validate(Activity login, String code) {
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        tap(login.findViewById(R.id.btn_validate));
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

    /** The PIN dialog, while it shows. */
    static Dialog pinDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.pinCodeView) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Closes the dialog shown last with its positive button. */
    static void closeDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Hands the finished screen's result back to the screen that started it, as Android does. */
    static void returnResult(Activity caller, int requestCode, Activity finished) {
        shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }
}
