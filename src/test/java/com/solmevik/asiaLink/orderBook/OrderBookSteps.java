/*
 * Helpers the order-book tests share, driving the app under Robolectric and the HTTP server whose
 * base URL is the asiaLink.baseUrl system property. openFromTradeTab logs in as DEMO0 and opens a
 * screen from the Trade tab. placeOrder, order and post then call the server directly with that
 * login's session, so they must run after it. Server changes reach the screens only as socket
 * pushes, so tests poll tab, rows, row and spreadKnown until the expected row appears. texts reads
 * the visible TextViews, and click, swipeMenu, dialog and tip act on or read menus and dialogs.
 */
package com.solmevik.asiaLink.orderBook;

import java.lang.reflect.Field;
import com.solmevik.asiaLink.business.db.bean.OrderBookBean;
import com.solmevik.asiaLink.business.orderBook.adapter.OrderBookAdapter;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.order.fragment.OrderFragment;
import com.solmevik.asiaLink.business.orderBook.activity.OrderBookMainActivity;
import com.solmevik.asiaLink.business.orderBook.fragment.OrderBookStatusFragment;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/** Steps the order-book tests share: log in, open the Trade tab's grids, place orders at the stand-in, read rows. */
final class OrderBookSteps {
    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private OrderBookSteps() {
    }

    /** Logs in as DEMO0 and taps a Trade-tab grid item (otherModuleGrid: 0 order book, 1 history; operateModuleGrid: 2 cancel). */
    static Activity openFromTradeTab(AppDriver driver, int gridId, int position) {
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        // The Trade tab's fragment is added after the selection, so the next line waits up to 5 s
        // for both the OrderFragment and its view, and fails listing the fragments present.
        index.onTabSelected(2);
        if (!driver.until(() -> tradeFragment(index) != null && tradeFragment(index).getView() != null, 5000)) {
            throw new IllegalStateException("no Trade tab: " + index.getSupportFragmentManager().getFragments());
        }
        OrderFragment trade = tradeFragment(index);
        GridView grid = trade.getView().findViewById(gridId);
        // The position serves as the child index, the item position and the item id alike, so it
        // must address a child the grid has already laid out.
        grid.performItemClick(grid.getChildAt(position), position, position);
        // Waits for the tap to start another activity; if none starts within 5 s, the index
        // activity itself is returned.
        driver.until(() -> driver.current() != index, 5000);
        return driver.current();
    }

