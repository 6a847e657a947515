// Stand-in for Google Analytics' Tracker (not served by the registries here): keeps the screen name and writes
// each hit to android.util.Log instead of sending it.
package com.google.android.gms.analytics;

import java.util.Map;

import android.util.Log;

public class Tracker {

	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> hit) {
		Log.i("Tracker", "tid=" + trackingId + " screen=" + screenName + " " + hit);
	}
}
