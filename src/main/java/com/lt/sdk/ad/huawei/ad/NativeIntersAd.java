/*
 * Requests a Huawei native ad when shown and draws it as a full-screen interstitial overlay on the
 * main activity. doShow builds a NativeAdLoader whose loaded callback stores the ad and calls
 * showNativeInters. For creative type 99 that method hands off to the template layout; otherwise
 * it inflates a custom layout and binds title, source, media, icon and action views. For creative
 * types 103 and 106, when the controller allows it, it also fills the app info fields and
 * registers a download button. A load failure reports onShow(false, ...) and a finished render
 * reports onShow(true, null), while both close routes run onClose and then hide. The current ad
 * and the overlay view live in fields shared by every method, so rendering must only happen after
 * nativeIntersAd is set.
 */
package com.lt.sdk.ad.huawei.ad;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdFeedbackListener;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.AppDownloadStatus;
import com.huawei.hms.ads.AppInfo;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.lt.sdk.ad.huawei.HuaweiAdCtrl;
import com.lt.sdk.ad.huawei.HuaweiAdHandle;
import com.lt.sdk.base.common.log.Log;
import com.lt.sdk.base.control.AdControl;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.pub.SDKPlatform;

import java.util.List;
import java.util.Random;

/**
 * Native 插屏
 */
public class NativeIntersAd extends HuaweiAdHandle {
    /**
     * Ad being shown. It is set by the loaded callback, read by all render helpers, and destroyed
     * and nulled in doHide.
     */
    private NativeAd nativeIntersAd;
    /**
     * Overlay root added to the activity content. doHide only hides it, so the next
     * showNativeInters detaches the old one before inflating either layout.
     */
    private ViewGroup view;
    /**
     * Close control; a click ends the ad through onClose and then hide.
     */
    private View native_inters_close;
    private Button native_inters_btn;

    /**
     * Download button from the custom layout. It is set GONE unless the creative type is 103 or
     * 106 and judgeUsEb allows this ad type.
     */
    private AppDownloadButton appDownloadButton;
    /**
     * App info of the current ad, kept in a field so the click lambdas in showSixElement can reach
     * it.
     */
    private AppInfo appInfo;

