/*
 * Shows twelve language buttons that each lead to the same web page through a view intent. Around
 * them it loads ads chosen by remote settings in Caller_MyApplication.config_data.get(0) and by
 * the static switches in AdConfig. When the device is online, onCreate picks Facebook or AdMob
 * loaders for three things: a native ad, an interstitial the buttons can show, and an interstitial
 * that shows itself about two seconds after loading. Six buttons store an index in the shared
 * admob and fb fields and, when the button interstitial is enabled and loaded, show it instead of
 * opening the page; that ad's close callback then opens the page and requests the next ad. The
 * other six buttons open the page straight away, and progress dialogs covering startup and ad
 * display are closed again in onDestroy.
 */
package com.galvomex.vodafonecallertune;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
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
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the objects of both ad SDKs as fields, so the load methods called from onCreate, the SDK
 * callbacks and the click listeners all share them. Every listener and callback reads
 * config_data.get(0) again at the moment it runs instead of keeping a copy, so each of them relies
 * on that list still holding its first entry when a tap or an ad event arrives.
 */
public class Caller_AllLanguage extends AppCompatActivity {

    /**
     * Found in onCreate. english, spanish, bangali, russian, german and korean run the ad-gated
     * flow with indexes 0 to 5. hindi, arabic, chinise, japanese, french and telugu open the page
     * with no ad check and leave admob and fb untouched.
     */
    private Button english,spanish,hindi,arabic,bangali,russian,chinise,japanese,german,korean,french,telugu;
    /**
     * Index of the last ad-gated button tapped, always set to the same value in both fields. The
     * AdMob close callback reads admob and the Facebook dismiss callback reads fb, and each opens
     * the page only for values 0 to 5. As int fields both start at 0, so a close that comes before
     * any tap is handled as index 0.
     */
    int admob,fb;
    /**
     * interstitialAd is the Facebook ad that shows itself after loading, created by
     * loadFbLanguageInterstitial. fbinterstitialAd is the Facebook ad the gated buttons show,
     * created by loadFbInterstitial. Either stays null when its loader did not run, and the taps
     * check fbinterstitialAd for null before using it.
     */
    private InterstitialAd interstitialAd,fbinterstitialAd;
    /**
     * progressDialog covers the two-second wait before the Facebook self-showing interstitial and
     * exists only after that ad has loaded. dialog is the startup spinner, which onCreate creates
     * on every path, so onDestroy dismisses it without a null check.
     */
    private ProgressDialog progressDialog, dialog;
    /**
     * AdMob interstitial shown about two seconds after it loads. It is built by
     * loadAdMobLanguageInterstitial and is not reloaded after it closes.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * AdMob interstitial offered by the gated buttons. It is built by loadAdMobInterstitial and
     * reloaded after each close, so that later taps can show a fresh ad.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd1;
    /**
     * The inflated Facebook native ad unit, which bindNativeAdView adds to nativeAdContainer and
     * registers with the SDK for clicks and impressions.
     */
    private LinearLayout adView;

    /**
     * The Facebook native ad requested most recently. onAdLoaded compares the ad in its callback
     * with this field, so only the current request gets bound into the layout.
     */
    private NativeAd nativeAd;
    /**
     * Container for the Facebook native unit and its AdChoices view, looked up when an ad is
     * bound.
     */
    private LinearLayout nativeAdContainer;

    /**
     * AdMob native ad template taken from the layout. loadFbNativeAd hides it, and it is made
     * visible once an AdMob native ad arrives.
     */
    Caller_TemplateView template;
    /**
     * Passed to Caller_TemplateStyle as the template's main background colour each time an AdMob
     * native ad loads.
     */
    ColorDrawable background;
    /**
     * Spinner shown before the AdMob self-showing interstitial. A new one is made on each load,
     * and it is dismissed either by the delayed runnable or by onDestroy.
     */
    private KProgressHUD hud;

