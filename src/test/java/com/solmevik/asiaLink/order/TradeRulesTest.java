/*
 * Rule tests for the order ticket, its summary screen and the position rows, run in Robolectric
 * after StandIn.start, with the socket stopped after each test. Most go through ticketOn, which
 * logs in DEMO0, opens the Trade tab's Buy ticket and loads a product by its short code; the
 * lifecycle test builds tickets directly with ActivityController, and the row test binds a
 * PositionProReAdapter by hand. Shown amounts are read with TradeJobsTest.amount.
 */
package com.solmevik.asiaLink.order;

import static com.solmevik.asiaLink.order.TradeJobsTest.amount;
import static com.solmevik.asiaLink.order.TradeSteps.click;
import static com.solmevik.asiaLink.order.TradeSteps.setText;
import static com.solmevik.asiaLink.order.TradeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.common.bean.SocketDataEventBean;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.HoldProductBean;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.order.activity.OrderTicketActivity;
import com.solmevik.asiaLink.business.order.activity.OrderTicketConfirmActivity;
import com.solmevik.asiaLink.business.order.adapter.PositionProReAdapter;
import com.solmevik.asiaLink.common.util.PreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.util.Arrays;

/** The rules the ticket, the confirmation and the position rows rest on. */
@RunWith(RobolectricTestRunner.class)
public class TradeRulesTest {

    @BeforeClass
    public static void standIn() {
        // Runs once, before any test in this class.
        StandIn.start();
    }

    /** A later login of the same user ends this session, whose socket would log the next test out. */
    @After
    public void closeSocket() {
        SocketIOUtils.stopSocketIO();
    }

    /**
     * Logs in, opens an empty ticket from Trade tab 2 and loads the product through the Enter
     * path, returning only when its symbol and price are shown.
     */
    private static OrderTicketActivity ticketOn(AppDriver driver, String code, String symbol) {
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        OrderTicketActivity ticket = TradeSteps.openTicket(driver, TradeSteps.tradeTab(driver, index, 2));
        TradeSteps.enterCode(driver, ticket, code, symbol);
        return ticket;
    }

    /** Quantity steps by whole lots from off-lot amounts; prices step to the next tick on the grid. */
    @Test
    public void steppersMoveToTheNextLotAndTick() {
        AppDriver driver = new AppDriver();
        OrderTicketActivity ticket = ticketOn(driver, "168", "00168"); // lot 100, tick 0.2 between 200 and 500
        setText(ticket, R.id.investAmount, "250");
        // 250 lies between lots, so minus goes down to 200 and plus up to 300, not to 150 and 350.
        click(driver, ticket, R.id.reduceNumBn);
        assertEquals("200", text(ticket, R.id.investAmount));
        setText(ticket, R.id.investAmount, "250");
        click(driver, ticket, R.id.addNumBn);
        assertEquals("300", text(ticket, R.id.investAmount));

        // 382.3 is off the 0.2 grid between 382.2 and 382.4, so plus goes up to 382.4.
        setText(ticket, R.id.investPrice, "382.3");
        click(driver, ticket, R.id.addPriceBn);
        assertEquals("382.4", text(ticket, R.id.investPrice));
        // 382.25 also lies off the grid, so minus goes down to 382.2, and the next minus moves one
        // whole tick to 382.0.
        setText(ticket, R.id.investPrice, "382.25");
        click(driver, ticket, R.id.reducePriceBn);
        assertEquals("382.2", text(ticket, R.id.investPrice));
        click(driver, ticket, R.id.reducePriceBn);
        assertEquals("382.0", text(ticket, R.id.investPrice));
    }

    /**
     * The maximum size is the trading limit over the price in whole lots; All/½/¼ take it for a buy
     * and the available units for a sell, rounded down to lots.
     */
    @Test
    public void maximumSizeAndUnitShortcuts() {
        AppDriver driver = new AppDriver();
        OrderTicketActivity ticket = ticketOn(driver, "168", "00168");
        setText(ticket, R.id.investPrice, "380");
        assertTrue(driver.until(() -> !"0".equals(text(ticket, R.id.maxSize)), 5000));
        BigDecimal limit = new RealmHelper(ticket).queryTradingLimitData("HKD");
        // 38000 is the price 380 times the 100-unit lot, so whole lots are counted and turned back
        // into units; a limit of 1,000,000 gives 26 lots, or 2600.
        long expected = limit.divide(new BigDecimal("38000"), 0, BigDecimal.ROUND_DOWN).longValue() * 100;
        // amount strips any commas in the shown size before comparing.
        assertEquals(expected, amount(text(ticket, R.id.maxSize)).longValue());
        click(driver, ticket, R.id.unitAll);
        assertEquals(String.valueOf(expected), text(ticket, R.id.investAmount));

        ((CheckBox) ticket.findViewById(R.id.buySellCheckBn)).setChecked(false); // sell: 1000 held
        // Half of the 1000 held is 500; a quarter is 250, which rounds down to 200 in 100-unit
        // lots.
        click(driver, ticket, R.id.unitHalf);
        assertEquals("500", text(ticket, R.id.investAmount));
        click(driver, ticket, R.id.unitFour);
        assertEquals("200", text(ticket, R.id.investAmount));
    }