    @Override
    protected void doShow() {
        super.doShow();

        // 创建广告加载器对象
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(SDKPlatform.getInstance().getMainActivity(), adId);
        // A null ad is reported as a failed show. Otherwise the ad is stored both here and in the
        // inherited huaweiNativeAd before rendering.
        builder.setNativeAdLoadedListener(nativeAd -> {
            if (nativeAd == null) {
                onShow(false,"nativeAd is null");
                return;
            }

            Log.e("native inters setNativeAdLoadedListener");
            nativeIntersAd = nativeAd;
            huaweiNativeAd = nativeAd;
            showNativeInters();
        }).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("native inters onAdLoaded");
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
                onClose();
                hide();
            }
        });

        // 配置广告请求参数。
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setAutoPlayNetwork(0)
                .setStartMuted(false)
                .build();
        // Asks for multiple images and puts the choices mark at position 2. The video
        // configuration starts playback unmuted.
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
     * Renders the loaded ad. The overlay is added GONE while views are bound and made VISIBLE only
     * after binding ends, just before onShow(true, null).
     */
    private void showNativeInters(){
        if (view != null && view.getParent() != null){
            ((ViewGroup)view.getParent()).removeView(view);
        }

        // banSc is cleared so a previous ad's setting does not carry over. It is set again at the
        // end only when checkNativeAd rejects this ad.
        banSc = false;

        // 获取广告类型。
        int creativeType = nativeIntersAd.getCreativeType();
        Log.d("native inters createType:"+creativeType);
        // Type 99 is drawn by the template layout instead, and that path skips the app info and
        // download setup.
        if (creativeType == 99) {
            showNativeTemplateInters();
            return;
        }
        final Activity context = SDKPlatform.getInstance().getMainActivity();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout and the view ids are looked up by name at runtime. If a resource is renamed,
        // getIdentifier yields 0 and the lookups return null, with no compile error.
        view = (ViewGroup)inflater.inflate(context.getResources().getIdentifier("huawei_native_inters_new","layout",context.getPackageName()), null);
        view.setClickable(true);
        // 透明度
        view.setAlpha(0.95f);
        context.addContentView(view, params);
        view.setVisibility(View.GONE);
        // 获取广告样式。
        NativeView containerView = (NativeView) findId(view,context,"native_inters_layout");
        // 设置主标题View及广告信息源描述View、媒体内容View。
        containerView.setTitleView(findId(view,context,"native_inters_title"));
        containerView.setAdSourceView(findId(view,context,"native_inters_source"));
        containerView.setMediaView((MediaView) findId(view,context,"native_inters_big_img"));

        containerView.setChoiceViewPosition(2);

        View native_inters_icon = findId(view,context,"native_inters_icon");
        // When the ad has no icon, the first of its images is used. With neither, the icon view
        // keeps its layout background.
        Image icon = nativeIntersAd.getIcon();
        if (icon != null){
            native_inters_icon.setBackground(icon.getDrawable());
        }
        else{
            List<Image> images = nativeIntersAd.getImages();
            if (images != null && images.size() > 0)
                native_inters_icon.setBackground(images.get(0).getDrawable());
        }
        containerView.setImageView(native_inters_icon);

        View nativeIntersBtnAction = findId(view, context, "native_inters_btn_action");
        // 设置操作按钮View。
        containerView.setCallToActionView(nativeIntersBtnAction);
        // 如果广告样式中有媒体内容View，则需要添加
        if (nativeIntersAd.getMediaContent() != null) {
            containerView.getMediaView().setMediaContent(nativeIntersAd.getMediaContent());
        }

        ((TextView) containerView.getTitleView()).setText((nativeIntersAd.getTitle() != null) ? nativeIntersAd.getTitle() : "");
        ((TextView) containerView.getAdSourceView()).setText((nativeIntersAd.getAdSource() != null) ? (nativeIntersAd.getAdSource() + " 广告") : "广告");

        // The ad is bound to the container after its title, source, media, image and action views
        // have been assigned.
        containerView.setNativeAd(nativeIntersAd);

        native_inters_close = context.findViewById(context.getResources().getIdentifier("native_inters_close","id", context.getPackageName()));
        native_inters_close.setOnClickListener(v -> {
            onClose();
            hide();
        });

        if (HuaweiAdCtrl.getInstance().getNativeInters2Rate() != 0){
            int style = new Random().nextInt(100);
            Log.d("setNativeInters2Style:"+style);
        }

        Log.d("native inters whyThisAd:" + nativeIntersAd.getWhyThisAd());

        appDownloadButton = (AppDownloadButton)findId(view,context, "native_inters_download_btn");
        // Only creative types 103 and 106, with judgeUsEb true for this ad type, get app info and
        // a download button. Every other case hides the six info fields and the button.
        if (creativeType == 103 || creativeType == 106){
            if (HuaweiAdCtrl.getInstance().judgeUsEb(type.getAdType())){
                showSixElement();

                // 设置自定义样式
                appDownloadButton.setAppDownloadButtonStyle(new MyNativeIntersDownload(containerView.getContext()));
                // 注册原生广告视图,用于与安装应用下载流程相关联
                if (containerView.register(appDownloadButton)) {
                    appDownloadButton.setOnDownloadStatusChangedListener(new AppDownloadButton.OnDownloadStatusChangedListener() {
                        @Override
                        public void onStatusChanged(AppDownloadStatus appDownloadStatus) {
                            Log.e("appDownloadStatus:"+appDownloadStatus.name());
                            if (appDownloadStatus == AppDownloadStatus.DOWNLOADING){
                                Log.d("下载中...");
                            }
                            else if (appDownloadStatus == AppDownloadStatus.PAUSE){
                                Log.d("暂停下载");
                            }
                            else if (appDownloadStatus == AppDownloadStatus.INSTALLING){
                                Log.d("安装中...");
                            }
                            else if (appDownloadStatus == AppDownloadStatus.INSTALLED){
                                Log.d("打开");
                            }

                            appDownloadButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onUserCancel(String s, String s1) {

                        }
                    });
                }
            }
            else{
                hideSixElement();

                appDownloadButton.setVisibility(View.GONE);
            }
        }
        else{
            hideSixElement();

            appDownloadButton.setVisibility(View.GONE);
        }

        // 获取媒体内容对象。
        VideoOperator videoOperator = nativeIntersAd.getVideoOperator();
        // 判断媒体内容中是否有视频资源。
        if (videoOperator != null && videoOperator.hasVideo()) {
            // 设置视频生命周期回调。
            videoOperator.setVideoLifecycleListener(new VideoOperator.VideoLifecycleListener() {
                @Override
                public void onVideoStart() {
                    Log.d("NativeIntersAd onVideoStart");
                }

                @Override
                public void onVideoPlay() {
                    Log.d("NativeIntersAd onVideoStart");
                }

                @Override
                public void onVideoEnd() {
                    Log.d("NativeIntersAd onVideoEnd");
                }
            });
        }
        view.setVisibility(View.VISIBLE);

        // When checkNativeAd returns false, banSc stays true for this ad.
        if (!HuaweiAdCtrl.getInstance().checkNativeAd(nativeIntersAd))// 原生屏蔽截屏
            banSc = true;

        onShow(true,null);
    }

    /**
     * Draws a type 99 ad using the SDK template layout. The overlay is added GONE, bound to the ad
     * with auto-download on, then made visible. The template's own close button runs onClose and
     * then hide.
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
        view.setVisibility(View.GONE);

        // 获取广告样式。
        NativeView containerView = (NativeView) findId(view,context,"native_template_inters_layout");
        // 设置模板广告对象。
        containerView.setNativeAd(nativeIntersAd);
        nativeIntersAd.setAutoDownloadApp(true);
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
        containerView.setAdCloseBtnClickListener(() -> {
            Log.d("onCloseBtnClick");
            onClose();
            hide();
        });

        view.setVisibility(View.VISIBLE);

        onShow(true,null);
    }

    @Override
    protected void doHide() {
        super.doHide();

        if (view != null){
            view.setVisibility(View.GONE);
        }

        if (nativeIntersAd != null) {
            nativeIntersAd.destroy();
            nativeIntersAd = null;
        }

        onHide();

        // After hiding, a Video ad is requested as an Inters type when lastVideoAttainInterval is
        // true and the NativeBig switch is on.
        if (HuaweiAdCtrl.getInstance().lastVideoAttainInterval() && AdControl.getInstance().getSwitchByAdInstType(AdInstType.NativeBig))
            HuaweiAdCtrl.getInstance().ejectAd(AdType.Inters, AdInstType.Video,false);
    }

    /**
     * Resolves an id name and searches only inside the given view's tree, so it must be passed the
     * current overlay.
     */
    private View findId(ViewGroup view,Context context,String id){
        return view.findViewById(context.getResources().getIdentifier(id,"id",context.getPackageName()));
    }

    /**
     * Fills in app name, developer and version (version "1.2" shows "版本:1.2"). It also wires the
     * permission, privacy and detail links to the current ad. Nothing happens when appInfo is
     * null.
     */
    private void showSixElement(){
        final Activity context = SDKPlatform.getInstance().getMainActivity();
        appInfo = nativeIntersAd.getAppInfo();
        if (appInfo != null){
            TextView native_inters_per = (TextView) findId(view,context, "native_inters_per");
            TextView native_inters_pri = (TextView) findId(view,context, "native_inters_pri");
            TextView native_inters_detail = (TextView) findId(view,context, "native_inters_detail");
            TextView native_inters_dev = (TextView) findId(view, context,"native_inters_dev");
            TextView native_inters_ver = (TextView) findId(view,context, "native_inters_ver");
            TextView native_inters_app_name = (TextView) findId(view,context, "native_inters_app_name");

            native_inters_per.setOnClickListener(v -> {
                appInfo.showPermissionPage(context);
            });
            native_inters_pri.setOnClickListener(v -> {
                appInfo.showPrivacyPolicy(context);
            });
            native_inters_detail.setOnClickListener(v -> {
                nativeIntersAd.showAppDetailPage(context);
            });

            native_inters_dev.setText(appInfo.getDeveloperName());
            native_inters_ver.setText("版本:" + appInfo.getVersionName());
            native_inters_app_name.setText(appInfo.getAppName());
        }
    }

    /**
     * Hides the same six app info fields that showSixElement fills, using the current overlay.
     */
    private void hideSixElement(){
        final Activity context = SDKPlatform.getInstance().getMainActivity();
        TextView native_inters_per = (TextView) findId(view,context, "native_inters_per");
        TextView native_inters_pri = (TextView) findId(view,context, "native_inters_pri");
        TextView native_inters_detail = (TextView) findId(view,context, "native_inters_detail");
        TextView native_inters_dev = (TextView) findId(view, context,"native_inters_dev");
        TextView native_inters_ver = (TextView) findId(view,context, "native_inters_ver");
        TextView native_inters_app_name = (TextView) findId(view,context, "native_inters_app_name");

        native_inters_per.setVisibility(View.GONE);
        native_inters_pri.setVisibility(View.GONE);
        native_inters_detail.setVisibility(View.GONE);
        native_inters_dev.setVisibility(View.GONE);
        native_inters_ver.setVisibility(View.GONE);
        native_inters_app_name.setVisibility(View.GONE);
    }
}
