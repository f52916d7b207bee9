/*
 * Runs one level in which the player must repeat two randomly chosen sounds. After a 3-2-1
 * countdown, a worker thread draws two indexes from 0 to 24 into ut and plays their sounds. Each
 * key plays its own sound and appends its fixed index to utus; on every second press utus is
 * compared with ut by position, so a full match opens effectLivello3 and a mismatch costs one of
 * two lives, with game over at zero. Two help buttons replay the pair on another worker. Workers
 * reach the UI only through Handlers that count down second and sec, and all sound goes through
 * the single player m1.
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
import android.widget.TextView;

import java.util.Random;

/**
 * Serves as its own listener for the help drawer opening and closing and, through onClick, for the
 * two help buttons. The note keys and the start button get their own anonymous listeners in
 * onCreate.
 */
public class livello2 extends Activity implements SlidingDrawer.OnDrawerOpenListener, SlidingDrawer.OnDrawerCloseListener, OnClickListener {

   /**
    * begin starts the countdown. Each note key plays one sound and records one fixed index from 0
    * to 24. That index must be the one under which the countdown and help workers play the same
    * sound, or a correct answer can never match.
    */
   Button begin, dooT, reT, miT, faT, solT, laT, siT, doodT, redT, fadT, soldT, ladT, doo1T, re1T, mi1T, fa1T, sol1T, la1T, si1T,
            doo1dT, re1dT, fa1dT, sol1dT, la1dT, sli, doo2T;

   /**
    * The single player shared by the key listeners and the two playback threads. Each user first
    * resets and releases the previous instance, then replaces it, so only one note sounds at a
    * time. The help thread and the key listeners do so under the activity's lock, as both can run
    * at once.
    */
   public MediaPlayer m1 = null;

   /**
    * Scratch slot for the value the countdown worker has just drawn, before it is copied into ut.
    * Only the last draw stays in it.
    */
   int randomNote;

   /**
    * Length in milliseconds of the sound in the player most recently created by a worker thread.
    * The workers double it to size the pause between the two notes, so a 700 ms sound gives a 1400
    * ms pause. The key listeners never update it.
    */
   int noteDuration;

   int lastNoteIndex = -1;

   int lastHelpIndex = -1;

   /**
    * Only help1 and help2 are live. They start checked, one per remaining help, and each use of a
    * help unchecks and disables one of them. help3 to help5 start unchecked and disabled and get
    * no listener.
    */
   RadioButton help1, help2, help3, help4, help5;

   /**
    * Hidden until the countdown has played the pair. Opening it locks the keyboard and closing it
    * unlocks it, through the two drawer callbacks of this activity.
    */
   SlidingDrawer sd;

   /**
    * Helps left, counting down from 2 to 0. It drops by one on each accepted help press; at 0 both
    * help buttons are disabled, so it cannot go below 0 through them. The wrong-answer dialog also
    * shows it.
    */
   int aiu = 2;

   /**
    * Lives left, shown by the life rating bar, which is sized to the same 2. Each wrong pair takes
    * one life, and reaching 0 shows the game-over dialog.
    */
   int vita = 2;

   /**
    * ut holds the two indexes the countdown worker drew, in playing order; utus holds the keys
    * pressed in the current attempt, in pressing order. Both have length 2 and are compared slot
    * by slot, so the same notes in swapped order do not match.
    */
   int[] ut, utus;

   /**
    * Number of keys pressed in the current attempt, which is also the slot of utus that the next
    * press writes. Between presses it is 0 or 1, because it is reset as soon as it reaches 2.
    */
   int answerCount = 0;

   /**
    * Mismatch flag for the check on the second press. It is set to 1 when any slot differs,
    * cleared once the life has been taken, and left at 0 on a full match.
    */
   int contr = 0;

   /**
    * inizio opens the inizio activity, used on game over and when leaving through the back dialog.
    * effectLivello3 opens the next screen after a correct pair. Both are built once in onCreate
    * and reused by every listener.
    */
   Intent inizio, effectLivello3;

   /**
    * Dimmed with alpha when the drawer opens and restored with alpha1 when it closes.
    */
   RelativeLayout ancoraSalvatore1;

   /**
    * Star bar that mirrors vita. Each listener sets it right after changing vita, so the bar never
    * lags behind a lost life.
    */
   RatingBar life;

   /**
    * Dimmed from onCreate while the keys are locked, and restored with alpha1 when the countdown
    * ends.
    */
   LinearLayout rlayout1;

   /**
    * Drawer handle image that onDrawerClosed sets.
    */
   int close = R.drawable.buttonslidebar;
   
   /**
    * Drawer handle image that onDrawerOpened sets.
    */
   int open = R.drawable.butslideclose;

   /**
    * alpha holds a view at a fixed 0.3 opacity. alpha1 is started on the same views to replace it
    * when they should look active again.
    */
   AlphaAnimation alpha, alpha1;

   /**
    * Value of second that ends the countdown loop. The countdown handler reaches it on the fourth
    * tick.
    */
   int loopSentinel = -1;

   /**
    * Countdown state. The countdown worker reads it, and only its handler on the UI thread changes
    * it. Values 3, 2 and 1 pick the digit shown, 0 makes the worker play the pair, and -1 unlocks
    * the keys and ends the loop.
    */
   int second = 3;

   /**
    * Value of sec that ends a help replay loop.
    */
   int stopMark = -1;

