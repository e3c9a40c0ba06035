package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** For the mission and stats tests: seeds the preferences, stands for a new process, plays. */
final class Missions {
	static final String STORE = "MissionRunPandaRunOther";

	private Missions() {
	}

	/** Puts key, value pairs (Integer, Boolean or String) in a store before the phone starts. */
	static void seed(String store, Object... pairs) {
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences(store, 0).edit();
		for (int i = 0; i < pairs.length; i += 2) {
			String key = (String) pairs[i];
			Object value = pairs[i + 1];
			if (value instanceof Integer) editor.putInt(key, (Integer) value);
			else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
			else editor.putString(key, (String) value);
		}
		editor.commit();
	}

	/** An app that has been played before (no first-launch defaults), now in this mission pack. */
	static void seedPack(int pack, String first, String second, String third) {
		seed(STORE, "gameCounter", 5, "CurrentMissionPack", pack, "CurrentMission", pack,
				"CurrentMissionList0", first, "CurrentMissionList1", second, "CurrentMissionList2", third);
	}

	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(STORE, 0);
	}

	/**
	 * Puts the mission statics a new process starts with back to their declared values, since
	 * Robolectric keeps statics from test to test.
	 */
	static void freshProcess() {
		MissionManagement.currentMissionNames.clear();
		MissionManagement.CurrentMissionPlayed = 1;
		MissionManagement.unlockPandaComplete = 1;
		World.MissionPack = 1;
		World.timeToRecallMission = 0;
		World.distanceCounter = 0;
		World.coinCounter = World.scoreCounter = World.powerCounter = World.flypowerCounter = 0;
		World.doubleJumpCounter = World.trapSaveCounter = World.pitfallSaveCounter = World.lukaSaveCounter = 0;
		World.tornadoCounter = World.shieldCounter = World.coin2XCounter = World.coin3XCounter = 0;
	}

	static void waitFor(Phone phone, String what, double seconds, BooleanSupplier done) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!done.getAsBoolean()) {
			if (System.nanoTime() > end) fail("timed out waiting for " + what);
			phone.waitFrames(1);
		}
	}

	/**
	 * Waits for the screen and for a few of its frames: a screen updates before it first sets its
	 * camera, so a tap on its very first frame lands elsewhere.
	 */
	static void waitForScreen(Phone phone, String screen) {
		assertTrue(screen, phone.waitForScreen(screen, 40));
		phone.waitFrames(3);
	}

	/** From the main menu: play, then the theme screen's play, then a tap starts the run. */
	static RunnerPlayingScreen startRun(Phone phone) {
		waitForScreen(phone, "MainMenuScreen");
		phone.tap(512, 256);
		return playFromThemeScreen(phone);
	}

	static RunnerPlayingScreen playFromThemeScreen(Phone phone) {
		waitForScreen(phone, "RunnerThemeScreen");
		phone.tap(298, 106);
		waitForScreen(phone, "RunnerPlayingScreen");
		phone.tap(512, 256);
		return (RunnerPlayingScreen) phone.game().getScreen();
	}

	/** Plays on, with a tap to go on after each lost life, until done. */
	static void playUntil(Phone phone, String what, BooleanSupplier done) {
		waitFor(phone, what, 60, () -> {
			if (RunnerPlayingScreen.state == RunnerPlayingScreen.GAME_READY) phone.tap(512, 256);
			return done.getAsBoolean();
		});
	}

	/**
	 * Plays on without jumping: each lost life is followed by a tap to go on, and Save Me and
	 * game over are left with BACK, until the run has ended and another screen shows.
	 */
	static void endRun(Phone phone) {
		long end = System.nanoTime() + (long) (120 * 1e9);
		while (phone.screenName().equals("RunnerPlayingScreen")) {
			if (System.nanoTime() > end) fail("the run did not end");
			int state = RunnerPlayingScreen.state;
			if (state == RunnerPlayingScreen.GAME_READY) {
				phone.tap(512, 256);
			} else if (state == RunnerPlayingScreen.SAVEME_STATE || state == RunnerPlayingScreen.GAME_OVER) {
				phone.back();
				phone.waitSeconds(0.5);
			} else {
				phone.waitFrames(10);
			}
		}
	}
}
