// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppDownloadButton extends Button {
    public interface OnDownloadStatusChangedListener {
        void onStatusChanged(AppDownloadStatus appDownloadStatus);

        void onUserCancel(String s, String s1);
    }

    private AppInfo appInfo;
    private OnDownloadStatusChangedListener onDownloadStatusChangedListener;

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Once bound to an app, a click starts its download.
        setOnClickListener(v -> {
            if (appInfo != null && onDownloadStatusChangedListener != null) {
                onDownloadStatusChangedListener.onStatusChanged(AppDownloadStatus.DOWNLOADING);
            }
        });
    }

    public void setAppDownloadButtonStyle(AppDownloadButtonStyle style) {
        setTextColor(style.textColor);
        setBackground(style.background);
    }

    public void setOnDownloadStatusChangedListener(OnDownloadStatusChangedListener listener) {
        onDownloadStatusChangedListener = listener;
    }

    /** Binds the button to the app it downloads; NativeView.register calls it. */
    public void bind(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
