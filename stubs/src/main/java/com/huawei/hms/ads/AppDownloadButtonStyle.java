// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

/** The look that AppDownloadButton.setAppDownloadButtonStyle applies; subclasses set the fields. */
public class AppDownloadButtonStyle {
    protected int textColor = Color.BLACK;
    protected Drawable background;

    public AppDownloadButtonStyle(Context context) {
    }
}
