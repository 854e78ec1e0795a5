/*
 * These Robolectric tests drive the native interstitial adapter end to end. Each test queues one
 * ad with NativeAdLoader.setNextAd and ejects it through HuaweiAdCtrl. It then checks the views of
 * the overlay put over the activity's content, the window's FLAG_SECURE bit, and the results the
 * host callback recorded. setUp builds a new activity before every test and points SDKPlatform at
 * it, so each test reads only its own results.
 */
package com.lt.sdk.ad.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AppInfo;
import com.huawei.hms.ads.Image;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.lt.sdk.base.model.AdInstType;
import com.lt.sdk.base.model.AdType;
import com.lt.sdk.base.pub.SDKPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeIntersAdsTest {
    /**
     * This has both links set, so the download-ad test can check the permission and privacy
     * intents.
     */
    private static final AppInfo APP = new AppInfo("Game", "Dev Co", "1.2", "com.example.game", "https://example.com/per", "https://example.com/pri");
    private Activity activity;
    /** Results of the ad under test; the video interstitial's are counted apart. */
    private final List<String> events = new ArrayList<>();
    /**
     * Counts onShow calls for Video. HuaweiAdCtrl keeps no handle for Video, so each Video eject
     * records the time and reports a failed show, and this counts those attempts.
     */
    private int videoShows;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The callback is replaced in every setUp, so results from earlier tests never land in
        // this events list.
        SDKPlatform.getInstance().init(activity, new SDKPlatform.AdCallback() {
            public void onShow(AdInstType type, boolean success, String msg) {
                if (type == AdInstType.Video) {
                    videoShows++;
                } else {
                    events.add(type + " show " + success + " " + msg);
                }
            }

            public void onClick(AdInstType type) {
                events.add(type + " click");
            }

            public void onClose(AdInstType type) {
                events.add(type + " close");
            }

            public void onHide(AdInstType type) {
                events.add(type + " hide");
            }
        });
    }

    private NativeAd eject(AdInstType type, int creativeType, String source, Image icon, List<Image> images, AppInfo app) {
        // The media content is always set. The last two nulls leave out the video operator and the
        // why-this-ad text, so only the creative type, source, icon, images and app info vary
        // between tests.
        NativeAd ad = new NativeAd(creativeType, "Title", source, icon, images, new Image(new ColorDrawable(1)), app, null, null);
        NativeAdLoader.setNextAd(ad);
        HuaweiAdCtrl.getInstance().ejectAd(AdType.Inters, type, false);
        return ad;
    }

    /**
     * This is the common case: it has an icon, the source "HW" and full app info, so the creative
     * type alone decides the layout.
     */
    private NativeAd ejectInters(int creativeType) {
        return eject(AdInstType.NativeInters, creativeType, "HW", new Image(new ColorDrawable(2)), null, APP);
    }

    /** Finds the view in the overlay on top of the activity's content. */
    private <T extends View> T find(String name) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The last child of the content is the overlay added most recently, and the search stays
        // inside it.
        return content.getChildAt(content.getChildCount() - 1).findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private String text(String name) {
        return ((TextView) find(name)).getText().toString();
    }

    private int overlays() {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
    }

    private boolean secure() {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /** The NativeView's own views: the ad-choices close control last, the template's close before it. */
    private View sdkView(String layout, int fromEnd) {
        NativeView nativeView = find(layout);
        // With fromEnd 1 this gives the last child, and with fromEnd 2 the one before it.
        return nativeView.getChildAt(nativeView.getChildCount() - fromEnd);
    }

    @Test
    public void showsCustomLayoutWithoutAppInfoForOtherTypes() {
        NativeAd ad = ejectInters(2);

        assertEquals(View.VISIBLE, ((View) find("native_inters_layout").getParent()).getVisibility());
        assertEquals("Title", text("native_inters_title"));
        // The shown source is the ad's source followed by a fixed suffix.
        assertEquals("HW 广告", text("native_inters_source"));
        assertSame(ad.getIcon().getDrawable(), find("native_inters_icon").getBackground());
        assertSame(ad.getMediaContent().getDrawable(), ((MediaView) find("native_inters_big_img")).getDrawable());
        for (String row : new String[]{"app_name", "dev", "ver", "per", "pri", "detail", "download_btn"}) {
            assertEquals(row, View.GONE, find("native_inters_" + row).getVisibility());
        }
        // A successful show carries a null message, and nothing else is reported until the ad is
        // closed.
        assertEquals(Collections.singletonList("NativeInters show true null"), events);
    }

    @Test
    public void iconFallsBackToFirstImageAndSourceReadsAdWithoutSource() {
        Image image = new Image(new ColorDrawable(3));
        // With no icon, the icon view takes the first of the images, so image 3 wins over image 4.
        // A null source leaves only the suffix.
        eject(AdInstType.NativeInters, 2, null, null, Arrays.asList(image, new Image(new ColorDrawable(4))), null);

        assertSame(image.getDrawable(), find("native_inters_icon").getBackground());
        assertEquals("广告", text("native_inters_source"));
    }

    @Test
    public void downloadAdShowsAppInfoLinksAndDownloadButton() {
        // Creative type 103 makes the app-info rows and the download button visible.
        ejectInters(103);

        assertEquals("Game", text("native_inters_app_name"));
        assertEquals("Dev Co", text("native_inters_dev"));
        assertEquals("版本:1.2", text("native_inters_ver"));
        String[][] links = {{"native_inters_per", "https://example.com/per"}, {"native_inters_pri", "https://example.com/pri"}, {"native_inters_detail", "market://details?id=com.example.game"}};
        for (String[] link : links) {
            find(link[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(link[1], intent.getDataString());
        }
        Button download = find("native_inters_download_btn");
        assertEquals(View.VISIBLE, download.getVisibility());
        // The text color is white, the color that MyNativeIntersDownload sets for the button.
        assertEquals(0xFFFFFFFF, download.getCurrentTextColor());
        download.performClick();
        // After the click, the button stays shown and is not replaced.
        assertEquals(View.VISIBLE, download.getVisibility());
    }

    @Test
    public void closeButtonAndSdkCloseHideTheAdAndASecondShowLeavesOneOverlay() {
        NativeAd first = ejectInters(2);
        find("native_inters_close").performClick();

        // A close is reported as close followed by hide. The overlay's parent is only set to GONE,
        // not removed.
        assertEquals(Arrays.asList("NativeInters show true null", "NativeInters close", "NativeInters hide"), events);
        assertEquals(View.GONE, ((View) find("native_inters_layout").getParent()).getVisibility());
        assertTrue(first.isDestroyed());

        NativeAd second = ejectInters(2);
        // The second eject reuses the hidden overlay instead of adding another one.
        assertEquals(1, overlays());
        sdkView("native_inters_layout", 1).performClick();
        // The first ad gave events 0 to 2 and the second show was event 3, so the close and hide
        // from the ad-choices control are events 4 and 5.
        assertEquals(Arrays.asList("NativeInters close", "NativeInters hide"), events.subList(4, 6));
        assertTrue(second.isDestroyed());
    }

    @Test
    public void videoIntersFollowsHideOnlyAfterTheInterval() {
        // Moves SystemClock forward 31 seconds so that time counts toward the video interval
        // before the first close.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        ejectInters(2);
        find("native_inters_close").performClick();
        // The first close led to one Video eject, which videoShows counts.
        assertEquals(1, videoShows);

        ejectInters(2);
        find("native_inters_close").performClick();
        // The second close comes with no clock change, inside the interval, so
        // lastVideoAttainInterval is false and no Video eject follows.
        assertEquals(1, videoShows);
    }

    @Test
    public void failedLoadReportsOneFailedShow() {
        // No ad is queued, so the loader calls onAdFailed with ERROR_CODE_NO_AD.
        HuaweiAdCtrl.getInstance().ejectAd(AdType.Inters, AdInstType.NativeInters, false);

        // The load failure is reported as one failed show whose message carries the error code,
        // and nothing more.
        assertEquals(Collections.singletonList("NativeInters show false onAdFailed, code:" + AdParam.ERROR_CODE_NO_AD), events);
    }

    @Test
    public void clickOnTheAdReachesTheHost() {
        ejectInters(2);
        // A click on the ad's content reaches the host as a click event.
        find("native_inters_title").performClick();

        // The show is event 0, so the click is event 1.
        assertEquals("NativeInters click", events.get(1));
    }

    @Test
    public void screenshotsAreBlockedForRejectedAdsAndResetAtEachShowAndHide() {
        // Creative type 106 is expected among lt_ban_sc_creative_types. A successful show
        // therefore sets FLAG_SECURE on the main window.
        ejectInters(106);
        assertTrue(secure());
        // Each successful show sets the secure bit under the FLAG_SECURE mask, so an allowed type
        // clears the bit that the earlier ad set.
        ejectInters(103);
        assertFalse(secure());
        ejectInters(106);
        // onHide clears FLAG_SECURE whatever banSc holds.
        find("native_inters_close").performClick();
        assertFalse(secure());
    }

    @Test
    public void templateAdShowsInTheTemplateLayoutOfEitherHandle() {
        for (AdInstType type : new AdInstType[]{AdInstType.NativeInters, AdInstType.NativeTemplateInters}) {
            events.clear();
            // Creative type 99 is laid out in the template layout, whichever of the two handles
            // ejects it.
            NativeAd ad = eject(type, 99, "HW", null, null, null);

            assertEquals("Title", ((TextView) sdkView("native_template_inters_layout", 3)).getText().toString());
            // The template's own close control gives the same close and hide as the custom close
            // button.
            sdkView("native_template_inters_layout", 2).performClick();
            assertEquals(Arrays.asList(type + " show true null", type + " close", type + " hide"), events);
            assertTrue(ad.isDestroyed());
        }
        // NativeIntersAd's overlay is only hidden; NativeTemplateIntersAd's is removed.
        assertEquals(1, overlays());
    }

    @Test
    public void templateHandleRefusesOtherTypes() {
        // The template handle refuses a non-template ad and reports a failed show with a fixed
        // message.
        eject(AdInstType.NativeTemplateInters, 2, "HW", null, null, null);

        assertEquals(Collections.singletonList("NativeTemplateInters show false nativeAd is null or is not template ad"), events);
        // After the refusal, no overlay is added to the content.
        assertEquals(0, overlays());
    }
}
