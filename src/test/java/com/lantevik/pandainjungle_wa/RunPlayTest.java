package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;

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
		Bamboos platform = screen.world.bambooarlst.get(screen.world.bambooarlst.size() - 1);
		float x = platform.BambooPosX;
		run.phone.waitFrames(10);
		assertEquals(0, World.distanceCounter, 0);
		assertEquals(x, platform.BambooPosX, 0);

		run.go();
		run.phone.waitFrames(30);
		assertTrue(World.distanceCounter > 1);
		assertTrue(platform.BambooPosX < x - 30);
	}

	@Test
	public void tapJumpsAndASecondTapInTheAirJumpsHigherAndCountsADoubleJump() {
		Helpers.toRun(run.launch().phone);
		run.go();
		Actor panda = run.world().actorObj;
		// The start tap's jump rises to 256 (seen a frame or so off its top) and lands.
		float[] top = { 0 };
		assertTrue(run.phone.waitUntil(() -> {
			top[0] = Math.max(top[0], panda.actor_Y);
			return World.jumpState;
		}, 10));
		assertTrue(top[0] > 200 && top[0] < 270);
		float ground = panda.actor_Y;

		run.phone.tap(600, 300);
		assertTrue(run.phone.waitUntil(() -> panda.actor_Y > 205, 5));
		assertEquals(0, World.doubleJumpCounter);
		run.phone.tap(600, 300);
		assertEquals(1, World.doubleJumpCounter);
		assertTrue(run.phone.waitUntil(() -> panda.actor_Y > 330, 5));
		assertTrue(run.phone.waitUntil(() -> World.jumpState, 10));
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
		run.collect(world.fire_arrlist);
		assertEquals(score + 70, World.scoreCounter);
		assertEquals(coins + 1, World.coinCounter);
		score = World.scoreCounter;
		run.collect(world.bonus_arrlist);
		assertEquals(score + 100, World.scoreCounter);

		// A coin of a spring's arch, placed ahead, shows until the panda takes it.
		FireObstacle springCoin = run.place(300, world.patternCoin_arrlist, null);
		run.phone.waitFrames(2);
		boolean shown = false;
		for (Rectangle at : recorder.drawn(RunnerAssets.coinRegion)) shown |= at.y == springCoin.y;
		assertTrue(shown);
		score = World.scoreCounter;
		assertTrue(run.phone.waitUntil(() -> !world.patternCoin_arrlist.contains(springCoin), 10));
		assertEquals(score + 70, World.scoreCounter);
	}
}
