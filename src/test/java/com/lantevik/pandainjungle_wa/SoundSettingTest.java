/*
 * Checks that the main menu's sound button, the prompt shown on coming back to the game, and the
 * click sound all follow the stored Music setting. The menu icons are wrapped so that reading
 * their width records which one was drawn. The click sound is wrapped in a proxy that counts its
 * plays. assertSound compares both the stored setting and whether the music plays.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sound button on the main menu, the "enable sound?" prompt and the sound effects. */
@RunWith(RobolectricTestRunner.class)
public class SoundSettingTest extends MenuTestBase {
	/**
	 * Names are added on Phone's drawing thread while the test thread clears and copies the set.
	 */
	private static final Set<String> icons = ConcurrentHashMap.newKeySet();

	/**
	 * Returns true when Music is not stored.
	 */
	private static boolean musicSetting() {
		return Helpers.store().getBoolean("Music", true);
	}

	private static void assertSound(boolean on) {
		assertEquals(on, musicSetting());
		assertEquals(on, RunnerAssets.music.isPlaying());
	}

	/** Marks the region as drawn whenever its size is read, as the menu does when it draws it. */
	private static TextureRegion named(final String name, TextureRegion region) {
		// The copy draws as the original region does; only getRegionWidth calls are recorded.
		return new TextureRegion(region) {
			@Override
			public int getRegionWidth() {
				icons.add(name);
				return super.getRegionWidth();
			}
		};
	}

	private Set<String> soundIconShown() {
		icons.clear();
		phone.waitFrames(4);
		// Four frames after clearing, a copy is returned so that later frames cannot change it.
		return new HashSet<String>(icons);
	}

	@Test
	public void soundButtonFlipsTheMusicAndShowsTheSetting() {
		start();
		// Both sound icons are wrapped, so the set shows whether one or both are drawn in those
		// frames.
		RunnerAssets.soundOnOtherPlay = named("sound on", RunnerAssets.soundOnOtherPlay);
		RunnerAssets.soundOffOtherPlay = named("sound off", RunnerAssets.soundOffOtherPlay);
		assertSound(true);
		assertEquals(Collections.singleton("sound on"), soundIconShown());
		// (368, 32) is the sound button.
		phone.tap(368, 32);
		assertSound(false);
		assertEquals(Collections.singleton("sound off"), soundIconShown());
		phone.tap(368, 32);
		assertSound(true);
		assertEquals(Collections.singleton("sound on"), soundIconShown());
	}

	@Test
	public void clickFollowsTheSoundTurnedOnAndOffInGame() {
		start("Music", false);
		assertSound(false);
		final Sound click = RunnerAssets.clicksound;
		final AtomicInteger clicks = new AtomicInteger();
		// The proxy counts play calls and hands every call, play included, on to the original
		// sound.
		RunnerAssets.clicksound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					if (method.getName().equals("play")) clicks.incrementAndGet();
					return method.invoke(click, args);
				});
		// The sound button clicks before it switches: silent while turning sound on, heard turning it off.
		phone.waitFrames(3).tap(368, 32);
		assertSound(true);
		assertEquals(0, clicks.get());
		phone.tap(368, 32);
		assertSound(false);
		assertEquals(1, clicks.get());
		phone.tap(368, 32);
		// A third tap turns sound back on without a click.
		assertEquals(1, clicks.get());
	}

	@Test
	public void afterLeavingAndComingBackTheUpgradesMenuAsksForSoundAndOnPlaysIt() {
		start();
		tapTo(512, 32, "GameMenuScreen");
		phone.home(); // the pause the launch's interstitial ad would take asks nothing
		phone.home();
		// The second HOME round trip shows the prompt, and sound stays off until the prompt is
		// answered.
		assertTrue(textShown().contains(SOUND_PROMPT));
		assertSound(false);
		phone.tap(416, 160); // on
		assertSound(true);
		assertFalse(textShown().contains(SOUND_PROMPT));
		assertScreen("GameMenuScreen");
	}

	@Test
	public void promptIgnoresTheMenuOffKeepsSilenceAndBackCountsAsOn() {
		start();
		phone.home();
		assertFalse(textShown().contains(SOUND_PROMPT)); // the pause taken for the launch's ad
		phone.home();
		assertTrue(textShown().contains(SOUND_PROMPT));
		phone.tap(512, 256); // play, hidden behind the prompt
		assertTrue(textShown().contains(SOUND_PROMPT));
		assertScreen("MainMenuScreen");
		phone.tap(608, 160); // off
		assertSound(false);
		assertFalse(textShown().contains(SOUND_PROMPT));
		phone.home();
		assertTrue(textShown().contains(SOUND_PROMPT));
		// BACK closes the prompt with the sound turned on.
		phone.back();
		assertSound(true);
		assertFalse(textShown().contains(SOUND_PROMPT));
	}
}
