// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.hms.ads.Image;

public class MediaView extends ImageView {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the media content's image. */
    public void setMediaContent(Image mediaContent) {
        setImageDrawable(mediaContent.getDrawable());
    }
}