    /**
     * Fills the Facebook native ad slot once an ad has loaded. It inflates the ad unit layout into
     * the container and puts an AdChoices view in front of it. It copies the ad's text fields into
     * the unit's views, then registers the unit so the SDK can draw the media and icon and track
     * clicks and impressions.
     */
    private void bindNativeAdView(NativeAd nativeAd) {

        // Detaches any views registered to this ad earlier, before the new ones are registered at
        // the end of this method, so the ad object stops tracking an old view set.
        nativeAd.unregisterView();

        // The container is looked up here, on bind, because it is only needed once an ad exists.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Caller_AllLanguage.this);
        // Inflated with attachToRoot false, so the container supplies the layout params but the
        // returned view is the unit itself; the addView on the next line does the attaching. The
        // container is not cleared first, so each call adds one more unit.
        adView = (LinearLayout) inflater.inflate(R.layout.caller_fb_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(adView);

        // This is the same container again, so the AdChoices view inserted at index 0 comes before
        // the ad unit that was just added.
        LinearLayout adChoicesContainer = findViewById(R.id.native_ad_container);
        AdChoicesView adChoicesView = new AdChoicesView(Caller_AllLanguage.this, nativeAd, true);
        adChoicesContainer.addView(adChoicesView,0);
        // These lookups search the whole activity view tree, which now includes the inflated unit,
        // so they rely on addView having run first and on the ids coming from caller_fb_ad_unit.
        AdIconView nativeAdIcon = findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = findViewById(R.id.native_ad_call_to_action);




        // The title shows the advertiser name; body, social context and sponsored label are copied
        // straight from the ad.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action. The button's text is set in either case.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());



        // Only the title and the call-to-action button react to taps. The media and icon views are
        // passed separately below, for the SDK to render into.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Comes after every view is filled. The SDK ties the ad to adView, draws media and icon
        // into the given views and attaches click handling to the listed views.
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
    /**
     * Requests a Facebook native ad using the placement id in config_data.get(0).fb_inappnativead
     * and binds it when it loads. Load errors are ignored, so the container stays empty.
     */
    private void loadFbNativeAd() {
        // Hides the AdMob template first so that only the Facebook slot is used. This needs
        // template to be set already, which onCreate does before any loader runs.
        template.setVisibility(View.GONE);
        // Assigning the field before loadAd lets onAdLoaded recognise this request. A second call
        // would replace the field, and the older request's callback would then return early.
        nativeAd = new NativeAd(Caller_AllLanguage.this, Caller_MyApplication.config_data.get(0).fb_inappnativead);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            // Runs on a successful load and is the only path that fills the Facebook native slot.
            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeAd == null || nativeAd != ad) {
                    // Skips a callback for an ad object that is no longer the current nativeAd,
                    // for example an earlier request replaced by a later call of loadFbNativeAd.
                    return;
                }
                // Inflate Native Ad into Container
                bindNativeAdView(nativeAd);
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
     * Loads mInterstitialAd1 with a request built with a test-device entry. The first load and
     * every reload after a close both go through here, so mInterstitialAd1 must already exist and
     * have its ad unit id set.
     */
    private void loadAdMobTestRequest() {
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        mInterstitialAd1.loadAd(adRequest);
    }
    /**
     * Prepares the AdMob interstitial that the gated buttons show. The object is created in every
     * case, but the ad unit, the close listener and the load are set up only when
     * AdConfig.isActive_adMob and AdConfig.ADMOB_FETCH_IDS are both true. Otherwise it stays
     * unloaded, isLoaded() is false, and taps open the page directly.
     */
    public void loadAdMobInterstitial() {

        mInterstitialAd1 = new com.google.android.gms.ads.InterstitialAd(Caller_AllLanguage.this);
        if (AdConfig.isActive_adMob) {
            // Any exception thrown during setup is swallowed, which leaves the interstitial
            // unloaded, so taps fall back to opening the page.
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    // Uses the same ad unit as the self-showing AdMob interstitial, but through a
                    // separate object with its own listener.
                    mInterstitialAd1.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    // The listener is attached before the first load request on the line below.
                    mInterstitialAd1.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        // Runs after the user closes the ad that a gated tap showed. It opens the
                        // page the tap held back, chosen by the index stored in admob, then
                        // requests a fresh ad.
                        @Override
                        public void onAdClosed() {
                            // Example: after the spanish button sets admob to 1, the admob == 1
                            // block runs and opens the page once, whether check_localad is true or
                            // false. A value outside 0 to 5 would match no block and open nothing.
                            if(Caller_MyApplication.config_data.get(0).check_localad){
                                if (admob == 0){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}
                                if (admob == 1){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}
                                if (admob == 2){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}
                                if (admob == 3){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}
                                if (admob == 4){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}
                                if (admob == 5){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}

                            }
                            else {
                                if (admob == 0){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}
                                if (admob == 1){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}
                                if (admob == 2){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}
                                if (admob == 3){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}
                                if (admob == 4){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}
                                if (admob == 5){
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                    startActivity(intent);}
                            }
                            // Reloads because an AdMob interstitial that has been shown cannot be
                            // shown again. Until this load finishes, isLoaded() is false and the
                            // next gated tap opens the page directly.
                            loadAdMobTestRequest();
                        }
                    });
                    // First load. Taps made before it completes open the page without an ad.
                    loadAdMobTestRequest();
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * This loads an AdMob interstitial for the language-showing slot. Once onAdLoaded() runs, it
     * shows a non-cancellable "Showing Ad" spinner for 2000 ms, then hides it and calls show() on
     * the interstitial.
     */
    public void loadAdMobLanguageInterstitial() {
        // Created even when AdMob is inactive; in that case nothing else happens, so no spinner or
        // ad appears.
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(Caller_AllLanguage.this);
        if (AdConfig.isActive_adMob) {
            mInterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
            // A plain request without the test-device entry that loadAdMobTestRequest adds.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // A new HUD is made for each load. setCancellable(false) keeps the user from
                    // closing it during the 2000 ms wait before the ad is shown.
                    hud = KProgressHUD.create(Caller_AllLanguage.this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel("Showing Ad")
                            .setCancellable(false);
                    hud.show();
                    // new Handler() binds to the looper of the thread that calls onAdLoaded(), and the
                    // runnable runs on that thread 2000 ms later.
                    new Handler().postDelayed(new DismissHudRunnable(), 2000);
                }

                // A failed load is ignored: no spinner appears and nothing retries.
                @Override
                public void onAdFailedToLoad(int i) {
                }

                // Nothing reloads after closing, so this interstitial appears at most once for
                // each call of loadAdMobLanguageInterstitial.
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdOpened() {
                }

                // Inner class of the anonymous listener, so it can reach hud and mInterstitialAd
                // through the activity. It dismisses the HUD before calling show(), so the spinner
                // is gone before the ad opens.
                class DismissHudRunnable implements Runnable {
                    @Override
                    public void run() {
                        // hud is the instance created in the most recent onAdLoaded(). If it ran twice
                        // within 2000 ms, the first spinner would no longer be referenced here.
                        hud.dismiss();
                        mInterstitialAd.show();
                    }
                }
            });
        }

    }

