/*
 * Loads a Huawei native ad and shows it only if it is a template creative (type 99), drawn by the
 * SDK in a full-screen overlay. doShow builds the loader, and its loaded callback turns a null or
 * non-template ad into a failed show. Otherwise it stores the ad and calls
 * showNativeTemplateInters, which adds the overlay and reports onShow(true, null). The template's
 * close button runs onClose and then hide, and doHide destroys the ad, tears down the overlay and
 * reports onHide.
 */
package com.lt.sdk.ad.huawei.ad;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.huawei.hms.ads.AdFeedbackListener;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.common.utils.AdUtils;
import com.lt.sdk.base.pub.SDKPlatform;

/**
 * Native 模板插屏
 */
public class NativeTemplateIntersAd extends HuaweiAdHandle {
    /**
     * Ad being shown. It is set only for type 99, and destroyed and nulled in doHide.
     */
    private NativeAd nativeTemplateIntersAd;
    /**
     * Overlay for the current show. doHide removes it and sets it to null, so each show inflates a
     * fresh one.
     */
    private ViewGroup view;

    @Override
    protected void doShow() {
        super.doShow();

        // 创建广告加载器对象
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(SDKPlatform.getInstance().getMainActivity(), adId);
        builder.setNativeAdLoadedListener(nativeAd -> {
            // A non-template ad is destroyed before being reported, so it is not left alive after
            // the failed show.
            if (nativeAd == null ||
                    nativeAd.getCreativeType() != 99){
                if (nativeAd != null) nativeAd.destroy();
                onShow(false,"nativeAd is null or is not template ad");
                return;
            }

            Log.e("native template inters setNativeAdLoadedListener");
            nativeTemplateIntersAd = nativeAd;
            huaweiNativeAd = nativeAd;
            showNativeTemplateInters();
        }).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("native template inters onAdLoaded");
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                onShow(false, "onAdFailed, code:" + errorCode);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                onClick();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("native template inters onAdClosed");
            }
        });

        // 配置广告请求参数。
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setAutoPlayNetwork(0)
                .setStartMuted(false)
                .build();
        NativeAdConfiguration nativeAdConfiguration = new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .setVideoConfiguration(videoConfiguration)
                .setRequestMultiImages(true)
                .build();
        NativeAdLoader nativeAdLoader = builder
                .setNativeAdOptions(nativeAdConfiguration)
                .build();
        // 加载信息流广告。
        nativeAdLoader.loadAd(new AdParam.Builder().setSupportTemplate(true).build());
    }

    /**
     * The overlay is added already visible, because the SDK draws the template content and no
     * per-view binding is needed. Auto-download is on for the bound ad.
     */
    private void showNativeTemplateInters(){
        final Activity context = SDKPlatform.getInstance().getMainActivity();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        LayoutInflater inflater = LayoutInflater.from(context);
        view = (ViewGroup)inflater.inflate(context.getResources().getIdentifier("huawei_native_template_inters","layout",context.getPackageName()), null);
        view.setClickable(true);
        // 透明度
        view.setAlpha(0.95f);
        context.addContentView(view, params);

        // 获取广告样式。
        NativeView containerView = (NativeView) findId(view,context,"native_template_inters_layout");
        // 设置模板广告对象。
        containerView.setNativeAd(nativeTemplateIntersAd);
        nativeTemplateIntersAd.setAutoDownloadApp(true);
        // 监听广告的反馈事件
        containerView.setAdFeedbackListener(new AdFeedbackListener() {
            @Override
            public void onAdFeedbackShowFailed() {
                Log.d("onAdFeedbackShowFailed");
            }

            @Override
            public void onAdLiked() {
                Log.d("onAdLiked");
            }

            @Override
            public void onAdDisliked() {
                Log.d("onAdDisliked");
            }
        });
        // The close button ends the ad through onClose and then hide.
        containerView.setAdCloseBtnClickListener(() -> {
            Log.d("onCloseBtnClick");
            onClose();
            hide();
        });

        onShow(true,null);
    }

    @Override
    protected void doHide() {
        super.doHide();

        // The ad is destroyed first. The overlay is then emptied, torn down by AdUtils.destroySelf
        // and nulled, and onHide is reported last.
        if (nativeTemplateIntersAd != null) {
            nativeTemplateIntersAd.destroy();
            nativeTemplateIntersAd = null;
        }

        if (view != null){
            view.removeAllViews();
            AdUtils.destroySelf(view);
            view = null;
        }

        onHide();
    }

    private View findId(ViewGroup view,Context context,String id){
        return view.findViewById(context.getResources().getIdentifier(id,"id",context.getPackageName()));
    }
}
