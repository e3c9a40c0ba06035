/*
 * Buys power-ups in the shop, plays a run, and picks each power-up up, checking how long it lasts
 * and what it does. The coins are seeded first. The shop is reached through the main menu, game
 * menu and shop screens, and play starts from the theme screen. Pickups then go in a fixed order,
 * with coin counts and HUD icons read between them.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.LongSupplier;

/** Power-ups bought in the power-up shop and picked up in a run, played through the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RunPowerUpTest {
	private final Run run = new Run();

	@After
	public void close() {
		run.close();
	}

	/** Taps a row's buy button in the power-up shop, scrolling the list up until the row shows. */
	private void buy(PowerUpBuyScreen shop, int row) {
		// The buy buttons are listed in list order, and row indexes this array. Each drag from
		// (100, 30) moves up by 190 and scrolls the list, and the row's Y is read again until it
		// is on screen.
		Rectangle[] rows = { shop.powerBuyRectangle1, shop.powerBuyRectangle2, shop.powerBuyRectangle3,
				shop.powerBuyRectangle4, shop.powerBuyRectangle5, shop.powerBuyRectangle6, shop.powerBuyRectangle7 };
		while (rows[row].y < 0) run.phone.drag(100, 30, 0, 190);
		run.tap(rows[row]);
	}

	/** Picks the power up and checks that it lasts 4 s plus the time bought. */
	private void assertLasts(long bought, List<FireObstacle> pickups, LongSupplier end) {
		long before = System.currentTimeMillis();
		run.collect(pickups);
		long after = System.currentTimeMillis();
		// The end time must lie between the clock read before and after the pickup, plus 4000 and
		// the bought time: a 2000 ms purchase picked up at t ends at t + 6000.
		assertTrue(end.getAsLong() >= before + 4000 + bought && end.getAsLong() <= after + 4000 + bought);
	}

	@Test
	public void eachPowerLastsFourSecondsPlusTheTimeBoughtForItInTheShop() {
		Helpers.seed(Helpers.MISSIONS, "TotalCoin", 3000);
		run.launch();
		run.tap(((MainMenuScreen) run.phone.game().getScreen()).menuButtonRectangle);
		assertTrue(run.phone.waitForScreen("GameMenuScreen", 30));
		run.tap(((GameMenuScreen) run.phone.game().getScreen()).shopRectangle);
		assertTrue(run.phone.waitForScreen("ShopScreen", 30));
		run.tap(((ShopScreen) run.phone.game().getScreen()).powerBuyRectangle);
		assertTrue(run.phone.waitForScreen("PowerUpBuyScreen", 30));
		// One level of each (2 s), and a second level of coin 2x.
		PowerUpBuyScreen shop = (PowerUpBuyScreen) run.phone.game().getScreen();
		for (int row : new int[] { 0, 1, 2, 3, 4, 4, 5 }) buy(shop, row);
		// Coin 2x's second level costs 400 against 200 for its first; the seven buys total 2100,
		// leaving 900.
		assertEquals(3000 - 200 - 300 - 300 - 400 - 200 - 400 - 300, Run.pref(Helpers.MISSIONS, "TotalCoin"));
		run.tap(shop.playButtonRectangle);
		assertTrue(run.phone.waitForScreen("RunnerThemeScreen", 30));
		Helpers.playFromThemeScreen(run.phone);
		run.go();
		World world = run.world();
		Run.Recorder recorder = run.record();

		assertLasts(2000, world.coinTripler_power_arrlist, () -> World.Coin3XTime);
		int coins = World.coinCounter;
		run.collect(world.coin_arrlist);
		// With coin 3x alone running, one coin counts as three.
		assertEquals(coins + 3, World.coinCounter);
		run.phone.waitFrames(2);
		// Only the coin 3x HUD icon was drawn, not coin 2x's.
		assertEquals(1, recorder.drawn(RunnerAssets.coin3xHudIcon).size());
		assertTrue(recorder.drawn(RunnerAssets.coin2xHudIcon).isEmpty());

		// Coin 2x is checked first, so it counts while coin 3x still runs.
		assertLasts(4000, world.coinDoubler_power_arrlist, () -> World.Coin2XTime);
		coins = World.coinCounter;
		run.collect(world.coin_arrlist);
		assertEquals(coins + 2, World.coinCounter);
		run.phone.waitFrames(2);
		assertEquals(1, recorder.drawn(RunnerAssets.coin2xHudIcon).size());

		assertLasts(2000, world.power_arrlist_magnet, () -> World.magnetEnableTime);
		// The magnet pickup sets magnetedActor.
		assertTrue(World.magnetedActor);
		assertLasts(2000, world.shield_power_arrlist, () -> World.Shieldtime);
		assertLasts(2000, world.tornado_power_arrlist, () -> World.TornadoTime);
		assertLasts(2000, world.power_arrlist, () -> World.Flytime);
		// Flying lifts the panda to at least 356 within 5 seconds.
		assertTrue(run.phone.waitUntil(() -> world.actorObj.actor_Y >= 356, 5));
	}
}
