/*
 * Exercises the theme picker reached from the main menu. The arrows step a selection among four
 * themes, a tap on a locked theme either buys it or opens the shop, and play starts a run in the
 * stored theme. Results are read from the static selection, the shown icon and the stored
 * preferences.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RunnerThemeScreenTest extends ShopSteps {

	/**
	 * (512, 256) on the main menu opens the theme picker.
	 */
	private void openThemes() {
		tapTo(512, 256, "RunnerThemeScreen");
	}

	private int storedTheme() {
		return Helpers.store().getInt("CurrentTheme", 0);
	}

	@Test
	public void arrowsStepThroughTheFourThemesAndBackAndBackKeyReturnToTheMainMenu() {
		start();
		openThemes();
		RunnerThemeScreen screen = (RunnerThemeScreen) phone.game().getScreen();
		TextureRegion[] icons = { RunnerAssets.bushyJungleIcon, RunnerAssets.desertIcon, RunnerAssets.seaShoreIcon, RunnerAssets.snowLandIcon };
		for (int theme = 1; theme <= 3; theme++) {
			// (850, 124) steps right, and (569, 124) steps left.
			phone.tap(850, 124);
			assertEquals(theme, RunnerThemeScreen.selection);
			assertSame(icons[theme], screen.currentThemeRegion);
		}
		// A fourth step right stays at 3, so the selection does not wrap.
		phone.tap(850, 124);
		assertEquals(3, RunnerThemeScreen.selection);
		assertEquals("a locked theme is not stored", 0, storedTheme());
		for (int theme = 2; theme >= 0; theme--) {
			phone.tap(569, 124);
			assertEquals(theme, RunnerThemeScreen.selection);
			assertSame(icons[theme], screen.currentThemeRegion);
		}
		phone.tap(569, 124);
		assertEquals(0, RunnerThemeScreen.selection);
		tapTo(192, 96, "MainMenuScreen");
		openThemes();
		backTo("MainMenuScreen");
	}

	@Test
	public void aLockedThemeBoughtWithEnoughCoinsIsTheOnePlayRuns() {
		start("TotalCoin", 1000);
		openThemes();
		phone.tap(850, 124);
		phone.tap(692, 256);
		assertTrue(Helpers.store().getBoolean("themeLockdesert", false));
		// 1000 coins buy the desert theme and leave 0, so it costs exactly 1000.
		assertEquals(0, coins());
		assertEquals(RunnerThemeScreen.desertTheme, storedTheme());
		phone.tap(850, 124);
		assertEquals(RunnerThemeScreen.seaShoreTheme, RunnerThemeScreen.selection);
		tapTo(298, 106, "RunnerPlayingScreen");
		// Play runs the stored desert theme, not the seashore theme the arrows last selected.
		assertEquals(RunnerThemeScreen.desertTheme, ((RunnerPlayingScreen) phone.game().getScreen()).ThemeStateInt);
	}

	@Test
	public void tappingALockedThemeWithTooFewCoinsOpensTheShopAndBuysNothing() {
		start("TotalCoin", 1999);
		openThemes();
		phone.tap(850, 124);
		phone.tap(850, 124);
		tapTo(692, 256, "ShopScreen");
		assertFalse(Helpers.store().getBoolean("themeLockseashore", false));
		// 1999 coins are too few, so nothing is spent or stored.
		assertEquals(1999, coins());
		assertEquals(0, storedTheme());
	}
}
