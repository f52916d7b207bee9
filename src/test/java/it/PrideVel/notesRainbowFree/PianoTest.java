/*
 * Checks the piano activity: each of the 25 keys plays its note code's sound through one live
 * player at a time, and Back returns to inizio.
 */
package it.PrideVel.notesRainbowFree;

import static it.PrideVel.notesRainbowFree.Keyboard.KEY;
import static it.PrideVel.notesRainbowFree.Keyboard.SOUND;
import static it.PrideVel.notesRainbowFree.Keyboard.click;
import static it.PrideVel.notesRainbowFree.Keyboard.soundOf;
import static it.PrideVel.notesRainbowFree.Keyboard.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The piano, started by its explicit intent: the free menu does not open it. */
@RunWith(RobolectricTestRunner.class)
public class PianoTest {

	@Test
	public void eachKeyPlaysItsNoteThroughOneSharedPlayer() {
		Keyboard.fakeSounds();
		KeyboardPianoActivity piano = Robolectric.buildActivity(KeyboardPianoActivity.class).setup().get();
		MediaPlayer previous = null;
		// Each key must leave m1 started with that code's sound and the previous player in END.
		// The first key has no previous player to check.
		for (int code = 0; code < KEY.length; code++) {
			click(piano, KEY[code]);
			assertEquals(SOUND[code], soundOf(piano.m1));
			assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(piano.m1).getState());
			if (previous != null) {
				assertEquals(ShadowMediaPlayer.State.END, shadowOf(previous).getState());
			}
			previous = piano.m1;
		}
	}

	@Test
	public void backReturnsToTheMenu() {
		KeyboardPianoActivity piano = Robolectric.buildActivity(KeyboardPianoActivity.class).setup().get();
		// Back goes through onKeyDown, finishing the piano and starting inizio.
		piano.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(piano.isFinishing());
		assertEquals(inizio.class.getName(), started(piano));
	}
}
