/*
 * Runs one round of a note-recognition game: a countdown picks four random note indices from 0 to
 * 24 and plays them, and the player must then press the four matching keys in the same order. The
 * begin button starts a worker thread that paces the countdown through a Handler on the main
 * thread, then picks and plays the notes itself. Each of the 25 key listeners plays its own sound
 * and writes its index into playedNotes. On the fourth press it compares playedNotes with
 * targetNotes slot by slot, which costs a life on any mismatch or moves to the next screen on a
 * full match. The help radio buttons start a second thread that replays targetNotes, one replay at
 * a time, and the drawer listeners lock and unlock the keyboard; all playback paths share the
 * single player m1.
 */
package it.PrideVel.notesRainbowFree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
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
 * The activity is its own listener for three things: the drawer's open and close events, which
 * lock and unlock the keyboard, and onClick, which only help1 to help4 are wired to and which
 * starts a help replay.
 */
public class livello4 extends Activity implements OnDrawerOpenListener, OnDrawerCloseListener, OnClickListener {

	/**
	 * inizio is opened when the player backs out or when a lost game's reachedLevel equals
	 * checkpoint. effectLivello5 is opened after a fully correct answer and carries checkpoint
	 * along unchanged.
	 */
	Intent inizio, effectLivello5;
	/**
	 * Twenty-five note keys plus the begin button. Each key's listener plays one raw sound and
	 * stores the index under which the countdown's and the replay's if-chains play that same
	 * sound, so a key matches a picked note exactly when both refer to the same resource.
	 */
	Button dooT, reT, miT, faT, solT, laT, siT, doodT, redT, fadT, soldT,
			ladT, doo1T, re1T, mi1T, fa1T, sol1T, la1T, si1T, doo1dT, re1dT,
			fa1dT, sol1dT, la1dT, begin, doo2T;
	// The key handlers and the replay thread swap it under the activity's lock.
	public MediaPlayer m1 = null;
	/**
	 * Kept GONE until the countdown ends. onDrawerClosed enables every key, so while the drawer is
	 * hidden nobody can unlock the keyboard by closing it before the notes exist.
	 */
	SlidingDrawer sd;
	/**
	 * Dimmed by alpha while the drawer is open and set back by alpha1 when it closes.
	 */
	RelativeLayout ancoraSalvatore1;
	/**
	 * Dimmed from onCreate until the countdown's last step runs alpha1 on it, together with
	 * enabling the keys.
	 */
	LinearLayout rlayout1;
	/**
	 * alpha keeps the view at 0.3 opacity because of setFillAfter(true); starting alpha1 on the
	 * same view replaces that animation and so undoes the dimming.
	 */
	AlphaAnimation alpha, alpha1;
	/**
	 * Restarts this same activity. The game-over button sets checkpoint1 to reachedLevel before it
	 * is used.
	 */
	Intent check;
	/**
	 * help1 to help4 start checked and are cleared and disabled in the order help4, help3, help2,
	 * help1 as helpsLeft falls to 3, 2, 1 and 0, whichever of them was tapped. help5 starts
	 * cleared and disabled and gets no listener.
	 */
	RadioButton help1, help2, help3, help4, help5;
	/**
	 * Shows lives as stars: set to 4 stars in onCreate and updated after every wrong answer.
	 */
	RatingBar life;
	/**
	 * Handle background used while the drawer is closed; openHandleRes is used while it is open.
	 */
	int closeHandleRes = R.drawable.buttonslidebar;
	int openHandleRes = R.drawable.butslideclose;
	/**
	 * Four lives to match the four stars. Each wrong four-note answer takes one, and reaching 0
	 * shows the game-over dialog instead of the retry dialog.
	 */
	int lives = 4;
	/**
	 * Replays left. onClick decrements it only when it actually starts a replay, and the retry
	 * dialog shows it with the l0 to l5 drawables.
	 */
	int helpsLeft = 4;
	/**
	 * The value of secondsLeft at which the replay thread's loop stops. onClick sets it back to -1
	 * on every accepted press.
	 */
	int stopMark = -1;
	/**
	 * Countdown for one help replay, driven by the main-thread Handler: it starts at 1, the first
	 * message takes it to 0, which is when the notes are replayed, and the second takes it to -1,
	 * which ends the loop.
	 */
	int secondsLeft = 1;
	/**
	 * The replay thread last started. While it runs, a help press is ignored.
	 */
	Thread helpReplay;
	/**
	 * Holds the latest random pick just before it is copied into targetNotes.
	 */
	int pickedNote;
	/**
	 * Length in milliseconds of the sound started last, read with getDuration. Both playback loops
	 * pause for twice this after each of the first three notes; a note of 700 ms, for example,
	 * leaves 1400 ms before the next one starts.
	 */
	int noteDuration;
	/**
	 * Compared with checkpoint when the game-over button is pressed: equal values go to inizio,
	 * otherwise this level restarts with checkpoint1 set to this value.
	 */
	int reachedLevel = 1;
	int slotA = -1;
	int slotB = -1;
	int slotC = -1;
	int slotD = -1;
	/**
	 * The four notes to guess, in playing order. Java fills the array with zeros until the
	 * countdown writes the pick, and it stays unchanged across retries after a wrong answer, so
	 * the same sequence is asked again.
	 */
	int[] targetNotes;
	/**
	 * The indices of the keys pressed in the current attempt, one per slot. A slot is overwritten
	 * by the next attempt's press, never cleared.
	 */
	int[] playedNotes;
	/**
	 * Next free slot in playedNotes, from 0 to 3. Each key handler sets it back to 0 on the fourth
	 * press, which keeps the array index in range.
	 */
	int answerCount = 0;
	/**
	 * Raised to 1 by any mismatching slot. The wrong-answer branch clears it before anything else,
	 * so every attempt starts its comparison at 0.
	 */
	int wrongFlag = 0;
	/**
	 * The countdown thread loops until countdown equals this value, -1.
	 */
	int loopSentinel = -1;
	/**
	 * Begin-button countdown, lowered by the Handler once per second: 3, 2 and 1 show the digit
	 * images, 0 triggers the pick and the first playback, and -1 reveals the keyboard and ends the
	 * thread.
	 */
	int countdown = 3;
	/**
	 * Read from the checkpoint1 extra and passed on to effectLivello5 unchanged on success; on
	 * game over it decides between a restart and inizio.
	 */
	int checkpoint;



