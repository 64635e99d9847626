/*
 * Builds its two TextViews in code rather than from a layout and adds the headline first, so child
 * 0 is the headline that Caller_AdsTest reads.
 */
package com.galvomex.vodafonecallertune;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Shows an AdMob native ad, its headline over its body, in the style it is given.
 */
public class Caller_TemplateView extends LinearLayout {

    private final TextView headline;
    private final TextView body;

    public Caller_TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headline = new TextView(context);
        body = new TextView(context);
        addView(headline);
        addView(body);
    }

    /**
     * Only a non-null background replaces the current one, so an empty style changes nothing; a
     * null styles argument throws.
     */
    public void setStyles(Caller_TemplateStyle styles) {
        ColorDrawable background = styles.getMainBackgroundColor();
        if (background != null) {
            setBackground(background);
        }
    }

    /**
     * Copies just the headline and body text; nothing else from the ad is shown.
     */
    public void setNativeAd(UnifiedNativeAd nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
    }
}
