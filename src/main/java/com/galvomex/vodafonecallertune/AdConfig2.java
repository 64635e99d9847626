/*
 * Holds one config entry as public fields named after the server's keys, so an entry can be filled
 * field by field, either directly or through the setters, each of which only stores its argument.
 * The modes pick a network per ad slot, the flags switch each slot on or off, and the id fields
 * name the unit each network loads. Nothing here checks values: fields stay false or null until
 * set. The tests change them per case by rewriting the served entry's keys.
 */
package com.galvomex.vodafonecallertune;

/**
 * One entry of the ad config that the config server sends: for each screen and button, whether an
 * ad shows (the flags) and from which network, "admob" or "fb" (the modes), and the ad ids.
 */
public class AdConfig2 {

    /**
     * In the tests, the entry stored after a failed config request has this true and check_ad
     * empty.
     */
    public boolean check_localad;
    /**
     * Holds a network name like the modes; the tests serve "admob" or "fb" here and expect it back
     * unchanged in the first stored entry.
     */
    public String check_ad;
    /**
     * Each mode names the network, "admob" or "fb", for the screen or button in its name. In the
     * tests, nativeadmode "fb" puts the native ad in native_ad_container while "admob" fills
     * my_template, and banneradmode chooses between l_adview and adViewContainer.
     */
    public String taptostartmode;
    public String splashmode;
    public String starttwoshowingmode;
    public String taptostarttwomode;
    public String firstbtnmode;
    public String nextonebtnmode;
    public String nexttwobtnmode;
    public String nextthreebtnmode;
    public String choosebtnmode;
    public String languageshowingmode;
    public String alllanguagebtnmode;
    public String exitbtnmode;
    public String nativeadmode;
    public String banneradmode;
    /**
     * Each flag decides whether its slot shows an ad at all. In the tests, splashflag false makes
     * the splash wait its seven seconds with no ad, and nexttwobtnflag false lets the email
     * screen's next button move on without an interstitial.
     */
    public boolean taptostartflag;
    public boolean splashflag;
    public boolean starttwoshowingflag;
    public boolean taptostarttwoflag;
    public boolean firstbtnflag;
    public boolean nextonebtnflag;
    public boolean nexttwobtnflag;
    public boolean nextthreebtnflag;
    public boolean choosebtnflag;
    public boolean languageshowingflag;
    public boolean alllanguagebtnflag;
    public boolean exitbtnflag;
    public boolean nativeadflag;
    public boolean banneradflag;
    /**
     * AdMob unit ids. In the tests the interstitial id shows up in AdConfig.ADMOB_INTER_AD once
     * the splash has fetched the config, and the banner and native ids appear in the test ads that
     * the screens show.
     */
    public String admob_appid;
    public String admob_interid;
    public String admob_bannerid;
    public String admob_nativeid;
    /**
     * Ids for the "fb" network, one per native slot, banner and interstitial button; for example
     * fb_inappnativead and fb_inappbanner name the native ad and banner that the email screen
     * shows when their modes are "fb".
     */
    public String fb_nativead;
    public String fb_inappnativead;
    public String fb_bignativead;
    public String fb_exitnativead;
    public String fb_startonetwobanner;
    public String fb_inappbanner;
    public String fb_splash_inter;
    public String fb_taptostartinter;
    public String fb_taptostarttwointer;
    public String fb_starttwoshowinginter;
    public String fb_firstbtninter;
    public String fb_nextonebtninter;
    public String fb_nexttwobtninter;
    public String fb_nextthreebtninter;
    public String fb_choosebtninter;
    public String fb_languageshowinginter;
    public String fb_alllanguagebtninter;
    public String fb_exitbtninter;
    /**
     * Link strings, kept as sent with no format check.
     */
    public String moreapps;
    public String privacypolicy;

    /**
     * Setters store their argument as is, with no null or format check; because the fields are
     * public, assigning them directly has the same effect.
     */
    public void setCheck_localad(boolean check_localad) {
        this.check_localad = check_localad;
    }

    public void setCheck_ad(String check_ad) {
        this.check_ad = check_ad;
    }

    public void setTaptostartmode(String taptostartmode) {
        this.taptostartmode = taptostartmode;
    }

    public void setSplashmode(String splashmode) {
        this.splashmode = splashmode;
    }

    public void setStarttwoshowingmode(String starttwoshowingmode) {
        this.starttwoshowingmode = starttwoshowingmode;
    }

    public void setTaptostarttwomode(String taptostarttwomode) {
        this.taptostarttwomode = taptostarttwomode;
    }

    public void setFirstbtnmode(String firstbtnmode) {
        this.firstbtnmode = firstbtnmode;
    }

    public void setNextonebtnmode(String nextonebtnmode) {
        this.nextonebtnmode = nextonebtnmode;
    }

    public void setNexttwobtnmode(String nexttwobtnmode) {
        this.nexttwobtnmode = nexttwobtnmode;
    }

    public void setNextthreebtnmode(String nextthreebtnmode) {
        this.nextthreebtnmode = nextthreebtnmode;
    }

