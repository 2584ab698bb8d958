package com.solmevik.asiaLink.favorites;

import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.FavBean;
import com.solmevik.asiaLink.business.db.bean.FavTypeBean;
import com.solmevik.asiaLink.business.db.bean.HisRecordsBean;
import com.solmevik.asiaLink.business.favorites.fragment.FavFragment;

import io.realm.Realm;
import io.realm.RealmResults;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Small steps the favourites tests share: the Fav tab of a logged-in DEMO0, and reading its rows. */
final class FavSteps {
    private FavSteps() {
    }

    /** Logs in as DEMO0 (Market tab present, so Fav is tab 1) and opens the Fav tab. */
    static FavFragment openFavTab(AppDriver driver) {
        IndexActivity home = login(driver);
        driver.tapTab(home, 1);
        return (FavFragment) home.getSupportFragmentManager().findFragmentByTag("favFragment");
    }

    /**
     * Logs in as DEMO0 with no groups, favourites or search history: the Realm store outlives a test in this JVM.
     */
    static IndexActivity login(AppDriver driver) {
        IndexActivity home = driver.loginAs("DEMO0", "pass1234");
        Realm realm = Realm.getDefaultInstance();
        RealmResults<FavBean> favs = realm.where(FavBean.class).findAll();
        RealmResults<FavTypeBean> types = realm.where(FavTypeBean.class).findAll();
        RealmResults<HisRecordsBean> history = realm.where(HisRecordsBean.class).findAll();
        realm.beginTransaction();
        favs.deleteAllFromRealm();
        types.deleteAllFromRealm();
        history.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
        return home;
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

    /** The product codes of all the list's rows, top to bottom, as its adapter binds them. */
    @SuppressWarnings("unchecked")
    static List<String> rowCodes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            codes.add(((TextView) holder.itemView.findViewById(R.id.productCode)).getText().toString());
        }
        return codes;
    }

    /** Opens the toolbar's more menu and taps an item (0 edit products, 1 manage groups); returns the screen it opens. */
    static Activity openMenuItem(AppDriver driver, FavFragment fav, int item) {
        fav.getView().findViewById(R.id.moreMenuBn).performClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.listview);
        menu.performItemClick(menu.getAdapter().getView(item, null, menu), item, item);
        driver.run(300);
        return driver.current();
    }

    /** The price a row shows, or "" without such a row. */
    static String price(RecyclerView list, String code) {
        View row = row(list, code);
        return row == null ? "" : ((TextView) row.findViewById(R.id.lastPrice)).getText().toString();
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

    /** Adds a group through the group dialog's "add" link and its name dialog. */
    static void addGroupInDialog(AppDriver driver, Dialog groups, String name) {
        groups.findViewById(R.id.add_type).performClick();
        Dialog add = latestDialog();
        ((EditText) add.findViewById(R.id.type_name)).setText(name);
        add.findViewById(R.id.confirmBn).performClick();
        driver.run(100);
    }

    static String text(int id) {
        return AppContext.getInstance().getString(id);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
