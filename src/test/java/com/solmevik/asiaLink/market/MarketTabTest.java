/*
 * Robolectric tests of the Market tab in IndexActivity, run against a local HTTP server whose port
 * StandIn.start() returns once per class. Each test logs in through AppDriver, lets the looper
 * run, then inspects the MarketFragment found by its tag and the child page fragments it holds,
 * one per entry of the user.marketQuoteList setting. To try another list, a test replaces that
 * setting with PropertiesUtil.set, finishes the home screen and starts a fresh IndexActivity so
 * the tab is built again. The socket is stopped after every test so one login's session cannot
 * reach the next.
 */
package com.solmevik.asiaLink.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.market.fragment.MarketAAStocksFragment;
import com.solmevik.asiaLink.business.market.fragment.MarketFragment;
import com.solmevik.asiaLink.business.market.fragment.MarketQuoteFragment;
import com.solmevik.asiaLink.common.util.PropertiesUtil;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MarketTabTest {

    private static String base;

    @BeforeClass
    public static void standIn() {
        base = "http://127.0.0.1:" + StandIn.start();
    }

    @After
    public void endSocket() {
        SocketIOUtils.stopSocketIO(); // a socket left open would get the next login's "replaced" message
    }

    /**
     * Looks the Market tab up by its fragment tag; returns null when no fragment carries that tag,
     * which the second test expects for a user without a quote list.
     */
    private static MarketFragment market(IndexActivity index) {
        return (MarketFragment) index.getSupportFragmentManager().findFragmentByTag("marketFragment");
    }

    /**
     * Depth-first search for the first view, the given one included, that has a click listener,
     * visiting children in order; returns null if none in the subtree has one.
     */
    private static View firstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        // The loop condition also covers views that are not ViewGroups, so a leaf without a
        // listener falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstClickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void marketTabShowsAPagePerQuoteSourceAndReloadsOnReselect() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        // 500 ms of looper time lets the tabs and their pages finish loading before titles are
        // read.
        driver.run(500);
        assertTrue(AppDriver.visibleTexts(index).containsAll(List.of("ETNet", "AASTOCKS")));
        // The Market fragment holds one child page per quote-list entry, in list order: ETNet
        // first, AASTOCKS second.
        List<Fragment> pages = market(index).getChildFragmentManager().getFragments();
        assertEquals(2, pages.size());
        MarketQuoteFragment etnet = (MarketQuoteFragment) pages.get(0);
        MarketAAStocksFragment aastocks = (MarketAAStocksFragment) pages.get(1);
        WebView etnetView = etnet.getView().findViewById(R.id.webView);
        // The ETNet page loads its address directly, with the language appended as Lang=eng.
        assertEquals(base + "/pages/quote?vendor=etnet&Lang=eng", shadowOf(etnetView).getLastLoadedUrl());
        // AASTOCKS keeps the first parameter in the URL and posts the rest with the language
        assertEquals(base + "/pages/quote?vendor=aastocks", ReflectionHelpers.getField(aastocks, "url"));
        // Both fields are private and read by reflection; the posted body carries view=list and
        // the language as Lang=ENG.
        assertEquals("view=list&Lang=ENG", ReflectionHelpers.getField(aastocks, "param"));

        // The bottom bar's first clickable view is the Market tab; tapping it while already
        // selected must reload each page exactly once.
        firstClickable(index.findViewById(R.id.bottom_navigation_bar)).performClick(); // the Market tab again
        driver.run(100);
        // getReloadInvocations counts WebView.reload calls, so 1 means one reload per page rather
        // than a fresh load.
        assertEquals(1, shadowOf(etnetView).getReloadInvocations());
        assertEquals(1, shadowOf((WebView) aastocks.getView().findViewById(R.id.webView)).getReloadInvocations());

        // an AASTOCKS address without parameters has nothing to post: it is loaded
        Properties plain = new Properties();
        plain.setProperty("user.marketQuoteList", "[{\"name\":\"AASTOCKS\",\"url\":\"" + base + "/pages/quote\"}]");
        PropertiesUtil.set(plain);
        // The old home screen is finished and a new one started so the Market tab is built again
        // from this one-entry list.
        index.finish();
        IndexActivity again = driver.start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        driver.run(500);
        WebView page = market(again).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.webView);
        // Only the prefix is compared, so any query text appended after /pages/quote still passes.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(base + "/pages/quote"));
    }

    @Test
    public void noQuoteListHasNoMarketTabAndABadOneShowsTheErrorLayout() {
        AppDriver driver = new AppDriver();
        // FUT1 has no market quote list, so no Market tab exists and the bottom bar ends with the
        // three remaining labels.
        IndexActivity index = driver.loginAs("FUT1", "pass1234");
        driver.run(500);
        assertNull(market(index));
        // The bar's labels are taken as the last three visible texts; earlier texts belong to the
        // rest of the screen.
        assertEquals(List.of("Watchlist", "Trade", "Me"), AppDriver.visibleTexts(index).subList(
                AppDriver.visibleTexts(index).size() - 3, AppDriver.visibleTexts(index).size()));

        Properties bad = new Properties();
        // A truncated JSON array, so parsing the quote list fails and the tab shows its error
        // layout instead of pages.
        bad.setProperty("user.marketQuoteList", "[{\"name\":\"ETNETPRICE\"");
        PropertiesUtil.set(bad);
        index.finish();
        IndexActivity again = driver.start(new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class));
        driver.run(500);
        AppEmptyLayout error = market(again).getView().findViewById(R.id.error_layout);
        // The network error used to be overwritten by "no data", and a retry left the spinner on
        assertEquals(AppEmptyLayout.NETWORK_ERROR, error.getErrorState());
        // Tapping the error layout retries; with the list still malformed, the state must come
        // back to NETWORK_ERROR.
        error.performClick();
        driver.run(100);
        assertEquals(AppEmptyLayout.NETWORK_ERROR, error.getErrorState());
    }
}
