/*
 * Plays the surprise box: picked up in a run, it is opened after game over in the SURPRISEPOWER
 * state, with MathUtils' seed fixed so its draw is known. pickTheBoxAndEndTheRunWith gives both
 * tests the same setup. The first checks a coin reward counted once and shown on screen, the
 * second a head start that lifts the panda at the start of the next run.
 */
package com.lantevik.pandainjungle_wa;

import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.SURPRISEPOWER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.MathUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The surprise box picked in a run and opened after it, played through the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RunJackpotTest {
	private final Run run = new Run();

	@After
	public void close() {
		run.close();
	}

	/** Picks the surprise box in a run and ends the run with the game-over dialog's main-menu or play-again button. */
	private RunnerPlayingScreen pickTheBoxAndEndTheRunWith(boolean playAgain) {
		// A best no short run beats, so no new best comes between the end button and the box.
		Helpers.seed(Helpers.SCORES, "HighScore", 100000);
		RunnerPlayingScreen screen = Helpers.toRun(run.launch().phone);
		run.go();
		run.collect(run.world().surprise_power_arrlist);
		// Picking the box stores surprisePowerBool as true.
		assertTrue(Helpers.store(Helpers.MISSIONS).getBoolean("surprisePowerBool", false));
		Run.Recorder recorder = run.record();
		run.loseAllLives();
		run.phone.waitFrames(2);
		run.tapDrawn(recorder, RunnerAssets.skipSaveMeButton);
		run.phone.waitFrames(2);
		run.tapDrawn(recorder, playAgain ? RunnerAssets.playButton : RunnerAssets.mainMenuButtonRegion);
		assertEquals(SURPRISEPOWER, RunnerPlayingScreen.state);
		return screen;
	}

	@Test
	public void theBoxOpensOnceForOneHundredToThreeHundredCoinsAndBackLeaves() {
		Helpers.seed(Helpers.MISSIONS, "TotalCoin", 40);
		RunnerPlayingScreen screen = pickTheBoxAndEndTheRunWith(false);
		MathUtils.random.setSeed(4281); // the next draws pick 250 coins
		run.tap(screen.surprizePowerRectangle);
		int reward = Run.pref(Helpers.MISSIONS, "TotalCoin") - 40;
		assertEquals(250, reward);
		// A second tap adds nothing: the box opens once.
		run.tap(screen.surprizePowerRectangle);
		assertEquals(40 + reward, Run.pref(Helpers.MISSIONS, "TotalCoin"));
		// The count shown climbs to the reward and stops there.
		Drawn drawn = new Drawn();
		try {
			assertTrue(run.phone.waitUntil(() -> drawn.next(run.phone).shown().contains("You Get  250 Coins as Reward!"), 20));
		} finally {
			// Closed in finally even when the wait fails.
			drawn.close();
		}

		run.phone.back();
		assertTrue(run.phone.waitForScreen("MainMenuScreen", 30));
		assertEquals(40 + reward, Run.pref(Helpers.MISSIONS, "TotalCoin"));
	}

	@Test
	public void aHeadStartFromTheBoxLetsThePandaFlyAtTheStartOfTheNextRun() {
		RunnerPlayingScreen screen = pickTheBoxAndEndTheRunWith(true);
		MathUtils.random.setSeed(0); // the next draw picks the head start
		run.tap(screen.surprizePowerRectangle);
		// The head start is stored as SurPrizePower 5.
		assertEquals(5, Run.pref(Helpers.MISSIONS, "SurPrizePower"));
		run.phone.back();
		assertTrue(run.phone.waitForScreen("RunnerThemeScreen", 30));

		Helpers.playFromThemeScreen(run.phone);
		// The power waits for the run: powerActor turns true only after go, with Flytime in the
		// future and the panda rising to actor_Y 356 or more.
		assertFalse(World.powerActor);
		run.go();
		assertTrue(run.phone.waitUntil(() -> World.powerActor, 5));
		assertTrue(World.Flytime > System.currentTimeMillis());
		assertTrue(run.phone.waitUntil(() -> run.world().actorObj.actor_Y >= 356, 5));
		// A fallback of true makes this pass only if the flag was stored false once the head start
		// was used.
		assertFalse(Helpers.store(Helpers.MISSIONS).getBoolean("surprisePowerBool", true));
	}
}
