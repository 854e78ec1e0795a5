// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    /** The ad that the next loadAd serves; no network here. */
    private static NativeAd nextAd;

    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    /** Puts in the ad that the next loadAd serves, once. */
    public static void setNextAd(NativeAd ad) {
        nextAd = ad;
    }

    /**
     * Answers before returning, unlike the Huawei SDK, which loads over the network and calls back
     * later.
     */
    public void loadAd(AdParam adParam) {
        NativeAd ad = nextAd;
        nextAd = null;
        if (ad == null) {
            builder.adListener.onAdFailed(AdParam.ERROR_CODE_NO_AD);
            return;
        }
        ad.adListener = builder.adListener;
        builder.adListener.onAdLoaded();
        builder.nativeAdLoadedListener.onNativeAdLoaded(ad);
    }

    public static class Builder {
        private NativeAd.NativeAdLoadedListener nativeAdLoadedListener;
        private AdListener adListener = new AdListener();
        private NativeAdConfiguration nativeAdConfiguration;

        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            nativeAdLoadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            nativeAdConfiguration = configuration;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
