/*
 * Sends analytics events and screen views through the Google Analytics Android SDK for one
 * Activity. The constructor only stores the tracker id and activity. initTracker creates the
 * Tracker that every send uses, so it must run first. Each send runs on a new thread of its own,
 * so the caller does not wait on the SDK.
 */
package com.symenia.games.wordfinddeluxe.tracker;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsTrackerManager implements TrackerInterface {

	String trackerId;

	Tracker tracker;

	GoogleAnalytics analytics;

	Activity activity;

	public GoogleAnalyticsTrackerManager(String p_trackerId, Activity p_activity) {
		trackerId = p_trackerId;
		activity = p_activity;
	}

	@Override
	public void initTracker() {
		analytics = GoogleAnalytics.getInstance(activity.getApplicationContext());
		// Locally queued hits are dispatched every 1800 seconds, which is every 30 minutes.
		analytics.setLocalDispatchPeriod(1800);
		tracker = analytics.newTracker(trackerId);
		tracker.enableExceptionReporting(true);
		tracker.enableAdvertisingIdCollection(true);
		tracker.enableAutoActivityTracking(true);
	}

	@Override
	public void sendEvent(String p_category, String p_action, String p_label, Long p_value) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				tracker.send(new HitBuilders.EventBuilder()
				.setCategory(p_category)
				.setAction(p_action)
				.setLabel(p_label)
				.setValue(p_value)
				.build());
			}
		}).start();
	}

	@Override
	public void sendScreenView(String p_screenName) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Setting the screen name and sending the hit happen under one lock, so two
				// screen-view threads can't interleave their names.
				synchronized (tracker) {
					tracker.setScreenName(p_screenName);
					tracker.send(new HitBuilders.AppViewBuilder().build());
				}
			}
		}).start();
	}

}
