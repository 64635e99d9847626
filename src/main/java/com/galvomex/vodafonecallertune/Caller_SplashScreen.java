/*
 * Shows a full-screen splash that fetches an ad configuration list from a remote endpoint and then
 * either shows one splash interstitial (AdMob or Facebook) or moves on to Caller_Start_Activity.
 * After storage permission is confirmed or granted, fetchAdConfig and startTimeoutTimer start
 * together and race. A seven-second timer opens the start screen unless a config response cancels
 * it first. The config response decides which ad path runs, and the ad's closed or failed
 * callbacks then open the start screen instead. The isTimerStarted flag, set by the timer and
 * cleared in onResume, keeps an ad from loading after the timer has already navigated away.
 */
package com.galvomex.vodafonecallertune;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.loopj.android.http.RequestParams;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Caller_SplashScreen extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Static list of parsed config entries; each successful fetch clears and refills it, while the
     * failure path only appends one default entry. Every decision in this class reads index 0
     * only.
     */
    public static ArrayList<AdConfig2> config_data = new ArrayList<>();
    private Activity activity;
    /**
     * Scratch fields written while parsing each JSON entry; after the loop they hold the values of
     * the last entry, not the first.
     */
    String check_ad,

            alllanguagebtnmode, banneradmode,
            choosebtnmode,
            exitbtnmode,
            firstbtnmode,
            languageshowingmode,
            nativeadmode,
            nextonebtnmode,
            nextthreebtnmode,
            nexttwobtnmode,
            splashmode,
            starttwoshowingmode,
            taptostartmode,
            taptostarttwomode;
    /**
     * Spinner shown between an AdMob interstitial loading and being shown; onDestroy dismisses it
     * if it is still up.
     */
    com.kaopiz.kprogresshud.KProgressHUD hud;
    /**
     * Holds the AdMob interstitial so the delayed HideLoadingRunnable can show it after the
     * spinner closes.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    boolean alllanguagebtnflag,
            banneradflag,
            choosebtnflag,
            exitbtnflag,
            firstbtnflag,
            languageshowingflag,
            nativeadflag,
            nextonebtnflag,
            nextthreebtnflag,
            nexttwobtnflag,
            splashflag,
            starttwoshowingflag,
            taptostartflag,
            taptostarttwoflag;
    private Context mContext;
    private ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;
    /**
     * Local ad switch parsed per entry and copied into each AdConfig2.
     */
    boolean check_localad;
    /**
     * One HTTP client per activity instance; fetchAdConfig calls it only once per launch path.
     */
    com.loopj.android.http.AsyncHttpClient client = new com.loopj.android.http.AsyncHttpClient();
    /**
     * Last "success" value read from the response; only 1 leads to parsing the data array.
     */
    int success = 0;
    /**
     * Pending seven-second timeout; every path that commits to an ad or to navigation cancels it
     * first, so the start screen opens only once.
     */
    private Timer timer;
    /**
     * Set to true by the timer task when it fires and reset to false in onResume; ad paths check
     * it so no ad loads once the timeout has navigated away.
     */
    boolean isTimerStarted;
    /**
     * Request code shared by requestStoragePermission and onRequestPermissionsResult so the result
     * can be matched to this request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Initializes the Mobile Ads SDK with the app id from config entry 0 and loads the splash
     * interstitial using the unit id from the same entry. Loading and listener setup happen only
     * when AdConfig.isActive_adMob is true; otherwise only the SDK is initialized and nothing is
     * loaded. Each outcome the listener handles (failed load, ad closed) and any exception thrown
     * here opens Caller_Start_Activity and finishes the splash. The caller has already cancelled
     * the timeout, so these callbacks are the route onward.
     */
    private void initAdMobInterstitial() {

        try{
            // Throws IndexOutOfBoundsException if config_data is empty; the catch below turns that
            // into plain navigation.
            MobileAds.initialize(this, config_data.get(0).admob_appid);
            this.mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            if (AdConfig.isActive_adMob){
                this.mInterstitialAd.setAdUnitId(config_data.get(0).admob_interid);
                this.mInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                // The listener is attached after loadAd is called; the SDK reports the load result
                // asynchronously, so callbacks still reach it.
                this.mInterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(int i) {
                        // A failed load skips the ad and goes straight to the start screen;
                        // NO_ANIMATION keeps the switch instant.
                        Intent intent = new Intent(Caller_SplashScreen.this, Caller_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAdLeftApplication() {
                    }

                    @Override
                    public void onAdLoaded() {
                        // Shows a non-cancellable "Showing Ad" spinner so the user cannot back out
                        // during the two-second gap before the ad appears.
                        hud = com.kaopiz.kprogresshud.KProgressHUD.create(Caller_SplashScreen.this)
                                .setStyle(com.kaopiz.kprogresshud.KProgressHUD.Style.SPIN_INDETERMINATE)
                                .setLabel("Showing Ad")
                                .setCancellable(false);
                        hud.show();
                        // Posts to the main looper, so the hud and the ad are touched on the UI
                        // thread 2000 ms after the ad loaded.
                        new Handler().postDelayed(new HideLoadingRunnable(), 2000);
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    // Delayed step that closes the spinner and then shows the loaded interstitial;
                    // if the activity has already been destroyed, onDestroy will have dismissed
                    // the hud first.
                    class HideLoadingRunnable implements Runnable {
                        @Override
                        public void run() {
                            hud.dismiss();
                            mInterstitialAd.show();
                        }
                    }

                    // Runs when the user closes the interstitial and is the normal exit from the
                    // AdMob path.
                    public void onAdClosed() {
                        Intent intent = new Intent(Caller_SplashScreen.this, Caller_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }catch (Exception e){
            // Any exception during setup falls back to the start screen so the splash is not left
            // waiting with its timer already cancelled.
            Intent intent = new Intent(Caller_SplashScreen.this, Caller_Start_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
        }
    }
    /**
     * Returns true when either storage permission is granted, so onCreate proceeds if at least one
     * is held, unlike onRequestPermissionsResult, which needs both.
     */
    private boolean hasStoragePermission() {
        int write = androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int read = androidx.core.content.ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        return write == PackageManager.PERMISSION_GRANTED || read == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Sends a GET request with this app's package name as the "packagename" parameter. A failure
     * stores one default entry and goes straight to the start screen. A successful response with
     * success == 1 replaces config_data, publishes the first entry's ids through AdConfig statics,
     * and picks the splash ad path from entry 0's check_ad, splashflag and splashmode. Any other
     * response leaves the timeout timer running, so the start screen opens after seven seconds.
     */
    private void fetchAdConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", mContext.getPackageName());
        // The endpoint comes from the "config.url" system property when it is set, else from the
        // built-in default.
        client.get(System.getProperty("config.url", "http://203.0.113.10/asdfghjkl/get_vodcall.php"), params, new com.loopj.android.http.JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Fallback config used when the request fails
                AdConfig2 defaults = new AdConfig2();
                // Every boolean flag defaults to enabled and every mode and id to an empty string,
                // so later screens reading entry 0 find no ad network selected.
                Boolean enabled = true;
                defaults.setCheck_localad(enabled);
                defaults.setCheck_ad("");
                defaults.setTaptostartmode("");
                defaults.setSplashmode("");
                defaults.setStarttwoshowingmode("");
                defaults.setTaptostarttwomode("");
                defaults.setFirstbtnmode("");
                defaults.setNextonebtnmode("");
                defaults.setNexttwobtnmode("");
                defaults.setNextthreebtnmode("");
                defaults.setChoosebtnmode("");
                defaults.setLanguageshowingmode("");
                defaults.setExitbtnmode("");
                defaults.setNativeadmode("");
                defaults.setBanneradmode("");
                defaults.setSplashflag(enabled);
                defaults.setTaptostartflag(enabled);
                defaults.setStarttwoshowingflag(enabled);
                defaults.setTaptostarttwoflag(enabled);
                defaults.setChoosebtnflag(enabled);
                defaults.setLanguageshowingflag(enabled);
                defaults.setFirstbtnflag(enabled);
                defaults.setNextonebtnflag(enabled);
                defaults.setNexttwobtnflag(enabled);
                defaults.setExitbtnflag(enabled);
                defaults.setNextthreebtnflag(enabled);
                defaults.setNativeadflag(enabled);
                defaults.setBanneradflag(enabled);
                defaults.setAdmob_interid("");
                defaults.setAdmob_appid("");
                defaults.setAdmob_bannerid("");
                defaults.setAdmob_nativeid("");
                defaults.setFb_nativead("");
                defaults.setFb_bignativead("");
                defaults.setFb_inappnativead("");
                defaults.setFb_exitnativead("");
                defaults.setFb_startonetwobanner("");
                defaults.setFb_inappbanner("");
                defaults.setFb_splash_inter("");
                defaults.setFb_taptostartinter("");
                defaults.setFb_taptostarttwointer("");
                defaults.setFb_starttwoshowinginter("");
                defaults.setFb_firstbtninter("");
                defaults.setFb_nextonebtninter("");
                defaults.setFb_nexttwobtninter("");
                defaults.setFb_nextthreebtninter("");
                defaults.setFb_choosebtninter("");
                defaults.setFb_languageshowinginter("");
                defaults.setFb_alllanguagebtninter("");
                defaults.setFb_exitbtninter("");
                defaults.setMoreapps("");
                defaults.setPrivacypolicy("");
                // Appends without clearing, so entries left from an earlier successful fetch in
                // the same process stay ahead of this default at index 0.
                config_data.add(defaults);
                // Cancelled so the timer does not start a second Caller_Start_Activity on top of
                // the one opened just below.
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
                Intent intent = new Intent(Caller_SplashScreen.this, Caller_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
                Log.e("Response : ", "" + responseString);
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // Throws JSONException if "success" is missing; the catch only logs, and the
                    // running timer then handles navigation.
                    success = response.getInt("success");
                    if (success == 1) {
                        JSONArray dataArray = response.getJSONArray("data");
                        // Cleared only after "data" is read, so a response without a data array
                        // leaves the previous entries in place.
                        config_data.clear();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObject = dataArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + jsonObject);
                            // Each getX call throws JSONException if its key is missing or has the
                            // wrong type; that aborts the whole loop, leaving config_data with
                            // only the entries parsed so far.
                            check_localad = jsonObject.getBoolean("check_localad");
                            check_ad = jsonObject.getString("check_ad");
                            String admobAppId = jsonObject.getString("admob_appid");
                            String admobInterId = jsonObject.getString("admob_interid");
                            String admobBannerId = jsonObject.getString("admob_bannerid");
                            String admobNativeId = jsonObject.getString("admob_nativeid");
                            nativeadmode = jsonObject.getString("nativeadmode");
                            nativeadflag = jsonObject.getBoolean("nativeadflag");
                            String fbNativeAd = jsonObject.getString("fb_nativead");
                            String fbInappNativeAd = jsonObject.getString("fb_inappnativead");
                            String fbBigNativeAd = jsonObject.getString("fb_bignativead");
                            String fbExitNativeAd = jsonObject.getString("fb_exitnativead");
                            banneradmode = jsonObject.getString("banneradmode");
                            banneradflag = jsonObject.getBoolean("banneradflag");
                            String fbStartOneTwoBanner = jsonObject.getString("fb_startonetwobanner");
                            String fbInappBanner = jsonObject.getString("fb_inappbanner");
                            splashmode = jsonObject.getString("splashmode");
                            splashflag = jsonObject.getBoolean("splashflag");
                            String fbSplashInter = jsonObject.getString("fb_splash_inter");
                            taptostartmode = jsonObject.getString("taptostartmode");
                            taptostartflag = jsonObject.getBoolean("taptostartflag");
                            String fbTapToStartInter = jsonObject.getString("fb_taptostartinter");
                            taptostarttwomode = jsonObject.getString("taptostarttwomode");
                            taptostarttwoflag = jsonObject.getBoolean("taptostarttwoflag");
                            String fbTapToStartTwoInter = jsonObject.getString("fb_taptostarttwointer");
                            starttwoshowingmode = jsonObject.getString("starttwoshowingmode");
                            starttwoshowingflag = jsonObject.getBoolean("starttwoshowingflag");
                            String fbStartTwoShowingInter = jsonObject.getString("fb_starttwoshowinginter");
                            firstbtnmode = jsonObject.getString("firstbtnmode");
                            firstbtnflag = jsonObject.getBoolean("firstbtnflag");
                            String fbFirstBtnInter = jsonObject.getString("fb_firstbtninter");
                            nextonebtnmode = jsonObject.getString("nextonebtnmode");
                            nextonebtnflag = jsonObject.getBoolean("nextonebtnflag");
                            String fbNextOneBtnInter = jsonObject.getString("fb_nextonebtninter");
                            nexttwobtnmode = jsonObject.getString("nexttwobtnmode");
                            nexttwobtnflag = jsonObject.getBoolean("nexttwobtnflag");
                            String fbNextTwoBtnInter = jsonObject.getString("fb_nexttwobtninter");
                            nextthreebtnmode = jsonObject.getString("nextthreebtnmode");
                            nextthreebtnflag = jsonObject.getBoolean("nextthreebtnflag");
                            String fbNextThreeBtnInter = jsonObject.getString("fb_nextthreebtninter");
                            choosebtnmode = jsonObject.getString("choosebtnmode");
                            choosebtnflag = jsonObject.getBoolean("choosebtnflag");
                            String fbChooseBtnInter = jsonObject.getString("fb_choosebtninter");
                            languageshowingmode = jsonObject.getString("languageshowingmode");
                            languageshowingflag = jsonObject.getBoolean("languageshowingflag");
                            String fbLanguageShowingInter = jsonObject.getString("fb_languageshowinginter");
                            alllanguagebtnmode = jsonObject.getString("alllanguagebtnmode");
                            alllanguagebtnflag = jsonObject.getBoolean("alllanguagebtnflag");
                            String fbAllLanguageBtnInter = jsonObject.getString("fb_alllanguagebtninter");
                            exitbtnmode = jsonObject.getString("exitbtnmode");
                            exitbtnflag = jsonObject.getBoolean("exitbtnflag");
                            String fbExitBtnInter = jsonObject.getString("fb_exitbtninter");
                            String moreApps = jsonObject.getString("moreapps");
                            String privacyPolicy = jsonObject.getString("privacypolicy");
                            // One AdConfig2 per JSON entry, built from the values just read;
                            // booleans are boxed through Boolean.valueOf.
                            AdConfig2 newXnsVideoData = new AdConfig2();
                            newXnsVideoData.setCheck_localad(Boolean.valueOf(check_localad));
                            newXnsVideoData.setCheck_ad(check_ad);
                            newXnsVideoData.setTaptostartmode(taptostartmode);
                            newXnsVideoData.setSplashmode(splashmode);
                            newXnsVideoData.setStarttwoshowingmode(starttwoshowingmode);
                            newXnsVideoData.setTaptostarttwomode(taptostarttwomode);
                            newXnsVideoData.setFirstbtnmode(firstbtnmode);
                            newXnsVideoData.setNextonebtnmode(nextonebtnmode);
                            newXnsVideoData.setNexttwobtnmode(nexttwobtnmode);
                            newXnsVideoData.setNextthreebtnmode(nextthreebtnmode);
                            newXnsVideoData.setChoosebtnmode(choosebtnmode);
                            newXnsVideoData.setLanguageshowingmode(languageshowingmode);
                            newXnsVideoData.setAlllanguagebtnmode(alllanguagebtnmode);
                            newXnsVideoData.setExitbtnmode(exitbtnmode);
                            newXnsVideoData.setNativeadmode(nativeadmode);
                            newXnsVideoData.setBanneradmode(banneradmode);
                            newXnsVideoData.setSplashflag(Boolean.valueOf(splashflag));
                            newXnsVideoData.setTaptostartflag(Boolean.valueOf(taptostartflag));
                            newXnsVideoData.setStarttwoshowingflag(Boolean.valueOf(starttwoshowingflag));
                            newXnsVideoData.setTaptostarttwoflag(Boolean.valueOf(taptostarttwoflag));
                            newXnsVideoData.setChoosebtnflag(Boolean.valueOf(choosebtnflag));
                            newXnsVideoData.setLanguageshowingflag(Boolean.valueOf(languageshowingflag));
                            newXnsVideoData.setAlllanguagebtnflag(Boolean.valueOf(alllanguagebtnflag));
                            newXnsVideoData.setFirstbtnflag(Boolean.valueOf(firstbtnflag));
                            newXnsVideoData.setNextonebtnflag(Boolean.valueOf(nextonebtnflag));
                            newXnsVideoData.setNexttwobtnflag(Boolean.valueOf(nexttwobtnflag));
                            newXnsVideoData.setExitbtnflag(Boolean.valueOf(exitbtnflag));
                            newXnsVideoData.setNextthreebtnflag(Boolean.valueOf(nextthreebtnflag));
                            newXnsVideoData.setNativeadflag(Boolean.valueOf(nativeadflag));
                            newXnsVideoData.setBanneradflag(Boolean.valueOf(banneradflag));
                            newXnsVideoData.setAdmob_interid(admobInterId);
                            newXnsVideoData.setAdmob_appid(admobAppId);
                            newXnsVideoData.setAdmob_bannerid(admobBannerId);
                            newXnsVideoData.setAdmob_nativeid(admobNativeId);
                            newXnsVideoData.setFb_nativead(fbNativeAd);
                            newXnsVideoData.setFb_inappnativead(fbInappNativeAd);
                            newXnsVideoData.setFb_bignativead(fbBigNativeAd);
                            newXnsVideoData.setFb_exitnativead(fbExitNativeAd);
                            newXnsVideoData.setFb_startonetwobanner(fbStartOneTwoBanner);
                            newXnsVideoData.setFb_inappbanner(fbInappBanner);
                            newXnsVideoData.setFb_splash_inter(fbSplashInter);
                            newXnsVideoData.setFb_taptostartinter(fbTapToStartInter);
                            newXnsVideoData.setFb_taptostarttwointer(fbTapToStartTwoInter);
                            newXnsVideoData.setFb_starttwoshowinginter(fbStartTwoShowingInter);
                            newXnsVideoData.setFb_firstbtninter(fbFirstBtnInter);
                            newXnsVideoData.setFb_nextonebtninter(fbNextOneBtnInter);
                            newXnsVideoData.setFb_nexttwobtninter(fbNextTwoBtnInter);
                            newXnsVideoData.setFb_nextthreebtninter(fbNextThreeBtnInter);
                            newXnsVideoData.setFb_choosebtninter(fbChooseBtnInter);
                            newXnsVideoData.setFb_languageshowinginter(fbLanguageShowingInter);
                            newXnsVideoData.setFb_alllanguagebtninter(fbAllLanguageBtnInter);
                            newXnsVideoData.setFb_exitbtninter(fbExitBtnInter);
                            newXnsVideoData.setMoreapps(moreApps);
                            newXnsVideoData.setPrivacypolicy(privacyPolicy);
                            // Only the first entry feeds the global AdConfig ids, more-apps and
                            // privacy links, and ADMOB_FETCH_IDS marks that they came from the
                            // server.
                            if (i == 0) {
                                AdConfig.ADMOB_INTER_AD = admobInterId;
                                AdConfig.ADMOB_BANNER_AD = admobBannerId;
                                AdConfig.ADMOB_NATIVE_AD = admobNativeId;
                                AdConfig.ADMOB_APP_ID = admobAppId;
                                AdConfig.MOREAPPS = moreApps;
                                AdConfig.PRIVACY_POLICY = privacyPolicy;
                                AdConfig.ADMOB_FETCH_IDS = true;
                            }
                            config_data.add(newXnsVideoData);
                        }
                        // Dispatch on entry 0. With check_ad "admob" and splashflag true, a
                        // splashmode of "fb" or "admob" cancels the timer and loads that network's
                        // interstitial; any other splashmode, or splashflag false, returns and
                        // leaves the timer to navigate after seven seconds.
                        if (config_data.get(0).check_ad.equals("admob")) {
                            // splashflag false means no splash ad; the still-running timer moves
                            // on at seven seconds.
                            if (!config_data.get(0).splashflag) {
                                return;
                            }
                            // Example: a response at 1.5 s with splashmode "admob" cancels the
                            // timer, so the ad loaded at about 3 s shows at 5 s after the
                            // two-second spinner; a response at 8 s finds isTimerStarted true and
                            // loads nothing.
                            if (!config_data.get(0).splashmode.equals("fb")) {
                                if (config_data.get(0).splashmode.equals("admob")) {
                                    if (timer != null) {
                                        timer.cancel();
                                        timer.purge();
                                    }
                                    // The timer is cancelled before this check, so if it already
                                    // fired the activity is finishing and the ad step is skipped.
                                    if (!isTimerStarted) {
                                        initAdMobInterstitial();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            // Reached only when splashmode is "fb": cancel the timeout, then load
                            // the Facebook interstitial unless the timeout has already navigated.
                            if (timer != null) {
                                timer.cancel();
                                timer.purge();
                            }
                            if (isTimerStarted) {
                                return;
                            }
                            loadFacebookInterstitial();
                        } else if (config_data.get(0).check_ad.equals("fb")) {
                            if (config_data.get(0).splashflag) {
                                if (config_data.get(0).splashmode.equals("admob")) {
                                    if (timer != null) {
                                        timer.cancel();
                                        timer.purge();
                                    }
                                    if (!isTimerStarted) {
                                        initAdMobInterstitial();
                                    }
                                }
                                // The two splashmode checks are independent; since a value cannot
                                // equal both "admob" and "fb", at most one ad path starts.
                                if (!config_data.get(0).splashmode.equals("fb")) {
                                    return;
                                }
                                if (timer != null) {
                                    timer.cancel();
                                    timer.purge();
                                }
                                if (!isTimerStarted) {
                                    loadFacebookInterstitial();
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Asks for write and read storage in that order; onRequestPermissionsResult reads the results
     * by index in the same order.
     */
    private void requestStoragePermission() {
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }
    /**
     * Loads the Facebook interstitial whose placement id is fb_splash_inter from config entry 0,
     * shows a non-cancellable "Ad Loading..." dialog for two seconds once it loads, then shows the
     * ad. A load error or the user dismissing the ad opens Caller_Start_Activity and finishes the
     * splash. The caller has already cancelled the timeout, so these callbacks are the way onward.
     */
    public void loadFacebookInterstitial() {

        this.interstitialAd = new InterstitialAd(getApplicationContext(), config_data.get(0).fb_splash_inter);
        // The listener is attached right after loadAd; the load completes asynchronously and
        // reports to it.
        this.interstitialAd.loadAd();
        try{
            this.interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }
                @Override
                public void onAdLoaded(Ad ad) {
                    // Built with the activity as context, so it is tied to this screen; onDestroy
                    // dismisses it if the activity goes away first.
                    progressDialog = new ProgressDialog(Caller_SplashScreen.this);
                    progressDialog.setMessage("Ad Loading...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                    // Waits on a background thread so the UI thread stays free while the dialog
                    // shows; any exception from sleep or show is only printed, and the dialog is
                    // still dismissed afterward.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Keep the loading dialog up for two seconds before showing the ad
                                Thread.sleep(2000);
                                interstitialAd.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            progressDialog.dismiss();
                        }
                    }).start();
                }
                @Override
                public void onError(Ad ad, AdError adError) {
                    // A load error skips the ad and goes to the start screen.
                    Intent intent = new Intent(Caller_SplashScreen.this, Caller_Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                }
                @Override
                public void onAdClicked(Ad ad) {
                }
                @Override
                public void onLoggingImpression(Ad ad) {
                }
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Closing the ad is the normal exit from the Facebook path.
                    Intent intent = new Intent(Caller_SplashScreen.this, Caller_Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    finish();
                    // Drops the reference to the dismissed ad once the activity has been asked to
                    // finish.
                    interstitialAd = null;
                }
            });
        }catch (Exception e) {
            Log.d("Chack290", "Error Aave Che");
        }
    }
    // Moves on to the start screen after seven seconds unless an ad, a failed config fetch or onDestroy cancels the timer first
    public void startTimeoutTimer() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Marks the timeout as done before navigating so any config response that arrives
                // later skips loading an ad.
                isTimerStarted = true;
                Intent intent = new Intent(Caller_SplashScreen.this, Caller_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                finish();
            }
        };
        timer = new Timer();
        // Runs once on the Timer's own background thread, 7000 ms after scheduling.
        timer.schedule(timerTask, 7000);
    }
    /**
     * Makes the window full-screen and without a title, shows the splash layout, then starts the
     * fetch and the timeout together when a storage permission is already held, or asks for
     * permissions first. Below Lollipop neither step runs, so the splash stays on screen.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.caller_spash_screen);
        mContext = this;
        activity = this;
        // Any exception from the permission check or the start-up calls is swallowed, leaving the
        // splash on screen without navigation.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (hasStoragePermission()) {
                    fetchAdConfig();
                    startTimeoutTimer();
                } else {
                    requestStoragePermission();
                }
            }
        } catch (Exception e) {
        }
    }
    /**
     * Starts the fetch and the timeout only when both requested storage permissions were granted;
     * a denial of either finishes the splash without opening the start screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Index 0 is the write permission and index 1 the read permission, matching the order
            // in requestStoragePermission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                fetchAdConfig();
                startTimeoutTimer();
            } else {
                finish();
            }
        }
    }
    /**
     * Clears the timeout marker each time the screen returns to the foreground, so ad paths are
     * allowed again until the timer fires.
     */
    protected void onResume() {
        super.onResume();
        this.isTimerStarted = false;
    }
    @Override
    protected void onDestroy() {
        // A splash that is left starts nothing later, and its dialogs close with it
        if (timer != null) {
            // Cancels the timer so a splash that is destroyed early does not open the start screen
            // seven seconds later.
            timer.cancel();
            timer.purge();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (hud != null) {
            hud.dismiss();
        }
        super.onDestroy();
    }
}
