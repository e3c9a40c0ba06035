/*
 * Checks the pause dialog: the pause button and the back key stop the run and play or back resume
 * it, while restart and main menu end it and settle its score, coins and distance in the stores. A
 * pause is judged by World.distanceCounter standing still, and the settled values are compared
 * with the counters read while paused.
 */
package com.lantevik.pandainjungle_wa;

import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.GAME_PAUSED;
import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.GAME_RUNNING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pausing a run and the pause dialog's buttons, played through the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RunPauseTest {
	private final Run run = new Run();

	@After
	public void close() {
		run.close();
	}

	@Test
	public void pauseButtonStopsTheRunShowingTheMissionsAndResumeCarriesOn() {
		Helpers.toRun(run.launch().phone);
		run.go();
		Run.Recorder recorder = run.record();
		run.tapDrawn(recorder, RunnerAssets.pauseButtonRegion);
		assertEquals(GAME_PAUSED, RunnerPlayingScreen.state);
		float distance = World.distanceCounter;
		run.phone.waitFrames(20);
		// Twenty frames with no change in distance show the world is not updating.
		assertEquals(distance, World.distanceCounter, 0);
		// A row with a check box for each of the three current missions.
		assertEquals(3, recorder.drawn(RunnerAssets.checkBoxRegion).size());

		run.tapDrawn(recorder, RunnerAssets.playButton);
		assertEquals(GAME_RUNNING, RunnerPlayingScreen.state);
		// Once resumed, the distance grows again by more than 1.
		assertTrue(run.phone.waitUntil(() -> World.distanceCounter > distance + 1, 10));
	}

	@Test
	public void backPausesAndBackAgainResumesWithoutRecordingTheScore() {
		Helpers.toRun(run.launch().phone);
		run.go();
		run.collect(run.world().bonus_arrlist);
		run.phone.back();
		assertEquals(GAME_PAUSED, RunnerPlayingScreen.state);
		int score = World.scoreCounter;
		assertTrue(score > 0);
		// The second back comes half a second after the first.
		run.phone.waitSeconds(0.5);
		run.phone.back();
		assertEquals(GAME_RUNNING, RunnerPlayingScreen.state);
		// -1: pausing and resuming writes no HighScore.
		assertEquals(-1, Run.pref(Helpers.SCORES, "HighScore"));
	}

	@Test
	public void restartOpensTheThemeScreenAndMainMenuEndsTheRunAndRecordsIt() {
		Helpers.seed(Helpers.MISSIONS, "TotalCoin", 40, "longestRun", 1, "totalDistanceCover", 500);
		Helpers.toRun(run.launch().phone);
		run.go();
		run.collect(run.world().coin_arrlist);
		Run.Recorder recorder = run.record();
		run.tapDrawn(recorder, RunnerAssets.pauseButtonRegion);
		// Read while paused, so these are the values the restart settles.
		int firstScore = World.scoreCounter, firstCoins = World.coinCounter, firstDistance = (int) World.distanceCounter;
		assertTrue(firstCoins >= 1);
		run.tapDrawn(recorder, RunnerAssets.restartGameButtonRegion);
		assertTrue(run.phone.waitForScreen("RunnerThemeScreen", 30));
		// Restart settles the abandoned run, and the next one starts from zero.
		assertEquals(40 + firstCoins, Run.pref(Helpers.MISSIONS, "TotalCoin"));

		Helpers.playFromThemeScreen(run.phone);
		// The new run's static counters start from 0.
		assertEquals(0, World.scoreCounter);
		assertEquals(0, World.coinCounter);
		assertEquals(0, World.distanceCounter, 0);
		run.go();
		run.collect(run.world().coin_arrlist);
		recorder = run.record();
		// Thirty frames more so the distance exceeds 1 before pausing.
		run.phone.waitFrames(30);
		run.tapDrawn(recorder, RunnerAssets.pauseButtonRegion);
		int score = World.scoreCounter, coins = World.coinCounter, distance = (int) World.distanceCounter;
		assertTrue(score >= 70 && coins >= 1 && distance > 1);
		run.tapDrawn(recorder, RunnerAssets.mainMenuButtonRegion);
		assertTrue(run.phone.waitForScreen("MainMenuScreen", 30));
		// Both runs are settled: HighScore and longestRun keep the larger, and TotalCoin and
		// totalDistanceCover add both runs to their seeds.
		assertEquals(Math.max(firstScore, score), Run.pref(Helpers.SCORES, "HighScore"));
		assertEquals(40 + firstCoins + coins, Run.pref(Helpers.MISSIONS, "TotalCoin"));
		assertEquals(Math.max(firstDistance, distance), Run.pref(Helpers.MISSIONS, "longestRun"));
		assertEquals(500 + firstDistance + distance, Run.pref(Helpers.MISSIONS, "totalDistanceCover"));
	}
}
