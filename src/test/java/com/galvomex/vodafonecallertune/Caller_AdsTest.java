/*
 * Drives the email screen through the whole launch path twice, once per mix of native and banner
 * networks, and checks where each ad lands and which unit id it carries. The test ads put their
 * unit id in their text, so a label like "Test banner test-admob-bannerid" proves both the network
 * and the id field that were used.
 */
package com.galvomex.vodafonecallertune;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each screen shows the native ad and the banner from the network that the config names. */
@RunWith(RobolectricTestRunner.class)
public class Caller_AdsTest {

    @Rule
    public ConfigServerRule config = new ConfigServerRule();

    @Test
    public void fbNativeAdFillsItsUnitAndAdmobBannerLandsInL_adview() throws Exception {
        // Each key and value pair overrides one key of the served entry; the other slots keep the
        // file's values.
        config.serve("nativeadmode", "fb", "banneradmode", "admob");
        Caller_EmailActiviy screen = config.openEmailScreen();

        ViewGroup nativeAds = screen.findViewById(R.id.native_ad_container);
        assertEquals(2, nativeAds.getChildCount()); // the AdChoices view, then the ad unit
        TextView title = nativeAds.getChildAt(1).findViewById(R.id.native_ad_title);
        assertEquals("Test ad test-fb-inappnativead", title.getText().toString());
        // With the fb native ad shown, the AdMob template must stay hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.my_template).getVisibility());

        ViewGroup banners = screen.findViewById(R.id.l_adview);
        assertEquals("Test banner test-admob-bannerid", ((TextView) banners.getChildAt(0)).getText().toString());
    }

    @Test
    public void admobNativeAdFillsTheTemplateAndFbBannerLandsInAdViewContainer() throws Exception {
        config.serve("nativeadmode", "admob", "banneradmode", "fb");
        Caller_EmailActiviy screen = config.openEmailScreen();

        ViewGroup template = screen.findViewById(R.id.my_template);
        assertEquals(View.VISIBLE, template.getVisibility());
        assertEquals("Test ad test-admob-nativeid", ((TextView) template.getChildAt(0)).getText().toString());
        // Conversely, the fb container stays empty when the native ad comes from AdMob.
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());

        ViewGroup banners = screen.findViewById(R.id.adViewContainer);
        assertEquals("Test banner test-fb-inappbanner", ((TextView) banners.getChildAt(0)).getText().toString());
    }
}
