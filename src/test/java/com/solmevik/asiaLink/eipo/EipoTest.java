/*
 * Drives the EIPO web screen and the pages that settingInfo loads, end to end against the local
 * server that StandIn starts. Each test logs in through AppDriver and reaches EipoActivity from
 * the Trade tab's lower grid, through openEipo or the futures grid. It then reads the WebView
 * through Robolectric's shadow: the last loaded URL, the extra headers, the registered JavaScript
 * interface and the installed WebViewClient. Page events and bridge calls are made by calling the
 * client and the bridge directly, and driver.until polls up to a time limit for the screen or
 * toast that follows.
 */
package com.solmevik.asiaLink.eipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.solmevik.asiaLink.AppContext;
import com.solmevik.asiaLink.AppDriver;
import com.solmevik.asiaLink.IndexActivity;
import com.solmevik.asiaLink.R;
import com.solmevik.asiaLink.StandIn;
import com.solmevik.asiaLink.business.login.activity.DisclaimerActivity;
import com.solmevik.asiaLink.business.login.activity.LoginActivity;
import com.solmevik.asiaLink.business.order.activity.AndroidJs;
import com.solmevik.asiaLink.business.order.activity.EipoActivity;
import com.solmevik.asiaLink.business.order.activity.HTDetailActivity;
import com.solmevik.asiaLink.business.setting.activity.SetWebViewActivity;
import com.solmevik.asiaLink.common.api.OnResultListener;
import com.solmevik.asiaLink.common.widget.AppEmptyLayout;
import com.solmevik.asiaLink.frame.activity.UrlWebViewActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class EipoTest {

    @BeforeClass
    public static void standIn() {
        // Runs once per class, before any test, so each test's login reaches the local server.
        StandIn.start();
    }

    /** Trade tab → EIPO: the login's eipoUrl with the language, the authorization header and the `android` bridge reach the WebView; links off its host leave it. */
    @Test
    public void eipoPageLoadsWithLanguageHeaderAndBridge() {
        AppDriver driver = new AppDriver();
        Activity eipo = openEipo(driver);
        WebView web = eipo.findViewById(R.id.webView);
        String eipoUrl = AppContext.getInstance().getLoginUser().getEipoUrl();
        // The login reply for DEMO0 supplies this URL, and the URL itself is the assertion
        // message, so a mismatch prints it.
        assertTrue(eipoUrl, eipoUrl.endsWith("/pages/eipo?account=A10000"));
        // The screen appends the language to the URL, so with the app in English it loads
        // .../pages/eipo?account=A10000&lang=en-US.
        assertEquals(eipoUrl + "&lang=en-US", shadowOf(web).getLastLoadedUrl());
        assertEquals(AppContext.getInstance().getLoginUser().getAuthorization(),
                shadowOf(web).getLastAdditionalHttpHeaders().get("authorization"));
        // The page's scripts reach this object under the name android.
        assertTrue(shadowOf(web).getJavascriptInterface("android") instanceof AndroidJs);

        // A link on the EIPO host stays in this view; one to an outside site opens in its own screen.
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Removing "eipo?..." leaves the pages/ directory on the same host, so URLs built from it
        // count as on the EIPO host.
        String pages = eipoUrl.replaceFirst("eipo\\?.*", "");
        client.shouldOverrideUrlLoading(web, pages + "terms.html");
        // An on-host link is loaded into this same WebView, so it becomes the last loaded URL.
        assertEquals(pages + "terms.html", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "https://outside.example/offer");
        // The outside link is not loaded here: the last loaded URL is still terms.html.
        assertEquals(pages + "terms.html", shadowOf(web).getLastLoadedUrl());
        // Instead a UrlWebViewActivity starts and loads the outside URL itself.
        assertTrue(driver.until(() -> driver.current() instanceof UrlWebViewActivity, 3000));
        assertEquals("https://outside.example/offer", shadowOf((WebView) driver.current().findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** A futures account has no Assets: its grid offers EIPO third, where Assets stands for others. */
    @Test
    public void futuresGridOffersEipoWhereAssetsStands() {
        AppDriver driver = new AppDriver();
        IndexActivity index = driver.loginAs("FUT1", "pass1234");
        ((BottomNavigationBar) index.findViewById(R.id.bottom_navigation_bar)).selectTab(1); // Fav, Trade, Me
        assertTrue(driver.until(() -> index.findViewById(R.id.otherModuleGrid) != null, 5000));
        GridView grid = index.findViewById(R.id.otherModuleGrid);
        // Three items; EIPO sits at position 2, while DEMO0's grid has it at position 3.
        assertEquals(3, grid.getAdapter().getCount());
        // performItemClick needs a row view, so the adapter builds the view for position 2, and
        // the position and id passed are both 2.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        assertTrue(driver.until(() -> driver.current() instanceof EipoActivity, 3000));
        // The futures login has its own eipoUrl, for account F20000.
        assertTrue(shadowOf((WebView) driver.current().findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("/pages/eipo?account=F20000&lang=en-US"));
    }

    /** A failed load keeps the error layout (onPageFinished follows onReceivedError); tapping it reloads. */
    @Test
    public void aFailedEipoLoadKeepsTheErrorLayoutAndReloadsOnTap() {
        AppDriver driver = new AppDriver();
        Activity eipo = openEipo(driver);
        WebView web = eipo.findViewById(R.id.webView);
        AppEmptyLayout errorLayout = eipo.findViewById(R.id.error_layout);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String url = shadowOf(web).getLastLoadedUrl();
        // The callbacks are fed in the order a failed load produces them: start, error, finish.
        client.onPageStarted(web, url, null);
        client.onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        client.onPageFinished(web, url);
        // State 1 is what the layout must still hold after the finish callback.
        assertEquals(1, errorLayout.getErrorState());

        errorLayout.performClick();
        // A tap on the error layout triggers exactly one WebView reload.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // A start and finish with no error after the reload move the layout to state 4.
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        assertEquals(4, errorLayout.getErrorState());
    }

    /** The bridge's links: a PDF (gotoOpenPdf, or TakeAction openurl) is downloaded and shown; a missing one toasts; other URLs open a web page. */
    @Test
    public void bridgeLinksOpenThePdfViewerOrAWebPage() {
        AppDriver driver = new AppDriver();
        Activity eipo = openEipo(driver);
        // The bridge object is taken from the shadow, so its methods run straight on the test
        // thread and no JavaScript is involved.
        AndroidJs bridge = (AndroidJs) shadowOf((WebView) eipo.findViewById(R.id.webView)).getJavascriptInterface("android");
        String pages = AppContext.getInstance().getLoginUser().getEipoUrl().replaceFirst("eipo\\?.*", "");

        // The direct PDF call and a TakeAction JSON with action openurl and a .pdf URL must both
        // end in the PDF viewer.
        bridge.gotoOpenPdf(pages + "doc.pdf");
        assertShowsPdf(driver);
        bridge.TakeAction("{\"action\":\"openurl\",\"data\":{\"url\":\"" + pages + "doc.pdf\"}}");
        assertShowsPdf(driver);

        // A PDF that fails to download opens no viewer; the test waits up to 5000 ms for the
        // failure toast, then finishes whatever screen is current.
        bridge.gotoOpenPdf(pages + "missing.pdf");
        assertTrue(driver.until(() -> "Failed to load data. Please try again.".equals(ShadowToast.getTextOfLatestToast()), 5000));
        driver.current().finish();

        // An openurl whose URL is not a PDF opens UrlWebViewActivity on that URL.
        bridge.TakeAction("{\"action\":\"openurl\",\"data\":{\"url\":\"" + pages + "contact.html\"}}");
        assertTrue(driver.until(() -> driver.current() instanceof UrlWebViewActivity, 3000));
        assertEquals(pages + "contact.html", shadowOf((WebView) driver.current().findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Waits for HTDetailActivity, then for a ViewPager with an adapter to be the first child of
     * remote_pdf_root, and expects that adapter to hold one item. Finishing the viewer and running
     * 100 ms returns to the EIPO screen before the next bridge call.
     */
    private static void assertShowsPdf(AppDriver driver) {
        assertTrue(driver.until(() -> driver.current() instanceof HTDetailActivity, 3000));
        Activity viewer = driver.current();
        RelativeLayout root = viewer.findViewById(R.id.remote_pdf_root);
        assertTrue(driver.until(() -> root.getChildAt(0) instanceof ViewPager
                && ((ViewPager) root.getChildAt(0)).getAdapter() != null, 5000));
        assertEquals(1, ((ViewPager) root.getChildAt(0)).getAdapter().getCount());
        viewer.finish();
        driver.run(100);
    }

    /** Pages from settingInfo: the forgot-password page before login, the disclaimer after it; a relative path gets oapiUrl in front. */
    @Test
    public void settingPagesLoadTheirUrls() throws Exception {
        // launch() starts at the launch screen, so the forgot-password button shows only after the
        // splash; the wait allows 10000 ms.
        AppDriver driver = new AppDriver().launch();
        assertTrue(driver.until(() -> driver.current() instanceof LoginActivity
                && driver.current().findViewById(R.id.forgetPassBn).isShown(), 10000));
        Activity login = driver.current();
        login.findViewById(R.id.forgetPassBn).performClick();
        assertTrue(driver.until(() -> driver.current() instanceof SetWebViewActivity, 3000));
        WebView reset = driver.current().findViewById(R.id.webView);
        assertTrue(driver.until(() -> shadowOf(reset).getLastLoadedUrl() != null, 5000));
        // Before login the reset page carries the short language code, lang=en, unlike the EIPO
        // page's en-US.
        assertTrue(shadowOf(reset).getLastLoadedUrl().endsWith("/pages/reset.html?lang=en"));
        driver.current().finish();

        ((EditText) login.findViewById(R.id.et_username)).setText("DEMO0");
        ((EditText) login.findViewById(R.id.et_password)).setText("pass1234");
        login.findViewById(R.id.btn_login).performClick();
        // Logging in from this screen leads to DisclaimerActivity, not the index; up to 15000 ms
        // is allowed.
        assertTrue(driver.until(() -> driver.current() instanceof DisclaimerActivity, 15000));
        Activity disclaimer = driver.current();
        WebView page = disclaimer.findViewById(R.id.webView);
        assertTrue(driver.until(() -> shadowOf(page).getLastLoadedUrl() != null, 5000));
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/pages/disclaimer.html?lang=en"));

        // The callback is read from a private field and fed a settingInfo reply directly, with no
        // network call.
        OnResultListener settingInfo = field(disclaimer, "settingInfoCallback");
        // The reply's disclaimerURL is relative, so the screen puts the login user's oapiUrl in
        // front: oapiUrl + "pages/disclaimer.html", with no lang parameter.
        settingInfo.onSuccess("{\"ret\":\"1\",\"data\":{\"disclaimerURL\":\"pages/disclaimer.html\"}}");
        settingInfo.onFinish();
        assertEquals(AppContext.getInstance().getLoginUser().getOapiUrl() + "pages/disclaimer.html", shadowOf(page).getLastLoadedUrl());
    }

    /** Logs in DEMO0 (its login gives an eipoUrl), Trade tab → the EIPO item of the lower grid. */
    private static Activity openEipo(AppDriver driver) {
        IndexActivity index = driver.loginAs("DEMO0", "pass1234");
        BottomNavigationBar bar = index.findViewById(R.id.bottom_navigation_bar);
        bar.selectTab(2); // Market, Fav, Trade, Me
        assertTrue(driver.until(() -> index.findViewById(R.id.otherModuleGrid) != null, 5000));
        GridView grid = index.findViewById(R.id.otherModuleGrid);
        // EIPO is position 3 in DEMO0's lower grid; performItemClick again needs a view that the
        // adapter builds.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        assertTrue(driver.until(() -> driver.current() instanceof EipoActivity, 3000));
        return driver.current();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
