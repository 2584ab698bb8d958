/*
 * Robolectric tests of the Me tab and the assets screen for user DEMO0, built on MeSteps helpers
 * that open those screens, read the shown value or amount next to a title and tap views. They
 * cover the account fields per currency, hiding amounts, the bank-balance Update request, position
 * sorting, cached aggregation without a socket, socket listener counts, the login route back to
 * the Me tab and which holdings offer a detail page. Socket pushes are delivered by calling the
 * socket's "data" listeners directly, chosen by the class that declares them. Every test logs the
 * same user in again, so the socket is stopped after each one.
 */
package com.solmevik.asiaLink.me;

import static com.solmevik.asiaLink.me.MeSteps.amount;
import static com.solmevik.asiaLink.me.MeSteps.check;
import static com.solmevik.asiaLink.me.MeSteps.meTab;
import static com.solmevik.asiaLink.me.MeSteps.openAssets;
import static com.solmevik.asiaLink.me.MeSteps.printed;
import static com.solmevik.asiaLink.me.MeSteps.root;
import static com.solmevik.asiaLink.me.MeSteps.shownAmounts;
import static com.solmevik.asiaLink.me.MeSteps.tap;
import static com.solmevik.asiaLink.me.MeSteps.value;
import static com.solmevik.asiaLink.me.MeSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.business.login.activity.DisclaimerActivity;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.business.me.activity.AssetsActivity;
import com.solmevik.asiaLink.business.me.fragment.MeFragment;
import com.solmevik.asiaLink.business.setting.activity.SettingsActivity;
import com.solmevik.asiaLink.common.widget.MoneyTextView;

