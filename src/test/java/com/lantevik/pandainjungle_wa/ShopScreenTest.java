/*
 * Walks from the menu to the shop and each of its screens and back, then checks that
 * Helpers.held() ends where it began.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopScreenTest extends ShopSteps {

	@Test
	public void shopOpensPowerUpsAndThemesAndBackAndBackKeyReturnToTheMenu() {
		start();
		int held = Helpers.held();
		openShop();
		tapTo(192, 96, "GameMenuScreen");
		tapTo(512, 266, "ShopScreen");
		backTo("GameMenuScreen");
		tapTo(512, 266, "ShopScreen");
		// (725, 256) opens the power-up shop, and (160, 140) returns from it.
		tapTo(725, 256, "PowerUpBuyScreen");
		tapTo(160, 140, "ShopScreen");
		tapTo(298, 106, "RunnerThemeScreen");
		// Each screen left is released once its last frame is drawn.
		assertEquals(held, Helpers.held());
	}
}
