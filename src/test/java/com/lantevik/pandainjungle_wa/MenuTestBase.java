/*
 * Base for the menu tests. start seeds the missions store, launches to the main menu and begins
 * recording the fonts and the analytics events; the helpers then tap or press BACK and wait for
 * the named screen. close runs after each test and restores the fonts before closing the phone, so
 * later tests draw with the game's own fonts.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.flurry.android.FlurryAgent;

import java.util.List;
import java.util.Set;

import org.junit.After;

/** Starts the launcher activity in the phone stand-in and plays the menus by their own buttons. */
abstract class MenuTestBase {
	static final String SOUND_PROMPT = "Do You want to enable sound ?";
	Phone phone;
	/** What the game's fonts draw, from the main menu on. */
	Drawn drawn;
	/**
	 * Index in the Flurry event list of the first event newEvents has not yet returned.
	 */
	private int eventsSeen;

	@After
	public void close() {
		if (drawn != null) drawn.close();
		if (phone != null) phone.close();
	}

	/**
	 * Seeds the store with key, value pairs (Integer, Boolean or String), starts the game, waits for
	 * the main menu and from then on records the text its fonts draw.
	 */
	void start(Object... pairs) {
		Helpers.seed(Helpers.MISSIONS, pairs);
		phone = Helpers.launch();
		drawn = new Drawn();
		// Events logged during launch are skipped by starting the index past them.
		eventsSeen = FlurryAgent.getEvents().size();
	}

	/** The text the game's fonts draw over the next few frames. */
	Set<String> textShown() {
		return drawn.next(phone).shown();
	}

	/** The analytics events logged since the last call (or since the main menu showed). */
	List<String> newEvents() {
		List<String> events = FlurryAgent.getEvents();
		// With 3 events seen and 5 logged, this returns events 3 and 4 and moves the index to 5.
		List<String> fresh = events.subList(eventsSeen, events.size());
		eventsSeen = events.size();
		return fresh;
	}

	void tapTo(float x, float y, String screen) {
		Helpers.tapTo(phone, x, y, screen);
	}

	/** Presses BACK once the screen's 500 ms guard against a held key has passed. */
	void backTo(String screen) {
		// Forty frames outlast that guard before the key is pressed.
		phone.waitFrames(40).back();
		Helpers.waitForScreen(phone, screen, 30);
	}

	void assertScreen(String screen) {
		assertEquals(screen, phone.screenName());
	}

	/** After leaving and coming back, a BACK held over two frames closes the prompt and stays. */
	void assertBackClosesTheSoundPromptOnly(String screen) {
		// Leaving and coming back makes the screen ask about sound again.
		phone.home();
		assertTrue(textShown().contains(SOUND_PROMPT));
		// The text is read again afterwards, so the prompt must have stopped drawing while the
		// screen name stays the same.
		phone.waitFrames(40).back();
		assertFalse(textShown().contains(SOUND_PROMPT));
		assertScreen(screen);
	}
}
