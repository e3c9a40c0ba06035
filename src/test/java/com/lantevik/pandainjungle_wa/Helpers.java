/*
 * Static helpers the test classes share. They give named access to the two preference stores and
 * seed them before launch. A launch first puts the game's static counters back to their
 * new-process values. A count of held meshes and textures checks that screens free what they load.
 * Waits and taps move the game from screen to screen, and every wait gives the new screen a few
 * frames so the next tap lands on its own camera.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;

import java.lang.reflect.Field;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/**
 * Shared by the tests: the preference stores, the statics of a new process, a launch to the main
 * menu, waiting for a screen, and the way from the main menu into a run.
 */
final class Helpers {
	/**
	 * The two preference files the game reads: missions, coins and settings in the first, high
	 * scores in the second.
	 */
	static final String MISSIONS = "MissionRunPandaRunOther", SCORES = "MissionHighScoreRunPandaRunOther";

	private Helpers() {
	}

	static SharedPreferences store(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** The store of coins, missions and settings. */
	static SharedPreferences store() {
		return store(MISSIONS);
	}

	/** Puts key, value pairs (Integer, Boolean or String) in a store before the phone starts. */
	static void seed(String store, Object... pairs) {
		SharedPreferences.Editor editor = store(store).edit();
		// Steps by two through key, value pairs. An odd count throws on the missing last value,
		// and a value of another type fails the String cast.
		for (int i = 0; i < pairs.length; i += 2) {
			String key = (String) pairs[i];
			Object value = pairs[i + 1];
			if (value instanceof Integer) editor.putInt(key, (Integer) value);
			else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
			else editor.putString(key, (String) value);
		}
		// commit writes synchronously, so the values are there when the game reads them at start.
		editor.commit();
	}

	/**
	 * Starts the launcher activity with the statics a new process starts with, since Robolectric
	 * keeps them from test to test: an earlier run leaves its missions, counters and power-up times
	 * behind, and a paused screen of an earlier test may have cleared its musicStateMain.
	 */
	static Phone newPhone() {
		// Reset before the phone is built, since launching reads these values.
		MissionManagement.currentMissionNames.clear();
		MissionManagement.CurrentMissionPlayed = 1;
		MissionManagement.unlockPandaComplete = 1;
		// Pack and theme start at 1, and every counter and power-up timer starts at 0.
		World.MissionPack = World.currentTheme = 1;
		World.timeToRecallMission = 0;
		World.distanceCounter = 0;
		World.coinCounter = World.scoreCounter = World.powerCounter = World.flypowerCounter = 0;
		World.doubleJumpCounter = World.trapSaveCounter = World.pitfallSaveCounter = World.lukaSaveCounter = 0;
		World.tornadoCounter = World.shieldCounter = World.coin2XCounter = World.coin3XCounter = 0;
		World.magnetEnableTime = World.TornadoTime = World.Shieldtime = World.Flytime = World.Coin2XTime = World.Coin3XTime = 0;
		World.powerActor = World.magnetedActor = World.jump_actor = false;
		World.jumpState = true;
		World.index = World.currentActivePower = 0;
		Actor.doubleJump = true;
		Actor.check = false;
		Phone phone = new Phone();
		// Some screens size themselves from Gdx.graphics in their static initializers, so their flags
		// are put back once the phone has its surface, while the logo shows and no menu exists yet.
		MainMenuScreen.musicStateMain = GameMenuScreen.musicStateMain = HelpScreen.musicStateMain = Highscorescreen.musicStateMain
				= FeedBackScreen.musicStateMain = ShopScreen.musicStateMain = GameMissionInfoScreen.musicStateMain
				= GameStatsScreen.musicStateMain = PandaCharSelectionScreen.musicStateMain = RunnerThemeScreen.musicStateMain
				= PowerUpBuyScreen.musicStateMain = true;
		return phone;
	}

	/** The meshes (one a sprite batch) and textures the game holds now. */
	static int held() {
		try {
			Field meshes = Mesh.class.getDeclaredField("meshes");
			meshes.setAccessible(true);
			// libGDX keeps managed meshes in a static map keyed by application; the entry for the
			// current one is absent until a mesh exists, which counts as 0.
			Array<?> held = ((Map<?, Array<?>>) meshes.get(null)).get(Gdx.app);
			// A screen that disposes what it made brings this sum back to its value from before
			// the screen opened.
			return (held == null ? 0 : held.size) + Texture.getNumManagedTextures();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Starts the game and waits out the logo until the main menu shows. */
	static Phone launch() {
		Phone phone = newPhone();
		// 40 seconds covers the splash screen and the move to the menu.
		waitForScreen(phone, "MainMenuScreen", 40);
		// A tap in the menu's first frames can go unseen when an earlier test's game ran in this JVM.
		phone.waitFrames(30);
		return phone;
	}

	/**
	 * Waits for the screen and for a few of its frames: a screen updates before it first sets its
	 * camera, so a tap on its very first frame lands elsewhere.
	 */
	static void waitForScreen(Phone phone, String screen, double seconds) {
		assertTrue(screen + " shows, not " + phone.screenName(), phone.waitForScreen(screen, seconds));
		// Three frames let the screen set its camera before a following tap.
		phone.waitFrames(3);
	}

	/** Taps and waits for the screen the tap opens, and for its first frames. */
	static void tapTo(Phone phone, float x, float y, String screen) {
		phone.tap(x, y);
		waitForScreen(phone, screen, 15);
	}

	/** From the main menu: play, then the theme screen's play, into the run's GAME_READY. */
	static RunnerPlayingScreen toRun(Phone phone) {
		// (512, 256) is the main menu's play button, as MainMenuTest shows.
		phone.tap(512, 256);
		return playFromThemeScreen(phone);
	}

	static RunnerPlayingScreen playFromThemeScreen(Phone phone) {
		waitForScreen(phone, "RunnerThemeScreen", 40);
		// (298, 106) is the theme screen's play button; the run screen gets up to 40 s to appear.
		phone.tap(298, 106);
		waitForScreen(phone, "RunnerPlayingScreen", 40);
		return (RunnerPlayingScreen) phone.game().getScreen();
	}
}
