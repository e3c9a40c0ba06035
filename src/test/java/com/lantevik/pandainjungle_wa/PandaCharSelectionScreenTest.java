/*
 * Drives the panda picker with taps on fixed points and checks it through the screen's static
 * selection, its name region and the stored preferences. Each test starts with start, reaches the
 * picker through openPandas, then taps the arrows or the buy button. The buy tests show Bobba
 * costs 2000 coins: exactly that buys it and spends everything, while one coin less opens the shop
 * instead.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PandaCharSelectionScreenTest extends ShopSteps {

	/** Main menu, menu button, the panda ("me") button. */
	private void openPandas() {
		tapTo(512, 32, "GameMenuScreen");
		tapTo(290, 175, "PandaCharSelectionScreen");
	}

	private int storedPanda() {
		// Falls back to 0, the index the selection starts at, so 0 means no other panda was ever
		// stored.
		return Helpers.store().getInt("CurrentPanda", 0);
	}

	@Test
	public void arrowsStepThroughTheFourPandasAndBackAndBackKeyReturnToTheMenu() {
		start();
		openPandas();
		PandaCharSelectionScreen screen = (PandaCharSelectionScreen) phone.game().getScreen();
		// Indexed like PandaCharSelectionScreen.selection, so names[panda] is the region expected
		// where the arrow lands; assertSame wants the very asset object.
		TextureRegion[] names = { RunnerAssets.victoNameRegion, RunnerAssets.bobbaNameRegion, RunnerAssets.guppyNameRegion, RunnerAssets.pampooNameRegion };
		for (int panda = 1; panda <= 3; panda++) {
			phone.tap(850, 124);
			assertEquals(panda, PandaCharSelectionScreen.selection);
			assertSame(names[panda], screen.currentPandaNameRegion);
		}
		// A fourth right tap stays on 3, and showing the locked pandas never changes CurrentPanda.
		phone.tap(850, 124);
		assertEquals(3, PandaCharSelectionScreen.selection);
		assertEquals("a locked panda is not stored", 0, storedPanda());
		for (int panda = 2; panda >= 0; panda--) {
			phone.tap(569, 124);
			assertEquals(panda, PandaCharSelectionScreen.selection);
			assertSame(names[panda], screen.currentPandaNameRegion);
		}
		phone.tap(569, 124);
		assertEquals(0, PandaCharSelectionScreen.selection);
		// The on-screen back leads to the menu; the picker is reopened so the back key is checked
		// too.
		tapTo(192, 96, "GameMenuScreen");
		tapTo(290, 175, "PandaCharSelectionScreen");
		backTo("GameMenuScreen");
	}

	@Test
	public void aLockedPandaBoughtWithEnoughCoinsRunsTheNextRun() throws Exception {
		start("TotalCoin", 2000);
		openPandas();
		// The buy tap spends the whole 2000: the lock key turns true, coins drop to 0 and Bobba is
		// stored as the current panda at once.
		phone.tap(850, 124);
		phone.tap(692, 256);
		assertTrue(Helpers.store().getBoolean("pandaLockBobba", false));
		assertEquals(0, coins());
		assertEquals(PandaCharSelectionScreen.Bobba, storedPanda());
		tapTo(298, 106, "RunnerThemeScreen");
		tapTo(298, 106, "RunnerPlayingScreen");
		phone.waitFrames(10);
		// currentPanda is private in WorldRenderer, so it is read by reflection after a few frames
		// of the run; a region name starting with bobba shows the bought panda is drawn.
		Field drawn = WorldRenderer.class.getDeclaredField("currentPanda");
		drawn.setAccessible(true);
		AtlasRegion panda = (AtlasRegion) drawn.get(((RunnerPlayingScreen) phone.game().getScreen()).worldrenderer);
		assertTrue(panda.name, panda.name.startsWith("bobba"));
	}

	@Test
	public void tappingALockedPandaWithTooFewCoinsOpensTheShopAndBuysNothing() {
		// One coin below the price: the buy tap leads to ShopScreen, and lock, coins and
		// CurrentPanda stay as seeded.
		start("TotalCoin", 1999);
		openPandas();
		phone.tap(850, 124);
		tapTo(692, 256, "ShopScreen");
		assertFalse(Helpers.store().getBoolean("pandaLockBobba", false));
		assertEquals(1999, coins());
		assertEquals(0, storedPanda());
	}

	@Test
	public void firstLaunchDefaultsLockThePandasUnderTheNamesThePandaScreenReads() {
		// Each lock key is seeded true, but a fallback of true makes the assert pass only if
		// launch stored false under exactly these keys.
		start("pandaLockBobba", true, "pandaLockGuppy", true, "pandaLockPampoo", true);
		for (String panda : new String[] { "Bobba", "Guppy", "Pampoo" }) {
			assertFalse(panda, Helpers.store().getBoolean("pandaLock" + panda, true));
		}
	}
}
