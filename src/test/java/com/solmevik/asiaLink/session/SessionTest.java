/*
 * Exercises how the app keeps, restores and ends a login session, driven through AppDriver against
 * the backend that StandIn.start() brings up. Two tests swap in the SessionSupport application
 * classes, so a FUT1 login is written to disk before AppContext.onCreate runs. The others log in
 * through the screens or start logged out. Many assertions take a count of a log line before
 * acting and then wait for it to grow, so only a new occurrence passes. The socket is static
 * state, so it is stopped after each test.
 */
package com.solmevik.asiaLink.session;

import static com.solmevik.asiaLink.StandIn.count;
import static com.solmevik.asiaLink.session.SessionSupport.message;
import static com.solmevik.asiaLink.session.SessionSupport.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.LaunchActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.db.bean.SpreadBean;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.business.setting.activity.SettingsActivity;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.util.PropertiesUtil;

import io.realm.Realm;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
        // FUT1 (no market quote tabs) logged in on an earlier run of the app
        SessionSupport.StoredLoginApp.stored = SessionSupport.loginElsewhere("FUT1");
    }

    /**
     * AppContext.getSocket() is reached statically, so a connection left open here would carry
     * into the next test's socket checks.
     */
    @After
    public void closeSocket() {
        SocketIOUtils.stopSocketIO();
    }

    /**
     * Runs with StoredLoginApp, so the properties file and the Realm settings exist before
     * AppContext starts.
     */
    @Test
    @Config(application = SessionSupport.StoredLoginApp.class)
    public void aStoredLoginIsRestoredAtStartAndGoesStraightHomeWithItsSocket() {
        AppContext app = AppContext.getInstance();
        assertTrue(app.isLogin());
        assertEquals("FUT1", app.getLoginUid());
        // StoredLoginApp saved time format 2, so the expected pattern is entry 2 of
        // set_date_arrays. Its language code 1 gives "tc", and its colour 1 gives a red rise
        // colour.
        assertEquals(app.getResources().getStringArray(R.array.set_date_arrays)[2], app.getTimeFormat());
        assertEquals("tc", app.getLangCode());
        assertEquals(app.getColor(R.color.vaule_red), app.getRiseColor());

        // Taken before launch so that the wait below needs an auth line from this run.
        int auths = count("SOCKET auth FUT1 true");
        AppDriver driver = new AppDriver().launch();
        driver.run(5000);
        assertTrue(driver.current() instanceof IndexActivity);
        // The stored login must still authenticate the socket, not only restore the in-memory
        // user.
        assertTrue(driver.until(() -> count("SOCKET auth FUT1 true") > auths, 10000));
        assertTrue(AppContext.getSocket().connected());
        // no market quote list: Watchlist, Trade, Me
        List<String> texts = AppDriver.visibleTexts(driver.current());
        // FUT1 has no market quote list, so the market tab's label must not be among the visible
        // texts.
        assertFalse(texts.contains(app.getString(R.string.main_market)));
        assertTrue(texts.contains(app.getString(R.string.main_me)));
    }

    /**
     * StaleLoginApp stores FUT1's data with the authorization replaced by "ended-session", which
     * the server no longer accepts.
     */
    @Test
    @Config(application = SessionSupport.StaleLoginApp.class)
    public void aStoredSessionTheServerEndedIsLoggedOutByTheSocketAuth() {
        // as the earlier run stored it from settingInfo
        PreferenceUtil.commitBoolean("SHOW_MARKET_DATA_AFTER_LOGIN", true);
        AppDriver driver = new AppDriver().launch();
        driver.run(5000);
        // The dialog appears only after the socket auth is refused, so this waits in looper time
        // rather than checking once.
        assertTrue(driver.until(() -> shownDialog() != null, 10000));
        assertFalse(AppContext.getInstance().isLogin());
        // The stored "user.authorization" must be gone too, or the next process start would
        // restore the ended session.
        assertNull(PropertiesUtil.get("user.authorization"));
        assertEquals(AppContext.getInstance().getString(R.string.login_time_out_tip), message(shownDialog()));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(driver.until(() -> driver.current() instanceof LoginActivity, 5000));
    }

    /**
     * Uses the default application, so no login is stored and the launch screen leads to login.
     */
    @Test
    public void theFirstStartShowsTheSkippableCountdownOnceAndLaterStartsGoStraightOn() {
        // Registered before launch so that every activity of both starts is counted.
        List<String> created = createdActivities();
        AppDriver driver = new AppDriver().launch();
        driver.run(1100);
        // At 1100 ms the launch screen is still shown. The next 1500 ms bring its countdown to
        // "1", 2600 ms after launch.
        LaunchActivity launch = (LaunchActivity) driver.current();
        driver.run(1500);
        assertEquals(launch.getString(R.string.launch_tip, "1"), ((TextView) launch.findViewById(R.id.count)).getText().toString());
        // Tapping the countdown skips the rest of the wait.
        launch.findViewById(R.id.count).performClick();
        driver.run(4000);
        assertTrue(driver.current() instanceof LoginActivity);
        assertEquals(1, created.stream().filter("LoginActivity"::equals).count());

        // A second start in the same test goes straight on to login. Afterwards the list holds
        // LaunchActivity once and LoginActivity twice.
        new AppDriver().launch().run(1100);
        assertEquals(2, created.stream().filter("LoginActivity"::equals).count());
        assertEquals(1, created.stream().filter("LaunchActivity"::equals).count());
    }

    @Test
    public void aSecondLoginElsewhereForcesLogoutWithANotice() {
        AppDriver driver = new AppDriver();
        // Counted before logging in, so the wait needs this login's socket auth.
        int auths = count("SOCKET auth DEMO0 true");
        driver.loginAs("DEMO0", "pass1234");
        assertTrue(driver.until(() -> count("SOCKET auth DEMO0 true") > auths, 10000));

        // A fresh server login for the same user; the app is expected to learn of it over the
        // socket.
        SessionSupport.loginElsewhere("DEMO0");
        assertTrue(driver.until(() -> shownDialog() != null, 10000));
        assertFalse(AppContext.getInstance().isLogin());
        // The forced logout also clears the stored login code, not only the in-memory state.
        assertNull(PropertiesUtil.get("user.loginCode"));
        String tip = AppContext.getInstance().getString(R.string.login_logout_tip);
        // The tip holds a "%s" filled in at run time, so only the fixed text before it is
        // compared.
        assertTrue(message(shownDialog()).startsWith(tip.substring(0, tip.indexOf("%s"))));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(driver.until(() -> driver.current() instanceof LoginActivity, 5000));
    }

    @Test
    public void goingToTheBackgroundStopsTheSocketAndTimersAndComingBackRestartsThem() {
        AppDriver driver = new AppDriver();
        driver.loginAs("DEMO0", "pass1234");
        assertTrue(driver.until(() -> AppContext.getSocket().connected(), 10000));

        // Pauses and stops every live activity through their controllers, as pressing Home would.
        SessionSupport.toBackground(driver);
        assertTrue(driver.until(() -> !AppContext.getSocket().connected(), 5000));
        // Counted only after the socket has dropped, so any beats sent before going to the
        // background are excluded.
        int beats = count("heartbeat.r DEMO0");
        // Two minutes of main-looper time, in which running timers would have sent heartbeats.
        driver.run(120000);
        // Always false, so this only lets another second of pending work run out; its result is
        // ignored.
        driver.until(() -> false, 1000);
        assertEquals(beats, count("heartbeat.r DEMO0"));

        int tradeDays = count("tradeDay.r");
        SessionSupport.toForeground(driver);
        // Coming back must bring all three back: the socket, the heartbeat and a fresh trade-day
        // request.
        assertTrue(driver.until(() -> AppContext.getSocket().connected()
                && count("heartbeat.r DEMO0") > beats && count("tradeDay.r") > tradeDays, 10000));
    }

    @Test
    public void aNewTradeDayClearsTheCachedDataAndReloadsSpreads() {
        // An old trade day, so the day the app gets at start differs from the stored one.
        PreferenceUtil.commitString("tradeDay", "2000-01-03");
        Realm realm = Realm.getDefaultInstance();
        ProductBean product = new ProductBean();
        product.setSymbolCode("CACHED");
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(product);
        realm.commitTransaction();

        AppDriver driver = new AppDriver().launch();
        assertTrue(driver.until(() -> !realm.where(SpreadBean.class).findAll().isEmpty(), 10000));
        assertEquals(LocalDate.now().toString(), PreferenceUtil.getString("tradeDay", ""));
        // The changed day must wipe the cached product written above while new spreads load. The
        // stored day becomes today's date in ISO form.
        assertNull(realm.where(ProductBean.class).equalTo("symbolCode", "CACHED").findFirst());
    }

    @Test
    public void theHomeShellShowsTabsByQuoteListRefreshesOnReselectAndExitsOnDoubleBack() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        List<String> texts = AppDriver.visibleTexts(index);
        // DEMO0 has a market quote list, so its tabs include the market one.
        assertTrue(texts.contains(index.getString(R.string.main_market)));
        driver.tapTab(index, 2);
        assertTrue(index.getSupportFragmentManager().findFragmentByTag("tradeFragment").isVisible());

        // reselecting the Trade tab asks the socket for its channels again
        int requests = count("SOCKET data spread,position");
        // Tapping the tab already selected is a reselect, which should request the Trade channels
        // again.
        driver.tapTab(index, 2);
        assertTrue(driver.until(() -> count("SOCKET data spread,position") > requests, 10000));

        // The first back press must leave the activity open; only a second one in a row finishes
        // it.
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(index.isFinishing());
        index.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(index.isFinishing());
    }

    @Test
    public void theHomeShellIsRecreatedWithTabsNeverShown() {
        AppDriver driver = new AppDriver();
        driver.loginAs("DEMO0", "pass1234");
        // The new instance's fragments have never been shown, and tab 3 must still switch to its
        // fragment.
        IndexActivity index = (IndexActivity) SessionSupport.recreate(driver);
        driver.tapTab(index, 3);
        assertTrue(index.getSupportFragmentManager().findFragmentByTag("orderFragment").isVisible());
    }

    @Test
    public void aTabNeedingLoginSendsALoggedOutUserToLogin() {
        AppDriver driver = new AppDriver();
        // Started directly with no login, bypassing the launch and login screens.
        IndexActivity index = driver.start(new android.content.Intent(AppContext.getInstance(), IndexActivity.class));
        driver.tapTab(index, 1);
        assertTrue(driver.current() instanceof LoginActivity);
    }

    @Test
    public void logoutFromSettingsEndsTheSessionAndReturnsToLogin() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        driver.tapTab(index, 3);
        index.findViewById(R.id.photoMess).performClick();
        assertTrue(driver.until(() -> driver.current() instanceof SettingsActivity, 5000));
        int logouts = count("SESSION END DEMO0 logout");
        // Counted before the logout so that the wait below needs this session's end.
        driver.current().findViewById(R.id.logoutBn).performClick();
        Dialog confirm = shownDialog();
        assertEquals(index.getString(R.string.set_login_out_tip), message(confirm));
        ((AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both must hold: the screen is back at login and the server logged the session end.
        assertTrue(driver.until(() -> driver.current() instanceof LoginActivity
                && count("SESSION END DEMO0 logout") > logouts, 10000));
        assertFalse(AppContext.getInstance().isLogin());
        assertNull(PropertiesUtil.get("user.authorization"));
        assertFalse(AppContext.getSocket().connected());
    }

    /** What the Trade tab posts to refresh its list. */
    /** Names of the activities the app creates from now on. */
    private static List<String> createdActivities() {
        // The list fills as the app creates activities, and the caller reads it later.
        List<String> created = new ArrayList<>();
        AppContext.getInstance().registerActivityLifecycleCallbacks(new SessionSupport.Created(created));
        return created;
    }
}
