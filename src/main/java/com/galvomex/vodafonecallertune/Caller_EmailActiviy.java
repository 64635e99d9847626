/*
 * Activity screen that asks for an email address and moves to Caller_PhoneNumber, while loading
 * native, banner and interstitial ads from either the Facebook Audience Network or the Google
 * Mobile Ads library, as remote config data selects. onCreate checks connectivity once, reads the
 * first entry of Caller_SplashScreen.config_data to pick each ad source, and shows a loading
 * dialog that a background thread closes after 1600 ms. When an interstitial is ready, the Next
 * button shows it and leaves navigation to the ad's close callback. Otherwise the button checks
 * the email field at once. The two interstitial fields are filled by the setup methods and read by
 * the click handler.
 */
package com.galvomex.vodafonecallertune;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The email check here and in every ad callback only tests for an empty string. Any non-empty
 * text, even a single space, opens Caller_PhoneNumber.
 */
public class Caller_EmailActiviy extends AppCompatActivity {
    private ImageView next1;
    EditText email;
    /**
     * Stays null unless setupAdMobInterstitial ran. The click handler checks for null before it
     * asks whether an ad is loaded.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd1;

    /**
     * Set by setupFacebookInterstitial and reloaded after each dismissal, so a later click can
     * show a fresh ad.
     */
    private InterstitialAd fbinterstitialAd;


    /**
     * Holds the last inflated Facebook native ad unit. It shares its name with local AdMob and
     * Facebook banner views in other methods, which hide this field inside those methods.
     */
    private LinearLayout adView;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private ProgressDialog dialog;

    /**
     * AdMob native template. It stays hidden unless an AdMob native ad loads.
     */
    Caller_TemplateView template;


    /**
     * Builds the Facebook native ad UI inside native_ad_container. It is called from onAdLoaded
     * after the loaded ad has been checked against the nativeAd field.
     */
    private void populateNativeAdView(NativeAd nativeAd) {
        // Releases any earlier click registration before the views are registered again at the end
        // of this method.
        nativeAd.unregisterView();


        // Add the Ad view into the ad container.
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Caller_EmailActiviy.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.caller_fb_ad_unit, nativeAdContainer, false);
        // The inflated unit is attached before the lookups below, so findViewById can reach the
        // icon, title, media and button views that the unit's layout defines.
        nativeAdContainer.addView(adView);

