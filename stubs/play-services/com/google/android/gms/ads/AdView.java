/*
 * Stand-in for the Google Mobile Ads SDK's banner AdView. There is no ad network here: a load
 * gives a blank banner, or fails with a network error while the device is offline. Each call is
 * logged under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        Log.i(InterstitialAd.TAG, "banner setAdSize " + adSize);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        Log.i(InterstitialAd.TAG, "banner setAdUnitId " + adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (InterstitialAd.isOnline(getContext())) {
            Log.i(InterstitialAd.TAG, "banner loadAd " + adUnitId + ": blank " + adSize + " banner shown");
        } else {
            Log.i(InterstitialAd.TAG, "banner loadAd " + adUnitId + ": failed, no network");
            if (adListener != null) {
                adListener.onAdFailedToLoad(InterstitialAd.ERROR_CODE_NETWORK_ERROR);
            }
        }
    }

    public void pause() {
        Log.i(InterstitialAd.TAG, "banner pause");
    }

    public void resume() {
        Log.i(InterstitialAd.TAG, "banner resume");
    }

    public void destroy() {
        Log.i(InterstitialAd.TAG, "banner destroy");
    }
}
