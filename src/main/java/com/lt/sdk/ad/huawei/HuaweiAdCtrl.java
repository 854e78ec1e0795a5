package com.lt.sdk.ad.huawei;

import android.content.res.Resources;
import android.os.SystemClock;

import com.huawei.hms.ads.nativead.NativeAd;
import com.lt.sdk.ad.huawei.ad.NativeIntersAd;
import com.lt.sdk.ad.huawei.ad.NativeTemplateIntersAd;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.pub.SDKPlatform;

import java.util.EnumMap;
import java.util.Map;

/**
 * Entry of the adapter: ejects the ad of an inst type and answers the handles from the settings
 * (values resources named lt_*, found by name like the layouts).
 */
public class HuaweiAdCtrl {
    /**
     * Created on first getInstance; it then keeps one handle per inst type for the life of the
     * process.
     */
    private static HuaweiAdCtrl instance;
    private final Map<AdInstType, HuaweiAdHandle> handles = new EnumMap<>(AdInstType.class);
    /** SystemClock.elapsedRealtime() of the last video ejected; -1 before any. */
    private long lastVideoTime = -1;

    public static HuaweiAdCtrl getInstance() {
        if (instance == null) {
            instance = new HuaweiAdCtrl();
        }
        return instance;
    }

    /**
     * Sets the video time first, so an inst type with no handle here, Video included, still
     * restarts the interval. A handle is made once per inst type and reused after that. Any other
     * inst type gets onShow(false) at once.
     */
    public void ejectAd(AdType adType, AdInstType adInstType, boolean isAuto) {
        Log.d("ejectAd adType:" + adType + " adInstType:" + adInstType);
        if (adInstType == AdInstType.Video) {
            lastVideoTime = SystemClock.elapsedRealtime();
        }
        HuaweiAdHandle handle = handles.get(adInstType);
        if (handle == null) {
            if (adInstType == AdInstType.NativeInters) {
                handle = new NativeIntersAd();
            } else if (adInstType == AdInstType.NativeTemplateInters) {
                handle = new NativeTemplateIntersAd();
            } else {
                Log.e("no huawei ad for " + adInstType);
                SDKPlatform.getInstance().getAdCallback().onShow(adInstType, false, "no huawei ad for " + adInstType);
                return;
            }
            handle.type = adInstType;
            // A missing lt_ad_id_ string gives identifier 0, and getString then throws
            // Resources.NotFoundException before the handle is cached.
            handle.adId = resources().getString(id("lt_ad_id_" + adInstType.name(), "string"));
            handles.put(adInstType, handle);
        }
        handle.show();
    }

    /**
     * Whether the settings' video interval has passed since the last video was ejected.
     */
    public boolean lastVideoAttainInterval() {
        // The setting is in seconds, and the long factor keeps the product from overflowing int. A
        // setting of 30 needs 30000 ms since the last video.
        return lastVideoTime < 0 || SystemClock.elapsedRealtime() - lastVideoTime >= resources().getInteger(id("lt_video_interval", "integer")) * 1000L;
    }

    /**
     * Read from the settings on every call, like each value here.
     */
    public int getNativeInters2Rate() {
        return resources().getInteger(id("lt_native_inters2_rate", "integer"));
    }

    /**
     * Whether the app-info rows and the download button are used for this ad type.
     */
    public boolean judgeUsEb(AdType adType) {
        return resources().getBoolean(id("lt_us_eb_" + adType.name(), "bool"));
    }

    /**
     * False when the ad's creative type gets screenshot blocking.
     */
    public boolean checkNativeAd(NativeAd nativeAd) {
        // An empty array lets every creative type through.
        for (int creativeType : resources().getIntArray(id("lt_ban_sc_creative_types", "array"))) {
            if (creativeType == nativeAd.getCreativeType()) {
                return false;
            }
        }
        return true;
    }

    private Resources resources() {
        return SDKPlatform.getInstance().getMainActivity().getResources();
    }

    /**
     * getIdentifier returns 0 for a name it does not find, and each getter here then throws
     * Resources.NotFoundException.
     */
    private int id(String name, String type) {
        return resources().getIdentifier(name, type, SDKPlatform.getInstance().getMainActivity().getPackageName());
    }
}
