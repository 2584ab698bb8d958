package com.solmevik.asiaLink.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.Toolbar;

import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.business.market.activity.ProSearchActivity;
import com.solmevik.asiaLink.business.stock.activity.StockDetailActivity;
import com.solmevik.asiaLink.common.util.PreferenceUtil;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps a user takes on the market screens, shared by this package's tests. */
final class MarketSteps {

    private MarketSteps() {
    }

    /** Taps the search button of the Market tab's toolbar; returns the search screen once its filters arrived. */
    static ProSearchActivity openSearch(AppDriver driver, IndexActivity index) {
        ((Toolbar) index.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.searchBn, 0);
        if (!driver.until(() -> driver.current() instanceof ProSearchActivity
                && !PreferenceUtil.getString("dataFilters", "").isEmpty(), 10000)) {
            throw new IllegalStateException("no search screen with filters: " + driver.current());
        }
        return (ProSearchActivity) driver.current();
    }

    static AppEmptyLayout emptyLayout(ProSearchActivity search) {
        return search.findViewById(R.id.error_layout);
    }

    static ListView list(ProSearchActivity search) {
        return search.findViewById(R.id.listview);
    }

    /** Types into the search field and waits until the search ends (the layout leaves "loading"). */
    static void type(AppDriver driver, ProSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.searchView)).setText(text);
        driver.until(() -> emptyLayout(search).getErrorState() != AppEmptyLayout.NETWORK_LOADING, 10000);
    }

    /** Opens the filter popup and toggles the exchange at the given grid position; waits for the search. */
    static void toggleExchange(AppDriver driver, ProSearchActivity search, int position) {
        search.findViewById(R.id.cancelBn).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = pop.getContentView().findViewById(R.id.exchangeView);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        pop.dismiss();
        driver.until(() -> emptyLayout(search).getErrorState() != AppEmptyLayout.NETWORK_LOADING, 10000);
    }

    /** Taps a result row; returns the detail screen once its product is drawn. */
    static StockDetailActivity openDetail(AppDriver driver, ProSearchActivity search, int row) {
        ListView list = list(search);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        if (!driver.until(() -> driver.current() instanceof StockDetailActivity
                && ((android.widget.TextView) driver.current().findViewById(R.id.symbolCodeView)).length() > 0, 10000)) {
            throw new IllegalStateException("no detail screen: " + driver.current());
        }
        return (StockDetailActivity) driver.current();
    }

    /** Taps an add-favourite button, adds a category in the dialog that opens and confirms it. */
    static void addFavourite(AppDriver driver, View addFavBn, String category) {
        addFavBn.performClick();
        Dialog types = ShadowDialog.getLatestDialog();
        types.findViewById(R.id.add_type).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.type_name)).setText(category);
        add.findViewById(R.id.confirmBn).performClick();
        types.findViewById(R.id.confirmBn).performClick();
        driver.run(100);
    }
}
