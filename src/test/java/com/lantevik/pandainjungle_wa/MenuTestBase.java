package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.flurry.android.FlurryAgent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/** Starts the launcher activity in the phone stand-in and plays the menus by their own buttons. */
abstract class MenuTestBase {
	static final String SOUND_PROMPT = "Do You want to enable sound ?";
	private static final Set<String> drawnText = ConcurrentHashMap.newKeySet();
	Phone phone;
	private int eventsSeen;

	@After
	public void close() {
		if (phone != null) phone.close();
	}

	static SharedPreferences store(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** Starts the game, waits for the main menu and from then on records the text its fonts draw. */
	void start() {
		phone = new Phone();
		// The sandbox keeps static fields from earlier tests; give them the values a fresh process has.
		MainMenuScreen.musicStateMain = GameMenuScreen.musicStateMain = HelpScreen.musicStateMain = Highscorescreen.musicStateMain
				= FeedBackScreen.musicStateMain = ShopScreen.musicStateMain = GameMissionInfoScreen.musicStateMain
				= GameStatsScreen.musicStateMain = PandaCharSelectionScreen.musicStateMain = RunnerThemeScreen.musicStateMain = true;
		assertTrue(phone.waitForScreen("MainMenuScreen", 60));
		RunnerAssets.commonFont = recording(RunnerAssets.commonFont);
		RunnerAssets.titleFont = recording(RunnerAssets.titleFont);
		eventsSeen = FlurryAgent.getEvents().size();
	}

	private static BitmapFont recording(BitmapFont font) {
		return new BitmapFont(font.getData(), font.getRegions(), font.usesIntegerPositions()) {
			@Override
			public TextBounds draw(SpriteBatch batch, CharSequence text, float x, float y) {
				drawnText.add(text.toString());
				return super.draw(batch, text, x, y);
			}

			@Override
			public TextBounds drawMultiLine(SpriteBatch batch, CharSequence text, float x, float y) {
				drawnText.add(text.toString());
				return super.drawMultiLine(batch, text, x, y);
			}
		};
	}

	/** The text the game's fonts draw over the next few frames. */
	Set<String> textShown() {
		drawnText.clear();
		phone.waitFrames(4);
		return new HashSet<String>(drawnText);
	}

	/** The analytics events logged since the last call (or since the main menu showed). */
	List<String> newEvents() {
		List<String> events = FlurryAgent.getEvents();
		List<String> fresh = events.subList(eventsSeen, events.size());
		eventsSeen = events.size();
		return fresh;
	}

	/** Taps once the screen showing has drawn a few frames (a screen sets its camera in its first draw). */
	void tapTo(float x, float y, String screen) {
		phone.waitFrames(3).tap(x, y);
		assertTrue("tap " + x + " " + y + " shows " + screen, phone.waitForScreen(screen, 30));
	}

	/** Presses BACK once the screen's 500 ms guard against a held key has passed. */
	void backTo(String screen) {
		phone.waitFrames(40).back();
		assertTrue("BACK shows " + screen, phone.waitForScreen(screen, 30));
	}

	void assertScreen(String screen) {
		assertEquals(screen, phone.screenName());
	}
}