        // Add the AdChoicesView
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(Caller_EmailActiviy.this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE still keeps the button's space in the layout. The text is set even when the ad
        // has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Requests a Facebook native ad, using the unit ID in the first entry of
     * Caller_MyApplication.config_data. The views are filled in only when loading succeeds.
     */
    private void loadFacebookNativeAd() {

        // The AdMob template is removed from the layout so it takes no space while the Facebook
        // unit is shown.
        template.setVisibility(View.GONE);

        nativeAd = new NativeAd(Caller_EmailActiviy.this, Caller_MyApplication.config_data.get(0).fb_inappnativead);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            // On failure nothing is added, and the container stays empty.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                populateNativeAdView(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Builds a request and loads it into mInterstitialAd1. setupAdMobInterstitial must have
     * created the object first, or this call throws a NullPointerException.
     */
    private void loadAdMobInterstitial() {
        String deviceId = "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID";

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(deviceId)
                .build();
        mInterstitialAd1.loadAd(adRequest);
    }

    /**
     * Creates the AdMob interstitial and starts its first load. The object is created even when
     * AdConfig.isActive_adMob is false, but then it never loads. In that case isLoaded stays false
     * and the click handler falls back to plain navigation.
     */
    public void setupAdMobInterstitial() {
        mInterstitialAd1 = new com.google.android.gms.ads.InterstitialAd(this);
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    mInterstitialAd1.setAdUnitId(AdConfig.ADMOB_INTER_AD);

                    // While an interstitial is loaded, onAdClosed carries the navigation that the
                    // Next click postponed.
                    mInterstitialAd1.setAdListener(new AdListener() {
                        @SuppressLint("WrongConstant")
                        @Override
                        public void onAdClosed() {

                            // Both branches of check_localad run the same email check and the same
                            // navigation.
                            if (Caller_MyApplication.config_data.get(0).check_localad) {
                                if (!email.getText().toString().equals("")) {

                                    Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (!email.getText().toString().equals("")) {

                                    Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Starts loading the next ad after each close, so the following Next
                            // click can show one too.
                            loadAdMobInterstitial();
                        }


                        @Override
                        public void onAdLoaded() {
                        }
                    });

                    loadAdMobInterstitial();
                }
            } catch (Exception e) {
            }
        }
    }


    /**
     * Adds a standard AdMob banner to l_adview, but only when AdConfig.ADMOB_FETCH_IDS is set.
     * Exceptions are dropped, so a failure just leaves no banner.
     */
    public void setupAdMobBanner() {
        try {
            if (AdConfig.ADMOB_FETCH_IDS) {
                // Built with the application context rather than the activity.
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.loadAd(adRequest);
                ((LinearLayout) findViewById(R.id.l_adview)).addView(adView);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caller_activity_email);

        template = findViewById(R.id.my_template);

        // Connectivity is checked only here. Without a network no ad is requested, but the loading
        // dialog and the Next button still work.
        if (isInternetConnected()) {
            // The "admob" and "fb" branches make the same native and banner choices, and each
            // picks at most one interstitial. A check_ad value that matches neither loads no ads
            // at all.
            if (Caller_SplashScreen.config_data.get(0).check_ad.equals("admob")) {
                if (Caller_SplashScreen.config_data.get(0).nativeadflag) {
                    if (Caller_SplashScreen.config_data.get(0).nativeadmode.equals("fb")) {
                        loadFacebookNativeAd();
                    } else if (Caller_SplashScreen.config_data.get(0).nativeadmode.equals("admob")) {
                        setupAdMobNative();
                    }
                }

                if (Caller_SplashScreen.config_data.get(0).banneradflag) {
                    if (Caller_SplashScreen.config_data.get(0).banneradmode.equals("fb")) {
                        setupFacebookBanner();
                    } else if (Caller_SplashScreen.config_data.get(0).banneradmode.equals("admob")) {
                        setupAdMobBanner();
                    }
                }

                // With nexttwobtnflag set, nexttwobtnmode decides which interstitial gets created.
                // The click handler later reads the same settings from
                // Caller_MyApplication.config_data.
                if (Caller_SplashScreen.config_data.get(0).nexttwobtnflag) {
                    if (Caller_SplashScreen.config_data.get(0).nexttwobtnmode.equals("fb")) {
                        setupFacebookInterstitial();
                    } else if (Caller_SplashScreen.config_data.get(0).nexttwobtnmode.equals("admob")) {
                        setupAdMobInterstitial();
                    }
                }

            } else if (Caller_SplashScreen.config_data.get(0).check_ad.equals("fb")) {
                if (Caller_SplashScreen.config_data.get(0).nativeadflag) {
                    if (Caller_SplashScreen.config_data.get(0).nativeadmode.equals("fb")) {
                        loadFacebookNativeAd();
                    } else if (Caller_SplashScreen.config_data.get(0).nativeadmode.equals("admob")) {
                        setupAdMobNative();
                    }
                }

                if (Caller_SplashScreen.config_data.get(0).banneradflag) {
                    if (Caller_SplashScreen.config_data.get(0).banneradmode.equals("fb")) {
                        setupFacebookBanner();
                    } else if (Caller_SplashScreen.config_data.get(0).banneradmode.equals("admob")) {
                        setupAdMobBanner();
                    }
                }

                // The two mode checks exclude each other, so at most one interstitial is set up,
                // just as in the else-if form above.
                if (Caller_SplashScreen.config_data.get(0).nexttwobtnflag) {
                    if (Caller_SplashScreen.config_data.get(0).nexttwobtnmode.equals("admob")) {
                        setupAdMobInterstitial();
                    }
                    if (Caller_SplashScreen.config_data.get(0).nexttwobtnmode.equals("fb")) {
                        setupFacebookInterstitial();
                    }
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }

        // The dialog cannot be cancelled by the user. Both the thread below and onDestroy close
        // it.
        dialog = ProgressDialog.show(Caller_EmailActiviy.this, "Loading", "Please wait....", true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the sleep is interrupted, dismiss() is skipped and the dialog stays open
                    // until onDestroy.
                    Thread.sleep(1600);
                    dialog.dismiss();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();


        // These lookups come after the ad setup. The ad callbacks that read email only run later,
        // once loading finishes or a click happens.
        next1 = (ImageView) findViewById(R.id.next1);
        email = (EditText) findViewById(R.id.email);


        // Picks one of three outcomes: show a loaded interstitial and defer navigation to its
        // close callback, warn about an empty email, or open Caller_PhoneNumber. For example, with
        // check_ad "fb", nexttwobtnflag true, mode "fb" and no ad loaded yet, a non-empty email
        // navigates at once.
        next1.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {


                // This handler reads its settings from Caller_MyApplication.config_data, while
                // onCreate reads Caller_SplashScreen.config_data. Either list must hold at least
                // one entry, or get(0) throws.
                if (Caller_MyApplication.config_data.get(0).check_ad.equals("admob")) {
                    // With interstitials turned off, the email is checked directly and no ad is
                    // shown.
                    if (!Caller_MyApplication.config_data.get(0).nexttwobtnflag) {
                        if (email.getText().toString().equals("")) {
                            Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                            startActivity(intent);
                        }

                    } else if (Caller_MyApplication.config_data.get(0).nexttwobtnmode.equals("admob")) {
                        // When ADMOB_FETCH_IDS is false, setupAdMobInterstitial never loaded an
                        // ad, so this path goes straight to the email check.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {

                                if (email.getText().toString().equals("")) {
                                    Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                                    startActivity(intent);

                                }
                            }
                        } else {
                            if (email.getText().toString().equals("")) {
                                Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                                startActivity(intent);

                            }
                        }
                    } else if (Caller_MyApplication.config_data.get(0).nexttwobtnmode.equals("fb")) {
                        // Showing the ad ends this click. onInterstitialDismissed does the email
                        // check and the navigation afterwards.
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            if (email.getText().toString().equals("")) {
                                Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                                startActivity(intent);

                            }
                        }
                    }
                } else if (Caller_MyApplication.config_data.get(0).check_ad.equals("fb")) {

                    // Same structure as the "admob" branch above, with the mode tests in the
                    // opposite order. A check_ad value outside these two makes the click do
                    // nothing.
                    if (Caller_MyApplication.config_data.get(0).nexttwobtnflag) {
                        if (Caller_MyApplication.config_data.get(0).nexttwobtnmode.equals("fb")) {
                            if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                                fbinterstitialAd.show();

                            } else {
                                if (email.getText().toString().equals("")) {
                                    Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                                    startActivity(intent);


                                }
                            }

                        } else if (Caller_MyApplication.config_data.get(0).nexttwobtnmode.equals("admob")) {
                            if (AdConfig.ADMOB_FETCH_IDS) {
                                if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                    mInterstitialAd1.show();
                                } else {

                                    if (email.getText().toString().equals("")) {
                                        Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                                        startActivity(intent);

                                    }
                                }
                            } else {
                                if (email.getText().toString().equals("")) {
                                    Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                                    startActivity(intent);

                                }
                            }
                        }

                    } else {
                        if (email.getText().toString().equals("")) {
                            Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                            startActivity(intent);

                        }

                    }


                }

            }
        });


    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. No active network, or any exception, yields false.
     */
    public boolean isInternetConnected() {
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = connectivityManager.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            // The error is logged and the method goes on to return the false value it started
            // with.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    /**
     * Adds a 320x50 Facebook banner to adViewContainer before loading it. The unit ID comes from
     * Caller_MyApplication.config_data, and any exception leaves the screen without a banner.
     */
    public void setupFacebookBanner() {
        try {
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.adViewContainer);
            AdView adView = new AdView(Caller_EmailActiviy.this, Caller_MyApplication.config_data.get(0).fb_inappbanner, AdSize.BANNER_320_50);
            adContainer.addView(adView);
            adView.loadAd();
        } catch (Exception e) {
        }

    }

