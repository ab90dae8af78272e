/*
 * Stand-in for the Google Mobile Ads SDK's AdListener: the ad events, each empty by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
