/*
 * Runs one round of a note-guessing game: after a 3-2-1 countdown a randomly chosen sound plays,
 * and the player taps the keyboard key they think matches it. The start button launches a worker
 * thread that ticks once a second through a Handler bound to the UI thread; the Handler draws the
 * countdown and unlocks the keyboard, while the worker picks noteIndex and plays the sound. Each
 * key handler plays its own sound, then compares its fixed index with noteIndex: a match shows the
 * upgrade prompt, and a miss takes one of the two lives and shows either a status dialog or the
 * game-over dialog. The single MediaPlayer m1 is replaced on every sound. The help radio button
 * replays the chosen note once, and the sliding drawer disables the keys and dims a layout while
 * it is open.
 */
package it.PrideVel.notesRainbowFree;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.SlidingDrawer.OnDrawerCloseListener;
import android.widget.SlidingDrawer.OnDrawerOpenListener;
import android.widget.TextView;

import java.util.Random;

/**
 * The class is its own drawer open/close listener and click listener, so onDrawerOpened,
 * onDrawerClosed and onClick below are the callbacks for the drawer sd and for help1. Every other
 * listener is an anonymous class built in onCreate.
 */
@SuppressLint({ "ParserError", "ParserError" })
public class livello1 extends Activity implements OnDrawerOpenListener,
		OnDrawerCloseListener, OnClickListener {

	// The single player shared by the countdown thread, the help thread and every key handler.
	// Each of them resets and releases the current instance before creating a new one, so at most
	// one player is alive at a time. The help thread and the key handlers do so under the
	// activity's lock, as both can run at once.
	public MediaPlayer m1 = null;
	// Set to 1 by the countdown thread when it plays the chosen note, and by the help thread when
	// it replays it.
	int started = 0;
	// Image for the drawer handle while the drawer is closed; onDrawerClosed puts it back.
	int handleClosedRes = R.drawable.buttonslidebar;
	// Image for the drawer handle while the drawer is open, set by onDrawerOpened.
	int handleOpenRes = R.drawable.butslideclose;
	// Lives left. It starts at 2 to match the two stars set on the rating bar in onCreate, and
	// each wrong key takes one. Example: the first miss goes 2 to 1 and shows the status dialog;
	// the second goes 1 to 0 and shows the game-over dialog.
	int lives = 2;
	// Help replays left, shown in the status dialog. The help click lowers it from 1 to 0 and
	// disables help1, so the replay can be used once.
	int repeats = 1;
	// Value of countdown at which the countdown worker's loop stops. It is -1 because that is the
	// value the Handler reaches on the tick that also unlocks the keyboard.
	int stopAt = -1;
	// Ticks left. Only the countdown Handler decrements it, on the UI thread, and the worker reads
	// it. 3, 2 and 1 select the number images, 0 makes the worker play the note, and -1 ends both
	// the UI setup and the worker loop.
	int countdown = 3;
	// Help delay in ticks. The help Handler lowers it to 0 one second after the click, when the
	// note replays, and to -1 on the next tick, which ends the help loop.
	int clickCountdown = 1;
	// Value of clickCountdown at which the help worker's loop exits.
	int clickStop = -1;

	// alpha dims to 0.3 at once and holds that through fillAfter. alpha1 sets no fill, so once
	// started on a view it replaces alpha, and the view is no longer dimmed after it has run.
	AlphaAnimation alpha, alpha1;
	// Drawer whose open and close callbacks, in this class, lock and unlock the keyboard.
	SlidingDrawer sd;
	// begin is the start button that also shows the countdown images. The other buttons from dooT
	// on are the 25 keyboard keys, each bound in onCreate to one sound and one note index.
	Button sli, begin, dooT, reT, miT, faT, solT, laT, siT, doodT, redT, fadT,
			soldT, ladT, doo1T, re1T, mi1T, fa1T, sol1T, la1T, si1T, doo1dT,
			re1dT, fa1dT, sol1dT, la1dT, doo2T;
	// Built once in onCreate. inizio is started when the player leaves the level from the back-key
	// dialog or the game-over dialog.
	Intent inizio, effectLivello2;
	// Help radio buttons. Only help1 is enabled and has a listener.
	RadioButton help1, help2, help3, help4, help5;
	// Keyboard container, dimmed with alpha from onCreate until the countdown's last tick.
	LinearLayout rlayout1;
	// Layout dimmed while the drawer is open and restored when it closes.
	RelativeLayout ancoraSalvatore1;
	// Shows the remaining lives as stars.
	RatingBar life;
	// Index 0..24 of the note to guess. The countdown worker writes it from Random.nextInt(25),
	// and the key handlers and the help replay read it. Each index has exactly one key whose sound
	// is the same file the countdown plays for it.
	int noteIndex;

	// Builds the level. It looks up the views, puts the keyboard in its locked start state
	// (dimmed, keys disabled, drawer hidden, only the first help offered) and registers every
	// listener. Nothing plays until the start button is clicked, and that is the only path that
	// sets noteIndex and unlocks the keys.
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Routes the hardware volume keys to the music stream, the stream MediaPlayer.create plays
		// on by default, so the player can adjust the note volume.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Keeps the screen on while the player waits through the countdown and listens, when there
		// may be no touch for a while.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// Must come before any findViewById below, or every lookup returns null.
		setContentView(R.layout.keyboard2);
		ancoraSalvatore1 = (RelativeLayout) findViewById(R.id.ancoraSalvatore1);
		rlayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);
		life = (RatingBar) findViewById(R.id.ratingBar1);
		// Two stars, matching the starting value of lives.
		life.setNumStars(2);
		help1 = (RadioButton) findViewById(R.id.radioButton1);
		help2 = (RadioButton) findViewById(R.id.radioButton2);
		help3 = (RadioButton) findViewById(R.id.radioButton3);
		help4 = (RadioButton) findViewById(R.id.radioButton4);
		help5 = (RadioButton) findViewById(R.id.radioButton5);
		sd = (SlidingDrawer) findViewById(R.id.salvatoreSEMPRE);
		// Intents are made once here and reused by every dialog that leaves the level.
		inizio = new Intent(this, inizio.class);
		effectLivello2 = new Intent(this, effectLivello2.class);
		// Zero duration with fillAfter applies the 0.3 opacity at once and keeps it until another
		// animation replaces it.
		alpha = new AlphaAnimation(0.3f, 0.3f);
		alpha.setDuration(0);
		alpha.setFillAfter(true);
		// Used later on rlayout1 and ancoraSalvatore1 to replace alpha; since it sets no fill, it
		// leaves no lasting dimming.
		alpha1 = new AlphaAnimation(2.0f, 2.0f);

		// The keyboard starts dimmed as a cue that it cannot be played yet.
		rlayout1.startAnimation(alpha);
		// The drawer stays hidden until the countdown ends, so it cannot be opened
		// before the note is chosen.
		sd.setVisibility(View.GONE);
		begin = (Button) findViewById(R.id.button26);
		sli = (Button) findViewById(R.id.salvatorissimo);
		dooT = (Button) findViewById(R.id.button1);
		reT = (Button) findViewById(R.id.button2);
		miT = (Button) findViewById(R.id.button3);
		faT = (Button) findViewById(R.id.button4);
		solT = (Button) findViewById(R.id.button5);
		laT = (Button) findViewById(R.id.button6);
		siT = (Button) findViewById(R.id.button7);
		doodT = (Button) findViewById(R.id.button22);
		redT = (Button) findViewById(R.id.button23);
		fadT = (Button) findViewById(R.id.button24);
		soldT = (Button) findViewById(R.id.button25);
		ladT = (Button) findViewById(R.id.button8);
		doo1T = (Button) findViewById(R.id.button10);
		re1T = (Button) findViewById(R.id.button11);
		mi1T = (Button) findViewById(R.id.button12);
		fa1T = (Button) findViewById(R.id.button13);
		sol1T = (Button) findViewById(R.id.button14);
		la1T = (Button) findViewById(R.id.button15);
		si1T = (Button) findViewById(R.id.button16);
		doo1dT = (Button) findViewById(R.id.button17);
		re1dT = (Button) findViewById(R.id.button18);
		fa1dT = (Button) findViewById(R.id.button19);
		sol1dT = (Button) findViewById(R.id.button20);
		la1dT = (Button) findViewById(R.id.button21);
		doo2T = (Button) findViewById(R.id.button9);

		// All 25 keys start disabled so that no guess can be made before noteIndex is chosen. The
		// countdown Handler enables them on its last tick.
		dooT.setEnabled(false);
		reT.setEnabled(false);
		miT.setEnabled(false);
		faT.setEnabled(false);
		solT.setEnabled(false);
		laT.setEnabled(false);
		siT.setEnabled(false);
		doodT.setEnabled(false);
		redT.setEnabled(false);
		fadT.setEnabled(false);
		soldT.setEnabled(false);
		ladT.setEnabled(false);
		doo1T.setEnabled(false);
		re1T.setEnabled(false);
		mi1T.setEnabled(false);
		fa1T.setEnabled(false);
		sol1T.setEnabled(false);
		la1T.setEnabled(false);
		si1T.setEnabled(false);
		doo1dT.setEnabled(false);
		re1dT.setEnabled(false);
		fa1dT.setEnabled(false);
		sol1dT.setEnabled(false);
		la1dT.setEnabled(false);
		doo2T.setEnabled(false);
		// Only the first help is offered: it is checked and enabled, and the other four are
		// unchecked and disabled.
		help1.setChecked(true);
		help2.setChecked(false);
		help3.setChecked(false);
		help4.setChecked(false);
		help5.setChecked(false);
		help2.setEnabled(false);
		help3.setEnabled(false);
		help4.setEnabled(false);
		help5.setEnabled(false);

		// This activity listens to the drawer and to help1; the callbacks are the methods at the
		// end of the class.
		sd.setOnDrawerOpenListener(this);
		sd.setOnDrawerCloseListener(this);
		help1.setOnClickListener(this);

		// Fills both stars at the start of the round.
		life.setRating(lives);

		// Image shown on the start button before the countdown replaces it.
		begin.setBackgroundResource(R.drawable.start1);
		// Start button. A worker thread posts one message per second, and the Handler applies each
		// tick on the UI thread. The first click disables the button, so one thread drives the
		// countdown field.
		begin.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				begin.setEnabled(false);
				// 3-2-1 countdown on the start button, then a random note is played
				new Thread(new Runnable() {
					// Built as a field while the Runnable is created inside onClick, which runs on
					// the UI thread, so the Handler binds to the UI thread's looper and
					// handleMessage runs there. A Handler created inside run() would have no
					// looper on the worker thread, and its constructor would throw.
					Handler handle = new Handler() {
						// Each message is one tick, and its content is not read. The image for the
						// current value is set before the decrement, so a tick at 3 shows num3 and
						// leaves 2.
						public void handleMessage(Message msg) {

							if (countdown == 3) {
								begin.setBackgroundResource(R.drawable.num3);
							}
							if (countdown == 2) {
								begin.setBackgroundResource(R.drawable.num2);
							}
							if (countdown == 1) {
								begin.setBackgroundResource(R.drawable.num1);
							}

							countdown--;
							// -1 is the end of the countdown. Hide the start button, undim the
							// keyboard, enable every key and show the drawer.
							if (countdown == -1) {

								begin.setVisibility(View.GONE);
								// Replaces the 0.3 dimming started in onCreate. alpha1 sets no
								// fill, so the keyboard ends up at full opacity.
								rlayout1.startAnimation(alpha1);
								dooT.setEnabled(true);
								reT.setEnabled(true);
								miT.setEnabled(true);
								faT.setEnabled(true);
								solT.setEnabled(true);
								laT.setEnabled(true);
								siT.setEnabled(true);
								doodT.setEnabled(true);
								redT.setEnabled(true);
								fadT.setEnabled(true);
								soldT.setEnabled(true);
								ladT.setEnabled(true);
								doo1T.setEnabled(true);
								re1T.setEnabled(true);
								mi1T.setEnabled(true);
								fa1T.setEnabled(true);
								sol1T.setEnabled(true);
								la1T.setEnabled(true);
								si1T.setEnabled(true);
								doo1dT.setEnabled(true);
								re1dT.setEnabled(true);
								fa1dT.setEnabled(true);
								sol1dT.setEnabled(true);
								la1dT.setEnabled(true);
								doo2T.setEnabled(true);
								// The drawer appears only now, so its open and close callbacks,
								// which enable and disable the keys, cannot run before noteIndex
								// has been chosen.
								sd.setVisibility(View.VISIBLE);

							}

						}
					};

					// Runs on the worker thread. It sleeps and plays the note, while every view
					// change goes through handle to the UI thread.
					public void run() {

						// Trace with normal timing: tick 1 leaves 2, tick 2 leaves 1, and tick 3
						// leaves 0, so after that sleep the worker plays the note. It then sends
						// tick 4 at once, the Handler moves to -1 and unlocks the keys just after
						// the note starts, and the loop exits when it next compares -1 with
						// stopAt.
						while (stopAt != countdown) {

							// An interrupted sleep is swallowed. That tick only comes early; it
							// does not end the loop.
							try {
								handle.sendMessage(handle.obtainMessage());
								Thread.sleep(1000);

							} catch (Throwable t) {
							}
							// countdown holds 0 for a single tick, so the note is drawn and played
							// once per round.
							if (countdown == 0) {

								// nextInt(25) returns 0..24, one value per keyboard key.
								Random numero = new Random();
								noteIndex = numero.nextInt(25);
								started = 1;
								// Index-to-sound table. Each branch frees the previous player and
								// starts the sound for its index. The same pairs appear in the
								// help replay and, one per key, in the key handlers below, so they
								// must be changed together or a correct key would no longer match.
								if (noteIndex == 0) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.do_1);
									m1.start();
								}
								if (noteIndex == 1) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.do1);
									m1.start();
								}
								if (noteIndex == 2) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.do2);
									m1.start();
								}
								if (noteIndex == 3) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.dod);
									m1.start();
								}
								if (noteIndex == 4) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.dod1);
									m1.start();
								}
								if (noteIndex == 5) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.fa_1);
									m1.start();
								}
								if (noteIndex == 6) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.fa);
									m1.start();
								}
								if (noteIndex == 7) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.fad);
									m1.start();
								}
								if (noteIndex == 8) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.fad1);
									m1.start();
								}
								if (noteIndex == 9) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.la_1);
									m1.start();
								}
								if (noteIndex == 10) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.la);
									m1.start();
								}
								if (noteIndex == 11) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.lad);
									m1.start();
								}
								if (noteIndex == 12) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.lad1);
									m1.start();
								}
								if (noteIndex == 13) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.mi_1);
									m1.start();
								}
								if (noteIndex == 14) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.mi);
									m1.start();
								}
								if (noteIndex == 15) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.re_1);
									m1.start();
								}
								if (noteIndex == 16) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.re);
									m1.start();
								}
								if (noteIndex == 17) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.red);
									m1.start();
								}
								if (noteIndex == 18) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.red1);
									m1.start();
								}
								if (noteIndex == 19) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.si_1);
									m1.start();
								}
								if (noteIndex == 20) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.si);
									m1.start();
								}
								if (noteIndex == 21) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.sol_1);
									m1.start();
								}
								if (noteIndex == 22) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.sol);
									m1.start();
								}
								if (noteIndex == 23) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.sold);
									m1.start();
								}
								if (noteIndex == 24) {
									if (m1 != null) {
										m1.reset();
										m1.release();
									}
									m1 = MediaPlayer.create(livello1.this,
											R.raw.sold1);
									m1.start();
								}

							}
						}
					}
				}).start();

			}
		});

		// Key for index 1, sound R.raw.do1. Like every key, it plays its own sound whatever the
		// note, then judges the guess against noteIndex.
		dooT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				// The old player is freed before a new one is made, under the lock shared with the
				// help thread, so a replay in progress cannot be released under it. The dialogs
				// below stay outside the lock.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.do1);
				m1.start();
				}
				// Correct guess: index 1 is the do1 file, the same one the countdown played for
				// this value. This branch shows the upgrade prompt and leaves lives and repeats
				// untouched.
				if (noteIndex == 1) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					// Not cancelable, so the back key and outside taps do not close it. It closes
					// through its single button, which also opens the upgrade page.
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// ACTION_VIEW with the page address lets the system choose the
									// app that shows it.
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});

					builder.show();
				} else {
					// Wrong guess: one life is taken and the stars are updated before the branch
					// below picks a screen. Example: 2 becomes 1 and the status dialog is shown; 1
					// becomes 0 and the game-over dialog is shown.
					lives -= 1;
					life.setRating(lives);
					if (lives == 0) {
						// Game-over dialog. It is not cancelable, so the only way out is its
						// button, which leaves the level.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								// finish() only schedules the close, so the startActivity that
								// follows still launches inizio from this activity.
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Status dialog after a miss that leaves at least one life.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						// Picks the lives image by value. Since lives starts at 2 and the second
						// miss goes to game over, this dialog is reached with lives at 1, which
						// selects l1.
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Picks the repeats image: l1 before the help is used and l0 after,
						// because the help click is the only place repeats is lowered.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// OK only closes the dialog. The keys stay enabled, so the player can
						// guess again with the life that is left.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 16, sound R.raw.re. If the countdown drew 16, this key gives the upgrade
		// prompt; any other index costs a life.
		reT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Same lock as the other keys and the help replay, held only while the player is
				// swapped.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.re);
				m1.start();
				}
				// Match test against the drawn index. 16 is the value for which the countdown
				// played re.
				if (noteIndex == 16) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Miss: lives goes from 2 to 1 on the first wrong key and from 1 to 0 on the
					// second.
					lives -= 1;
					life.setRating(lives);
					// At 0 lives the game-over screen is shown instead of the status screen.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Status screen showing the lives and help replays left.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Repeats reads 1 until help1 is clicked, then 0.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 14, sound R.raw.mi, the same file the countdown plays when it draws 14.
		miT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Frees the previous sound, whichever thread started it, before starting this
				// key's sound.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.mi);
				m1.start();
				}
				// Only noteIndex 14 counts as a correct guess for this key.
				if (noteIndex == 14) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {									
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}
							});
					builder.show();
				} else {
					// A wrong key always costs exactly one life, whichever key it is.
					lives -= 1;
					life.setRating(lives);
					// Zero lives ends the round: the game-over dialog can only be left through its
					// button.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Status screen, shown while at least one life is left.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// The help counter shown next to the lives: 1 before the replay, 0 after.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Dismissing returns to the enabled keyboard for another guess.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 6, sound R.raw.fa. If noteIndex is 6, the prompt appears; if it is any of
		// the other 24 values, a life is lost.
		faT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Player swap under the activity lock, as in every key handler.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.fa);
				m1.start();
				}
				// Correct when the countdown drew 6, the value for which it played the fa file.
				if (noteIndex == 6) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// The miss path updates lives and the star bar before choosing a dialog, so
					// the stars already show the new count behind it.
					lives -= 1;
					life.setRating(lives);
					// Second miss of the round: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// First miss of the round: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Repeats image, read from the field that only the help click changes.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}
						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Closing the status dialog leaves the round running.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}

		});
		// Key for index 22, sound R.raw.sol.
		solT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Releases the sound still playing, from the countdown, the help or another key,
				// before the new one starts.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.sol);
				m1.start();
				}
				// A match on 22 shows the upgrade prompt; the lives are not touched.
				if (noteIndex == 22) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Example: if noteIndex is 10 and this key is pressed, lives drops from 2 to 1
					// and the status dialog shows l1.
					lives -= 1;
					life.setRating(lives);
					// When that was the last life, the level can only be left to inizio.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Otherwise the status dialog is shown, and only its OK button closes it.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// l1 or l0 depending on whether the help has been used.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 10, sound R.raw.la.
		laT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Lock shared with the help thread, so this swap and a replay cannot run at the
				// same time.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.la);
				m1.start();
				}
				// Correct guess when the countdown drew 10.
				if (noteIndex == 10) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// One life is lost per wrong key, and the star bar is updated at once.
					lives -= 1;
					life.setRating(lives);
					// Zero lives left: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// At least one life left: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Help counter image for the status dialog.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Back to the keyboard after OK.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 20, sound R.raw.si.
		siT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// The player is swapped under the lock before the guess is judged, so the key's
				// sound starts in both the correct and the wrong case.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.si);
				m1.start();
				}
				// Only a drawn 20 matches this key.
				if (noteIndex == 20) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Miss: lives decreases by one, from 2 to 1 or from 1 to 0.
					lives -= 1;
					life.setRating(lives);
					// The 0 case goes to the game-over dialog, whose button finishes the level.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// The 1 case goes to the status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// repeats is 1 or 0 here, since it starts at 1 and is lowered once.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// OK only dismisses; nothing is reset.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 3, sound R.raw.dod.
		doodT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Same player swap as every key: reset, release, create, start.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.dod);
				m1.start();
				}
				// A drawn 3 makes this the correct key.
				if (noteIndex == 3) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});

					builder.show();
				} else {
					// Miss path, shared in form by all 25 keys.
					lives -= 1;
					life.setRating(lives);
					// Last life gone: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// A life remains: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Shows whether the help replay is still available.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Dismiss and keep playing.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 17, sound R.raw.red.
		redT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Swapped under the activity lock so that the help thread cannot replace m1 at the
				// same moment.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.red);
				m1.start();
				}
				// Correct when noteIndex is 17.
				if (noteIndex == 17) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);		
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
									}

							});
					builder.show();
				} else {
					// Example: with noteIndex 4, a press here costs one life.
					lives -= 1;
					life.setRating(lives);
					// Reaching 0 lives shows the game-over dialog.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Otherwise the status dialog is shown.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Repeats image: l1 before the help, l0 after it.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Closing the dialog keeps the round going.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 11, sound R.raw.lad.
		ladT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// The previous player is reset and released before this key's sound is created.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.lad);
				m1.start();
				}
				// A drawn 11 is the match for this key.
				if (noteIndex == 11) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Wrong key: one life fewer.
					lives -= 1;
					life.setRating(lives);
					// Zero lives: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Lives left: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Help replays left, as an image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// OK returns to the keyboard.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 7, sound R.raw.fad.
		fadT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Lock-protected player swap, as in the other keys.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.fad);
				m1.start();
				}
				// The match is noteIndex 7, the value whose sound is the fad file.
				if (noteIndex == 7) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// A miss takes one life.
					lives -= 1;
					life.setRating(lives);
					// With no lives left, the game-over dialog replaces the status dialog.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {

						// Status dialog while lives remain.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Help counter image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}
						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Dismiss only.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}

		});
		// Key for index 23, sound R.raw.sold.
		soldT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// The player swap is the only work done under the lock.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.sold);
				m1.start();
				}
				// Correct when the countdown drew 23.
				if (noteIndex == 23) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);	
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);									
								}

							});
					builder.show();
				} else {
					// Miss: lives drops by one and the stars follow.
					lives -= 1;
					life.setRating(lives);
					// Game over at 0 lives.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Status dialog while at least one life is left.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// l1 before the help click, l0 after.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// OK closes the dialog; the guess can be retried.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 0, sound R.raw.do_1. Index 0 is also the default of noteIndex before the
		// countdown writes it, but the keys stay disabled until then.
		doo1T.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Releases the current player before creating this key's.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.do_1);
				m1.start();
				}
				// Match on 0.
				if (noteIndex == 0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Wrong key: one life fewer.
					lives -= 1;
					life.setRating(lives);
					// No lives left: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Lives left: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Help counter image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Back to the keyboard.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 15, sound R.raw.re_1.
		re1T.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Player swap under the shared lock.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.re_1);
				m1.start();
				}
				// Only a drawn 15 matches.
				if (noteIndex == 15) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Example: with noteIndex 16, this key is one step off and still counts as a
					// full miss, costing one life.
					lives -= 1;
					life.setRating(lives);
					// Zero lives: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// A life left: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Repeats image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Dismiss and continue.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 13, sound R.raw.mi_1.
		mi1T.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// The old sound stops and its player is released before this one starts.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.mi_1);
				m1.start();
				}
				// Correct when noteIndex is 13.
				if (noteIndex == 13) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);	
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// A miss costs one life.
					lives -= 1;
					life.setRating(lives);
					// Last life gone: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Otherwise the status dialog is shown.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// 1 or 0 help replays left.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// OK closes the dialog.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 5, sound R.raw.fa_1.
		fa1T.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Lock-protected player swap.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.fa_1);
				m1.start();
				}
				// A drawn 5 makes this the correct key.
				if (noteIndex == 5) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);	
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Miss: lives is lowered by one.
					lives -= 1;
					life.setRating(lives);
					// Game over at 0.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Status dialog while lives remain.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Help counter image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Dismiss only; the round goes on.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 21, sound R.raw.sol_1.
		sol1T.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Player swap under the activity lock.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.sol_1);
				m1.start();
				}
				// Only noteIndex 21 matches.
				if (noteIndex == 21) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);	
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);									
								}

							});
					builder.show();
				} else {
					// One life fewer for a wrong key.
					lives -= 1;
					life.setRating(lives);
					// No lives left: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Lives left: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Repeats image: l1 or l0.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Back to guessing after OK.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 9, sound R.raw.la_1.
		la1T.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// The previous player is released before this key's sound.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.la_1);
				m1.start();
				}
				// Correct when the countdown drew 9.
				if (noteIndex == 9) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);	
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// A miss takes one life.
					lives -= 1;
					life.setRating(lives);
					// Zero lives: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// A life remains: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Help counter image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Dismiss and continue.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 19, sound R.raw.si_1.
		si1T.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Lock-protected player swap.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.si_1);
				m1.start();
				}
				// Match on 19.
				if (noteIndex == 19) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);		
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Wrong key: lives decreases by one.
					lives -= 1;
					life.setRating(lives);
					// Game over at 0.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Status dialog otherwise.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Repeats image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// OK returns to the keyboard.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 2, sound R.raw.do2.
		doo2T.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Player swap under the shared lock.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.do2);
				m1.start();
				}
				// Correct when noteIndex is 2.
				if (noteIndex == 2) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Miss: one life fewer.
					lives -= 1;
					life.setRating(lives);
					// No lives left: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Lives left: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Help replays left, as an image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Dismiss only.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 4, sound R.raw.dod1.
		doo1dT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// The current player is reset and released before this one is created.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.dod1);
				m1.start();
				}
				// A drawn 4 is the match.
				if (noteIndex == 4) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// A miss costs one life.
					lives -= 1;
					life.setRating(lives);
					// Game over at 0 lives.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Status dialog while lives remain.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Repeats image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Back to the keyboard.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 18, sound R.raw.red1.
		re1dT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Player swap under the activity lock.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.red1);
				m1.start();
				}
				// Only noteIndex 18 matches.
				if (noteIndex == 18) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);	
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Wrong key: one life fewer.
					lives -= 1;
					life.setRating(lives);
					// Zero lives: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// A life left: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Help counter image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// OK closes the dialog.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 12, sound R.raw.lad1.
		la1dT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Lock-protected player swap.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.lad1);
				m1.start();
				}
				// Correct when the countdown drew 12.
				if (noteIndex == 12) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);	
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Miss: lives is lowered and the stars are updated.
					lives -= 1;
					life.setRating(lives);

					// No lives left: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// Lives left: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Repeats image: l1 or l0.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}

						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Dismiss and continue.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 8, sound R.raw.fad1.
		fa1dT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// The previous player is released before this key's sound.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.fad1);
				m1.start();
				}
				// Match on 8.
				if (noteIndex == 8) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// A miss takes one life.
					lives -= 1;
					life.setRating(lives);
					// Game over at 0.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {

						// Status dialog while lives remain.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Help counter image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}
						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// OK returns to the keyboard.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
		// Key for index 24, sound R.raw.sold1, the highest value nextInt(25) can return.
		sol1dT.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// Player swap under the shared lock.
				synchronized (livello1.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello1.this, R.raw.sold1);
				m1.start();
				}
				// Correct when noteIndex is 24.
				if (noteIndex == 24) {
					AlertDialog.Builder builder = new AlertDialog.Builder(livello1.this);
					builder.setCancelable(false);
					builder.setTitle("Free Version Restriction");
					builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version."+" In this version you can insert only 2 by 2 "+"\u00a0matrix.");
					builder.setIcon(android.R.drawable.ic_dialog_alert);
					builder.setNeutralButton("Upgrade to Pro",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Intent intent = new Intent(Intent.ACTION_VIEW);	
									intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notesrainbow&hl=en"));
									startActivity(intent);
								}

							});
					builder.show();
				} else {
					// Wrong key: one life fewer.
					lives -= 1;
					life.setRating(lives);
					// Zero lives: game over.
					if (lives == 0) {
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.gameover);

						Button dialogButton = (Button) dialog
								.findViewById(R.id.go);

						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								finish();
								startActivity(inizio);
							}
						});
						dialog.show();
					} else {
						// A life left: status dialog.
						final Dialog dialog = new Dialog(
								livello1.this,
								R.style.DialogTheme);
						dialog.setCancelable(false);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.dialog);
						TextView vi = (TextView) dialog.findViewById(R.id.numl);
						TextView rep = (TextView) dialog
								.findViewById(R.id.numr);
						if (lives == 6) {
							vi.setBackgroundResource(R.drawable.l0);
						}
						if (lives == 5) {
							vi.setBackgroundResource(R.drawable.l5);
						}
						if (lives == 4) {
							vi.setBackgroundResource(R.drawable.l4);
						}
						if (lives == 3) {
							vi.setBackgroundResource(R.drawable.l3);
						}
						if (lives == 2) {
							vi.setBackgroundResource(R.drawable.l2);
						}
						if (lives == 1) {
							vi.setBackgroundResource(R.drawable.l1);
						}
						// Repeats image.
						if (repeats == 0) {
							rep.setBackgroundResource(R.drawable.l0);
						}
						if (repeats == 5) {
							rep.setBackgroundResource(R.drawable.l5);
						}
						if (repeats == 4) {
							rep.setBackgroundResource(R.drawable.l4);
						}
						if (repeats == 3) {
							rep.setBackgroundResource(R.drawable.l3);
						}
						if (repeats == 2) {
							rep.setBackgroundResource(R.drawable.l2);
						}
						if (repeats == 1) {
							rep.setBackgroundResource(R.drawable.l1);
						}
						Button dialogButton = (Button) dialog
								.findViewById(R.id.ok);

						// Dismiss only; the round goes on.
						dialogButton.setOnClickListener(new OnClickListener() {
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
						dialog.show();
					}
				}
			}
		});
	}

	// Intercepts the back key to ask for confirmation before leaving the level. The yes button
	// finishes the level and opens inizio, and the no button only closes the dialog.
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final Dialog dialog = new Dialog(
					livello1.this,
					R.style.DialogTheme);
			// Not cancelable, so a second back press does not dismiss it; the choice must be made
			// with yes or no.
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.esc);

			Button yes = (Button) dialog.findViewById(R.id.yes);
			Button no = (Button) dialog.findViewById(R.id.no);
			yes.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// finish() only schedules the close, so inizio is still started from here.
					finish();
					startActivity(inizio);
				}
			});
			no.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Dismissing leaves the round exactly as it was, including any countdown still
					// running.
					dialog.dismiss();
				}
			});
			dialog.show();
			// Handled here, so that the default handling does not finish the level behind the
			// dialog.
			return true;
		}
		// Other keys are passed to the superclass.
		return super.onKeyDown(keyCode, event);
	}

	// Undoes onDrawerOpened. It restores the closed handle image, re-enables all 25 keys, shows
	// the twelve hidden keys and replaces the dimming on ancoraSalvatore1. It can only run after
	// the countdown's last tick, since the drawer is hidden until then, so re-enabling the keys
	// never opens the keyboard early.
	public void onDrawerClosed() {

		// The handle image switches back with the drawer state, in step with onDrawerOpened.
		sd.getHandle().setBackgroundResource(handleClosedRes);
		dooT.setEnabled(true);
		reT.setEnabled(true);
		miT.setEnabled(true);
		faT.setEnabled(true);
		solT.setEnabled(true);
		laT.setEnabled(true);
		siT.setEnabled(true);
		doodT.setEnabled(true);
		redT.setEnabled(true);
		fadT.setEnabled(true);
		soldT.setEnabled(true);
		ladT.setEnabled(true);
		doo1T.setEnabled(true);
		re1T.setEnabled(true);
		mi1T.setEnabled(true);
		fa1T.setEnabled(true);
		sol1T.setEnabled(true);
		la1T.setEnabled(true);
		si1T.setEnabled(true);
		doo1dT.setEnabled(true);
		re1dT.setEnabled(true);
		fa1dT.setEnabled(true);
		sol1dT.setEnabled(true);
		la1dT.setEnabled(true);
		doo2T.setEnabled(true);
		// Only these twelve keys are toggled between VISIBLE and GONE; the other thirteen
		// stay visible and are only disabled.
		dooT.setVisibility(View.VISIBLE);
		reT.setVisibility(View.VISIBLE);
		miT.setVisibility(View.VISIBLE);
		faT.setVisibility(View.VISIBLE);
		solT.setVisibility(View.VISIBLE);
		laT.setVisibility(View.VISIBLE);
		siT.setVisibility(View.VISIBLE);
		doodT.setVisibility(View.VISIBLE);
		redT.setVisibility(View.VISIBLE);
		fadT.setVisibility(View.VISIBLE);
		soldT.setVisibility(View.VISIBLE);
		ladT.setVisibility(View.VISIBLE);
		// alpha1 replaces the filled alpha started when the drawer opened, so the layout is no
		// longer dimmed.
		ancoraSalvatore1.startAnimation(alpha1);

	}

	// Locks the keyboard while the drawer covers it. All 25 keys are disabled so no guess can be
	// made through the drawer, twelve of them are also hidden, and ancoraSalvatore1 is dimmed with
	// the filled alpha until onDrawerClosed replaces it.
	public void onDrawerOpened() {

		// Handle image for the open state; onDrawerClosed sets it back.
		sd.getHandle().setBackgroundResource(handleOpenRes);
		dooT.setEnabled(false);
		reT.setEnabled(false);
		miT.setEnabled(false);
		faT.setEnabled(false);
		solT.setEnabled(false);
		laT.setEnabled(false);
		siT.setEnabled(false);
		doodT.setEnabled(false);
		redT.setEnabled(false);
		fadT.setEnabled(false);
		soldT.setEnabled(false);
		ladT.setEnabled(false);
		doo1T.setEnabled(false);
		re1T.setEnabled(false);
		mi1T.setEnabled(false);
		fa1T.setEnabled(false);
		sol1T.setEnabled(false);
		la1T.setEnabled(false);
		si1T.setEnabled(false);
		doo1dT.setEnabled(false);
		re1dT.setEnabled(false);
		fa1dT.setEnabled(false);
		sol1dT.setEnabled(false);
		la1dT.setEnabled(false);
		doo2T.setEnabled(false);
		dooT.setVisibility(View.GONE);
		reT.setVisibility(View.GONE);
		miT.setVisibility(View.GONE);
		faT.setVisibility(View.GONE);
		solT.setVisibility(View.GONE);
		laT.setVisibility(View.GONE);
		siT.setVisibility(View.GONE);
		doodT.setVisibility(View.GONE);
		redT.setVisibility(View.GONE);
		fadT.setVisibility(View.GONE);
		soldT.setVisibility(View.GONE);
		ladT.setVisibility(View.GONE);
		// alpha keeps the 0.3 opacity through fillAfter until the drawer closes.
		ancoraSalvatore1.startAnimation(alpha);
	}

	// help button: after a one-second delay the current note is played again, once only
	public void onClick(View v) {

		// Same tick pattern as the countdown, but one tick shorter, so the replay comes one second
		// after the click.
		new Thread(new Runnable() {
			// Created while the Runnable is built in onClick, on the UI thread, so it binds to
			// that thread's looper and the decrement happens there.
			Handler handle = new Handler() {
				public void handleMessage(Message msg) {

					// Each message lowers clickCountdown by one: the first tick takes it from 1 to
					// 0, the second from 0 to -1.
					clickCountdown--;
				}
			};
			// Trace: it sends tick 1 and sleeps, then sees 0 and replays the note. It sends tick 2
			// at once and sleeps, then sees -1, which equals clickStop and ends the loop.
			public void run() {

				while (clickStop != clickCountdown) {
					// An interrupted sleep is swallowed, so that tick just comes early.
					try {
						handle.sendMessage(handle.obtainMessage());
						Thread.sleep(1000);
					} catch (Throwable t) {
					}
					// Sees 0 only once, one second after the click.
					// Under the activity's lock, like the key handlers, so that a key pressed meanwhile
					// does not release or replace the player that this replay is using.
					synchronized (livello1.this) {
					if (clickCountdown == 0) {
						// Replays the same index-to-sound table the countdown used, so the
						// replayed sound is the note the keys are judged against.
						started = 1;
						if (noteIndex == 0) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.do_1);
							m1.start();
						}
						if (noteIndex == 1) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.do1);
							m1.start();
						}
						if (noteIndex == 2) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.do2);
							m1.start();
						}
						if (noteIndex == 3) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.dod);
							m1.start();
						}
						if (noteIndex == 4) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.dod1);
							m1.start();
						}
						if (noteIndex == 5) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.fa_1);
							m1.start();
						}
						if (noteIndex == 6) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.fa);
							m1.start();
						}
						if (noteIndex == 7) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.fad);
							m1.start();
						}
						if (noteIndex == 8) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.fad1);
							m1.start();
						}
						if (noteIndex == 9) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.la_1);
							m1.start();
						}
						if (noteIndex == 10) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.la);
							m1.start();
						}
						if (noteIndex == 11) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.lad);
							m1.start();
						}
						if (noteIndex == 12) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.lad1);
							m1.start();
						}
						if (noteIndex == 13) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.mi_1);
							m1.start();
						}
						if (noteIndex == 14) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.mi);
							m1.start();
						}
						if (noteIndex == 15) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.re_1);
							m1.start();
						}
						if (noteIndex == 16) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.re);
							m1.start();
						}
						if (noteIndex == 17) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.red);
							m1.start();
						}
						if (noteIndex == 18) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.red1);
							m1.start();
						}
						if (noteIndex == 19) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.si_1);
							m1.start();
						}
						if (noteIndex == 20) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.si);
							m1.start();
						}
						if (noteIndex == 21) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.sol_1);
							m1.start();
						}
						if (noteIndex == 22) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.sol);
							m1.start();
						}
						if (noteIndex == 23) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.sold);
							m1.start();
						}
						if (noteIndex == 24) {
							if (m1 != null) {
								m1.reset();
								m1.release();
							}
							m1 = MediaPlayer.create(livello1.this, R.raw.sold1);
							m1.start();
						}

					}
					}
				}
			}
		}).start();
		// Runs on the UI thread right after the thread starts, a second before the replay. From
		// now on the status dialog's repeats image is l0.
		repeats -= 1;
		// Unchecking and disabling help1 is what limits the help to one use, since this method
		// does not check repeats itself.
		help1.setChecked(false);
		help1.setEnabled(false);
	}
}
