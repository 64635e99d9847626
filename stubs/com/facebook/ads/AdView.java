// Stand-in for Audience Network's banner AdView (an ad service, not rebuilt): a plain text view
// that names its placement once a load with a non-empty id has succeeded.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {

    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void loadAd() {
        if (placementId != null && !placementId.isEmpty()) {
            setText("Test banner " + placementId);
        }
    }
}