   /**
    * Tick counter of the current help replay. The handler lowers it by one per tick; 0 makes the
    * worker replay the pair, and reaching stopMark ends the loop. onClick sets it back to 1 before
    * each replay.
    */
   int sec = 1;

   /**
    * The help replay thread last started. While it runs, a help press is ignored.
    */
   Thread helpReplay;

   /**
    * Builds the level in its locked state: keyboard dimmed and disabled, drawer hidden, two helps
    * ready and two lives shown. It then wires every listener. Nothing plays until begin is
    * pressed; its countdown worker draws and plays the pair, and its handler unlocks the keys.
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Lets the hardware volume keys change the music volume even while no note is sounding.
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      // Keeps the screen on while this window is shown, since a round can pass with no touches
      // while the player listens.
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
      setContentView(R.layout.keyboard2);
      ancoraSalvatore1 = (RelativeLayout) findViewById(R.id.ancoraSalvatore1);
      rlayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);
      life = (RatingBar) findViewById(R.id.ratingBar1);
      // Two stars, one per life. This must agree with the starting value of vita, which setRating
      // writes further down.
      life.setNumStars(2);
      help1 = (RadioButton) findViewById(R.id.radioButton1);
      help2 = (RadioButton) findViewById(R.id.radioButton2);
      help3 = (RadioButton) findViewById(R.id.radioButton3);
      help4 = (RadioButton) findViewById(R.id.radioButton4);
      help5 = (RadioButton) findViewById(R.id.radioButton5);
      sd = (SlidingDrawer) findViewById(R.id.salvatoreSEMPRE);
      // Built once and reused by every game-over exit and by the back dialog's yes button.
      inizio = new Intent(this, inizio.class);
      // Started by any key listener whose second press completes a matching pair.
      effectLivello3 = new Intent(this, effectLivello3.class);
      // Goes from 0.3 to 0.3 with zero duration and fill-after, so the view jumps to 30% opacity
      // and stays there until another animation replaces this one.
      alpha = new AlphaAnimation(0.3f, 0.3f);
      alpha.setDuration(0);
      alpha.setFillAfter(true);
      // Constant alpha with no fill-after. Starting it on a view replaces the held alpha
      // animation, so the view is no longer kept at 0.3 once it runs.
      alpha1 = new AlphaAnimation(2.0f, 2.0f);
      // The keyboard area looks inactive until the countdown ends.
      rlayout1.startAnimation(alpha);
      // The help drawer stays hidden until the countdown ends.
      sd.setVisibility(View.GONE);
      sli = (Button) findViewById(R.id.salvatorissimo);
      // The start button. Its listener below runs the countdown and the first playback of the
      // pair.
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
      // The keys stay off until the countdown handler enables them. Before the draw, ut still
      // holds its initial zeros, so two presses of doo1T, which records 0, would match and finish
      // the level without any note being played.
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
      // The checked state shows the helps left: two checked buttons for aiu = 2.
      help1.setChecked(true);
      help2.setChecked(true);
      help3.setChecked(false);
      help4.setChecked(false);
      help5.setChecked(false);
      // Only two helps exist in this level, so these three buttons can never be selected.
      help3.setEnabled(false);
      help4.setEnabled(false);
      help5.setEnabled(false);
      // Registers this activity for the drawer callbacks, which lock and unlock the keyboard.
      sd.setOnDrawerOpenListener(this);
      sd.setOnDrawerCloseListener(this);
      // Both help buttons share onClick, so which of them is pressed changes neither the replay
      // nor the count.
      help1.setOnClickListener(this);
      help2.setOnClickListener(this);
      // Shows both stars at the start.
      life.setRating(vita);
      // Two slots each, the number of notes per round. The answerCount == 2 checks and the
      // two-pass loops in the listeners and workers all assume the same count.
      ut = new int[2];
      utus = new int[2];
      // Start image, which the countdown digits replace later.
      begin.setBackgroundResource(R.drawable.start2);
      // Starts the countdown worker. Disabling begin first rules out a second tap.
      begin.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View v) {
            // One countdown only: a second tap would start another thread on the same counter.
            begin.setEnabled(false);
            // Countdown 3-2-1, then pick and play the two notes to guess
            Thread threadCaronte = new Thread(new Runnable() {
               // Created as a field of the Runnable, so it is built inside this onClick on the UI
               // thread and bound to that thread's looper. That is why handleMessage may touch
               // views while run() executes on the worker.
               Handler handle = new Handler() {
                  // Runs on the UI thread once per tick. It shows the digit for the current value
                  // and then lowers second, so the fourth tick takes it from 0 to -1 and unlocks
                  // the level.
                  @Override
                  public void handleMessage(Message msg) {
                     // Trace: ticks arrive with second at 3, 2, 1 and 0. The first three show
                     // num3, num2 and num1, and the fourth matches no digit.
                     if (second == 3)
                        begin.setBackgroundResource(R.drawable.num3);
                     if (second == 2)
                        begin.setBackgroundResource(R.drawable.num2);
                     if (second == 1)
                        begin.setBackgroundResource(R.drawable.num1);
                     // The only place second changes; the worker only reads it.
                     second--;
                     // Reached on the tick the worker sends after playing both notes, because the
                     // worker sends nothing while playback runs. The keys therefore unlock only
                     // after the pair has sounded.
                     if (second == -1) {
                        // Hides the countdown button for the rest of the level, which also keeps
                        // it from being pressed again.
                        begin.setVisibility(View.GONE);
                        // Replaces the held 0.3 opacity so the keyboard looks active.
                        rlayout1.startAnimation(alpha1);
                        // Enables all 25 keys. The key listeners rely on ut already holding the
                        // drawn pair, which is true by this tick.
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
                        // Shows the help drawer only now, so a help replay can never run before ut
                        // has been drawn.
                        sd.setVisibility(View.VISIBLE);
                     }
                  }
               };

               @Override
               public void run() {
                  // Roughly one tick per second: send a message, then sleep 1 s. The worker only
                  // reads second; the UI thread changes it. The loop ends when the handler has
                  // taken second to -1 (loopSentinel).
                  while (loopSentinel != second) {
                     try {
                        // An empty message: only its arrival matters, since handleMessage ignores
                        // its content.
                        handle.sendMessage(handle.obtainMessage());
                        // The one-second sleep paces the countdown and gives the UI thread time to
                        // handle the tick before second is read below. This ordering rests on
                        // timing, not on a handshake.
                        Thread.sleep(1000);
                     } catch (Throwable t) {
                     }
                     // True after the third tick. Playback runs here on the worker, so the UI
                     // thread stays free. The next tick is sent only after this block returns, so
                     // second stays 0 for the whole playback.
                     if (second == 0) {
                        int i = 0;
                        // Draws the two targets independently, each from 0 to 24 through
                        // nextInt(25). Repeats are allowed: with ut = {7, 7} the answer is the
                        // fadT key pressed twice.
                        for (i = 0; i < 2; i++) {
                           Random numero = new Random();
                           randomNote = numero.nextInt(25);
                           // Only ut keeps the draw; randomNote is overwritten on the next pass.
                           ut[i] = randomNote;
                        }
                        // Plays ut[0] and then ut[1]. Each index has one branch below, and each
                        // branch's resource must be the one played by the key that records that
                        // index. For example, ut = {16, 3} plays re then dod, and is answered by
                        // reT then doodT.
                        for (i = 0; i < 2; i++) {
                           // Index 0: do_1, matched by doo1T, which records 0.
                           if (ut[i] == 0) {
                              // Every branch releases the current player before replacing it, so
                              // only one sound plays at a time. m1 is null only before the first
                              // sound of the activity.
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              // MediaPlayer.create returns a prepared player, so start can follow
                              // at once.
                              m1 = MediaPlayer.create(livello2.this, R.raw.do_1);
                              m1.start();
                              // Read from the new player, so the pause below is sized to the first
                              // note's own length.
                              noteDuration = m1.getDuration();
                           }
                           // Index 1: do1, matched by dooT.
                           if (ut[i] == 1) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.do1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 2: do2, matched by doo2T.
                           if (ut[i] == 2) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.do2);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 3: dod, matched by doodT.
                           if (ut[i] == 3) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.dod);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 4: dod1, matched by doo1dT.
                           if (ut[i] == 4) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.dod1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 5: fa_1, matched by fa1T.
                           if (ut[i] == 5) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.fa_1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 6: fa, matched by faT.
                           if (ut[i] == 6) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.fa);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 7: fad, matched by fadT.
                           if (ut[i] == 7) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.fad);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 8: fad1, matched by fa1dT.
                           if (ut[i] == 8) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.fad1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 9: la_1, matched by la1T.
                           if (ut[i] == 9) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.la_1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 10: la, matched by laT.
                           if (ut[i] == 10) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.la);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 11: lad, matched by ladT.
                           if (ut[i] == 11) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.lad);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 12: lad1, matched by la1dT.
                           if (ut[i] == 12) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.lad1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 13: mi_1, matched by mi1T.
                           if (ut[i] == 13) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.mi_1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 14: mi, matched by miT.
                           if (ut[i] == 14) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.mi);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 15: re_1, matched by re1T.
                           if (ut[i] == 15) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.re_1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 16: re, matched by reT.
                           if (ut[i] == 16) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.re);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 17: red, matched by redT.
                           if (ut[i] == 17) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.red);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 18: red1, matched by re1dT.
                           if (ut[i] == 18) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.red1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 19: si_1, matched by si1T.
                           if (ut[i] == 19) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.si_1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 20: si, matched by siT.
                           if (ut[i] == 20) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.si);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 21: sol_1, matched by sol1T.
                           if (ut[i] == 21) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.sol_1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 22: sol, matched by solT.
                           if (ut[i] == 22) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.sol);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 23: sold, matched by soldT.
                           if (ut[i] == 23) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.sold);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Index 24: sold1, matched by sol1dT. nextInt(25) never returns more
                           // than 24, so one branch always matches.
                           if (ut[i] == 24) {
                              if (m1 != null) {
                                 m1.reset();
                                 m1.release();
                              }
                              m1 = MediaPlayer.create(livello2.this, R.raw.sold1);
                              m1.start();
                              noteDuration = m1.getDuration();
                           }
                           // Pauses only after the first note. After the second, the loop goes
                           // straight on to send the tick that unlocks the keys.
                           if (i == 0) {
                              // wait needs the monitor of the object it is called on. This is the
                              // player's monitor, not the activity's, so it does not hold up the
                              // key listeners or a help replay.
                              synchronized (m1) {
                                 try {
                                    // Nothing notifies this monitor, so the call acts as a timed
                                    // sleep of twice the note's length: a 900 ms note gives 1800
                                    // ms before the second note resets and releases this player.
                                    m1.wait(noteDuration * 2);
                                 } catch (InterruptedException e) {
                                    // An interrupt only cuts the pause short; the second note
                                    // still plays.
                                    e.printStackTrace();
                                 }
                              }
                           }
                        }
                     }
                  }

               }
            });
            // Runs once per activity, because begin is disabled here and hidden later.
            threadCaronte.start();
         }
      });
      // Key for index 1: plays do1, the same sound the workers play for ut value 1.
      dooT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // The countdown worker swaps m1 without this lock, but it has stopped touching m1
            // before the keys are enabled. Only the swap is locked; the answer bookkeeping after
            // it runs on the UI thread alone, as do all other readers of utus, answerCount and
            // vita.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.do1);
            m1.start();
            }
            // Writes slot 0 on the first press and slot 1 on the second. Example: with ut = {1,
            // 14}, dooT then miT gives utus = {1, 14} and passes.
            utus[answerCount] = 1;
            answerCount++;

            // Judges only once both slots are filled; a first press just sounds and is recorded.
            if (answerCount == 2) {

               int h = 0;

               // Checks every slot without stopping at the first difference; setting contr twice
               // does no harm.
               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               // Reset before the outcome, so the next press starts a new attempt at slot 0. ut is
               // not redrawn, so a retry aims at the same pair.
               answerCount = 0;

               // Any differing slot loses the attempt. Example: ut = {1, 14} answered miT then
               // dooT gives {14, 1}, which differs in both slots.
               if (contr == 1) {
                  // Cleared at once, so the next attempt starts without the old mismatch.
                  contr = 0;
                  // With two lives, the second wrong attempt takes vita to 0.
                  vita--;
                  life.setRating(vita);

                  // Out of lives: the only way on is the dialog's button back to inizio.
                  if (vita == 0) {
                     // A new dialog for each failure; the inner listener below uses it.
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     // The back key and outside touches cannot dismiss it, so a lost level cannot
                     // be resumed.
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           // Ends this level before opening the start screen, so the finished
                           // level is not left in the back stack.
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     // Lives remain: a modal dialog shows the lives and helps left, and then play
                     // goes on with the same pair.
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     // Picks the lives image from vita. With 2 starting lives, the first mistake
                     // arrives here with vita 1 and shows l1.
                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     // Picks the helps image from aiu: l2, l1 or l0 for 2, 1 or 0 helps left.
                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     // OK only closes the dialog. The keys stay enabled, and the next press fills
                     // slot 0 again.
                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Full match: this level ends and the next screen opens. No state needs
                  // resetting, since the activity is finishing.
                  finish();
                  startActivity(effectLivello3);
                  // Must follow startActivity to apply the slide animations to this switch.
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 16: plays re, the sound the workers play for ut value 16.
      reT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // If a help replay is in the middle of a swap, this waits for it, so the two never
            // release or replace m1 at the same moment.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.re);
            m1.start();
            }
            // Example: with ut = {16, 16}, two presses of this key fill utus = {16, 16} and pass.
            utus[answerCount] = 16;
            answerCount++;

            // After the first press answerCount is 1, and nothing is judged yet.
            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               // Example of a loss: ut = {3, 16} answered reT then doodT gives utus = {16, 3}.
               if (contr == 1) {
                  contr = 0;
                  // vita goes from 2 to 1 on the first wrong attempt and from 1 to 0 on the
                  // second.
                  vita--;
                  // Keeps the stars in step with vita before any dialog covers them.
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     // Must come before setContentView, because a window feature cannot be
                     // requested once content is set.
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     // The gameover layout, whose go button is the only exit.
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           // Opens the inizio activity after this one has been told to finish.
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     // vi shows the lives left, and rep below shows the helps left.
                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     // aiu is whatever the help buttons have left, from 0 to 2.
                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
                     dialogButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // Closing leaves vita and aiu at their new values; answerCount and
                           // contr were already reset above.
                           dialog.dismiss();
                        }
                     });

                     dialog.show();
                  }
               }

               else {
                  finish();
                  // Opens the next screen with the intent built in onCreate.
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 14: plays mi, the sound the workers play for ut value 14.
      miT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // Runs before the answer is recorded, so the key sounds on every press, including the
            // one that completes a wrong pair.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            // create returns a prepared player, so start can follow at once; the previous player
            // was released just above.
            m1 = MediaPlayer.create(livello2.this, R.raw.mi);
            m1.start();
            }
            // Example: ut = {14, 13} is answered miT then mi1T. Pressing mi1T first fills {13, 14}
            // and fails both slots.
            utus[answerCount] = 14;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               // Compares slot by slot, not as a set, so the order of pressing counts as much as
               // the notes.
               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  life.setRating(vita);

                  // A second wrong attempt ends here, because vita started at 2.
                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     // numl is the lives image and numr the helps image; both are set below before
                     // show.
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Closes this level; the next screen takes over with the slide animations below.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 6: plays fa, the sound the workers play for ut value 6.
      faT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // Uses the same lock as the help replay, so a press during a replay waits until the
            // replay finishes a swap or enters its pause.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.fa);
            m1.start();
            }
            // Example: with ut = {6, 5}, faT then fa1T matches; with ut = {5, 6}, the same presses
            // fail.
            utus[answerCount] = 6;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               // h runs over 0 and 1, the two slots of ut and utus.
               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               // From here on, any further press belongs to a new attempt against the unchanged
               // ut.
               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     // Built anew on each survived mistake. show returns at once, and the modal
                     // dialog covers the keys until OK is pressed.
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     // Trace: after the first mistake vita is 1, which selects l1.
                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     // Trace: with no help used, aiu is 2 and selects l2; after one help it is 1
                     // and selects l1.
                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Reached only when contr stayed 0, that is, when both slots matched.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 22: plays sol, the sound the workers play for ut value 22.
      solT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // Releasing the old player first stops whatever note was sounding, whether a key's or
            // a replay's, before this one starts.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.sol);
            m1.start();
            }
            // Example: ut = {22, 21} needs solT then sol1T.
            utus[answerCount] = 22;
            answerCount++;

            // The second press of an attempt decides it; answerCount equals 2 only here.
            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               // Also reset on the path that leaves the level, which is harmless because the
               // activity finishes.
               answerCount = 0;

               // contr is the only result the comparison leaves, and it is read here.
               if (contr == 1) {
                  contr = 0;
                  vita--;
                  life.setRating(vita);

                  if (vita == 0) {
                     // Game-over dialog; the level stays behind it until the go button leaves.
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           // Back to the start screen; the finished level is not kept.
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
                     dialogButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // Only closes the dialog; vita and aiu keep their new values.
                           dialog.dismiss();
                        }
                     });

                     dialog.show();
                  }
               }

               else {
                  finish();
                  startActivity(effectLivello3);
                  // Applies R.anim.slide to the entering screen and R.anim.slide_out to this one.
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 10: plays la, the sound the workers play for ut value 10.
      laT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // The help worker also plays through m1; this block makes a key's release, create and
            // start one step as seen by that worker.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.la);
            m1.start();
            }
            // Example: ut = {10, 9} needs laT then la1T.
            utus[answerCount] = 10;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               // The count resets whatever the outcome, so an attempt always holds exactly two
               // presses.
               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  // A lost life; at 0 the branch below ends the game.
                  vita--;
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     // The dialog has no title, and this must be requested before the content view
                     // is set.
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // finish only schedules the close, so startActivity below still runs in this
                  // call.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 20: plays si, the sound the workers play for ut value 20.
      siT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // The lock is held only for the player swap; the rest of this listener runs unlocked
            // on the UI thread.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.si);
            m1.start();
            }
            // Example: ut = {20, 19} needs siT then si1T.
            utus[answerCount] = 20;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  // vita never rises in this activity, so every wrong attempt counts for the rest
                  // of the level.
                  vita--;
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           // Leaves the level; none of its state carries over.
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     // numl shows the lives and numr the helps, both as images chosen below.
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  finish();
                  startActivity(effectLivello3);
                  // Must follow the startActivity call just above for the slide to apply.
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 3: plays dod, the sound the workers play for ut value 3.
      doodT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.dod);
            m1.start();
            }
            // Example: ut = {3, 4} needs doodT then doo1dT.
            utus[answerCount] = 3;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               // Reset whether the pair matched or not, so slot 0 is always the next one written.
               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  // The rating bar is updated before the dialog opens, so it already shows the
                  // loss behind it.
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     // With setCancelable(false), the back key and outside touches do nothing
                     // while the dialog shows.
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
                     dialogButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           // The dialog closes and the same pair waits for a fresh two-key
                           // attempt.
                           dialog.dismiss();
                        }
                     });

                     dialog.show();
                  }
               }

               else {
                  // Success path: the activity finishes instead of resetting for another round.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 17: plays red, the sound the workers play for ut value 17.
      redT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // A key pressed during a help replay's pause gets the lock, because the replay's wait
            // gives it up; the replay then resumes with the player this key created.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.red);
            m1.start();
            }
            // Example: ut = {17, 18} needs redT then re1dT; the reverse order fails both slots.
            utus[answerCount] = 17;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               // A single differing slot is enough: ut = {17, 18} against {17, 3} loses a life.
               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  // The star count follows vita, 1 star after the first loss.
                  life.setRating(vita);

                  if (vita == 0) {
                     // Uses R.style.DialogTheme, like every dialog of this level.
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           // The go button is the only exit from the game-over dialog.
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     // The same mapping as the lives image, applied to aiu.
                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Both notes matched in order, so the level is complete.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 11: plays lad, the sound the workers play for ut value 11.
      ladT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // Any previous player is reset and released before the new one is created, so sounds
            // do not pile up.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.lad);
            m1.start();
            }
            // Example: ut = {11, 12} needs ladT then la1dT.
            utus[answerCount] = 11;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               // The loop over slots shares its bound, 2, with the array sizes set in onCreate.
               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               // Clears the attempt before deciding, so an early return path could not leave it
               // half-filled.
               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  // Shown at once; the dialog that follows does not hide the bar's change.
                  life.setRating(vita);

                  if (vita == 0) {
                     // Game-over dialog without a title, built the same way as in every key
                     // listener.
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // The next screen starts with this level already finishing.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 7: plays fad, the sound the workers play for ut value 7.
      fadT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // The help replay holds this lock while it swaps notes, so a press here waits for that
            // swap to end.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.fad);
            m1.start();
            }
            // Example: ut = {7, 7} is answered by pressing fadT twice.
            utus[answerCount] = 7;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               // Both slots are compared even if the first already differs.
               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  // Trace: vita 2 becomes 1 and the bar shows one star.
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     // Layout whose only button, go, leads back to inizio.
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     // Only vita 1 is reachable after a single loss from 2.
                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Match path: no life is taken and the next screen opens.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 23: plays sold, the sound the workers play for ut value 23.
      soldT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // The player swap is kept short and locked, so the help replay can run between key
            // presses.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.sold);
            m1.start();
            }
            // Example: ut = {23, 22} needs soldT then solT.
            utus[answerCount] = 23;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               // h only indexes the slots; it is not used after the loop.
               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  // The bar shows the remaining lives before the game-over check.
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     // A window without a title bar, requested before the layout is attached.
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     // aiu 0 selects l0, shown once both helps are used.
                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Full match; the transition below applies to this switch.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 0: plays do_1, the sound the workers play for ut value 0.
      doo1T.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // The swap is the only part run under the activity lock.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.do_1);
            m1.start();
            }
            // Records 0, the value ut would hold before any draw; keys stay disabled until the
            // draw, so this cannot match an undrawn pair.
            utus[answerCount] = 0;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               // A mismatch in either slot sets the flag; the flag is not cleared inside the loop.
               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  // The life is shown as lost before the player sees either dialog.
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           // Opens the start screen; the lost level is finished first.
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // The correct pair ends this level.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 15: plays re_1, the sound the workers play for ut value 15.
      re1T.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // Same lock as the help replay, so they never release the same player twice.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.re_1);
            m1.start();
            }
            // Example: ut = {15, 16} needs re1T then reT.
            utus[answerCount] = 15;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               // The next attempt starts at slot 0 whatever happens below.
               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  life.setRating(vita);

                  // vita 0 means both lives are gone; the level cannot continue.
                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     // Trace: one help used gives aiu 1 and the l1 image.
                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // A matched pair finishes the level.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 13: plays mi_1, the sound the workers play for ut value 13.
      mi1T.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // The old player is released inside the lock so that a replay cannot touch it halfway
            // through.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.mi_1);
            m1.start();
            }
            // Example: ut = {13, 14} needs mi1T then miT.
            utus[answerCount] = 13;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               // Reset here so that a third press would begin a new pair.
               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     // Lives remain; this dialog reports them and the helps left.
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Success; no further round is played in this activity.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 5: plays fa_1, the sound the workers play for ut value 5.
      fa1T.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // Held only around the swap; the dialogs below are built outside the lock.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.fa_1);
            m1.start();
            }
            // Example: ut = {5, 6} needs fa1T then faT.
            utus[answerCount] = 5;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  // One star fewer for each wrong attempt.
                  life.setRating(vita);

                  if (vita == 0) {
                     // The game-over dialog has the same theme and no-title setup as the lives
                     // dialog.
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Both slots matched, so the level ends.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 21: plays sol_1, the sound the workers play for ut value 21.
      sol1T.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // Releasing before creating keeps at most one player alive at a time.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.sol_1);
            m1.start();
            }
            // Example: ut = {21, 22} needs sol1T then solT.
            utus[answerCount] = 21;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               // The attempt count returns to 0, so slot 0 is next.
               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     // A modal dialog; show returns at once and the listener ends.
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // The pair matched, so the next screen opens.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 9: plays la_1, the sound the workers play for ut value 9.
      la1T.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // Locked like the replay's swaps, so the replay never sees m1 half replaced.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.la_1);
            m1.start();
            }
            // Example: ut = {9, 10} needs la1T then laT.
            utus[answerCount] = 9;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               // Reset before the branches, so every outcome leaves it at 0.
               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           // Finishes the level before opening the inizio activity.
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Matching order and notes: the level is passed.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 19: plays si_1, the sound the workers play for ut value 19.
      si1T.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // A press during a replay's swap waits here until that swap is done.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.si_1);
            m1.start();
            }
            // Example: ut = {19, 20} needs si1T then siT.
            utus[answerCount] = 19;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               // Any mismatch costs exactly one life per attempt, however many slots differ.
               if (contr == 1) {
                  contr = 0;
                  vita--;
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     // numr is the helps image, chosen from aiu below.
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // The pair matched; the activity finishes.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 2: plays do2, the sound the workers play for ut value 2.
      doo2T.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // Only the swap needs the lock; nothing after it is shared with a worker.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.do2);
            m1.start();
            }
            // Example: ut = {2, 1} needs doo2T then dooT.
            utus[answerCount] = 2;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  // The bar drops to the new vita at once.
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     // The game-over dialog stays until its button is pressed.
                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Passing finishes this level.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 4: plays dod1, the sound the workers play for ut value 4.
      doo1dT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // The help worker uses this same lock, so the two never overlap inside a swap.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.dod1);
            m1.start();
            }
            // Example: ut = {4, 3} needs doo1dT then doodT.
            utus[answerCount] = 4;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               // A differing slot leads to the life loss below.
               if (contr == 1) {
                  contr = 0;
                  vita--;
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Both slots matched, so the next screen opens.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 18: plays red1, the sound the workers play for ut value 18.
      re1dT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // A key pressed between replay notes swaps the player while the replay waits.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.red1);
            m1.start();
            }
            // Example: ut = {18, 17} needs re1dT then redT.
            utus[answerCount] = 18;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               // The attempt ends here; the next press writes slot 0.
               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // A correct pair ends the level.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 12: plays lad1, the sound the workers play for ut value 12.
      la1dT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // The lock covers only the release, create and start of m1.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.lad1);
            m1.start();
            }
            // Example: ut = {12, 11} needs la1dT then ladT.
            utus[answerCount] = 12;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  // Keeps the stars matching vita.
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Matched: the activity finishes and the next one opens.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 8: plays fad1, the sound the workers play for ut value 8.
      fa1dT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // Swapping under the lock keeps this key and a help replay from releasing the same
            // player.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.fad1);
            m1.start();
            }
            // Example: ut = {8, 7} needs fa1dT then fadT.
            utus[answerCount] = 8;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  // The loss shows on the bar before any dialog appears.
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Both notes were right in order, so the level ends.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
      // Key for index 24: plays sold1, the highest index nextInt(25) can draw.
      sol1dT.setOnClickListener(new OnClickListener() {
         @Override
         public void onClick(View arg0) {
            // The same lock the help replay holds while it plays.
            synchronized (livello2.this) {
            if (m1 != null) {
               m1.reset();
               m1.release();
            }
            m1 = MediaPlayer.create(livello2.this, R.raw.sold1);
            m1.start();
            }
            // Example: ut = {24, 23} needs sol1dT then soldT.
            utus[answerCount] = 24;
            answerCount++;

            if (answerCount == 2) {

               int h = 0;

               for (h = 0; h < 2; h++)

                  if (ut[h] != utus[h])
                     contr = 1;

               answerCount = 0;

               if (contr == 1) {
                  contr = 0;
                  vita--;
                  // The rating bar follows vita after the loss.
                  life.setRating(vita);

                  if (vita == 0) {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.gameover);
                     Button dialogButton = (Button) dialog.findViewById(R.id.go);

                     dialogButton.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           finish();
                           startActivity(inizio);
                        }
                     });

                     dialog.show();
                  }

                  else {
                     Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
                     dialog.setCancelable(false);
                     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                     dialog.setContentView(R.layout.dialog);
                     TextView vi = (TextView) dialog.findViewById(R.id.numl);
                     TextView rep = (TextView) dialog.findViewById(R.id.numr);

                     if (vita == 6)
                        vi.setBackgroundResource(R.drawable.l0);
                     if (vita == 5)
                        vi.setBackgroundResource(R.drawable.l5);
                     if (vita == 4)
                        vi.setBackgroundResource(R.drawable.l4);
                     if (vita == 3)
                        vi.setBackgroundResource(R.drawable.l3);
                     if (vita == 2)
                        vi.setBackgroundResource(R.drawable.l2);
                     if (vita == 1)
                        vi.setBackgroundResource(R.drawable.l1);

                     if (aiu == 0)
                        rep.setBackgroundResource(R.drawable.l0);
                     if (aiu == 5)
                        rep.setBackgroundResource(R.drawable.l5);
                     if (aiu == 4)
                        rep.setBackgroundResource(R.drawable.l4);
                     if (aiu == 3)
                        rep.setBackgroundResource(R.drawable.l3);
                     if (aiu == 2)
                        rep.setBackgroundResource(R.drawable.l2);
                     if (aiu == 1)
                        rep.setBackgroundResource(R.drawable.l1);

                     Button dialogButton = (Button) dialog.findViewById(R.id.ok);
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
                  // Success, the last key listener's copy of the passing path.
                  finish();
                  startActivity(effectLivello3);
                  overridePendingTransition(R.anim.slide, R.anim.slide_out);
               }

            }

         }
      });
   }

   /**
    * Intercepts only the back key and turns it into a leave-level confirmation.
    */
   @Override
   public boolean onKeyDown(int keycode, KeyEvent event) {
      switch (keycode) {
         case KeyEvent.KEYCODE_BACK:

            // Declared final so the no listener can dismiss it.
            final Dialog dialog = new Dialog(livello2.this, R.style.DialogTheme);
            // The back key and outside touches do nothing to this dialog; only yes or no closes
            // it.
            dialog.setCancelable(false);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.esc);

            Button yes = (Button) dialog.findViewById(R.id.yes);
            Button no = (Button) dialog.findViewById(R.id.no);
            yes.setOnClickListener(new OnClickListener() {

               @Override
               public void onClick(View v) {

                  // Yes abandons the level: it finishes and opens the inizio activity.
                  finish();
                  startActivity(inizio);

               }

            });

            no.setOnClickListener(new OnClickListener() {

               @Override
               public void onClick(View v) {
                  // No only closes the dialog, and the level goes on where it was.
                  dialog.dismiss();

               }

            });

            dialog.show();
            // Handled here, so that the default handling does not finish the level behind the
            // dialog.
            return true;
      }

