/*
 * Drives the favourites screen under Robolectric through AppDriver and FavSteps, with StandIn
 * started once for the class. The first test goes from the favourites tab, through product search,
 * to a stock's detail screen. There it opens the group dialog and checks the rules for a new group
 * name, then the five-group cap in both the dialog's list and the Realm store. The second test
 * logs in and writes a favourite row straight into Realm under a fresh group. It then reads back
 * the price text and the socket's "data" listener count as the favourites tab is shown and then
 * hidden.
 */
package com.solmevik.asiaLink.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.db.bean.FavTypeBean;
import com.solmevik.asiaLink.business.favorites.fragment.FavFragment;
import com.solmevik.asiaLink.business.market.activity.ProSearchActivity;
import com.solmevik.asiaLink.business.stock.activity.StockDetailActivity;

import io.socket.client.Socket;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavouritesRulesTest {

    /**
     * Runs once before any test in the class, so both tests talk to the same started StandIn.
     */
    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /** The group dialog from the detail screen: a name is needed, without spaces, not taken, and at most five groups. */
    @Test
    public void groupDialogChecksTheNameAndTheCount() {
        AppDriver driver = new AppDriver();
        // The search button lives on the favourites fragment, so the tab is opened first.
        FavFragment fav = FavSteps.openFavTab(driver);
        fav.getView().findViewById(R.id.searchBn).performClick();
        // Gives the app 300 ms to open the search screen before the cast to ProSearchActivity.
        driver.run(300);
        ProSearchActivity search = (ProSearchActivity) driver.current();
        ((EditText) search.findViewById(R.id.searchView)).setText("00235");
        ListView results = search.findViewById(R.id.listview);
        // The result row may not exist at once, so this waits up to 10000 ms and fails the test if
        // the row never shows.
        assertTrue(driver.until(() -> FavSteps.row(results, "00235") != null, 10000));
        View row = FavSteps.row(results, "00235");
        // Clicks the row as the ListView would, using the adapter position that getPositionForView
        // gives for it.
        results.performItemClick(row, results.getPositionForView(row), 0);
        // The wait ends only when the detail screen shows this very code, not when any
        // StockDetailActivity is current.
        boolean shown = driver.until(() -> driver.current() instanceof StockDetailActivity
                && AppDriver.visibleTexts(driver.current()).contains("00235"), 10000);
        // The message carries the current activity and its visible texts, so a timeout shows where
        // the app stopped.
        assertTrue(driver.current() + " " + AppDriver.visibleTexts(driver.current()), shown);
        driver.current().findViewById(R.id.addFavBn).performClick();
        Dialog groups = FavSteps.latestDialog();

        groups.findViewById(R.id.add_type).performClick();
        Dialog add = FavSteps.latestDialog();
        EditText name = add.findViewById(R.id.type_name);
        // Confirms with the name empty; the tip is then checked as the field's hint, not as a
        // toast.
        add.findViewById(R.id.confirmBn).performClick();
        assertEquals(FavSteps.text(R.string.input_product_type_tip), name.getHint().toString());
        // A name with a space is refused with the space tip, so "Blue chips" never becomes a
        // group.
        name.setText("Blue chips");
        add.findViewById(R.id.confirmBn).performClick();
        assertEquals(FavSteps.text(R.string.enter_space_tip), ShadowToast.getTextOfLatestToast());
        // G1 to G4 are accepted and the second G1 is a duplicate, so four groups exist and the
        // latest toast is the name-exists tip.
        for (String group : new String[] {"G1", "G2", "G3", "G4", "G1"}) {
            FavSteps.addGroupInDialog(driver, groups, group);
        }
        assertEquals(FavSteps.text(R.string.fav_type_name_exist_tip), ShadowToast.getTextOfLatestToast());
        FavSteps.latestDialog().dismiss();
        FavSteps.addGroupInDialog(driver, groups, "G5");
        ListView groupList = groups.findViewById(R.id.listView);
        // The four accepted names plus G5 make five rows in the group list.
        assertEquals(5, groupList.getAdapter().getCount());
        groups.findViewById(R.id.add_type).performClick();
        // At five groups, tapping add again raises the limit tip.
        assertEquals(FavSteps.text(R.string.fav_add_most_tip), ShadowToast.getTextOfLatestToast());
        // Realm also holds exactly five group records, so neither the refused names nor the
        // duplicate were stored.
        assertEquals(5, new RealmHelper(AppContext.getInstance()).queryFavTypeInfo().size());
    }

    /**
     * A list row shows the last price at the last price's own decimals (0.52 on the 0.01 step, though the previous
     * close 0.410 is on the 0.005 step); the shown tab keeps one push listener and the hidden tab none.
     */
    @Test
    public void rowsUseTheLastPriceDecimalsAndOnePushListener() {
        AppDriver driver = new AppDriver();
        IndexActivity home = FavSteps.login(driver);
        Socket socket = AppContext.getSocket();
        // Taken before the favourites tab is shown, as the baseline for the listener checks below.
        int before = socket.listeners("data").size();
        driver.tapTab(home, 1);
        FavFragment fav = (FavFragment) home.getSupportFragmentManager().findFragmentByTag("favFragment");
        FavTypeBean group = FavSteps.addGroup("Cheap");
        FavBean fixed = new FavBean();
        fixed.setSymbolCode("00866");
        fixed.setExchangeCode("SEHK");
        fixed.setSpread("1");
        // The previous close has three decimals and the last price two; the row must follow the
        // last price, so 0.52 shows and not 0.520.
        fixed.setLastPrice("0.52");
        fixed.setPreClose("0.410");
        fixed.setPctChange("26.83");
        fixed.setPriceDate("2099-01-01 00:00:00");
        // The member and type ids tie the row to the logged-in user and to the Cheap group.
        fixed.setMemberId(AppContext.getInstance().getLoginUid());
        fixed.setTypeId(group.getId());
        new RealmHelper(AppContext.getInstance()).addFavInfo(fixed);
        driver.tapTab(home, 1);
        RecyclerView list = fav.getView().findViewById(R.id.recyclerview);
        // Treats both empty text and "--" as not yet priced, waiting up to 10000 ms for a real
        // value.
        boolean priced = driver.until(() -> !FavSteps.price(list, "00866").isEmpty() && !"--".equals(FavSteps.price(list, "00866")), 10000);
        assertTrue(AppDriver.visibleTexts(home).toString(), priced);
        // Runs 500 ms more so any later redraw has happened before the exact text is compared.
        driver.run(500);
        assertEquals("0.52", FavSteps.price(list, "00866"));
        // Showing the tab adds exactly one "data" listener over the baseline; a second
        // registration would fail here.
        assertEquals(before + 1, socket.listeners("data").size());

        driver.tapTab(home, 0);
        // Switching to tab 0 brings the count back to the baseline, so the hidden tab keeps no
        // listener.
        assertEquals(before, socket.listeners("data").size());
    }
}
