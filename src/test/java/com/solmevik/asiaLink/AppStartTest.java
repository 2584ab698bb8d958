/*
 * Checks a first launch under Robolectric: it reads AppContext's defaults, makes one round trip
 * through the Realm settings store, then drives the launch through LaunchActivity to LoginActivity
 * against the local server that StandIn starts.
 */
package com.solmevik.asiaLink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solmevik.asiaLink.business.login.activity.LoginActivity;

import com.solmevik.asiaLink.business.db.RealmHelper;
import com.solmevik.asiaLink.business.db.bean.SettingBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void standIn() {
        // This must run before the app builds its HTTP client, because it sets the
        // asiaLink.baseUrl property and makes Retrofit deliver replies on the main thread.
        StandIn.start();
    }

    @Test
    public void firstLaunchGoesThroughTheSplashToLogin() {
        AppContext app = AppContext.getInstance();
        assertFalse(app.isLogin());
        assertEquals("yyyy-MM-dd", app.getTimeFormat());
        assertEquals("en", app.getLangCode());
        // The rise and fall colours default to the green and red colour resources.
        assertEquals(app.getColor(R.color.vaule_green), app.getRiseColor());
        assertEquals(app.getColor(R.color.vaule_red), app.getFallColor());
        // the Realm configuration is in place: the settings table stores and reads back
        RealmHelper realm = new RealmHelper(app);
        SettingBean setting = realm.getSettingData();
        setting.setColor(1);
        realm.updateSettingData(setting);
        assertEquals(1, realm.getSettingData().getColor());

        AppDriver driver = new AppDriver().launch();
        // After 1500 ms of driven time the launch screen is still showing; after a further 3000
        // ms, 4500 in all, the app has moved to login.
        driver.run(1500);
        assertTrue(driver.current() instanceof LaunchActivity);
        driver.run(3000);
        assertTrue(driver.current() instanceof LoginActivity);
    }
}
