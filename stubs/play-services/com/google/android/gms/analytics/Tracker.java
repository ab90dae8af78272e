/*
 * Stand-in for Google Analytics' Tracker. There is no collection server: send keeps each hit in
 * the list of sent hits and logs it under the tag "Analytics".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    static final String TAG = "Analytics";

    private final List<Map<String, String>> sentHits = new ArrayList<Map<String, String>>();
    private String screenName;

    public void enableExceptionReporting(boolean enable) {
        Log.i(TAG, "exception reporting " + enable);
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        Log.i(TAG, "advertising id collection " + enable);
    }

    public void enableAutoActivityTracking(boolean enable) {
        Log.i(TAG, "auto activity tracking " + enable);
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        // As on the real tracker, the screen name set last goes with every hit.
        Map<String, String> sent = new LinkedHashMap<String, String>(hit);
        if (screenName != null) {
            sent.put("screenName", screenName);
        }
        synchronized (sentHits) {
            sentHits.add(sent);
        }
        Log.i(TAG, "sent " + sent);
    }
}
