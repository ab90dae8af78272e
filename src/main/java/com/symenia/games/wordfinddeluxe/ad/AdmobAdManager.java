/*
 * Drives AdMob banner and interstitial ads for the Android launcher activity, and wraps each ad
 * view call in runOnUiThread. initialize must run first: it builds the banner, pins it to the
 * top-left of the activity's layout and starts loading the first interstitial. showBanner,
 * hideBanner and showInterstitialBanner use those views without null checks, while the lifecycle
 * hooks onPause, onResume and onDestroy skip their work when no banner exists yet. The
 * interstitial keeps itself stocked: it reloads after each close and retries ten seconds after a
 * failed load.
 */
package com.symenia.games.wordfinddeluxe.ad;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.badlogic.gdx.utils.Timer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.symenia.games.wordfinddeluxe.AndroidLauncher;

public class AdmobAdManager implements AdInterface {
    /**
     * Supplies the UI thread, the Context for both ad views and the layout the banner is added to.
     */
    public AndroidLauncher activity;

    /**
     * Built once in the constructor and reused for every banner and interstitial load.
     */
    private AdRequest adRequest;
    private AdView bannerAdView;
    private InterstitialAd interstitial;

    /**
     * Applied to the views only once, in initialize, so changing these afterwards does not affect
     * views already created.
     */
    private String publisherId;
    private String interstitialPublisherId;

    private RelativeLayout.LayoutParams adParams;

    public AdmobAdManager(AndroidLauncher p_activity) {
        adRequest = new AdRequest.Builder().build();
        activity = p_activity;

        //ADD YOUR PUBLISHER ID HERE
        publisherId = "YOUR_BANNER_AD_UNIT_ID";
        interstitialPublisherId  = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    }

    @Override
    public void initialize() {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        //Create a banner ad.
                        bannerAdView = new AdView(activity);
                        // SMART_BANNER lets the SDK size the banner to the screen width.
                        bannerAdView.setAdSize(AdSize.SMART_BANNER);
                        bannerAdView.setAdUnitId(publisherId);
                        bannerAdView.setBackgroundColor(Color.TRANSPARENT);

                        interstitial = new InterstitialAd(activity);
                        interstitial.setAdUnitId(interstitialPublisherId);
                        // Closing an interstitial queues the next load at once, so one can be
                        // ready for the next showInterstitialBanner call.
                        interstitial.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                requestInterstitialBanner();
                            }

                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // The libGDX Timer delay is in seconds, so a failed load is
                                // retried after 10 seconds. requestInterstitialBanner moves the
                                // call back to the UI thread because timer tasks do not run on it.
                                Timer.schedule(new Timer.Task(){
                                    @Override
                                    public void run() {
                                        requestInterstitialBanner();
                                    }
                                }, 10);
                            }
                        });
                        // First interstitial load; later loads come from the listener above
                        // through requestInterstitialBanner.
                        interstitial.loadAd(adRequest);

                        adParams = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        adParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

                        //Add the AdMob view
                        activity.layout.addView(bannerAdView, adParams);

                        bannerAdView.setAdListener(new AdListener() {});

                        bannerAdView.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {

                                    }
                                });
                    }
                });
    }

    @Override
    public void showBanner() {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Each call requests a fresh ad with the shared request, not only the
                        // first call.
                        bannerAdView.setVisibility(View.VISIBLE);
                        bannerAdView.loadAd(adRequest);
                    }
                });
    }

    @Override
    public void hideBanner() {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // GONE takes the banner out of layout, so it occupies no space while
                        // hidden.
                        bannerAdView.setVisibility(View.GONE);
                    }
                });
    }

    public void requestInterstitialBanner(){
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        interstitial.loadAd(adRequest);
                    }
                });
    }

    @Override
    public void showInterstitialBanner() {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // If no interstitial has finished loading, the call does nothing; the
                        // reload cycle set up in initialize fills it later.
                        if(interstitial.isLoaded()){
                            interstitial.show();
                        }
                    }
                });
    }

    @Override
    public void stopAdAutoRefresh() {}

    @Override
    public void startAdAutoRefresh() {}

    /**
     * The lifecycle hooks forward activity events to the banner. The null check lets them run
     * safely even before initialize has created the view.
     */
    public void onPause() {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (bannerAdView != null) {
                            bannerAdView.pause();
                        }
                    }
                });
    }

    public void onResume() {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (bannerAdView != null) {
                            bannerAdView.resume();
                        }
                    }
                });
    }

    public void onDestroy() {
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        if (bannerAdView != null) {
                            bannerAdView.destroy();
                        }
                    }
                });
    }
}
