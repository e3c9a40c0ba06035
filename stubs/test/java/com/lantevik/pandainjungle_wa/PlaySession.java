/*
 * The start command's session, part of the phone stand-in: starts the launcher activity in the
 * Phone stand-in and plays the steps given in the system property "steps", separated by ';':
 * wait S, tap X Y, drag X Y DX DY, back, yes, no, home. It prints the screen after each step and,
 * at the end, both preference stores, the analytics events and the activities the game started.
 */
package com.lantevik.pandainjungle_wa;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.flurry.android.FlurryAgent;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaySession {

	@Test
	public void play() {
		Phone phone = new Phone();
		System.out.println("start: " + phone.screenName());
		for (String step : System.getProperty("steps", "wait 6").split(";")) {
			String[] words = step.trim().split("\\s+");
			if (words[0].isEmpty()) continue;
			switch (words[0]) {
			case "wait": phone.waitSeconds(Double.parseDouble(words[1])); break;
			case "tap": phone.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2])); break;
			case "drag": phone.drag(Float.parseFloat(words[1]), Float.parseFloat(words[2]),
					Float.parseFloat(words[3]), Float.parseFloat(words[4])); break;
			case "back": phone.back(); break;
			case "yes": case "no": phone.answer(words[0].equals("yes")); break;
			case "home": phone.home(); break;
			default: throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println(step.trim() + ": " + phone.screenName() + (phone.dialog() != null ? " (dialog shows)" : ""));
		}
		for (String store : new String[] { "MissionRunPandaRunOther", "MissionHighScoreRunPandaRunOther" }) {
			Map<String, ?> entries = phone.activity.getSharedPreferences(store, Context.MODE_PRIVATE).getAll();
			System.out.println(store + ": " + new TreeMap<String, Object>(entries));
		}
		System.out.println("analytics events: " + FlurryAgent.getEvents());
		for (Intent started; (started = shadowOf(phone.activity).getNextStartedActivity()) != null;) {
			Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
			System.out.println("started: " + started.getAction() + (inner == null ? ""
					: " of " + inner.getAction() + ", subject: " + inner.getStringExtra(Intent.EXTRA_SUBJECT)));
		}
		phone.close();
	}
}