    /**
     * Creates the Facebook interstitial used by the Next button and starts loading it. The
     * dismissal callback does the navigation that a click postponed.
     */
    public void setupFacebookInterstitial() {
        // Created outside the try block, so an empty config_data throws here rather than being
        // swallowed.
        fbinterstitialAd = new InterstitialAd(Caller_EmailActiviy.this, Caller_MyApplication.config_data.get(0).fb_nexttwobtninter);
        try {
            // Exceptions inside this try are dropped. The ad then stays unloaded, and clicks
            // navigate directly.
            fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @SuppressLint("WrongConstant")
                @Override
                public void onInterstitialDismissed(Ad ad) {

                    // Both branches of check_localad behave the same way: navigate if the email is
                    // non-empty, otherwise show a toast.
                    if (Caller_MyApplication.config_data.get(0).check_localad) {
                        if (!email.getText().toString().equals("")) {

                            Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (!email.getText().toString().equals("")) {

                            Intent intent = new Intent(Caller_EmailActiviy.this, Caller_PhoneNumber.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
                        }
                    }

                    // Reloads the same ad object, so isAdLoaded turns true again once the next ad
                    // arrives.
                    fbinterstitialAd.loadAd();
                }

                // A failed load leaves isAdLoaded false, so the click handler takes the direct
                // navigation path.
                @Override
                public void onError(Ad ad, AdError adError) {


                }

                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            fbinterstitialAd.loadAd();
        } catch (Exception e) {
        }

    }

    /**
     * Starts the Mobile Ads SDK with the configured app ID and requests one unified native ad. It
     * is shown in the template only when the ad loads, and a failure leaves the template as it
     * was.
     */
    public void setupAdMobNative() {

        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);

        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Shows the template again, even if loadFacebookNativeAd had set it to GONE.
                template.setVisibility(View.VISIBLE);
                // A style built with no options, so the template uses its default look.
                Caller_TemplateStyle styles = new Caller_TemplateStyle.Builder().build();

                // Populate Template view.
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    @Override
    protected void onDestroy() {
        // Closing the loading dialog with the screen keeps its late dismissal from crashing
        dialog.dismiss();
        // The dialog is closed before the superclass teardown runs.
        super.onDestroy();
    }
}
