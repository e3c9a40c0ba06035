/*
 * Seeds a mission pack and a completed list, opens the Objectives screen from the Upgrades menu
 * and checks what it draws. That is the pack's title and missions with a tick on each done one,
 * and the completed list, which moves when dragged. The second test steps through the screen's two
 * lists: the drawn back button and BACK each close an open list first and only then leave for the
 * Upgrades menu.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Objectives screen (GameMissionInfoScreen), opened from the Upgrades menu. */
@RunWith(RobolectricTestRunner.class)
public class MissionObjectivesTest extends MenuTestBase {

	private GameMissionInfoScreen openObjectives() {
		Helpers.waitForScreen(phone, "GameMenuScreen", 40);
		// Unlike tapTo, this checks the screen name straight after the tap without waiting for
		// frames.
		phone.tap(683, 266);
		assertEquals("GameMissionInfoScreen", phone.screenName());
		return (GameMissionInfoScreen) phone.game().getScreen();
	}

	private void startAtUpgrades() {
		start();
		phone.tap(512, 30);
	}

	@Test
	public void showsTheStoredPackWithItsTicksAndTheCompletedListScrolledByDragging() {
		Missions.seedPack(3, "Panda Unlock Mission", "Coin Mission", "Fly Power Mission");
		// A value of 1 marks Coin Mission done. The completed entries are read by index, up to
		// CompleteMissionSize of them.
		Helpers.seed(Helpers.MISSIONS, "Coin Mission", 1, "CompleteMissionSize", 2,
				"CompletedList0", "Distance Mission  at Level 1", "CompletedList1", "Trap Save Mission  at Level 2");
		startAtUpgrades();
		GameMissionInfoScreen screen = openObjectives();
		// Watched before any list opens, so every tick the lists draw is recorded.
		drawn.watchTicks(screen, phone);

		phone.tap(512, 256); // current missions
		drawn.next(phone);
		for (String name : new String[] { "3. Geek Gamer", "Panda Unlock Mission", "Coin Mission", "Fly Power Mission" })
			assertTrue(name, drawn.has(name));
		// Only the done Coin Mission, the second row (row y = 228 - 96 * index), is ticked.
		assertEquals(new TreeSet<Float>(Arrays.asList(132f)), drawn.tickRows());

		phone.tap(160, 140); // the drawn back button
		phone.tap(512, 160); // completed missions
		drawn.next(phone);
		assertTrue(drawn.has("Trap Save Mission  at Level 2"));
		float before = drawn.y("Distance Mission  at Level 1");
		// After a drag of 100 the first entry must sit more than 50 higher, while the two rows
		// keep the 96 step seen in the tick rows.
		phone.drag(512, 300, 0, 100);
		drawn.next(phone);
		assertTrue(drawn.y("Distance Mission  at Level 1") > before + 50);
		assertEquals(96f, drawn.y("Distance Mission  at Level 1") - drawn.y("Trap Save Mission  at Level 2"), 0.01f);
	}

	@Test
	public void drawnBackAndBackStepToTheButtonsThenToTheMenuAndPlayOpensTheThemes() {
		startAtUpgrades();
		GameMissionInfoScreen screen = openObjectives();
		phone.tap(512, 256);
		// The flags show which list is open; (512, 256) opens the current missions.
		assertTrue(screen.currentMissionBool);
		phone.tap(160, 140);
		// The first back closes the list and stays on the screen; only the second leaves.
		assertFalse(screen.currentMissionBool || screen.completedMissionBool);
		phone.tap(160, 140);
		assertEquals("GameMenuScreen", phone.screenName());

		screen = openObjectives();
		phone.tap(512, 160);
		assertTrue(screen.completedMissionBool);
		assertBackClosesTheSoundPromptOnly("GameMissionInfoScreen");
		// The sound prompt takes that BACK, so the completed list is still open.
		assertTrue(screen.completedMissionBool);
		phone.waitSeconds(0.6).back();
		assertEquals("GameMissionInfoScreen", phone.screenName());
		assertFalse(screen.currentMissionBool || screen.completedMissionBool);
		phone.waitSeconds(0.6).back();
		assertEquals("GameMenuScreen", phone.screenName());

		openObjectives();
		phone.tap(874, 150);
		assertEquals("RunnerThemeScreen", phone.screenName());
	}
}
