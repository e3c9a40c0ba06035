/*
 * Covers the end of a run: paying gems for Save Me, buying gems when there are too few, skipping
 * to game over, and the main-menu and play-again buttons that record the run and show
 * NewHighScoreScreen after a new best. Each test reaches a run with Helpers.toRun, loses all lives
 * through Run and taps buttons where the Recorder saw them drawn. Gems, scores, coins and
 * distances are read back from the MISSIONS and SCORES stores.
 */
package com.lantevik.pandainjungle_wa;

import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.GAME_OVER;
import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.GAME_READY;
import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.SAVEME_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Save Me and game over at the end of a run, played through the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RunEndTest {
	private final Run run = new Run();

	@After
	public void close() {
		run.close();
	}

	private int gems() {
		// -1 if SaveMeGem was never written.
		return Run.pref(Helpers.MISSIONS, "SaveMeGem");
	}

	@Test
	public void saveMeGoesOnForGemsAndWithTooFewTheGemShopSellsThemAndReturnsToTheRun() {
		Helpers.seed(Helpers.MISSIONS, "TotalCoin", 3000);
		RunnerPlayingScreen screen = Helpers.toRun(run.launch().phone);
		// Launch gives 2 gems; the first Save Me takes 1 and returns the run to GAME_READY.
		assertEquals(2, gems());
		run.go();
		Run.Recorder recorder = run.record();
		run.loseAllLives();
		run.phone.waitFrames(2);
		run.tapDrawn(recorder, RunnerAssets.saveMeButtonRegion);
		assertEquals(GAME_READY, RunnerPlayingScreen.state);
		assertEquals(1, gems());

		// The next Save Me costs two gems.
		run.go();
		run.loseAllLives();
		run.phone.waitFrames(2);
		run.tapDrawn(recorder, RunnerAssets.saveMeButtonRegion);
		// The second Save Me costs 2 but only 1 is left, so the tap opens the shop without taking
		// a gem.
		assertTrue(run.phone.waitForScreen("PowerUpBuyScreen", 30));
		assertEquals(1, gems());
		PowerUpBuyScreen shop = (PowerUpBuyScreen) run.phone.game().getScreen();
		while (shop.powerBuyRectangle7.y < 0) run.phone.drag(100, 30, 0, 190);
		run.tap(shop.powerBuyRectangle7);
		assertSame(screen, run.phone.game().getScreen());
		assertEquals(SAVEME_STATE, RunnerPlayingScreen.state);
		assertEquals(6, gems());
		assertEquals(500, Run.pref(Helpers.MISSIONS, "TotalCoin"));
		run.phone.waitFrames(2);
		run.tapDrawn(recorder, RunnerAssets.saveMeButtonRegion);
		assertEquals(GAME_READY, RunnerPlayingScreen.state);
		// 6 gems less the 2 for this Save Me leaves 4.
		assertEquals(4, gems());

		run.go();
		run.loseAllLives();
		// Leaving the game and coming back keeps the offer: only a running game pauses.
		run.phone.home();
		assertEquals(SAVEME_STATE, RunnerPlayingScreen.state);
		run.phone.waitFrames(2);
		run.tapDrawn(recorder, RunnerAssets.skipSaveMeButton);
		// Skipping ends the run without taking gems.
		assertEquals(GAME_OVER, RunnerPlayingScreen.state);
		assertEquals(4, gems());
	}

	@Test
	public void gameOverRecordsTheRunAndMainMenuWithANewBestShowsNewHighScoreThenTheMenu() {
		// Three seeded best scores; six bonuses and a coin push the run's score above the highest.
		Helpers.seed(Helpers.SCORES, "HighScore", 250, "HighScore1", 200, "HighScore2", 100);
		Helpers.seed(Helpers.MISSIONS, "TotalCoin", 40, "longestRun", 1, "totalDistanceCover", 500);
		Helpers.toRun(run.launch().phone);
		run.go();
		World world = run.world();
		for (int i = 0; i < 6; i++) run.collect(world.bonus_arrlist);
		run.collect(world.coin_arrlist);
		Run.Recorder recorder = run.record();
		run.loseAllLives();
		// Back in Save Me gives GAME_OVER directly.
		run.phone.back();
		assertEquals(GAME_OVER, RunnerPlayingScreen.state);
		int score = World.scoreCounter, coins = World.coinCounter, distance = (int) World.distanceCounter;
		assertTrue(score > 250 && coins > 0);

		run.tapDrawn(recorder, RunnerAssets.mainMenuButtonRegion);
		assertTrue(run.phone.waitForScreen("NewHighScoreScreen", 30));
		// The new score takes first place and the old first two move down; the seeded 100 drops
		// out of the three read.
		assertEquals(score, Run.pref(Helpers.SCORES, "HighScore"));
		assertEquals(250, Run.pref(Helpers.SCORES, "HighScore1"));
		assertEquals(200, Run.pref(Helpers.SCORES, "HighScore2"));
		assertEquals(40 + coins, Run.pref(Helpers.MISSIONS, "TotalCoin"));
		// longestRun was seeded 1, so the run's distance replaces it, while totalDistanceCover
		// adds it.
		assertEquals(distance, Run.pref(Helpers.MISSIONS, "longestRun"));
		assertEquals(500 + distance, Run.pref(Helpers.MISSIONS, "totalDistanceCover"));
		run.phone.waitSeconds(0.5);
		run.phone.back();
		assertTrue(run.phone.waitForScreen("MainMenuScreen", 30));
	}

	@Test
	public void playAgainWithANewBestShowsNewHighScoreWhoseBackOpensTheThemeScreen() {
		Helpers.toRun(run.launch().phone);
		// Taken before the run and compared once the next run starts, showing earlier screens are
		// not held.
		int held = Helpers.held();
		run.go();
		for (int i = 0; i < 6; i++) run.collect(run.world().bonus_arrlist);
		Run.Recorder recorder = run.record();
		run.loseAllLives();
		run.phone.waitFrames(2);
		run.tapDrawn(recorder, RunnerAssets.skipSaveMeButton);
		// No HighScore is seeded, so any positive score is a new best.
		int best = World.scoreCounter;
		assertTrue(best > 0);
		run.phone.waitFrames(2);
		run.tapDrawn(recorder, RunnerAssets.playButton);
		assertTrue(run.phone.waitForScreen("NewHighScoreScreen", 30));
		assertEquals(best, Run.pref(Helpers.SCORES, "HighScore"));
		run.phone.waitSeconds(0.5);
		run.phone.back();
		assertTrue(run.phone.waitForScreen("RunnerThemeScreen", 30));

		// Without a new best, play again opens the theme screen at once.
		Helpers.playFromThemeScreen(run.phone);
		// The last run's screen and the screens since are released.
		assertEquals(held, Helpers.held());
		run.go();
		// The new run screen has its own batch, so a new recorder is needed.
		recorder = run.record();
		run.loseAllLives();
		run.phone.waitFrames(2);
		run.tapDrawn(recorder, RunnerAssets.skipSaveMeButton);
		// A lower score: play again goes straight to the theme screen and HighScore keeps the
		// best.
		assertTrue(World.scoreCounter < best);
		run.phone.waitFrames(2);
		run.tapDrawn(recorder, RunnerAssets.playButton);
		assertTrue(run.phone.waitForScreen("RunnerThemeScreen", 30));
		assertEquals(best, Run.pref(Helpers.SCORES, "HighScore"));
	}
}
