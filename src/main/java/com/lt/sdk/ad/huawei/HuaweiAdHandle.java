package com.lt.sdk.ad.huawei;

import android.view.WindowManager;

import com.huawei.hms.ads.nativead.NativeAd;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.pub.SDKPlatform;

/**
 * One ad of the adapter. HuaweiAdCtrl sets type and adId, then show() and hide() run the
 * subclass's doShow() and doHide(); the on* methods pass each result to the host's callback.
 */
public abstract class HuaweiAdHandle {
    /**
     * Set by HuaweiAdCtrl right after construction, before the first show().
     */
    protected AdInstType type;
    protected String adId;
    protected NativeAd huaweiNativeAd;
    /**
     * Set by a subclass before onShow(true, ...) to block screenshots of the main activity while
     * the ad is shown.
     */
    protected boolean banSc;

    public void show() {
        doShow();
    }

    public void hide() {
        doHide();
    }

    protected void doShow() {
        Log.d(type + " doShow adId:" + adId);
    }

    protected void doHide() {
        Log.d(type + " doHide");
    }

    protected void onShow(boolean success, String msg) {
        Log.d(type + " onShow success:" + success + " msg:" + msg);
        if (success) {
            // The mask limits the change to FLAG_SECURE. A show sets or clears it from banSc, so
            // an earlier ad's blocking never carries over. A failed show leaves it as it was.
            SDKPlatform.getInstance().getMainActivity().getWindow()
                    .setFlags(banSc ? WindowManager.LayoutParams.FLAG_SECURE : 0, WindowManager.LayoutParams.FLAG_SECURE);
        }
        SDKPlatform.getInstance().getAdCallback().onShow(type, success, msg);
    }

    protected void onClick() {
        Log.d(type + " onClick");
        SDKPlatform.getInstance().getAdCallback().onClick(type);
    }

    protected void onClose() {
        Log.d(type + " onClose");
        SDKPlatform.getInstance().getAdCallback().onClose(type);
    }

    protected void onHide() {
        Log.d(type + " onHide");
        // Cleared on every hide, whatever banSc was.
        SDKPlatform.getInstance().getMainActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        SDKPlatform.getInstance().getAdCallback().onHide(type);
    }
}