    /**
     * Sets the layout, starts ad loading only when the device is online, starts a startup spinner
     * in every case, then wires the twelve buttons. The click listeners are attached whether or
     * not any ad loaded, and each gated listener reads config_data.get(0) again when tapped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which look up views in this layout.
        setContentView(R.layout.caller_activity_all_language);

        // Must be found before the loaders below run, because loadFbNativeAd hides it and the
        // AdMob native callback shows it.
        template = findViewById(R.id.my_mid_template);

        // When offline, no loader runs and every ad field stays null, so gated taps open the page
        // directly; those taps still read config_data.get(0).
        if(isNetworkConnected()) {
            // Gates both networks: when AdConfig.isActive_adMob is false, not even the Facebook
            // loaders run.
            if (AdConfig.isActive_adMob) {
                // config_data must already hold at least one entry with check_ad set. get(0) on
                // an empty list, or a null check_ad, throws here.
                if (Caller_MyApplication.config_data.get(0).check_ad.equals("admob")) {

                    // nativeadmode chooses which network fills the native slot. With nativeadflag
                    // false, or any mode other than fb or admob, no native ad is requested.
                    if (Caller_MyApplication.config_data.get(0).nativeadflag) {
                        if (Caller_MyApplication.config_data.get(0).nativeadmode.equals("fb")) {
                            loadFbNativeAd();
                        } else if (Caller_MyApplication.config_data.get(0).nativeadmode.equals("admob")) {
                            loadAdMobNativeAd();
                        }
                    }
                    // Taps read alllanguagebtnmode again to decide whether to show
                    // fbinterstitialAd or mInterstitialAd1, so the object loaded here is the one
                    // they look for.
                    if (Caller_MyApplication.config_data.get(0).alllanguagebtnflag) {
                        if (Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")) {
                            loadFbInterstitial();
                        } else if (Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")) {
                            loadAdMobInterstitial();
                        }
                    }
                    // Loads the interstitial that shows itself about two seconds after loading,
                    // with no tap needed.
                    if (Caller_MyApplication.config_data.get(0).languageshowingflag) {
                        if (Caller_MyApplication.config_data.get(0).languageshowingmode.equals("fb")) {
                            loadFbLanguageInterstitial();
                        } else if (Caller_MyApplication.config_data.get(0).languageshowingmode.equals("admob")) {
                            loadAdMobLanguageInterstitial();
                        }
                    }
                } else if(Caller_MyApplication.config_data.get(0).check_ad.equals("fb")) {

                    // The fb branch calls the same three loaders under the same flags; only the
                    // language-showing request comes before the button interstitial request. A
                    // check_ad of any other value loads nothing.
                    if (Caller_MyApplication.config_data.get(0).nativeadflag) {
                        if (Caller_MyApplication.config_data.get(0).nativeadmode.equals("fb")) {
                            loadFbNativeAd();
                        } else if (Caller_MyApplication.config_data.get(0).nativeadmode.equals("admob")) {
                            loadAdMobNativeAd();
                        }
                    }

                    if (Caller_MyApplication.config_data.get(0).languageshowingflag) {
                        if (Caller_MyApplication.config_data.get(0).languageshowingmode.equals("fb")) {
                            loadFbLanguageInterstitial();
                        } else if (Caller_MyApplication.config_data.get(0).languageshowingmode.equals("admob")) {
                            loadAdMobLanguageInterstitial();
                        }
                    }
                    if (Caller_MyApplication.config_data.get(0).alllanguagebtnflag) {
                        if (Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")) {
                            loadAdMobInterstitial();
                        } else if (Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")) {
                            loadFbInterstitial();
                        }
                    }

                }
            }
        }
        else
        {
            // Offline only adds a toast. The startup spinner and the buttons below are still set
            // up.
            Toast.makeText(getApplicationContext(), "Connect Internet", Toast.LENGTH_LONG).show();
        }

        // This dialog is shown whether or not the device is online, and it is dismissed by a plain
        // background thread after 1600 ms, or by onDestroy if the screen goes first.
        dialog = ProgressDialog.show(this, "Loading", "Please wait....", true);
        // The 1600 ms wait runs off the main thread, so onCreate returns right away while the
        // spinner is showing.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(1600);
                    dialog.dismiss();
                } catch (InterruptedException e) {
                    // An interrupt skips the dismiss, which leaves the dialog for onDestroy to
                    // close.
                    e.printStackTrace();

                }
            }
        }).start();


        // Gated button with index 0. With alllanguagebtnflag false a tap opens the page at once.
        // Otherwise it shows the loaded interstitial named by alllanguagebtnmode and leaves the
        // page to that ad's close callback, or opens the page itself if no ad is ready.
        english = findViewById(R.id.english);
        english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both indexes are stored before any show() call, because the close callbacks run
                // only after the ad is dismissed and read them then.
                admob = 0;
                fb = 0;
                // check_ad only changes the order in which the two mode strings are compared; for
                // a given alllanguagebtnmode both branches reach the same outcome. A check_ad
                // other than admob or fb, or a mode other than those two, makes the tap do
                // nothing.
                if(Caller_MyApplication.config_data.get(0).check_ad.equals("admob")){
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        // A view intent on a web URI hands the page to whichever app handles it.
                        // startActivity throws ActivityNotFoundException when no installed app
                        // does.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        // With ADMOB_FETCH_IDS false, mInterstitialAd1 gets no ad unit and never
                        // loads, so the page opens directly.
                        if (AdConfig.ADMOB_FETCH_IDS) {
                            // mInterstitialAd1 stays null when onCreate was offline or another
                            // mode was selected, so a tap opens the page directly.
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }

                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){

                        // When the ad is shown, the page opens later in onInterstitialDismissed,
                        // which reads the fb value set above.
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                }
                else if(Caller_MyApplication.config_data.get(0).check_ad.equals("fb")){
                    // Same three outcomes as the admob branch: open now when the flag is off,
                    // otherwise show the chosen loaded ad or fall back to opening the page.
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                }

            }
        });

        // Gated button with index 1, using the same flow as english.
        spanish = findViewById(R.id.spanish);
        spanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored so that a close callback which runs after this tap's ad can match index
                // 1.
                admob = 1;
                fb = 1;
                if(Caller_MyApplication.config_data.get(0).check_ad.equals("admob")){
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }
                    else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                    else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){

                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                } else if(Caller_MyApplication.config_data.get(0).check_ad.equals("fb")){
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                }

            }
        });

        // Ungrouped button: opens the page at once, with no interstitial and without changing
        // admob or fb.
        hindi = findViewById(R.id.hindi);
        hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                startActivity(intent);
            }
        });

        // Opens the page directly, the same as hindi.
        arabic = findViewById(R.id.arabic);
        arabic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                startActivity(intent);
            }
        });

        // Gated button with index 2, using the same flow as english.
        bangali = findViewById(R.id.bangali);
        bangali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 2 is what either close callback reads if this tap ends up showing an ad.
                admob = 2;
                fb = 2;
                if(Caller_MyApplication.config_data.get(0).check_ad.equals("admob")){
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }

                    }
                }
                else if(Caller_MyApplication.config_data.get(0).check_ad.equals("fb")){
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                }

            }
        });

        // Gated button with index 3, using the same flow as english.
        russian = findViewById(R.id.russian);
        russian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Index 3 is kept for the close callbacks in the same way as the other gated
                // buttons.
                admob = 3;
                fb = 3;
                if(Caller_MyApplication.config_data.get(0).check_ad.equals("admob")){
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){

                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                }
                else if(Caller_MyApplication.config_data.get(0).check_ad.equals("fb")){
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                }

            }
        });

        // Opens the page directly, with no ad check.
        chinise = findViewById(R.id.chinise);
        chinise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                startActivity(intent);
            }
        });

        // Opens the page directly, with no ad check.
        japanese = findViewById(R.id.japanese);
        japanese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                startActivity(intent);
            }
        });

        // Gated button with index 4, using the same flow as english.
        german = findViewById(R.id.german);
        german.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Index 4 is kept for the close callbacks.
                admob = 4;
                fb = 4;
                if(Caller_MyApplication.config_data.get(0).check_ad.equals("admob")){
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){

                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                }
                else if(Caller_MyApplication.config_data.get(0).check_ad.equals("fb")){
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                }

            }
        });

        // Gated button with index 5, the highest index the close callbacks handle.
        korean = findViewById(R.id.korean);
        korean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With 5 stored, the close callbacks reach their last block and open the page.
                admob = 5;
                fb = 5;
                if(Caller_MyApplication.config_data.get(0).check_ad.equals("admob")){
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){

                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                }
                else if(Caller_MyApplication.config_data.get(0).check_ad.equals("fb")){
                    if(!Caller_MyApplication.config_data.get(0).alllanguagebtnflag){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                        startActivity(intent);
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("fb")){
                        if (fbinterstitialAd != null && fbinterstitialAd.isAdLoaded()) {
                            fbinterstitialAd.show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }else if(Caller_MyApplication.config_data.get(0).alllanguagebtnmode.equals("admob")){

                        if (AdConfig.ADMOB_FETCH_IDS) {
                            if (mInterstitialAd1 != null && mInterstitialAd1.isLoaded()) {
                                mInterstitialAd1.show();
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                                startActivity(intent);
                            }
                        }else{
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);
                        }
                    }
                }

            }
        });

        // Opens the page directly, with no ad check.
        french = findViewById(R.id.french);
        french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                startActivity(intent);
            }
        });

        // Opens the page directly; the last of the twelve buttons.
        telugu = findViewById(R.id.telugu);
        telugu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                startActivity(intent);
            }
        });
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. A null network info, or any exception while querying, such as a missing
     * network-state permission, yields false.
     */
    public boolean isNetworkConnected() {
        boolean isAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns null when there is no default network, for example in airplane mode, which
            // the check below turns into false.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null
                    && networkInfo.isAvailable()
                    && networkInfo.isConnected())
                isAvailable = true;
        } catch (Exception e) {
            // The exception is only logged; isAvailable stays false.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return isAvailable;
    }

    /**
     * Creates the Facebook interstitial for the gated buttons from
     * config_data.get(0).fb_alllanguagebtninter, attaches a dismiss handler that opens the
     * held-back page and reloads, and starts the first load. The constructor is outside the try,
     * so a failing config lookup reaches onCreate; exceptions during listener setup or loading are
     * swallowed.
     */
    public void loadFbInterstitial() {
        fbinterstitialAd = new InterstitialAd(Caller_AllLanguage.this, Caller_MyApplication.config_data.get(0).fb_alllanguagebtninter);
        try {

            fbinterstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                // Runs when the user closes the ad a gated tap showed. The fb index chooses the
                // block, and for each of 0 to 5 the page opens once whichever way check_localad is
                // set.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    if(Caller_MyApplication.config_data.get(0).check_localad){
                        if (fb == 0){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}
                        if (fb == 1){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}
                        if (fb == 2){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}
                        if (fb == 3){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}
                        if (fb == 4){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}
                        if (fb == 5){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}

                    }
                    else {
                        if (fb == 0){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}
                        if (fb == 1){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}
                        if (fb == 2){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}
                        if (fb == 3){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}
                        if (fb == 4){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}
                        if (fb == 5){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://ringback.example/pwa/home"));
                            startActivity(intent);}
                    }
                    // Requests the next ad on the same object, so a later tap has one to show once
                    // this load finishes.
                    fbinterstitialAd.loadAd();
                }

                // Errors are ignored; taps then find no loaded ad and open the page directly.
                @Override
                public void onError(Ad ad, AdError adError) {

                }

                // Nothing happens on load; the taps check isAdLoaded() themselves when the user
                // presses a button.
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

            // First load; taps before it completes open the page without an ad.
            fbinterstitialAd.loadAd();
        } catch (Exception e) {
        }

    }

    /**
     * Initialises the AdMob SDK with the app id, then requests one unified native ad for
     * ADMOB_NATIVE_AD and hands it to the template. No failure listener is attached, so a failed
     * load leaves the template as it was.
     */
    public void loadAdMobNativeAd() {

        MobileAds.initialize(this, AdConfig.ADMOB_APP_ID);
        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @SuppressLint("NewApi")
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Made visible only here, once an ad exists, so the slot is not shown empty while
                // the ad loads.
                template.setVisibility(View.VISIBLE);
                // The style is rebuilt for each ad, with only the main background colour set.
                Caller_TemplateStyle styles = new Caller_TemplateStyle.Builder()
                        .withMainBackgroundColor(background)
                        .build();
                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        });
        // Building the AdLoader and calling loadAd starts the request; the listener passed to the
        // builder above receives the result.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads the Facebook interstitial that shows itself shortly after loading, using
     * config_data.get(0).fb_languageshowinginter. The dismiss handler is empty and nothing reloads
     * the ad, so it appears at most once per call.
     */
    public void loadFbLanguageInterstitial() {
        interstitialAd = new InterstitialAd(Caller_AllLanguage.this, Caller_MyApplication.config_data.get(0).fb_languageshowinginter);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {



                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                // Covers the delay before display with a spinner, then a worker thread waits 2000
                // ms, calls show() and takes the spinner down.
                @Override
                public void onAdLoaded(Ad ad) {

                    // A new dialog is made for each load and kept in the field so that onDestroy
                    // can close it.
                    progressDialog = new ProgressDialog(Caller_AllLanguage.this);
                    progressDialog.setMessage("Ad Loading...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    // Set after show(), but it still applies to the dialog already on screen, so
                    // back presses do not close it during the wait.
                    progressDialog.setCancelable(false);
                    new Thread(new Runnable() {
                        public void run() {
                            try {
                                Thread.sleep(2000);
                                interstitialAd.show();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after the try whether show() succeeded or threw, so the spinner
                            // is taken down in both cases.
                            progressDialog.dismiss();
                        }
                    }).start();


                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            // Starts the load; if it fails, no spinner appears and nothing retries.
            interstitialAd.loadAd();
        } catch (Exception e) {
        }
    }

    /**
     * progressDialog and hud exist only after their ads have loaded, hence the null checks; dialog
     * is always set in onCreate, so it needs none.
     */
    @Override
    protected void onDestroy() {
        // Closing the dialogs with the screen keeps their late dismissals from crashing
        dialog.dismiss();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (hud != null) {
            hud.dismiss();
        }
        super.onDestroy();
    }
}
