package com.solmevik.asiaLink;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app from its launcher activity under Robolectric and prints each screen it shows with
 * its visible texts, against the stand-in trading server. Run it with: mvn -q test -Dtest=AppStartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartExample {

    @BeforeClass
    public static void standIn() {
        StandIn.start();
    }

    @Test
    public void showStart() {
        AppDriver driver = new AppDriver().launch();
        Activity shown = null;
        for (int second = 0; second < 6; second++) {
            driver.run(1000);
            Activity current = driver.current();
            if (current != null && current != shown) {
                shown = current;
                System.out.println("== " + current.getClass().getSimpleName() + ": " + AppDriver.visibleTexts(current));
            }
        }
    }
}
