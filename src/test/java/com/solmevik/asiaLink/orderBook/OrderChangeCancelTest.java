/*
 * Tests that amend and cancel orders from the order book's swipe menu and from the cancel list,
 * against the server StandIn.start launches once per class. Each test logs in anew through
 * AppDriver, places orders over HTTP, waits for the socket push to show them, and acts through the
 * UI. It then checks both the row and the server's own record through orderInfo.r. The static
 * socket is stopped after each test.
 */
package com.solmevik.asiaLink.orderBook;

import static com.solmevik.asiaLink.orderBook.OrderBookSteps.click;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.dialog;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.order;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.row;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.swipeMenu;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.tab;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookMainActivity;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookOpActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderChangeCancelTest {

    @BeforeClass
    public static void standIn() {
        // Prices differ from test to test, so a row is found by its price alone even when earlier
        // tests' orders are still listed.
        StandIn.start();
    }

    /** The socket is static: a test's socket left open would take the next login's "replaced" message. */
    @After
    public void stopSocket() {
        SocketIOUtils.stopSocketIO();
    }

    /** The swipe menu's Amend opens the pre-filled dialog; its steppers and confirm send change.r; the push updates the row. */
    @Test
    public void changeFromTheSwipeMenu() throws Exception {
        AppDriver driver = new AppDriver();
        OrderBookMainActivity book = (OrderBookMainActivity) OrderBookSteps.openFromTradeTab(driver, R.id.otherModuleGrid, 0);
        String orderNo = OrderBookSteps.placeOrder("0", "302.4", "100");
        // Waits for the spread as well as the row, so the price stepper has its tick for the 302.4
        // band before Amend is pressed.
        assertTrue(driver.until(() -> row(tab(book, 1), "302.4") != null && OrderBookSteps.spreadKnown(tab(book, 1), orderNo), 5000));
        // Uses the pending tab, where a queued order's menu offers Amend and Cancel.
        click(swipeMenu(driver, tab(book, 1), row(tab(book, 1), "302.4")), "Amend");
        Dialog change = dialog();
        EditText price = change.findViewById(R.id.investPrice);
        EditText quantity = change.findViewById(R.id.investAmount);
        assertEquals("302.4", price.getText().toString());
        assertEquals("100", quantity.getText().toString());
        change.findViewById(R.id.addPriceBn).performClick();   // one tick of the 200-500 band: 0.2
        change.findViewById(R.id.addNumBn).performClick();     // one lot: 100
        assertEquals("302.6", price.getText().toString());
        // Expected after the steppers: price 302.4 + 0.2 = 302.6 and quantity 100 + 100 = 200; the
        // row is found again by its new price once the change push arrives.
        change.findViewById(R.id.confirmBn).performClick();    // DEMO0 skips the trading password
        assertTrue(driver.until(() -> row(tab(book, 1), "302.6") != null, 5000));
        assertTrue(texts(row(tab(book, 1), "302.6")).contains("200"));
        // Reads the server's record, so the check does not rest only on what the push displayed.
        assertEquals("200", order(orderNo).getString("quantity"));
    }

    /** The cancel list holds the cancellable orders; a row's confirm sends cancel.r and the push takes the row away. */
    @Test
    public void cancelFromTheCancelList() throws Exception {
        AppDriver driver = new AppDriver();
        OrderBookOpActivity op = (OrderBookOpActivity) OrderBookSteps.openFromTradeTab(driver, R.id.operateModuleGrid, 2);
        String orderNo = OrderBookSteps.placeOrder("0", "303.8", "100");
        // The cancel list is the activity's own RecyclerView, not a status tab of the order book.
        RecyclerView list = op.findViewById(R.id.recyclerview);
        assertTrue(driver.until(() -> row(list, "303.8") != null, 5000));
        // Here a row tap opens the confirm dialog directly, with no swipe menu.
        row(list, "303.8").performClick();
        dialog().findViewById(R.id.confirmBn).performClick();
        assertTrue(driver.until(() -> row(list, "303.8") == null, 5000));
        // "4" is the status the server reports after cancel.r; the next test expects the same
        // value for its cancelled order.
        assertEquals("4", order(orderNo).getString("status"));
    }

    /** The order confirmed is the one the menu was opened on, though a push re-sorted the list meanwhile. */
    @Test
    public void aPushWhileTheDialogIsOpenDoesNotRetargetTheCancel() throws Exception {
        AppDriver driver = new AppDriver();
        OrderBookMainActivity book = (OrderBookMainActivity) OrderBookSteps.openFromTradeTab(driver, R.id.otherModuleGrid, 0);
        // Two queued orders, so the row opened on has a neighbour whose position can shift when
        // the list re-sorts.
        String older = OrderBookSteps.placeOrder("0", "304.2", "100");
        String newer = OrderBookSteps.placeOrder("0", "304.4", "100");
        assertTrue(driver.until(() -> row(tab(book, 1), "304.4") != null && row(tab(book, 1), "304.2") != null, 5000));
        click(swipeMenu(driver, tab(book, 1), row(tab(book, 1), "304.2")), "Cancel");
        Dialog confirm = dialog();
        // Placed while the confirm dialog is open, so its push changes the rows' positions before
        // confirm is pressed.
        OrderBookSteps.placeOrder("0", "304.6", "100");       // its push puts a new row on top
        assertTrue(driver.until(() -> row(tab(book, 1), "304.6") != null, 5000));
        confirm.findViewById(R.id.confirmBn).performClick();
        assertTrue(driver.until(() -> row(tab(book, 1), "304.2") == null, 5000));
        // Only the older order ends cancelled, the newer stays at "1" and is absent from the
        // cancelled tab, which shows the dialog kept its order rather than a list position.
        assertEquals("4", order(older).getString("status"));
        assertEquals("1", order(newer).getString("status"));
        assertNull(row(tab(book, 3), "304.4"));
    }
}
