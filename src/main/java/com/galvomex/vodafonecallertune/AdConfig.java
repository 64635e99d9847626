package com.galvomex.vodafonecallertune;

/**
 * The app-wide ad settings. The config fetches fill the ids and links from the first config entry
 * and then set ADMOB_FETCH_IDS; the screens read them.
 */
public class AdConfig {

    public static boolean isActive_adMob = true;
    public static boolean ADMOB_FETCH_IDS = false;
    public static String ADMOB_APP_ID = "";
    public static String ADMOB_INTER_AD = "";
    public static String ADMOB_BANNER_AD = "";
    public static String ADMOB_NATIVE_AD = "";
    public static String MOREAPPS = "";
    public static String PRIVACY_POLICY = "";
}
