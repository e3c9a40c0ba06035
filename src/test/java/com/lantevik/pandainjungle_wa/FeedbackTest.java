/*
 * Walks the feedback path from the main menu. It first checks that the feedback button lies inside
 * the 1024 by 512 menu and clear of the other buttons. It then opens FeedBackScreen, taps
 * improvement to start a mail chooser, and leaves the screen by later, its back button, BACK and
 * play. The count of held meshes and textures, taken first and compared at the end, shows that
 * every visit released what it loaded.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.math.Rectangle;

import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main menu's feedback button and the feedback screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends MenuTestBase {

	@Test
	public void feedbackButtonOpensFeedbackWhoseImprovementButtonStartsTheMailChooser() {
		start();
		// Counted on the main menu, before any feedback screen loads its assets.
		int held = Helpers.held();
		MainMenuScreen menu = (MainMenuScreen) phone.game().getScreen();
		Rectangle feedback = menu.feedbackButtonRectangle;
		// In menu coordinates, 1024 wide and 512 high, so a button partly off screen fails here.
		assertTrue(feedback.x >= 0 && feedback.y >= 0 && feedback.x + feedback.width <= 1024 && feedback.y + feedback.height <= 512);
		for (Rectangle other : new Rectangle[] { menu.playButtonRectangle, menu.menuButtonRectangle, menu.highscoreRectangle,
				menu.soundButtonRectangle, menu.helpButtonRectangle }) {
			assertFalse(feedback.overlaps(other));
		}
		phone.home(); // the pause the launch's interstitial ad would take
		tapTo(744, 32, "FeedBackScreen");
		phone.tap(512, 224); // improvement
		assertEquals(Arrays.asList("Main Menu Feedback btn Clicked", "FeedbbackScreen Improvement Clicked"), newEvents());
		// Robolectric records started activities instead of launching them, so the chooser intent
		// is read back from the shadow.
		Intent chooser = shadowOf(phone.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the send intent as its extra, and that intent's subject must be the
		// app's feedback subject constant.
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals(ApplicationConstant.FeedBackSubject, mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// Coming back from the chooser does not ask for sound again.
		phone.home();
		// Reads text over fresh frames after returning, so a prompt drawn on coming back would
		// appear here.
		Set<String> shown = textShown();
		assertTrue(shown.contains("Feedback Screen"));
		assertFalse(shown.contains(SOUND_PROMPT));
		tapTo(512, 128, "MainMenuScreen"); // later
		tapTo(744, 32, "FeedBackScreen");
		tapTo(160, 140, "MainMenuScreen"); // back button
		tapTo(744, 32, "FeedBackScreen");
		backTo("MainMenuScreen");
		tapTo(744, 32, "FeedBackScreen");
		tapTo(874, 150, "RunnerThemeScreen"); // play
		// Each screen left is released once its last frame is drawn.
		assertEquals(held, Helpers.held());
	}
}
