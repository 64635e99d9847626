// Stand-in for Audience Network's AdSize (an ad service, not rebuilt): the banner size the screens
// ask for.
package com.facebook.ads;

public final class AdSize {

    public static final AdSize BANNER_320_50 = new AdSize();

    private AdSize() {
    }
}
