/*
 * Checks that the language buttons open the ringback page as an ACTION_VIEW intent, both with and
 * without the button's interstitial. Each test first walks the splash and start screens so the
 * config is loaded, then builds Caller_AllLanguage on its own.
 */
package com.galvomex.vodafonecallertune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Caller_AllLanguageTest {

    /**
     * The page the language buttons must open; both tests compare each started intent's data
     * string with it.
     */
    private static final String RINGBACK = "https://ringback.example/pwa/home";

    @Rule
    public ConfigServerRule config = new ConfigServerRule();

    @Test
    public void languageButtonsOpenTheRingbackPageWithOrWithoutTheirAd() throws Exception {
        config.serve("alllanguagebtnmode", "fb", "alllanguagebtnflag", true);
        config.toEmailScreen(); // the splash and the start screen load the config, as in the app
        Caller_AllLanguage screen = Robolectric.buildActivity(Caller_AllLanguage.class).setup().get();
        // Idling lets the fb interstitial load before any tap, so the english tap goes through the
        // ad.
        shadowOf(Looper.getMainLooper()).idle(); // the ads load

        screen.findViewById(R.id.hindi).performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(RINGBACK, page.getDataString());

        screen.findViewById(R.id.english).performClick();
        // In fb mode the english tap starts nothing at once and the page follows the ad within
        // three seconds, while the hindi tap opened it straight away.
        assertNull(shadowOf(screen).getNextStartedActivity());
        page = ConfigServerRule.nextStarted(screen, 3000);
        assertEquals(RINGBACK, page.getDataString());
    }

    @Test
    public void admobLanguageButtonOpensThePageWhenTheScreenOpenedOffline() throws Exception {
        config.serve("alllanguagebtnmode", "admob", "alllanguagebtnflag", true);
        config.toEmailScreen();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen sets up no ad, so the english tap must open the page
        // immediately instead of waiting on an ad that never loads.
        shadowOf(network).setActiveNetworkInfo(null); // offline, so no ad is set up
        Caller_AllLanguage screen = Robolectric.buildActivity(Caller_AllLanguage.class).setup().get();

        screen.findViewById(R.id.english).performClick();
        assertEquals(RINGBACK, shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
