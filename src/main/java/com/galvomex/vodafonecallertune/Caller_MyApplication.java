/*
 * Fetches remote ad settings for the app's package and stores them for other code to read. load
 * records a listener and calls fetchConfig, which sends an asynchronous GET with the package name.
 * Each entry of the response's data array becomes one AdConfig2 in the static config_data list,
 * and the first entry's ids and links are also copied into AdConfig's static fields. The
 * listener's onConfigLoaded fires only after every entry parses, so readers should wait for it
 * before using config_data or AdConfig. The lifecycle overrides only delegate to the superclass,
 * apart from installing multidex at attach time.
 */
package com.galvomex.vodafonecallertune;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * As the Application subclass, one instance lives for the whole process, so config_data and the
 * AdConfig values set here stay available to every screen after a load.
 */
public class Caller_MyApplication extends Application {



    /**
     * One client is reused for each fetch; each call to load starts a new request through it.
     */
    AsyncHttpClient client = new AsyncHttpClient();
    /**
     * Holds the success code from the latest response; only the value 1 lets the data array be
     * read.
     */
    int success = 0;
    /**
     * Static and shared process-wide; it is cleared and refilled on each successful response, so
     * readers may see it empty or partly filled while a response is being parsed.
     */
    public static ArrayList<AdConfig2> config_data = new ArrayList<>();
    /**
     * Set by load before the request starts, so the response handler notifies whichever listener
     * was passed most recently.
     */
    private StartAdListener startAdListener;
    /**
     * These mode and flag fields are overwritten for every entry in the loop, so after a load they
     * hold the values of the last entry parsed, not the first.
     */
    boolean check_localad;
    String check_ad;
    String nativeadmode;
    boolean nativeadflag;
    String banneradmode;
    boolean banneradflag;
    String splashmode;
    boolean splashflag;
    String taptostartmode;
    boolean taptostartflag;
    String taptostarttwomode;
    boolean taptostarttwoflag;
    String starttwoshowingmode;
    boolean starttwoshowingflag;
    String firstbtnmode;
    boolean firstbtnflag;
    String nextonebtnmode;
    boolean nextonebtnflag;
    String nexttwobtnmode;
    boolean nexttwobtnflag;
    String nextthreebtnmode;
    boolean nextthreebtnflag;
    String choosebtnmode;
    boolean choosebtnflag;
    String languageshowingmode;
    boolean languageshowingflag;
    String alllanguagebtnmode;
    boolean alllanguagebtnflag;
    String exitbtnmode;
    boolean exitbtnflag;


    /**
     * Passing null is allowed: the fetch still runs and fills config_data, but no one is notified
     * when it finishes.
     */
    public void load(StartAdListener startAdListener) {
        this.startAdListener = startAdListener;

        // Returns at once; the result arrives later in onSuccess, so callers must use the listener
        // rather than read config_data right after this call.
        fetchConfig();
    }

