// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdFeedbackListener;
import com.huawei.hms.ads.AppDownloadButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NativeView extends FrameLayout {
    public interface AdCloseBtnClickListener {
        void onCloseBtnClick();
    }

    private View titleView;
    private View adSourceView;
    private MediaView mediaView;
    private View imageView;
    private View callToActionView;
    private int choiceViewPosition;
    private NativeAd nativeAd;
    private AdFeedbackListener adFeedbackListener;
    private AdCloseBtnClickListener adCloseBtnClickListener;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setAdSourceView(View view) {
        adSourceView = view;
    }

    public View getAdSourceView() {
        return adSourceView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setChoiceViewPosition(int position) {
        choiceViewPosition = position;
    }

    public void setAdFeedbackListener(AdFeedbackListener listener) {
        adFeedbackListener = listener;
    }

    public void setAdCloseBtnClickListener(AdCloseBtnClickListener listener) {
        adCloseBtnClickListener = listener;
    }

    /**
     * Binds the ad: clicks on the asset views report onAdClicked, and an ad-choices control reports
     * onAdClosed. A template ad (creative type 99) is drawn here: its title and a close button.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        List<View> assets = new ArrayList<>(Arrays.asList(titleView, adSourceView, mediaView, imageView, callToActionView));
        if (ad.getCreativeType() == 99) {
            TextView title = new TextView(getContext());
            title.setText(ad.getTitle());
            title.setTextColor(Color.BLACK);
            addView(title);
            assets.add(title);
            Button close = new Button(getContext());
            close.setText("关闭");
            close.setOnClickListener(v -> adCloseBtnClickListener.onCloseBtnClick());
            addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        for (View asset : assets) {
            if (asset != null) {
                asset.setOnClickListener(v -> ad.adListener.onAdClicked());
            }
        }
        TextView choices = new TextView(getContext());
        choices.setText("×");
        choices.setTextColor(Color.BLACK);
        choices.setOnClickListener(v -> ad.adListener.onAdClosed());
        addView(choices, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Binds the button to the ad's app; false for an ad with no app to download. */
    public boolean register(AppDownloadButton button) {
        if (nativeAd == null || nativeAd.getAppInfo() == null) {
            return false;
        }
        button.bind(nativeAd.getAppInfo());
        return true;
    }
}
