/*
 * Launches the game from reset statics and checks that the splash screen shows first. It checks
 * that the logo texture is freed once the main menu takes over, and that every asset field the
 * main menu draws has been loaded.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	private Phone phone;

	@After
	public void close() {
		if (phone != null) phone.close();
	}

	@Test
	public void launcherShowsTheLogoThenTheMainMenuWithItsArtLoaded() throws Exception {
		phone = Helpers.newPhone();
		phone.waitFrames(2);
		assertEquals("RunnerSplashScreen", phone.screenName());
		// Read by reflection, because the splash screen keeps its atlas in a private field.
		Field atlas = RunnerSplashScreen.class.getDeclaredField("companyTextureAtlas");
		atlas.setAccessible(true);
		// Keeps the texture itself, because the screen and its atlas are gone by the time the
		// handle is checked.
		Texture logo = ((TextureAtlas) atlas.get(phone.game().getScreen())).getTextures().iterator().next();
		assertTrue(phone.waitForScreen("MainMenuScreen", 15));
		// The logo's atlas is released with its screen.
		phone.waitFrames(2);
		// libGDX sets a texture's handle to 0 when it is disposed, so 0 here means the atlas was
		// freed.
		assertEquals(0, logo.getTextureObjectHandle());
		// Every region and texture the main menu draws.
		for (String field : new String[] { "MainMenuScreenTextureObj", "NameOfGame", "blankBarNotify", "feedBackIcon",
				"helpButtonRegionOtherPlay", "highScoreButton", "mainMenuButton", "notifyButton", "playButton", "saveMeBase",
				"shareIcon", "soundOffButton", "soundOffOtherPlay", "soundOnButton", "soundOnOtherPlay", "surprizePowerBG",
				"transParentBase", "feedbackButtonOtherPlay", "commonFont", "music" }) {
			// Each name must be a public static field of RunnerAssets; the name doubles as the
			// failure message.
			assertNotNull(field, RunnerAssets.class.getField(field).get(null));
		}
	}
}
