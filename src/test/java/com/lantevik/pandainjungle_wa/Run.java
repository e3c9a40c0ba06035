/*
 * Test helper for the run: starts one through the phone stand-in and the game's own taps, and
 * reads World and RunnerPlayingScreen. Objects are placed in World's own lists on the GL thread,
 * in the panda's path, and World's own update collects them.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

class Run {
	/**
	 * Set by launch; close skips it while still null, so a test whose launch failed can still be
	 * closed.
	 */
	Phone phone;

	/**
	 * Returns -1 for a missing key, which the tests read as never written.
	 */
	static int pref(String store, String key) {
		return Helpers.store(store).getInt(key, -1);
	}

	/** Launches the game and waits for the main menu; its first-launch defaults are then written. */
	Run launch() {
		phone = Helpers.launch();
		return this;
	}

	/** Clears what chance placed in the panda's way, and taps in GAME_READY to run. */
	void go() {
		// Clearing comes before the tap so the run starts with nothing random in front of the
		// panda; the wait ends once the static state reads GAME_RUNNING.
		clearChance();
		phone.tap(600, 300);
		assertTrue(phone.waitUntil(() -> RunnerPlayingScreen.state == RunnerPlayingScreen.GAME_RUNNING, 10));
	}

	RunnerPlayingScreen screen() {
		return (RunnerPlayingScreen) phone.game().getScreen();
	}

	World world() {
		return screen().world;
	}

	/** Runs on the GL thread before the next frame's update and waits for it. */
	void onGl(Runnable action) {
		// A one-element array because the lambda can only capture effectively final locals;
		// waitUntil blocks until the posted action ran, making onGl synchronous so whatever the
		// action stores is there once it returns.
		boolean[] done = new boolean[1];
		phone.activity.postRunnable(() -> {
			action.run();
			done[0] = true;
		});
		assertTrue(phone.waitUntil(() -> done[0], 30));
	}

	/** Taps the middle of a button's touch area. */
	void tap(Rectangle button) {
		phone.tap(button.x + button.width / 2, button.y + button.height / 2);
	}

	/** Empties the lists of obstacles and pickups that chance filled, so only placed ones count. */
	void clearChance() {
		onGl(() -> {
			World w = world();
			for (List<?> list : new List<?>[] { w.trap_arrlist, w.trap_save_arrlist, w.luka_arrlist, w.luka_savearrlist,
					w.web_arrlist, w.bonus_arrlist, w.coin_arrlist, w.patternCoin_arrlist, w.jumpFire_arrlist, w.springHit_arrlist })
				list.clear();
		});
	}

	/** Places an object that far ahead of the panda at its height, in each list given (a trap and its save go together). */
	FireObstacle place(float ahead, List<FireObstacle> list, List<FireObstacle> alsoIn) {
		// Built on the GL thread and handed back through the array after onGl returns; it sits 10
		// above actor_Y and ahead of actor_X as read at that moment.
		FireObstacle[] placed = new FireObstacle[1];
		onGl(() -> {
			Actor panda = world().actorObj;
			placed[0] = new FireObstacle(panda.actor_X + ahead, panda.actor_Y + 10);
			list.add(placed[0]);
			if (alsoIn != null) alsoIn.add(placed[0]);
		});
		return placed[0];
	}

	FireObstacle place(List<FireObstacle> list) {
		// The usual case: 30 ahead, in one list only.
		return place(30, list, null);
	}

	/** Places an object and waits until World's update has taken it from its list. */
	void collect(List<FireObstacle> list) {
		FireObstacle placed = place(list);
		// Fails if the object is still in its list when the wait runs out.
		assertTrue("collected", phone.waitUntil(() -> !list.contains(placed), 10));
	}

	/** Lukas hit the panda until its lives are gone and Save Me shows. */
	void loseAllLives() {
		// Each pass sends one luka with its save; life counts lives lost, so the wait ends when it
		// goes up by one or the run leaves GAME_RUNNING, and the loop stops after the loss that
		// ended the run.
		while (RunnerPlayingScreen.state == RunnerPlayingScreen.GAME_RUNNING) {
			int lost = RunnerPlayingScreen.life;
			place(30, world().luka_arrlist, world().luka_savearrlist);
			assertTrue(phone.waitUntil(() -> RunnerPlayingScreen.life > lost || RunnerPlayingScreen.state != RunnerPlayingScreen.GAME_RUNNING, 10));
		}
		// Losing the last life must land in Save Me, not game over.
		assertTrue(RunnerPlayingScreen.state == RunnerPlayingScreen.SAVEME_STATE);
	}

	/** A SpriteBatch that keeps the regions drawn in the last whole frame, with where they were drawn. */
	static class Recorder extends SpriteBatch {
		/**
		 * drawing fills during the current begin/end pair; lastFrame is swapped in whole at end
		 * and is volatile, so the test thread never reads a half-filled list.
		 */
		private List<Object[]> drawing = new ArrayList<>();
		volatile List<Object[]> lastFrame = new ArrayList<>();

		@Override
		public void begin() {
			// A new list per begin, never cleared in place, because lastFrame may still hold the
			// previous one.
			drawing = new ArrayList<>();
			super.begin();
		}

		@Override
		public void end() {
			super.end();
			lastFrame = drawing;
		}

		@Override
		public void draw(TextureRegion region, float x, float y, float width, float height) {
			// Both overloads keep x, y, width and height only; origin, scale and rotation are
			// passed on but not recorded.
			drawing.add(new Object[] { region, new Rectangle(x, y, width, height) });
			super.draw(region, x, y, width, height);
		}

		@Override
		public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
				float scaleX, float scaleY, float rotation) {
			drawing.add(new Object[] { region, new Rectangle(x, y, width, height) });
			super.draw(region, x, y, originX, originY, width, height, scaleX, scaleY, rotation);
		}

		/** Where the region was drawn in the last frame, each time it was. */
		List<Rectangle> drawn(TextureRegion region) {
			List<Rectangle> places = new ArrayList<>();
			// Compared by identity, so the region must be the same object the game drew, such as a
			// RunnerAssets field.
			for (Object[] draw : lastFrame) if (draw[0] == region) places.add((Rectangle) draw[1]);
			return places;
		}
	}

	/** Gives the run screen and its world renderer a recording batch. */
	Recorder record() {
		Recorder[] made = new Recorder[1];
		onGl(() -> {
			// The screen and its world renderer get the same recorder, so lastFrame holds
			// whichever begin/end pair finished last; the screen's old batch is disposed before it
			// is replaced.
			made[0] = new Recorder();
			try {
				Field batch = RunnerPlayingScreen.class.getDeclaredField("batch");
				batch.setAccessible(true);
				((SpriteBatch) batch.get(screen())).dispose();
				batch.set(screen(), made[0]);
				Field batchObj = WorldRenderer.class.getDeclaredField("batchObj");
				batchObj.setAccessible(true);
				batchObj.set(screen().worldrenderer, made[0]);
			} catch (ReflectiveOperationException e) {
				// Reflection failures are rethrown unchecked because the lambda cannot throw
				// checked exceptions.
				throw new IllegalStateException(e);
			}
		});
		// A few frames so lastFrame holds a recorded frame before the recorder is used.
		phone.waitFrames(3);
		return made[0];
	}

	/** Taps the middle of where the region was last drawn. */
	void tapDrawn(Recorder recorder, TextureRegion region) {
		List<Rectangle> places = recorder.drawn(region);
		assertTrue("drawn", !places.isEmpty());
		// Only the first place the region was drawn is tapped.
		Rectangle at = places.get(0);
		phone.tap(at.x + at.width / 2, at.y + at.height / 2);
	}

	void close() {
		if (phone != null) phone.close();
	}
}
