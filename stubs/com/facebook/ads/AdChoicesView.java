// Stand-in for Audience Network's AdChoicesView (an ad service, not rebuilt): a plain, empty image view.
package com.facebook.ads;

import android.content.Context;
import android.widget.ImageView;

public class AdChoicesView extends ImageView {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
