/*
 * Gives the shop tests their coin reading, a BACK that waits out the menu lock-outs, and the path
 * to the shop.
 */
package com.lantevik.pandainjungle_wa;

/** Shared steps of the shop, power-up, theme and panda tests: coins, BACK and the way to the shop. */
public abstract class ShopSteps extends MenuTestBase {

	/**
	 * Returns 0 when no coins are stored.
	 */
	static int coins() {
		return Helpers.store().getInt("TotalCoin", 0);
	}

	/** Presses BACK once the screens' 400-500 ms BACK lock-outs have run out. */
	@Override
	void backTo(String screen) {
		while (MainMenuScreen.time >= System.currentTimeMillis() || GameMenuScreen.time >= System.currentTimeMillis()) phone.waitFrames(1);
		// BACK is pressed only after both menus' time marks have passed, which the loop checks a
		// frame at a time.
		phone.back();
		Helpers.waitForScreen(phone, screen, 15);
	}

	/** Main menu, menu button, shop button. */
	void openShop() {
		tapTo(512, 32, "GameMenuScreen");
		tapTo(512, 266, "ShopScreen");
	}
}
