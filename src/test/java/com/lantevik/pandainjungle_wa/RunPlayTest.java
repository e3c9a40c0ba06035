/*
 * Plays the first seconds of a run through Run and its phone. Each test reaches the playing screen
 * with Helpers.toRun, starts the run with run.go, then waits on drawn frames and reads World's
 * static counters, positions and lists. Changes to the world's lists are made inside run.onGl, and
 * checks of what was drawn use a Run.Recorder taken before the frames they cover.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.WindowedMean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The run's start, jumps and pickups, played through the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RunPlayTest {
	private final Run run = new Run();

	@After
	public void close() {
		run.close();
	}

	@Test
	public void tapInReadyStartsTheRunAndTheWorldScrollsAndTheDistanceGrows() {
		RunnerPlayingScreen screen = Helpers.toRun(run.launch().phone);
		assertEquals(RunnerPlayingScreen.GAME_READY, RunnerPlayingScreen.state);
		// The last platform serves as a marker: its X must hold through ten ready frames and then
		// fall once the run is going.
		Bamboos platform = screen.world.bambooarlst.get(screen.world.bambooarlst.size() - 1);
		float x = platform.BambooPosX;
		run.phone.waitFrames(10);
		assertEquals(0, World.distanceCounter, 0);
		assertEquals(x, platform.BambooPosX, 0);

		run.go();
		run.phone.waitFrames(30);
		assertTrue(World.distanceCounter > 1);
		assertTrue(platform.BambooPosX < x - 30);

		// Each ten distance units move the theme counter on once.
		assertTrue(run.phone.waitUntil(() -> World.distanceCounter > 10.5f, 20));
		assertEquals(2, World.currentTheme);
		World world = screen.world;
		List<Float> coins = new ArrayList<>();
		float[] step = new float[1];
		run.onGl(() -> {
			// A slow frame runs whole steps of 1/60 s.
			try {
				Field mean = AndroidGraphics.class.getDeclaredField("mean");
				mean.setAccessible(true);
				Object kept = mean.get(Gdx.graphics);
				// A mean of one value makes the smoothed delta exactly 0.05 s, three 1/60 s steps'
				// worth, for the single update below; the kept mean is then put back.
				WindowedMean slow = new WindowedMean(1);
				slow.addValue(0.05f);
				mean.set(Gdx.graphics, slow);
				float time = world.stateTime, distance = World.distanceCounter;
				screen.updatePhysicWorld();
				// This is the time gained per tenth of a distance unit. If each step adds 1/60 s
				// and 0.1 distance, three steps give 0.05 / (0.3 * 10) = 1/60, the value asserted
				// below. A frame that adds no distance divides by zero and fails that check.
				step[0] = (world.stateTime - time) / ((World.distanceCounter - distance) * 10);
				mean.set(Gdx.graphics, kept);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
			// Each platform's coins lie past its start, wherever it is built.
			for (float at = 5000; at <= 15000; at += 5000) {
				// Clearing first keeps only this build's coins, so each offset is measured against
				// its own start.
				world.coin_arrlist.clear();
				world.generateBamboo(at, 2, 2);
				for (FireObstacle coin : world.coin_arrlist) coins.add(coin.x - at);
			}
		});
		assertEquals(1 / 60f, step[0], 0.0005);
		assertTrue(coins.size() >= 12);
		for (float coin : coins) assertTrue(coin > 128);
	}

	@Test
	public void aSpringThrowsThePandaUpAndItsAnimationRunsOnlyOnceHit() {
		Helpers.toRun(run.launch().phone);
		run.go();
		World world = run.world();
		Actor panda = world.actorObj;
		assertTrue(run.phone.waitUntil(() -> World.jumpState, 10));
		float ground = panda.actor_Y;
		run.onGl(() -> {
			for (float ahead : new float[] { 200, 700 }) {
				// Two springs, 200 and 700 units ahead, each get a false entry in
				// springHit_arrlist, added in step with jumpFire_arrlist.
				world.jumpFire_arrlist.add(new FireObstacle(panda.actor_X + ahead, panda.actor_Y + 10));
				world.springHit_arrlist.add(false);
			}
		});
		run.phone.waitFrames(5);
		// Five frames reach neither spring, so the spring animation time must still be 0.
		assertEquals(0, World.StateTimeSpring, 0);
		assertTrue(run.phone.waitUntil(() -> world.springHit_arrlist.contains(true), 10));
		assertTrue(run.phone.waitUntil(() -> panda.actor_Y > ground + 50 && World.StateTimeSpring > 0, 5));
	}

	@Test
	public void tapJumpsAndASecondTapInTheAirJumpsHigherAndCountsADoubleJump() {
		Helpers.toRun(run.launch().phone);
		run.go();
		Actor panda = run.world().actorObj;
		// The start tap's jump rises to 256 (seen a frame or so off its top) and lands.
		float[] top = { 0 };
		assertTrue(run.phone.waitUntil(() -> {
			// Y is sampled once a frame, hence the 200 to 270 band around 256 below.
			top[0] = Math.max(top[0], panda.actor_Y);
			return World.jumpState;
		}, 10));
		assertTrue(top[0] > 200 && top[0] < 270);
		float ground = panda.actor_Y;

		run.phone.tap(600, 300);
		assertTrue(run.phone.waitUntil(() -> panda.actor_Y > 205, 5));
		// The tap from the ground is not counted as a double jump.
		assertEquals(0, World.doubleJumpCounter);
		run.phone.tap(600, 300);
		assertEquals(1, World.doubleJumpCounter);
		// Past 330, the second jump has carried the panda higher than one jump's top.
		assertTrue(run.phone.waitUntil(() -> panda.actor_Y > 330, 5));
		assertTrue(run.phone.waitUntil(() -> World.jumpState, 10));
		// The landing is compared exactly against the ground Y read earlier.
		assertEquals(ground, panda.actor_Y, 0);
	}

	@Test
	public void coinsFruitAndTheCoinsOverSpringsScoreAndAreDrawn() {
		Helpers.toRun(run.launch().phone);
		run.go();
		World world = run.world();
		Run.Recorder recorder = run.record();
		assertTrue(run.phone.waitUntil(() -> World.jumpState, 10));

		int score = World.scoreCounter, coins = World.coinCounter;
		// A coin adds 70 to the score and 1 to the coin count.
		run.collect(world.coin_arrlist);
		assertEquals(score + 70, World.scoreCounter);
		assertEquals(coins + 1, World.coinCounter);
		score = World.scoreCounter;
		run.collect(world.bonus_arrlist);
		assertEquals(score + 100, World.scoreCounter);
		// A web costs 100. The fruit's and the web's marks rise off the screen and are dropped.
		run.collect(world.web_arrlist);
		assertEquals(score, World.scoreCounter);
		assertTrue(run.phone.waitUntil(() -> world.positiveMark_arrlist.isEmpty() && world.nagativeMark_arrlist.isEmpty(), 10));

		// A coin of a spring's arch, placed ahead, shows until the panda takes it.
		FireObstacle springCoin = run.place(300, world.patternCoin_arrlist, null);
		run.phone.waitFrames(2);
		boolean shown = false;
		// Among the coin regions drawn, one must sit at the spring coin's exact Y.
		for (Rectangle at : recorder.drawn(RunnerAssets.coinRegion)) shown |= at.y == springCoin.y;
		assertTrue(shown);
		score = World.scoreCounter;
		// The wait ends once the panda takes the coin, which scores 70 like a plain coin.
		assertTrue(run.phone.waitUntil(() -> !world.patternCoin_arrlist.contains(springCoin), 10));
		assertEquals(score + 70, World.scoreCounter);
	}
}
