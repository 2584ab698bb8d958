/*
 * Drives the app's screens from Robolectric tests and reads what they show. meTab and openAssets
 * switch bottom-navigation tabs, let the looper run through AppDriver, then wait until the
 * currency spinner has more than one entry and a "Total Assets" value is shown, failing through
 * check otherwise. value, amount, shownAmounts and withText all read the visible view tree through
 * collect, in depth-first layout order. recordOutput and printed share the static mark, so
 * recordOutput must come first for printed to see only lines StandIn wrote after it.
 */
package com.solmevik.asiaLink.me;

import com.solmevik.asiaLink.StandIn;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.me.activity.AssetsActivity;
import com.solmevik.asiaLink.business.me.fragment.MeFragment;
import com.solmevik.asiaLink.common.widget.MoneyTextView;

import java.util.ArrayList;
import java.util.List;

/** Steps to the Me tab and the assets screen (user DEMO0: tabs Market, Fav, Trade, Me), for this package's tests. */
final class MeSteps {
    /**
     * Zero-based positions in the BottomNavigationBar, so the Trade tab is the third and the Me
     * tab the fourth.
     */
    static final int TRADE_TAB = 2;
    static final int ME_TAB = 3;

    /**
     * Index into StandIn.lines() where printed() starts scanning; it is set only by recordOutput
     * and stays 0 until then, so printed scans every line before the first call.
     */
    private static int mark;

    private MeSteps() {
    }

    /** Marks where the stand-in's lines that printed() reads begin. */
    static void recordOutput() {
        // Taking the current size means any line added afterwards has an index of mark or more.
        mark = StandIn.lines().size();
    }

    /** Whether the stand-in has printed a line with the text since recordOutput(). */
    static boolean printed(String text) {
        List<String> lines = StandIn.lines();
        // Math.min keeps subList from throwing when the list holds fewer lines than mark; the
        // range is then empty and the result is false.
        for (String l : lines.subList(Math.min(mark, lines.size()), lines.size())) {
            // A substring match, so printed("order") also finds a line "order sent".
            if (l.contains(text)) {
                return true;
            }
        }
        return false;
    }

    static MeFragment meTab(AppDriver driver, IndexActivity index) {
        ((BottomNavigationBar) index.findViewById(R.id.bottom_navigation_bar)).selectTab(ME_TAB);
        driver.run(300);
        MeFragment me = null;
        // The loop keeps the last MeFragment it finds; if there is none, me stays null and
        // getView() below throws NullPointerException.
        for (Fragment f : index.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                me = (MeFragment) f;
            }
        }
        View root = me.getView();
        Spinner currency = root.findViewById(R.id.currencySpinner);
        // value returns "" until both the title and a later text are shown, so this waits for the
        // account summary to arrive.
        check(driver.until(() -> currency.getCount() > 1 && !value(root, "Total Assets").isEmpty(), 10000), "no account summary on the Me tab");
        return me;
    }

    static AssetsActivity openAssets(AppDriver driver, IndexActivity index) {
        ((BottomNavigationBar) index.findViewById(R.id.bottom_navigation_bar)).selectTab(TRADE_TAB);
        driver.run(300);
        GridView grid = index.findViewById(R.id.otherModuleGrid);
        // Position 2 of the Trade tab's other grid opens AssetsActivity, as TradeJobsTest's grid
        // loop also expects.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        check(driver.until(() -> driver.current() instanceof AssetsActivity, 5000), "no assets screen");
        AssetsActivity assets = (AssetsActivity) driver.current();
        Spinner currency = assets.findViewById(R.id.currencySpinner);
        check(driver.until(() -> currency.getCount() > 1 && !value(root(assets), "Total Assets").isEmpty(), 10000), "no account on the assets screen");
        return assets;
    }

    /** Taps a view and lets the looper run (ButterKnife ignores a second tap before the looper has run). */
    static void tap(AppDriver driver, View view) {
        view.performClick();
        driver.run(100);
    }

    static View root(Activity a) {
        // The decor view covers the whole window, so the title and value searches see every view
        // the activity shows.
        return a.getWindow().getDecorView();
    }

    /** The shown value next to a field title ("" when the title is not shown). */
    static String value(View root, String title) {
        // Empty texts are never collected, so value returns the next non-empty text after the
        // first exact match of title; for ["Total Assets", "12,345.67"] the result is "12,345.67".
        List<String> texts = new ArrayList<>();
        collect(root, TextView.class, texts, null);
        int i = texts.indexOf(title);
        return i < 0 || i + 1 >= texts.size() ? "" : texts.get(i + 1);
    }

    static double amount(View root, String title) {
        // Only thousands commas are removed: "12,345.67" gives 12345.67, while "" from a title
        // that is not shown makes parseDouble throw NumberFormatException.
        return Double.parseDouble(value(root, title).replace(",", ""));
    }

    /** The shown amount views of the account rows, in layout order. */
    static List<MoneyTextView> shownAmounts(View root) {
        List<MoneyTextView> views = new ArrayList<>();
        collect(root, MoneyTextView.class, null, views);
        return views;
    }

    /** The shown view with this text. */
    static View withText(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, TextView.class, null, views);
        for (TextView v : views) {
            // Compares the whole text, and returns the first match in layout order, or null when
            // no visible view has it.
            if (text.contentEquals(v.getText())) {
                return v;
            }
        }
        return null;
    }

    /**
     * Walks the tree pre-order and skips the whole subtree of any INVISIBLE or GONE view. A match
     * adds its non-empty text to texts and the view itself to views; either list may be null.
     * Every match is cast to TextView, so type must be TextView or a subclass of it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View view, Class<T> type, List<String> texts, List<? super T> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (type.isInstance(view)) {
            CharSequence text = ((TextView) view).getText();
            if (texts != null && text != null && text.length() > 0) {
                texts.add(text.toString());
            }
            if (views != null) {
                views.add((T) view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, texts, views);
            }
        }
    }

    /**
     * Turns a false wait result into an AssertionError with the given message, so the test fails
     * at that step.
     */
    static void check(boolean ok, String what) {
        if (!ok) {
            throw new AssertionError(what);
        }
    }
}
