/*
 * Checks ads and analytics by counting the lines they write to Robolectric's log under the Ads and
 * Analytics tags. The interstitial tests reach a tenth completed level by presetting the game's
 * counter. The network test removes the active network through Robolectric's connectivity shadow.
 */
package com.symenia.games.wordfinddeluxe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.symenia.games.wordfinddeluxe.ad.AdmobAdManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Ads and analytics, through their stand-ins' logs.
 */
public class ServicesTest extends Player {

    /**
     * Counts the log lines under the tag whose message contains the text.
     */
    private long logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.contains(text)).count();
    }

    /**
     * Keeps the main looper running until at least count such lines exist, or fails after Device's
     * timeout.
     */
    private void waitForLog(String tag, String text, long count) {
        device.waitUntil(() -> logged(tag, text) >= count);
    }

    private void nextAfterTenthCompletion() {
        open("Animals - Easy", "Farm");
        // Set before the level is played, so the completion that follows is the tenth.
        game().levelsCompletedCounter = 9;
        completeLevel();
        tap("forwardButton");
    }

    @Test
    public void adsLoadAtLaunchInterstitialShowsEveryTenthAndBannerFollowsTheActivity() {
        start();
        assertEquals(1, logged("Ads", "banner loadAd YOUR_BANNER_AD_UNIT_ID: blank"));
        assertEquals(1, logged("Ads", "interstitial loadAd YOUR_INTERSTITIAL_AD_UNIT_ID: loaded"));

        nextAfterTenthCompletion();
        assertEquals(1, logged("Ads", "interstitial show"));
        // The banner logs blank, so ": loaded" matches only interstitial lines here; a count of
        // two means the interstitial loaded again after it was shown.
        assertEquals(2, logged("Ads", ": loaded"));

        device.pause();
        assertEquals(1, logged("Ads", "banner pause"));
        device.resume();
        assertEquals(1, logged("Ads", "banner resume"));
        // Quitting here makes the @After quit return without doing anything.
        device.quit();
        assertEquals(1, logged("Ads", "banner destroy"));
    }

    @Test
    public void aHiddenBannerShowsAgain() {
        start();
        // A second manager on the same activity. initialize adds its banner as the layout's last
        // child, which is read back below.
        AdmobAdManager ads = new AdmobAdManager(device.activity);
        ads.initialize();
        View banner = device.activity.layout.getChildAt(device.activity.layout.getChildCount() - 1);

        ads.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        ads.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void aFailedInterstitialLoadIsRetriedAfterTenSeconds() {
        start();
        ConnectivityManager connectivity = (ConnectivityManager) device.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);

        nextAfterTenthCompletion();
        waitForLog("Ads", "failed, no network", 1);
        // Taken after the failure is seen, so the measured gap is shorter than the real one;
        // checking for 9 seconds leaves room for that.
        long failedAt = System.nanoTime();
        shadowOf(connectivity).setActiveNetworkInfo(network);

        waitForLog("Ads", ": loaded", 2);
        assertTrue(System.nanoTime() - failedAt > 9_000_000_000L);
    }

    @Test
    public void trackerSendsScreenViewsAndTheLevelCompleteEvent() {
        start();
        assertEquals(1, logged("Analytics", "tracker UA-XXXXXXXX-X started"));

        open("Animals - Easy", "Farm");
        completeLevel();

        waitForLog("Analytics", "screenName=Title Screen", 1);
        waitForLog("Analytics", "screenName=Category Screen", 1);
        waitForLog("Analytics", "type=screenview, screenName=Game Screen", 1);
        // The level-complete event's label joins the category and subcategory names with the level
        // number, and its value is 0.
        waitForLog("Analytics", "category=Level, action=Level Complete, label=Animals - Farm 1, value=0", 1);
    }
}
