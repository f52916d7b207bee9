/*
 * Runs one listening round of a note game. After a three-step countdown, a background thread draws
 * three random note codes from 0 to 24 into ut and plays them, and the player must press the
 * matching keys in the same order. Each key swaps the shared MediaPlayer and writes its fixed code
 * into utus. On the third press it compares utus with ut, costing one of three lives on a mismatch
 * or offering the next level on a match. Worker threads touch no views; they post to handle1 and
 * handle, which count second and clickSec down on the UI thread.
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
 * Receives the help buttons' clicks and the drawer's open and close events itself. The start
 * button and each of the 25 keys get their own anonymous listener in onCreate, so all game logic
 * is set up there rather than in separate methods.
 */
public class livello3 extends Activity implements OnClickListener,OnDrawerOpenListener,OnDrawerCloseListener{
	/**
	 * Scratch value for each random draw in the start thread, copied straight into ut and not read
	 * anywhere else.
	 */
	int noteIndex;
	/**
	 * Length in milliseconds of the note a playback loop created last, read from getDuration right
	 * after start. The pause after a note waits twice this long, so a 700 ms note is followed by a
	 * 1400 ms limit before the next one.
	 */
	int duration;
	// The key handlers and the help thread swap it under the activity's lock.
	public MediaPlayer m1 = null;
	/**
	 * Shows vita as stars. It is set to three stars in onCreate and lowered after each wrong
	 * round, so it always matches the lives left.
	 */
	RatingBar life;
	/**
	 * vita counts lives and aiu counts help replays left; both start at 3. vita is only lowered,
	 * by one per wrong round, and reaching 0 ends the game. aiu drops by one per help press that
	 * actually starts a replay.
	 */
	int vita=3,aiu=3;
	/**
	 * Exits from this level: inizio after game over or a confirmed back press, effectLivello4
	 * after a correct round. Both are built once in onCreate and reused by every dialog button.
	 */
	Intent inizio,effectLivello4;
	/**
	 * Layout that is dimmed while the drawer is open and restored when it closes.
	 */
	RelativeLayout ancoraSalvatore1;
	/**
	 * Whole keyboard layout; held dimmed from onCreate until the countdown ends.
	 */
	LinearLayout rlayout1;
	/**
	 * The 25 keys. Each listener writes a fixed code from 0 to 24, and that code is the one the
	 * playback loops use for the same resource, e.g. miT writes 14 and the loops play R.raw.mi for
	 * 14. Every code in the range belongs to exactly one key.
	 */
	Button dooT,reT,miT,faT,solT,laT,siT,doo1T,re1T,mi1T,fa1T,sol1T,la1T,si1T,doo2T,doodT,redT,fadT,ladT,soldT,
	doo1dT,re1dT,fa1dT,sol1dT,la1dT;
	/**
	 * alpha holds a view at 0.3 opacity: its zero duration applies at once and fillAfter keeps
	 * that level after it ends. alpha1 is started on the same views to replace alpha, which ends
	 * the held dimming.
	 */
	AlphaAnimation alpha,alpha1;
	/**
	 * ut is the target sequence and utus the player's entries, three codes each, compared position
	 * by position. close and open are the drawer handle backgrounds for its closed and open
	 * states.
	 */
	int ut[],utus[],close = R.drawable.buttonslidebar ,open= R.drawable.butslideclose;
	/**
	 * playedCount is how many keys were pressed this round, 0 to 2 between presses, and contr
	 * flags a mismatch during a check. second counts the start countdown down from 3 and the start
	 * thread stops when it equals stopValue, -1. clickSec and clickStop play the same roles for a
	 * help replay.
	 */
	int noteA=-1, noteB=-1, noteC=-1,contr=0, playedCount=0,stopValue=-1,second=3,clickStop=-1,clickSec=1;
	// The help replay thread last started. While it runs, a help press is ignored.
	Thread helpReplay;
	/**
	 * Help indicators. The first three start checked, one per help left, and are the only ones
	 * wired to onClick; help4 and help5 stay unchecked and disabled.
	 */
	RadioButton help1,help2,help3,help4,help5;
	/**
	 * Drawer over the keyboard. It stays gone until the countdown ends, so it cannot be opened
	 * before the keys are live.
	 */
	SlidingDrawer sd;
	/**
	 * Builds the screen in its waiting state: keyboard dimmed, every key disabled, the drawer
	 * hidden and three helps shown. It then wires the start button, whose thread runs the
	 * countdown and plays the sequence, and every key, each of which checks the answer on the
	 * third press. Nothing plays until the start button is tapped.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Makes the hardware volume keys adjust the music stream, the one the notes play on,
		// rather than the ringer.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Keeps the display from sleeping while the round runs, since the player may sit still
		// while listening.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.keyboard2);
		ancoraSalvatore1 = (RelativeLayout) findViewById(R.id.ancoraSalvatore1);//bottaniAncora
		rlayout1 = (LinearLayout) findViewById(R.id.LinearLayout1);//mega layout tastiera
		// Three stars to match vita's starting value of 3.
		life = (RatingBar)findViewById(R.id.ratingBar1);
		life.setNumStars(3);
		help1=(RadioButton)findViewById(R.id.radioButton1);//bottoni dell'help
		help2=(RadioButton)findViewById(R.id.radioButton2);
		help3=(RadioButton)findViewById(R.id.radioButton3);
		help4=(RadioButton)findViewById(R.id.radioButton4);
		help5=(RadioButton)findViewById(R.id.radioButton5);
		sd = (SlidingDrawer) findViewById(R.id.salvatoreSEMPRE); //sliding help
		// Hidden here; handle1 shows it again when the countdown reaches -1.
		sd.setVisibility(View.GONE);
		// Both intents are created once here, so each dialog button only has to start one.
		inizio= new Intent(this,it.PrideVel.notesRainbowFree.inizio.class);
		effectLivello4 = new Intent(this,it.PrideVel.notesRainbowFree.effectLivello4.class);
		
		// From 0.3 to 0.3 with zero duration: an instant drop to 0.3 opacity that fillAfter holds
		// after the animation has ended.
		alpha = new AlphaAnimation(.3f,.3f);
		alpha.setDuration(0);
		alpha.setFillAfter(true);
		// No duration or fill is set; starting it on a view replaces alpha there, which lifts the
		// held dimming.
		alpha1 = new AlphaAnimation(2.f,2.f);
		
		// The keyboard starts dimmed to show that it is not yet live.
		rlayout1.startAnimation(alpha);
				
		// The start button; its own background later shows the countdown digits.
		begin = (Button) findViewById(R.id.button26);//bottoni neccessari per disablitarli e abilitarli
		dooT = (Button) findViewById(R.id.button1);
		reT = (Button) findViewById(R.id.button2);
		miT = (Button) findViewById(R.id.button3);
		faT = (Button) findViewById(R.id.button4);
		solT = (Button) findViewById(R.id.button5);
		laT = (Button) findViewById(R.id.button6);
		siT = (Button) findViewById(R.id.button7);
		doodT=(Button)findViewById(R.id.button22);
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
		doo2T=(Button)findViewById(R.id.button9);
		
		// Every key stays disabled until handle1 enables them at the end of the countdown. By then
		// the start thread has filled ut, so no press can be judged against the zeros ut holds at
		// creation.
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
		
		// One checked indicator per help left, matching aiu's 3; onClick clears them from help3
		// downward.
		help1.setChecked(true);
		help2.setChecked(true);
		help3.setChecked(true);
		help4.setChecked(false);
		help5.setChecked(false);
		// help4 and help5 get no listener and stay off for the whole round.
		help4.setEnabled(false);
		help5.setEnabled(false);
			
		// The activity handles both drawer events, which hide and disable keys on opening and
		// restore them on closing.
		sd.setOnDrawerOpenListener(this);
		sd.setOnDrawerCloseListener(this);
		// Only these three route to onClick, the help replay.
		help1.setOnClickListener(this);
		help2.setOnClickListener(this);
		help3.setOnClickListener(this);
		
		// Three stars for three lives.
		life.setRating(vita);	
		
		// Both arrays start as zeros; the start thread overwrites ut once, and the keys overwrite
		// utus one slot at a time.
		ut = new int[3];
		utus = new int[3];
		
		// start3 is the idle face of the button; handle1 swaps it for num3, num2 and num1 on the
		// first three ticks.
		begin.setBackgroundResource(R.drawable.start3);
		// Runs the countdown and the first playback on a new thread, so the sleeps and pauses do
		// not block the UI thread.
		begin.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// One countdown only: a second tap would start another thread on the same counter.
				begin.setEnabled(false);
				// This thread never touches a view; each tick asks handle1 to change the button
				// and, at the end, the keyboard.
				new Thread(new Runnable() {
				    public void run() {
				        // Worked ticks with second at 3: each message makes handle1 lower it, so
				        // after ticks one to three it reads 2, 1, 0. The check after the third
				        // sleep sees 0 and plays the notes. The fourth tick takes it to -1,
				        // handle1 reveals the keys, and the loop ends because second now equals
				        // stopValue.
				        while ( stopValue != second ) {
				            try {
				              // Posted rather than called: handle1 runs on the UI thread, so the
				              // decrement happens there while this thread sleeps.
				              handle1.sendMessage(handle1.obtainMessage());
				                // One second per countdown step; the notes start about three
				                // seconds after the tap.
				                Thread.sleep(1000);
				            } catch (Throwable t) {
				            }
				            // True only after the third tick, the one pass on which second reads
				            // 0.
				            if(second==0){
					            // Draws three codes independently, so repeats are possible: ut
					            // could be {4, 4, 17}, which is entered by pressing doo1dT twice
					            // and then redT.
					            for (int i = 0; i<3; i++) //for che riempe l'array con 3 numeri random
								{Random numero = new Random();
								// nextInt(25) gives 0 to 24, one value per case in the table below
								// and one per key.
								noteIndex = numero.nextInt(25);
								ut[i] = noteIndex;}
					            // Plays the codes in order; for each one exactly one of the 25
					            // tests below matches.
					            for (int i = 0; i<3; i++) //for che riproduce l'array
								{if(ut[i]==0){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.do_1);m1.start();duration = m1.getDuration();}
								if(ut[i]==1){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.do1);m1.start();duration = m1.getDuration();}
								if(ut[i]==2){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.do2);m1.start();duration = m1.getDuration();}
								if(ut[i]==3){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.dod);m1.start();duration = m1.getDuration();}
								if(ut[i]==4){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.dod1);m1.start();duration = m1.getDuration();}
								if(ut[i]==5){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.fa_1);m1.start();duration = m1.getDuration();}
								if(ut[i]==6){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.fa);m1.start();duration = m1.getDuration();}
								if(ut[i]==7){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.fad);m1.start();duration = m1.getDuration();}
								if(ut[i]==8){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.fad1);m1.start();duration = m1.getDuration();}
								if(ut[i]==9){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.la_1);m1.start();duration = m1.getDuration();}
								if(ut[i]==10){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.la);m1.start();duration = m1.getDuration();}
								if(ut[i]==11){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.lad);m1.start();duration = m1.getDuration();}
								if(ut[i]==12){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.lad1);m1.start();duration = m1.getDuration();}
								if(ut[i]==13){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.mi_1);m1.start();duration = m1.getDuration();}
								if(ut[i]==14){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.mi);m1.start();duration = m1.getDuration();}
								if(ut[i]==15){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.re_1);m1.start();duration = m1.getDuration();}
								if(ut[i]==16){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.re);m1.start();duration = m1.getDuration();}
								if(ut[i]==17){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.red);m1.start();duration = m1.getDuration();}
								if(ut[i]==18){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.red1);m1.start();duration = m1.getDuration();}
								if(ut[i]==19){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.si_1);m1.start();duration = m1.getDuration();}
								if(ut[i]==20){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.si);m1.start();duration = m1.getDuration();}
								if(ut[i]==21){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.sol_1);m1.start();duration = m1.getDuration();}
								if(ut[i]==22){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.sol);m1.start();duration = m1.getDuration();}
								if(ut[i]==23){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.sold);m1.start();duration = m1.getDuration();}
								if(ut[i]==24){if(m1!=null){m1.reset();m1.release();}
									m1 = MediaPlayer.create(livello3.this, R.raw.sold1);m1.start();duration = m1.getDuration();}
								// Pauses only after the first and second notes; after the third
								// the loop ends and the thread goes on to its next tick. The wait
								// is timed on the current player's monitor with duration*2 as its
								// limit, e.g. 1400 ms after a 700 ms note.
								if(i==0){synchronized (m1) {
							       try {
									m1.wait(duration*2);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}}}
								// The same pause after the second note, timed from that note's own
								// duration.
								if(i==1){synchronized (m1) {
							       try {
									m1.wait(duration*2);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}}}}
				            }
				        }}}).start();
			}});
		// Every key handler takes the same steps: swap in its note, write its code at
		// utus[playedCount], and on the third press compare with ut and show one of three dialogs.
		// dooT plays R.raw.do1 and writes 1, the code under which the playback loops play do1.
		dooT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// The lock is the one the help replay holds while it plays, so a press cannot
				// release a player the replay is still using. It is let go before the answer
				// check.
				synchronized (livello3.this) {
				// Releasing before replacing keeps a single player alive; m1 is null only before
				// any note has played.
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.do1);
				m1.start();
				}
				 // playedCount is 0, 1 or 2 here, because it is reset to 0 as soon as it reaches
				 // 3.
				 utus[playedCount] = 1;
				 playedCount= playedCount + 1;
				 // Third press: the round is judged.
				 if(playedCount==3){
					 // All three positions are checked, order included: with ut {14, 6, 22},
					 // pressing faT, miT, solT stores {6, 14, 22} and sets contr.
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 // Reset before any dialog, so the next press starts a fresh entry. ut is
					 // kept, so after a wrong round the same three notes must be entered again.
					 playedCount=0;
					 if(contr==1){
						 // Cleared at once so the next round starts unflagged.
						 contr=0;
						 // One life per wrong round, however many positions differed.
						 vita=vita-1;
						 life.setRating(vita);
						 // Last life gone: the dialog's button is the only way onward, and it
						 // leads back to inizio.
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
							 // Not cancellable, so neither the back key nor a tap outside can
							 // dismiss it.
							 dialog.setCancelable(false);
							 // requestWindowFeature has to come before setContentView, so the
							 // title is dropped first.
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			       			 dialog.setContentView(R.layout.gameover);
			       			 // The game-over layout's button has the id go, not ok.
			       			 Button dialogButton = (Button) dialog.findViewById(R.id.go);
			       			 dialogButton.setOnClickListener(new OnClickListener() {
			       				@Override
			       				public void onClick(View v) {
			       					// finish before startActivity closes this level and opens the
			       					// start screen in its place.
			       					finish();
			       					startActivity(inizio);
			       				}
			       			});
			         		 // Nothing after show runs in this handler; the next step waits for
			         		 // the dialog's button.
			         		 dialog.show();
						 }else{
							 // Wrong but lives left: vita is 2 or 1 here, since it starts at 3 and
							 // 0 took the branch above.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 // This layout shows the lives and helps left, each as a picture.
				      		 dialog.setContentView(R.layout.dialog);
				      		 // vi shows lives and rep shows helps, each with a drawable chosen by
				      		 // the count; after a first mistake vita is 2 and vi gets l2.
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 // aiu can be anything from 0 to 3 here, depending on how many helps
				      		 // were spent before this round was judged.
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             // The ok button of this layout only closes the dialog.
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     // Dismissing leaves the round open with the same ut and an
				                     // empty entry, so the next three presses are judged against
				                     // the same notes.
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 // All three matched: the point dialog is the way to effectLivello4.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         // The point layout's ok button leads on to the next level, not back
					         // to this round.
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 // Closed first, so going back from the next level does
					                	 // not return to this finished round.
					                	 finish();
					      				startActivity(effectLivello4);
					 					// Applied to the switch that startActivity has just begun,
					 					// so the next level slides in.
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         // The closing braces end the else, the third-press check, onClick and
					         // this listener in that order.
					         dialog.show();}}}});
		// reT plays R.raw.re and writes 16, the code the playback loops use for the same resource.
		// Its steps match dooT's; only the resource and the code differ.
		reT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// Only the player swap is locked; utus, playedCount, contr and the dialogs are
				// touched only by key handlers, which all run on the UI thread.
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.re);
				m1.start();
				}
				 // Repeats in ut are matched by repeats here: with ut {16, 16, 9}, reT, reT, la1T
				 // fill utus with {16, 16, 9} and pass.
				 utus[playedCount] = 16;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 // contr is 1 if at least one of the three positions differed.
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 // Reached on the third wrong round, since each wrong round takes exactly
						 // one life from the starting three.
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     // Dismissing is all the ok button does; ut stays in place for
				                     // the retry.
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// miT plays R.raw.mi and writes 14, the code the playback loops use for R.raw.mi.
		miT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.mi);
				m1.start();
				}
				 // A partial entry survives the drawer and the help replay, since neither resets
				 // playedCount: two presses, a help replay and a third press are judged together.
				 utus[playedCount] = 14;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 // The loop visits all three positions, and contr only records that some
						 // position differed, not which or how many.
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 // The stars drop at once, before any dialog appears.
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 // The dialog shows over the keyboard; the keys under it are not
				                 // disabled here.
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// faT plays R.raw.fa and writes 6; it is one of the twelve keys hidden while the drawer is
		// open.
		faT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.fa);
				m1.start();
				}
				 // Worked round: ut {6, 10, 20} is matched by faT, laT, siT, while faT, siT, laT
				 // sets contr at positions 1 and 2 and costs one life.
				 utus[playedCount] = 6;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 // With playedCount back at 0, the next press writes into utus[0] again and
					 // overwrites the old entry.
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 // The life picture is chosen from vita after the loss, so a first
				      		 // mistake shows 2 lives and a second shows 1.
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 // With no helps used aiu is still 3 and rep gets l3; after all three
				      		 // it is 0 and rep gets l0.
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 // This level is finished only by the point, game-over or
					                	 // exit dialogs.
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// solT plays R.raw.sol and writes 22.
		solT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				// The lock is the activity itself, the same monitor the help replay holds while it
				// plays and waits on between notes.
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.sol);
				m1.start();
				}
				 // With ut {22, 21, 24}, solT, sol1T, sol1dT pass; swapping solT and sol1T fails
				 // at positions 0 and 1.
				 utus[playedCount] = 22;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 // life follows vita: three stars become two after the first wrong round
						 // and one after the second.
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
							 dialog.setCancelable(false);
							 // The title is removed before the content is set, as with every
							 // dialog here.
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			       			 dialog.setContentView(R.layout.gameover);
			       			 Button dialogButton = (Button) dialog.findViewById(R.id.go);
			       			 dialogButton.setOnClickListener(new OnClickListener() {
			       				@Override
			       				public void onClick(View v) {
			       					// The game-over button is the dialog's only control, and the
			       					// dialog is not cancellable, so the player leaves through it.
			       					finish();
			       					startActivity(inizio);
			       				}
			       			});
			         		 dialog.show();
						 }else{
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// laT plays R.raw.la and writes 10.
		laT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.la);
				m1.start();
				}
				 // Writes at the current position before counting, so the first press fills
				 // utus[0] and the third fills utus[2].
				 utus[playedCount] = 10;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 // Reset whatever the outcome; the compare loop above has already read all
					 // three entries.
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // Shown with lives left; the round resumes once ok is tapped.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 // The point dialog gives no way back into this round; ok leaves the
							 // level.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// siT plays R.raw.si and writes 20.
		siT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.si);
				m1.start();
				}
				 // 20 belongs to siT alone, so siT is the only key that can fill a position where
				 // ut holds 20.
				 utus[playedCount] = 20;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 // playedCount is reset on both outcomes; a correct round also leaves it at 0,
					 // though the level then closes.
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
			         		 // show returns at once; the dialog stays up until its button finishes
			         		 // the activity.
			         		 dialog.show();
						 }else{
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// doodT plays R.raw.dod and writes 3. It is one of the twelve keys hidden while the drawer
		// is open.
		doodT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.dod);
				m1.start();
				}
				 // With ut {3, 3, 3}, three doodT presses pass, since nextInt may draw the same
				 // code every time.
				 utus[playedCount] = 3;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 // vita cannot go below 0 here: 0 ends the game, and the dialog that opens
						 // cannot be dismissed.
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// redT plays R.raw.red and writes 17; it is hidden while the drawer is open.
		redT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.red);
				m1.start();
				}
				 // A redT press in the wrong order still counts toward the three, e.g. redT first
				 // with ut {0, 17, 2} fails at position 0 even though 17 is in the sequence.
				 utus[playedCount] = 17;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // Reached with vita at 2 or 1; the dialog only reports and then lets
							 // the round continue.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// ladT plays R.raw.lad and writes 11; the last of the twelve keys hidden while the drawer
		// is open.
		ladT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.lad);
				m1.start();
				}
				 // With ut {11, 12, 11}, ladT, la1dT, ladT pass.
				 utus[playedCount] = 11;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 // The help count is read when the round is judged, so a help taken
				      		 // just before the third press is already reflected.
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// fadT plays R.raw.fad and writes 7.
		fadT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.fad);
				m1.start();
				}
				 // 7 differs from 8, fa1dT's code, so two keys for nearby sounds never match each
				 // other's position.
				 utus[playedCount] = 7;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // A wrong round with lives left changes only vita, life, playedCount
							 // and contr.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 // The level closes before the next one starts, as in
					                	 // every point dialog.
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// soldT plays R.raw.sold and writes 23.
		soldT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.sold);
				m1.start();
				}
				 // With ut {23, 22, 24}, soldT, solT, sol1dT pass.
				 utus[playedCount] = 23;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // The wrong-round dialog reads both counts before it shows, so it
							 // reflects the life just lost.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// doo1T plays R.raw.do_1 and writes 0. It stays visible while the drawer is open, but
		// disabled.
		doo1T.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.do_1);
				m1.start();
				}
				 // 0 is a real note code; ut holds zeros only before the start thread fills it,
				 // while every key is still disabled.
				 utus[playedCount] = 0;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
			         		 // The gameover layout replaces the round's screen only visually;
			         		 // finish runs when its button is tapped.
			         		 dialog.show();
						 }else{
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// re1T plays R.raw.re_1 and writes 15.
		re1T.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.re_1);
				m1.start();
				}
				 // With ut {15, 16, 18}, re1T, reT, re1dT pass; reT first fails at position 0.
				 utus[playedCount] = 15;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // Like every wrong-round dialog, it reports and then returns to the
							 // same round.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// mi1T plays R.raw.mi_1 and writes 13.
		mi1T.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.mi_1);
				m1.start();
				}
				 // 13 and 14 are distinct codes, so mi1T cannot stand in for miT.
				 utus[playedCount] = 13;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // The round that follows reuses ut, so the player can retry after
							 // hearing the notes again through help.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// fa1T plays R.raw.fa_1 and writes 5.
		fa1T.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.fa_1);
				m1.start();
				}
				 // With ut {5, 6, 7}, fa1T, faT, fadT pass.
				 utus[playedCount] = 5;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 // Three wrong rounds lead here from the starting 3 lives: 3 to 2, 2 to 1,
						 // 1 to 0.
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// sol1T plays R.raw.sol_1 and writes 21.
		sol1T.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.sol_1);
				m1.start();
				}
				 // With ut {21, 21, 22}, sol1T, sol1T, solT pass.
				 utus[playedCount] = 21;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // vita was lowered and the stars updated before this dialog was
							 // built.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// la1T plays R.raw.la_1 and writes 9.
		la1T.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.la_1);
				m1.start();
				}
				 // With ut {9, 10, 12}, la1T, laT, la1dT pass.
				 utus[playedCount] = 9;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 // The slide animations apply to this switch only.
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// si1T plays R.raw.si_1 and writes 19.
		si1T.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.si_1);
				m1.start();
				}
				 // With ut {19, 20, 19}, si1T, siT, si1T pass.
				 utus[playedCount] = 19;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // The wrong-round dialog is built anew each time; no dialog object is
							 // kept between rounds.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// doo2T plays R.raw.do2 and writes 2.
		doo2T.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.do2);
				m1.start();
				}
				 // With ut {1, 2, 0}, dooT, doo2T, doo1T pass.
				 utus[playedCount] = 2;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // ok only dismisses; lives left and ut are unchanged from the moment
							 // it was shown.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// doo1dT plays R.raw.dod1 and writes 4.
		doo1dT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.dod1);
				m1.start();
				}
				 // With ut {4, 4, 17}, doo1dT, doo1dT, redT pass.
				 utus[playedCount] = 4;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // vita is 2 or 1 here, never 0, since 0 was handled just above.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// re1dT plays R.raw.red1 and writes 18.
		re1dT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.red1);
				m1.start();
				}
				 // With ut {18, 17, 15}, re1dT, redT, re1T pass.
				 utus[playedCount] = 18;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // The dialog reflects the state after the loss: one life fewer than
							 // when the round began.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// la1dT plays R.raw.lad1 and writes 12.
		la1dT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.lad1);
				m1.start();
				}
				 // With ut {12, 11, 10}, la1dT, ladT, laT pass.
				 utus[playedCount] = 12;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // The player hears nothing new after a wrong round; only a help press
							 // replays ut.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// fa1dT plays R.raw.fad1 and writes 8.
		fa1dT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.fad1);
				m1.start();
				}
				 // With ut {8, 7, 6}, fa1dT, fadT, faT pass; any other order fails.
				 utus[playedCount] = 8;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // Both pictures are chosen by equality tests, one per count.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
		// sol1dT plays R.raw.sold1 and writes 24, the highest code nextInt(25) can draw.
		sol1dT.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View arg0) {
				synchronized (livello3.this) {
				if(m1!=null){m1.reset();m1.release();}
				m1 = MediaPlayer.create(livello3.this, R.raw.sold1);
				m1.start();
				}
				 // With ut {24, 0, 12}, sol1dT, doo1T, la1dT pass.
				 utus[playedCount] = 24;
				 playedCount= playedCount + 1;
				 if(playedCount==3){
					 for(int h=0;h<3;h++){
						 if(ut[h]!=utus[h]){
							 contr=1;}}
					 playedCount=0;
					 if(contr==1){
						 contr=0;
						 vita=vita-1;
						 life.setRating(vita);
						 if(vita==0){
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//gameOver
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
						 }else{
							 // As in every key handler, this dialog is built only on a wrong third
							 // press with lives left.
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//sbagliato
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				      		 dialog.setContentView(R.layout.dialog);
				      		 TextView vi = (TextView) dialog.findViewById(R.id.numl);
				      		 TextView rep = (TextView) dialog.findViewById(R.id.numr);
				      		 if (vita == 6) {vi.setBackgroundResource(R.drawable.l0);} //switch case per le vite
				      		 if (vita == 5) {vi.setBackgroundResource(R.drawable.l5);}
				      		 if (vita == 4) {vi.setBackgroundResource(R.drawable.l4);}
				      		 if (vita == 3) {vi.setBackgroundResource(R.drawable.l3);}
				      		 if (vita == 2) {vi.setBackgroundResource(R.drawable.l2);}
				      		 if (vita == 1) {vi.setBackgroundResource(R.drawable.l1);}
				      		 if (aiu == 0) {rep.setBackgroundResource(R.drawable.l0);} //switch case per gli aiuti
				      		 if (aiu == 5) {rep.setBackgroundResource(R.drawable.l5);}
				      		 if (aiu == 4) {rep.setBackgroundResource(R.drawable.l4);}
				      		 if (aiu == 3) {rep.setBackgroundResource(R.drawable.l3);}
				      		 if (aiu == 2) {rep.setBackgroundResource(R.drawable.l2);}
				      		 if (aiu == 1) {rep.setBackgroundResource(R.drawable.l1);}
				             Button dialogButton = (Button) dialog.findViewById(R.id.ok);
				             dialogButton.setOnClickListener(new OnClickListener() {
				                 @Override
				                 public void onClick(View v) {
				                     dialog.dismiss();
				                 }});
				                 dialog.show();	
						 }}else{	
							 final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);//giusto
							 dialog.setCancelable(false);
							 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					         dialog.setContentView(R.layout.point);
					         Button dialogButton = (Button) dialog.findViewById(R.id.ok);
					         dialogButton.setOnClickListener(new OnClickListener() {
					                 @Override
					                 public void onClick(View v) {
					                	 // The last key handler ends here; onCreate returns with
					                	 // all listeners set and nothing playing.
					                	 finish();
					      				startActivity(effectLivello4);
					 					overridePendingTransition(R.anim.slide,R.anim.slide_out);
					                 }
					         });
					         dialog.show();}}}});
	}
	/**
	 * Turns the back key into a confirmation: yes leaves for inizio, no keeps playing; other keys
	 * get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {//dialog di uscita
		// Only the back key is intercepted; volume and other keys fall through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			final Dialog dialog = new Dialog(livello3.this, R.style.DialogTheme);
			 // Not cancellable, so a second back press does not just close it; the player must
			 // choose yes or no.
			 dialog.setCancelable(false);
			 dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			 dialog.setContentView(R.layout.esc);
			 
			 Button yes = (Button) dialog.findViewById(R.id.yes);
			 Button no = (Button) dialog.findViewById(R.id.no);
			 yes.setOnClickListener(new OnClickListener() {
 				@Override
 				public void onClick(View v) {
 					// Finishing first means the start screen replaces this level rather than
 					// sitting on top of it.
 					finish();
 					startActivity(inizio);
 				}
 			});
			 no.setOnClickListener(new OnClickListener() {
	 				@Override
	 				public void onClick(View v) {
	 					// Dismissing returns to the round exactly as it was, partial entry
	 					// included.
	 					dialog.dismiss();
	 				}
	 			});
 		 dialog.show();
 		 // Handled here, so that the default handling does not finish the level behind the dialog.
 		 return true;
		}
		// Every other key is handled the default way, so volume keys still reach the music stream
		// set in onCreate.
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Undoes onDrawerOpened: the handle shows the closed picture, all 25 keys are enabled, the
	 * twelve hidden ones are shown again and alpha1 lifts the dimming. It does not touch
	 * playedCount, so a partial entry carries on.
	 */
	public void onDrawerClosed() {
		// close is the handle background for the closed state, set in the field list.
		sd.getHandle().setBackgroundResource(close);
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
		// Only these twelve were hidden when the drawer opened; the other thirteen stayed visible,
		// only disabled.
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
		
		// Replaces alpha on this layout, ending the 0.3 dimming that onDrawerOpened left in place.
		ancoraSalvatore1.startAnimation(alpha1);
	}
	/**
	 * While the drawer is open every key is disabled, twelve are hidden, and the layout under the
	 * drawer is dimmed to 0.3; no press can reach utus until it closes.
	 */
	public void onDrawerOpened() {
		// open is the handle background for the open state.
		sd.getHandle().setBackgroundResource(open);
		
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
		// The same twelve keys that onDrawerClosed shows again; the other thirteen stay visible
		// but disabled.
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
		
		// alpha's fillAfter keeps the layout at 0.3 until alpha1 replaces it on close.
		ancoraSalvatore1.startAnimation(alpha);
	}
	/**
	 * Replays ut for a help press and spends one help. The replay thread counts clickSec down
	 * through handle exactly as the start thread counts second, and plays on the tick where it
	 * reads 0. The player's entry is not reset, so presses made before the help still count toward
	 * the three.
	 */
	public void onClick(View v) {
		// A second replay would share clickSec and the player with the one still playing.
		if (helpReplay != null && helpReplay.isAlive()) return;
		// Re-armed before the replay thread starts, so that its first check sees 1 and not the
		// previous replay's -1.
		clickSec=1;
		// Kept in helpReplay so the check above can see whether this replay is still running.
		helpReplay = new Thread(new Runnable() {
		    public void run() {
		        // clickStop is -1; the loop runs until handle has lowered clickSec from 1 to -1.
		        while ( clickStop != clickSec ) {
		            try {
		              // Posted to the UI thread; the decrement cannot run before onClick returns,
		              // since both are on that thread.
		              handle.sendMessage(handle.obtainMessage());
		                // One second before the replay starts, the same delay as a countdown step.
		                Thread.sleep(1000);
		            } catch (Throwable t) {
		            }
		            // clickSec reaches 0 one tick after the thread starts, and the replay is the
		            // same as the one the start thread plays. On the next tick clickSec is -1,
		            // which matches clickStop and ends the loop.
		            // Under the activity's lock, like the key handlers, so that a key pressed meanwhile
		            // does not release or replace the player that this replay is using. The pauses wait
		            // on the same lock, which lets keys in between the notes.
		            synchronized (livello3.this) {
		            if(clickSec==0)
			            for (int i = 0; i<3; i++) 
						{
			            	// Same 25-case table as the start thread: each case releases the old
			            	// player, creates the note for ut[i] and reads its duration.
			            	if(ut[i]==0){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.do_1);m1.start();duration = m1.getDuration();}
						if(ut[i]==1){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.do1);m1.start();duration = m1.getDuration();}
						if(ut[i]==2){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.do2);m1.start();duration = m1.getDuration();}
						if(ut[i]==3){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.dod);m1.start();duration = m1.getDuration();}
						if(ut[i]==4){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.dod1);m1.start();duration = m1.getDuration();}
						if(ut[i]==5){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.fa_1);m1.start();duration = m1.getDuration();}
						if(ut[i]==6){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.fa);m1.start();duration = m1.getDuration();}
						if(ut[i]==7){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.fad);m1.start();duration = m1.getDuration();}
						if(ut[i]==8){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.fad1);m1.start();duration = m1.getDuration();}
						if(ut[i]==9){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.la_1);m1.start();duration = m1.getDuration();}
						if(ut[i]==10){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.la);m1.start();duration = m1.getDuration();}
						if(ut[i]==11){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.lad);m1.start();duration = m1.getDuration();}
						if(ut[i]==12){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.lad1);m1.start();duration = m1.getDuration();}
						if(ut[i]==13){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.mi_1);m1.start();duration = m1.getDuration();}
						if(ut[i]==14){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.mi);m1.start();duration = m1.getDuration();}
						if(ut[i]==15){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.re_1);m1.start();duration = m1.getDuration();}
						if(ut[i]==16){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.re);m1.start();duration = m1.getDuration();}
						if(ut[i]==17){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.red);m1.start();duration = m1.getDuration();}
						if(ut[i]==18){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.red1);m1.start();duration = m1.getDuration();}
						if(ut[i]==19){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.si_1);m1.start();duration = m1.getDuration();}
						if(ut[i]==20){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.si);m1.start();duration = m1.getDuration();}
						if(ut[i]==21){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.sol_1);m1.start();duration = m1.getDuration();}
						if(ut[i]==22){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.sol);m1.start();duration = m1.getDuration();}
						if(ut[i]==23){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.sold);m1.start();duration = m1.getDuration();}
						if(ut[i]==24){if(m1!=null){m1.reset();m1.release();}
							m1 = MediaPlayer.create(livello3.this, R.raw.sold1);m1.start();duration = m1.getDuration();}
						// The inner lock re-enters the one this thread already holds; waiting on
						// the activity releases it for the pause, as the existing comment
						// describes.
						if(i==0||i==1){synchronized (livello3.this) {
					       try {
							livello3.this.wait(duration*2);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}}}}			
		            }
		            }}});
		// Started before aiu is lowered; both happen in this call, so a press that reaches here
		// always costs exactly one help.
		helpReplay.start();
		// This runs at once on the UI thread, before the replay plays.
		aiu=aiu-1;
		// The indicator cleared depends only on aiu, not on the button tapped: the first accepted
		// press clears help3 even if help1 was tapped. Setting clickSec and clickStop again leaves
		// the count unchanged, as handle has not yet run. After the third press all three are
		// disabled, so aiu stops at 0.
		if (aiu == 2) {help3.setChecked(false);help3.setEnabled(false);clickSec=1;clickStop=-1;}
		if (aiu == 1) {help2.setChecked(false);help2.setEnabled(false);clickSec=1;clickStop=-1;}
		if (aiu == 0) {help1.setChecked(false);help1.setEnabled(false);clickSec=1;clickStop=-1;}
	}
	
	    /**
	     * Built in a field initializer while the activity is created on the UI thread, so this
	     * Handler handles its messages on that thread. Each message only lowers clickSec, which
	     * the replay thread reads to decide when to play and when to stop.
	     */
	    Handler handle = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	clickSec--;
	        }
	    };
	    /**
	     * Start button, found in onCreate; disabled when tapped and gone after the countdown.
	     */
	    Button begin;
	    /**
	     * Handles one start-thread tick per message on the UI thread: shows the digit for the
	     * current value of second, lowers it, and on reaching -1 makes the keyboard live.
	     */
	    Handler handle1 = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	        	// The digit is chosen before the decrement: second 3 shows num3, so the button
	        	// reads 3, 2, 1 over the first three ticks.
	        	if (second==3){begin.setBackgroundResource(R.drawable.num3);}
	        	if (second==2){begin.setBackgroundResource(R.drawable.num2);}
	        	if (second==1){begin.setBackgroundResource(R.drawable.num1);}
	        	// Lowered here and read by the start thread; after the third tick it reads 0 and
	        	// the thread plays ut.
	        	second--;
	        	// Fourth tick: second goes from 0 to -1 after the notes have been drawn and
	        	// played, so the keys go live only once ut is filled. begin is hidden and alpha1
	        	// lifts the keyboard's dimming.
	        	if (second==-1){begin.setVisibility(View.GONE);rlayout1.startAnimation(alpha1);
	        	// The same 25 keys onCreate disabled; from here the drawer alone disables them
	        	// again.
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
				// The drawer appears only now, so it cannot be opened, and its handlers cannot
				// run, before the keys are live.
				sd.setVisibility(View.VISIBLE);
	        	}
	        }
	    };
	}