    /** A fee in another currency than the product's is converted fee × ratio(fee) / ratio(product). */
    @Test
    public void feesAreConvertedToTheProductCurrency() {
        AppDriver driver = new AppDriver();
        OrderTicketActivity ticket = ticketOn(driver, "168", "00168");
        setText(ticket, R.id.investPrice, "380");
        setText(ticket, R.id.investAmount, "200");
        click(driver, ticket, R.id.confirmBuyBn);
        assertTrue(driver.until(() -> driver.current() instanceof OrderTicketConfirmActivity, 5000));
        // A copy of the summary screen's intent, with the product's currency changed, starts a
        // second summary screen.
        Intent intent = new Intent(driver.current().getIntent());
        ProductBean bean = (ProductBean) intent.getSerializableExtra("productBean");
        bean.setCurrencyCode("USD"); // the server still charges in HKD: commission 0.25% of 76,000 = 190 HKD
        intent.putExtra("productBean", bean);
        OrderTicketConfirmActivity confirm = driver.start(intent);
        assertTrue(driver.until(() -> !text(confirm, R.id.totalAmount).isEmpty(), 10000));
        // The expected commission is 190 divided by 7.78, within 0.005.
        assertEquals(190 / 7.78, amount(text(confirm, R.id.commission)).doubleValue(), 0.005);
    }

    /**
     * A ticket attaches one socket listener however often it re-subscribes, leaves EventBus when
     * destroyed, and in per-click mode survives a pause with no product chosen.
     */
    @Test
    public void ticketLifecycleLeavesNothingBehind() {
        AppDriver driver = new AppDriver();
        driver.loginAs("DEMO0", "pass1234");
        // Counts the listeners on the socket's "data" event after login, before any ticket exists.
        int before = AppContext.getSocket().listeners("data").size();
        ActivityController<OrderTicketActivity> controller = Robolectric.buildActivity(OrderTicketActivity.class).setup();
        // The event is posted twice, with a pause and resume in between, yet only one listener may
        // be added.
        EventBus.getDefault().post(new SocketDataEventBean());
        controller.pause().resume();
        EventBus.getDefault().post(new SocketDataEventBean());
        assertEquals(before + 1, AppContext.getSocket().listeners("data").size());
        // The condition is never true, so this just runs the looper for its full 1000 limit; the
        // result is ignored.
        driver.until(() -> false, 1000); // the snapshots answering the subscriptions arrive
        // After destroy, the count must be back to the starting one and the ticket unregistered
        // from EventBus.
        controller.pause().stop().destroy();
        assertEquals(before, AppContext.getSocket().listeners("data").size());
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));

        // The finally block resets the preference, so the following tests start with per-click
        // mode off.
        PreferenceUtil.commitBoolean("SUPPORT_PER_CLICK", true);
        try {
            ActivityController<OrderTicketActivity> perClick = Robolectric.buildActivity(OrderTicketActivity.class).setup();
            // Pausing and resuming before any product is chosen must not throw, and selling must
            // still show confirmBuyBn with the selling text.
            perClick.pause().resume();
            ((CheckBox) perClick.get().findViewById(R.id.buySellCheckBn)).setChecked(false);
            assertEquals(View.VISIBLE, perClick.get().findViewById(R.id.confirmBuyBn).getVisibility());
            assertEquals(perClick.get().getString(R.string.order_selling), text(perClick.get(), R.id.confirmBuyBn));
        } finally {
            PreferenceUtil.commitBoolean("SUPPORT_PER_CLICK", false);
        }
    }

    /** A futures account's ticket offers open/close, principal and T+1 on HKFE, as its login allows. */
    @Test
    public void futuresTicketOffersTheAllowedRows() {
        AppDriver driver = new AppDriver();
        // FUT1's home screen has Trade as tab 1.
        IndexActivity index = driver.loginAs("FUT1", "pass1234");
        OrderTicketActivity ticket = TradeSteps.openTicket(driver, TradeSteps.tradeTab(driver, index, 1));
        EditText search = ticket.findViewById(R.id.searchView);
        search.requestFocus();
        search.setText("HSIF");
        ListView results = ticket.findViewById(R.id.listView);
        assertTrue(driver.until(() -> results.getAdapter().getCount() > 0, 10000));
        results.performItemClick(null, 0, 0);
        assertTrue(driver.until(() -> "HSIF".equals(text(ticket, R.id.symbolCodeView)), 10000));
        // After picking HSIF, the futures rows and orderT must be visible, the spinners must hold
        // 3 and 4 entries, and unitMess must be hidden.
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.futrueMess).getVisibility());
        assertEquals(3, ((Spinner) ticket.findViewById(R.id.spinner3)).getCount());
        assertEquals(4, ((Spinner) ticket.findViewById(R.id.spinner4)).getCount());
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.orderT).getVisibility());
        assertEquals(View.GONE, ticket.findViewById(R.id.unitMess).getVisibility());
    }

    /** A position row offers Detail only for stocks, futures and options, not for funds or bonds. */
    @Test
    public void positionRowsOfferDetailOnlyForQuotedTypes() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        // The adapter is driven directly with no RecyclerView, binding both rows into one holder.
        PositionProReAdapter adapter = new PositionProReAdapter(index);
        HoldProductBean stock = new HoldProductBean();
        stock.setSymbolCode("00168");
        stock.setExchangeCode("SEHK");
        stock.setProductType("1");
        HoldProductBean fund = new HoldProductBean();
        fund.setSymbolCode("02818");
        fund.setExchangeCode("SEHK");
        fund.setProductType("10");
        adapter.setList(Arrays.asList(stock, fund));
        FrameLayout parent = new FrameLayout(index);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder((PositionProReAdapter.ItemViewHolder) row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.detailBn).getVisibility());
        // The same holder is bound again, so binding the second row must set detailBn back to GONE
        // after the first made it VISIBLE.
        adapter.onBindViewHolder((PositionProReAdapter.ItemViewHolder) row, 1);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.detailBn).getVisibility());
    }
}
