/*
 * Checks the start button's wait for the config and the choose-language button's target. The start
 * test expects the button to stay off until the config arrives, then expects the fb values in
 * Caller_MyApplication.config_data before tapping through to the email screen.
 */
package com.galvomex.vodafonecallertune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Caller_StartAndChooseLanguageTest {

    @Rule
    public ConfigServerRule config = new ConfigServerRule();

    @Test
    public void startButtonWaitsForTheConfigThenOpensTheEmailScreen() throws Exception {
        // check_ad "fb" differs from the file's own "admob", so the later assertion shows that
        // this test's entry was loaded.
        config.serve("check_ad", "fb");
        // create() runs nothing that the main looper holds, so the config can't have arrived yet
        Caller_Start_Activity start = Robolectric.buildActivity(Caller_Start_Activity.class).create().get();
        View button = start.findViewById(R.id.start);
        assertFalse(button.isEnabled());

        // Polls with the looper running, so the config callback is delivered on the main thread
        // and can enable the button.
        ConfigServerRule.waitFor(button::isEnabled, 5000);
        assertEquals("fb", Caller_MyApplication.config_data.get(0).check_ad);
        assertEquals("test-fb-nexttwobtninter", Caller_MyApplication.config_data.get(0).fb_nexttwobtninter);

        button.performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Caller_EmailActiviy.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void chooseLanguageButtonOpensAllLanguages() {
        // No config is served here; this screen's button opens its next screen without reading
        // any.
        Caller_ChooseLanguage screen = Robolectric.buildActivity(Caller_ChooseLanguage.class).setup().get();
        screen.findViewById(R.id.choose_language).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Caller_AllLanguage.class.getName(), next.getComponent().getClassName());
    }
}
