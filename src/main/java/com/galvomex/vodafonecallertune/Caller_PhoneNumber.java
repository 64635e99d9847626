/*
 * Shows a phone-number entry screen whose next button opens Caller_ChooseLanguage, sometimes with
 * an interstitial ad first. onCreate checks connectivity, reads the ad settings to choose which
 * native, banner and interstitial loaders to start, and shows a loading dialog for a fixed time.
 * On each tap, the handler either shows an interstitial that has already loaded or checks the
 * number and navigates at once. When a shown ad is closed, its callback does the same check and
 * navigation and then requests the next ad. The number field is shared by the tap handler and
 * those callbacks.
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that collects a phone number before opening Caller_ChooseLanguage. Ad behaviour comes
 * from the first entry of config_data, so that list must hold at least one entry before this
 * activity starts.
 */
public class Caller_PhoneNumber extends AppCompatActivity {
    /**
     * Tap target whose listener, set in onCreate, runs the ad-or-navigate logic.
     */
    private ImageView next2;
    /**
     * Read only to test for emptiness. Its text is not put into any Intent here, so
     * Caller_ChooseLanguage gets no number from this screen.
     */
    private EditText number;
     /**
      * AdMob native template. loadFbNativeAd hides it, and loadAdMobNative shows it once an AdMob
      * native ad arrives.
      */
     Caller_TemplateView template;


    /**
     * Null until setupAdMobInterstitial runs, which happens only for some settings. The tap
     * handler checks for null before using it.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd1;


    /**
     * Holds the most recently requested Facebook native ad. onAdLoaded compares each response
     * against it, so a response to an earlier request is dropped.
     */
    private NativeAd nativeAd;
    /**
     * Container that takes both the inflated Facebook ad unit and its AdChoices icon.
     */
    private LinearLayout nativeAdContainer;
    private LinearLayout adView;
    /**
     * Loading dialog opened in onCreate and closed either by the timer thread or by onDestroy.
     */
    private ProgressDialog dialog;

    /**
     * Inflates the Facebook ad unit, fills its views from the loaded ad and registers them for
     * clicks. It runs only from onAdLoaded, after the stale-ad check.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        // Detaches the ad from any earlier layout before it is bound to the new unit below.
        nativeAd.unregisterView();

        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);


        // Add the Ad view into the ad container.

        adView = (LinearLayout) inflater.inflate(R.layout.caller_fb_ad_unit, nativeAdContainer, false);
        // The unit must be in the view hierarchy before the findViewById calls below, because
        // those search the activity's views, not adView alone.
        nativeAdContainer.addView(adView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        // The final true argument is passed straight to the Facebook SDK's AdChoicesView
        // constructor.
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeAd, true);
        // Index 0 places the AdChoices icon ahead of the ad unit in the same container.
        adChoicesContainer.addView(adChoicesView, 0);




        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = (AdIconView) findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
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
     * Hides the AdMob template, then requests one Facebook native ad. The ad is drawn only when
     * its own load finishes, through onAdLoaded calling populateNativeAd.
     */
    private void loadFbNativeAd() {
        template.setVisibility(View.GONE);

        // The placement ID comes from Caller_MyApplication.config_data, not from the splash-screen
        // list that onCreate used to choose this path.
        nativeAd = new NativeAd(this, Caller_MyApplication.config_data.get(0).fb_inappnativead);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    // Only the ad that is currently requested is shown
                    return;
                }
                // Populate the Native Ad View
                populateNativeAd(nativeAd);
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
     * Requires mInterstitialAd1 to be non-null, and only setupAdMobInterstitial creates it. That
     * method calls this both for the first load and for the reload after each close.
     */
    private void loadAdMobInterstitialRequest() {
        com.google.android.gms.ads.AdRequest interstitialRequest;
        interstitialRequest = new com.google.android.gms.ads.AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd1.loadAd(interstitialRequest);
    }

