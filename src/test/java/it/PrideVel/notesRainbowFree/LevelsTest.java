/*
 * Tests levels 2 to 7, each entered through its splash, on top of Keyboard's helpers.
 * playCountdown yields the notes a level plays, press enters them, and wrong alters the first note
 * so the sequence costs a life. Shared helpers check how lives run out, which screen a finishing
 * level starts and with what "checkpoint1" extra, and how help replays the notes while the test
 * follows the level's replay thread by reflection. From level 4 on, a game over can restart an
 * earlier level once with checkpoint 1, and the next game over returns to inizio.
 */
package it.PrideVel.notesRainbowFree;

import static it.PrideVel.notesRainbowFree.Keyboard.backgroundOf;
import static it.PrideVel.notesRainbowFree.Keyboard.playCountdown;
import static it.PrideVel.notesRainbowFree.Keyboard.players;
import static it.PrideVel.notesRainbowFree.Keyboard.playedSince;
import static it.PrideVel.notesRainbowFree.Keyboard.press;
import static it.PrideVel.notesRainbowFree.Keyboard.runUntil;
import static it.PrideVel.notesRainbowFree.Keyboard.startNext;
import static it.PrideVel.notesRainbowFree.Keyboard.throughSplash;
import static it.PrideVel.notesRainbowFree.Keyboard.wrong;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Levels 2-7, entered behind the free edition's restriction as the previous screen starts them. */
@RunWith(RobolectricTestRunner.class)
public class LevelsTest {

	@Before
	public void sounds() {
		// Clears the player list and any pending worker hold before each test, so indexes into
		// Keyboard.players count from this test's first player.
		Keyboard.fakeSounds();
	}

	private static float lives(Activity level) {
		// Lives are read from the rating bar, so tests check what the screen shows rather than a
		// field.
		return ((RatingBar) level.findViewById(R.id.ratingBar1)).getRating();
	}

	/** Enters wrong sequences until the lives run out, closing each lives dialog; presses go. */
	private static void loseAllLives(Activity level, List<Integer> notes, int lives) {
		// With n lives, n-1 wrong sequences step the rating down from n-1 to 1, each closed with
		// the lives dialog's ok. For example, lives 3 checks 2 and then 1. The last wrong sequence
		// shows the game-over dialog, whose go must finish the level.
		for (int left = lives - 1; left > 0; left--) {
			press(level, wrong(notes));
			assertEquals(left, lives(level), 0f);
			// The dialog is read right after the last key, so the level must show it during that
			// click without any looper pass.
			ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		}
		press(level, wrong(notes));
		ShadowDialog.getLatestDialog().findViewById(R.id.go).performClick();
		assertTrue(level.isFinishing());
	}

	/** Asserts that level finished by starting screen, with "checkpoint1" or with no extras. */
	private static void assertStarted(Activity level, Class<?> screen, Integer checkpoint) {
		// Takes the next started intent off the shadow's queue, so each call consumes one start.
		Intent next = shadowOf(level).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		if (checkpoint == null) {
			// Without a checkpoint, the intent must carry no extras at all, not merely no
			// "checkpoint1".
			assertNull(next.getExtras());
		} else {
			// -1 as the default makes a missing extra fail whether 0 or 1 is expected.
			assertEquals((int) checkpoint, next.getIntExtra("checkpoint1", -1));
		}
	}

	/**
	 * Loses the level entered with checkpoint 0, then with checkpoint 1: the first game over
	 * restarts at restart with "checkpoint1" = 1, the second returns to the menu.
	 */
	private static void assertCheckpointServesOnce(Class<? extends Activity> splash, int lives, Class<?> restart)
			throws Exception {
		// Entered with checkpoint 0, a game over restarts at restart carrying checkpoint 1.
		Activity level = throughSplash(splash, 0);
		loseAllLives(level, playCountdown(level), lives);
		assertStarted(level, restart, 1);

		// Entered with checkpoint 1, the checkpoint counts as spent, and a game over goes to
		// inizio with no extras.
		level = throughSplash(splash, 1);
		loseAllLives(level, playCountdown(level), lives);
		assertStarted(level, inizio.class, null);
	}

