/*
 * Records what the game draws, for the screen tests. It swaps each shared font in RunnerAssets for
 * a copy that logs every string with its baseline into texts, and can swap a screen's batch for
 * one that logs tick rows into ticks. next clears both logs and waits some frames, so has, shown,
 * y and tickRows see only fresh drawing. close must run after each test, because the swapped fonts
 * are static and would otherwise reach later tests.
 */
package com.lantevik.pandainjungle_wa;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * For the tests: records what the game draws, the text of its fonts ("text@y", y the baseline)
 * and the y of each tick (check-box-right) a watched screen draws. Built once the assets are
 * loaded; close() puts the game's own fonts back.
 */
class Drawn {
	/**
	 * Copy-on-write lists, because the GL thread appends while the test thread reads and clears
	 * them.
	 */
	final List<String> texts = new CopyOnWriteArrayList<String>();
	final List<Float> ticks = new CopyOnWriteArrayList<Float>();
	/**
	 * Saved before the constructor swaps the fonts, so close can put these same objects back.
	 */
	private final BitmapFont common = RunnerAssets.commonFont, stats = RunnerAssets.statsFont,
			score = RunnerAssets.scoreFont, title = RunnerAssets.titleFont, mission = RunnerAssets.missionFont;

	Drawn() {
		RunnerAssets.commonFont = recording(common);
		RunnerAssets.statsFont = recording(stats);
		RunnerAssets.scoreFont = recording(score);
		RunnerAssets.titleFont = recording(title);
		RunnerAssets.missionFont = recording(mission);
	}

	private BitmapFont recording(BitmapFont font) {
		// Shares the original's glyph data and regions, so the copy draws the same glyphs; only
		// draw and drawMultiLine are intercepted.
		return new BitmapFont(font.getData(), font.getRegions(), font.usesIntegerPositions()) {
			@Override
			public TextBounds draw(SpriteBatch batch, CharSequence str, float x, float y) {
				texts.add(str + "@" + y);
				return super.draw(batch, str, x, y);
			}

			@Override
			public TextBounds drawMultiLine(SpriteBatch batch, CharSequence str, float x, float y) {
				texts.add(str + "@" + y);
				return super.drawMultiLine(batch, str, x, y);
			}
		};
	}

	/** Gives the screen, on the GL thread, a batch that notes where it draws ticks. */
	void watchTicks(final Object screen, Phone phone) {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				try {
					// Runs on the GL thread so the batch is not replaced in the middle of a frame.
					// The screen's own class must declare a field named batch, since
					// getDeclaredField does not search superclasses.
					Field batch = screen.getClass().getDeclaredField("batch");
					batch.setAccessible(true);
					batch.set(screen, new SpriteBatch() {
						@Override
						public void draw(TextureRegion region, float x, float y) {
							// Compared by identity, so only the shared check-box-right region
							// counts, and only when drawn through this three-argument draw.
							if (region == RunnerAssets.checkBoxRightRegion) ticks.add(y);
							super.draw(region, x, y);
						}
					});
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}
		});
		// Two frames let the runnable run and the new batch draw at least once.
		phone.waitFrames(2);
	}

	/** Forgets what was drawn and lets a few frames draw again. */
	Drawn next(Phone phone) {
		texts.clear();
		ticks.clear();
		// Four frames leave room for a screen that changed on the last tap to draw its text.
		phone.waitFrames(4);
		return this;
	}

	boolean has(String text) {
		return y(text) != null;
	}

	/** The texts drawn, without their y. */
	Set<String> shown() {
		Set<String> shown = new HashSet<String>();
		// Cuts at the last @, because the appended y never contains one even if the drawn text
		// does.
		for (String drawn : texts) shown.add(drawn.substring(0, drawn.lastIndexOf('@')));
		return shown;
	}

	/** The baseline y of the text last drawn, or null. */
	Float y(String text) {
		Float y = null;
		for (String drawn : texts)
			if (drawn.startsWith(text + "@")) y = Float.valueOf(drawn.substring(text.length() + 1));
		return y;
	}

	TreeSet<Float> tickRows() {
		// A sorted set drops repeats from drawing the same row every frame: ticks at 132 over four
		// frames give {132}.
		return new TreeSet<Float>(ticks);
	}

	void close() {
		RunnerAssets.commonFont = common;
		RunnerAssets.statsFont = stats;
		RunnerAssets.scoreFont = score;
		RunnerAssets.titleFont = title;
		RunnerAssets.missionFont = mission;
	}
}
