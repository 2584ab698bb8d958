/*
 * Robolectric tests of the product search screen, reached from the Market tab's toolbar through
 * MarketSteps, against the local server that StandIn.start() runs. The first test walks one
 * session through the screen: empty history, a text search, an exchange filter, adding a result to
 * a watchlist category, opening its detail screen and returning to find it in the history. The
 * second checks the no-data state, then points AppHttpClient at a port with nothing listening to
 * drive a failed request. The HTTP client and the asiaLink.baseUrl property are shared state, so
 * the second test restores both in a finally block.
 */
package com.solmevik.asiaLink.market;

import static com.solmevik.asiaLink.market.MarketSteps.emptyLayout;
import static com.solmevik.asiaLink.market.MarketSteps.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.common.SocketIOUtils;
import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.ProductBean;
import com.solmevik.asiaLink.business.market.activity.ProSearchActivity;
import com.solmevik.asiaLink.business.stock.activity.StockDetailActivity;
import com.solmevik.asiaLink.common.api.AppHttpClient;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProSearchTest {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    @After
    public void endSocket() {
        SocketIOUtils.stopSocketIO(); // a socket left open would get the next login's "replaced" message
    }

    @Test
    public void searchFiltersFavouritesOpensDetailAndKeepsHistory() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        ProSearchActivity search = MarketSteps.openSearch(driver, index);
        AppEmptyLayout empty = emptyLayout(search);
        ListView list = list(search);
        // Before any input the screen shows the no-data state together with the empty-history
        // message.
        assertEquals(AppEmptyLayout.NODATA, empty.getErrorState());
        assertTrue(AppDriver.visibleTexts(search).contains("No search history"));

        MarketSteps.type(driver, search, "pearl");
        // "pearl" matches two products; toggling the first exchange in the filter popup leaves
        // one, 00235.
        assertEquals(2, list.getAdapter().getCount());
        MarketSteps.toggleExchange(driver, search, 0); // SEHK, the first exchange mktDataFilters.r lists
        assertEquals(1, list.getAdapter().getCount());
        ProductBean row = (ProductBean) list.getAdapter().getItem(0);
        assertEquals("00235", row.getSymbolCode());

        View rowView = list.getAdapter().getView(0, null, list);
        // The row is inflated fresh from the adapter; its add button opens the category dialogs
        // that MarketSteps.addFavourite fills in with a category named HK.
        MarketSteps.addFavourite(driver, rowView.findViewById(R.id.addFavBn), "HK");
        assertEquals("Added to watchlist", ShadowToast.getTextOfLatestToast());
        assertTrue(new RealmHelper(search).isFavExist("00235"));
        // A freshly built row carries tag "1" on its favourite icon once the product is a
        // favourite.
        assertEquals("1", list.getAdapter().getView(0, null, list).findViewById(R.id.addFav).getTag());

        StockDetailActivity detail = MarketSteps.openDetail(driver, search, 0);
        // The detail screen received the tapped row's symbol as its symbolCode extra.
        assertEquals("00235", detail.getIntent().getStringExtra("symbolCode"));
        detail.onBackPressed();
        // Waits up to 3 s for the back press to bring the search screen to the front again.
        driver.until(() -> driver.current() == search, 3000);

        // Toggling the same exchange again removes the filter, and empty text brings back the
        // history list, whose first entry is the product opened above.
        MarketSteps.toggleExchange(driver, search, 0);
        MarketSteps.type(driver, search, "");
        assertEquals(View.VISIBLE, search.findViewById(R.id.historyTitle).getVisibility());
        assertEquals("00235", ((ProductBean) list.getAdapter().getItem(0)).getSymbolCode());
        // Clearing the history must empty the list and return the screen to the no-data state.
        search.findViewById(R.id.historyClear).performClick();
        driver.run(100); // lets ButterKnife take clicks again (its debounce flag is static)
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(AppEmptyLayout.NODATA, empty.getErrorState());
    }

    @Test
    public void noResultShowsNoDataAndAFailedSearchEndsInTheErrorLayout() throws IOException {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        ProSearchActivity search = MarketSteps.openSearch(driver, index);
        MarketSteps.type(driver, search, "zzzz");
        // A query with no match ends in NODATA, not in an error.
        assertEquals(AppEmptyLayout.NODATA, emptyLayout(search).getErrorState());

        // The configured base URL is saved so the finally block can put it back for later tests.
        String standIn = System.getProperty("asiaLink.baseUrl");
        int closed;
        // Binding port 0 gets a free port from the OS; the try-with-resources closes the socket at
        // once, leaving that port with nothing listening, so connections to it are refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        try {
            System.setProperty("asiaLink.baseUrl", "http://127.0.0.1:" + closed + "/api/");
            // setHttpClient runs after the property change so the new, unreachable base URL is
            // used by the next search.
            AppHttpClient.setHttpClient();
            MarketSteps.type(driver, search, "pearl");
            // The loading state used to stay on, as onFailure only logged
            assertEquals(AppEmptyLayout.NETWORK_ERROR, emptyLayout(search).getErrorState());
        } finally {
            // Restoring both the property and the client keeps the other tests in this JVM talking
            // to the local server.
            System.setProperty("asiaLink.baseUrl", standIn);
            AppHttpClient.setHttpClient();
        }
    }
}
