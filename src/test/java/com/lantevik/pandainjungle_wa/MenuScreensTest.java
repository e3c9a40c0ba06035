/*
 * Walks the screens below the main menu by their own buttons and BACK: every button of the
 * Upgrades menu, both help pages and the high-score list. Each test counts held meshes and
 * textures on the main menu first and again at the end. A screen that did not free what it loaded
 * on leaving would leave the count higher.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menus reached from the main menu: Upgrades, help and high scores. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreensTest extends MenuTestBase {

	@Test
	public void upgradesMenuButtonsOpenTheirScreensAndBackReturnsToTheMainMenu() {
		start();
		int held = Helpers.held();
		tapTo(512, 32, "GameMenuScreen");
		phone.home(); // the pause the launch's interstitial ad would take
		// The sound prompt must take BACK here, so the Upgrades menu stays for the loop below.
		assertBackClosesTheSoundPromptOnly("GameMenuScreen");
		// shop, objectives, stats, its lower part, me, its upper right; BACK on each comes back here.
		float[][] at = { { 512, 267 }, { 683, 267 }, { 512, 190 }, { 512, 150 }, { 280, 170 }, { 340, 192 } };
		String[] opens = { "ShopScreen", "GameMissionInfoScreen", "GameStatsScreen", "GameStatsScreen", "PandaCharSelectionScreen",
				"PandaCharSelectionScreen" };
		// Each at[i] must open opens[i], and BACK must return to the Upgrades menu; pairs that
		// name one screen test two points of the same button.
		for (int i = 0; i < at.length; i++) {
			tapTo(at[i][0], at[i][1], opens[i]);
			backTo("GameMenuScreen");
		}
		// Themes leave the Upgrades menu behind, so BACK from the theme screen goes to the main
		// menu, not back here.
		tapTo(683, 190, "RunnerThemeScreen"); // themes
		backTo("MainMenuScreen");
		tapTo(512, 32, "GameMenuScreen");
		tapTo(683, 150, "RunnerThemeScreen"); // the lower part of themes
		backTo("MainMenuScreen");
		tapTo(512, 32, "GameMenuScreen");
		// Discards the events logged so far, so the next call returns only the play tap's event.
		newEvents();
		tapTo(900, 140, "RunnerThemeScreen"); // play
		assertEquals(Arrays.asList("UpgradeScreen Play Btn Clicked"), newEvents());
		backTo("MainMenuScreen");
		tapTo(512, 32, "GameMenuScreen");
		// The drawn back button, unlike BACK, is tapped without the 40-frame wait.
		tapTo(128, 140, "MainMenuScreen"); // back button
		tapTo(512, 32, "GameMenuScreen");
		backTo("MainMenuScreen");
		// Each screen left is released once its last frame is drawn.
		assertEquals(held, Helpers.held());
	}

	@Test
	public void helpNextShowsPageTwoThenLeavesAndSkipAndBackLeaveAtOnce() {
		String page1 = "Collect powerups during adventurous dash to boost up your panda", page2 = "Beware of your enemies...!!!";
		start();
		int held = Helpers.held();
		tapTo(660, 32, "HelpScreen");
		assertTrue(textShown().contains(page1));
		// The same point is next on page one and leaves help on page two.
		phone.tap(960, 484);
		Set<String> shown = textShown();
		assertTrue(shown.contains(page2));
		assertFalse(shown.contains(page1));
		assertScreen("HelpScreen");
		tapTo(960, 484, "MainMenuScreen");
		tapTo(660, 32, "HelpScreen");
		tapTo(64, 484, "MainMenuScreen"); // skip
		tapTo(660, 32, "HelpScreen");
		assertBackClosesTheSoundPromptOnly("HelpScreen");
		backTo("MainMenuScreen");
		assertEquals(held, Helpers.held());
	}

	@Test
	public void highScoresShowTheThreeKeptScoresWithZeroForNone() {
		// Only two scores are seeded, so the third line must read 0.
		Helpers.seed(Helpers.SCORES, "HighScore", 4200, "HighScore1", 1300);
		start();
		int held = Helpers.held();
		tapTo(512, 96, "Highscorescreen");
		// The list is one multi-line string, drawn and matched as a single text.
		assertTrue(textShown().contains("1.     4200\n2.     1300\n3.     0"));
		tapTo(160, 140, "MainMenuScreen"); // back button
		tapTo(512, 96, "Highscorescreen");
		// Play on the high-score screen leads to the themes, and BACK from there goes to the main
		// menu.
		tapTo(874, 150, "RunnerThemeScreen"); // play
		backTo("MainMenuScreen");
		tapTo(512, 96, "Highscorescreen");
		assertBackClosesTheSoundPromptOnly("Highscorescreen");
		backTo("MainMenuScreen");
		assertEquals(held, Helpers.held());
	}
}
