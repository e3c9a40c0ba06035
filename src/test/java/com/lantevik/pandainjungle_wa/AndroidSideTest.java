/*
 * Drives the launcher activity's lifecycle through the Robolectric controller. It checks that the
 * Flurry session belongs to the activity from start to stop and that each button press logs one
 * event and one page view. It also checks that the wake lock is held only while the activity is
 * resumed.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.PowerManager;

import com.flurry.android.FlurryAgent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

/** The activity's analytics session and events, and its wake lock. */
@RunWith(RobolectricTestRunner.class)
public class AndroidSideTest extends MenuTestBase {

	@Test
	public void buttonPressesLogTheirEventsInASessionOpenFromStartToStop() {
		start();
		assertSame(phone.activity, FlurryAgent.getSession());
		// Read after launch so only the two taps below count: two taps must add exactly two page
		// views.
		int pageViews = FlurryAgent.getPageViews();
		tapTo(660, 32, "HelpScreen");
		tapTo(64, 484, "MainMenuScreen");
		assertEquals(Arrays.asList("Main Menu Help btn Clicked", "HelpScreen skip Btn Clicked"), newEvents());
		assertEquals(pageViews + 2, FlurryAgent.getPageViews());
		phone.controller.pause().stop();
		// Stopping must end the session, and restarting must give it back to the same activity.
		assertNull(FlurryAgent.getSession());
		phone.controller.restart().start();
		assertSame(phone.activity, FlurryAgent.getSession());
		phone.controller.resume();
	}

	@Test
	public void screenStaysAwakeWhileTheGameIsResumed() {
		start();
		// The latest wake lock is the one the activity took on launch, and pause must release that
		// same object.
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		phone.controller.pause();
		assertFalse(lock.isHeld());
		phone.controller.resume();
		assertTrue(lock.isHeld());
	}
}
