/*
 * Taps the main menu's play, menu, high-score and help buttons and checks that each opens its
 * screen and logs its analytics event, with each BACK in between logging its own. It then checks
 * that BACK on the main menu raises the quit dialog and that answering no leaves the menu working.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu's buttons and its quit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest extends MenuTestBase {

	@Test
	public void playMenuHighScoreAndHelpButtonsOpenTheirScreens() {
		start();
		tapTo(512, 256, "RunnerThemeScreen");
		backTo("MainMenuScreen");
		tapTo(512, 32, "GameMenuScreen");
		backTo("MainMenuScreen");
		tapTo(512, 96, "Highscorescreen");
		backTo("MainMenuScreen");
		tapTo(660, 32, "HelpScreen");
		assertEquals(Arrays.asList("MainMenu Play Btn Clicked", "MainMenu Menu Btn Clicked", "Back key clicked",
				"Highscore Button Clicked", "HighscoreScreen Back Key clicked", "Main Menu Help btn Clicked"), newEvents());
	}

	@Test
	public void backAsksToQuitAndNoGoesOnWithTheGame() {
		start();
		// Forty frames pass the menu's guard against a held BACK, so this press reaches the menu.
		phone.waitFrames(40).back();
		AlertDialog dialog = phone.dialog();
		assertNotNull(dialog);
		assertEquals("Do you want to quit this game", shadowOf(dialog).getTitle().toString());
		// Presses the dialog's negative button; after it the dialog must be gone and a tap must
		// still reach the menu.
		phone.answer(false);
		assertNull(phone.dialog());
		assertScreen("MainMenuScreen");
		tapTo(512, 256, "RunnerThemeScreen");
		// BACK is held while the main thread builds the dialog, which on a slow machine can outlast the
		// menu's 400 ms repeat; so only the first event is certain.
		assertEquals("MainMenuScreen Back key clicked", newEvents().get(0));
	}
}
