package com.solmevik.asiaLink.login;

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

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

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
        clicksEnabled();
        driver.launch();
        if (!driver.until(() -> driver.current() instanceof LoginActivity, 10000)) {
            throw new IllegalStateException("no login screen: " + driver.current());
        }
        codes.clear();
        return (LoginActivity) driver.current();
    }

    /**
     * ButterKnife ignores clicks from one click until its static flag is set again by a runnable
     * posted to the main looper; a test that ends before the looper runs it (this one or another
     * test class in the same sandbox) leaves clicks off for the next test, which a device never does.
     */
    private static void clicksEnabled() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
