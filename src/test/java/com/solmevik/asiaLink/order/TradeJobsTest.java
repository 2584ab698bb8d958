/*
 * End-to-end trading tests run in Robolectric: StandIn.start runs once before the class, and
 * closeSocket stops the socket after each test. Each test builds a new AppDriver, logs in (by
 * password, or by PIN through TradeSteps), opens the Trade tab, and drives the ticket,
 * confirmation and finish screens with the TradeSteps helpers. Each asynchronous result is awaited
 * with driver.until and a time limit. amount turns shown amounts into BigDecimal and is also used
 * by TradeRulesTest.
 */
package com.solmevik.asiaLink.order;

import static com.solmevik.asiaLink.order.TradeSteps.click;
import static com.solmevik.asiaLink.order.TradeSteps.setText;
import static com.solmevik.asiaLink.order.TradeSteps.takeTip;
import static com.solmevik.asiaLink.order.TradeSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.me.activity.AssetsActivity;
import com.solmevik.asiaLink.business.order.activity.EipoActivity;
import com.solmevik.asiaLink.business.order.activity.OrderTicketActivity;
import com.solmevik.asiaLink.business.order.activity.OrderTicketConfirmActivity;
import com.solmevik.asiaLink.business.order.activity.OrderTicketFinishActivity;
import com.solmevik.asiaLink.business.order.adapter.PositionProReAdapter;
import com.solmevik.asiaLink.business.order.fragment.OrderFragment;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookHisActivity;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.ArrayList;

/** The trading jobs, each from AppSplash through the login screen. */
@RunWith(RobolectricTestRunner.class)
public class TradeJobsTest {

    @BeforeClass
    public static void standIn() {
        // Static because @BeforeClass needs it; it runs once before every test in this class.
        StandIn.start();
    }

    /** A later login of the same user ends this session, whose socket would log the next test out. */
    @After
    public void closeSocket() {
        SocketIOUtils.stopSocketIO();
    }

    /**
     * The Trade tab lists the pushed positions by symbol, reloads them when the tab is tapped
     * again, its other grid opens order book, history, assets and EIPO, and a row's Sell opens
     * the ticket on it.
     */
    @Test
    public void tradeTabListsPositionsAndSellsOne() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        // DEMO0's home screen has the market tabs, so Trade is tab 2 here, while the DEMO1 and
        // FUT1 logins use 1.
        OrderFragment trade = TradeSteps.tradeTab(driver, index, 2);
        RecyclerView list = trade.getView().findViewById(R.id.recyclerview);
        // Waits for the four pushed positions before reading their order from the visible texts.
        assertTrue(driver.until(() -> list.getAdapter().getItemCount() == 4, 10000));
        String texts = AppDriver.visibleTexts(index).toString();
        // The texts themselves are the failure message, so a failing order check shows what was on
        // screen.
        assertTrue(texts, texts.indexOf("00168") < texts.indexOf("00235") && texts.indexOf("600888") < texts.indexOf("NVLT"));
        ((PositionProReAdapter) list.getAdapter()).setList(new ArrayList<>());
        TradeSteps.tradeTab(driver, index, 2);
        assertTrue("no refresh on reselect", driver.until(() -> list.getAdapter().getItemCount() == 4, 10000));

        Class<?>[] others = {OrderBookMainActivity.class, OrderBookHisActivity.class, AssetsActivity.class, EipoActivity.class};
        GridView other = trade.getView().findViewById(R.id.otherModuleGrid);
        // Grid positions 0 to 3 must open the classes in others in that order; each screen is
        // finished and the looper run so the next click starts from the home screen.
        for (int i = 0; i < others.length; i++) {
            other.performItemClick(null, i, i);
            Class<?> screen = others[i];
            assertTrue(screen.getSimpleName(), driver.until(() -> screen.isInstance(driver.current()), 5000));
            driver.current().finish();
            driver.run(100);
        }

