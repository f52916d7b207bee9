/*
 * Checks the inizio menu as the launcher opens it: its four button labels and that Back is
 * ignored. It also checks where each button leads. Start goes through the level 1 splash, Test
 * opens the restriction dialog with its web link, About opens a screen whose Back restores the
 * menu, and Exit kills the process.
 */
package it.PrideVel.notesRainbowFree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.widget.Button;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private inizio launchMenu() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("it.PrideVel.notesRainbowFree");
		// Confirms the manifest's launch entry resolves to inizio before building it, so the tests
		// also cover the launcher route.
		assertEquals(inizio.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(inizio.class, launch).setup().get();
	}

	private Button button(inizio menu, int id) {
		return (Button) menu.findViewById(id);
	}

	@Test
	public void launcherShowsTheMenuAndIgnoresBack() {
		inizio menu = launchMenu();
		assertEquals("Start", button(menu, R.id.button3).getText().toString());
		assertEquals("Test", button(menu, R.id.button1).getText().toString());
		assertEquals("About", button(menu, R.id.button2).getText().toString());
		assertEquals("Exit", button(menu, R.id.button4).getText().toString());

		// onBackPressed is called directly, and the menu must stay open.
		menu.onBackPressed();
		assertFalse(menu.isFinishing());
	}

	@Test
	public void startOpensTheSplashThatOpensLevelOne() {
		inizio menu = launchMenu();
		button(menu, R.id.button3).performClick();
		// Start finishes the menu and requests the slide enter animation.
		assertTrue(menu.isFinishing());
		assertEquals(R.anim.slide, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
		Intent splashIntent = shadowOf(menu).getNextStartedActivity();
		assertEquals(effectLivello1.class.getName(), splashIntent.getComponent().getClassName());

		effectLivello1 splash = Robolectric.buildActivity(effectLivello1.class, splashIntent).create().get();
		// The level 1 splash waits exactly 3400 ms: 3399 leaves it open, and one more millisecond
		// finishes it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3399));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		assertTrue(splash.isFinishing());
		assertEquals(livello1.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void testShowsTheRestrictionDialogWhoseButtonOpensTheStore() {
		inizio menu = launchMenu();
		button(menu, R.id.button1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Free Version Restriction", shadowOf(dialog).getTitle().toString());
		assertFalse(shadowOf(dialog).isCancelable());

		// The looper is idled so any work queued by the click has run before the started intent is
		// read.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Only the view action and the https scheme are checked, not the address.
		assertEquals("https", store.getData().getScheme());
	}

	@Test
	public void aboutReplacesTheMenuAndBackReturnsToIt() {
		inizio menu = launchMenu();
		button(menu, R.id.button2).performClick();
		assertTrue(menu.isFinishing());
		Intent aboutIntent = shadowOf(menu).getNextStartedActivity();
		assertEquals(about.class.getName(), aboutIntent.getComponent().getClassName());

		about screen = Robolectric.buildActivity(about.class, aboutIntent).setup().get();
		// Back reaches About through onKeyDown. It must start inizio again, since the menu was
		// finished when About opened.
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(screen.isFinishing());
		assertEquals(inizio.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void exitKillsTheAppsOwnProcess() {
		inizio menu = launchMenu();
		button(menu, R.id.button4).performClick();
		// ShadowProcess records the kill of the app's own pid instead of ending the test process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
