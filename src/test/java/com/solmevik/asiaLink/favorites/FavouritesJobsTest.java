/*
 * Exercises the favourites feature end to end: adding and removing a favourite from search, the
 * Fav tab's group pages with live prices, sorting, editing a group's products, and managing
 * groups. Each test starts from FavSteps.openFavTab, which logs DEMO0 in and empties the shared
 * Realm store of groups, favourites and search history. It then seeds groups and favourites
 * straight into Realm and taps the Fav tab again so the fragment reloads them. Results are checked
 * both on screen, through row codes, prices and visible texts, and in Realm through RealmHelper
 * queries, since the store is what these screens read and write.
 */
package com.solmevik.asiaLink.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.db.bean.FavTypeBean;
import com.solmevik.asiaLink.business.favorites.activity.FavEditActivity;
import com.solmevik.asiaLink.business.favorites.activity.FavTypeEditActivity;
import com.solmevik.asiaLink.business.favorites.fragment.FavFragment;
import com.solmevik.asiaLink.business.market.activity.ProSearchActivity;
import com.solmevik.asiaLink.business.stock.activity.StockDetailActivity;

import io.realm.Realm;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {

    @BeforeClass
    public static void standIn() {
        // Runs once per class, so logins, searches and price requests reach the local server.
        StandIn.start();
    }

    /** A search row's star opens the group dialog; a new group is added, the second one chosen, then the star removes it. */
    @Test
    public void addAndRemoveAFavouriteFromASearchRow() {
        AppDriver driver = new AppDriver();
        FavFragment fav = FavSteps.openFavTab(driver);
        fav.getView().findViewById(R.id.searchBn).performClick();
        driver.run(300);
        ProSearchActivity search = (ProSearchActivity) driver.current();
        ((EditText) search.findViewById(R.id.searchView)).setText("00168");
        ListView results = search.findViewById(R.id.listview);
        // Search results arrive asynchronously, so the row for 00168 is given up to 10000 ms.
        assertTrue(driver.until(() -> FavSteps.row(results, "00168") != null, 10000));

        FavSteps.row(results, "00168").findViewById(R.id.addFavBn).performClick();
        Dialog groups = FavSteps.latestDialog();
        // Confirming with no group to choose is refused with the add-group tip, and nothing is
        // saved.
        groups.findViewById(R.id.confirmBn).performClick();
        assertEquals(FavSteps.text(R.string.add_product_type_tip), ShadowToast.getTextOfLatestToast());
        // Two groups are added through the dialog, giving list positions 0 Banks and 1 Tech.
        FavSteps.addGroupInDialog(driver, groups, "Banks");
        FavSteps.addGroupInDialog(driver, groups, "Tech");
        ListView groupList = groups.findViewById(R.id.listView);
        assertEquals(2, groupList.getAdapter().getCount());
        // Choosing position 1 selects Tech, so the favourite goes under Tech and Banks keeps a
        // count of 0.
        groupList.performItemClick(groupList.getAdapter().getView(1, null, groupList), 1, 1);
        groups.findViewById(R.id.confirmBn).performClick();
        driver.run(300);
        assertEquals(FavSteps.text(R.string.add_fav_success), ShadowToast.getTextOfLatestToast());

        RealmHelper realm = new RealmHelper(AppContext.getInstance());
        // queryFavTypeInfo returns groups in stored order, so index 1 is Tech.
        List<FavTypeBean> types = realm.queryFavTypeInfo();
        assertEquals("Tech", types.get(1).getName());
        assertEquals("00168", realm.queryFavInfoByType(types.get(1).getId()).get(0).getSymbolCode());
        assertEquals(0, types.get(0).getProductCount());

        // On a product already in favourites the same star deletes it rather than reopening the
        // group dialog.
        FavSteps.row(results, "00168").findViewById(R.id.addFavBn).performClick();
        driver.run(300);
        assertEquals(FavSteps.text(R.string.delete_fav_success), ShadowToast.getTextOfLatestToast());
        assertFalse(realm.isFavExist("00168"));
    }

    /** Empty state, then (tab reselect) group cards with counts, rows priced by productList.r and kept live by pushes, another page, a row opening the detail. */
    @Test
    public void favouritesListShowsGroupsWithLivePrices() {
        AppDriver driver = new AppDriver();
        FavFragment fav = FavSteps.openFavTab(driver);
        IndexActivity home = (IndexActivity) fav.getActivity();
        // The login emptied the store, so before any group exists the tab shows the no-data text.
        assertTrue(AppDriver.visibleTexts(home).contains(FavSteps.text(R.string.fav_no_data)));
        FavTypeBean hk = FavSteps.addGroup("HK");
        FavSteps.addFav(hk, "00168", "SEHK");
        FavSteps.addFav(hk, "00235", "SEHK");
        FavSteps.addFav(FavSteps.addGroup("US"), "NVLT", "US");

        // Tapping the already selected Fav tab makes the fragment reload the groups seeded after
        // it opened.
        driver.tapTab(home, 1);
        RecyclerView list = fav.getView().findViewById(R.id.recyclerview);
        // The price patterns differ per product: 00235 must show two decimals and 00168 one.
        assertTrue(driver.until(() -> FavSteps.price(list, "00235").matches("\\d+\\.\\d\\d"), 10000));
        assertTrue(FavSteps.price(list, "00168").matches("\\d+\\.\\d"));
        List<String> texts = AppDriver.visibleTexts(home);
        // Group cards read "name (count)", here HK with its two favourites; the other text is a
        // product name from the server's product list.
        assertTrue(texts.toString(), texts.contains("HK (2)") && texts.contains("HARBOUR DIGI"));

        String p168 = FavSteps.price(list, "00168");
        String p235 = FavSteps.price(list, "00235");
        // Both prices are captured, then the test waits up to 20000 ms for either to change, which
        // shows that pushed updates reach the rows.
        assertTrue(driver.until(() -> !FavSteps.price(list, "00168").equals(p168) || !FavSteps.price(list, "00235").equals(p235), 20000));

        ViewPager groups = fav.getView().findViewById(R.id.viewPager);
        groups.setCurrentItem(1);
        // Page 1 is the US group, so the shared RecyclerView is rebound to its single row, NVLT.
        assertTrue(driver.until(() -> FavSteps.rowCodes(list).equals(Arrays.asList("NVLT")), 5000));
        groups.setCurrentItem(0);
        assertTrue(driver.until(() -> FavSteps.row(list, "00168") != null, 5000));
        FavSteps.row(list, "00168").performClick();
        driver.run(300);
        assertTrue(driver.current() instanceof StockDetailActivity);
    }

    /**
     * Name, price and change rate, each first descending, then toggled. US rows are in previous-close mode
     * for DEMO0: priced by the previous close, their rate counts as 0, so they tie and must keep their order.
     */
    @Test
    public void sortingByNamePriceAndRateTogglesAndKeepsTies() {
        AppDriver driver = new AppDriver();
        FavFragment fav = FavSteps.openFavTab(driver);
        FavTypeBean group = FavSteps.addGroup("Mixed");
        for (String symbol : new String[] {"00627", "00168", "NVLT", "BRKW"}) {
            // Codes starting with 0 are stored under SEHK, the rest under US.
            FavSteps.addFav(group, symbol, symbol.startsWith("0") ? "SEHK" : "US");
        }
        driver.tapTab((IndexActivity) fav.getActivity(), 1);
        RecyclerView list = fav.getView().findViewById(R.id.recyclerview);
        // Sorting starts only once 00627 shows a number, so the price and rate sorts see loaded
        // data.
        assertTrue(driver.until(() -> FavSteps.price(list, "00627").matches("[\\d.]+"), 10000));

        // The first tap sorts names descending, so letters come before digits: NVLT, BRKW, 00627,
        // 00168; the second tap gives the exact reverse.
        assertEquals(Arrays.asList("NVLT", "BRKW", "00627", "00168"), sortBy(driver, fav, list, R.id.sortNameBn));
        assertEquals(Arrays.asList("00168", "00627", "BRKW", "NVLT"), sortBy(driver, fav, list, R.id.sortNameBn));
        assertEquals(Arrays.asList("00168", "NVLT", "BRKW", "00627"), sortBy(driver, fav, list, R.id.sortPriceBn));
        assertEquals(Arrays.asList("00627", "BRKW", "NVLT", "00168"), sortBy(driver, fav, list, R.id.sortPriceBn));
        // By rate the two US rows both count 0 and tie, so they keep the order BRKW, NVLT in both
        // directions, while the SEHK rows swap ends.
        assertEquals(Arrays.asList("00168", "BRKW", "NVLT", "00627"), sortBy(driver, fav, list, R.id.sortRateBn));
        assertEquals(Arrays.asList("00627", "BRKW", "NVLT", "00168"), sortBy(driver, fav, list, R.id.sortRateBn));
    }

    /**
     * Taps a sort button, gives the list 100 ms to re-sort, then returns the codes in adapter
     * order; the same button tapped again reverses the direction.
     */
    private static List<String> sortBy(AppDriver driver, FavFragment fav, RecyclerView list, int button) {
        fav.getView().findViewById(button).performClick();
        driver.run(100);
        return FavSteps.rowCodes(list);
    }

    /**
     * The menu's first item opens the group's products; none selected is refused, select all toggles, two are
     * deleted after confirmation (another member's favourites of the same products stay), "up" moves a row to the
     * top and the order is saved.
     */
    @Test
    public void editingProductsDeletesTheSelectedAndSavesTheOrder() {
        AppDriver driver = new AppDriver();
        FavFragment fav = FavSteps.openFavTab(driver);
        RealmHelper realm = new RealmHelper(AppContext.getInstance());
        // Two favourites with the same codes belong to another member, DEMO1, and have no group;
        // the deletion below must leave them.
        for (String symbol : new String[] {"00235", "00318"}) {
            FavBean other = new FavBean();
            other.setSymbolCode(symbol);
            other.setMemberId("DEMO1");
            realm.addFavInfo(other);
        }
        FavTypeBean group = FavSteps.addGroup("HK");
        for (String symbol : new String[] {"00168", "00235", "00318", "00426"}) {
            FavSteps.addFav(group, symbol, "SEHK");
        }
        driver.tapTab((IndexActivity) fav.getActivity(), 1);
        // Menu item 0 opens FavEditActivity for the current group, listing its rows in stored
        // order.
        FavEditActivity edit = (FavEditActivity) FavSteps.openMenuItem(driver, fav, 0);
        RecyclerView rows = edit.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("00168", "00235", "00318", "00426"), FavSteps.rowCodes(rows));

        // Delete with nothing selected only shows the tip.
        edit.findViewById(R.id.cancelBn).performClick();
        assertEquals(FavSteps.text(R.string.fav_cancel_fav_tip), ShadowToast.getTextOfLatestToast());
        CheckBox all = edit.findViewById(R.id.checkbox);
        // Checking and then unchecking select-all leaves nothing selected, so only the two row
        // taps below count.
        all.setChecked(true);
        all.setChecked(false);
        driver.run(100);
        FavSteps.row(rows, "00235").performClick();
        FavSteps.row(rows, "00318").performClick();
        // The delete asks for confirmation, and the positive button of the latest AlertDialog
        // carries it out.
        edit.findViewById(R.id.cancelBn).performClick();
        ((AlertDialog) FavSteps.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.run(100);
        assertEquals(Arrays.asList("00168", "00426"), FavSteps.rowCodes(rows));
        // Only the logged-in member's favourites were deleted: DEMO1's two rows with the same
        // codes remain.
        assertEquals(2, Realm.getDefaultInstance().where(FavBean.class).equalTo("memberId", "DEMO1").count());

        // The up handle acts on ACTION_DOWN and moves 00426 from index 1 to the top; the Realm
        // query right after shows the order is already saved.
        FavSteps.row(rows, "00426").findViewById(R.id.up)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        driver.run(100);
        List<FavBean> saved = realm.queryFavInfoByType(group.getId());
        assertEquals("00426", saved.get(0).getSymbolCode());
        assertEquals("00168", saved.get(1).getSymbolCode());

        // Leaving the editor makes the Fav tab rebind in the saved order.
        edit.onBackPressed();
        RecyclerView list = fav.getView().findViewById(R.id.recyclerview);
        assertTrue(driver.until(() -> FavSteps.rowCodes(list).equals(Arrays.asList("00426", "00168")), 5000));
    }

    /** The menu's second item opens the groups: add (with the checks' dialog), "up", delete with its products, rename in place; saved and shown as cards. */
    @Test
    public void managingGroupsAddsMovesDeletesAndRenames() {
        AppDriver driver = new AppDriver();
        FavFragment fav = FavSteps.openFavTab(driver);
        // Groups A, B and C are stored in that order, and only B holds a favourite.
        FavSteps.addGroup("A");
        FavSteps.addFav(FavSteps.addGroup("B"), "00168", "SEHK");
        FavSteps.addGroup("C");
        FavTypeEditActivity edit = (FavTypeEditActivity) FavSteps.openMenuItem(driver, fav, 1);
        RecyclerView rows = edit.findViewById(R.id.recyclerview);

        // A group added through the name dialog is appended last, as D.
        edit.findViewById(R.id.addBn).performClick();
        Dialog add = FavSteps.latestDialog();
        ((EditText) add.findViewById(R.id.type_name)).setText("D");
        add.findViewById(R.id.confirmBn).performClick();
        driver.run(100);
        // Up on C, at index 2, takes it to the top, giving [C, A, B, D].
        groupRow(rows, "C").findViewById(R.id.up).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        driver.run(100);
        assertEquals("[C, A, B, D]", groupNames().toString());

        // Deleting B after confirmation also removes its favourite 00168 from the store.
        groupRow(rows, "B").findViewById(R.id.deleteBn).performClick();
        ((AlertDialog) FavSteps.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.run(100);
        assertEquals("[C, A, D]", groupNames().toString());
        assertFalse(new RealmHelper(AppContext.getInstance()).isFavExist("00168"));

        ((EditText) groupRow(rows, "D").findViewById(R.id.name)).setText("Delta");
        // Typing in the name field renames the group in Realm at once, with no save step.
        assertEquals("[C, A, Delta]", groupNames().toString());

        edit.onBackPressed();
        // Back on the Fav tab the cards show each group with its count, e.g. "C (0)".
        assertTrue(driver.until(() -> AppDriver.visibleTexts(fav.getActivity()).containsAll(Arrays.asList("C (0)", "A (0)")), 5000));
    }

    /**
     * Searches only the rows the RecyclerView currently has as children; a missing name throws
     * AssertionError naming the group, so the test fails at that point.
     */
    private static View groupRow(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.contentEquals(((EditText) row.findViewById(R.id.name)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Names come in the order queryFavTypeInfo returns, which is the saved group order that the
     * moves above change.
     */
    private static List<String> groupNames() {
        List<String> names = new ArrayList<>();
        for (FavTypeBean type : new RealmHelper(AppContext.getInstance()).queryFavTypeInfo()) {
            names.add(type.getName());
        }
        return names;
    }
}
