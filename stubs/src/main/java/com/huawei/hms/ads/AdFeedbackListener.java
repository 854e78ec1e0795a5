// Stand-in for the Huawei Ads SDK (an ad service that no registry here serves): only what this adapter calls.
package com.huawei.hms.ads;

public interface AdFeedbackListener {
    void onAdFeedbackShowFailed();

    void onAdLiked();

    void onAdDisliked();
}
