package it.PrideVel.notesRainbowFree;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Test helper: the key and sound of each note code (shared/resources.md), and the waits. */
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

	private Keyboard() {
	}

	/** Robolectric decodes no audio: every sound gets a 300 ms length. */
	static void soundsLast300Ms() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
	}

	/** Runs the main looper, as the app's worker threads post to it, until done or 20 s pass. */
	static void runUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	static int soundOf(MediaPlayer player) {
		return shadowOf(player).getSourceResId();
	}

	static int backgroundOf(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}
}
