package com.solmevik.asiaLink.favorites;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.db.bean.FavTypeBean;
import com.solmevik.asiaLink.business.favorites.fragment.FavFragment;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Small steps the favourites tests share: the Fav tab of a logged-in DEMO0, and reading its rows. */
final class FavSteps {
    private FavSteps() {
    }

    /** Logs in as DEMO0 (Market tab present, so Fav is tab 1) and opens the Fav tab. */
    static FavFragment openFavTab(AppDriver driver) {
        IndexActivity home = driver.loginAs("DEMO0", "pass1234");
        selectTab(driver, home, 1);
        return (FavFragment) home.getSupportFragmentManager().findFragmentByTag("favFragment");
    }

    /** Selects (or reselects) a bottom tab as a tap would. */
    static void selectTab(AppDriver driver, IndexActivity home, int position) {
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(position);
        driver.run(300);
    }

    /** A group stored as the app stores it, for the logged-in member. */
    static FavTypeBean addGroup(String name) {
        FavTypeBean type = new FavTypeBean();
        type.setMemberId(AppContext.getInstance().getLoginUid());
        type.setName(name);
        assertTrue(new RealmHelper(AppContext.getInstance()).addFavTypeInfo(type));
        return type;
    }

    /** A favourite stored as ProductCollectUtils stores it; names and prices come from productList.r. */
    static void addFav(FavTypeBean type, String symbol, String exchange) {
        FavBean fav = new FavBean();
        fav.setSymbolCode(symbol);
        fav.setExchangeCode(exchange);
        fav.setMemberId(AppContext.getInstance().getLoginUid());
        fav.setTypeId(type.getId());
        new RealmHelper(AppContext.getInstance()).addFavInfo(fav);
    }

    /** The product codes of the list's rows, top to bottom. */
    static List<String> rowCodes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            codes.add(((TextView) list.getChildAt(i).findViewById(R.id.productCode)).getText().toString());
        }
        return codes;
    }

    /** The row showing a product code, or null. */
    static View row(ViewGroup list, String code) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView codeView = row.findViewById(R.id.productCode);
            if (codeView == null) {
                codeView = row.findViewById(R.id.code);
            }
            if (codeView != null && code.contentEquals(codeView.getText())) {
                return row;
            }
        }
        return null;
    }

    static String text(int id) {
        return AppContext.getInstance().getString(id);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