	/**
	 * Builds the screen in a locked state: every key disabled, keyboard dimmed, drawer hidden,
	 * lives and helps filled in. Only then are the listeners registered, so nothing plays or
	 * scores until begin is tapped.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.keyboard2);
		// Without extras this is a first entry and checkpoint becomes 0. A restart from the
		// game-over dialog passes checkpoint1 = reachedLevel = 1, so after that restart the next
		// game over leads to inizio.
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			checkpoint = 0;
		} else {
			checkpoint = extras.getInt("checkpoint1");
		}
		ancoraSalvatore1 = (RelativeLayout) findViewById(R.id.ancoraSalvatore1);
		rlayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);
		life = (RatingBar) findViewById(R.id.ratingBar1);
		// Four stars, one per starting life, so setRating(lives) fills exactly the lives left.
		life.setNumStars(4);
		help1 = (RadioButton) findViewById(R.id.radioButton1);
		help2 = (RadioButton) findViewById(R.id.radioButton2);
		help3 = (RadioButton) findViewById(R.id.radioButton3);
		help4 = (RadioButton) findViewById(R.id.radioButton4);
		help5 = (RadioButton) findViewById(R.id.radioButton5);
		sd = (SlidingDrawer) findViewById(R.id.salvatoreSEMPRE);
		sd.setVisibility(View.GONE);
		// check, inizio and effectLivello5 are built once here and reused by every handler; the
		// handlers add their checkpoint1 extra only just before starting one.
		check = new Intent(livello4.this, livello4.class);
		inizio = new Intent(livello4.this, inizio.class);
		effectLivello5 = new Intent(livello4.this, effectLivello5.class);
		// A zero-length animation from 0.3 to 0.3 opacity with fill-after simply holds the view at
		// 0.3 until another animation replaces it.
		alpha = new AlphaAnimation((float) 0.3, (float) 0.3);
		alpha.setDuration(0);
		alpha.setFillAfter(true);
		// No duration is set, so it runs as an instant animation; its job is to replace alpha on
		// whichever view alpha dimmed.
		alpha1 = new AlphaAnimation(2.0f, 2.0f);
		// The keyboard area stays dimmed until the countdown's last Handler step runs alpha1 on
		// it.
		rlayout1.startAnimation(alpha);
		begin = (Button) findViewById(R.id.button26);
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
		// All keys start disabled, so no press can fill playedNotes before the countdown has
		// picked targetNotes.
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
		// Four checked radios stand for helpsLeft = 4. help5 is left cleared and disabled, and no
		// listener is attached to it below.
		help1.setChecked(true);
		help2.setChecked(true);
		help3.setChecked(true);
		help4.setChecked(true);
		help5.setChecked(false);
		help5.setEnabled(false);
		sd.setOnDrawerOpenListener(this);
		sd.setOnDrawerCloseListener(this);
		// Only these four radios route to onClick, the help replay; the key buttons get their own
		// anonymous listeners.
		help1.setOnClickListener(this);
		help2.setOnClickListener(this);
		help3.setOnClickListener(this);
		help4.setOnClickListener(this);
		life.setRating(lives);
		// Both arrays hold exactly four slots, which matches the four picks, the four-press limit
		// and the four-step comparison loops.
		targetNotes = new int[4];
		playedNotes = new int[4];
		begin.setBackgroundResource(R.drawable.start4);
		// Tapping begin starts the countdown thread, which counts down, picks the notes, plays
		// them and finally unlocks the keyboard through its Handler.
		begin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// One countdown only: a second tap would start another thread on the same counter.
				begin.setEnabled(false);
				// The Runnable, and with it the Handler in its field, is built here in onClick on
				// the main thread, so handleMessage runs on the main thread while run() loops and
				// sleeps on the worker.
				Thread y = new Thread(new Runnable() {
					// Every view change in the countdown goes through this Handler because only
					// the main thread may touch the views; the worker thread only sends empty
					// messages.
					Handler handle = new Handler() {

						@Override
						public void handleMessage(Message msg) {
							// Each message first shows the digit for the current value, then
							// lowers the value. Messages with countdown at 0 show nothing and only
							// take it to -1.
							if (countdown == 3) {
								begin.setBackgroundResource(R.drawable.num3);
							}
							if (countdown == 2) {
								begin.setBackgroundResource(R.drawable.num2);
							}
							if (countdown == 1) {
								begin.setBackgroundResource(R.drawable.num1);
							}
							// Trace from 3: the first message shows num3 and leaves 2, the second
							// shows num2 and leaves 1, the third shows num1 and leaves 0, and the
							// fourth leaves -1 and enters the branch below.
							countdown--;
							// Reached on the fourth message, which the worker sends only after the
							// four notes have finished playing, so the keys unlock after the
							// sequence is heard, not during it.
							if (countdown == -1) {

								// Begin is removed for good, so this countdown runs once per
								// activity instance.
								begin.setVisibility(View.GONE);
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
								// Showing the drawer only now ensures that its close handler,
								// which enables all keys, cannot run before the notes are picked.
								sd.setVisibility(View.VISIBLE);
							}
						}
					};

					@Override
					public void run() {
						// Each pass sends one message, sleeps for one second, then checks the
						// value. The third pass sees 0 and plays the notes; the fourth sees -1, so
						// the loop ends after about four seconds plus the playback time.
						while (loopSentinel != countdown) {
							try {
								// obtainMessage reuses a pooled Message; its content does not
								// matter, because handleMessage only reacts to the countdown
								// field.
								handle.sendMessage(handle.obtainMessage());
								// The one-second sleep is the time each digit stays on screen, and
								// it also gives the main thread time to process the message before
								// the value is checked below.
								Thread.sleep(1000);
							} catch (Throwable t) {
							}
							// Seen as 0 only after the third message has been handled, at which
							// point num1 is showing and the keys are still locked.
							if (countdown == 0) {
								int i;
								// pick four random notes, each an index 0..24 into the note sounds
								for (i = 0; i < 4; i++) {
									// A new Random is made for each pick; each nextInt(25) call
									// still returns a value from 0 to 24.
									Random numero = new Random();
									pickedNote = numero.nextInt(25);
									targetNotes[i] = pickedNote;
								}
								// Plays the four picks in order. Exactly one branch matches each
								// index, and the index-to-sound table here must stay the same as
								// the replay's table in onClick and the index each key listener
								// stores, or a correct press would be scored as wrong.
								for (i = 0; i < 4; i++) {
									if (targetNotes[i] == 0) {
										// The previous player is reset and released before m1 is
										// replaced, so only one native player exists at a time;
										// this also cuts off a note that is still sounding.
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.do_1);
										m1.start();
										// Read right after start so the pause below scales with
										// the length of this particular sound.
										noteDuration = m1.getDuration();
									}
									// Index 1 is the sound played by dooT, which stores 1 when
									// pressed.
									if (targetNotes[i] == 1) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.do1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 2) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.do2);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 3) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.dod);
										m1.start();
										noteDuration = m1.getDuration();
									}
									// Index 4 is dod1, the same sound doo1dT plays; doo1dT stores
									// 4.
									if (targetNotes[i] == 4) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.dod1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 5) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.fa_1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 6) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.fa);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 7) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.fad);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 8) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.fad1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 9) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.la_1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 10) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.la);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 11) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.lad);
										m1.start();
										noteDuration = m1.getDuration();
									}
									// Index 12 is lad1, which la1dT plays and stores as 12.
									if (targetNotes[i] == 12) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.lad1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 13) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.mi_1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 14) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.mi);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 15) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.re_1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 16) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.re);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 17) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.red);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 18) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.red1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 19) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.si_1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 20) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.si);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 21) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.sol_1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 22) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.sol);
										m1.start();
										noteDuration = m1.getDuration();
									}
									if (targetNotes[i] == 23) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.sold);
										m1.start();
										noteDuration = m1.getDuration();
									}
									// Index 24, sold1, is the largest value nextInt(25) can
									// return; sol1dT plays the same sound and stores 24.
									if (targetNotes[i] == 24) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello4.this, R.raw.sold1);
										m1.start();
										noteDuration = m1.getDuration();
									}
									// Only the first three notes are followed by a pause; after
									// the fourth the loop ends and the thread goes on to its next
									// message, which unlocks the keys.
									if (i == 0 || i == 1 || i == 2) {
										// wait must be called while holding the monitor of the
										// object it is called on, so the lock is taken on the
										// player just started; nothing calls notify on it, so each
										// wait ends by timeout after twice the note length.
										synchronized (m1) {
											try {
												m1.wait((2) * noteDuration);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
										}
									}
								}
							}

						}

					}
				});
				// The thread is started once; begin was disabled above, so a second tap cannot
				// start another thread on the same countdown.
				y.start();

			}

		});

		// dooT plays do1 and stores 1. All 25 key listeners follow the same steps: play the sound,
		// store its index, and on the fourth press score the attempt.
		dooT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Locked so that a help replay running at the same time cannot release or replace
				// m1 between the release and the start here; scoring below runs outside the lock
				// because only the main thread touches it.
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.do1);
				m1.start();
				}
				// The press goes into slot answerCount, which is 0 to 3 here because every fourth
				// press resets it.
				playedNotes[answerCount] = 1;
				answerCount++;
				// Scoring happens only on the fourth press; the first three only play a sound and
				// fill slots.
				if (answerCount == 4) {
					// Compares position by position, so order matters: with targets 16, 1, 14, 6
					// and presses 16, 1, 6, 14, slots 2 and 3 differ and the attempt is wrong even
					// though the same notes were pressed.
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					// Reset before the dialogs are shown, so the next press, even after a retry
					// dialog, starts a new attempt at slot 0.
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						// One life per wrong attempt, however many slots were wrong.
						lives--;
						life.setRating(lives);
						// Starting from 4, the fourth wrong attempt reaches 0 here.
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							// Not cancelable, so the back key cannot dismiss it; the only way out
							// is its button.
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									// Example: entered without extras, checkpoint is 0 and
									// reachedLevel is 1, so the first game over restarts this
									// level with checkpoint1 = 1; in that new instance checkpoint
									// is 1, so the next game over goes to inizio.
									if (reachedLevel == checkpoint) {
										// finish only marks this activity to be closed; the
										// startActivity call that follows still runs.
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							// Retry dialog: it shows the lives and helps left, and OK only
							// dismisses it, so the player tries the same four notes again.
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
							TextView rep = (TextView) dialog
									.findViewById(R.id.numr);
							// lives is 3, 2 or 1 on this path, because it starts at 4 and 0 takes
							// the game-over branch above.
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
							// helpsLeft is between 0 and 4 here: it starts at 4, drops only when a
							// replay starts, and the radios that allow a replay are disabled as it
							// falls.
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							// Dismissing keeps this activity and its state: lives, helpsLeft and
							// targetNotes carry over into the next attempt.
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					}

					else {
						// Full match: this level closes and effectLivello5 opens, carrying
						// checkpoint unchanged so a later game over there can use the same value.
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						// Sets the enter and exit animations for the switch just requested.
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}

		});

		// reT plays re and stores 16, the index whose branch in both playback loops plays re.
		reT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Same lock as the help replay uses, so a replay in progress never finds its
				// player released halfway through.
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.re);
				m1.start();
				}
				playedNotes[answerCount] = 16;
				answerCount++;
				if (answerCount == 4) {
					// Any single differing slot among the four marks the whole attempt as wrong.
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Zero lives ends the round with the game-over dialog; there is no further
						// attempt on this screen.
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						// All four slots matched, so the player leaves this level for
						// effectLivello5.
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// miT plays mi and stores 14.
		miT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.mi);
				m1.start();
				}
				// The value must match the index whose branch plays mi in both playback loops, so
				// that pressing the heard note scores as a match.
				playedNotes[answerCount] = 14;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					// wrongFlag is 1 exactly when at least one slot differed; it is cleared at
					// once so the next attempt starts clean.
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									// reachedLevel is always 1 here, so the outcome depends only
									// on whether this instance was started with checkpoint1 = 1.
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// faT plays fa and stores 6.
		faT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.fa);
				m1.start();
				}
				// Example: if targetNotes[0] is 6, pressing faT first fills slot 0 with 6 and that
				// slot matches.
				playedNotes[answerCount] = 6;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					// answerCount returns to 0 whether the attempt was right or wrong.
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// solT plays sol and stores 22.
		solT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.sol);
				m1.start();
				}
				// Index 22 is the sol branch in the countdown's pick table and in the replay table
				// alike.
				playedNotes[answerCount] = 22;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						// The rating bar is updated at once, before either dialog appears.
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						// finish comes before startActivity so this level leaves the back stack
						// and back from the next screen does not return here.
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// laT plays la and stores 10.
		laT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.la);
				m1.start();
				}
				// A replay started through help plays the same table, so hearing la again and
				// pressing laT fills this slot with a matching 10.
				playedNotes[answerCount] = 10;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							// The game-over dialog's only button decides between a restart and
							// inizio.
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// siT plays si and stores 20.
		siT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.si);
				m1.start();
				}
				// The player tapped here replaces whatever was sounding, including the last note
				// of a help replay, because the previous player is released first.
				playedNotes[answerCount] = 20;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						// Only a wrong attempt changes lives; a right one leaves the activity
						// instead.
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// doodT plays dod and stores 3.
		doodT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.dod);
				m1.start();
				}
				// Index 3 is the dod branch, so a picked 3 is answered only by this key.
				playedNotes[answerCount] = 3;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					// Four mismatched slots cost the same single life as one.
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// redT plays red and stores 17.
		redT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.red);
				m1.start();
				}
				// Example: with targets 17, 17, 3, 9, pressing redT twice fills slots 0 and 1 with
				// 17, both matching.
				playedNotes[answerCount] = 17;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// At 0 the retry dialog is skipped and lives is not decremented any
						// further.
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// fadT plays fad and stores 7.
		fadT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.fad);
				m1.start();
				}
				// The index must stay 7 while the fad resource sits at branch 7 in both tables.
				playedNotes[answerCount] = 7;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							// This dialog reads lives after the decrement, so it shows the lives
							// actually left.
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// soldT plays sold and stores 23.
		soldT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.sold);
				m1.start();
				}
				// Slot written is answerCount before the increment: first press to slot 0, fourth
				// to slot 3.
				playedNotes[answerCount] = 23;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							// OK only dismisses; the activity and all its counters continue.
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// ladT plays lad and stores 11.
		ladT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.lad);
				m1.start();
				}
				// Index 11 is the lad branch in both playback chains.
				playedNotes[answerCount] = 11;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						// The level is passed only when every one of the four slots matched.
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// doo1T plays do_1 and stores 0, the lowest index nextInt(25) can return.
		doo1T.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.do_1);
				m1.start();
				}
				// Storing 0 matches a picked 0, whose branch plays do_1.
				playedNotes[answerCount] = 0;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									// With checkpoint 0 the restart branch is taken and
									// reachedLevel is handed on as the new checkpoint1.
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// re1T plays re_1 and stores 15.
		re1T.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.re_1);
				m1.start();
				}
				// Index 15 is re_1 in the pick and replay tables.
				playedNotes[answerCount] = 15;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						// Each wrong attempt lowers lives by exactly one; there is no partial
						// penalty.
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// mi1T plays mi_1 and stores 13.
		mi1T.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.mi_1);
				m1.start();
				}
				// 13 is the mi_1 branch; mi without the suffix is 14, stored by miT.
				playedNotes[answerCount] = 13;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					// The counter resets whatever the outcome, so the comparison always covers
					// exactly the last four presses.
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// fa1T plays fa_1 and stores 5.
		fa1T.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.fa_1);
				m1.start();
				}
				// Index 5 is the fa_1 branch, one below fa at 6, which faT stores.
				playedNotes[answerCount] = 5;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							// Shown only when lives has just reached 0.
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// sol1T plays sol_1 and stores 21.
		sol1T.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.sol_1);
				m1.start();
				}
				// 21 is sol_1 in both tables, next to sol at 22, which solT stores.
				playedNotes[answerCount] = 21;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						// A full match leads to effectLivello5 with the same checkpoint this level
						// received.
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// la1T plays la_1 and stores 9.
		la1T.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.la_1);
				m1.start();
				}
				// Index 9 is la_1, one below la at 10, which laT stores.
				playedNotes[answerCount] = 9;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// The fourth wrong attempt of this instance ends here.
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// si1T plays si_1 and stores 19.
		si1T.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.si_1);
				m1.start();
				}
				// 19 is si_1 in both playback tables.
				playedNotes[answerCount] = 19;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							// The retry dialog has a fixed layout; only the two icons for lives
							// and helps change.
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// doo2T plays do2 and stores 2.
		doo2T.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.do2);
				m1.start();
				}
				// Index 2 is the do2 branch, so this key answers a picked 2.
				playedNotes[answerCount] = 2;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// lives is lowered first, so this test sees the value after the current
						// wrong attempt.
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// doo1dT plays dod1 and stores 4.
		doo1dT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.dod1);
				m1.start();
				}
				// 4 is dod1 in both tables; dod at 3 belongs to doodT.
				playedNotes[answerCount] = 4;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						// This level ends only through this branch, the game-over button or the
						// back dialog.
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// re1dT plays red1 and stores 18.
		re1dT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.red1);
				m1.start();
				}
				// Index 18 is red1; red at 17 belongs to redT.
				playedNotes[answerCount] = 18;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					// A wrong attempt keeps targetNotes, so the retry asks for the same four
					// notes.
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// la1dT plays lad1 and stores 12, the index whose branch also plays lad1.
		la1dT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.lad1);
				m1.start();
				}
				// Keeping 12 paired with lad1 here and in both tables is what lets this key match
				// a picked 12.
				playedNotes[answerCount] = 12;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					// Lives drop here; the rating bar and the dialog icon show the new value.
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// fa1dT plays fad1 and stores 8.
		fa1dT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.fad1);
				m1.start();
				}
				// 8 is fad1 in both tables; fad at 7 belongs to fadT.
				playedNotes[answerCount] = 8;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// After four wrong attempts the game-over dialog replaces the retry
						// dialog.
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});

		// sol1dT plays sold1 and stores 24, the highest index the pick can produce.
		sol1dT.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				synchronized (livello4.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello4.this, R.raw.sold1);
				m1.start();
				}
				// Index 24 is the sold1 branch; together with the other 24 keys every value from 0
				// to 24 has exactly one key.
				playedNotes[answerCount] = 24;
				answerCount++;
				if (answerCount == 4) {
					for (int i = 0; i < 4; i++) {
						if (targetNotes[i] != playedNotes[i]) {
							wrongFlag = 1;
						}
					}
					answerCount = 0;
					// The last listener in onCreate scores exactly like the other 24; only the
					// stored index and the sound differ.
					if (wrongFlag == 1) {
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									if (reachedLevel == checkpoint) {
										finish();
										startActivity(inizio);
									} else {
										finish();
										check.putExtra("checkpoint1",
												reachedLevel);
										startActivity(check);
									}

								}
							});
							dialog.show();
						} else {
							Dialog dialog = new Dialog(livello4.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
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
							if (helpsLeft == 0) {
								rep.setBackgroundResource(R.drawable.l0);
							}
							if (helpsLeft == 5) {
								rep.setBackgroundResource(R.drawable.l5);
							}
							if (helpsLeft == 4) {
								rep.setBackgroundResource(R.drawable.l4);
							}
							if (helpsLeft == 3) {
								rep.setBackgroundResource(R.drawable.l3);
							}
							if (helpsLeft == 2) {
								rep.setBackgroundResource(R.drawable.l2);
							}
							if (helpsLeft == 1) {
								rep.setBackgroundResource(R.drawable.l1);
							}
							Button dialogButton = (Button) dialog
									.findViewById(R.id.ok);
							dialogButton.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
							dialog.show();
						}
					} else {
						// The last key's success path, identical to the others: finish, open
						// effectLivello5 with checkpoint, then slide.
						finish();
						effectLivello5.putExtra("checkpoint1", checkpoint);
						startActivity(effectLivello5);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
	}

	/**
	 * Back opens a confirmation dialog instead of leaving at once; other keys keep their default
	 * behaviour.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final Dialog dialog = new Dialog(livello4.this, R.style.DialogTheme);
			// Not cancelable, so pressing back again does not close the dialog; only its two
			// buttons do.
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.esc);
			Button yes = (Button) dialog.findViewById(R.id.yes);
			Button no = (Button) dialog.findViewById(R.id.no);
			// Yes ends this level and opens inizio, dropping the current lives and helps.
			yes.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
					startActivity(inizio);
				}
			});
			// No only closes the dialog; the round continues with its state untouched.
			no.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
			// Handled here, so that the default handling does not finish the level behind the
			// dialog.
			return true;
		}
		// Other keys are passed on to the default handling.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Re-enables all 25 keys but makes only the 12 that onDrawerOpened hid visible again, and
	 * undoes the 0.3 dimming of ancoraSalvatore1.
	 */
	@Override
	public void onDrawerClosed() {
		// The handle background switches between the two drawables so it shows which state the
		// drawer is in.
		sd.getHandle().setBackgroundResource(closeHandleRes);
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
		// Only these 12 keys are hidden when the drawer opens, so only they are shown again here.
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
		// alpha1 replaces the fill-after alpha animation on this view, so the 0.3 opacity is
		// lifted.
		ancoraSalvatore1.startAnimation(alpha1);
	}

