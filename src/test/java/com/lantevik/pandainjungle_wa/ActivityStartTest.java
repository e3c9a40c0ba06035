/*
 * Checks that creating the launcher activity under Robolectric nests the game view inside its
 * layouts and installs the Android action resolver. It also checks the tablet flag written under
 * "TabBool" in the missions store: false on a default screen and true with the sw600dp qualifier.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ActivityStartTest {

	private RunPandaRunMainActivityOtherPlay start() {
		return Robolectric.buildActivity(RunPandaRunMainActivityOtherPlay.class).create().get();
	}

	private boolean tabPreference() {
		// Defaults to true, so the false asserted in the first test can only come from the
		// activity writing the key.
		return Helpers.store().getBoolean("TabBool", true);
	}

	@Test
	public void launcherActivityShowsTheGameInsideItsLayout() {
		RunPandaRunMainActivityOtherPlay activity = start();
		RelativeLayout holder = activity.findViewById(R.id.mygameview);
		assertSame(activity.findViewById(R.id.relid), holder.getParent());
		assertSame(holder, activity.gameView.getParent());
		assertTrue(Resolver.myActionResolver instanceof ActionResolverAndroid);
		assertFalse(tabPreference());
	}

	@Test
	@Config(qualifiers = "sw600dp")
	public void tabletFlagFollowsTheScreenQualifier() {
		start();
		assertTrue(tabPreference());
	}
}
