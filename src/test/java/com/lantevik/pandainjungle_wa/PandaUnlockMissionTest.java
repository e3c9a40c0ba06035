/*
 * Checks the Panda Unlock Mission end to end: unlockPandaCounter counts only panda purchases on
 * the picker, and a run completes the mission once the counter reaches the stored target. Each
 * test seeds a mission pack and counters through start, then plays with fixed taps. The second
 * seeds a counter below the target and waits for a mission check that must leave everything
 * untouched.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Panda Unlock Mission (packs 3 and 5), counted on PandaCharSelectionScreen. */
@RunWith(RobolectricTestRunner.class)
public class PandaUnlockMissionTest extends MenuTestBase {

	@Test
	public void buyingPandasAfterARestartCountsButChoosingOneDoesNotAndTheNextRunCompletesTheMission() {
		// The app restarts in pack 3 (Geek Gamer); a test seeds the coins.
		Missions.seedPack(3, "Panda Unlock Mission", "Coin Mission", "Fly Power Mission");
		start("MissionCompleteCounterPanda Unlock Mission", 2,
				"MissionCompleteCounterCoin Mission", 500, "MissionCompleteCounterFly Power Mission", 2, "TotalCoin", 7000);
		tapTo(512, 30, "GameMenuScreen");
		tapTo(280, 171, "PandaCharSelectionScreen"); // the "me" button
		SharedPreferences prefs = Helpers.store();

		phone.tap(857, 124); // right arrow: Bobba, locked, is only shown
		assertEquals(0, prefs.getInt("unlockPandaCounter", 0));
		phone.tap(692, 256); // buy Bobba
		// 7000 less 5000 left means Bobba costs 2000; the count rises with the purchase, not with
		// showing the locked panda.
		assertEquals(5000, prefs.getInt("TotalCoin", -1));
		assertEquals(1, prefs.getInt("unlockPandaCounter", 0));
		phone.tap(569, 124); // left arrow: the default panda does not count
		phone.tap(857, 124); // right arrow: choosing the bought Bobba again does not count either
		assertEquals(1, prefs.getInt("unlockPandaCounter", 0));
		phone.tap(857, 124); // right arrow: Guppy, locked
		phone.tap(692, 256); // buy Guppy
		// The remaining 5000 buys Guppy exactly, so two purchases give a count of 2.
		assertEquals(0, prefs.getInt("TotalCoin", -1));
		assertEquals(2, prefs.getInt("unlockPandaCounter", 0));

		phone.tap(298, 106); // play
		Helpers.playFromThemeScreen(phone);
		phone.tap(512, 256); // run
		Missions.playUntil(phone, "the completion", () -> drawn.has("Panda Unlock Mission Completed"));
		// After the completion text is drawn, the mission's key is stored as 0 and the
		// pandaUnlockMission flag is set.
		assertEquals(0, prefs.getInt("Panda Unlock Mission", -1));
		assertTrue(prefs.getBoolean("pandaUnlockMission", false));
	}

	@Test
	public void aRunBelowTheStoredTargetDoesNotCompleteIt() {
		// Pack 5 (True Ruler) after pack 3's completion raised the target from 1 to 2.
		Missions.seedPack(5, "Panda Unlock Mission", "Shield Power Mission", "Coin Mission");
		start("MissionCompleteCounterPanda Unlock Mission", 2, "pandaUnlockRatio", 1,
				"MissionCompleteCounterShield Power Mission", 3, "MissionCompleteCounterCoin Mission", 500,
				"unlockPandaCounter", 1);
		Helpers.toRun(phone);
		phone.tap(512, 256); // run
		// timeToRecallMission turning non-zero marks that a mission check ran; three more frames
		// let any completion be written before the stores are read.
		assertTrue("timed out waiting for a mission check", phone.waitUntil(() -> World.timeToRecallMission != 0, 30));
		phone.waitFrames(3);
		SharedPreferences prefs = Helpers.store();
		// A count of 1 against a target of 2: the mission key stays unwritten (-1 fallback), the
		// flag false and MissionCounter 0.
		assertEquals(-1, prefs.getInt("Panda Unlock Mission", -1));
		assertFalse(prefs.getBoolean("pandaUnlockMission", false));
		assertEquals(0, prefs.getInt("MissionCounter", 0));
	}
}
