/*
 * Stand-in for the Flurry analytics SDK: the served releases lack the calls this game makes.
 * It sends nothing anywhere; it keeps the session and the logged events so that tests and the
 * start command can read them.
 */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlurryAgent {
	private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	private static Context session;
	private static int pageViews;

	private FlurryAgent() {
	}

	/**
	 * The API key is ignored, and a later call replaces the session's context.
	 */
	public static void onStartSession(Context context, String apiKey) {
		session = context;
	}

	public static void onEndSession(Context context) {
		if (session == context) {
			session = null;
		}
	}

	public static void onPageView() {
		pageViews++;
	}

	public static void logEvent(String name) {
		events.add(name);
	}

	/** The context of the open session, or null when none is open. */
	public static Context getSession() {
		return session;
	}

	/** The events logged so far, in order. */
	public static List<String> getEvents() {
		synchronized (events) {
			return new ArrayList<String>(events);
		}
	}

	public static int getPageViews() {
		return pageViews;
	}
}
