package com.solmevik.asiaLink.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavTypeBean;
import com.solmevik.asiaLink.business.favorites.fragment.FavFragment;
import com.solmevik.asiaLink.business.market.activity.ProSearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

    static void addGroupInDialog(AppDriver driver, Dialog groups, String name) {
        groups.findViewById(R.id.add_type).performClick();
        Dialog add = FavSteps.latestDialog();
        assertNotNull(add.findViewById(R.id.type_name));
        ((EditText) add.findViewById(R.id.type_name)).setText(name);
        add.findViewById(R.id.confirmBn).performClick();
        driver.run(100);
    }
}
