/*
 * Exercises the power-up shop list: six power rows and a gem row, each with a buy button, on a
 * list that scrolls by dragging and reports its position in the screen's listY. tapRow drags until
 * the wanted row is near the middle, then taps its button. The tests compare stored power levels,
 * SaveMeGem and TotalCoin before and after each tap.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerUpBuyScreenTest extends ShopSteps {
	/**
	 * POWERS and COSTS line up with rows 0 to 5; a row's price is (level + 1) times its cost, so
	 * Tornado Power at level 3 costs 4 x 400 = 1600.
	 */
	static final String[] POWERS = { "Fly Power", "Magnet Power", "Shield Power", "Tornado Power", "Coin2X Power", "Coin3X Power" };
	static final int[] COSTS = { 200, 300, 300, 400, 200, 300 };

	private PowerUpBuyScreen screen() {
		return (PowerUpBuyScreen) phone.game().getScreen();
	}

	/** Drags the list until the row (0-6) sits mid-screen, then taps its buy button. */
	private void tapRow(int row) {
		for (int i = 0; i < 3; i++) {
			// Row r is centred when listY is 38 - 96 r, e.g. -154 for row 2; up to three drags of
			// at most 400 close the gap, stopping once it is under 60.
			float dy = screen().listY - (38 - 96 * row);
			if (Math.abs(dy) < 60) break;
			dy = Math.max(-400, Math.min(400, dy));
			phone.drag(300, dy > 0 ? 50 : 460, 0, dy);
		}
		// The buy button of row i spans y 208 - listY - 96 i up 56; x 704 to 832.
		float y = 238 - screen().listY - 96 * row;
		// With listY exactly on target this gives y = 200 for every row; the assert catches a row
		// the drags left off screen.
		assertTrue("row " + row + " on screen at " + y, y > 20 && y < 360);
		phone.tap(760, y);
	}

	private int level(String power) {
		return Helpers.store().getInt(power, 0);
	}

	@Test
	public void eachRowBuysALevelOfItsPowerAtLevelPlusOneTimesItsCost() {
		start("TotalCoin", 10000, "Magnet Power", 1, "Shield Power", 2, "Tornado Power", 3, "Coin2X Power", 4);
		openShop();
		tapTo(725, 256, "PowerUpBuyScreen");
		for (int row = 0; row < 6; row++) {
			int before = level(POWERS[row]), coins = coins();
			tapRow(row);
			assertEquals(POWERS[row], before + 1, level(POWERS[row]));
			assertEquals(POWERS[row], coins - (before + 1) * COSTS[row], coins());
		}
		// Seeded levels 0, 1, 2, 3, 4, 0 give prices 200, 600, 900, 1600, 1000 and 300, 4600 in
		// all.
		assertEquals(10000 - 200 - 600 - 900 - 1600 - 1000 - 300, coins());
		assertEquals(2, Helpers.store().getInt("powerTime", 0));
	}

	@Test
	public void aRowBuysWithExactlyItsPriceInCoinsAndNothingWithFewerOrAtLevelFive() {
		start("TotalCoin", 1500, "Fly Power", 5, "Coin3X Power", 4);
		openShop();
		tapTo(725, 256, "PowerUpBuyScreen");
		// Fly Power already at level 5: the tap buys nothing and the 1500 coins stay.
		tapRow(0);
		assertEquals(5, level("Fly Power"));
		assertEquals(1500, coins());
		// Coin3X Power at level 4 costs 5 x 300 = 1500, exactly what is left, so the Magnet tap
		// after it has 0 coins and buys nothing.
		tapRow(5); // "Need 1500Coins"
		assertEquals(5, level("Coin3X Power"));
		assertEquals(0, coins());
		tapRow(1);
		assertEquals(0, level("Magnet Power"));
	}

	@Test
	public void gemRowBuysFiveSaveMeGemsFor2500CoinsAndNothingWithFewer() {
		start("TotalCoin", 2500);
		openShop();
		tapTo(725, 256, "PowerUpBuyScreen");
		int gems = Helpers.store().getInt("SaveMeGem", 2);
		tapRow(6);
		assertEquals(gems + 5, Helpers.store().getInt("SaveMeGem", 2));
		assertEquals(0, coins());
		// With 0 coins a second tap leaves gems and coins as they were.
		tapRow(6);
		assertEquals(gems + 5, Helpers.store().getInt("SaveMeGem", 2));
		assertEquals(0, coins());
	}

	@Test
	public void dragScrollsTheListWithinItsBoundsAndBackPlayAndBackKeyLeave() {
		start();
		openShop();
		tapTo(725, 256, "PowerUpBuyScreen");
		// The list opens at listY 100; a drag with positive dy lowers listY and a negative one
		// raises it, and each way it overshoots its bound a little but stays within the asserted
		// ranges.
		assertEquals(100, screen().listY, 0);
		phone.drag(300, 50, 0, 300);
		assertTrue("list follows the finger up: " + screen().listY, screen().listY < -150);
		phone.drag(300, 460, 0, -400);
		phone.drag(300, 460, 0, -400);
		assertTrue("list stops near 0.4 x 512 going down: " + screen().listY, screen().listY > 204.8f && screen().listY < 300);
		for (int i = 0; i < 3; i++) phone.drag(300, 50, 0, 400);
		assertTrue("list stops near -512 going up: " + screen().listY, screen().listY <= -512 && screen().listY > -600);
		// Per the test's name, 160,140 is the back to ShopScreen, the back key does the same, and
		// 874,150 leaves for RunnerThemeScreen.
		tapTo(160, 140, "ShopScreen");
		tapTo(725, 256, "PowerUpBuyScreen");
		backTo("ShopScreen");
		tapTo(725, 256, "PowerUpBuyScreen");
		tapTo(874, 150, "RunnerThemeScreen");
	}
}
