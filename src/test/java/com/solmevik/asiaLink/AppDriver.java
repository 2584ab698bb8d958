package com.solmevik.asiaLink;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.login.activity.DisclaimerActivity;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part under Robolectric: starts the app from its launcher activity, lets the main
 * looper and the clock run, and starts each activity the app asks for, as Android would.
 */
public class AppDriver {
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    /** Starts the launcher activity AppSplash, as the manifest names it. */
    public AppDriver launch() {
        newProcess();
        start(new Intent(RuntimeEnvironment.getApplication(), AppSplash.class));
        return this;
    }

    /**
     * Starts the app and logs in through the login screen and the disclaimer, as a user would, with
     * a seeded user of the stand-in server that needs no second step (e.g. DEMO0). Returns the home screen.
     */
    public IndexActivity loginAs(String user, String password) {
        launch();
        if (!until(() -> current() instanceof LoginActivity, 10000)) {
            throw new IllegalStateException("no login screen: " + current());
        }
        Activity login = current();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        if (!until(() -> current() instanceof DisclaimerActivity, 15000)) {
            throw new IllegalStateException("no disclaimer after login: " + current() + " " + visibleTexts(current())
                    + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast()
                    + " dialog=" + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        }
        current().findViewById(R.id.agreeBn).performClick();
        if (!until(() -> current() instanceof IndexActivity, 10000)) {
            throw new IllegalStateException("no home screen after the disclaimer: " + current());
        }
        return (IndexActivity) current();
    }

    /**
     * A device starts the app in a new process; Robolectric keeps static state from the previous
     * test. Drop what that test's app left: its socket (still connected, a new login of the same user
     * would log this app out through it), its event bus (its screens are still subscribed) and
     * ButterKnife's click switch (off until the looper runs).
     */
    private static void newProcess() {
        if (!AppContext.getInstance().isLogin()) {
            SocketIOUtils.stopSocketIO();
        }
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> running = singleTaskInstance(cls, intent);
            if (running != null) {
                // singleTask: the activities above the running instance finish and it gets the intent
                started.subList(started.indexOf(running) + 1, started.size()).forEach(above -> above.get().finish());
                return running.newIntent(intent).get();
            }
            ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
            started.add(controller);
            return controller.get();
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> singleTaskInstance(Class<T> cls, Intent intent)
            throws PackageManager.NameNotFoundException {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || RuntimeEnvironment.getApplication()
                .getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
            return null;
        }
        for (ActivityController<? extends Activity> controller : started) {
            if (controller.get().getClass() == cls && !controller.get().isFinishing() && !controller.get().isDestroyed()) {
                return (ActivityController<T>) controller;
            }
        }
        return null;
    }

    /** Runs the main looper for the given app time, starting each activity the app starts. */
    public AppDriver run(long millis) {
        long step = 100;
        for (long t = 0; t < millis; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            followStarted();
        }
        shadowOf(Looper.getMainLooper()).idle();
        followStarted();
        return this;
    }

    /** Runs the main looper in real time (network replies arrive on other threads) until the condition holds. */
    public boolean until(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followStarted();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    private void followStarted() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                start(next);
            }
        }
    }

    /** Taps a tab of the home screen's bottom bar, as a user does (tapping the shown one reselects it). */
    public void tapTab(IndexActivity home, int position) {
        ((ViewGroup) home.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(position).performClick();
        run(200);
    }

    /** The activity shown now: the last started one that is not finishing or destroyed. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** The visible texts of the activity's content, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
