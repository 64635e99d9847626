/*
 * Walks the email and phone number screens and checks their next buttons. An empty field shows a
 * toast and opens nothing; a filled one opens the next screen, directly when the button's flag is
 * off, or after the interstitial of the network its mode names. phoneScreen reaches the second
 * screen the user's way, so every phone test also passes the email screen and must set that
 * screen's flag too. The last test rotates the phone screen while its loading dialog shows.
 */
package com.galvomex.vodafonecallertune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Caller_EmailAndPhoneNumberTest {

    @Rule
    public ConfigServerRule config = new ConfigServerRule();

    /**
     * Returns the controller rather than the activity, so a test can rotate the screen.
     */
    private ActivityController<Caller_PhoneNumber> phoneScreen() throws Exception {
        Caller_EmailActiviy email = config.openEmailScreen();
        ((EditText) email.findViewById(R.id.email)).setText("user@example.com");
        email.findViewById(R.id.next1).performClick();
        // Waits instead of reading once, because the email screen may start the next screen only
        // after a delay or an ad.
        Intent next = ConfigServerRule.nextStarted(email, 3000);
        return Robolectric.buildActivity(Caller_PhoneNumber.class, next).setup();
    }

    /** Taps next empty, then filled; returns the screen it opens. */
    private static String tapNext(Activity screen, int field, int next, String text, String emptyToast) throws Exception {
        screen.findViewById(next).performClick();
        // The empty tap must raise the given toast and start nothing; the wait allows for the
        // toast being posted later.
        ConfigServerRule.waitFor(() -> emptyToast.equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(next).performClick();
        return ConfigServerRule.nextStarted(screen, 3000).getComponent().getClassName();
    }

    /** With the next button's interstitial loaded, fills the field and taps next; the ad shows first. */
    private static String tapNextThroughAd(Activity screen, int field, int next, String text) throws Exception {
        shadowOf(Looper.getMainLooper()).idle(); // the ad loads
        ((EditText) screen.findViewById(field)).setText(text);
        screen.findViewById(next).performClick();
        // Nothing may start at the tap itself, because the loaded ad shows first and the next
        // screen follows it.
        assertNull(shadowOf(screen).getNextStartedActivity());
        return ConfigServerRule.nextStarted(screen, 3000).getComponent().getClassName();
    }

    @Test
    public void emailScreenWantsAnEmailThenOpensThePhoneNumberScreen() throws Exception {
        config.serve("nexttwobtnflag", false);
        assertEquals(Caller_PhoneNumber.class.getName(),
                tapNext(config.openEmailScreen(), R.id.email, R.id.next1, "user@example.com", "Please enter email address"));
    }

    @Test
    public void emailScreenShowsItsAdmobInterstitialBeforeMovingOn() throws Exception {
        config.serve("nexttwobtnmode", "admob");
        assertEquals(Caller_PhoneNumber.class.getName(),
                tapNextThroughAd(config.openEmailScreen(), R.id.email, R.id.next1, "user@example.com"));
    }

    @Test
    public void phoneNumberScreenWantsANumberThenOpensChooseLanguage() throws Exception {
        // nexttwobtnflag is off as well, so phoneScreen's pass through the email screen goes on
        // without that screen's interstitial.
        config.serve("nextthreebtnflag", false, "nexttwobtnflag", false);
        assertEquals(Caller_ChooseLanguage.class.getName(),
                tapNext(phoneScreen().get(), R.id.number, R.id.next2, "5550100", "Please enter phone number"));
    }

    @Test
    public void phoneNumberScreenShowsItsFbInterstitialBeforeMovingOn() throws Exception {
        config.serve("nextthreebtnmode", "fb", "nexttwobtnflag", false);
        assertEquals(Caller_ChooseLanguage.class.getName(),
                tapNextThroughAd(phoneScreen().get(), R.id.number, R.id.next2, "5550100"));
    }

    @Test
    public void phoneNumberScreenRotatedDuringItsLoadingDialogClosesThatDialog() throws Exception {
        config.serve("nextthreebtnflag", false, "nexttwobtnflag", false);
        ActivityController<Caller_PhoneNumber> screen = phoneScreen();
        // Read right after setup, so this is the dialog the phone screen opened while loading.
        Dialog loading = ShadowDialog.getLatestDialog();

        // Switching to landscape and calling configurationChange recreates the activity, which
        // must close the dialog the old instance showed.
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        assertFalse(loading.isShowing());
        Thread.sleep(1700); // the old screen's own late dismissal must not crash
        // Idling after the real-time sleep runs whatever the old instance left queued, so a crash
        // there fails the test.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
