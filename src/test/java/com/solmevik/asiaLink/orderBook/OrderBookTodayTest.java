package com.solmevik.asiaLink.orderBook;

import static com.solmevik.asiaLink.orderBook.OrderBookSteps.row;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.swipeMenu;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.tab;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.DataHandle;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrderBookTodayTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /** The socket is static: a test's socket left open would take the next login's "replaced" message. */
    @After
    public void stopSocket() {
        SocketIOUtils.stopSocketIO();
    }

    /** Pushed orders land in their status tabs; the view type filters; the swipe menu follows the status. */
    @Test
    public void todaysOrdersFollowThePushesIntoTheirTabs() throws Exception {
        AppDriver driver = new AppDriver();
        OrderBookMainActivity book = (OrderBookMainActivity) OrderBookSteps.openFromTradeTab(driver, R.id.otherModuleGrid, 0);
        OrderBookSteps.placeOrder("0", "301.2", "100");   // far below the last price: stays queued
        OrderBookSteps.placeOrder("0", "391.6", "100");   // above the last price: filled at once
        assertTrue(driver.until(() -> row(tab(book, 0), "301.2") != null && row(tab(book, 2), "391.6") != null, 5000));
        assertTrue(texts(row(tab(book, 1), "301.2")).contains("Queued"));
        assertNull(row(tab(book, 1), "391.6"));
        assertTrue(texts(row(tab(book, 2), "391.6")).contains("Filled"));
        assertNull(row(tab(book, 3), "301.2"));

        assertEquals(Arrays.asList("Amend", "Cancel"), texts(swipeMenu(driver, tab(book, 0), row(tab(book, 0), "301.2"))));
        OrderBookSteps.dismissMenu();
        assertNull(swipeMenu(driver, tab(book, 0), row(tab(book, 0), "391.6")));

        ((Spinner) book.findViewById(R.id.viewTypeSpinner)).setSelection(2);   // cash and security only
        driver.run(300);
        assertNull(row(tab(book, 0), "301.2"));
        ((Spinner) book.findViewById(R.id.viewTypeSpinner)).setSelection(1);   // without vouchers
        driver.run(300);
        assertNotNull(row(tab(book, 0), "301.2"));
    }

    /** Which statuses may be changed or cancelled: the swipe menu and the detail buttons rest on these. */
    @Test
    public void changeAndCancelByStatus() {
        for (String s : Arrays.asList("1", "2", "100")) {
            assertTrue(s, DataHandle.isCanChange(s) && DataHandle.isCanCancel(s));
        }
        for (String s : Arrays.asList("5", "8")) {
            assertTrue(s, DataHandle.isCanCancel(s) && !DataHandle.isCanChange(s));
        }
        for (String s : Arrays.asList("3", "4", "6", "7", "101", "-1")) {
            assertFalse(s, DataHandle.isCanCancel(s) || DataHandle.isCanChange(s));
        }
    }
}
