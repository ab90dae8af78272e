/*
 * Stand-in for Google Analytics' GoogleAnalytics, which no registry here serves: it hands out
 * trackers. There is no collection server, so nothing is dispatched.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {

    private GoogleAnalytics() {
    }

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public void setLocalDispatchPeriod(int seconds) {
        Log.i(Tracker.TAG, "dispatch period " + seconds + " s");
    }

    public Tracker newTracker(String trackingId) {
        Log.i(Tracker.TAG, "tracker " + trackingId + " started");
        return new Tracker();
    }
}