    private void fetchConfig() {

        RequestParams params = new RequestParams();
        // The server is sent the installed package name, so one endpoint can serve different
        // settings per app.
        params.put("packagename", getApplicationContext().getPackageName());
        // The endpoint can be overridden with the config.url system property; otherwise the fixed
        // address is used. Only the JSONObject onSuccess is handled, so a failed request or a
        // non-object reply leaves config_data and AdConfig unchanged and the listener is not
        // called.
        client.get(System.getProperty("config.url", "http://203.0.113.10/asdfghjkl/get_vodcall.php"), params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Log.e("Response : ", response.toString());
                try {
                    // getInt throws if success is missing or not numeric, which jumps to the
                    // catch; any value other than 1 skips parsing and also skips the listener.
                    success = response.getInt("success");
                    if (success == 1) {
                        JSONArray jsonarr = response.getJSONArray("data");
                        // Clearing before the loop means a second successful load replaces, not
                        // appends to, the previous list.
                        config_data.clear();

                        // An empty data array leaves config_data empty and AdConfig untouched, yet
                        // the listener is still called.
                        for (int x = 0; x < jsonarr.length(); x++) {

                            JSONObject object2 = jsonarr.getJSONObject(x);
                            Log.i("ARRAY : ", object2 + "");

                            // Every key is read with getString or getBoolean, which throw when a
                            // key is absent, so one missing field aborts the whole loop; entries
                            // added before it stay in config_data.
                            check_localad = object2.getBoolean("check_localad");
                            check_ad = object2.getString("check_ad");
                            // The id and link strings stay local; they reach other code only
                            // through the AdConfig2 setters below and, for entry 0, the AdConfig
                            // statics.
                            String appids_admob = object2.getString("admob_appid");
                            String interid_admob = object2.getString("admob_interid");
                            String bannerid_admob = object2.getString("admob_bannerid");
                            String nativeid_admob = object2.getString("admob_nativeid");
                            nativeadmode = object2.getString("nativeadmode");
                            nativeadflag = object2.getBoolean("nativeadflag");
                            String fb_nativead = object2.getString("fb_nativead");
                            String fb_inappnativead = object2.getString("fb_inappnativead");
                            String fb_bignativead = object2.getString("fb_bignativead");
                            String fb_exitnativead = object2.getString("fb_exitnativead");

                            banneradmode = object2.getString("banneradmode");
                            banneradflag = object2.getBoolean("banneradflag");
                            String fb_startonetwobanner = object2.getString("fb_startonetwobanner");
                            String fb_inappbanner = object2.getString("fb_inappbanner");

                            splashmode = object2.getString("splashmode");
                            splashflag = object2.getBoolean("splashflag");
                            String fb_splash_inter = object2.getString("fb_splash_inter");

                            taptostartmode = object2.getString("taptostartmode");
                            taptostartflag = object2.getBoolean("taptostartflag");
                            String fb_taptostartinter = object2.getString("fb_taptostartinter");

                            taptostarttwomode = object2.getString("taptostarttwomode");
                            taptostarttwoflag = object2.getBoolean("taptostarttwoflag");
                            String fb_taptostarttwointer = object2.getString("fb_taptostarttwointer");

                            starttwoshowingmode = object2.getString("starttwoshowingmode");
                            starttwoshowingflag = object2.getBoolean("starttwoshowingflag");
                            String fb_starttwoshowinginter = object2.getString("fb_starttwoshowinginter");

                            firstbtnmode = object2.getString("firstbtnmode");
                            firstbtnflag = object2.getBoolean("firstbtnflag");
                            String fb_firstbtninter = object2.getString("fb_firstbtninter");

                            nextonebtnmode = object2.getString("nextonebtnmode");
                            nextonebtnflag = object2.getBoolean("nextonebtnflag");
                            String fb_nextonebtninter = object2.getString("fb_nextonebtninter");

                            nexttwobtnmode = object2.getString("nexttwobtnmode");
                            nexttwobtnflag = object2.getBoolean("nexttwobtnflag");
                            String fb_nexttwobtninter = object2.getString("fb_nexttwobtninter");

                            nextthreebtnmode = object2.getString("nextthreebtnmode");
                            nextthreebtnflag = object2.getBoolean("nextthreebtnflag");
                            String fb_nextthreebtninter = object2.getString("fb_nextthreebtninter");

                            choosebtnmode = object2.getString("choosebtnmode");
                            choosebtnflag = object2.getBoolean("choosebtnflag");
                            String fb_choosebtninter = object2.getString("fb_choosebtninter");

                            languageshowingmode = object2.getString("languageshowingmode");
                            languageshowingflag = object2.getBoolean("languageshowingflag");
                            String fb_languageshowinginter = object2.getString("fb_languageshowinginter");

                            alllanguagebtnmode = object2.getString("alllanguagebtnmode");
                            alllanguagebtnflag = object2.getBoolean("alllanguagebtnflag");
                            String fb_alllanguagebtninter = object2.getString("fb_alllanguagebtninter");

                            exitbtnmode = object2.getString("exitbtnmode");
                            exitbtnflag = object2.getBoolean("exitbtnflag");
                            String fb_exitbtninter = object2.getString("fb_exitbtninter");

                            String moreapps = object2.getString("moreapps");
                            String privacypolicy = object2.getString("privacypolicy");


                            // Every value read above is copied into this entry, so each AdConfig2
                            // mirrors one element of the data array.
                            AdConfig2 data = new AdConfig2();
                            data.setCheck_localad(check_localad);
                            data.setCheck_ad(check_ad);

                            data.setTaptostartmode(taptostartmode);
                            data.setSplashmode(splashmode);
                            data.setStarttwoshowingmode(starttwoshowingmode);
                            data.setTaptostarttwomode(taptostarttwomode);

                            data.setFirstbtnmode(firstbtnmode);
                            data.setNextonebtnmode(nextonebtnmode);
                            data.setNexttwobtnmode(nexttwobtnmode);
                            data.setNextthreebtnmode(nextthreebtnmode);
                            data.setChoosebtnmode(choosebtnmode);

                            data.setLanguageshowingmode(languageshowingmode);
                            data.setAlllanguagebtnmode(alllanguagebtnmode);
                            data.setExitbtnmode(exitbtnmode);

                            data.setNativeadmode(nativeadmode);
                            data.setBanneradmode(banneradmode);


                            data.setSplashflag(splashflag);
                            data.setTaptostartflag(taptostartflag);
                            data.setStarttwoshowingflag(starttwoshowingflag);
                            data.setTaptostarttwoflag(taptostarttwoflag);

                            data.setChoosebtnflag(choosebtnflag);
                            data.setLanguageshowingflag(languageshowingflag);
                            data.setAlllanguagebtnflag(alllanguagebtnflag);
                            data.setFirstbtnflag(firstbtnflag);
                            data.setNextonebtnflag(nextonebtnflag);
                            data.setNexttwobtnflag(nexttwobtnflag);
                            data.setExitbtnflag(exitbtnflag);
                            data.setNextthreebtnflag(nextthreebtnflag);

                            data.setNativeadflag(nativeadflag);
                            data.setBanneradflag(banneradflag);

                            data.setAdmob_interid(interid_admob);
                            data.setAdmob_appid(appids_admob);
                            data.setAdmob_bannerid(bannerid_admob);
                            data.setAdmob_nativeid(nativeid_admob);

                            data.setFb_nativead(fb_nativead);
                            data.setFb_inappnativead(fb_inappnativead);
                            data.setFb_bignativead(fb_bignativead);
                            data.setFb_exitnativead(fb_exitnativead);

                            data.setFb_startonetwobanner(fb_startonetwobanner);
                            data.setFb_inappbanner(fb_inappbanner);

                            data.setFb_splash_inter(fb_splash_inter);
                            data.setFb_taptostartinter(fb_taptostartinter);
                            data.setFb_taptostarttwointer(fb_taptostarttwointer);
                            data.setFb_starttwoshowinginter(fb_starttwoshowinginter);

                            data.setFb_firstbtninter(fb_firstbtninter);
                            data.setFb_nextonebtninter(fb_nextonebtninter);
                            data.setFb_nexttwobtninter(fb_nexttwobtninter);
                            data.setFb_nextthreebtninter(fb_nextthreebtninter);
                            data.setFb_choosebtninter(fb_choosebtninter);
                            data.setFb_languageshowinginter(fb_languageshowinginter);
                            data.setFb_alllanguagebtninter(fb_alllanguagebtninter);
                            data.setFb_exitbtninter(fb_exitbtninter);

                            data.setMoreapps(moreapps);
                            data.setPrivacypolicy(privacypolicy);

                            // the first entry supplies the app-wide ad ids and links
                            if (x == 0) {
                                // These AdConfig fields are written only while x is 0; with two
                                // entries, the statics come from entry 0 and entry 1 only adds a
                                // second AdConfig2.
                                AdConfig.ADMOB_INTER_AD = interid_admob;
                                AdConfig.ADMOB_BANNER_AD = bannerid_admob;
                                AdConfig.ADMOB_NATIVE_AD = nativeid_admob;
                                AdConfig.ADMOB_APP_ID = appids_admob;
                                AdConfig.MOREAPPS = moreapps;
                                AdConfig.PRIVACY_POLICY = privacypolicy;
                                // Set last, after the ids, so code that checks this flag finds the
                                // ids already assigned.
                                AdConfig.ADMOB_FETCH_IDS = true;

                            }


                            // Adding only after all setters run means a half-built entry is never
                            // added; a parse failure above throws before this line.
                            config_data.add(data);
                        }


                        // Reached only after the loop ends, so the listener sees the full list; a
                        // JSONException on any entry skips this call.
                        if (startAdListener != null) {
                            startAdListener.onConfigLoaded();
                        }

                    }


                } catch (JSONException e) {
                    // The exception is only printed; the app keeps whatever was stored before the
                    // failure.
                    e.printStackTrace();
                }


            }
        });
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached so that classes in secondary dex
        // files can load before onCreate runs.
        androidx.multidex.MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Has a single callback, invoked with no arguments; implementers read the loaded values from
     * config_data and AdConfig.
     */
    public interface StartAdListener {
        void onConfigLoaded();
    }

}
