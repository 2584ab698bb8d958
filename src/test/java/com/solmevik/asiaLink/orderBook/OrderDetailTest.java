/*
 * Tests for the order detail screen, opened by tapping a row in one of the order book's status
 * tabs. openDetail waits for the row to arrive by push, taps it and waits until
 * OrderDetailActivity is current. The tests check that the detail follows pushes and refreshes,
 * that re-posting the socket event leaves the count of "data" listeners unchanged, and that the
 * change dialog refuses bad input with a tip while the server record stays as placed.
 */
package com.solmevik.asiaLink.orderBook;

import static com.solmevik.asiaLink.orderBook.OrderBookSteps.dialog;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.order;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.row;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.tab;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.tip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookMainActivity;
import com.solmevik.asiaLink.business.orderBook.activity.OrderDetailActivity;

import io.socket.client.Socket;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /** The socket is static: a test's socket left open would take the next login's "replaced" message. */
    @After
    public void stopSocket() {
        SocketIOUtils.stopSocketIO();
    }

    /**
     * Casts to TextView, so the id must name one.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static OrderDetailActivity openDetail(AppDriver driver, OrderBookMainActivity book, int tab, String price) {
        // Looks the row up again after the wait instead of keeping one from the polled condition.
        assertTrue(driver.until(() -> row(tab(book, tab), price) != null, 5000));
        row(tab(book, tab), price).performClick();
        assertTrue(driver.until(() -> driver.current() instanceof OrderDetailActivity, 5000));
        return (OrderDetailActivity) driver.current();
    }

    /** A live order follows its pushes; refresh asks orderInfo.r; Cancel ends it. */
    @Test
    public void detailFollowsTheLiveOrder() throws Exception {
        AppDriver driver = new AppDriver();
        OrderBookMainActivity book = (OrderBookMainActivity) OrderBookSteps.openFromTradeTab(driver, R.id.otherModuleGrid, 0);
        // Filled at once, so it shows in the completed tab and its detail hides changeBn.
        OrderBookSteps.placeOrder("0", "392.2", "100");       // filled at the last price 382.4
        String orderNo = OrderBookSteps.placeOrder("0", "305.2", "100");

        OrderDetailActivity filled = openDetail(driver, book, 2, "392.2");
        assertEquals(View.GONE, filled.findViewById(R.id.changeBn).getVisibility());
        // Finishing this detail brings the book back, so openDetail can tap the next row.
        filled.finish();

        OrderDetailActivity detail = openDetail(driver, book, 0, "305.2");
        assertEquals(orderNo, text(detail, R.id.orderNo));
        assertEquals("Queued", text(detail, R.id.status));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.changeBn).getVisibility());
        // Changes the order at the server and not through this screen, so only the push can bring
        // the new quantity of 300 to the detail.
        OrderBookSteps.post("trade/tradeOrder/change.r", OrderBookSteps.session().put("orderNo", orderNo)
                .put("changePrice", "305.4").put("changeQuantity", "300").put("changeStopPrice", "")
                .put("changeDate", "").put("tradingPassword", ""));   // changed elsewhere: only the push tells
        assertTrue(driver.until(() -> "300".equals(text(detail, R.id.quantity)), 5000));
        detail.findViewById(R.id.refreshBn).performClick();
        // Polls a condition that never holds, only to let the refresh reply arrive within 500 ms
        // before the price is read.
        driver.until(() -> false, 500);
        assertEquals("305.4", text(detail, R.id.price));

        detail.findViewById(R.id.cancelBn).performClick();
        dialog().findViewById(R.id.confirmBn).performClick();
        // The status turns to Cancelled only when the push for the cancel arrives.
        assertTrue(driver.until(() -> "Cancelled".equals(text(detail, R.id.status)), 5000));
        assertEquals(View.GONE, detail.findViewById(R.id.cancelBn).getVisibility());
    }

    /** A re-emit after the socket's re-auth adds no second listener (off removes one copy per call). */
    @Test
    public void reEmitAfterReauthAddsNoSecondListener() throws Exception {
        AppDriver driver = new AppDriver();
        OrderBookMainActivity book = (OrderBookMainActivity) OrderBookSteps.openFromTradeTab(driver, R.id.otherModuleGrid, 0);
        OrderBookSteps.placeOrder("0", "306.4", "100");
        Socket socket = AppContext.getInstance().getSocket();
        // Baseline with only the book listening; after the event SocketIOUtils posts on re-auth,
        // the count must stay the same.
        int withBook = socket.listeners("data").size();
        EventBus.getDefault().post(new SocketDataEventBean());   // as SocketIOUtils posts after the re-auth
        assertEquals(withBook, socket.listeners("data").size());
        openDetail(driver, book, 0, "306.4");
        // The detail adds its own listener, so the baseline is taken again and only the re-post is
        // measured.
        int withDetail = socket.listeners("data").size();
        EventBus.getDefault().post(new SocketDataEventBean());
        assertEquals(withDetail, socket.listeners("data").size());
    }

    /** The change dialog's checks: a quantity off the lot, no quantity or no price is refused with a tip and nothing is sent. */
    @Test
    public void changeChecksBeforeSending() throws Exception {
        AppDriver driver = new AppDriver();
        OrderBookMainActivity book = (OrderBookMainActivity) OrderBookSteps.openFromTradeTab(driver, R.id.otherModuleGrid, 0);
        // Priced far above the last price, so it stays in the pending tab and its detail allows
        // change.
        String orderNo = OrderBookSteps.placeOrder("1", "498.8", "100");   // a sell far above the last price
        OrderDetailActivity detail = openDetail(driver, book, 1, "498.8");
        // Each case is a price, a quantity and the tip expected: 150 is not a whole number of
        // 100-share lots, 0 is no quantity, and an empty price is refused.
        String[][] cases = {
                {"498.8", "150", detail.getString(R.string.order_stock_quantity_err_tip, "100")},
                {"498.8", "0", detail.getString(R.string.order_stock_quantity_tip)},
                {"", "100", detail.getString(R.string.order_stock_price_tip)},
        };
        for (String[] c : cases) {
            // The change dialog is reopened for each case, so values from the case before do not
            // carry over.
            detail.findViewById(R.id.changeBn).performClick();
            Dialog change = dialog();
            ((EditText) change.findViewById(R.id.investPrice)).setText(c[0]);
            ((EditText) change.findViewById(R.id.investAmount)).setText(c[1]);
            change.findViewById(R.id.confirmBn).performClick();
            // Lets 200 ms run so the tip dialog is showing before tip() reads it.
            driver.run(200);
            assertEquals(c[2], tip());
            dialog().dismiss();
        }
        // The server still holds 100 at 498.8, so no refused case sent change.r.
        assertEquals("100", order(orderNo).getString("quantity"));
        assertEquals("498.8", order(orderNo).getString("price"));
    }
}
