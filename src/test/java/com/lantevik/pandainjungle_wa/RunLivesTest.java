package com.lantevik.pandainjungle_wa;

import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.COLLISIONSTATE;
import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.GAME_READY;
import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.GAME_RUNNING;
import static com.lantevik.pandainjungle_wa.RunnerPlayingScreen.SAVEME_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
		assertTrue(run.phone.waitUntil(() -> RunnerPlayingScreen.life == 1, 10));
		assertEquals(GAME_RUNNING, RunnerPlayingScreen.state);

		// Without a tap the panda runs into the first gap, sinks, and waits for a tap.
		assertTrue(run.phone.waitUntil(() -> RunnerPlayingScreen.state != GAME_RUNNING, 60));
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
	public void aShieldTakesOneHitAndUnderATornadoATrapPassesAndCountsAsSaved() {
		Helpers.toRun(run.launch().phone);
		run.go();
		World world = run.world();
		run.collect(world.shield_power_arrlist);
		assertTrue(World.Shieldtime > System.currentTimeMillis());
		FireObstacle trap = run.place(30, world.trap_arrlist, world.trap_save_arrlist);
		assertTrue(run.phone.waitUntil(() -> !world.trap_arrlist.contains(trap), 10));
		assertEquals(0, RunnerPlayingScreen.life);
		assertEquals(0, World.Shieldtime);
		assertEquals(0, World.trapSaveCounter);

		run.collect(world.tornado_power_arrlist);
		run.place(30, world.trap_arrlist, world.trap_save_arrlist);
		assertTrue(run.phone.waitUntil(() -> World.trapSaveCounter == 1, 10));
		assertEquals(0, RunnerPlayingScreen.life);
		assertEquals(GAME_RUNNING, RunnerPlayingScreen.state);
	}
}
