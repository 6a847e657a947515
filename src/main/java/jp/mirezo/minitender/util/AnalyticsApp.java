/*
 * Hands out one analytics Tracker per TrackerName, creating it on the first request from the
 * ga_trackingId string and returning that same instance afterwards, so every screen sharing this
 * Application reports through one tracker.
 */
package jp.mirezo.minitender.util;

import java.util.HashMap;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import jp.mirezo.minitender.R;

/**
 * アプリケーション: 名前ごとのアナリティクス・トラッカーを一度だけ作って保持する。
 */
public class AnalyticsApp extends Application {

	// トラッカーの種類
	public enum TrackerName {
		APP_TRACKER,
	}

	// 作成済みのトラッカー
	private final HashMap<TrackerName, Tracker> trackers = new HashMap<TrackerName, Tracker>();

	/**
	 * トラッカー取得
	 * @param trackerName
	 * @return
	 */
	public synchronized Tracker getTracker(TrackerName trackerName) {
		// The method is synchronized, so this check and the put happen as one step and two threads
		// asking at once never build two trackers.
		if (!trackers.containsKey(trackerName)) {
			trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId)));
		}
		return trackers.get(trackerName);
	}
}
