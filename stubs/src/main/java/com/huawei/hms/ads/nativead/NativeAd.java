// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AppInfo;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoOperator;

import java.util.List;

public class NativeAd {
    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    private final int creativeType;
    private final String title;
    private final String adSource;
    private final Image icon;
    private final List<Image> images;
    private final Image mediaContent;
    private final AppInfo appInfo;
    private final VideoOperator videoOperator;
    private final String whyThisAd;
    private boolean autoDownloadApp;
    private boolean destroyed;
    /** Listener of the loader that served this ad; clicks and closes on its NativeView go there. */
    AdListener adListener = new AdListener();

    /** Builds an ad for NativeAdLoader.setNextAd; any of the objects may be null. */
    public NativeAd(int creativeType, String title, String adSource, Image icon, List<Image> images,
                    Image mediaContent, AppInfo appInfo, VideoOperator videoOperator, String whyThisAd) {
        this.creativeType = creativeType;
        this.title = title;
        this.adSource = adSource;
        this.icon = icon;
        this.images = images;
        this.mediaContent = mediaContent;
        this.appInfo = appInfo;
        this.videoOperator = videoOperator;
        this.whyThisAd = whyThisAd;
    }

    public int getCreativeType() {
        return creativeType;
    }

    public String getTitle() {
        return title;
    }

    public String getAdSource() {
        return adSource;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public Image getMediaContent() {
        return mediaContent;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public String getWhyThisAd() {
        return whyThisAd;
    }

    public void setAutoDownloadApp(boolean autoDownloadApp) {
        this.autoDownloadApp = autoDownloadApp;
    }

    public void showAppDetailPage(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appInfo.getPackageName())));
    }

    /**
     * In this stub destroy only marks the ad so that isDestroyed gives true; the Huawei SDK's
     * destroy releases the ad's resources.
     */
    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