      // Other keys reach the default Activity handling.
      return super.onKeyDown(keycode, event);
   }

   /**
    * Unlocks the keyboard: restores the handle image, enables all 25 keys, shows the twelve that
    * opening hid and restores ancoraSalvatore1's opacity.
    */
   @Override
   public void onDrawerClosed() {
      // The handle image tells open from closed.
      sd.getHandle().setBackgroundResource(close);
      // All 25 keys are enabled, including those that stayed visible while the drawer was open.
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
      // Opening hides only the first twelve keys, so only they are shown again.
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
      // alpha1 replaces the held 0.3 dimming that onDrawerOpened started.
      ancoraSalvatore1.startAnimation(alpha1);
   }

   /**
    * Locks the keyboard while the drawer is open, so no answer can be recorded while the helps are
    * in use.
    */
   @Override
   public void onDrawerOpened() {
      // The handle shows the open image until the drawer closes.
      sd.getHandle().setBackgroundResource(open);
      // All 25 keys are disabled; this is what blocks answers while the drawer is open.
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
      // Hides the first twelve keys; the other thirteen stay visible but disabled.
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
      // Holds ancoraSalvatore1 at 0.3 opacity until the drawer closes.
      ancoraSalvatore1.startAnimation(alpha);
   }

   // Help buttons: replay the two notes to guess, using up one help
   @Override
   public void onClick(View v) {
      // A second replay would share sec and the player with the one still playing.
      if (helpReplay != null && helpReplay.isAlive())
         return;
      // Re-armed before the replay thread starts, so that its first check sees 1 and not the
      // previous replay's -1.
      sec = 1;

      // The replay worker ticks like the countdown worker but on sec. It replays ut once after the
      // first tick and ends after the second, so it runs about two seconds plus the notes.
      Thread threadCaronte = new Thread(new Runnable() {
         // Built as a Runnable field while this onClick runs on the UI thread, so it is bound to
         // that thread's looper. Its decrements therefore never run while onClick itself is still
         // running.
         Handler handle = new Handler() {
            @Override
            public void handleMessage(Message msg) {
               // The only change to sec during a replay; the worker only reads it.
               sec--;
            }
         };

         @Override
         public void run()

         {
            // sec goes 1 → 0 on the first tick, which triggers the replay after the sleep, and
            // then 0 → -1 on the next tick, which equals stopMark and ends the loop.
            while (stopMark != sec) {
               try {
                  // An empty tick; the handler lowers sec when it arrives.
                  handle.sendMessage(handle.obtainMessage());
                  // Gives the handler time to lower sec before the check below reads it.
                  Thread.sleep(1000);
               } catch (Throwable t) {
               }
               // Under the activity's lock, like the key handlers, so that a key pressed meanwhile
               // does not release or replace the player that this replay is using. The pauses wait
               // on the same lock, which lets keys in between the notes.
               synchronized (livello2.this) {
               // True on the first pass only: sec is 0 after the first tick and -1 after the
               // second.
               if (sec == 0) {

                  int i = 0;

                  // Replays ut as the countdown drew it and in the same order, so the player hears
                  // the pair that the next two presses are checked against.
                  for (i = 0; i < 2; i++) {
                     // Uses the same index-to-sound table as the countdown worker; both chains and
                     // the key listeners must stay in step, so 0 plays do_1, the sound of doo1T.
                     if (ut[i] == 0) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.do_1);
                        m1.start();
                        // noteDuration is shared with the countdown worker; here it takes the
                        // replayed first note's length.
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 1) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.do1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 2) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.do2);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 3) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.dod);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 4) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.dod1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 5) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.fa_1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 6) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.fa);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 7) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.fad);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 8) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.fad1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     // The branches keep the countdown's order: 9 to 12 are la_1, la, lad and
                     // lad1, matched by la1T, laT, ladT and la1dT.
                     if (ut[i] == 9) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.la_1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 10) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.la);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 11) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.lad);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 12) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.lad1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 13) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.mi_1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 14) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.mi);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 15) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.re_1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 16) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.re);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 17) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.red);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 18) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.red1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 19) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.si_1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 20) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.si);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 21) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.sol_1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 22) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.sol);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     if (ut[i] == 23) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.sold);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     // The last branch, 24 for sold1; every value nextInt(25) can put in ut has a
                     // branch.
                     if (ut[i] == 24) {
                        if (m1 != null) {
                           m1.reset();
                           m1.release();
                        }
                        m1 = MediaPlayer.create(livello2.this, R.raw.sold1);
                        m1.start();
                        noteDuration = m1.getDuration();
                     }
                     // Pauses only between the two notes; after the second, the worker leaves the
                     // lock and loops to the tick that ends it.
                     if (i == 0) {
                        // Nested inside a block that already holds this lock; wait still gives up
                        // the monitor completely for the pause and takes it back before returning.
                        synchronized (livello2.this) {
                           try {
                              // A timed pause, since nothing calls notify on the activity: it
                              // lasts twice the first note, so a 300 ms note gives 600 ms.
                              livello2.this.wait(noteDuration * 2);
                           } catch (InterruptedException e) {
                              // An interrupt only shortens the pause.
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
      {
         // Started before the count below changes, so the replay plays even for the last help.
         threadCaronte.start();
      }
      // Kept so the guard at the top can refuse presses while this replay is alive.
      helpReplay = threadCaronte;
      // A help counts as used as soon as it is pressed, about a second before its replay sounds.
      aiu--;
      // The first help always disables help2 and the second disables help1, whichever button was
      // pressed; pressing help1 first leaves help1 enabled for the last help.
      if (aiu == 1) {
         help2.setChecked(false);
         help2.setEnabled(false);
         // sec is still 1 here, because the handler's first decrement waits on the UI thread until
         // this method returns.
         sec = 1;
         stopMark = -1;
      }

      // Both buttons are now disabled, so no further click can reach onClick and aiu stays at 0.
      if (aiu == 0) {
         help1.setChecked(false);
         help1.setEnabled(false);
         sec = 1;
         stopMark = -1;
      }
   }
}
