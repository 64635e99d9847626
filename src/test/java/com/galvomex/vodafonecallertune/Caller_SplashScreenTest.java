/*
 * Launches the splash, answers its permission request, and checks where it goes. Refused
 * permissions finish it without a next screen. Granted ones lead to the start screen after the
 * splash ad of either network, after seven seconds with no ad, or after a failed config request.
 * Along the way it checks that the fetched entry reaches Caller_SplashScreen.config_data and
 * AdConfig. The last test fakes API level 21, where the permissions come with the install rather
 * than from a prompt.
 */
package com.galvomex.vodafonecallertune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Build;

import configserver.ConfigServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Caller_SplashScreenTest {

    @Rule
    public ConfigServerRule config = new ConfigServerRule();

    @Test
    public void refusedPermissionsCloseTheSplash() throws Exception {
        config.serve();
        Caller_SplashScreen splash = ConfigServerRule.launchSplash(false);
        assertTrue(splash.isFinishing());
        // Finishing is not enough on its own: no intent may have been queued either.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void admobSplashAdOpensTheStartScreenWithTheConfigFilled() throws Exception {
        config.serve("splashmode", "admob");
        Caller_SplashScreen splash = ConfigServerRule.launchSplash(true);
        Intent next = ConfigServerRule.nextStarted(splash, 5000);

        assertEquals(Caller_Start_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // check_ad keeps the file's own value here, because only splashmode was changed.
        assertEquals("admob", Caller_SplashScreen.config_data.get(0).check_ad);
        assertEquals("test-fb-inappnativead", Caller_SplashScreen.config_data.get(0).fb_inappnativead);
        assertEquals("test-admob-interid", AdConfig.ADMOB_INTER_AD);
        // The rule resets this to false before each test, so true here comes from this launch.
        assertTrue(AdConfig.ADMOB_FETCH_IDS);
    }

    @Test
    public void fbSplashAdOpensTheStartScreen() throws Exception {
        config.serve("splashmode", "fb", "check_ad", "fb");
        Intent next = ConfigServerRule.nextStarted(ConfigServerRule.launchSplash(true), 6000);
        assertEquals(Caller_Start_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withoutSplashAdTheStartScreenOpensAfterSevenSeconds() throws Exception {
        config.serve("splashflag", false);
        long launched = System.currentTimeMillis();
        Caller_SplashScreen splash = ConfigServerRule.launchSplash(true);
        Intent next = ConfigServerRule.nextStarted(splash, 10000);

        // The bound is 100 ms under seven seconds, leaving room for timing between this reading
        // and the splash's own start.
        assertTrue(System.currentTimeMillis() - launched >= 6900);
        assertEquals(Caller_Start_Activity.class.getName(), next.getComponent().getClassName());
        // Exactly one entry is stored, even though the splash ran its full timer.
        assertEquals(1, Caller_SplashScreen.config_data.size());
    }

    @Test
    public void serverErrorStoresTheFallbackEntryAndOpensTheStartScreenOnce() throws Exception {
        ConfigServer server = config.serve();
        // Swapping in a path the server doesn't serve makes the request fail while the host stays
        // reachable.
        System.setProperty("config.url", server.url().replace(ConfigServer.PATH, "/missing.php"));
        Caller_SplashScreen splash = ConfigServerRule.launchSplash(true);
        long timerStarted = System.currentTimeMillis();
        // timerStarted is read after the launch, so waiting until ten seconds past it covers the
        // whole seven-second timer.
        Intent next = ConfigServerRule.nextStarted(splash, 5000);

        assertEquals(Caller_Start_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("", Caller_SplashScreen.config_data.get(0).check_ad);
        assertTrue(Caller_SplashScreen.config_data.get(0).check_localad);
        // The seven-second timer must not open a second start screen
        ConfigServerRule.waitFor(() -> System.currentTimeMillis() - timerStarted >= 10000, 11000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void onApiLevel21TheSplashMovesOnWithItsInstallTimePermissions() throws Exception {
        config.serve("splashmode", "admob");
        // At this level the splash requests nothing, so the permissions are granted up front, as
        // an install would, and no answerPermissions call follows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int sdk = Build.VERSION.SDK_INT; // only the splash's own version check reads the faked level
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            Caller_SplashScreen splash = Robolectric.buildActivity(Caller_SplashScreen.class).setup().get();
            Intent next = ConfigServerRule.nextStarted(splash, 5000);
            assertEquals(Caller_Start_Activity.class.getName(), next.getComponent().getClassName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