    public void setChoosebtnmode(String choosebtnmode) {
        this.choosebtnmode = choosebtnmode;
    }

    public void setLanguageshowingmode(String languageshowingmode) {
        this.languageshowingmode = languageshowingmode;
    }

    public void setAlllanguagebtnmode(String alllanguagebtnmode) {
        this.alllanguagebtnmode = alllanguagebtnmode;
    }

    public void setExitbtnmode(String exitbtnmode) {
        this.exitbtnmode = exitbtnmode;
    }

    public void setNativeadmode(String nativeadmode) {
        this.nativeadmode = nativeadmode;
    }

    public void setBanneradmode(String banneradmode) {
        this.banneradmode = banneradmode;
    }

    public void setTaptostartflag(boolean taptostartflag) {
        this.taptostartflag = taptostartflag;
    }

    public void setSplashflag(boolean splashflag) {
        this.splashflag = splashflag;
    }

    public void setStarttwoshowingflag(boolean starttwoshowingflag) {
        this.starttwoshowingflag = starttwoshowingflag;
    }

    public void setTaptostarttwoflag(boolean taptostarttwoflag) {
        this.taptostarttwoflag = taptostarttwoflag;
    }

    public void setFirstbtnflag(boolean firstbtnflag) {
        this.firstbtnflag = firstbtnflag;
    }

    public void setNextonebtnflag(boolean nextonebtnflag) {
        this.nextonebtnflag = nextonebtnflag;
    }

    public void setNexttwobtnflag(boolean nexttwobtnflag) {
        this.nexttwobtnflag = nexttwobtnflag;
    }

    public void setNextthreebtnflag(boolean nextthreebtnflag) {
        this.nextthreebtnflag = nextthreebtnflag;
    }

    public void setChoosebtnflag(boolean choosebtnflag) {
        this.choosebtnflag = choosebtnflag;
    }

    public void setLanguageshowingflag(boolean languageshowingflag) {
        this.languageshowingflag = languageshowingflag;
    }

    public void setAlllanguagebtnflag(boolean alllanguagebtnflag) {
        this.alllanguagebtnflag = alllanguagebtnflag;
    }

    public void setExitbtnflag(boolean exitbtnflag) {
        this.exitbtnflag = exitbtnflag;
    }

    public void setNativeadflag(boolean nativeadflag) {
        this.nativeadflag = nativeadflag;
    }

    public void setBanneradflag(boolean banneradflag) {
        this.banneradflag = banneradflag;
    }

    public void setAdmob_appid(String admob_appid) {
        this.admob_appid = admob_appid;
    }

    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void setFb_nativead(String fb_nativead) {
        this.fb_nativead = fb_nativead;
    }

    public void setFb_inappnativead(String fb_inappnativead) {
        this.fb_inappnativead = fb_inappnativead;
    }

    public void setFb_bignativead(String fb_bignativead) {
        this.fb_bignativead = fb_bignativead;
    }

    public void setFb_exitnativead(String fb_exitnativead) {
        this.fb_exitnativead = fb_exitnativead;
    }

    public void setFb_startonetwobanner(String fb_startonetwobanner) {
        this.fb_startonetwobanner = fb_startonetwobanner;
    }

    public void setFb_inappbanner(String fb_inappbanner) {
        this.fb_inappbanner = fb_inappbanner;
    }

    public void setFb_splash_inter(String fb_splash_inter) {
        this.fb_splash_inter = fb_splash_inter;
    }

    public void setFb_taptostartinter(String fb_taptostartinter) {
        this.fb_taptostartinter = fb_taptostartinter;
    }

    public void setFb_taptostarttwointer(String fb_taptostarttwointer) {
        this.fb_taptostarttwointer = fb_taptostarttwointer;
    }

    public void setFb_starttwoshowinginter(String fb_starttwoshowinginter) {
        this.fb_starttwoshowinginter = fb_starttwoshowinginter;
    }

    public void setFb_firstbtninter(String fb_firstbtninter) {
        this.fb_firstbtninter = fb_firstbtninter;
    }

    public void setFb_nextonebtninter(String fb_nextonebtninter) {
        this.fb_nextonebtninter = fb_nextonebtninter;
    }

    public void setFb_nexttwobtninter(String fb_nexttwobtninter) {
        this.fb_nexttwobtninter = fb_nexttwobtninter;
    }

    public void setFb_nextthreebtninter(String fb_nextthreebtninter) {
        this.fb_nextthreebtninter = fb_nextthreebtninter;
    }

    public void setFb_choosebtninter(String fb_choosebtninter) {
        this.fb_choosebtninter = fb_choosebtninter;
    }

    public void setFb_languageshowinginter(String fb_languageshowinginter) {
        this.fb_languageshowinginter = fb_languageshowinginter;
    }

    public void setFb_alllanguagebtninter(String fb_alllanguagebtninter) {
        this.fb_alllanguagebtninter = fb_alllanguagebtninter;
    }

    public void setFb_exitbtninter(String fb_exitbtninter) {
        this.fb_exitbtninter = fb_exitbtninter;
    }

    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }
}
