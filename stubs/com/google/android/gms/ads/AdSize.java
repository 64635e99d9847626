// Stand-in for AdMob's AdSize (an ad service, not rebuilt): the banner size the screens ask for.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
