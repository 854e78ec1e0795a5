package com.lt.sdk.ad.huawei.ad;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.huawei.hms.ads.AppDownloadButtonStyle;

/**
 * Look of the native interstitial's download button: white text on green.
 */
public class MyNativeIntersDownload extends AppDownloadButtonStyle {
    public MyNativeIntersDownload(Context context) {
        super(context);
        textColor = Color.WHITE;
        // The colour is ARGB, and the FF alpha byte makes the green opaque.
        background = new ColorDrawable(0xFF2E7D32);
    }
}
