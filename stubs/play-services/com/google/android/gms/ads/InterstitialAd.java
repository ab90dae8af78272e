/*
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd. There is no ad network here: a load
 * gives a blank ad while the device is online and fails with a network error while it is offline;
 * show uses the loaded ad up and tells the listener it was closed. Each call is logged under the
 * tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class InterstitialAd {
    static final String TAG = "Ads";
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    static boolean isOnline(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        Log.i(TAG, "interstitial setAdUnitId " + adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        if (isOnline(context)) {
            loaded = true;
            Log.i(TAG, "interstitial loadAd " + adUnitId + ": loaded");
        } else {
            Log.i(TAG, "interstitial loadAd " + adUnitId + ": failed, no network");
            if (adListener != null) {
                adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
            }
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i(TAG, "interstitial show, then closed");
            if (adListener != null) {
                adListener.onAdClosed();
            }
        }
    }
}
