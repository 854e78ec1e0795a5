/*
 * A process-wide holder that the host fills through init and that the adapter reads for its
 * activity and its result callback. Both getters give null until init runs, so init has to come
 * before any ad is ejected.
 */
package com.lt.sdk.base.pub;

import android.app.Activity;

import com.lt.sdk.base.model.AdInstType;

/**
 * The host's side of the adapter: its main activity and the callback that gets every ad result.
 */
public class SDKPlatform {
    public interface AdCallback {
        void onShow(AdInstType type, boolean success, String msg);

        void onClick(AdInstType type);

        void onClose(AdInstType type);

        void onHide(AdInstType type);
    }

    private static SDKPlatform instance;
    private Activity mainActivity;
    private AdCallback adCallback;

    public static SDKPlatform getInstance() {
        if (instance == null) {
            instance = new SDKPlatform();
        }
        return instance;
    }

    /**
     * A later call replaces both values; the tests call init again before each test, so results
     * reach that test's own callback.
     */
    public void init(Activity mainActivity, AdCallback adCallback) {
        this.mainActivity = mainActivity;
        this.adCallback = adCallback;
    }

    public Activity getMainActivity() {
        return mainActivity;
    }

    public AdCallback getAdCallback() {
        return adCallback;
    }
}
