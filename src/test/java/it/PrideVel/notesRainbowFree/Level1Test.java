/*
 * Drives level 1 through Robolectric. It enters from its splash with Keyboard's faked sounds and
 * checks four things: the countdown that picks and plays one note, the locking and unlocking of
 * the keys, lives and dialogs after right and wrong keys, and the help replay together with the
 * drawer. It also checks the prompt that Back shows. Each test builds its own level through
 * openLevel or levelAfterCountdown.
 */
package it.PrideVel.notesRainbowFree;

import static it.PrideVel.notesRainbowFree.Keyboard.KEY;
import static it.PrideVel.notesRainbowFree.Keyboard.SOUND;
import static it.PrideVel.notesRainbowFree.Keyboard.backgroundOf;
import static it.PrideVel.notesRainbowFree.Keyboard.click;
import static it.PrideVel.notesRainbowFree.Keyboard.runUntil;
import static it.PrideVel.notesRainbowFree.Keyboard.soundOf;
import static it.PrideVel.notesRainbowFree.Keyboard.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SlidingDrawer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Level1Test {

	/**
	 * Runs before any activity is built, so every player the level creates is recorded in
	 * Keyboard.players and gets the faked 100 ms length.
	 */
	@Before
	public void sounds() {
		Keyboard.fakeSounds();
	}

	/** Level 1 as its splash starts it. */
	private livello1 openLevel() throws Exception {
		// A null checkpoint leaves the splash intent without "checkpoint1". throughSplash idles
		// 3400 ms, so the splash's delayed start has run before the level is built.
		return (livello1) Keyboard.throughSplash(effectLivello1.class, null);
	}

	/** Presses start and runs the countdown; returns the start button's backgrounds in order. */
	private List<Integer> countdownBackgrounds(livello1 level) {
		View start = level.findViewById(R.id.button26);
		List<Integer> shown = new ArrayList<>();
		shown.add(backgroundOf(start));
		click(level, R.id.button26);
		// Samples the background on each looper pass and records it only when it differs from the
		// last entry, so a frame that lasts several passes is logged once. For example, start1
		// held over many passes and then num3, num2, num1 gives four entries.
		runUntil(() -> {
			if (backgroundOf(start) != shown.get(shown.size() - 1)) {
				shown.add(backgroundOf(start));
			}
			// A countdown field of -1 marks the end of the countdown. runUntil fails the test with
			// "timed out" if that does not happen within 30 s.
			return level.countdown == -1;
		});
		return shown;
	}

	private livello1 levelAfterCountdown() throws Exception {
		livello1 level = openLevel();
		// playCountdown taps start twice and asserts the unlock took at least 2.9 s. Its returned
		// notes are dropped because these tests read noteIndex instead.
		Keyboard.playCountdown(level);
		return level;
	}

	private int wrongKey(livello1 level) {
		// Adding 1 modulo 25 always gives a code other than the level's note, and 24 wraps to 0,
		// so this key is wrong for level 1's single note.
		return KEY[(level.noteIndex + 1) % 25];
	}

	@Test
	public void countdownPlaysOneNoteThenUnlocksTheKeyboard() throws Exception {
		livello1 level = openLevel();
		// Before the countdown the keys are disabled, the drawer is gone and the key row carries
		// the level's alpha animation.
		assertFalse(level.findViewById(R.id.button1).isEnabled());
		assertEquals(View.GONE, level.findViewById(R.id.salvatoreSEMPRE).getVisibility());
		View keys = level.findViewById(R.id.LinearLayout1);
		assertEquals(level.alpha, keys.getAnimation());

		List<Integer> shown = countdownBackgrounds(level);
		// Expects the initial start1 and then one image per countdown step, in that order.
		assertEquals(Arrays.asList(R.drawable.start1, R.drawable.num3, R.drawable.num2, R.drawable.num1), shown);
		// The chosen note must be a valid code 0..24, and m1 must hold that code's sound.
		assertTrue(level.noteIndex >= 0 && level.noteIndex < 25);
		assertEquals(SOUND[level.noteIndex], soundOf(level.m1));

		assertEquals(View.GONE, level.findViewById(R.id.button26).getVisibility());
		// Unlocking replaces the alpha animation on the key row.
		assertNotSame(level.alpha, keys.getAnimation());
		for (int key : KEY) {
			assertTrue(level.findViewById(key).isEnabled());
		}
		assertEquals(View.VISIBLE, level.findViewById(R.id.salvatoreSEMPRE).getVisibility());
	}

	@Test
	public void rightKeyShowsTheRestrictionAndWrongKeysEndInGameOver() throws Exception {
		livello1 level = levelAfterCountdown();
		RatingBar lives = (RatingBar) level.findViewById(R.id.ratingBar1);
		int note = level.noteIndex;

		// The right key plays its sound and then raises the non-cancelable restriction dialog
		// instead of ending the level. The displayed lives stay at 2.
		click(level, KEY[note]);
		assertEquals(SOUND[note], soundOf(level.m1));
		AlertDialog restriction = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Free Version Restriction", shadowOf(restriction).getTitle().toString());
		assertFalse(shadowOf(restriction).isCancelable());
		assertEquals(2, level.lives);
		assertEquals(2f, lives.getRating(), 0f);

		// A second level is opened so the wrong-key path starts again from 2 lives.
		level = levelAfterCountdown();
		lives = (RatingBar) level.findViewById(R.id.ratingBar1);
		click(level, wrongKey(level));
		assertEquals(1, level.lives);
		assertEquals(1f, lives.getRating(), 0f);
		Dialog livesLeft = ShadowDialog.getLatestDialog();
		assertEquals(R.drawable.l1, backgroundOf(livesLeft.findViewById(R.id.numl)));
		assertEquals(R.drawable.l1, backgroundOf(livesLeft.findViewById(R.id.numr)));
		livesLeft.findViewById(R.id.ok).performClick();
		assertFalse(livesLeft.isShowing());

		// With 1 life left, a second wrong key shows a new dialog instead of the lives dialog. Its
		// go button finishes the level and starts inizio.
		click(level, wrongKey(level));
		Dialog gameOver = ShadowDialog.getLatestDialog();
		assertNotSame(livesLeft, gameOver);
		gameOver.findViewById(R.id.go).performClick();
		assertTrue(level.isFinishing());
		assertEquals(inizio.class.getName(), started(level));
	}

	@Test
	public void helpReplaysTheNoteOnceAndTheDrawerLocksTheKeys() throws Exception {
		livello1 level = levelAfterCountdown();
		MediaPlayer countdownPlayer = level.m1;
		RadioButton help = (RadioButton) level.findViewById(R.id.radioButton1);
		assertTrue(help.isChecked());

		// One click unchecks and disables help, so it cannot be used again. The replay ends only
		// after looper passes, which is why runUntil waits for clickCountdown to reach clickStop.
		help.performClick();
		assertFalse(help.isChecked());
		assertFalse(help.isEnabled());
		runUntil(() -> level.clickCountdown == level.clickStop);
		// The replay creates a new player, not the countdown's, but with the same note's sound.
		assertNotSame(countdownPlayer, level.m1);
		assertEquals(SOUND[level.noteIndex], soundOf(level.m1));

		SlidingDrawer drawer = (SlidingDrawer) level.findViewById(R.id.salvatoreSEMPRE);
		// Opening the drawer swaps the handle image and disables every key. It hides button1 and
		// button25 while button9 stays visible.
		drawer.open();
		assertEquals(R.drawable.butslideclose, backgroundOf(drawer.getHandle()));
		for (int key : KEY) {
			assertFalse(level.findViewById(key).isEnabled());
		}
		assertEquals(View.GONE, level.findViewById(R.id.button1).getVisibility());
		assertEquals(View.GONE, level.findViewById(R.id.button25).getVisibility());
		assertEquals(View.VISIBLE, level.findViewById(R.id.button9).getVisibility());

		// Closing the drawer restores the handle image, and every key is enabled and visible
		// again.
		drawer.close();
		assertEquals(R.drawable.buttonslidebar, backgroundOf(drawer.getHandle()));
		for (int key : KEY) {
			assertTrue(level.findViewById(key).isEnabled());
			assertEquals(View.VISIBLE, level.findViewById(key).getVisibility());
		}
	}

	@Test
	public void backAsksBeforeLeavingTheLevel() throws Exception {
		livello1 level = openLevel();

		// Back is dispatched as a real key pair and must only show a prompt. no closes the prompt
		// and keeps the level, while a second Back answered with yes finishes it and starts
		// inizio.
		Keyboard.back(level);
		assertFalse(level.isFinishing());
		Dialog esc = ShadowDialog.getLatestDialog();
		esc.findViewById(R.id.no).performClick();
		assertFalse(esc.isShowing());
		assertFalse(level.isFinishing());

		Keyboard.back(level);
		ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
		assertTrue(level.isFinishing());
		assertEquals(inizio.class.getName(), started(level));
	}
}
