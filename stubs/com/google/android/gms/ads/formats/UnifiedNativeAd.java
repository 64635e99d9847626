// Stand-in for AdMob's UnifiedNativeAd (an ad service, not rebuilt): a test ad whose texts name the
// ad unit it was loaded for.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    private final String adUnitId;

    public UnifiedNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Test ad " + adUnitId;
    }

    public String getBody() {
        return "A native test ad for ad unit " + adUnitId;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
