/*
 * Runs the host's whole path once under Robolectric. It registers an activity and a callback that
 * prints each result, and it queues one download-type native ad in the loader. It then ejects a
 * NativeInters, prints the text the adapter put in the title, source and app-info views, and
 * clicks the close control. Nothing is asserted, so results show up only as printed lines.
 */
package com.lt.sdk.ad.huawei;

import android.app.Activity;
import android.widget.TextView;

import com.huawei.hms.ads.AppInfo;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.pub.SDKPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's part, as a game would do it: hands its main activity and a callback to the adapter,
 * then ejects a native interstitial and closes it. Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This has to run before ejectAd, because HuaweiAdCtrl reaches the activity's resources
        // and the callback through SDKPlatform.
        SDKPlatform.getInstance().init(activity, new SDKPlatform.AdCallback() {
            public void onShow(AdInstType type, boolean success, String msg) {
                System.out.println("onShow " + type + " success:" + success + " msg:" + msg);
            }

            public void onClick(AdInstType type) {
                System.out.println("onClick " + type);
            }

            public void onClose(AdInstType type) {
                System.out.println("onClose " + type);
            }

            public void onHide(AdInstType type) {
                System.out.println("onHide " + type);
            }
        });
        // The loader serves a queued ad once, and it reports a no-ad failure when none is queued,
        // so this must come before ejectAd. Creative type 103 is the one the tests show with
        // app-info rows, which is why the app name, developer and version views get filled.
        NativeAdLoader.setNextAd(new NativeAd(103, "Puzzle Quest", "Huawei", null, null, null,
                new AppInfo("Puzzle Quest", "Example Studio", "2.1", "com.example.puzzle",
                        "https://example.com/permissions", "https://example.com/privacy"), null, null));

        HuaweiAdCtrl.getInstance().ejectAd(AdType.Inters, AdInstType.NativeInters, false);

        // View IDs are resolved by resource name in the activity's package, as the adapter does.
        for (String name : new String[]{"native_inters_title", "native_inters_source", "native_inters_app_name", "native_inters_dev", "native_inters_ver"}) {
            TextView text = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
            System.out.println(name + ": " + text.getText());
        }
        // As the tests check, this click reports onClose and then onHide to the callback.
        activity.findViewById(activity.getResources().getIdentifier("native_inters_close", "id", activity.getPackageName())).performClick();
    }
}
