/*
 * Robolectric tests of the product detail screen, opened by searching a symbol and tapping its row
 * through MarketSteps. The first test checks what the screen draws from the server and its chart
 * page, feeds a price push straight into the screen's socket listeners, then exercises the
 * real-time quote, watchlist and buy buttons. The second checks that the screen keeps a single
 * socket "data" listener across socket-auth events, and that opening an unknown product while no
 * socket is set ends in a toast. The screen's listeners are picked out from the socket's listener
 * list by class names that start with StockDetailActivity's name.
 */
package com.solmevik.asiaLink.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.market.activity.ProSearchActivity;
import com.solmevik.asiaLink.business.order.activity.OrderTicketActivity;
import com.solmevik.asiaLink.business.stock.activity.StockDetailActivity;
import com.solmevik.asiaLink.common.api.AppUIHelper;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StockDetailTest {

    private static String base;

    @BeforeClass
    public static void standIn() {
        base = "http://127.0.0.1:" + StandIn.start();
    }

    /** The detail screen's own socket "data" listeners. */
    private static int detailListeners() {
        // Counting by name prefix covers anonymous and lambda listener classes declared inside
        // StockDetailActivity, as their generated names begin with the outer class's name.
        int n = 0;
        for (Emitter.Listener l : AppContext.getSocket().listeners("data")) {
            n += l.getClass().getName().startsWith(StockDetailActivity.class.getName()) ? 1 : 0;
        }
        return n;
    }

    /**
     * Reads a view's current text by id; the cast fails if that id is not a TextView on this
     * screen.
     */
    private static String text(StockDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @After
    public void endSocket() {
        SocketIOUtils.stopSocketIO(); // a socket left open would get the next login's "replaced" message
    }

    @Test
    public void detailDrawsTheProductFollowsPushesAndOffersItsButtons() throws Exception {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        ProSearchActivity search = MarketSteps.openSearch(driver, index);
        MarketSteps.type(driver, search, "00235");
        StockDetailActivity detail = MarketSteps.openDetail(driver, search, 0);
        // The product's short name is on screen, and the first history record is 00235, so the
        // visit was stored.
        assertTrue(AppDriver.visibleTexts(detail).contains("PEARL DELTA BK"));
        assertEquals("00235", new RealmHelper(detail).queryHisRecordsInfo().get(0).getSymbolCode());
        // The chart page address carries symbol, exchange, language and the line chart type.
        assertEquals(base + "/pages/chart?symbol=00235&exchange=SEHK&lang=ENG&ct=line",
                shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadedUrl());
        // the socket's "exchange" snapshot fills the market status
        assertTrue(driver.until(() -> text(detail, R.id.stock_status).length() > 0, 5000));

        // A condition that is never true makes until run the looper for the full 1000 ms.
        driver.until(() -> false, 1000); // the subscription's snapshots have arrived
        // The counter reads e.g. "Quotes used: 3/97", which gives used 3 and left 97.
        String[] quotes = text(detail, R.id.quoteMess).replace("Quotes used: ", "").split("/");
        int used = Integer.parseInt(quotes[0]);
        int left = Integer.parseInt(quotes[1]);
        // a "price" push as the socket sends it; 66 falls in the 0.05 step of spread table 1
        JSONObject push = new JSONObject("{name:price,data:[{symbol:'00235',exchange:SEHK,shortNameEx:'PEARL DELTA BK',"
                + "price:'66',preClose:'65.10',spread:'1',currency:HKD,status:'1'}]}");
        // The push goes only to this screen's listeners, called directly, so no other screen
        // reacts to it.
        for (Emitter.Listener l : AppContext.getSocket().listeners("data")) {
            if (l.getClass().getName().startsWith(StockDetailActivity.class.getName())) {
                l.call(push);
            }
        }
        // The pushed price 66 is shown with two decimals, as 66.00.
        assertEquals("66.00", text(detail, R.id.lastPrice));

        // the real-time button asks for a quote of type "1", which the server counts
        detail.findViewById(R.id.btn_real).performClick();
        // One counted request turns the example 3/97 into 4/96.
        String counted = "Quotes used: " + (used + 1) + "/" + (left - 1);
        // The counter changes only after the server replies, so it is polled for up to 5 s.
        assertTrue(driver.until(() -> text(detail, R.id.quoteMess).equals(counted), 5000));

        // Adding the product under category HK flips the button label; tapping the same button
        // again removes it.
        MarketSteps.addFavourite(driver, detail.findViewById(R.id.addFavBn), "HK");
        assertEquals("Remove from Watchlist", text(detail, R.id.addFavName));
        detail.findViewById(R.id.addFavBn).performClick();
        driver.run(100);
        assertEquals("Add to Watchlist", text(detail, R.id.addFavName));
        assertEquals("Removed from watchlist", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.buyBn).performClick();
        assertTrue(driver.until(() -> driver.current() instanceof OrderTicketActivity, 5000));
        // The default false makes a missing isBuy extra fail the check.
        assertTrue(driver.current().getIntent().getBooleanExtra("isBuy", false));
    }

    @Test
    public void socketListenerStaysSingleAndErrorsEndInAMessage() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        ProSearchActivity search = MarketSteps.openSearch(driver, index);
        MarketSteps.type(driver, search, "00235");
        StockDetailActivity detail = MarketSteps.openDetail(driver, search, 0);
        // Each socket auth posts this event and used to add one more listener
        EventBus.getDefault().post(new SocketDataEventBean());
        // After the extra SocketDataEventBean on the default EventBus, exactly one of the screen's
        // listeners must remain.
        assertEquals(1, detailListeners());
        // Backing out returns to the search screen, which serves as the context for the next
        // start.
        detail.onBackPressed();
        driver.run(100);

        // Without a socket the reply for an SEHK product (not previous-close) threw at emit
        Socket socket = AppContext.getSocket();
        // The static mSocket field is cleared by reflection; the saved socket goes back in finally
        // so stopSocketIO in @After still reaches it.
        ReflectionHelpers.setStaticField(AppContext.class, "mSocket", null);
        try {
            // NOPE on SEHK is unknown, so the lookup must end in the "Product not found" toast.
            AppUIHelper.startStockActivityFromSearch(search, "NOPE", "SEHK", -1);
            assertTrue(driver.until(() -> "Product not found".equals(ShadowToast.getTextOfLatestToast()), 5000));
            // Lets queued work run after the toast before the socket is restored.
            driver.run(100);
        } finally {
            ReflectionHelpers.setStaticField(AppContext.class, "mSocket", socket);
        }
    }
}
