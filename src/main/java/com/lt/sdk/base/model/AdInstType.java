/*
 * Lists the ad inst types the host can eject, each tied to its ad type; all four belong to Inters.
 */
package com.lt.sdk.base.model;

public enum AdInstType {
    NativeInters(AdType.Inters),
    NativeTemplateInters(AdType.Inters),
    NativeBig(AdType.Inters),
    Video(AdType.Inters);

    private final AdType adType;

    AdInstType(AdType adType) {
        this.adType = adType;
    }

    public AdType getAdType() {
        return adType;
    }
}
