package com.galvomex.vodafonecallertune;

import android.graphics.drawable.ColorDrawable;

/**
 * How a Caller_TemplateView draws its native ad. A style with nothing set keeps the view's own
 * look.
 */
public class Caller_TemplateStyle {

    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {

        private final Caller_TemplateStyle styles = new Caller_TemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable mainBackgroundColor) {
            styles.mainBackgroundColor = mainBackgroundColor;
            return this;
        }

        public Caller_TemplateStyle build() {
            return styles;
        }
    }
}
