/*
 * Helpers for the mission and stats tests. seedPack writes a returning player's pack and its three
 * missions to the store before launch. playUntil and endRun drive a run by polling the static
 * state of RunnerPlayingScreen, tapping to go on and pressing BACK until a condition holds or the
 * run ends.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.function.BooleanSupplier;

/** For the mission and stats tests: seeds a mission pack and plays a run on or to its end. */
final class Missions {

	private Missions() {
	}

	/** An app that has been played before (no first-launch defaults), now in this mission pack. */
	static void seedPack(int pack, String first, String second, String third) {
		// gameCounter 5 skips the first-launch defaults, and the pack and current mission take the
		// same number.
		Helpers.seed(Helpers.MISSIONS, "gameCounter", 5, "CurrentMissionPack", pack, "CurrentMission", pack,
				"CurrentMissionList0", first, "CurrentMissionList1", second, "CurrentMissionList2", third);
	}

	/** Plays on, with a tap to go on after each lost life, until done. */
	static void playUntil(Phone phone, String what, BooleanSupplier done) {
		assertTrue("timed out waiting for " + what, phone.waitUntil(() -> {
			// Checked on each poll: a lost life leaves the game in GAME_READY until tapped, and 60
			// s is the limit.
			if (RunnerPlayingScreen.state == RunnerPlayingScreen.GAME_READY) phone.tap(512, 256);
			return done.getAsBoolean();
		}, 60));
	}

	/**
	 * Plays on without jumping: each lost life is followed by a tap to go on, and Save Me and
	 * game over are left with BACK, until the run has ended and another screen shows.
	 */
	static void endRun(Phone phone) {
		// A 120 s deadline, compared with nanoTime on each pass so a run that never ends fails
		// instead of hanging.
		long end = System.nanoTime() + (long) (120 * 1e9);
		while (phone.screenName().equals("RunnerPlayingScreen")) {
			if (System.nanoTime() > end) fail("the run did not end");
			int state = RunnerPlayingScreen.state;
			if (state == RunnerPlayingScreen.GAME_READY) {
				phone.tap(512, 256);
			} else if (state == RunnerPlayingScreen.SAVEME_STATE || state == RunnerPlayingScreen.GAME_OVER) {
				phone.back();
				// Half a second lets BACK take effect before the state is read again.
				phone.waitSeconds(0.5);
			} else {
				phone.waitFrames(10);
			}
		}
	}
}
