package com.solmevik.asiaLink.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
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
import com.solmevik.asiaLink.business.favorites.fragment.FavFragment;
import com.solmevik.asiaLink.business.market.activity.ProSearchActivity;
import com.solmevik.asiaLink.business.stock.activity.StockDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavouritesJobsTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    /** J4: a search row's star opens the group dialog; a new group is added, the second one chosen, then the star removes it. */
    @Test
    public void addAndRemoveAFavouriteFromASearchRow() {
        AppDriver driver = new AppDriver();
        FavFragment fav = FavSteps.openFavTab(driver);
        fav.getView().findViewById(R.id.searchBn).performClick();
        driver.run(300);
        ProSearchActivity search = (ProSearchActivity) driver.current();
        ((EditText) search.findViewById(R.id.searchView)).setText("00168");
        ListView results = search.findViewById(R.id.listview);
        assertTrue(driver.until(() -> FavSteps.row(results, "00168") != null, 10000));

        FavSteps.row(results, "00168").findViewById(R.id.addFavBn).performClick();
        Dialog groups = FavSteps.latestDialog();
        groups.findViewById(R.id.confirmBn).performClick();
        assertEquals(FavSteps.text(R.string.add_product_type_tip), ShadowToast.getTextOfLatestToast());
        addGroupInDialog(driver, groups, "Banks");
        addGroupInDialog(driver, groups, "Tech");
        ListView groupList = groups.findViewById(R.id.listView);
        assertEquals(2, groupList.getAdapter().getCount());
        groupList.performItemClick(groupList.getAdapter().getView(1, null, groupList), 1, 1);
        groups.findViewById(R.id.confirmBn).performClick();
        driver.run(300);
        assertEquals(FavSteps.text(R.string.add_fav_success), ShadowToast.getTextOfLatestToast());

        RealmHelper realm = new RealmHelper(AppContext.getInstance());
        List<FavTypeBean> types = realm.queryFavTypeInfo();
        assertEquals("Tech", types.get(1).getName());
        assertEquals("00168", realm.queryFavInfoByType(types.get(1).getId()).get(0).getSymbolCode());
        assertEquals(0, types.get(0).getProductCount());

        FavSteps.row(results, "00168").findViewById(R.id.addFavBn).performClick();
        driver.run(300);
        assertEquals(FavSteps.text(R.string.delete_fav_success), ShadowToast.getTextOfLatestToast());
        assertFalse(realm.isFavExist("00168"));
    }

    /** J5: empty state, then (tab reselect) group cards with counts, rows priced by productList.r and kept live by pushes, another page, a row opening the detail. */
    @Test
    public void favouritesListShowsGroupsWithLivePrices() {
        AppDriver driver = new AppDriver();
        FavFragment fav = FavSteps.openFavTab(driver);
        IndexActivity home = (IndexActivity) fav.getActivity();
        assertTrue(AppDriver.visibleTexts(home).contains(FavSteps.text(R.string.fav_no_data)));
        FavTypeBean hk = FavSteps.addGroup("HK");
        FavSteps.addFav(hk, "00168", "SEHK");
        FavSteps.addFav(hk, "00235", "SEHK");
        FavSteps.addFav(FavSteps.addGroup("US"), "NVLT", "US");

        FavSteps.selectTab(driver, home, 1);
        RecyclerView list = fav.getView().findViewById(R.id.recyclerview);
        assertTrue(driver.until(() -> FavSteps.price(list, "00235").matches("\\d+\\.\\d\\d"), 10000));
        assertTrue(FavSteps.price(list, "00168").matches("\\d+\\.\\d"));
        List<String> texts = AppDriver.visibleTexts(home);
        assertTrue(texts.toString(), texts.contains("HK (2)") && texts.contains("HARBOUR DIGI"));

        String p168 = FavSteps.price(list, "00168");
        String p235 = FavSteps.price(list, "00235");
        assertTrue(driver.until(() -> !FavSteps.price(list, "00168").equals(p168) || !FavSteps.price(list, "00235").equals(p235), 20000));

        ViewPager groups = fav.getView().findViewById(R.id.viewPager);
        groups.setCurrentItem(1);
        assertTrue(driver.until(() -> FavSteps.rowCodes(list).equals(Arrays.asList("NVLT")), 5000));
        groups.setCurrentItem(0);
        assertTrue(driver.until(() -> FavSteps.row(list, "00168") != null, 5000));
        FavSteps.row(list, "00168").performClick();
        driver.run(300);
        assertTrue(driver.current() instanceof StockDetailActivity);
    }

    /**
     * J6: name, price and change rate, each first descending, then toggled. US rows are in previous-close mode
     * for DEMO0: priced by the previous close, their rate counts as 0, so they tie and must keep their order.
     */
    @Test
    public void sortingByNamePriceAndRateTogglesAndKeepsTies() {
        AppDriver driver = new AppDriver();
        FavFragment fav = FavSteps.openFavTab(driver);
        FavTypeBean group = FavSteps.addGroup("Mixed");
        for (String symbol : new String[] {"00627", "00168", "NVLT", "BRKW"}) {
            FavSteps.addFav(group, symbol, symbol.startsWith("0") ? "SEHK" : "US");
        }
        FavSteps.selectTab(driver, (IndexActivity) fav.getActivity(), 1);
        RecyclerView list = fav.getView().findViewById(R.id.recyclerview);
        assertTrue(driver.until(() -> FavSteps.price(list, "00627").matches("[\\d.]+"), 10000));

        assertEquals(Arrays.asList("NVLT", "BRKW", "00627", "00168"), sortBy(driver, fav, list, R.id.sortNameBn));
        assertEquals(Arrays.asList("00168", "00627", "BRKW", "NVLT"), sortBy(driver, fav, list, R.id.sortNameBn));
        assertEquals(Arrays.asList("00168", "NVLT", "BRKW", "00627"), sortBy(driver, fav, list, R.id.sortPriceBn));
        assertEquals(Arrays.asList("00627", "BRKW", "NVLT", "00168"), sortBy(driver, fav, list, R.id.sortPriceBn));
        assertEquals(Arrays.asList("00168", "BRKW", "NVLT", "00627"), sortBy(driver, fav, list, R.id.sortRateBn));
        assertEquals(Arrays.asList("00627", "BRKW", "NVLT", "00168"), sortBy(driver, fav, list, R.id.sortRateBn));
    }

    private static List<String> sortBy(AppDriver driver, FavFragment fav, RecyclerView list, int button) {
        fav.getView().findViewById(button).performClick();
        driver.run(100);
        return FavSteps.rowCodes(list);
    }

    /** J7: the menu's first item opens the group's products; none selected is refused, select all toggles, one is deleted after confirmation, "up" moves a row to the top and the order is saved. */
    @Test
    public void editingProductsDeletesTheSelectedAndSavesTheOrder() {
        AppDriver driver = new AppDriver();
        FavFragment fav = FavSteps.openFavTab(driver);
        FavTypeBean group = FavSteps.addGroup("HK");
        for (String symbol : new String[] {"00168", "00235", "00318"}) {
            FavSteps.addFav(group, symbol, "SEHK");
        }
        FavSteps.selectTab(driver, (IndexActivity) fav.getActivity(), 1);
        FavEditActivity edit = (FavEditActivity) FavSteps.openMenuItem(driver, fav, 0);
        RecyclerView rows = edit.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("00168", "00235", "00318"), FavSteps.rowCodes(rows));

        edit.findViewById(R.id.cancelBn).performClick();
        assertEquals(FavSteps.text(R.string.fav_cancel_fav_tip), ShadowToast.getTextOfLatestToast());
        CheckBox all = edit.findViewById(R.id.checkbox);
        all.setChecked(true);
        all.setChecked(false);
        driver.run(100);
        FavSteps.row(rows, "00235").performClick();
        edit.findViewById(R.id.cancelBn).performClick();
        ((AlertDialog) FavSteps.latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.run(100);
        assertEquals(Arrays.asList("00168", "00318"), FavSteps.rowCodes(rows));

        FavSteps.row(rows, "00318").findViewById(R.id.up)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        driver.run(100);
        List<FavBean> saved = new RealmHelper(AppContext.getInstance()).queryFavInfoByType(group.getId());
        assertEquals("00318", saved.get(0).getSymbolCode());
        assertEquals("00168", saved.get(1).getSymbolCode());
        assertEquals(2, saved.size());

        edit.onBackPressed();
        RecyclerView list = fav.getView().findViewById(R.id.recyclerview);
        assertTrue(driver.until(() -> FavSteps.rowCodes(list).equals(Arrays.asList("00318", "00168")), 5000));
    }

    static void addGroupInDialog(AppDriver driver, Dialog groups, String name) {
        groups.findViewById(R.id.add_type).performClick();
        Dialog add = FavSteps.latestDialog();
        assertNotNull(add.findViewById(R.id.type_name));
        ((EditText) add.findViewById(R.id.type_name)).setText(name);
        add.findViewById(R.id.confirmBn).performClick();
        driver.run(100);
    }
}
