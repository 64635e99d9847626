// Stand-in for AdMob's banner AdView (an ad service, not rebuilt): a plain text view that names
// its ad unit once a load with a non-empty id has succeeded.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest request) {
        if (adUnitId != null && !adUnitId.isEmpty()) {
            setText("Test banner " + adUnitId);
        }
    }
}