import io.socket.emitter.Emitter;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /** The next test logs DEMO0 in again; its old socket must not take the stand-in's "replaced" message. */
    @After
    public void closeSocket() {
        SocketIOUtils.stopSocketIO();
    }

    @Test
    public void meTabShowsTheAccountPerCurrencyHidesItAndOpensSettings() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        // meTab brings up the Me tab and returns its fragment, whose view holds all the figures
        // checked below.
        View me = meTab(driver, index).getView();

        // the stand-in's displayfields for client class S, in order
        List<String> titles = new ArrayList<>();
        // Each of the nine titles must show a value, and the count of shown amount views must
        // equal the titles, so no extra amount field appears.
        for (String t : new String[]{"Total Assets", "Market Value", "Profit/Loss", "Account Balance", "Bank Balance", "Trading Limit",
                "Initial Trading Limit", "Initial Cash", "Acceptable Value"}) {
            assertFalse(t, value(me, t).isEmpty());
            titles.add(t);
        }
        assertEquals(titles.size(), shownAmounts(me).size());
        // base aggregate: HKD 850,000 + USD 42,000 x 7.78 + CNY 150,000 x 1.07
        assertEquals(1337260.00, amount(me, "Account Balance"), 0.001);
        // The spinner starts on the base currency; picking USD shows that currency's own balance,
        // 42,000, with no conversion.
        Spinner currency = me.findViewById(R.id.currencySpinner);
        assertEquals("HKD (Base Currency)", currency.getSelectedItem());
        currency.setSelection(indexOf(currency, "USD"));
        // 300 ms lets the selection handler run and redraw the figures.
        driver.run(300);
        assertEquals(42000.00, amount(me, "Account Balance"), 0.001);

        // The hide button toggles: the first tap masks amounts as ****, the second shows them
        // again in the currency now chosen, USD.
        tap(driver, me.findViewById(R.id.hideAmountBn));
        assertEquals("****", value(me, "Account Balance"));
        tap(driver, me.findViewById(R.id.hideAmountBn));
        assertEquals("42,000.00", value(me, "Account Balance"));

        // Tapping the profile area must open the settings screen.
        tap(driver, me.findViewById(R.id.photoMess));
        assertTrue(driver.until(() -> driver.current() instanceof SettingsActivity, 3000));
    }

    @Test
    public void assetsScreenShowsTheAccountAndSortsThePositions() throws Exception {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        AssetsActivity assets = openAssets(driver, index);
        View root = root(assets);
        RecyclerView rows = assets.findViewById(R.id.recyclerview);
        // Waits until the position list has laid out its four holdings.
        assertTrue(driver.until(() -> rows.getChildCount() == 4, 5000));

        for (String t : new String[]{"Total Assets", "Profit/Loss", "Account Balance", "Bank Balance", "Trading Limit", "Buy Amount",
                "Sell Amount", "Acceptable Value", "Market Value"}) {
            assertFalse(t, value(root, t).isEmpty());
        }
        // Exactly nine amount views are shown on this screen, matching the nine titles checked
        // above.
        assertEquals(9, shownAmounts(root).size());
        // Initial order is 00168, 00235, 600888, NVLT; the first sort tap puts 00235 first and the
        // second gives the exact reverse of that order.
        assertEquals(Arrays.asList("00168", "00235", "600888", "NVLT"), symbols(driver, rows));
        tap(driver, assets.findViewById(R.id.sortQtyBn));
        assertEquals(Arrays.asList("00235", "00168", "600888", "NVLT"), symbols(driver, rows));
        tap(driver, assets.findViewById(R.id.sortQtyBn));
        assertEquals(Arrays.asList("NVLT", "600888", "00168", "00235"), symbols(driver, rows));

        // the server's "-" for a figure it does not have shows as zero
        JSONObject push = new JSONObject("{name:account,account:A10000,data:[{account:A10000,currency:'',unrealizedPL:'-'}]}");
        // Only listeners declared inside AssetsActivity, as anonymous or nested classes, get the
        // push.
        for (Emitter.Listener l : AppContext.getSocket().listeners("data")) {
            if (l.getClass().getEnclosingClass() == AssetsActivity.class) {
                l.call(push);
            }
        }
        driver.run(100);
        // The push's "-" for unrealizedPL must show Profit/Loss as 0.00.
        assertEquals("0.00", value(root, "Profit/Loss"));
    }

    /**
     * Every configured field hides, from the first tap on a fresh install, on both screens (one
     * setting); the bank-balance row's Update button asks the server again.
     */
    @Test
    public void everyFieldHidesFromTheFirstTapAndBankBalanceRefreshes() {
        // Output is recorded from here so printed can find the bank-balance request logged below.
        MeSteps.recordOutput();
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");

        AssetsActivity assets = openAssets(driver, index);
        View root = root(assets);
        assertEquals(9, shownAmounts(root).size());
        // One tap on a fresh login must mask every one of the nine amounts; the resource entry
        // name in a failure message tells which view stayed visible.
        tap(driver, assets.findViewById(R.id.hideAmountBn));
        for (MoneyTextView v : shownAmounts(root)) {
            assertEquals(assets.getResources().getResourceEntryName(v.getId()), "****", v.getText().toString());
        }
        // The Update button is found by its text within the root view.
        View update = withText(root, "Update");
        tap(driver, update);
        // Right after the tap the button is disabled.
        assertFalse(update.isEnabled());
        // Success is the logged HTTP line for accountBankBalance.r sent for DEMO0.
        assertTrue(driver.until(() -> printed("HTTP trade/identityAuth/accountBankBalance.r DEMO0 -> 1"), 5000));
        assets.finish();

        // Recording starts again so the second Update must produce its own log line, not reuse the
        // one from the assets screen.
        MeSteps.recordOutput();
        View me = meTab(driver, index).getView();
        // The hidden setting carries over to the Me tab: its nine amounts are already masked
        // without a tap there.
        assertEquals(9, shownAmounts(me).size());
        for (MoneyTextView v : shownAmounts(me)) {
            assertEquals(me.getResources().getResourceEntryName(v.getId()), "****", v.getText().toString());
        }
        // One tap here shows them all again, so both screens follow a single hide setting.
        tap(driver, me.findViewById(R.id.hideAmountBn));
        for (MoneyTextView v : shownAmounts(me)) {
            assertFalse(v.getText().toString().contains("*"));
        }
        tap(driver, withText(me, "Update"));
        assertTrue(driver.until(() -> printed("HTTP trade/identityAuth/accountBankBalance.r DEMO0 -> 1"), 5000));
    }

    /**
     * Opened without a socket, the assets screen sums the cached positions' acceptable value, in
     * base currency at each currency's ratio, in one currency over that currency's positions only;
     * when the socket comes back it asks for its channels again.
     */
    @Test
    public void cachedAssetsAggregateByCurrencyAndResubscribeOnReconnect() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        meTab(driver, index);
        // The socket is stopped and the test waits until it reports disconnected, so the assets
        // screen opens with cached data only.
        SocketIOUtils.stopSocketIO();
        assertTrue(driver.until(() -> !AppContext.getSocket().connected(), 3000));
        MeSteps.recordOutput();

        AssetsActivity assets = openAssets(driver, index);
        View root = root(assets);
        RealmHelper realm = new RealmHelper(assets);
        // Expected figures come from the cached holdings: base sums each holding's acceptable
        // value times its currency's ratio, usd sums only USD holdings without conversion.
        double base = 0;
        double usd = 0;
        for (HoldProductBean h : realm.queryHoldData()) {
            double accept = h.getAcceptValue();
            base += accept * realm.queryCurrencyInfo(h.getCurrencyCode()).getRatio();
            usd += "USD".equals(h.getCurrencyCode()) ? accept : 0;
        }
        realm.close();
        // Both expected values are non-zero and different, so the two currency checks cannot pass
        // by accident.
        assertTrue(base > usd && usd > 0);
        driver.run(300);
        // The 0.01 delta absorbs rounding of the two-decimal amount shown.
        assertEquals(base, amount(root, "Acceptable Value"), 0.01);
        Spinner currency = assets.findViewById(R.id.currencySpinner);
        currency.setSelection(indexOf(currency, "USD"));
        driver.run(300);
        // Under USD the screen sums only the USD positions, not the converted total.
        assertEquals(usd, amount(root, "Acceptable Value"), 0.01);

        // Restarting the socket must make the screen emit its subscriptions again, logged as
        // AssetsActivity-socketActionEvent-emit, while keeping one "data" listener.
        SocketIOUtils.startSocketIO();
        assertTrue(driver.until(() -> printed("AssetsActivity-socketActionEvent-emit"), 10000));
        assertEquals(1, listenersOf(AssetsActivity.class));
    }

    @Test
    public void meTabListensOnceAfterTabSwitches() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        // Showing the Me tab, opening and closing the assets screen and showing the tab again must
        // not register a second MeFragment listener.
        meTab(driver, index);
        MeSteps.openAssets(driver, index).finish();
        meTab(driver, index);
        assertEquals(1, listenersOf(MeFragment.class));
    }

    /** How many of the socket's "data" listeners the given screen's class declares. */
    private static int listenersOf(Class<?> screen) {
        int mine = 0;
        for (Object l : AppContext.getSocket().listeners("data")) {
            // Only listener classes declared inside the given screen class are counted; listeners
            // from other screens are skipped.
            mine += l.getClass().getEnclosingClass() == screen ? 1 : 0;
        }
        return mine;
    }

    /** The Me tab's login button (shown when logged out) comes back to the Me tab after login. */
    @Test
    public void meLoginButtonReturnsToTheMeTab() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        MeFragment me = meTab(driver, index);
        // The socket is stopped before logout; logged out, the Me tab offers its login button.
        SocketIOUtils.stopSocketIO();
        AppContext.getInstance().logout();
        tap(driver, me.getView().findViewById(R.id.loginBn));
        // check fails with the given message when the wait times out.
        check(driver.until(() -> driver.current() instanceof LoginActivity, 3000), "no login screen");
        Activity login = driver.current();
        ((EditText) login.findViewById(R.id.et_username)).setText("DEMO0");
        ((EditText) login.findViewById(R.id.et_password)).setText("pass1234");
        tap(driver, login.findViewById(R.id.btn_login));
        // Login passes through the disclaimer, whose agree button leads to a new home screen
        // distinct from the old one.
        check(driver.until(() -> driver.current() instanceof DisclaimerActivity, 15000), "no disclaimer");
        tap(driver, driver.current().findViewById(R.id.agreeBn));
        check(driver.until(() -> driver.current() instanceof IndexActivity && driver.current() != index, 10000), "no home screen");
        IndexActivity home = (IndexActivity) driver.current();
        driver.run(300);
        // The last visible fragment in the manager's list is kept, and it must be the Me tab.
        Fragment shown = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            shown = f.isVisible() ? f : shown;
        }
        assertTrue(String.valueOf(shown), shown instanceof MeFragment);
    }

    /** Bonds (6) and funds (10) have no detail page; stocks on a live-price exchange keep theirs. */
    @Test
    public void bondAndFundHoldingsHaveNoDetailButton() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        AssetsActivity assets = openAssets(driver, index);
        RecyclerView rows = assets.findViewById(R.id.recyclerview);
        assertTrue(driver.until(() -> rows.getChildCount() == 4, 5000));
        RealmHelper realm = new RealmHelper(assets);
        List<HoldProductBean> holdings = realm.queryHoldData();
        realm.close();
        // The test needs at least two SEHK holdings; get(1) throws if there are fewer.
        List<HoldProductBean> sehk = new ArrayList<>();
        for (HoldProductBean h : holdings) {
            if ("SEHK".equals(h.getExchangeCode())) {
                sehk.add(h);
            }
        }
        HoldProductBean stock = sehk.get(0);
        HoldProductBean bond = sehk.get(1);
        // The second SEHK holding is turned into a bond by product type 6, and a fund of type 10
        // is built from scratch.
        bond.setProductType("6");
        HoldProductBean fund = new HoldProductBean();
        fund.setProductType("10");
        fund.setExchangeCode("SEHK");
        fund.setSymbolCode("02800");
        fund.setQuantity("100");
        ((com.solmevik.asiaLink.business.order.adapter.AssetsPositionProReAdapter) rows.getAdapter())
                .setList(new ArrayList<>(Arrays.asList(stock, bond, fund)));
        assertTrue(driver.until(() -> rows.getChildCount() == 3, 3000));
        // Only the stock row keeps its detail button visible; the bond and fund rows hide theirs
        // as GONE.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.detailBn).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.detailBn).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.detailBn).getVisibility());
    }

    /**
     * Returns the position of the item equal to the given text; an absent item fails the test
     * rather than selecting a wrong row.
     */
    private static int indexOf(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                return i;
            }
        }
        throw new AssertionError("no " + item + " in the currency spinner");
    }

    private static List<String> symbols(AppDriver driver, RecyclerView rows) {
        // Runs the looper 300 ms first so a sort or update is laid out, then reads the symbols in
        // on-screen child order.
        driver.run(300);
        List<String> symbols = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            symbols.add(((TextView) rows.getChildAt(i).findViewById(R.id.symbolCode)).getText().toString());
        }
        return symbols;
    }
}