    /**
     * Creates the AdMob interstitial, attaches the close listener that performs the delayed
     * navigation, and starts the first load. Any exception during setup is swallowed, which leaves
     * an ad that never reports loaded.
     */
    public void setupAdMobInterstitial(){
        //  Load the InterstitialAd Inventory from AdMob
        mInterstitialAd1 = new com.google.android.gms.ads.InterstitialAd(this);
        // A unit ID, listener and request are set only when both AdConfig.isActive_adMob and
        // ADMOB_FETCH_IDS are true.
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {

                    mInterstitialAd1.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    mInterstitialAd1.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdLoaded() {}
                        @Override
                        @SuppressLint("WrongConstant")
                        public void onAdClosed() {
                            if (Caller_MyApplication.config_data.get(0).check_localad){

                            if (!number.getText().toString().equals("")) {
                                Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getApplicationContext(), "Please enter phone number",Toast.LENGTH_SHORT).show();
                            }
                        }else {
                                if (!number.getText().toString().equals("")) {
                                    Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
                                }
                            }
                        // Requests a fresh ad so the next tap can show one again, since a shown
                        // interstitial cannot be shown a second time.
                        loadAdMobInterstitialRequest();
                    }
                        });


                    loadAdMobInterstitialRequest();

                }
            } catch (Exception e) {


            }
        }
    }


    /**
     * Builds a standard AdMob banner in code and appends it to l_adview. Unlike the interstitial,
     * it checks only ADMOB_FETCH_IDS, not isActive_adMob. Any exception, such as a null container
     * from findViewById, is swallowed and leaves no banner.
     */
    public void loadAdMobBanner() {
        try {
            if (AdConfig.ADMOB_FETCH_IDS) {
                final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(
                        getApplicationContext());
                final com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                adView.setAdUnitId(AdConfig.ADMOB_BANNER_AD);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.loadAd(adRequest);
                final LinearLayout adContainer = (LinearLayout) findViewById(R.id.l_adview);
                adContainer.addView(adView);
            }
        } catch (Exception e) {

        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caller_activity_phone_number);
        // Bound before the ad loaders run, because loadFbNativeAd and the AdMob native callback
        // both change the template's visibility.
        template = findViewById(R.id.my_template);

        // Setup reads Caller_SplashScreen.config_data, while the click handler and ad callbacks
        // read Caller_MyApplication.config_data. Both must be filled for these checks to match.
        if (isNetworkAvailable()) {
            // check_ad picks only the outer branch. Inside it, the native, banner and interstitial
            // modes each pick their own network. For example, check_ad "admob" with nativeadmode
            // "fb" still loads a Facebook native ad.
            if (Caller_SplashScreen.config_data.get(0).check_ad.equals("admob")) {
            if (Caller_SplashScreen.config_data.get(0).nativeadflag){

                if(Caller_SplashScreen.config_data.get(0).nativeadmode.equals("fb")){
                    loadFbNativeAd();
                }
                else if(Caller_SplashScreen.config_data.get(0).nativeadmode.equals("admob")){

                    loadAdMobNative();

                }
            }

            if (Caller_SplashScreen.config_data.get(0).banneradflag){

                if(Caller_SplashScreen.config_data.get(0).banneradmode.equals("fb")){
                    loadFbBanner();
                }
                else if(Caller_SplashScreen.config_data.get(0).banneradmode.equals("admob")){
                    loadAdMobBanner();
                }
            }

                // A mode other than "fb" or "admob" sets up no interstitial, so both interstitial
                // fields stay null.
                if (Caller_SplashScreen.config_data.get(0).nextthreebtnflag){

                    if(Caller_SplashScreen.config_data.get(0).nextthreebtnmode.equals("fb")){
                        loadFbInterstitial();

                    }
                    else   if(Caller_SplashScreen.config_data.get(0).nextthreebtnmode.equals("admob")){
                        setupAdMobInterstitial();

                    }
                }

            } else if (Caller_SplashScreen.config_data.get(0).check_ad.equals("fb")) {
                if (Caller_SplashScreen.config_data.get(0).nativeadflag){

                    if(Caller_SplashScreen.config_data.get(0).nativeadmode.equals("fb")){
                        loadFbNativeAd();
                    }
                    else if(Caller_SplashScreen.config_data.get(0).nativeadmode.equals("admob")){

                        loadAdMobNative();

                    }
                }

                if (Caller_SplashScreen.config_data.get(0).banneradflag){

                    if(Caller_SplashScreen.config_data.get(0).banneradmode.equals("fb")){
                        loadFbBanner();
                    }
                    else if(Caller_SplashScreen.config_data.get(0).banneradmode.equals("admob")){
                        loadAdMobBanner();
                    }
                }

                if (Caller_SplashScreen.config_data.get(0).nextthreebtnflag){
                    if(Caller_SplashScreen.config_data.get(0).nextthreebtnmode.equals("admob")){
                        setupAdMobInterstitial();
                    }
                    if(Caller_SplashScreen.config_data.get(0).nextthreebtnmode.equals("fb")){
                        loadFbInterstitial();
                    }
                }

            }

        } else {
            // With no connection, no loader runs. The tap handler still reads config_data, but
            // both interstitial fields stay null, so any path that tries an ad checks the number
            // and navigates directly.
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }
        // The dialog closes after a fixed 1600 ms whether or not any ad has loaded. If the sleep
        // is interrupted, dismiss is skipped and the dialog stays open until onDestroy.
        dialog = ProgressDialog.show(Caller_PhoneNumber.this, "Loading", "Please wait....", true); //show progress bar
        new Thread(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1600);
                            dialog.dismiss();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
        ).start();


        // Bound after the ad setup. The ad callbacks that read number fire only after a later tap,
        // by which point it is set.
        next2 = (ImageView) findViewById(R.id.next2);
        number = (EditText) findViewById(R.id.number);

        next2.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Example: check_ad "admob", nextthreebtnflag true, nextthreebtnmode "admob",
                // ADMOB_FETCH_IDS true, with the ad still loading. isLoaded is false, so the
                // number is checked here and the user moves on without seeing an ad.
                if (Caller_MyApplication.config_data.get(0).check_ad.equals("admob")) {
                    // With the flag off, no interstitial is tried and the number check runs
                    // straight away.
                    if (!Caller_MyApplication.config_data.get(0).nextthreebtnflag) {
                    if (!number.getText().toString().equals("")) {
                        Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
                    }
                }
                    else  if (Caller_MyApplication.config_data.get(0).nextthreebtnmode.equals("admob")) {
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                // Navigation now waits for onAdClosed in setupAdMobInterstitial.
                                mInterstitialAd1.show();
                            } else {
                                if (!number.getText().toString().equals("")) {
                                    Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            if (!number.getText().toString().equals("")) {
                                Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getApplicationContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                    else  if (Caller_MyApplication.config_data.get(0).nextthreebtnmode.equals("fb")) {

                        // fbinterstitialAd stays null unless loadFbInterstitial ran in onCreate,
                        // for example when there was no connection.
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            // Navigation now waits for onInterstitialDismissed in
                            // loadFbInterstitial.
                            fbinterstitialAd.show();

                        }
                        else{
                            if (!number.getText().toString().equals("")) {
                                Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                                startActivity(intent);
                            } else {
                                Toast.makeText(getApplicationContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                }
                else  if (Caller_MyApplication.config_data.get(0).check_ad.equals("fb")) {
                    // Under check_ad "fb", a false flag falls to the final else, which checks the
                    // number and navigates directly.
                    if (Caller_MyApplication.config_data.get(0).nextthreebtnflag) {
                        if (Caller_MyApplication.config_data.get(0).nextthreebtnmode.equals("fb")) {
                            if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                                fbinterstitialAd.show();

                            } else {
                                if (!number.getText().toString().equals("")) {
                                    Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }else   if (Caller_MyApplication.config_data.get(0).nextthreebtnmode.equals("admob")) {
                            if (AdConfig.ADMOB_FETCH_IDS) {
                                if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                    mInterstitialAd1.show();
                                } else {
                                    if (!number.getText().toString().equals("")) {
                                        Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                                        startActivity(intent);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                if (!number.getText().toString().equals("")) {
                                    Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    }
                    else{
                        if (!number.getText().toString().equals("")) {
                            Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. A null active network, or any exception while querying, gives false, and the
     * exception is logged.
     */
    public boolean isNetworkAvailable() {
        boolean networkStatus = false;
        try {
            ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isAvailable() && activeNetwork.isConnected()) {
                networkStatus = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return networkStatus;
    }


    /**
     * Adds a 320x50 Facebook banner to adViewContainer using the fb_inappbanner placement.
     * Failures, including a container that is not found, are swallowed and leave no banner.
     */
    public void loadFbBanner() {
        try {
            RelativeLayout ad_container = findViewById(R.id.adViewContainer);
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Caller_MyApplication.config_data.get(0).fb_inappbanner, AdSize.BANNER_320_50);
            ad_container.addView(adView);
            adView.loadAd();
        } catch (Exception e) {

        }

    }

    /**
     * Facebook interstitial for the next button. It is null until loadFbInterstitial runs, and the
     * tap handler checks for null before using it.
     */
    private InterstitialAd fbinterstitialAd;

    /**
     * Creates the Facebook interstitial with the fb_nextthreebtninter placement, attaches a
     * dismiss listener that performs the delayed navigation, and starts the first load.
     */
    public void loadFbInterstitial() {

        // Constructed outside the try, so only the listener setup and the first load are guarded
        // by the catch.
        fbinterstitialAd = new com.facebook.ads.InterstitialAd(this, Caller_MyApplication.config_data.get(0).fb_nextthreebtninter);
        try {
            fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {
                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                }

                @SuppressLint("WrongConstant")
                @Override
                public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

                    if (Caller_MyApplication.config_data.get(0).check_localad){

                    if (!number.getText().toString().equals("")) {
                        Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
                    }
                }else {
                        if (!number.getText().toString().equals("")) {
                            Intent intent = new Intent(Caller_PhoneNumber.this, Caller_ChooseLanguage.class);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please enter phone number", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Reloads so a later tap can show a new interstitial. Until that load
                    // finishes, taps navigate without an ad.
                    fbinterstitialAd.loadAd();
                }

                @Override
                public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {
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
     * Initializes the Mobile Ads SDK with the app ID on each call, then requests one unified
     * native ad for ADMOB_NATIVE_AD. No failure listener is set, so a failed load leaves the
     * template at whatever visibility the layout gives it.
     */
    public void loadAdMobNative() {

        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {

                // Made visible only when an ad arrives. Until then, its visibility is whatever the
                // layout sets.
                template.setVisibility(View.VISIBLE);

                // An empty builder gives the default template style.
                Caller_TemplateStyle styles = new Caller_TemplateStyle.Builder().build();

                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);



  }
        }).build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build()
        );
    }

    @Override
    protected void onDestroy() {
        // Closing the loading dialog with the screen keeps its late dismissal from crashing
        dialog.dismiss();
        super.onDestroy();
    }
}