    /**
     * Returns the first OrderFragment the manager holds, or null while the Trade tab has not added
     * one yet; the caller queries again on each poll.
     */
    private static OrderFragment tradeFragment(IndexActivity index) {
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) {
                return (OrderFragment) f;
            }
        }
        return null;
    }

    /** Places a limit order for DEMO0's session through the stand-in's add.r; returns its orderNo. */
    static String placeOrder(String side, String price, String quantity) throws Exception {
        // Every optional field is sent as an empty string and the symbol is fixed, so each order
        // the tests place differs only in side, price and quantity.
        JSONObject reply = post("trade/tradeOrder/add.r", session()
                .put("symbol", "00168").put("price", price).put("quantity", quantity).put("orderSide", side)
                .put("orderType", "limit").put("tif", "day").put("date", "").put("stopPrice", "")
                .put("openClose", "").put("principal", "").put("option", "").put("bcan", "")
                .put("tradingPassword", ""));
        // Throws JSONException if the reply lacks data.orderNo, which fails the test at the
        // placement rather than later in a wait.
        return reply.getJSONObject("data").getString("orderNo");
    }

    /** The order as the stand-in holds it now (orderInfo.r). */
    static JSONObject order(String orderNo) throws Exception {
        return post("trade/tradeOrder/orderInfo.r", session().put("orderNo", orderNo)).getJSONObject("data");
    }

    /**
     * Builds a fresh body on each call so callers can chain their own fields; it reads the
     * logged-in user's authorization, so a login must come first.
     */
    static JSONObject session() throws Exception {
        return new JSONObject().put("authorization", AppContext.getInstance().getLoginUser().getAuthorization())
                .put("loginCode", "DEMO0").put("langCode", "en");
    }

    static JSONObject post(String path, JSONObject body) throws Exception {
        // The path is appended with no separator, so the base URL property must end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("asiaLink.baseUrl") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // A reply outside 2xx makes getInputStream throw an IOException; the \A delimiter makes
        // next() return the whole body as one token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }

    /** The list of a tab of today's orders (0 all, 1 pending, 2 completed, 3 cancelled). */
    static RecyclerView tab(OrderBookMainActivity book, int tab) {
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by their orderStatusType argument rather than by their order in
            // the fragment manager.
            if (f instanceof OrderBookStatusFragment && f.getArguments().getInt("orderStatusType") == tab) {
                return f.getView().findViewById(R.id.recyclerview);
            }
        }
        // Throws rather than returning null, so a wrong tab number fails at once instead of
        // looking like an empty list.
        throw new IllegalStateException("no tab " + tab);
    }

    /** Each shown row's texts, joined by spaces. */
    static List<String> rows(RecyclerView list) {
        // Measures and lays out the list at a fixed 1080 by 4000 pixels so that RecyclerView binds
        // rows for what the pushes delivered; only rows that fit in that height are seen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join(" ", texts(list.getChildAt(i))));
        }
        return rows;
    }

    /** The shown row whose texts contain the given text, or null. */
    static View row(RecyclerView list, String text) {
        // Called for its layout pass, so the child indexes below match the rows just laid out.
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // Matches whole texts only: "302.4" does not match a row showing "302.6", but it does
            // match any row that holds that exact text in another field.
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the order's row has its spread table yet: the app fills it from a product lookup after the push. */
    static boolean spreadKnown(RecyclerView list, String orderNo) {
        try {
            // Reads the adapter's private mItems by reflection, because the spread is held on
            // OrderBookBean and not in any view the helpers read.
            Field items = OrderBookAdapter.class.getDeclaredField("mItems");
            items.setAccessible(true);
            for (Object item : (List<?>) items.get(list.getAdapter())) {
                OrderBookBean order = (OrderBookBean) item;
                if (orderNo.equals(order.getOrderNo())) {
                    return order.getSpread() != null && !order.getSpread().isEmpty();
                }
            }
            // Also false while the order has not reached the list, so a polling caller keeps
            // waiting.
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Long-presses the row, as a user opens its swipe menu; returns the menu's item texts. */
    static ViewGroup swipeMenu(AppDriver driver, RecyclerView list, View row) {
        // The down and cancel events share the down time t, which ties them into one gesture.
        long t = SystemClock.uptimeMillis();
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Keeps the finger down for 800 ms of app time so the long-press fires; ACTION_CANCEL then
        // ends the gesture without a click on the row.
        driver.run(800);
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, x, y, 0));
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup may be one dismissed earlier, so it counts only while showing; null
        // means no menu opened, as for a filled order.
        return menu == null || !menu.isShowing() ? null : (ViewGroup) menu.getContentView();
    }

    static void dismissMenu() {
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (menu != null) {
            menu.dismiss();
        }
    }

    /**
     * Throws with every visible text under root, so a failing test shows what was on offer.
     */
    static void click(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new IllegalStateException("no " + text + " in " + texts(root));
        }
        v.performClick();
    }

    private static View find(View v, String text) {
        // First tries a clickable TextView whose whole text equals the target; comparing after
        // toString lets styled text match too.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isClickable()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
            // Checked after the children, so a clickable child wins; a clickable container matches
            // only when its single visible text is the target, as when a label sits in a TextView
            // that is not clickable itself.
            if (v.isClickable() && texts(v).equals(java.util.Collections.singletonList(text))) {
                return v;
            }
        }
        return null;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Views that are invisible or gone drop out with their whole subtree, so hidden buttons
        // never count as shown.
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty TextViews add nothing; texts come depth-first, parent before children, which is
        // the order rows joins and the tests compare.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The dialog shown last, if it is still showing. */
    static Dialog dialog() {
        // Robolectric keeps the last dialog even after it is dismissed; the isShowing check makes
        // a closed dialog read as none.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The message of the tip dialog shown last (DataHandle.showTip), or null. */
    static String tip() {
        Dialog d = dialog();
        // A showing dialog without the framework message view also gives null.
        TextView message = d == null ? null : d.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