        // The row is clicked and the looper run before its sellBn is looked up and clicked, as a
        // user taps the row first.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        driver.run(100);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sellBn).performClick();
        assertTrue(driver.until(() -> driver.current() instanceof OrderTicketActivity, 5000));
        OrderTicketActivity ticket = (OrderTicketActivity) driver.current();
        // The ticket must come prefilled from row 0: symbol 00168 and its held quantity of 1000.
        assertTrue(driver.until(() -> "00168".equals(text(ticket, R.id.symbolCodeView))
                && "1000".equals(text(ticket, R.id.investAmount)), 10000));
    }

    /**
     * A ticket from the grid picks a product by search, then another by Enter on a short code;
     * the spinners follow the exchange, the maximum size the account push, and price pushes go on
     * updating the quote after the Enter path.
     */
    @Test
    public void ticketPicksProductsBySearchAndByCode() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        OrderTicketActivity ticket = TradeSteps.openTicket(driver, TradeSteps.tradeTab(driver, index, 2));

        EditText search = ticket.findViewById(R.id.searchView);
        search.requestFocus();
        search.setText("pearl");
        ListView results = ticket.findViewById(R.id.listView);
        assertTrue(driver.until(() -> results.getAdapter().getCount() > 0, 10000));
        // Picks the first search result.
        results.performItemClick(null, 0, 0);
        assertTrue(driver.until(() -> "00235".equals(text(ticket, R.id.symbolCodeView))
                && !text(ticket, R.id.investPrice).isEmpty(), 10000));
        // compareTo rather than equals, so "380" and "380.0" count as the same price despite their
        // different scales.
        assertEquals(0, amount(text(ticket, R.id.lastPrice)).compareTo(amount(text(ticket, R.id.investPrice))));
        // Both spinner counts depend on the chosen product's exchange.
        assertEquals(7, ((Spinner) ticket.findViewById(R.id.spinner1)).getCount());
        assertEquals(5, ((Spinner) ticket.findViewById(R.id.spinner2)).getCount());
        // maxSize shows "0" until the account data arrives and the size is worked out.
        assertTrue(driver.until(() -> !"0".equals(text(ticket, R.id.maxSize)), 5000));

        driver.run(0); // pushes already handed to the main thread run first, as on a device before the tap
        // Reset clears the product, leaving an empty price and "--" as the last price.
        click(driver, ticket, R.id.resetBn);
        assertEquals("", text(ticket, R.id.investPrice));
        assertEquals("--", text(ticket, R.id.lastPrice));
        TradeSteps.enterCode(driver, ticket, "168", "00168");
        // The quote time is read after the Enter path has loaded 00168, so a later change shows
        // that price pushes still reach the ticket.
        String time = text(ticket, R.id.stock_time);
        assertTrue("no price push applied", driver.until(() -> !time.equals(text(ticket, R.id.stock_time)), 20000));
    }

    /** The checks before confirming run in their order, each with its tip, then the summary opens. */
    @Test
    public void checksBeforeConfirmingInTheirOrder() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        OrderTicketActivity ticket = TradeSteps.openTicket(driver, TradeSteps.tradeTab(driver, index, 2));
        // Each step below fixes only the field whose tip appeared, so the next tip shows which
        // check comes next; takeTip dismisses each dialog so it is not read twice.
        click(driver, ticket, R.id.confirmBuyBn);
        assertEquals(ticket.getString(R.string.order_selected_pro_tip), takeTip());

        TradeSteps.enterCode(driver, ticket, "168", "00168");
        setText(ticket, R.id.investAmount, "");
        click(driver, ticket, R.id.confirmBuyBn);
        assertEquals(ticket.getString(R.string.order_stock_quantity_tip), takeTip());

        // 150 is not a whole number of 100-unit lots, so the error tip names the lot size "100".
        setText(ticket, R.id.investAmount, "150");
        click(driver, ticket, R.id.confirmBuyBn);
        assertEquals(String.format(ticket.getString(R.string.order_stock_quantity_err_tip), "100"), takeTip());

        setText(ticket, R.id.investAmount, "200");
        setText(ticket, R.id.investPrice, "");
        click(driver, ticket, R.id.confirmBuyBn);
        assertEquals(ticket.getString(R.string.order_stock_price_tip), takeTip());

        Spinner type = ticket.findViewById(R.id.spinner1);
        type.setSelection(6); // SEHK's stopLimit
        driver.run(100);
        // A stop-limit order with a price but no stop price stops at the stop-price check.
        setText(ticket, R.id.investPrice, "380");
        click(driver, ticket, R.id.confirmBuyBn);
        assertEquals(ticket.getString(R.string.order_stock_stop_price_tip), takeTip());

        // The stop price passes, and validity gtd with an empty date gives the date tip.
        setText(ticket, R.id.investStopPrice, "381");
        ((Spinner) ticket.findViewById(R.id.spinner2)).setSelection(4); // gtd
        driver.run(100);
        setText(ticket, R.id.gtdDateView, "");
        click(driver, ticket, R.id.confirmBuyBn);
        assertEquals(ticket.getString(R.string.order_stock_stop_data_tip), takeTip());

        // A market order with the first validity passes every check, so the summary screen opens
        // on the ticket's symbol.
        type.setSelection(1); // market: no price needed
        ((Spinner) ticket.findViewById(R.id.spinner2)).setSelection(0);
        driver.run(100);
        click(driver, ticket, R.id.confirmBuyBn);
        assertTrue(driver.until(() -> driver.current() instanceof OrderTicketConfirmActivity, 5000));
        assertEquals("00168", text(driver.current(), R.id.symbolCodeView));
    }

    /**
     * The summary shows the fees from calculate.r with the charges table's titles and a total of
     * value + commission + other fees; the trading password is asked, a wrong one gives the error
     * message, the right one submits and shows the finish screen.
     */
    @Test
    public void confirmationShowsFeesAndSubmitsWithTradingPassword() {
        AppDriver driver = new AppDriver();
        // DEMO1 logs in with a PIN, and its home screen has no market tabs, so Trade is tab 1.
        IndexActivity index = TradeSteps.loginWithPin(driver, "DEMO1");
        OrderTicketActivity ticket = TradeSteps.openTicket(driver, TradeSteps.tradeTab(driver, index, 1));
        TradeSteps.enterCode(driver, ticket, "235", "00235");
        setText(ticket, R.id.investPrice, "60");
        setText(ticket, R.id.investAmount, "400");
        click(driver, ticket, R.id.confirmBuyBn);
        assertTrue(driver.until(() -> driver.current() instanceof OrderTicketConfirmActivity, 5000));
        OrderTicketConfirmActivity confirm = (OrderTicketConfirmActivity) driver.current();
        // An empty total means the fee calculation has not answered yet.
        assertTrue(driver.until(() -> !text(confirm, R.id.totalAmount).isEmpty(), 10000));
        assertEquals("Commission", text(confirm, R.id.commissionTitle));
        assertEquals("Stamp Duty", text(confirm, R.id.stampTitle));
        // The sum uses compareTo below, so "24,000.00" and "24000" compare equal whatever their
        // scales.
        BigDecimal total = amount(text(confirm, R.id.orderAmount))
                .add(amount(text(confirm, R.id.commission))).add(amount(text(confirm, R.id.transactionCost)));
        assertEquals(0, total.compareTo(amount(text(confirm, R.id.totalAmount))));

        click(driver, confirm, R.id.confirmBn);
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password.isShowing());
        // Confirming with no password shows the input tip without sending anything.
        password.findViewById(R.id.confirmBn).performClick();
        assertEquals(confirm.getString(R.string.order_input_trade_pass), takeTip());
        ((EditText) password.findViewById(R.id.passwordText)).setText("111111");
        password.findViewById(R.id.confirmBn).performClick();
        // confirmBn becomes enabled again only after the wrong-password request has been answered,
        // so the error dialog is there to be taken.
        assertTrue(driver.until(() -> confirm.findViewById(R.id.confirmBn).isEnabled(), 10000));
        assertEquals("Incorrect trading password", takeTip());

        click(driver, confirm, R.id.confirmBn);
        // The newest dialog is fetched again, because the first was dismissed after the wrong
        // password.
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.passwordText)).setText("888888");
        again.findViewById(R.id.confirmBn).performClick();
        assertTrue(driver.until(() -> driver.current() instanceof OrderTicketFinishActivity, 10000));
        // The finish screen's confirm returns to the same home activity and finishes both the
        // ticket and the summary screen.
        click(driver, driver.current(), R.id.confirmBn);
        assertSame(index, driver.current());
        assertTrue(ticket.isFinishing() && confirm.isFinishing());
    }

    /** "HKD 1,234.50" → 1234.50 */
    static BigDecimal amount(String shown) {
        // Drops every character except digits, dots and minus signs, so "HKD -5.00" keeps its
        // sign, while "--" or "" makes the BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(shown.replaceAll("[^0-9.\\-]", ""));
    }
}
