/*
 * Stand-in for the phone's GL surface and touch screen under Robolectric, which has neither.
 * It builds the real launcher activity, hands libGDX a GL that draws nothing, draws frames on its
 * own thread as GLSurfaceView's GL thread does, and sends taps, drags and BACK as a person would,
 * at the game's own 1024x512 coordinates (origin bottom-left).
 */
package com.lantevik.pandainjungle_wa;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.WindowedMean;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

public class Phone {
	public static final int WIDTH = 1024, HEIGHT = 512;

	public final ActivityController<RunPandaRunMainActivityOtherPlay> controller;
	public final RunPandaRunMainActivityOtherPlay activity;
	private final AndroidGraphics graphics;
	private final GL10 gl;
	private final AtomicInteger frames = new AtomicInteger();
	private volatile boolean drawing = true;
	private volatile Throwable failure;
	private final Thread glThread;

	/** Starts the launcher activity and its game, and draws frames until {@link #close()}. */
	public Phone() {
		// Every media file reads as a 1000 ms item that prepares at once, instead of being decoded
		// as on a phone.
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(RunPandaRunMainActivityOtherPlay.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		gl = newGl();
		try {
			Method setupGL = AndroidGraphics.class.getDeclaredMethod("setupGL", GL10.class);
			setupGL.setAccessible(true);
			setupGL.invoke(graphics, gl);
			Field mean = AndroidGraphics.class.getDeclaredField("mean");
			mean.setAccessible(true);
			mean.set(graphics, new WindowedMean(5));
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
		glThread = new Thread(this::drawFrames, "GLThread");
		glThread.setDaemon(true);
		glThread.start();
	}

	/** A GL 1.0 that draws nothing: zero, false or null for every call, a fresh id for each texture. */
	private static GL10 newGl() {
		AtomicInteger ids = new AtomicInteger();
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int n = (Integer) args[0];
						if (args[1] instanceof IntBuffer) {
							IntBuffer buffer = (IntBuffer) args[1];
							for (int i = 0; i < n; i++) buffer.put(buffer.position() + i, ids.incrementAndGet());
						} else {
							int[] out = (int[]) args[1];
							for (int i = 0; i < n; i++) out[(Integer) args[2] + i] = ids.incrementAndGet();
						}
						return null;
					}
					Class<?> type = method.getReturnType();
					// Calls that return int get 0, so glGetError always reads as no error.
					if (type == int.class) return 0;
					if (type == boolean.class) return false;
					if (type == float.class) return 0f;
					return null;
				});
	}

	private void drawFrames() {
		while (drawing) {
			try {
				graphics.onDrawFrame(gl);
			} catch (Throwable t) {
				// A throw is kept for the test thread's next wait and drawing stops, where on a
				// phone it would end the app.
				failure = t;
				drawing = false;
			}
			frames.incrementAndGet();
			try {
				// Pacing is a fixed 16 ms sleep after each frame, not the display's refresh.
				Thread.sleep(16);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	/** Idles the main thread while frames are drawn, for about that many seconds. */
	public Phone waitSeconds(double seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		do {
			idle();
		} while (System.nanoTime() < end);
		return this;
	}

	/** Idles the main thread until the game has drawn that many more frames. */
	public Phone waitFrames(int count) {
		int target = frames.get() + count;
		while (frames.get() < target) idle();
		return this;
	}

	/** Waits for frames without running the main thread's work, as while a finger or key is held. */
	private void hold(int count) {
		int target = frames.get() + count;
		while (frames.get() < target) {
			checkFailure();
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
	}

	private void idle() {
		checkFailure();
		shadowOf(Looper.getMainLooper()).idle();
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	private void checkFailure() {
		if (failure != null) throw new AssertionError("the game failed on its GL thread", failure);
	}

	/** Waits, drawing frames, until the named screen shows or the seconds run out. */
	public boolean waitForScreen(String screen, double seconds) {
		return waitUntil(() -> screen.equals(screenName()), seconds);
	}

	/** Waits, a frame at a time, until the condition holds or the seconds run out. */
	public boolean waitUntil(BooleanSupplier condition, double seconds) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end) return false;
			waitFrames(1);
		}
		return true;
	}

	public Game game() {
		return (Game) activity.getApplicationListener();
	}

	/** The simple class name of the screen showing now, or "none". */
	public String screenName() {
		Object screen = game().getScreen();
		return screen == null ? "none" : screen.getClass().getSimpleName();
	}

	public Phone tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		hold(2);
		touch(MotionEvent.ACTION_UP, x, y);
		return waitFrames(3);
	}

	/** Presses at (x, y), moves by (dx, dy) in steps a frame apart, and lets go. */
	public Phone drag(float x, float y, float dx, float dy) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		hold(2);
		int steps = 10;
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x + dx * i / steps, y + dy * i / steps);
			hold(1);
		}
		touch(MotionEvent.ACTION_UP, x + dx, y + dy);
		return waitFrames(3);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Only one pointer is sent, at game coordinates turned to count from the top: y = 300
		// becomes 212.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, HEIGHT - y, 0);
		activity.gameView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Presses and lets go of BACK, through the activity as the phone sends it. */
	public Phone back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		hold(2);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		return waitFrames(3);
	}

	/** The dialog showing now, or null. */
	public AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** Answers the dialog that shows: YES or NO. */
	public Phone answer(boolean yes) {
		AlertDialog dialog = dialog();
		if (dialog == null) throw new AssertionError("no dialog shows");
		dialog.getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
		return waitFrames(2);
	}

	/** Leaves the game with HOME and comes back to it. */
	public Phone home() {
		controller.pause().stop();
		waitFrames(2);
		controller.restart().start().resume();
		return waitFrames(3);
	}

	/** Stops drawing and ends the activity. */
	public void close() {
		drawing = false;
		try {
			glThread.join(2000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		checkFailure();
	}
}
