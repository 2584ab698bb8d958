/*
 * Tests for the order history screen, opened from the Trade tab's second grid item. It loads the
 * days between its begin and end dates from orderHistory.r, shows them filtered by the view type
 * spinner, keeps the whole range in the Realm cache, and opens a detail when a row is tapped. The
 * begin-date picker refuses a day after the end or a span longer than seven days with a toast and
 * keeps the old date.
 */
package com.solmevik.asiaLink.orderBook;

import static com.solmevik.asiaLink.orderBook.OrderBookSteps.row;
import static com.solmevik.asiaLink.orderBook.OrderBookSteps.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.OrderBookHisBean;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookHisActivity;
import com.solmevik.asiaLink.business.orderBook.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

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
     * Computed once when the class loads, so every date these tests expect comes from the same
     * day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private static String text(OrderBookHisActivity his, int id) {
        return ((TextView) his.findViewById(id)).getText().toString();
    }

    /** Picks a day in the begin-date picker, as a user would. */
    private static void pickBegin(AppDriver driver, OrderBookHisActivity his, LocalDate day) {
        his.findViewById(R.id.beginTime).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The positive button applies the date; the 200 ms run lets the activity check it and
        // reload.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.run(200);
    }

    /** The last orderHistoryDays days load from orderHistory.r; the view type filters; a row opens its detail. */
    @Test
    public void historyLoadsTheRangeFiltersAndOpensADetail() {
        AppDriver driver = new AppDriver();
        OrderBookHisActivity his = (OrderBookHisActivity) OrderBookSteps.openFromTradeTab(driver, R.id.otherModuleGrid, 1);
        // The default range is today minus 6 through today, seven days counting both ends.
        assertEquals(TODAY.minusDays(6).toString(), text(his, R.id.beginTime));
        assertEquals(TODAY.toString(), text(his, R.id.endTime));
        RecyclerView list = his.findViewById(R.id.recyclerview);
        assertTrue(driver.until(() -> row(list, "NVLT") != null, 5000));   // seeded 3 days ago
        assertNotNull(row(list, "00235"));

        ((Spinner) his.findViewById(R.id.viewTypeSpinner)).setSelection(2);   // cash and security only
        // With cash and security only, NVLT drops out and two rows remain.
        assertTrue(driver.until(() -> row(list, "NVLT") == null && rows(list).size() == 2, 5000));
        List<String> cached = new ArrayList<>();   // the cache of the range keeps every type
        // Reads the cached range directly, to show the filter hides NVLT on screen without
        // dropping it from the cache.
        for (OrderBookHisBean b : new RealmHelper(AppContext.getInstance())
                .queryOrderHisData(TODAY.minusDays(6).toString(), TODAY.toString())) {
            cached.add(b.getSymbolCode());
        }
        assertTrue(cached.toString(), cached.contains("NVLT"));

        list.getChildAt(0).performClick();
        assertTrue(driver.until(() -> driver.current() instanceof OrderDetailActivity, 5000));
        // A detail opened from history hides readjustBn.
        assertEquals(View.GONE, driver.current().findViewById(R.id.readjustBn).getVisibility());
    }

    /** The date range: begin not after end, at most orderHistoryDays days, else a toast and no change. */
    @Test
    public void dateRangeLimits() {
        AppDriver driver = new AppDriver();
        OrderBookHisActivity his = (OrderBookHisActivity) OrderBookSteps.openFromTradeTab(driver, R.id.otherModuleGrid, 1);
        RecyclerView list = his.findViewById(R.id.recyclerview);
        assertTrue(driver.until(() -> row(list, "NVLT") != null, 5000));
        String begin = text(his, R.id.beginTime);

        // Tomorrow lies after the end date, which is today.
        pickBegin(driver, his, TODAY.plusDays(1));
        assertEquals(his.getString(R.string.order_book_his_time_tip), ShadowToast.getTextOfLatestToast());
        // Today minus 7 through today is eight days, one more than the limit of 7 named in the
        // toast.
        pickBegin(driver, his, TODAY.minusDays(7));
        assertEquals(his.getString(R.string.order_book_his_max_time_tip, "7"), ShadowToast.getTextOfLatestToast());
        // After both refusals the begin date is still the default.
        assertEquals(begin, text(his, R.id.beginTime));

        // Today minus 2 is accepted; the reload covers three days, which leaves out NVLT from
        // three days back but keeps 00235.
        pickBegin(driver, his, TODAY.minusDays(2));
        assertEquals(TODAY.minusDays(2).toString(), text(his, R.id.beginTime));
        assertTrue(driver.until(() -> row(list, "NVLT") == null && row(list, "00235") != null, 5000));
    }
}