	/**
	 * Locks the keyboard while the drawer is open: every key is disabled, 12 of them are also
	 * removed from view, and ancoraSalvatore1 is dimmed to 0.3.
	 */
	@Override
	public void onDrawerOpened() {
		sd.getHandle().setBackgroundResource(openHandleRes);
		// With the keys disabled, no press can add to playedNotes while the drawer covers the
		// keyboard.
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
		// GONE also removes these 12 keys from the layout, not only from sight.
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
		// alpha has fill-after, so the dimming stays until onDrawerClosed starts alpha1.
		ancoraSalvatore1.startAnimation(alpha);
	}

	/**
	 * Help handler for help1 to help4: it starts one replay of targetNotes and uses up one help. A
	 * press while a replay is running returns before anything is counted.
	 */
	@Override
	public void onClick(View v) {
		// A second replay would share secondsLeft and the player with the one still playing.
		if (helpReplay != null && helpReplay.isAlive()) {
			return;
		}
		// Re-armed before the replay thread starts, so that its first check sees 1 and not the
		// previous replay's -1.
		secondsLeft = 1;
		// As in the countdown, the Runnable and its Handler field are built here on the main
		// thread, so the Handler's decrement runs on the main thread while run() works on the new
		// thread.
		Thread i = new Thread(new Runnable() {
			Handler handle = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					// First message: 1 to 0, which is when the replay runs; second message: 0 to
					// -1, which ends the loop.
					secondsLeft--;

				}
			};

			@Override
			public void run() {
				// Trace from 1: the first pass sends a message, sleeps, sees 0 and replays; the
				// loop goes on because -1 differs from 0; the second pass takes it to -1, sees no
				// 0 and the loop ends.
				while (stopMark != secondsLeft) {

					try {
						// The message is handled on the main thread, which is busy with this
						// onClick until it returns, so the decrement happens after the
						// reassignments below.
						handle.sendMessage(handle.obtainMessage());
						// One-second delay before the replay, which also lets the main thread
						// handle the message before secondsLeft is checked.
						Thread.sleep(1000);
					} catch (Throwable t) {
					}

					// replay the four target notes
					// Under the activity's lock, like the key handlers, so that a key pressed meanwhile
					// does not release or replace the player that this replay is using. The pauses wait
					// on the same lock, which lets keys in between the notes.
					synchronized (livello4.this) {
					// True only on the first pass, so each accepted press replays the sequence
					// exactly once.
					if (secondsLeft == 0) {
						// Same index-to-sound table as the countdown's playback; the two must stay
						// identical so the replay sounds like the original pick.
						for (int i = 0; i < 4; i++) {
							if (targetNotes[i] == 0) {
								// Releasing the previous player here also cuts off a key sound
								// that may still be playing.
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.do_1);
								m1.start();
								// Read right after start, so the pause that follows fits this
								// note's length.
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 1) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.do1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 2) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.do2);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 3) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.dod);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 4) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.dod1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 5) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.fa_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 6) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.fa);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 7) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.fad);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 8) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.fad1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 9) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.la_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 10) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.la);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 11) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.lad);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 12) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.lad1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 13) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.mi_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 14) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.mi);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 15) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.re_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 16) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.re);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 17) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.red);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 18) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.red1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 19) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.si_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 20) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.si);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 21) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.sol_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 22) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.sol);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 23) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.sold);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (targetNotes[i] == 24) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(livello4.this,
										R.raw.sold1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							// Pauses only after the first three notes, as the countdown's playback
							// does.
							if (i == 0 || i == 1 || i == 2) {
								// The lock is already held by the enclosing block; Java locks are
								// reentrant, so this block does not block.
								synchronized (livello4.this) {
									try {
										// wait releases every hold on the activity's lock until
										// the timeout, so key handlers can run between replayed
										// notes, and it takes the lock back before the next note
										// starts.
										livello4.this.wait((2) * noteDuration);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}
						}
					}
					}

				}

			}
		});
		// The replay starts before the counters below are updated; the thread only reads
		// targetNotes, m1 and secondsLeft.
		i.start();
		// Stored on the main thread, so the next press's isAlive check sees this thread and is
		// ignored until it ends.
		helpReplay = i;
		// Only a press that started a replay reaches this line, so an ignored press does not use
		// up a help.
		helpsLeft--;
		// Example: the first accepted press takes helpsLeft from 4 to 3 and disables help4,
		// whichever radio was tapped; the fourth accepted press takes it to 0 and disables help1,
		// leaving no radio that can trigger onClick.
		if (helpsLeft == 3) {
			help4.setChecked(false);
			help4.setEnabled(false);
			// Runs before the Handler's first decrement, which waits until this method returns, so
			// the running replay still counts down from 1.
			secondsLeft = 1;
			stopMark = -1;
		}
		if (helpsLeft == 2) {
			help3.setChecked(false);
			help3.setEnabled(false);
			secondsLeft = 1;
			stopMark = -1;
		}
		if (helpsLeft == 1) {
			help2.setChecked(false);
			help2.setEnabled(false);
			secondsLeft = 1;
			stopMark = -1;

		}
		// The last help: all four radios are now disabled, so helpsLeft stays at 0 for the rest of
		// this activity.
		if (helpsLeft == 0) {
			help1.setChecked(false);
			help1.setEnabled(false);
			secondsLeft = 1;
			stopMark = -1;

		}

	}
}
