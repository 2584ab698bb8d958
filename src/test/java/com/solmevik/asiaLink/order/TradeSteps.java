package com.solmevik.asiaLink.order;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.login.activity.DisclaimerActivity;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.business.order.activity.OrderTicketActivity;
import com.solmevik.asiaLink.business.order.fragment.OrderFragment;

import org.robolectric.shadows.ShadowDialog;


/** Steps the trading tests share: a PIN login, the Trade tab, a ticket with a product. */
final class TradeSteps {

    private TradeSteps() {
    }

    /**
     * Logs in a PIN user through the login screen. The PIN dialog hints the asked positions in
     * ascending order; with PIN 123456 the digit at position p is p, so the hint digits are the answer.
     */
    static IndexActivity loginWithPin(AppDriver driver, String user) {
        driver.launch();
        if (!driver.until(() -> driver.current() instanceof LoginActivity, 10000)) {
            throw new IllegalStateException("no login screen: " + driver.current());
        }
        Activity login = driver.current();
        ((EditText) login.findViewById(R.id.et_username)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        if (!driver.until(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.pinCodeView) != null, 15000)) {
            throw new IllegalStateException("no PIN dialog");
        }
        Dialog pin = ShadowDialog.getLatestDialog();
        EditText pinView = pin.findViewById(R.id.pinCodeView);
        pinView.setText(pinView.getHint().toString().replace(" ", ""));
        pin.findViewById(R.id.confirmBn).performClick();
        if (!driver.until(() -> driver.current() instanceof DisclaimerActivity, 15000)) {
            throw new IllegalStateException("no disclaimer after the PIN: " + driver.current());
        }
        driver.current().findViewById(R.id.agreeBn).performClick();
        if (!driver.until(() -> driver.current() instanceof IndexActivity, 10000)) {
            throw new IllegalStateException("no home screen: " + driver.current());
        }
        return (IndexActivity) driver.current();
    }

    /** Taps the Trade tab (the third with market tabs, the second without) and returns it. */
    static OrderFragment tradeTab(AppDriver driver, IndexActivity index, int tab) {
        driver.tapTab(index, tab);
        OrderFragment trade = (OrderFragment) index.getSupportFragmentManager().findFragmentByTag("tradeFragment");
        if (trade == null) {
            throw new IllegalStateException("no Trade tab at " + tab + ": " + index.getSupportFragmentManager().getFragments()
                    + " " + AppDriver.visibleTexts(index) + " " + driver.current());
        }
        return trade;
    }

    /** Taps Buy in the Trade tab's operate grid and returns the empty ticket. */
    static OrderTicketActivity openTicket(AppDriver driver, OrderFragment trade) {
        GridView operate = trade.getView().findViewById(R.id.operateModuleGrid);
        operate.performItemClick(null, 0, 0);
        if (!driver.until(() -> driver.current() instanceof OrderTicketActivity, 5000)) {
            throw new IllegalStateException("no ticket: " + driver.current());
        }
        return (OrderTicketActivity) driver.current();
    }

    /** Types a short code into the ticket's search box and presses Enter, then waits for the product. */
    static void enterCode(AppDriver driver, OrderTicketActivity ticket, String code, String expected) {
        EditText search = ticket.findViewById(R.id.searchView);
        search.setText(code);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TextView symbol = ticket.findViewById(R.id.symbolCodeView);
        if (!driver.until(() -> expected.equals(symbol.getText().toString())
                && !((TextView) ticket.findViewById(R.id.investPrice)).getText().toString().isEmpty(), 10000)) {
            throw new IllegalStateException("product not loaded: " + AppDriver.visibleTexts(ticket));
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view and lets the looper run, as ButterKnife's click listeners take one click per frame. */
    static void click(AppDriver driver, Activity activity, int id) {
        activity.findViewById(id).performClick();
        driver.run(0);
    }

    static void setText(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /** The message of the latest alert dialog still showing (DataHandle.showTip, error dialogs), then dismisses it. */
    static String takeTip() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        dialog.dismiss();
        return message == null ? null : message.getText().toString();
    }
}
