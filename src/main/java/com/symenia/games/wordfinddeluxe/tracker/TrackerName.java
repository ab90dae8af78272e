/*
 * Enumerates tracker kinds; a single global tracker is the only one defined.
 */
package com.symenia.games.wordfinddeluxe.tracker;

public enum TrackerName {
	GLOBAL_TRACKER,
}
