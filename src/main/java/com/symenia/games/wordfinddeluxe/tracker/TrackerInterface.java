/*
 * Declares analytics setup and the sending of categorized, labelled events and named screen views.
 */
package com.symenia.games.wordfinddeluxe.tracker;

public interface TrackerInterface {
	
	public void initTracker();

	public void sendEvent(String p_category, String p_action, String p_label, Long p_value);
	
	public void sendScreenView(String p_screenName);
}
