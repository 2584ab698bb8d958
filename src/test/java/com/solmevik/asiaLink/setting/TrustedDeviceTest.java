/*
 * Robolectric tests for the trusted-device screen. The first test logs DEMO4 in twice under two
 * ANDROID_ID values so that the list holds two devices. It then removes rows with real swipe
 * gestures and checks the token that PreferenceUtil keeps under the user's name. The second test
 * feeds JSON replies straight into the activity's private result listener through reflection. The
 * third binds one adapter row twice, the way recycling does.
 */
package com.solmevik.asiaLink.setting;

import static com.solmevik.asiaLink.setting.SettingSteps.loginWithToken;
import static com.solmevik.asiaLink.setting.SettingSteps.openSettings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.business.setting.activity.SettingsActivity;
import com.solmevik.asiaLink.business.setting.activity.TrustedDeviceActivity;
import com.solmevik.asiaLink.business.setting.adapter.TrustedDeviceAdapter;
import com.solmevik.asiaLink.business.setting.bean.TrustedDeviceBean;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrustedDeviceTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /**
     * Two remembered logins of DEMO4 from two devices; the list shows this device first,
     * removing the other device keeps this device's token, removing this one drops it; the last removal shows the empty state.
     */
    @Test
    public void trustedDevicesNewestFirstSwipeRemovesAndKeepsThisDevicesToken() throws Exception {
        AppDriver driver = new AppDriver();
        // The ANDROID_ID is set before each login, so the two logins of the same user come from
        // two different device ids, "i14-other" and then "i14-this".
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "i14-other");
        SettingsActivity settings = openSettings(driver, loginWithToken(driver, "DEMO4", "246810", true));
        // The key is the user name; a non-empty value shows that the first login saved a token.
        String otherToken = PreferenceUtil.getString("DEMO4", "");
        assertFalse(otherToken.isEmpty());
        // Logging out returns to LoginActivity, so the second login goes through the login screen
        // again.
        logout(driver, settings);
        // The pause puts the two createTime values at least a second apart, so this device sorts
        // strictly newer and lands at position 0.
        Thread.sleep(1100); // createTime has whole seconds
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "i14-this");
        settings = openSettings(driver, loginWithToken(driver, "DEMO4", "246810", true));
        String thisToken = PreferenceUtil.getString("DEMO4", "");
        // Different tokens show that the second login did not reuse the first device's token.
        assertNotEquals(otherToken, thisToken);

        assertEquals(View.VISIBLE, settings.findViewById(R.id.trustedDevicesBn).getVisibility());
        settings.findViewById(R.id.trustedDevicesBn).performClick();
        assertTrue(driver.until(() -> driver.current() instanceof TrustedDeviceActivity, 3000));
        Activity devices = driver.current();
        RecyclerView list = devices.findViewById(R.id.recyclerview);
        AppEmptyLayout state = devices.findViewById(R.id.error_layout);
        // Waits up to 5000 for the error layout to be hidden and at least two rows to be laid out
        // as child views.
        assertTrue(driver.until(() -> state.getErrorState() == AppEmptyLayout.HIDE_LAYOUT && list.getChildCount() >= 2, 5000));

        // The count is read once; the later waits expect exactly rows - 1 and then rows - 2.
        int rows = list.getAdapter().getItemCount();
        removeRow(driver, list, 1); // an older device: not this one
        assertTrue(driver.until(() -> list.getAdapter().getItemCount() == rows - 1, 5000));
        // Removing another device must leave this device's saved token untouched.
        assertEquals(thisToken, PreferenceUtil.getString("DEMO4", ""));
        removeRow(driver, list, 0); // the newest: this device
        assertTrue(driver.until(() -> list.getAdapter().getItemCount() == rows - 2, 5000));
        // Removing this device's own row clears the saved token to "".
        assertEquals("", PreferenceUtil.getString("DEMO4", ""));
        // Any rows still left are removed from the top, one at a time; left is taken anew on each
        // pass because the lambda needs an effectively final value.
        while (list.getAdapter().getItemCount() > 0) {
            int left = list.getAdapter().getItemCount();
            removeRow(driver, list, 0);
            assertTrue(driver.until(() -> list.getAdapter().getItemCount() == left - 1, 5000));
        }
        // This is the same state value that the empty replies produce in
        // emptyOrFailedDeviceListReplies.
        assertEquals(3, state.getErrorState());
    }

    /** The error paths of the list reply: no data and I_10012 are the empty state, other errors the error state. */
    @Test
    public void emptyOrFailedDeviceListReplies() throws Exception {
        AppDriver driver = new AppDriver();
        driver.loginAs("DEMO0", "pass1234");
        // The screen is started directly with an Intent, not through the settings button.
        Activity devices = driver.start(new Intent(RuntimeEnvironment.getApplication(), TrustedDeviceActivity.class));
        AppEmptyLayout state = devices.findViewById(R.id.error_layout);
        assertTrue(driver.until(() -> state.getErrorState() == AppEmptyLayout.NODATA, 5000)); // the stand-in's empty array

        // Reflection fetches the activity's private OnResultListener field named callback, so the
        // test can hand it replies without any request.
        OnResultListener callback = field(devices, "callback");
        // A reply with ret "1" and no data key must give the same state as an empty list.
        callback.onSuccess("{\"ret\":\"1\",\"errorCode\":\"\",\"errorMsg\":\"\"}");
        assertEquals(3, state.getErrorState());
        callback.onSuccess("{\"ret\":\"0\",\"errorCode\":\"I_10012\",\"errorMsg\":\"no device\"}");
        assertEquals(3, state.getErrorState());
        // Any other errorCode, here "20", gives state 1 rather than 3.
        callback.onSuccess("{\"ret\":\"0\",\"errorCode\":\"20\",\"errorMsg\":\"\"}");
        assertEquals(1, state.getErrorState());
    }

    /** A recycled row shows no browser or OS text of the row it showed before. */
    @Test
    public void aRecycledRowDropsTheOldDeviceText() {
        // A plain set-up Activity is enough as the adapter's context.
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        TrustedDeviceAdapter adapter = new TrustedDeviceAdapter(activity);
        // "&#44;" is the HTML entity for a comma; the first bean is expected to show "Chrome" as
        // its browser, and the second holds only blanks around the entity.
        adapter.setmItems(Arrays.asList(device("Chrome&#44;Windows 11"), device(" &#44; ")));
        ViewGroup parent = new FrameLayout(activity);
        // One holder is bound to position 0 and then to position 1, as a recycled row would be.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Chrome", ((TextView) holder.itemView.findViewById(R.id.browser)).getText().toString());
        adapter.onBindViewHolder(holder, 1);
        // Once the holder is bound to the blank item, neither text view may still show "Chrome" or
        // "Windows 11".
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.browser)).getText().toString().trim());
        assertEquals("", ((TextView) holder.itemView.findViewById(R.id.deviceOS)).getText().toString().trim());
    }

    /**
     * Only deviceOS varies; createTime is fixed and the other fields keep their defaults.
     */
    private static TrustedDeviceBean device(String deviceOS) {
        TrustedDeviceBean bean = new TrustedDeviceBean();
        bean.setDeviceOS(deviceOS);
        bean.setCreateTime("2024/01/02 03:04:05");
        return bean;
    }

    private static void logout(AppDriver driver, Activity settings) {
        // Clicks logout, accepts the confirm dialog and waits until LoginActivity is current.
        settings.findViewById(R.id.logoutBn).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(driver.until(() -> driver.current() instanceof LoginActivity, 5000));
    }

    /** Swipes the row to open its menu, taps delete and confirms. */
    private static void removeRow(AppDriver driver, RecyclerView list, int position) {
        driver.run(100);
        // findViewByPosition gives null for a row that is not laid out, and row.getTop would then
        // throw, so the position must be on screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        // The touch starts at the row's vertical middle, 90% of the way across the list.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.9f;
        long t = SystemClock.uptimeMillis();
        // Four events 10 ms apart: DOWN at x, MOVE at x-100 and x-200, UP at x-300. For a list
        // 1000 wide that is 900, 800, 700 and 600, which is 300 px left in 30 ms with no vertical
        // motion.
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, x - i * 100, y, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        // The open menu is read from the latest PopupWindow that Robolectric recorded, and its
        // last child is clicked as the delete button.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so the
        // field must be declared there or NoSuchFieldException is thrown.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        // The cast to T is unchecked, so a wrong type fails with ClassCastException at the
        // caller's assignment.
        return (T) f.get(owner);
    }
}