	/** Presses notes to pass the level; asserts that it slides on to screen, passing the checkpoint on. */
	private static void assertPassedTo(Activity level, List<Integer> notes, Class<?> screen, Integer checkpoint) {
		press(level, notes);
		assertTrue(level.isFinishing());
		// The level must have requested the slide enter animation for its exit.
		assertEquals(R.anim.slide, shadowOf(level).getPendingTransitionEnterAnimationResourceId());
		assertStarted(level, screen, checkpoint);
	}

	private static int enabledHelps(Activity level) {
		int enabled = 0;
		// Counts how many of the five help buttons are still enabled. Each use of help disables
		// one.
		for (int id : new int[] {R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4,
				R.id.radioButton5}) {
			enabled += level.findViewById(id).isEnabled() ? 1 : 0;
		}
		return enabled;
	}

	/** Runs the looper until count sounds have played since from and the level's replay thread has ended. */
	private static void runReplay(Activity level, int from, int count) {
		// Waiting for the count alone could let later assertions run while the replay thread is
		// still alive. The test also waits until helpReplay has ended.
		runUntil(() -> playedSince(from).size() >= count && !replaying(level));
	}

	private static boolean replaying(Activity level) {
		try {
			// The field is read by reflection from the level's own class, so every level class
			// under test must declare helpReplay. A lookup failure becomes an AssertionError, and
			// a null value means no replay has started.
			Thread replay = (Thread) level.getClass().getDeclaredField("helpReplay").get(level);
			return replay != null && replay.isAlive();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Presses help twice while its replay runs: one help is used and the notes replay once. Then
	 * uses the next help and presses the first note while that replay's thread creates a player:
	 * the notes replay again around the key's sound, and every player but the last is released.
	 */
	private static void assertHelpsReplayAndPressTheFirstNote(Activity level, List<Integer> notes) {
		View help = level.findViewById(R.id.radioButton1);
		int helps = enabledHelps(level);
		int from = players.size();
		// The second click lands while the first replay runs and must not use another help. The
		// replay then plays exactly the countdown notes once, in order.
		help.performClick();
		help.performClick();
		assertEquals(helps - 1, enabledHelps(level));
		runReplay(level, from, notes.size());
		assertEquals(notes, playedSince(from));

		// Arms the create hook: the first player a worker thread creates opens the latch and then
		// stalls that thread for 500 ms, leaving a window for a key press.
		CountDownLatch held = Keyboard.holdNextWorkerPlayer();
		from = players.size();
		help.performClick();
		assertEquals(helps - 2, enabledHelps(level));
		// Once the latch reads zero, the replay thread has recorded its first player and is
		// sleeping, so the key press falls between its first and second note.
		runUntil(() -> held.getCount() == 0);
		press(level, notes.subList(0, 1));
		runReplay(level, from, notes.size() + 1);
		List<Integer> heard = new ArrayList<>(notes);
		// The held replay player was added to the list before its sleep, so the key's player comes
		// second. For example, notes [4, 9] are heard as [4, 4, 9].
		heard.add(1, notes.get(0));
		assertEquals(heard, playedSince(from));
		// Every player except the newest must have reached END, so each earlier countdown, replay
		// and key player was released.
		for (MediaPlayer player : players.subList(0, players.size() - 1)) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
	}

	@Test
	public void backAsksBeforeLeavingTheLevel() throws Exception {
		// Each level, entered with checkpoint 0, answers Back with a showing prompt, and no closes
		// it with the level still running.
		for (Class<? extends Activity> splash : List.of(effectLivello2.class, effectLivello3.class,
				effectLivello4.class, effectLivello5.class, effectLivello6.class, effectLivello7.class)) {
			Activity level = throughSplash(splash, 0);
			Keyboard.back(level);
			assertFalse(level.isFinishing());
			Dialog esc = ShadowDialog.getLatestDialog();
			assertTrue(esc.isShowing());
			esc.findViewById(R.id.no).performClick();
			assertFalse(esc.isShowing());
			assertFalse(level.isFinishing());
		}
	}

	@Test
	public void splashesShowTheirLevelAndRelayTheCheckpoint() {
		Class<?>[] splashes = {effectLivello2.class, effectLivello3.class, effectLivello4.class,
				effectLivello5.class, effectLivello6.class, effectLivello7.class};
		Class<?>[] levels = {livello2.class, livello3.class, livello4.class,
				livello5.class, livello6.class, livello7.class};
		// n runs from 2 to 7 and indexes both arrays at n - 2.
		for (int n = 2; n <= 7; n++) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), splashes[n - 2]);
			intent.putExtra("checkpoint1", 1);
			Activity splash = Robolectric.buildActivity(splashes[n - 2].asSubclass(Activity.class), intent)
					.create().get();
			ViewGroup content = (ViewGroup) splash.findViewById(android.R.id.content);
			// The title is taken as the first child of the layout root, so this relies on that
			// layout shape.
			TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
			assertEquals("Level " + n, title.getText().toString());

			// 3199 ms leaves the splash open, and one more millisecond finishes it, which pins its
			// delay at 3200 ms.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3199));
			assertFalse(splash.isFinishing());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
			assertTrue(splash.isFinishing());
			// Splashes 5 to 7 pass the received checkpoint 1 on, while splashes 2 to 4 start their
			// level with no extras despite it.
			assertStarted(splash, levels[n - 2], n >= 5 ? 1 : null);
		}
	}

	@Test
	public void aSplashDestroyedBeforeItsDelayStartsNoLevel() {
		for (Class<? extends Activity> splash : List.of(effectLivello1.class, effectLivello2.class, effectLivello3.class,
				effectLivello4.class, effectLivello5.class, effectLivello6.class, effectLivello7.class)) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), splash).putExtra("checkpoint1", 0);
			// The splash is destroyed before the looper runs its delay. Even after the longest
			// delay of 3400 ms, no level may be started for any of the seven splashes.
			Activity destroyed = Robolectric.buildActivity(splash, intent).setup().destroy().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
			assertNull(shadowOf(destroyed).getNextStartedActivity());
		}
	}

	@Test
	public void level2KeepsTheNotesAfterAWrongPairAndThenGoesToLevel3() throws Exception {
		Activity level = throughSplash(effectLivello2.class, null);
		List<Integer> notes = playCountdown(level);
		// Level 2 plays two notes.
		assertEquals(2, notes.size());

		// One wrong pair leaves 1 life, and the lives dialog shows l1 and l2.
		press(level, wrong(notes));
		assertEquals(1f, lives(level), 0f);
		Dialog livesLeft = ShadowDialog.getLatestDialog();
		assertEquals(R.drawable.l1, backgroundOf(livesLeft.findViewById(R.id.numl)));
		assertEquals(R.drawable.l2, backgroundOf(livesLeft.findViewById(R.id.numr)));
		livesLeft.findViewById(R.id.ok).performClick();
		assertFalse(level.isFinishing());

		// The same notes still pass after a lost life, so the level keeps its sequence rather than
		// drawing a new one.
		press(level, notes);
		assertTrue(level.isFinishing());
		assertStarted(level, effectLivello3.class, null);
	}

	@Test
	public void level2GameOverReturnsToTheMenu() throws Exception {
		Activity level = throughSplash(effectLivello2.class, null);
		// Level 2 starts with 2 lives.
		loseAllLives(level, playCountdown(level), 2);
		assertStarted(level, inizio.class, null);
	}

	@Test
	public void level2HelpsReplayTheNotesOnceEach() throws Exception {
		Activity level = throughSplash(effectLivello2.class, null);
		List<Integer> notes = playCountdown(level);
		assertHelpsReplayAndPressTheFirstNote(level, notes);
		// The helper already pressed the first note, so only the second remains.
		press(level, notes.subList(1, 2));
		assertStarted(level, effectLivello3.class, null);
	}

	@Test
	public void level3ShowsThePointDialogThatLeadsToLevel4() throws Exception {
		Activity level = throughSplash(effectLivello3.class, null);
		List<Integer> notes = playCountdown(level);
		assertEquals(3, notes.size());
		assertHelpsReplayAndPressTheFirstNote(level, notes);
		press(level, notes.subList(1, 3));
		// After its last note, level 3 waits on a dialog instead of finishing. That dialog's ok
		// slides on to level 4's splash.
		assertFalse(level.isFinishing());

		ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
		assertTrue(level.isFinishing());
		assertEquals(R.anim.slide, shadowOf(level).getPendingTransitionEnterAnimationResourceId());
		assertStarted(level, effectLivello4.class, null);
	}

	@Test
	public void level3GameOverReturnsToTheMenu() throws Exception {
		Activity level = throughSplash(effectLivello3.class, null);
		loseAllLives(level, playCountdown(level), 3);
		assertStarted(level, inizio.class, null);
	}

	@Test
	public void level4PassesItsCheckpointToLevel5() throws Exception {
		Activity level = throughSplash(effectLivello4.class, null);
		List<Integer> notes = playCountdown(level);
		assertHelpsReplayAndPressTheFirstNote(level, notes);
		// Entered without a checkpoint, level 4 hands checkpoint 0 on to level 5.
		assertPassedTo(level, notes.subList(1, 4), effectLivello5.class, 0);
	}

	@Test
	public void level4GameOverRestartsLevel4OnceAtTheCheckpoint() throws Exception {
		Activity level = throughSplash(effectLivello4.class, null);
		loseAllLives(level, playCountdown(level), 4);
		// A delay of 0 suffices because go already started the restart, so startNext only builds
		// the started screen.
		Activity again = startNext(level, 0);
		assertTrue(again instanceof livello4);

		// A second game over in the restarted level returns to inizio.
		loseAllLives(again, playCountdown(again), 4);
		assertStarted(again, inizio.class, null);
	}

	@Test
	public void level5PassesItsCheckpointToLevel6() throws Exception {
		Activity level = throughSplash(effectLivello5.class, 1);
		List<Integer> notes = playCountdown(level);
		assertHelpsReplayAndPressTheFirstNote(level, notes);
		// Entered with checkpoint 1, level 5 passes 1 on to level 6.
		assertPassedTo(level, notes.subList(1, 5), effectLivello6.class, 1);
	}

	@Test
	public void level5GameOverGoesBackToLevel4OnceAtTheCheckpoint() throws Exception {
		// Level 5 has 5 lives and falls back to livello4.
		assertCheckpointServesOnce(effectLivello5.class, 5, livello4.class);
	}

	@Test
	public void level6PassesItsCheckpointToLevel7() throws Exception {
		Activity level = throughSplash(effectLivello6.class, 0);
		List<Integer> notes = playCountdown(level);
		assertHelpsReplayAndPressTheFirstNote(level, notes);
		// Entered with checkpoint 0, level 6 passes 0 on to level 7.
		assertPassedTo(level, notes.subList(1, 6), effectLivello7.class, 0);
	}

	@Test
	public void level6GameOverGoesBackToLevel4OnceAtTheCheckpoint() throws Exception {
		// Level 6 has 6 lives and falls back to livello4.
		assertCheckpointServesOnce(effectLivello6.class, 6, livello4.class);
	}

	@Test
	public void level7WinDialogLeavesOrReturnsToTheMenu() throws Exception {
		livello7 level = (livello7) throughSplash(effectLivello7.class, 0);
		List<Integer> notes = playCountdown(level);
		assertEquals(7, notes.size());
		assertHelpsReplayAndPressTheFirstNote(level, notes);
		press(level, notes.subList(1, 7));
		// Finishing level 7 starts the level's alpha animation on its root layout.
		assertEquals(level.alpha, level.findViewById(R.id.RelativeLayout1).getAnimation());
		// button2 on the final dialog finishes level 7 and starts no screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.button2).performClick();
		assertTrue(level.isFinishing());
		assertNull(shadowOf(level).getNextStartedActivity());

		Activity again = throughSplash(effectLivello7.class, 0);
		// The countdown's notes are pressed whole, as no help was used.
		press(again, playCountdown(again));
		// button1 on the same dialog returns to inizio instead.
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertTrue(again.isFinishing());
		assertStarted(again, inizio.class, null);
	}

	@Test
	public void level7GameOverGoesBackToLevel6OnceAtTheCheckpoint() throws Exception {
		// Level 7 has 6 lives, not 7, and falls back to livello6.
		assertCheckpointServesOnce(effectLivello7.class, 6, livello6.class);
	}
}
