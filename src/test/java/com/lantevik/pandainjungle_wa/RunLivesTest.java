/*
 * Checks lives in a run: RunnerPlayingScreen.life counts losses, and the third one opens Save Me.
 * Obstacles are placed through Run in World's lists, traps and lukas also in their save lists, and
 * the tests wait on the static state, life and counters. Other tests cover a fall with the last
 * life, a shield that absorbs one hit and a tornado under which a trap counts as saved.
 */
package com.lantevik.pandainjungle_wa;

import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.COLLISIONSTATE;
import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.GAME_READY;
import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.GAME_RUNNING;
import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.SAVEME_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Losing lives in a run, and what protects the panda, played through the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RunLivesTest {
	private final Run run = new Run();

	@After
	public void close() {
		run.close();
	}

	@Test
	public void aTrapAFallAndALukaEachCostALifeAndTheThirdLossOpensSaveMe() {
		Helpers.toRun(run.launch().phone);
		run.go();
		World world = run.world();
		run.place(30, world.trap_arrlist, world.trap_save_arrlist);
		// First loss: life is 1 and the run goes on.
		assertTrue(run.phone.waitUntil(() -> RunnerPlayingScreen.life == 1, 10));
		assertEquals(GAME_RUNNING, RunnerPlayingScreen.state);

		// Without a tap the panda runs into the first gap, sinks, and waits for a tap.
		assertTrue(run.phone.waitUntil(() -> RunnerPlayingScreen.state != GAME_RUNNING, 60));
		// A fall passes through COLLISIONSTATE, costs the second life, then returns to GAME_READY
		// by itself, so run.go is needed again.
		assertEquals(COLLISIONSTATE, RunnerPlayingScreen.state);
		assertEquals(2, RunnerPlayingScreen.life);
		assertTrue(run.phone.waitUntil(() -> RunnerPlayingScreen.state != COLLISIONSTATE, 10));
		assertEquals(GAME_READY, RunnerPlayingScreen.state);

		run.go();
		run.place(30, world.luka_arrlist, world.luka_savearrlist);
		assertTrue(run.phone.waitUntil(() -> RunnerPlayingScreen.state != GAME_RUNNING, 10));
		assertEquals(SAVEME_STATE, RunnerPlayingScreen.state);
	}

	@Test
	public void aTrapAndALukaThatHitTakeTheirOwnSavesAfterOnePassedOverhead() {
		Helpers.toRun(run.launch().phone);
		run.go();
		World world = run.world();
		assertTrue(run.phone.waitUntil(() -> World.jumpState, 10));
		hitAfterOneOverhead(world.trap_arrlist, world.trap_save_arrlist);
		hitAfterOneOverhead(world.luka_arrlist, world.luka_savearrlist);
		// One loss each from the trap and the luka, none from the overhead ones.
		assertEquals(2, RunnerPlayingScreen.life);
	}

	/** Sends one obstacle over the panda's head, then one into it, whose save goes with it. */
	private void hitAfterOneOverhead(List<FireObstacle> obstacles, List<FireObstacle> saves) {
		int lost = RunnerPlayingScreen.life;
		run.onGl(() -> {
			Actor panda = run.world().actorObj;
			// 150 above the panda and in both lists, so it passes overhead without a loss.
			FireObstacle over = new FireObstacle(panda.actor_X + 30, panda.actor_Y + 150);
			obstacles.add(over);
			saves.add(over);
		});
		// The hit comes 330 ahead, behind the overhead one; after the loss its own entry is gone
		// from saves.
		FireObstacle hit = run.place(330, obstacles, saves);
		assertTrue(run.phone.waitUntil(() -> RunnerPlayingScreen.life > lost, 10));
		assertFalse(saves.contains(hit));
	}

	@Test
	public void aFallWithTheLastLifeEndsTheRunOnce() {
		Helpers.toRun(run.launch().phone);
		run.go();
		run.onGl(() -> {
			// life 2 makes the fall the third loss; with a score of 5000 set first, exactly one
			// achievement is unlocked as the run ends.
			RunnerPlayingScreen.life = 2;
			World.scoreCounter = 5000;
			run.world().actorObj.actor_Y = -50;
		});
		assertTrue(run.phone.waitUntil(() -> RunnerPlayingScreen.state != GAME_RUNNING, 10));
		assertEquals(SAVEME_STATE, RunnerPlayingScreen.state);
		assertEquals(1, run.world().achievementsUnlocked.size());
	}

	@Test
	public void aShieldTakesOneHitAndUnderATornadoATrapPassesAndCountsAsSaved() {
		Helpers.toRun(run.launch().phone);
		run.go();
		World world = run.world();
		run.collect(world.shield_power_arrlist);
		assertTrue(World.Shieldtime > System.currentTimeMillis());
		FireObstacle trap = run.place(30, world.trap_arrlist, world.trap_save_arrlist);
		assertTrue(run.phone.waitUntil(() -> !world.trap_arrlist.contains(trap), 10));
		// The shield absorbs the trap: no life lost, Shieldtime reset to 0 and the trap not
		// counted as saved.
		assertEquals(0, RunnerPlayingScreen.life);
		assertEquals(0, World.Shieldtime);
		assertEquals(0, World.trapSaveCounter);

		run.collect(world.tornado_power_arrlist);
		run.place(30, world.trap_arrlist, world.trap_save_arrlist);
		// Under a tornado the trap counts as saved, still with no loss.
		assertTrue(run.phone.waitUntil(() -> World.trapSaveCounter == 1, 10));
		assertEquals(0, RunnerPlayingScreen.life);
		assertEquals(GAME_RUNNING, RunnerPlayingScreen.state);
	}
}
