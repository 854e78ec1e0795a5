// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
