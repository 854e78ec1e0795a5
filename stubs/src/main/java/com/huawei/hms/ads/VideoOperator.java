// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads;

public class VideoOperator {
    public interface VideoLifecycleListener {
        void onVideoStart();

        void onVideoPlay();

        void onVideoEnd();
    }

    private final boolean hasVideo;
    private VideoLifecycleListener videoLifecycleListener;

    public VideoOperator(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideo() {
        return hasVideo;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener videoLifecycleListener) {
        this.videoLifecycleListener = videoLifecycleListener;
    }
}
