/*
 * Runs one ear-training round. After a three-step countdown, a background thread picks five random
 * note indices from 0 to 24 and plays them with pauses. The keyboard then unlocks, and the player
 * answers by pressing five keys. Each of the 25 keys plays a sound and writes that sound's index
 * into playedNotes; the fifth press compares the two arrays position by position. A full match
 * finishes the activity and opens effectLivello6. A mismatch costs a life and shows a status
 * dialog, and at zero lives a game-over dialog routes by the checkpoint extra. Up to four help
 * presses replay the same sequence on another thread, and opening the sliding drawer locks the
 * keyboard.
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
 * Serves as its own drawer open and close listener and as the click listener for help1 to help4
 * only. The start button and every note key get their own anonymous listeners in onCreate, so
 * onClick below never sees a key press.
 */
public class livello5 extends Activity implements OnDrawerOpenListener,
		OnClickListener, OnDrawerCloseListener {
	/**
	 * Zero-length fade to 0.3 opacity with fillAfter set. Starting it dims a view at once, and the
	 * dimming stays until another animation is started on the same view.
	 */
	AlphaAnimation alpha;
	/**
	 * Started on a dimmed view to take the place of the held 0.3 animation. It sets no fillAfter
	 * of its own, so nothing of it is kept once it ends, and the view is drawn normally again.
	 */
	AlphaAnimation alpha1;
	/**
	 * Layout that is dimmed with alpha while the drawer is open and restored with alpha1 when it
	 * closes.
	 */
	RelativeLayout ancoraSalvatore1;
	/**
	 * Help indicators. help1 to help4 start checked and clickable, one for each unit of helpsLeft.
	 * help5 starts unchecked and disabled and is given no listener.
	 */
	RadioButton help1;
	RadioButton help2;
	RadioButton help3;
	RadioButton help4;
	RadioButton help5;
	/**
	 * Start button; its background also shows the countdown digits before the button is hidden.
	 */
	Button begin;
	/**
	 * The 25 note keys. Each listener plays one raw file and records the index that the start
	 * thread uses for the same file. A key and a sequence entry therefore match only when they
	 * name the same sound, and every index from 0 to 24 has exactly one key.
	 */
	Button dooT;
	Button doo1T;
	Button doo2T;
	Button reT;
	Button re1T;
	Button miT;
	Button mi1T;
	Button faT;
	Button fa1T;
	Button solT;
	Button sol1T;
	Button laT;
	Button la1T;
	Button siT;
	Button si1T;
	Button doodT;
	Button doo1dT;
	Button redT;
	Button re1dT;
	Button fadT;
	Button fa1dT;
	Button soldT;
	Button sol1dT;
	Button ladT;
	Button la1dT;
	// The key handlers and the help thread swap it under the activity's lock.
	public MediaPlayer m1 = null;
	/**
	 * Keyboard container that is dimmed until the countdown reaches -1.
	 */
	LinearLayout rlayout1;
	/**
	 * Shows lives as stars; onCreate sets five stars to match the starting value of lives.
	 */
	RatingBar life;
	/**
	 * Hidden until the countdown ends. Until then it cannot be opened, and its close callback
	 * cannot re-enable the keys early.
	 */
	SlidingDrawer sd;
	/**
	 * Drawable ids for the drawer handle background. closedIcon is set when the drawer closes and
	 * openIcon when it opens.
	 */
	int closedIcon = R.drawable.buttonslidebar;
	int openIcon = R.drawable.butslideclose;
	/**
	 * Starts at 5 to match the five stars. Each wrong five-note answer lowers it by one, and
	 * reaching 0 opens the game-over dialog instead of the status dialog.
	 */
	int lives = 5;
	/**
	 * Starts at 4, one per enabled help button. Each accepted help press lowers it by one. Its
	 * value picks which help button is turned off and which image the status dialog shows in its
	 * second view.
	 */
	int helpsLeft = 4;
	/**
	 * Value of helpCountdown at which the help thread's loop ends. With helpCountdown starting at
	 * 1, the handler takes it through 0, where the replay runs, to this -1, where the thread
	 * stops.
	 */
	int countdownStop = -1;
	/**
	 * Counted down on the main thread by the help thread's handler. The replay fires when it reads
	 * 0, and the loop exits at countdownStop.
	 */
	int helpCountdown = 1;
	/**
	 * The help replay thread last started. While it runs, a help press is ignored.
	 */
	Thread helpReplay;
	int slotA = -1;
	int slotB = -1;
	int slotC = -1;
	int slotD = -1;
	int slotE = -1;
	/**
	 * Index of the next free slot in playedNotes, from 0 to 4. It is reset to 0 right after the
	 * fifth press, so a retry after a wrong answer starts filling from the first slot.
	 */
	int answerCount = 0;
	/**
	 * Flag set to 1 by the comparison when any position differs. It is cleared before lives drop
	 * so that the next attempt is judged afresh.
	 */
	int mistake = 0;
	/**
	 * Value of startCountdown at which the start thread's loop exits, reached after the handler
	 * has unlocked the keyboard.
	 */
	int loopSentinel = -1;
	/**
	 * Counted down on the main thread from 3. The values 3, 2 and 1 show digit images, 0 makes the
	 * start thread pick and play the sequence, and -1 unlocks the keyboard.
	 */
	int startCountdown = 3;
	/**
	 * Filled once by the start thread and never regenerated inside this activity. Every retry and
	 * every help replay uses the same five indices.
	 */
	int[] expectedNotes;
	/**
	 * The player's answer, one index per key press, in press order; compared slot by slot with
	 * expectedNotes.
	 */
	int[] playedNotes;
	/**
	 * Length in milliseconds of the note last started. The pause before the next note is twice
	 * this value.
	 */
	int noteDuration;
	/**
	 * Last random index drawn; each draw is also stored into expectedNotes at once.
	 */
	int pickedNote;
	/**
	 * Read from the "checkpoint1" extra. It is forwarded unchanged to the next level on success
	 * and decides where the game-over button leads.
	 */
	int checkpoint;
	/**
	 * Targets: checkIntent leads to livello4, nextIntent to effectLivello6, and startIntent to
	 * inizio.
	 */
	Intent checkIntent;
	Intent nextIntent;
	Intent startIntent;

	/**
	 * Builds the screen with the keyboard locked and dimmed, and wires the start button, the 25
	 * keys, the drawer and the help buttons. Nothing is played until the start button is pressed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The hardware volume keys then change the music stream, which is the stream MediaPlayer
		// uses by default, so they adjust the notes.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Keeps the screen awake while the player listens and thinks, since there may be no
		// touches for several seconds.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.keyboard2);
		Intent j = getIntent();
		// The activity must be started with extras: getExtras returns null when there are none.
		// getInt gives 0 when the "checkpoint1" key is absent.
		Bundle b = j.getExtras();
		checkpoint = b.getInt("checkpoint1");
		ancoraSalvatore1 = (RelativeLayout) findViewById(R.id.ancoraSalvatore1);
		rlayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);
		life = (RatingBar) findViewById(R.id.ratingBar1);
		// Five stars, so that setRating(lives) fills one star per remaining life.
		life.setNumStars(5);
		help1 = (RadioButton) findViewById(R.id.radioButton1);
		help2 = (RadioButton) findViewById(R.id.radioButton2);
		help3 = (RadioButton) findViewById(R.id.radioButton3);
		help4 = (RadioButton) findViewById(R.id.radioButton4);
		help5 = (RadioButton) findViewById(R.id.radioButton5);
		sd = (SlidingDrawer) findViewById(R.id.salvatoreSEMPRE);
		// GONE rather than only disabled, so the drawer cannot be dragged before the countdown
		// handler shows it.
		sd.setVisibility(View.GONE);
		checkIntent = new Intent(livello5.this, livello4.class);
		startIntent = new Intent(livello5.this, inizio.class);
		nextIntent = new Intent(livello5.this, effectLivello6.class);
		// Starting alpha right away makes the keyboard appear dimmed from the first frame.
		alpha = new AlphaAnimation(0.3F, 0.3F);
		alpha.setDuration(0);
		alpha.setFillAfter(true);
		alpha1 = new AlphaAnimation(2.0f, 2.0f);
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
		// All keys start disabled, and only the countdown handler enables them at -1. No press can
		// be recorded before expectedNotes holds the sequence.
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
		// Four checked buttons match helpsLeft of 4. help5 stays off so that the row shows one
		// fewer help than buttons.
		help1.setChecked(true);
		help2.setChecked(true);
		help3.setChecked(true);
		help4.setChecked(true);
		help5.setChecked(false);
		help5.setEnabled(false);
		// Both drawer callbacks come to this activity, and help1 to help4 send their clicks to
		// onClick below.
		sd.setOnDrawerOpenListener(this);
		sd.setOnDrawerCloseListener(this);
		help1.setOnClickListener(this);
		help2.setOnClickListener(this);
		help3.setOnClickListener(this);
		help4.setOnClickListener(this);
		life.setRating(lives);
		// Five slots each: the sequence length is fixed at five, and the comparison loops in every
		// key handler use the same bound.
		expectedNotes = new int[5];
		playedNotes = new int[5];
		begin.setBackgroundResource(R.drawable.start5);
		// Starts the countdown and then the first playing of the sequence; the listener can run
		// only once because it disables the button.
		begin.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// One countdown only: a second tap would start another thread on the same counter.
				begin.setEnabled(false);
				new Thread(new Runnable() {
					// The no-argument Handler binds to the looper of the thread that creates it.
					// This field is initialised while the Runnable is built inside onClick, on the
					// main thread, so handleMessage runs on the UI thread and may touch views.
					Handler handle = new Handler() {
						public void handleMessage(Message msg) {
							// The digit images are shown for the values 3, 2 and 1. The fourth
							// message finds 0 and changes no image before decrementing.
							if (startCountdown == 3) {
								begin.setBackgroundResource(R.drawable.num3);
							}
							if (startCountdown == 2) {
								begin.setBackgroundResource(R.drawable.num2);
							}
							if (startCountdown == 1) {
								begin.setBackgroundResource(R.drawable.num1);
							}
							// Every message lowers the counter by one. The start thread only reads
							// it, so all writes happen on the main thread.
							startCountdown--;
							// Reached on the fourth message, after the sequence has been played.
							// The keys unlock only once the player has heard all five notes.
							if (startCountdown == -1) {
								begin.setVisibility(View.GONE);
								// Replaces the held 0.3 dimming so the keyboard is drawn at full
								// opacity again.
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
								// The drawer becomes usable only now. Its open and close callbacks
								// toggle the same keys this block has just enabled.
								sd.setVisibility(View.VISIBLE);
							}
						}
					}; // realizziamo un countdown solo per dare tempo
						// sufficiente all'utente per prepararsi

					public void run() {
						// Trace: message one shows 3 and sets 2, message two shows 2 and sets 1,
						// and message three shows 1 and sets 0. The check after that sleep sees 0
						// and plays the sequence. Message four then sets -1 and unlocks the keys,
						// and the loop ends when it reads -1.
						while (loopSentinel != startCountdown) {
							try {
								// Posts to the main thread; the decrement happens there, not here,
								// and the one-second sleep gives it time to run before the check.
								handle.sendMessage(handle.obtainMessage());
								Thread.sleep(1000);
							} catch (Throwable t) {
							}
							// Read after the sleep, so it sees the value the handler has just set.
							// The check is true for one pass only, because the next message moves
							// the counter on to -1.
							if (startCountdown == 0) {
								// Draws five independent indices from 0 to 24, so the same note
								// can appear more than once, for example 6, 6, 14, 6, 22. The
								// player must then press the same key once for each repeat.
								for (int i = 0; i < 5; i++) {
									Random numero = new Random();
									pickedNote = numero.nextInt(25);
									expectedNotes[i] = pickedNote;
								}
								// ciclo per riprodurre sequenza
								for (int i = 0; i < 5; i++) {
									// Exactly one of the 25 tests below matches, since nextInt(25)
									// yields 0 to 24. Each one frees the current player, creates
									// one for its file, starts it and stores its length. Index 0
									// plays do_1, which doo1T records as 0.
									if (expectedNotes[i] == 0) {
										// Reset then release frees the previous note's player
										// before a new one is created, so notes cut each other off
										// instead of overlapping.
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.do_1);
										m1.start();
										// getDuration gives milliseconds; the value sets the pause
										// that follows this note.
										noteDuration = m1
												.getDuration();
									}
									// Index 1 plays do1, the file dooT plays and records as 1.
									if (expectedNotes[i] == 1) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.do1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 2 plays do2, matched by doo2T.
									if (expectedNotes[i] == 2) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.do2);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 3 plays dod, matched by doodT.
									if (expectedNotes[i] == 3) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.dod);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 4 plays dod1, matched by doo1dT.
									if (expectedNotes[i] == 4) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.dod1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 5 plays fa_1, matched by fa1T.
									if (expectedNotes[i] == 5) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.fa_1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 6 plays fa, matched by faT.
									if (expectedNotes[i] == 6) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.fa);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 7 plays fad, matched by fadT.
									if (expectedNotes[i] == 7) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.fad);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 8 plays fad1, matched by fa1dT.
									if (expectedNotes[i] == 8) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.fad1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 9 plays la_1, matched by la1T.
									if (expectedNotes[i] == 9) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.la_1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 10 plays la, matched by laT.
									if (expectedNotes[i] == 10) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.la);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 11 plays lad, matched by ladT.
									if (expectedNotes[i] == 11) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.lad);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 12 plays lad1, matched by la1dT.
									if (expectedNotes[i] == 12) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.lad1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 13 plays mi_1, matched by mi1T.
									if (expectedNotes[i] == 13) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.mi_1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 14 plays mi, matched by miT.
									if (expectedNotes[i] == 14) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.mi);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 15 plays re_1, matched by re1T.
									if (expectedNotes[i] == 15) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.re_1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 16 plays re, matched by reT.
									if (expectedNotes[i] == 16) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.re);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 17 plays red, matched by redT.
									if (expectedNotes[i] == 17) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.red);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 18 plays red1, matched by re1dT.
									if (expectedNotes[i] == 18) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.red1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 19 plays si_1, matched by si1T.
									if (expectedNotes[i] == 19) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.si_1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 20 plays si, matched by siT.
									if (expectedNotes[i] == 20) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.si);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 21 plays sol_1, matched by sol1T.
									if (expectedNotes[i] == 21) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.sol_1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 22 plays sol, matched by solT.
									if (expectedNotes[i] == 22) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.sol);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 23 plays sold, matched by soldT.
									if (expectedNotes[i] == 23) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.sold);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Index 24 plays sold1, matched by sol1dT.
									if (expectedNotes[i] == 24) {
										if (m1 != null) {
											m1.reset();
											m1.release();
										}
										m1 = MediaPlayer.create(
												livello5.this, R.raw.sold1);
										m1.start();
										noteDuration = m1
												.getDuration();
									}
									// Pauses after the first four notes only. After the fifth, the
									// loop goes straight on to the message that unlocks the keys,
									// while that last note is still sounding.
									if (i == 0 || i == 1 || i == 2 || i == 3) {
										// wait requires holding the monitor of the object it is
										// called on, hence the block on m1. With nothing shown
										// calling notify on it, this acts as a timed pause. For a
										// 700 ms note it lasts 1400 ms, counted from the note's
										// start.
										synchronized (m1) {
											try {
												m1.wait(noteDuration * 2);
											} catch (InterruptedException e) {
												e.printStackTrace();
											}
										}
									}
								}
							}
						}
					}
				}).start();
			}
		});
		// Plays do1 and records 1, the index under which the start thread plays the same file. The
		// other 24 keys repeat this handler and differ only in file and index.
		dooT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Taking the activity lock makes this key wait while the help thread is between
				// its own release and create calls. The key can still run during the help thread's
				// pauses, because wait gives the lock up.
				synchronized (livello5.this) {
				if (m1 != null) {
					// Stops and frees whatever is sounding, whether an earlier key or a replayed
					// note, so that only this key's note is heard.
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.do1);
				m1.start();
				}
				// answerCount is between 0 and 4 here, because it is reset to 0 in the same
				// handler as soon as it reaches 5.
				playedNotes[answerCount] = 1;
				answerCount++;
				// It checks if the sequence is over to avoid to keep adding
				// notes...
				if (answerCount == 5) {
					// Any single differing slot fails the whole answer. Example: expected 1, 16,
					// 16, 3, 0 against played 1, 16, 16, 3, 4 differs only in the last slot and
					// still sets mistake.
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					// Reset before either outcome, so the first press after a wrong answer writes
					// slot 0 again.
					answerCount = 0;
					if (mistake == 1) {
						// Cleared at once; otherwise every later attempt would be judged wrong as
						// well.
						mistake = 0;
						// Lowered before the rating is updated, so the stars already show the new
						// count when the dialog appears. From 5, the first mistake leaves 4.
						lives--;
						life.setRating(lives);
						// Zero lives ends the level; the status dialog is shown only while at
						// least one life remains.
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							// Not cancelable, so back cannot dismiss it, and its button is the
							// only way out.
							dialog.setCancelable(false);
							// The window feature has to be requested before setContentView;
							// requesting it after content is added throws.
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											// An incoming checkpoint of 1 sends the player to
											// inizio. Any other value, 0 for instance when the
											// extra was absent, sends the player to livello4 with
											// checkpoint1 set to 1.
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												// Written before the extra is added so that livello4
												// receives 1. Any later game over that arrives back
												// here carrying 1 takes the inizio branch.
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.dialog);
							TextView vi = (TextView) dialog
									.findViewById(R.id.numl);
							TextView rep = (TextView) dialog
									.findViewById(R.id.numr);
							// After a decrement from the starting 5, lives here is 4, 3, 2 or 1. A
							// first mistake shows l4, a fourth shows l1.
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
							// Chooses the help image from helpsLeft. With two helps used,
							// helpsLeft is 2 and l2 is shown; with all four used, it is 0 and l0
							// is shown.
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											// Dismissing leaves the keyboard enabled and
											// expectedNotes unchanged; the answer restarts at slot
											// 0.
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						// All five slots matched, so the level is passed. The activity finishes
						// and effectLivello6 starts, carrying the checkpoint unchanged.
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						// Called right after startActivity so that the slide animations apply to
						// this transition.
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays re and records 16, the index the start thread uses for re.
		reT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.re);
				m1.start();
				}
				// Example: a sequence 16, 16, 14, 6, 22 is answered by reT, reT, miT, faT, solT,
				// each press filling the next slot.
				playedNotes[answerCount] = 16;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					// Any wrong answer, whether the first try or a retry, costs exactly one life.
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											// The same routing as in every key: an incoming
											// checkpoint of 1 leads to inizio, anything else to
											// livello4 with checkpoint 1.
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays mi and records 14; an index of 14 in the sequence is answered only by this key.
		miT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.mi);
				m1.start();
				}
				// A press is recorded even when it is plainly wrong; the result is known only once
				// all five slots are full.
				playedNotes[answerCount] = 14;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					// After the reset, playedNotes keeps the old values until they are overwritten
					// one press at a time; the comparison reads them only when all five have been
					// rewritten.
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays fa and records 6; fa1T plays fa_1 and records 5, so the two keys are never
		// interchangeable.
		faT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.fa);
				m1.start();
				}
				// If this press is the fifth, answerCount goes from 4 to 5 and the comparison
				// below runs at once.
				playedNotes[answerCount] = 6;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						// From 2 lives, a wrong answer leaves 1, two stars show, and the status
						// dialog displays l1.
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays sol and records 22, matching index 22 of the sequence.
		solT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.sol);
				m1.start();
				}
				playedNotes[answerCount] = 22;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						// From 1 life, a wrong answer sets lives to 0, and the game-over dialog
						// replaces the status dialog.
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays la and records 10.
		laT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.la);
				m1.start();
				}
				// Example: for a sequence 10, 9, 10, 11, 12, the keys are laT, la1T, laT, ladT,
				// la1dT, and laT fills slots 0 and 2.
				playedNotes[answerCount] = 10;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											// Reached only from the game-over dialog, after lives
											// has hit 0.
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays si and records 20.
		siT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.si);
				m1.start();
				}
				playedNotes[answerCount] = 20;
				answerCount++;
				// The check runs after the increment, so it fires on the press that fills slot 4
				// and never on the first four.
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays dod and records 3, the index the start thread plays as dod.
		doodT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.dod);
				m1.start();
				}
				// A key pressed during a help replay pause is recorded like any other; the replay
				// does not clear playedNotes.
				playedNotes[answerCount] = 3;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays red and records 17.
		redT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.red);
				m1.start();
				}
				playedNotes[answerCount] = 17;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						// Each wrong answer lowers lives by one. Nothing in this activity raises
						// it again, so four wrong answers leave 1 and a fifth ends the level.
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays fad and records 7.
		fadT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.fad);
				m1.start();
				}
				// Slot indices run 0 to 4. Example: with answerCount at 3, this writes
				// playedNotes[3] and leaves answerCount at 4.
				playedNotes[answerCount] = 7;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays sold and records 23.
		soldT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.sold);
				m1.start();
				}
				playedNotes[answerCount] = 23;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					// Whatever the outcome, the next press after this one writes slot 0.
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays lad and records 11.
		ladT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.lad);
				m1.start();
				}
				// Example: for a sequence 11, 11, 11, 11, 11, pressing ladT five times is a
				// correct answer, since duplicates are allowed.
				playedNotes[answerCount] = 11;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays do_1 and records 0. Index 0 is a real note here; slots that hold 0 in
		// expectedNotes must be answered with this key.
		doo1T.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.do_1);
				m1.start();
				}
				// Recording 0 works like any other index; the comparison treats it as a normal
				// value.
				playedNotes[answerCount] = 0;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays re_1 and records 15.
		re1T.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.re_1);
				m1.start();
				}
				playedNotes[answerCount] = 15;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					// Only the result of a whole five-note attempt is judged; a single wrong note
					// shows no feedback until the fifth press.
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays mi_1 and records 13.
		mi1T.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.mi_1);
				m1.start();
				}
				// Example: for a sequence 13, 14, 13, 14, 13, the keys alternate mi1T and miT,
				// starting and ending with mi1T.
				playedNotes[answerCount] = 13;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays fa_1 and records 5.
		fa1T.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.fa_1);
				m1.start();
				}
				playedNotes[answerCount] = 5;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						// The game-over dialog is shown above a keyboard that is still enabled,
						// and its button finishes this activity.
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays sol_1 and records 21.
		sol1T.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.sol_1);
				m1.start();
				}
				// Index 21 belongs to this key alone; solT records 22 and sol1dT records 24.
				playedNotes[answerCount] = 21;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays la_1 and records 9.
		la1T.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.la_1);
				m1.start();
				}
				playedNotes[answerCount] = 9;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					// The flag is tested once per finished attempt and cleared in the same branch,
					// so it never carries over between attempts.
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays si_1 and records 19.
		si1T.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.si_1);
				m1.start();
				}
				// Example: with helpsLeft at 3 and lives at 3 after a wrong answer, the status
				// dialog shows l3 in both views.
				playedNotes[answerCount] = 19;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays do2 and records 2.
		doo2T.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.do2);
				m1.start();
				}
				// Together with doo1T recording 0 and dooT recording 1, this covers the three do
				// files the start thread can pick.
				playedNotes[answerCount] = 2;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays dod1 and records 4.
		doo1dT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.dod1);
				m1.start();
				}
				// Index 4 is matched only here; doodT records 3 for dod.
				playedNotes[answerCount] = 4;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays red1 and records 18.
		re1dT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.red1);
				m1.start();
				}
				// Example: for a sequence 17, 18, 16, 15, 17, the keys are redT, re1dT, reT, re1T,
				// redT.
				playedNotes[answerCount] = 18;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays lad1 and records 12.
		la1dT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.lad1);
				m1.start();
				}
				// Index 12 is matched only by this key; ladT records 11 for lad.
				playedNotes[answerCount] = 12;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays fad1 and records 8.
		fa1dT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.fad1);
				m1.start();
				}
				// Example: for a sequence 7, 8, 6, 5, 8, the keys are fadT, fa1dT, faT, fa1T,
				// fa1dT.
				playedNotes[answerCount] = 8;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
		// Plays sold1 and records 24, the highest index nextInt(25) can return. This is the last
		// of the 25 keys wired here.
		sol1dT.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				synchronized (livello5.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello5.this, R.raw.sold1);
				m1.start();
				}
				// Every key writes into the shared answer state on the UI thread, so presses are
				// recorded strictly in the order they happen.
				playedNotes[answerCount] = 24;
				answerCount++;
				if (answerCount == 5) {
					for (int h = 0; h < 5; h++) {
						if (expectedNotes[h] != playedNotes[h]) {
							mistake = 1;
						}
					}
					answerCount = 0;
					if (mistake == 1) {
						mistake = 0;
						lives--;
						life.setRating(lives);
						if (lives == 0) {
							final Dialog dialog = new Dialog(livello5.this,
									R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button) dialog
									.findViewById(R.id.go);
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											if (checkpoint == 1) {
												finish();
												startActivity(startIntent);
											} else {
												checkpoint = 1;
												finish();
												checkIntent.putExtra(
														"checkpoint1",
														checkpoint);
												startActivity(checkIntent);
											}
										}
									});
							dialog.show();
						} else {
							final Dialog dialog = new Dialog(livello5.this,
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
							dialogButton
									.setOnClickListener(new OnClickListener() {
										@Override
										public void onClick(View v) {
											dialog.dismiss();
										}
									});
							dialog.show();
						}
					} else {
						finish();
						nextIntent.putExtra("checkpoint1", checkpoint);
						startActivity(nextIntent);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens a confirm dialog and is handled here, so that the default handling does not
		// finish the level behind it. Other keys reach super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Not cancelable, so another back press cannot close it; only yes or no leaves it.
			final Dialog dialog = new Dialog(livello5.this,
					R.style.DialogTheme);
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.esc);
			Button yes = (Button) dialog.findViewById(R.id.yes);
			Button no = (Button) dialog.findViewById(R.id.no);
			// Yes leaves the level for inizio, whatever the checkpoint.
			yes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
					startActivity(startIntent);
				}
			});
			// No only dismisses the dialog; the round, its sequence and any partly entered answer
			// are kept.
			no.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
			// Returning true marks the key as handled, so super.onKeyDown is not called for back.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Unlocks the keyboard when the drawer closes. It re-enables all 25 keys, shows the twelve
	 * that opening had hidden, and restores the layout's opacity.
	 */
	@Override
	public void onDrawerClosed() {
		// The closed-state handle image is set first, so the handle already matches the drawer
		// when the keys come back.
		sd.getHandle().setBackgroundResource(closedIcon);
		// All 25 keys are enabled, the same set the countdown enabled. Since the drawer is shown
		// only after that countdown, closing it cannot unlock the keys before the sequence has
		// played.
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
		// Only these twelve are shown again. They are exactly the ones set to GONE when the drawer
		// opened; the other thirteen stayed visible though disabled.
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
		// Replaces the 0.3 dimming started in onDrawerOpened.
		ancoraSalvatore1.startAnimation(alpha1);
	}

	/**
	 * Locks the keyboard while the drawer is open. All 25 keys are disabled, so no press can be
	 * recorded behind the drawer, and twelve of them are also removed from the layout.
	 */
	@Override
	public void onDrawerOpened() {
		// Switches the handle to the open-state image; onDrawerClosed switches it back.
		sd.getHandle().setBackgroundResource(openIcon);
		// Disabling every key means answerCount and playedNotes cannot change while the drawer is
		// open; an answer in progress continues after it closes.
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
		// GONE for twelve keys; the remaining thirteen stay in place but disabled. onDrawerClosed
		// brings back exactly these twelve.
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
		// Dims this layout with the held 0.3 animation until the drawer closes.
		ancoraSalvatore1.startAnimation(alpha);
	}

	/**
	 * Runs for help1 to help4. It starts a thread that waits about a second and replays
	 * expectedNotes once, then uses up one help and turns off one button. Which button is turned
	 * off depends on helpsLeft after the decrement, not on which button was pressed.
	 */
	@Override
	public void onClick(View v) { // If the user ask help for 1 time
		// A second replay would share helpCountdown and the player with the one still playing.
		if (helpReplay != null && helpReplay.isAlive()) {
			// The early return also skips the decrement below, so a refused press costs no help.
			return;
		}
		// Re-armed before the replay thread starts, so that its first check sees 1 and not the
		// previous replay's -1.
		helpCountdown = 1;
		// Stored in helpReplay so that the next press can test isAlive before starting another
		// replay.
		helpReplay = new Thread(new Runnable() {
			// Created while this Runnable is built inside onClick on the main thread, so the
			// Handler binds to the main looper and helpCountdown is only ever written there.
			Handler handle = new Handler() {
				public void handleMessage(Message msg) {
					helpCountdown--;
				}
			};

			public void run() {
				// Trace from 1: the first message sets 0, and the check after the sleep replays
				// the sequence. The second message sets -1, which equals countdownStop, and the
				// loop ends about a second after the replay.
				while (countdownStop != helpCountdown) {
					try {
						// The decrement happens on the main thread, and the one-second sleep lets
						// it run before the check below reads the counter.
						handle.sendMessage(handle.obtainMessage());
						Thread.sleep(1000);
					} catch (Throwable t) {
					}
					// This replays expectedNotes as it stands and does not pick new notes, so the
					// answer the player must give is unchanged.
					// Under the activity's lock, like the key handlers, so that a key pressed meanwhile
					// does not release or replace the player that this replay is using. The pauses wait
					// on the same lock, which lets keys in between the notes.
					synchronized (livello5.this) {
					// True on exactly one pass, the one after the first message; on the next pass
					// the counter has already reached -1.
					if (helpCountdown == 0) {
						// ciclo per riprodurre sequenza
						for (int i = 0; i < 5; i++) {
							// The same 25-way choice as the start thread's, with the same file for
							// each index. Index 0 plays do_1, so a key and its replayed note
							// always sound alike.
							if (expectedNotes[i] == 0) {
								// Frees the player still held from the start thread or from a key;
								// the activity lock keeps a key from doing the same at this
								// moment.
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.do_1);
								m1.start();
								// Stored here because the pause below reads it for the note just
								// started.
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 1) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.do1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 2) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.do2);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 3) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.dod);
								m1.start();
								noteDuration = m1.getDuration();
							}
							// Index 4 replays dod1, the file doo1dT plays.
							if (expectedNotes[i] == 4) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.dod1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 5) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.fa_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 6) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.fa);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 7) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.fad);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 8) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.fad1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 9) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.la_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							// Index 10 replays la, matching laT.
							if (expectedNotes[i] == 10) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.la);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 11) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.lad);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 12) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.lad1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 13) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.mi_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 14) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.mi);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 15) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.re_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							// Index 16 replays re, matching reT.
							if (expectedNotes[i] == 16) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.re);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 17) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.red);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 18) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.red1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 19) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.si_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 20) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.si);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 21) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.sol_1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							// Index 22 replays sol, matching solT.
							if (expectedNotes[i] == 22) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.sol);
								m1.start();
								noteDuration = m1.getDuration();
							}
							if (expectedNotes[i] == 23) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.sold);
								m1.start();
								noteDuration = m1.getDuration();
							}
							// Index 24 replays sold1, matching sol1dT, the last index nextInt(25)
							// can give.
							if (expectedNotes[i] == 24) {
								if (m1 != null) {
									m1.reset();
									m1.release();
								}
								m1 = MediaPlayer.create(
										livello5.this, R.raw.sold1);
								m1.start();
								noteDuration = m1.getDuration();
							}
							// As in the first playing, there is no pause after the fifth note. The
							// thread leaves this block right after starting it and then sleeps
							// through its last second.
							if (i == 0 || i == 1 || i == 2 || i == 3) {
								// Re-entering the lock already held is allowed in Java, and wait
								// must be called while holding the monitor of the object waited
								// on.
								synchronized (livello5.this) {
									try {
										// wait gives up the monitor completely, nested hold
										// included, for up to twice the note length; for a 900 ms
										// note that is 1800 ms. Key handlers can take the lock in
										// that gap.
										livello5.this.wait(noteDuration * 2);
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
		// The thread is started before helpsLeft changes, but its handler cannot run until this
		// method returns, because both use the main thread.
		helpReplay.start();
		// Each accepted press lowers the count by one. Four presses take it from 4 to 0, and each
		// press disables one button, so no further press reaches this code.
		helpsLeft--;
		// The first help used turns off help4, whichever of the four buttons was pressed. Later
		// helps turn off help3, help2 and help1 in that order.
		if (helpsLeft == 3) {
			help4.setChecked(false);
			help4.setEnabled(false);
			// Writes the value set before the thread was started. The handler has not run yet at
			// this point, so the thread still sees 1 on its first check.
			helpCountdown = 1;
			countdownStop = -1;
		}
		if (helpsLeft == 2) {
			help3.setChecked(false);
			help3.setEnabled(false);
			helpCountdown = 1;
			countdownStop = -1;
		}
		if (helpsLeft == 1) {
			help2.setChecked(false);
			help2.setEnabled(false);
			helpCountdown = 1;
			countdownStop = -1;
		}
		// The fourth help turns off help1. All four buttons are then disabled, and the status
		// dialog shows l0 for helps.
		if (helpsLeft == 0) {
			help1.setChecked(false);
			help1.setEnabled(false);
			helpCountdown = 1;
			countdownStop = -1;
		}
	}
}
