/*
 * Opens the stats screen through the Upgrades menu and checks that it draws the stored totals, the
 * high score and the games played. It then checks that the back button and BACK lead to the
 * Upgrades menu and that play opens the theme screen.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stats screen (GameStatsScreen), opened from the Upgrades menu. */
@RunWith(RobolectricTestRunner.class)
public class GameStatsTest extends MenuTestBase {

	private void openStats() {
		// The Upgrades menu is awaited here rather than after the tap in startAtUpgrades.
		Helpers.waitForScreen(phone, "GameMenuScreen", 40);
		tapTo(512, 190, "GameStatsScreen");
	}

	private void startAtUpgrades() {
		start();
		phone.tap(512, 30);
	}

	@Test
	public void showsTheStoredStatsAndTheGamesPlayedAndBackOpensTheMenu() {
		// gameCounter starts at 1 before any game and each game adds one: 6 is five games.
		Helpers.seed(Helpers.MISSIONS, "gameCounter", 6, "totalDistanceCover", 1234, "TotalCoin", 567, "longestRun", 890);
		Helpers.seed(Helpers.SCORES, "HighScore", 4321);
		startAtUpgrades();
		openStats();
		// Drops the text drawn by earlier screens, so has sees only what the stats screen draws.
		drawn.next(phone);
		for (String line : new String[] { "Total Distance Cover \n1234", "Total Coin Collected  \n567",
				"Highest Score  \n4321", "Longest Run  \n890", "Total Game Played  \n5" })
			assertTrue(line, drawn.has(line));
		phone.tap(192, 96); // back
		assertEquals("GameMenuScreen", phone.screenName());
	}

	@Test
	public void onFirstLaunchNoGameIsCountedAndBackKeyOpensTheMenuAndPlayTheThemes() {
		startAtUpgrades();
		openStats();
		drawn.next(phone);
		// With nothing seeded, gameCounter starts at 1 and the screen shows it less one: 1 - 1 =
		// 0.
		assertTrue(drawn.has("Total Game Played  \n0"));
		assertBackClosesTheSoundPromptOnly("GameStatsScreen");
		// 0.6 s outlasts the screen's 500 ms guard against a held key, which the BACK just before
		// left running.
		phone.waitSeconds(0.6).back();
		assertEquals("GameMenuScreen", phone.screenName());
		openStats();
		phone.tap(298, 106); // play
		assertEquals("RunnerThemeScreen", phone.screenName());
	}
}
