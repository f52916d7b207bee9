package it.PrideVel.notesRainbowFree;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: the key and sound of each note code (shared/resources.md), sounds and waits. */
final class Keyboard {

	/** Key id of each note code 0..24. */
	static final int[] KEY = {
		R.id.button10, R.id.button1, R.id.button9, R.id.button22, R.id.button17,
		R.id.button13, R.id.button4, R.id.button24, R.id.button19, R.id.button15,
		R.id.button6, R.id.button8, R.id.button21, R.id.button12, R.id.button3,
		R.id.button11, R.id.button2, R.id.button23, R.id.button18, R.id.button16,
		R.id.button7, R.id.button14, R.id.button5, R.id.button25, R.id.button20 };

	/** Raw sound of each note code 0..24. */
	static final int[] SOUND = {
		R.raw.do_1, R.raw.do1, R.raw.do2, R.raw.dod, R.raw.dod1,
		R.raw.fa_1, R.raw.fa, R.raw.fad, R.raw.fad1, R.raw.la_1,
		R.raw.la, R.raw.lad, R.raw.lad1, R.raw.mi_1, R.raw.mi,
		R.raw.re_1, R.raw.re, R.raw.red, R.raw.red1, R.raw.si_1,
		R.raw.si, R.raw.sol_1, R.raw.sol, R.raw.sold, R.raw.sold1 };

	/** Every player the app has created since fakeSounds(), in order. */
	static final List<MediaPlayer> players = new CopyOnWriteArrayList<>();

	/** When set, the next worker thread that creates a player counts it down and is kept 500 ms. */
	private static final AtomicReference<CountDownLatch> workerToHold = new AtomicReference<>();

	private Keyboard() {
	}

	/** Robolectric decodes no audio: every sound gets a 100 ms length, and each player is kept. */
	static void fakeSounds() {
		// The list is static and outlives a test, so it is emptied first; indexes taken from
		// players.size() and the "all but the last are released" check then see only this test's
		// players.
		players.clear();
		// Drops a hold armed by an earlier test but never used, so it cannot stall a worker in
		// this one.
		workerToHold.set(null);
		// MediaInfo(100, 0) is a 100 ms duration with no preparation delay, so a sound completes
		// after 100 ms of looper time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> {
			players.add(player);
			// Only a worker thread is ever held: sleeping on the main thread would stop the looper
			// the test drives. getAndSet(null) makes one hold apply to one player only.
			CountDownLatch held = Looper.myLooper() == Looper.getMainLooper() ? null : workerToHold.getAndSet(null);
			if (held != null) {
				// Counts down before sleeping, so a test waiting on the latch knows the worker is
				// inside player creation for the next 500 ms.
				held.countDown();
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		});
	}

	/** Keeps the next worker thread that creates a player for 500 ms; the latch opens when it is kept. */
	static CountDownLatch holdNextWorkerPlayer() {
		CountDownLatch held = new CountDownLatch(1);
		workerToHold.set(held);
		return held;
	}

	/** Note codes of the sounds played by the players created from index from on. */
	static List<Integer> playedSince(int from) {
		List<Integer> codes = new ArrayList<>();
		// Index from must be between 0 and players.size(); from == size gives an empty list.
		for (MediaPlayer player : players.subList(from, players.size())) {
			int sound = soundOf(player);
			// Codes are found by raw id, so a player whose sound is in no slot of SOUND adds
			// nothing.
			for (int code = 0; code < SOUND.length; code++) {
				if (SOUND[code] == sound) {
					codes.add(code);
				}
			}
		}
		return codes;
	}

	/** Runs the main looper, as the app's worker threads post to it, until done or 30 s pass. */
	static void runUntil(BooleanSupplier done) {
		// Wall-clock time, not looper time: the app's worker threads sleep in real time, which
		// idling the looper does not advance.
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// idle() runs only tasks already due; the 5 ms sleep gives worker threads time to post
			// the next one.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// Checks done once more, so a timeout fails with "timed out" instead of returning quietly.
		assertTrue("timed out", done.getAsBoolean());
	}

	/** Creates the splash, lets its delay pass and creates the screen that it starts. */
	static Activity throughSplash(Class<? extends Activity> splash, Integer checkpoint) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), splash);
		if (checkpoint != null) {
			intent.putExtra("checkpoint1", checkpoint);
		}
		// 3400 ms covers the level 1 splash, which starts its level at 3400 ms, and the others,
		// which start theirs at 3200 ms.
		return startNext(Robolectric.buildActivity(splash, intent).create().get(), 3400);
	}

	/** Lets delayMs pass and creates the screen that from started last. */
	static Activity startNext(Activity from, long delayMs) throws Exception {
		// Advances the main looper's clock, so the screen's delayed posts run now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delayMs));
		// Takes the started intent off the queue; if from started nothing, next is null and this
		// throws.
		Intent next = shadowOf(from).getNextStartedActivity();
		Class<? extends Activity> screen =
				Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start and resume, so the level is shown and its listeners are set.
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/**
	 * Taps start twice, as an impatient player may, and runs the countdown until the keys unlock:
	 * it still takes its three seconds. Returns the notes played.
	 */
	static List<Integer> playCountdown(Activity level) {
		View start = level.findViewById(R.id.button26);
		int from = players.size();
		// Real time, since the countdown steps run on the app's threads; 2900 leaves 100 ms of
		// slack under three seconds.
		long tapped = System.currentTimeMillis();
		tap(start);
		// The second tap must neither restart nor shorten the countdown.
		tap(start);
		runUntil(() -> start.getVisibility() == View.GONE);
		assertTrue(System.currentTimeMillis() - tapped >= 2900);
		return playedSince(from);
	}

	static void press(Activity level, List<Integer> codes) {
		for (int code : codes) {
			click(level, KEY[code]);
		}
	}

	/** The same notes with the first one changed. */
	static List<Integer> wrong(List<Integer> codes) {
		List<Integer> wrong = new ArrayList<>(codes);
		// Adding 1 mod 25 keeps the code in 0..24 and always differs from it: 24 becomes 0. An
		// empty list throws here.
		wrong.set(0, (codes.get(0) + 1) % 25);
		return wrong;
	}

	static int soundOf(MediaPlayer player) {
		// The raw resource id the player was created from; it is compared with SOUND entries.
		return shadowOf(player).getSourceResId();
	}

	static int backgroundOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** Taps view as a finger does: a disabled view takes the touch and does not click. */
	static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		// Both events at (1, 1), inside the view, with the same time, so they make a tap and not a
		// drag.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Presses and lets go of the Back key, as the device sends it to the screen. */
	static void back(Activity activity) {
		// Dispatched through the activity, so the key reaches it as a device key does.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		// Null when the activity started nothing since the last call.
		return next == null ? null : next.getComponent().getClassName();
	}
}
