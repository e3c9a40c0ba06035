/*
 * Plays real runs from a seeded mission pack until the game draws a mission's completion message.
 * It then checks what the game wrote back to the missions store: the tick, the counters and the
 * completed list. The first test plays the run to its end to check the move to the next pack with
 * raised targets. The second checks two missions completed in one run.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Missions completed during a run, and the move to the next mission pack. */
@RunWith(RobolectricTestRunner.class)
public class MissionRunTest extends MenuTestBase {

	private void completes(String mission) {
		// Waits until a font draws "<mission> Completed", tapping to go on after each lost life.
		Missions.playUntil(phone, mission + " Completed", () -> drawn.has(mission + " Completed"));
	}

	@Test
	public void aMissionReachingItsTargetIsTickedListedAndTheSecondOneMovesTheNextRunToTheNextPack() {
		// The app restarts in pack 6 (Runner Machine) with its Power Collector Mission done.
		Missions.seedPack(6, "Power Collector Mission", "Distance Mission", "Pitfall Save mission");
		start("MissionCompleteCounterPower Collector Mission", 5,
				"MissionCompleteCounterDistance Mission", 3, "MissionCompleteCounterPitfall Save mission", 10,
				"MissionCompleteCounterTrap Save Mission", 10, "MissionCompleteCounterDouble Jump Mission", 20,
				"MissionCompleteCounterTornado Power Mission", 3, "trapInc", 1,
				"Power Collector Mission", 0, "powerColMission", true, "MissionCounter", 1,
				"CompleteMissionSize", 1, "CompletedList0", "Power Collector Mission  at Level 6",
				"Double Jump Mission", 1); // pack 7's mission, ticked at its slot as pack 2 left it
		// Goes from the main menu through the theme screen to the run's ready state; the tap below
		// starts the run.
		Helpers.toRun(phone);
		phone.tap(512, 256); // run

		completes("Distance Mission");
		SharedPreferences prefs = Helpers.store();
		// A tick stores the mission's slot in the current list, here 1 for Distance Mission, and
		// -1 means unticked.
		assertEquals(1, prefs.getInt("Distance Mission", -1));
		assertEquals(1, prefs.getInt("distanceInc", 0));
		// MissionCounter goes from the seeded 1 to 2. The completed list grows from one entry to
		// two, the new one at index 1 with the pack's level.
		assertEquals(2, prefs.getInt("MissionCounter", 0));
		assertEquals(2, prefs.getInt("CompleteMissionSize", 0));
		assertEquals("Distance Mission  at Level 6", prefs.getString("CompletedList1", null));

		// With two missions done, the pack changes only once this run has ended.
		Missions.endRun(phone);
		// Pack 6 becomes 7, with pack 7's three missions as the new current list.
		assertEquals(7, prefs.getInt("CurrentMissionPack", 0));
		assertEquals(7, prefs.getInt("CurrentMission", 0));
		assertEquals("Trap Save Mission", prefs.getString("CurrentMissionList0", null));
		assertEquals("Double Jump Mission", prefs.getString("CurrentMissionList1", null));
		assertEquals("Tornado Power Mission", prefs.getString("CurrentMissionList2", null));
		assertEquals(20, prefs.getInt("MissionCompleteCounterTrap Save Mission", 0)); // 10 raised by ratio 1
		assertEquals(20, prefs.getInt("MissionCompleteCounterDouble Jump Mission", 0));
		assertEquals(-1, prefs.getInt("Double Jump Mission", 1)); // the new pack starts unticked
		assertEquals(0, prefs.getInt("MissionCounter", -1));
		assertFalse(prefs.getBoolean("distanceMission", true));
	}

	@Test
	public void twoCompletionsInOneRunAreListedOnceAndTheCoin2xTickKeepsTheBoughtCoin2xLevel() {
		Missions.seedPack(8, "Coin2x Mission", "Coin Mission", "Fly Power Mission");
		start("MissionCompleteCounterCoin2x Mission", 3, "MissionCompleteCounterCoin Mission", 500,
				"MissionCompleteCounterFly Power Mission", 2, "Coin2X Power", 3);
		// World keeps these two counters from run to run: earlier runs of this process collected them.
		World.coin2XCounter = 3;
		// Set after start, because launch resets them to 0. This way the run begins with the
		// counters already at the seeded targets: 3 Coin2x and 2 fly powers.
		World.flypowerCounter = 2;
		Helpers.toRun(phone);
		phone.tap(512, 256); // run

		completes("Fly Power Mission");
		SharedPreferences prefs = Helpers.store();
		assertEquals(2, prefs.getInt("CompleteMissionSize", 0));
		assertEquals("Coin2x Mission  at Level 8", prefs.getString("CompletedList0", null));
		assertEquals("Fly Power Mission  at Level 8", prefs.getString("CompletedList1", null));
		// 0 and 2 are the two missions' slots in the seeded list.
		assertEquals(0, prefs.getInt("Coin2x Mission", -1));
		assertEquals(2, prefs.getInt("Fly Power Mission", -1));
		// The tick leaves the bought Coin2X Power level at its seeded 3.
		assertEquals(3, prefs.getInt("Coin2X Power", 0));
	}
}
