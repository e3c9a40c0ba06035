/*
 * Plays a run in the desert theme and checks the first earthquake: when World schedules it, that
 * it vibrates for 200 ms, when the next one is scheduled and that a lightning frame is drawn. The
 * theme is bought with exactly the 1000 seeded coins, a Recorder catches the frames, and run.go
 * starts the run only after the scheduled time has passed.
 */
package com.lantevik.pandainjungle_wa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The earthquake in a run, played through the phone stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RunEarthquakeTest {
	private final Run run = new Run();

	@After
	public void close() {
		run.close();
	}

	@Test
	public void theFirstEarthquakeComesInFifteenToTwentyFiveSecondsAndVibratesAndLightsUpTheSky() {
		Helpers.seed(Helpers.MISSIONS, "TotalCoin", 1000);
		run.launch();
		run.phone.tap(512, 256);
		assertTrue(run.phone.waitForScreen("RunnerThemeScreen", 60));
		// The jungle draws no lightning: buy and choose the desert.
		RunnerThemeScreen themes = (RunnerThemeScreen) run.phone.game().getScreen();
		run.tap(themes.rightSelectionArrowRectangle);
		run.tap(themes.desertThemeRectangle);
		assertEquals(0, Run.pref(Helpers.MISSIONS, "TotalCoin"));
		assertEquals(1, Run.pref(Helpers.MISSIONS, "CurrentTheme"));
		long before = System.currentTimeMillis();
		World world = Helpers.playFromThemeScreen(run.phone).world;
		long after = System.currentTimeMillis();
		// 15 to 25 s from play, bounded by times taken before and after the screen opened.
		assertTrue(world.timerForEarthQuake >= before + 15000 && world.timerForEarthQuake <= after + 25000);
		Vibrator vibrator = (Vibrator) run.phone.activity.getSystemService(Context.VIBRATOR_SERVICE);
		Run.Recorder recorder = run.record();

		// It comes with the first update once its time has passed.
		assertTrue(run.phone.waitUntil(() -> System.currentTimeMillis() > world.timerForEarthQuake, 30));
		// Nothing vibrates before the run starts, though the time has passed.
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		run.go();
		assertTrue(run.phone.waitUntil(() -> shadowOf(vibrator).getMilliseconds() == 200, 5));
		long next = world.timerForEarthQuake - System.currentTimeMillis();
		// The next quake falls more than 24 and at most 30 s after the moment it is read.
		assertTrue(next > 24000 && next <= 30000);
		run.phone.waitFrames(2);
		boolean lightning = false;
		// Samples the looping animation at 0, 0.01, 0.02 and 0.03, passing if any frame they map
		// to was drawn in the last recorded pair.
		for (float time = 0; time < 0.04f; time += 0.01f) {
			TextureRegion frame = RunnerAssets.lighteningAnim.getKeyFrame(time, true);
			lightning |= !recorder.drawn(frame).isEmpty();
		}
		assertTrue(lightning);
	}
}
