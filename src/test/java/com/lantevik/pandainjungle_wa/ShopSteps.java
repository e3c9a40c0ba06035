package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the shop, power-up, theme and panda tests: seed the store, start, tap, BACK. */
public abstract class ShopSteps {
	Phone phone;

	@After
	public void close() {
		if (phone != null) phone.close();
	}

	static SharedPreferences store() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("MissionRunPandaRunOther", 0);
	}

	static int coins() {
		return store().getInt("TotalCoin", 0);
	}

	/** Seeds the store with name/value pairs (Integer or Boolean), starts the game and waits out the logo. */
	void start(Object... pairs) {
		// Values a fresh process has; a paused screen of an earlier test in this JVM may have cleared them.
		MainMenuScreen.musicStateMain = GameMenuScreen.musicStateMain = ShopScreen.musicStateMain = true;
		PowerUpBuyScreen.musicStateMain = RunnerThemeScreen.musicStateMain = PandaCharSelectionScreen.musicStateMain = true;
		SharedPreferences.Editor editor = store().edit();
		for (int i = 0; i < pairs.length; i += 2) {
			if (pairs[i + 1] instanceof Boolean) editor.putBoolean((String) pairs[i], (Boolean) pairs[i + 1]);
			else editor.putInt((String) pairs[i], (Integer) pairs[i + 1]);
		}
		editor.commit();
		phone = new Phone();
		assertTrue(phone.waitForScreen("MainMenuScreen", 40));
		phone.waitFrames(2);
	}

	void tapTo(float x, float y, String screen) {
		phone.tap(x, y);
		assertTrue("tap " + x + "," + y + " opens " + screen + ", not " + phone.screenName(), phone.waitForScreen(screen, 15));
		// A screen's camera matrices are first computed when it draws, so a tap needs a drawn frame.
		phone.waitFrames(2);
	}

	/** Presses BACK once the screens' 400-500 ms BACK lock-outs have run out. */
	void backTo(String screen) {
		while (MainMenuScreen.time >= System.currentTimeMillis() || GameMenuScreen.time >= System.currentTimeMillis()) phone.waitFrames(1);
		phone.back();
		assertTrue("BACK opens " + screen + ", not " + phone.screenName(), phone.waitForScreen(screen, 15));
		phone.waitFrames(2);
	}

	/** Main menu, menu button, shop button. */
	void openShop() {
		tapTo(512, 32, "GameMenuScreen");
		tapTo(512, 266, "ShopScreen");
	}
}
