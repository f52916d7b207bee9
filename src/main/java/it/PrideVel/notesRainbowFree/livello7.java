/*
 * Runs one level of a note-recognition game. After a 3-2-1 countdown, a background thread picks
 * seven random sound codes from 0 to 24 into ut, plays them, and then the 25 keyboard buttons
 * unlock. Each key plays its own sound and writes its code into utus, and the seventh entry
 * compares utus with ut position by position. A mismatch costs one of six lives, zero lives opens
 * a game-over dialog routed by checkpoint, and a full match opens a win dialog. Five help radios
 * each start a thread that replays ut once, and an open sliding drawer locks the keys.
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
 * The activity is its own listener for the five help radio buttons, through onClick(View), and for
 * the sliding drawer's open and close events. The start button and each of the 25 keys have their
 * own anonymous listeners.
 */
public class livello7 extends Activity implements OnClickListener, OnDrawerCloseListener,
OnDrawerOpenListener {
	
	/**
	 * The single shared player. Every sound first resets and releases the previous one, so at most
	 * one MediaPlayer holds native resources at a time. The key handlers and the help thread do so
	 * under the activity's lock, as both can run at once.
	 */
	public MediaPlayer m1 = null;
	/**
	 * Opened by the game-over dialog when checkpoint is not 1. Before it starts, checkpoint1 is
	 * set to 1 in its extras.
	 */
	Intent check;
	/**
	 * Target of every exit to the start screen: Back confirmed with yes, the win dialog's button1,
	 * and the game-over dialog when checkpoint is already 1.
	 */
	Intent inizio;
	Intent livello7_2;
	RadioButton  help1;
	RadioButton  help2;
	RadioButton  help3;
	RadioButton  help4;
	RadioButton  help5;
	/**
	 * Shows vita as stars. Each failed attempt of seven notes sets its rating to the new vita.
	 */
	RatingBar life;
	/**
	 * Helps left, from 5 down to 0. Each accepted help tap lowers it by one and disables one
	 * radio. The lives dialog picks its numr drawable from this count.
	 */
	int aiu = 5;
	Button  doo1T;
	Button  re1T;
	Button  mi1T;
	Button  fa1T;
	Button  sol1T;
	Button  la1T;
	Button  si1T;
	Button  doo1dT;
	Button  re1dT;
	Button  fa1dT;
	Button  sol1dT;
	Button  la1dT;
	Button dooT;
	Button reT;
	Button miT;
	Button faT;
	Button solT;
	Button laT;
	Button siT;
	Button doodT;
	Button redT;
	Button fadT;
	Button soldT;
	Button ladT;
	Button doo2T;
	/**
	 * Hidden until the countdown ends. Opening it disables all 25 keys and closing it enables them
	 * again, through the two drawer callbacks.
	 */
	SlidingDrawer sd;
	LinearLayout rlayout1;
	/**
	 * Dimmed to 30% behind the win dialog.
	 */
	RelativeLayout important;
	/**
	 * Dimmed while the drawer is open and restored when it closes.
	 */
	RelativeLayout ancoraSalvatore1;
	
	/**
	 * Holds views at 30% opacity. The duration of 0 applies it at once, and fillAfter keeps it
	 * after it ends, so the view stays dimmed until another animation replaces it.
	 */
	AlphaAnimation alpha;
	/**
	 * Started on a dimmed view to replace alpha. Without fillAfter, nothing holds the view at a
	 * reduced opacity once it has run.
	 */
	AlphaAnimation alpha1;
    
	/**
	 * Drawable set on the drawer handle in onDrawerClosed. open is the one set in onDrawerOpened.
	 */
	int close = R.drawable.buttonslidebar;
	int open = R.drawable.butslideclose;
	/**
	 * Lives left, starting at 6 to match the six stars of life. It drops by one per failed
	 * attempt, and at 0 the game-over dialog opens.
	 */
	int vita =6;
	/**
	 * Compared with sec in the help thread's loop condition. Each help tap sets it back to -1.
	 */
	int stopMark = -1;
	/**
	 * Help replay delay, read and written by the help thread's handler. A help press sets it to 1,
	 * at 0 the notes replay, and at stopMark (-1) the help thread ends.
	 */
	int sec = 1;
	/**
	 * The help replay thread last started. While it runs, a help tap is ignored.
	 */
	Thread helpReplay;
	int a = -1;
	int b = -1;
	int c = -1;
	int d = -1;
	int e = -1;
	int f = -1;
	int g = -1;
    /**
     * Last random code drawn by the start thread, copied into ut at once.
     */
    int pickedNote;
    /**
     * Length in milliseconds of the note just started. Both playback threads write it and then
     * wait twice this value before the next note.
     */
    int noteDuration;
	/**
	 * Slot in utus for the next key press, 0 to 6. The seventh press resets it to 0 before the
	 * result is shown, so it never indexes past the array.
	 */
	int answerCount=0;
	/**
	 * Mismatch flag for the current attempt. The comparison sets it to 1 on any differing
	 * position, and the failure branch clears it before anything else.
	 */
	int contr=0;
	/**
	 * Stop value for the countdown thread's loop. At -1, the loop ends once second has reached -1.
	 */
	int loopSentinel=-1;
	/**
	 * Countdown value read by the start thread and decremented by its Handler on the UI thread: 3,
	 * 2, 1, 0, then -1, where the keys unlock.
	 */
	int second = 3;
	/**
	 * Read from the extra checkpoint1. At game over, 1 routes to inizio and any other value routes
	 * to livello6 with 1 passed on.
	 */
	int checkpoint;
	/**
	 * Start button. It shows the start image, then num3, num2 and num1 during the countdown, and
	 * is hidden at -1.
	 */
	Button begin;
	
	/**
	 * Target sequence, seven codes 0 to 24 picked by the start thread. Both the final comparison
	 * and the help replays read it.
	 */
	int[] ut;
	/**
	 * The player's seven entries, one code per key press, compared slot by slot with ut.
	 */
	int[] utus;

	
	/**
	 * Builds the level. It binds the views, locks the 25 keys and dims the keyboard until the
	 * countdown ends, then registers every listener. Nothing plays until the start button is
	 * tapped.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The hardware volume keys then change the music stream, which is the stream the
		// MediaPlayer sounds use by default.
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		// Keeps the display on while the level is shown, since a round can pass long stretches
		// without touches.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.keyboard2);
		
		// The starting intent must carry extras, because getBundle is dereferenced without a
		// check. A missing checkpoint1 key reads as 0.
		Bundle getBundle = this.getIntent().getExtras();
		checkpoint=getBundle.getInt("checkpoint1");
		
		ancoraSalvatore1=(RelativeLayout)findViewById(R.id.ancoraSalvatore1);
		
		important=(RelativeLayout)findViewById(R.id.RelativeLayout1);
		
		rlayout1 = (LinearLayout)findViewById(R.id.LinearLayout1);
		

		
		life = (RatingBar)findViewById(R.id.ratingBar1);
		// Six stars, one per life, matching the starting vita of 6.
		life.setNumStars(6);
		
		help1=(RadioButton)findViewById(R.id.radioButton1);
		help2=(RadioButton)findViewById(R.id.radioButton2);
		help3=(RadioButton)findViewById(R.id.radioButton3);
		help4=(RadioButton)findViewById(R.id.radioButton4);
		help5=(RadioButton)findViewById(R.id.radioButton5);
		
		sd = (SlidingDrawer)findViewById(R.id.salvatoreSEMPRE);
		// GONE until the fourth countdown message, so no drawer callback can enable the keys
		// before the sequence has played.
		sd.setVisibility(SlidingDrawer.GONE);

		
		// Built once here and reused by every dialog button, so a putExtra on check stays on that
		// same intent object.
		check = new Intent(livello7.this, livello6.class);
		inizio = new Intent(livello7.this, inizio.class);
		livello7_2=new Intent(livello7.this, livello7.class);
		
		// Alpha 0.3 to 0.3 with no duration is a fixed dim rather than a fade.
		alpha=new AlphaAnimation(0.3f, 0.3f);
		alpha.setDuration(0);
		alpha.setFillAfter(true);
		
		// Has no duration set and no fillAfter, so starting it on a dimmed view replaces alpha's
		// held dim.
		alpha1=new AlphaAnimation(2, 2);
		
		// The keyboard is shown dimmed until the countdown reaches -1, which starts alpha1 on it.
		rlayout1.startAnimation(alpha);

		begin = (Button)findViewById(R.id.button26);
		
		dooT = (Button)findViewById(R.id.button1);
		reT = (Button)findViewById(R.id.button2);
		miT = (Button)findViewById(R.id.button3);
		faT = (Button)findViewById(R.id.button4);
		solT = (Button)findViewById(R.id.button5);
		laT = (Button)findViewById(R.id.button6);
		siT = (Button)findViewById(R.id.button7);
		
		doodT = (Button)findViewById(R.id.button22);
		redT = (Button)findViewById(R.id.button23);
		fadT = (Button)findViewById(R.id.button24);
		soldT = (Button)findViewById(R.id.button25);
		ladT = (Button)findViewById(R.id.button8);

		doo1T = (Button)findViewById(R.id.button10);
		re1T = (Button)findViewById(R.id.button11);
		mi1T = (Button)findViewById(R.id.button12);
		fa1T = (Button)findViewById(R.id.button13);
		sol1T = (Button)findViewById(R.id.button14);
		la1T = (Button)findViewById(R.id.button15);
		si1T = (Button)findViewById(R.id.button16);


		doo1dT = (Button)findViewById(R.id.button17);
		re1dT = (Button)findViewById(R.id.button18);
		fa1dT = (Button)findViewById(R.id.button19);
		sol1dT = (Button)findViewById(R.id.button20);
		la1dT = (Button)findViewById(R.id.button21);

		doo2T = (Button)findViewById(R.id.button9);

		// All 25 keys start disabled. A press before ut is filled would be compared against the
		// zeros of a new array.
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
		 
		// A checked radio marks an unused help. Each accepted tap unchecks and disables one of
		// them.
		help1.setChecked(true);
		help2.setChecked(true);
		help3.setChecked(true);
		help4.setChecked(true);
		help5.setChecked(true);

		// Only reached once the drawer is made visible at the end of the countdown.
		sd.setOnDrawerOpenListener(this);
		sd.setOnDrawerCloseListener(this);

		// All five radios share onClick(View), which ignores which radio was tapped and only
		// counts aiu down.
		help1.setOnClickListener(this);
		help2.setOnClickListener(this);
		help3.setOnClickListener(this);
		help4.setOnClickListener(this);
		help5.setOnClickListener(this);

		// Starts at 6 stars, matching vita.
		life.setRating(vita);

		
        // Both arrays start as seven zeros. utus is overwritten slot by slot as keys are pressed,
        // and ut is filled when the countdown reaches 0.
        ut =new int[7];
        utus =new int[7];
        
        begin.setBackgroundResource(R.drawable.start7);
				
		// Start button. A background thread paces the countdown and the playback, while a Handler
		// carries each countdown step back to the UI thread. Tapping it again would start another
		// thread on the same counters, so the first tap disables it.
		begin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                begin.setEnabled(false);
                new Thread(new Runnable() {
                	// created on the UI thread, so the countdown steps run there
                	Handler handle = new Handler() {
                        // Runs on the UI thread for each message. It shows the image for the
                        // current value and then lowers second by one. Example: the first message
                        // sees 3, shows num3 and leaves second at 2.
                        public void handleMessage(Message msg) {

            				if(second==3){
            					begin.setBackgroundResource(R.drawable.num3);
            				}
        					if(second==2){
            					begin.setBackgroundResource(R.drawable.num2);
            					}
        					if(second==1){
            					begin.setBackgroundResource(R.drawable.num1);
            					}
            					// The decrement comes after the image choice, so each image
            					// matches the value on arrival, not the one after it.
            					second--;
            					
        					// Only the fourth message gets here, after the start thread has played
        					// all seven notes, so the keys and drawer never unlock mid-sequence.
        					if(second==-1){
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
        						
        						// The drawer becomes usable only now, which keeps its close
        						// callback from enabling the keys early.
        						sd.setVisibility(SlidingDrawer.VISIBLE);
                        	}
                        }
            		};

                    public void run() { 
                        // Timeline, with each message processed about when it is sent. Message 1
                        // takes second 3→2, message 2 takes 2→1, message 3 takes 1→0. The check
                        // after the third sleep sees 0 and plays the notes. Message 4 takes 0→-1
                        // and unlocks the keys, and the loop then exits because second equals
                        // loopSentinel (-1).
                        while(loopSentinel != second) {
                    	
                            try {
                            	// The message is empty. Its only use is to make the handler run on
                            	// the UI thread, which owns the views.
                            	handle.sendMessage(handle.obtainMessage());
                                 // one countdown step per second
                                Thread.sleep(1 * 1000);  
                             } catch (Throwable t) {
                            }
                            // when the countdown reaches zero, pick and play the seven-note sequence
                            if(second == 0){
                	            // A new Random per pass. nextInt(25) gives 0 to 24, so each of the
                	            // 25 keys' codes can appear. Duplicates are allowed, e.g. 3, 16,
                	            // 3, 22, 0, 24, 10.
                	            for (int i = 0; i < 7; i++) {
                		            Random numero = new Random();
                		            pickedNote = numero.nextInt(25);
                		            ut[i] = pickedNote;
                		            }
                	            
                	            // One of the 25 branches matches each code. Each branch frees the
                	            // previous player before creating the next, so only the newest
                	            // note holds a MediaPlayer.
                	            for(int i=0; i<7;i++){
                                    // This code-to-sound pairing must match the codes the keys
                                    // write. Code 0 plays do_1, and doo1T writes 0. Changing one
                                    // side alone would make a correct answer fail.
                                    if(ut[i] == 0){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.do_1);
                                		m1.start();
                                		// Duration in milliseconds from the prepared player. It
                                		// sets the pause that follows this note.
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 1){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.do1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 2){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.do2);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 3){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.dod);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 4){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.dod1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 5){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.fa_1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 6){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.fa);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 7){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.fad);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 8){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.fad1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 9){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.la_1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 10){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.la);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 11){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.lad);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 12){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.lad1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 13){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.mi_1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 14){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.mi);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 15){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.re_1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 16){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.re);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 17){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.red);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 18){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.red1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 19){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.si_1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 20){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.si);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 21){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.sol_1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 22){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.sol);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 23){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.sold);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    if(ut[i] == 24){
                                		if (m1 != null) {
                                			m1.reset();
                                			m1.release();
                                		}
                                		m1 = MediaPlayer.create(livello7.this, R.raw.sold1);
                                		m1.start();
                                		noteDuration = m1.getDuration();
                                		}
                                    // A pause follows each of the first six notes only. After the
                                    // seventh the block ends, and the next loop pass sends the
                                    // message that unlocks the keys.
                                    if((i==0) || (i==1) || (i==2) || (i==3) || (i==4) || (i==5)){
                                     	// wait needs the monitor of the object it is called on,
                                     	// here the player. No code here calls notify on m1, so
                                     	// each pause runs its full timeout, e.g. 1600 ms for an
                                     	// 800 ms note.
                                     	synchronized (m1) {
                                     			try {
												m1.wait(noteDuration*2);
											} catch (InterruptedException e) {
												// An interruption only prints the trace. The loop
												// then moves straight on to the next note.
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
		
		// Key for code 1, the do1 sound, the same code both playback threads use for R.raw.do1.
		// Every key listener below follows this pattern with its own code and sound. The 25 keys
		// cover the codes 0 to 24 once each, so any ut can be entered.
		dooT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				// The swap takes the activity's lock because the help replay thread holds it while
				// picking each note. A press during a replay waits at most until that thread
				// reaches its next pause, whose wait releases the lock.
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.do1);
				m1.start();
				}

				// Example: ut begins 1, 16, 14. Pressing this key first stores 1 in utus[0], which
				// matches, and answerCount becomes 1.
				utus[answerCount] = 1;
				answerCount++;
				
				// The seventh note completes an attempt. answerCount is set back to 0 whether the
				// attempt passes or fails, and a failed attempt starts over from the first note.
				if(answerCount==7){
					// All seven positions are checked, and any difference sets contr. One wrong
					// note fails the whole attempt, e.g. ut 3,16,14,... against utus 3,16,22,...
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				// Reset before any dialog is shown, so the first press after the dialog writes
				// utus[0]. The old codes in utus are each overwritten before the next comparison.
				answerCount=0;
				if(contr==1){
					contr=0;
			        // One life per failed attempt of seven, not per wrong note. ut is not picked
			        // again, so the next attempt targets the same sequence, which the help radios
			        // can replay.
			        vita--;
		      		life.setRating(vita);
		      		
		      		// At zero lives, the game-over dialog replaces the lives dialog. The return
		      		// leaves the listener so the lives dialog does not open as well.
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   // Not cancelable, so Back does not close it. The go button is the only
		      			   // way out, and both of its branches finish this activity.
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									// checkpoint 1 sends the player to inizio. Any other value,
									// including 0 from a missing extra, sends them to livello6
									// with checkpoint1 set to 1 in the extras.
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					// A failed attempt with lives left. numl shows the lives and numr the helps
					// left, each as a drawable chosen by count.
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			// vita is 1 to 5 here, since it starts at 6, was just decremented and the zero
		   			// case has returned. After the second failure vita is 4, and numl gets
		   			// R.drawable.l4.
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			// aiu is 0 to 5, the helps still unused. After two help taps it is 3, and numr
		   			// gets l3.
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			// OK only dismisses. The keys stay enabled and answerCount is already 0, so
		   			// play goes on with a new attempt at the same ut.
		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				// A full match. The main layout is dimmed and held at 30% behind a win dialog that
				// Back cannot close.
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			// button2 only finishes this activity, returning to whatever lies below it.
	      			// button1 finishes and opens inizio.
	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 16, the re sound. Both playback threads also map 16 to R.raw.re, so an ut
		// entry of 16 is matched only by this key.
		reT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				// The start thread's first playback does not take this lock, but it runs while all
				// keys are still disabled.
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.re);
				m1.start();
				}

				// Example: as the fourth press, this stores 16 in utus[3] and raises answerCount
				// to 4.
				utus[answerCount] = 16;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				// contr is 1 only if some slot differed. A full match skips to the win branch.
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										// putExtra writes into the shared check intent built in
										// onCreate, then startActivity hands it to livello6.
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			// With vita 2, one more failed attempt brings vita to 0 and the game-over
		   			// dialog.
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				// Both win buttons finish this activity, so the win dialog never returns to an
				// active keyboard.
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 14, the mi sound. It is one of the twelve keys hidden while the drawer is
		// open.
		miT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.mi);
				// start returns at once and the sound plays on its own. A quick next press cuts it
				// off, because that press resets and releases this player.
				m1.start();
				}

				// Pressing miT, reT, miT gives utus[0..2] = 14, 16, 14. Repeated codes are
				// recorded like any other.
				utus[answerCount] = 14;
				answerCount++;
				
				if(answerCount==7){
					// The loop does not stop at the first difference. It only sets contr, so a
					// single mismatch has the same effect as seven.
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		// Example: vita was 1, this failure drops it to 0, and this branch runs
		      		// instead of the lives dialog.
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							// dialog is a local used from the inner listener. Java allows this
							// because the local is never reassigned.
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 6, the fa sound. ut can hold 6 only from nextInt(25), and only this key
		// writes 6.
		faT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				// Releasing first keeps a single native player alive across rapid presses.
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.fa);
				m1.start();
				}

				// The code is written before the count check, so the seventh entry is in utus[6]
				// when the comparison runs.
				utus[answerCount] = 6;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				// A failed attempt runs the same steps in every key listener: clear contr, drop a
				// life, update the stars, and then show either game over or the lives dialog.
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										// Updating the field only matters for the extra below,
										// because finish follows at once.
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				// important covers the whole level, unlike rlayout1, which the countdown undimmed.
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 22, the sol sound, one of the twelve keys that the drawer's open callback
		// hides.
		solT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.sol);
				m1.start();
				}

				// Example: ut is 22, 22, 10, ... and the player presses solT twice, then laT.
				// utus[0..2] become 22, 22, 10, all matching so far.
				utus[answerCount] = 22;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				// The result depends only on the seven codes, not on how long the player took
				// between presses.
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									// The test runs when go is tapped, reading the field at that
									// moment.
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				// A match needs all seven codes in order. The same notes in another order fail.
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 10, the la sound. The help replay maps 10 to R.raw.la too.
		laT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				// Holding the lock while swapping means a replay never resets a player this key
				// has just released.
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.la);
				m1.start();
				}

				// After this write, answerCount is 1 to 7. Only the value 7 triggers the
				// comparison.
				utus[answerCount] = 10;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        // vita only goes down, from 6 in steps of one, so it reaches 0 after exactly
			        // six failed attempts.
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			// The dialog's OK button is the only control that closes it, since
		   			// setCancelable(false) ignores Back.
		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 20, the si sound. si_1 is a different sound with code 19 on si1T.
		siT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				// The player is replaced under the lock, while the answer bookkeeping below runs
				// without it. Only the UI thread touches answerCount and utus.
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.si);
				m1.start();
				}

				// The seventh press of an attempt writes utus[6]. Earlier presses fill slots 0 to
				// 5 in order.
				utus[answerCount] = 20;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		// A return in each branch ends the listener, so the later dialogs in this
		      		// method cannot also open.
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			// aiu is read as it is now. A help tapped while this dialog is shown is
		   			// counted in the next dialog.
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 3, the dod sound. The start thread plays R.raw.dod for 3, so the two sides
		// agree.
		doodT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.dod);
				m1.start();
				}

				// Example: ut[0] is 3 and this is the first press, so utus[0] is 3, a match, and
				// answerCount is 1.
				utus[answerCount] = 3;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				// A mismatch anywhere, say at slot 6 after six correct notes, still costs a life
				// and restarts entry at slot 0.
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										// The extra key matches the one onCreate reads, so a level
										// that reads it the same way gets 1.
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				// alpha keeps fillAfter, so the dim stays until the activity finishes.
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 17, the red sound. red1 is code 18 on re1dT.
		redT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				
				// A null m1 occurs only before any sound has played, so the first press goes
				// straight to create.
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.red);
				m1.start();
				}

				// Example: ut is 17, 18, ... and the player presses redT, then re1dT. utus[0..1]
				// become 17, 18.
				utus[answerCount] = 17;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		// Game over can only follow a failed attempt. A win never reaches this test.
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				// No life is taken here, and vita and aiu keep their values under the win dialog.
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 7, the fad sound. fad1 is code 8 on fa1dT.
		fadT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.fad);
				m1.start();
				}

				// Any key can be pressed in any order. Only the seventh entry is checked, not each
				// entry as it is made.
				utus[answerCount] = 7;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        // The stars are updated with the new vita before any dialog opens, so the
			        // rating behind the dialog is already current.
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										// The game-over button sets this extra on each tap before
										// startActivity.
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			// show returns at once, and the listener returns right after. The dialog stays
		   			// until OK is tapped.
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 23, the sold sound, one of the twelve keys hidden by the open drawer.
		soldT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.sold);
				m1.start();
				}

				// Example: this as the seventh press puts 23 in utus[6], and answerCount becomes 7
				// for the check.
				utus[answerCount] = 23;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				// contr gathers every slot before the branch. It is cleared in the branch, so the
				// next attempt starts with no mismatch.
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										// checkpoint is a field, so it now stays 1 for this
										// activity object, but finish follows at once.
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				// The win path leaves the keys enabled under the dialog, which Back cannot close.
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 11, the lad sound. lad1 is code 12 on la1dT.
		ladT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				
				// Only one sound plays at a time. This press stops whatever the previous press or
				// replay note left playing.
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.lad);
				m1.start();
				}

				// Example: three presses of ladT in a row give utus[0..2] = 11, 11, 11, matching
				// only an ut that repeats 11 there.
				utus[answerCount] = 11;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		// vita can reach 0 only through this decrement, one per failed attempt.
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				// The dim is started before the dialog opens, so it shows as the dialog appears.
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 0, the do_1 sound. Code 0 is also what ut holds before the countdown fills
		// it.
		doo1T.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				// The reset comes before release so the old player is stopped before its resources
				// are freed.
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.do_1);
				m1.start();
				}

				// Example: the first press after a lives dialog writes utus[0] = 0, because
				// answerCount was reset before that dialog opened.
				utus[answerCount] = 0;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				// A failed attempt gives no hint of which slot was wrong. The only extra aid is
				// the help replay.
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										// The intent already carries checkpoint1 if it was set
										// before. putExtra replaces the value with 1.
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 15, the re_1 sound. re is code 16 on reT.
		re1T.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.re_1);
				m1.start();
				}

				// Example: ut begins 15, 16 and the player presses re1T, then reT. Both slots
				// match.
				utus[answerCount] = 15;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        // Example: from vita 3 this failure leaves 2, and the lives dialog gets
			        // R.drawable.l2.
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										// Set only on the branch that leaves for livello6. On the
										// inizio branch it is already 1.
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 13, the mi_1 sound. This key stays visible while the drawer is open, since
		// only twelve keys are hidden, but it is disabled.
		mi1T.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.mi_1);
				m1.start();
				}

				// A code is stored even when the attempt is already wrong. Nothing is judged until
				// the seventh entry.
				utus[answerCount] = 13;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        // The rating bar has six stars, and vita steps through 5 to 0 on it.
			        vita--;
		      		life.setRating(vita);
		      		
		      		// Checked only after the decrement, so the sixth failed attempt is the one
		      		// that ends the game.
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 5, the fa_1 sound. fa is code 6 on faT.
		fa1T.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.fa_1);
				m1.start();
				}

				// Example: ut begins 5, 6, 7 and the player presses fa1T, faT, fadT. utus[0..2] =
				// 5, 6, 7.
				utus[answerCount] = 5;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				// A failed attempt means at least one of the seven slots held a different code.
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										// Both branches call finish before startActivity. The new
										// screen opens as this one closes.
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 21, the sol_1 sound, which the playback threads also map to 21.
		sol1T.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				// A key press never waits on the start thread's m1 monitor, only on the activity's
				// lock.
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.sol_1);
				m1.start();
				}

				// Example: after six earlier entries, this press fills utus[6] with 21 and
				// triggers the check.
				utus[answerCount] = 21;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        // The decrement and rating update run before either dialog is built.
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				// The win branch shows no lives or helps counts. Only its own layout is shown.
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 9, the la_1 sound. la is code 10 on laT.
		la1T.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.la_1);
				m1.start();
				}

				// Example: ut holds 9 at slot 4 and this is the fifth press, so utus[4] = 9
				// matches.
				utus[answerCount] = 9;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				// If all seven match, contr stays 0 and the else branch shows the win dialog.
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									// The routing depends only on checkpoint, not on how many
									// lives were left at some earlier point.
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 19, the si_1 sound. It is one of the thirteen keys that stay visible but
		// disabled while the drawer is open.
		si1T.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.si_1);
				m1.start();
				}

				// Example: ut ends with 19 and 20, and the last two presses are si1T, then siT.
				// utus[5] = 19 and utus[6] = 20.
				utus[answerCount] = 19;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        // Lives never rise in this activity. Only a fresh start of it sets vita back
			        // to 6.
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										// The same extra key is written in each of the 25
										// game-over listeners.
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 2, the do2 sound. do1 is code 1 on dooT, and do_1 is code 0 on doo1T.
		doo2T.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.do2);
				m1.start();
				}

				// Example: pressing doo1T, dooT, doo2T gives utus = 0, 1, 2, the three do sounds
				// in code order.
				utus[answerCount] = 2;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        // After each failed attempt the stars drop by one, e.g. from 6 to 5 on the
			        // first.
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			// After OK, the next attempt is judged against the same ut.
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 4, the dod1 sound. dod is code 3 on doodT.
		doo1dT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.dod1);
				m1.start();
				}

				// Example: ut holds 4 at slot 2 and the player presses doodT there instead.
				// utus[2] = 3, and that attempt fails.
				utus[answerCount] = 4;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				// A full attempt always finishes here or in the win branch. There is no partial
				// outcome.
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				// The win dialog has no OK. Each of its two buttons finishes the activity.
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 18, the red1 sound. red is code 17 on redT.
		re1dT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.red1);
				m1.start();
				}

				// Example: as the second press, utus[1] = 18 and answerCount becomes 2. Five more
				// presses finish the attempt.
				utus[answerCount] = 18;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        // One life per attempt, so a player gets six full attempts at the same
			        // sequence.
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										// After this tap, the extra reads 1 when livello6 is
										// started.
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 12, the lad1 sound. lad is code 11 on ladT.
		la1dT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.lad1);
				m1.start();
				}

				// Example: the pairs 11 and 12 are told apart only by key, so pressing ladT for an
				// ut value of 12 fails that slot.
				utus[answerCount] = 12;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				// With contr at 1, the failure branch runs even if six of seven slots matched.
				if(contr==1){
					contr=0;
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										// checkpoint is set only here, in the game-over path.
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 8, the fad1 sound. fad is code 7 on fadT.
		fa1dT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.fad1);
				m1.start();
				}

				// Example: ut is 7, 8, ... and the player presses fadT, then fa1dT. utus[0..1] =
				// 7, 8.
				utus[answerCount] = 8;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        // The lost life is shown at once on the stars and in the lives dialog below.
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										// Whatever the old value, it is 1 when this activity
										// passes it on.
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
		
		// Key for code 24, the sold1 sound, the highest code nextInt(25) can return.
		sol1dT.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
			
				// Same swap as every key. The newest sound replaces any note from a key or a
				// replay.
				synchronized (livello7.this) {
				if (m1 != null) {
					m1.reset();
					m1.release();
				}
				m1 = MediaPlayer.create(livello7.this, R.raw.sold1);
				m1.start();
				}

				// Example: ut ends in 24 and the seventh press is sol1dT. utus[6] = 24, and the
				// comparison runs.
				utus[answerCount] = 24;
				answerCount++;
				
				if(answerCount==7){
					for(int h=0;h<7;h++){
						if(!(ut[h] == utus[h])){
					        	contr=1;
					       }
					}
				answerCount=0;
				if(contr==1){
					contr=0;
			        // With vita 1 before this attempt, this decrement ends the game.
			        vita--;
		      		life.setRating(vita);
		      		
		      		if(vita==0){
		      			
		      			Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		      			   dialog.setCancelable(false);
		      			   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		      			   dialog.setContentView(R.layout.gameover);
		      			   Button dialogButton = (Button) dialog.findViewById(R.id.go);
		      			   dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v) {
									if(checkpoint == 1){
										finish();
										startActivity(inizio);
									}
									else{
										checkpoint =1;
										finish();
										check.putExtra("checkpoint1", checkpoint);
										startActivity(check);
									}
								}
							});
		      			   dialog.show();
		      			   return;
		      		}
		      		
					Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
		   			dialog.setCancelable(false);
		   			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		   			dialog.setContentView(R.layout.dialog);
		   			TextView vi = (TextView) dialog.findViewById(R.id.numl);
		   			TextView rep=(TextView) dialog.findViewById(R.id.numr);
		   			if(vita==6)
		   				vi.setBackgroundResource(R.drawable.l0);
		   			if(vita==5)
		   				vi.setBackgroundResource(R.drawable.l5);
		   			if(vita==4)
		   				vi.setBackgroundResource(R.drawable.l4);
		   			if(vita==3)
		   				vi.setBackgroundResource(R.drawable.l3);
		   			if(vita==2)
		   				vi.setBackgroundResource(R.drawable.l2);
		   			if(vita==1)
		   				vi.setBackgroundResource(R.drawable.l1);
		   			if(aiu==0)
		   				rep.setBackgroundResource(R.drawable.l0);
		   			if(aiu==5)
		   				rep.setBackgroundResource(R.drawable.l5);
		   			if(aiu==4)
		   				rep.setBackgroundResource(R.drawable.l4);
		   			if(aiu==3)
		   				rep.setBackgroundResource(R.drawable.l3);
		   			if(aiu==2)
		   				rep.setBackgroundResource(R.drawable.l2);
		   			if(aiu==1)
		   				rep.setBackgroundResource(R.drawable.l1);

		   			Button dialogButton = (Button) dialog.findViewById(R.id.ok);
		   			// if button is clicked, close the custom dialog
		   			dialogButton.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});		
		   			dialog.show();
		  	   		return;
					}
				else{
				// A win leaves vita and aiu unchanged. The dialog only offers to leave.
				important.startAnimation(alpha);
		      	
				Dialog dialog = new Dialog(livello7.this, R.style.DialogTheme);
				dialog.setCancelable(false);
	      		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	      		dialog.setContentView(R.layout.win);

	      			Button exit = (Button) dialog.findViewById(R.id.button2);
	      			Button princ = (Button) dialog.findViewById(R.id.button1);

	      			exit.setOnClickListener(new OnClickListener() {
	      				public void onClick(View v) {
	      					finish();
	      				}
	      			});

	      			princ.setOnClickListener(new OnClickListener() {
						public void onClick(View v) {
							finish();
							startActivity(inizio);
						}
					});

	      			dialog.show();
	      			return;
					}
				}
				}
		});
	}


	/**
	 * The Back key opens a confirmation dialog and is handled here, so that the default handling
	 * does not finish the level behind it. Other keys go to super.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back shows a modal confirmation, and returning true here consumes the key so the default
		// finish does not happen.
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			 
		    // final because the no button's listener dismisses this same dialog.
		    final Dialog dialog = new Dialog(livello7.this ,R.style.DialogTheme);

		    dialog.setCancelable(false);
		    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    dialog.setContentView(R.layout.esc);
		    
		    
		    Button yes =(Button) dialog.findViewById(R.id.yes);

		    Button no =(Button) dialog.findViewById(R.id.no);
		    
		    yes.setOnClickListener(new View.OnClickListener (){

				@Override
				public void onClick(View v) {
		
					// Finishes before opening inizio, so this level is not kept underneath it.
					livello7.this.finish();
					startActivity(inizio);
				}
		    	

		    } );
		    no.setOnClickListener(new View.OnClickListener (){

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
		    	

		    } );
		    dialog.show();
		    return true;

		
		}

		// All keys other than Back keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

	
	
	/**
	 * Called when the drawer closes. It restores the handle image, enables all 25 keys, shows
	 * again the twelve keys hidden on open and undims ancoraSalvatore1. The drawer is visible only
	 * after the countdown, so the keys are then unlocked anyway.
	 */
	@Override
	public void onDrawerClosed() {
 
		sd.getHandle().setBackgroundResource(close);
		
		
		// All 25 keys are enabled here, matching the 25 disabled in onDrawerOpened.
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
		
		// Only these twelve keys are hidden on open. The other thirteen stay visible and are only
		// disabled.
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
	
	
		
		
        // alpha1 replaces the held dim that onDrawerOpened started.
        ancoraSalvatore1.startAnimation(alpha1);

	}

	/**
	 * Called when the drawer opens. It locks and hides the keys and dims ancoraSalvatore1 so the
	 * drawer's content is used alone. A help tap still works here, since the radios are not
	 * disabled.
	 */
	@Override
	public void onDrawerOpened() {
			
		sd.getHandle().setBackgroundResource(open);
		
		// Disabling stops presses from writing into utus while the keys are covered.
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
		ladT.setEnabled(false)	;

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
		
		// The same twelve keys that onDrawerClosed makes visible again.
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
		
		// alpha has fillAfter, so the layout stays dimmed until the drawer closes.
		ancoraSalvatore1.startAnimation(alpha);
	}

	


	
	
	
	/**
	 * Handles a tap on any of the five help radios. It starts a thread that replays ut once about
	 * a second later, then uses up one help. The tapped view is not read. Before the countdown
	 * fills ut, a replay plays code 0 seven times.
	 */
	@Override
	public void onClick(View v) {
		// A second replay would share sec and the player with the one still playing.
		if(helpReplay!=null && helpReplay.isAlive()) {
			return;
		}
		// Re-armed before the replay thread starts, so that its first check sees 1 and not the
		// previous replay's -1.
		sec=1 ;
		
		
		// One new thread per accepted tap. Its Runnable and the Handler inside it are built here
		// on the UI thread.
		Thread th =new Thread (new Runnable(){
	
	
			
			// Each accepted tap starts its own thread. The Handler is built when the Runnable is
			// constructed, which happens on the UI thread inside onClick, so handleMessage, and
			// the decrement of sec, run on the main thread.
			Handler handle =new Handler(){

			

				@Override
				public void handleMessage(Message msg) {
					 
					 

					 sec--;
					

				

				}

			

			
			};

			
public void run(){
				
			
			// sec counts down once per second and the loop stops when it reaches stopMark. With sec=1
			// and stopMark=-1, the first tick takes sec to 0 and the notes play. The next tick takes it
			// to -1, which matches stopMark and ends the loop.
			while(stopMark!=sec) {
 
				try{
					 
					

					// The handler runs the decrement on the UI thread, and the check after the
					// one-second sleep sees the new value.
					handle.sendMessage(handle.obtainMessage());
					
					Thread.sleep(1000);
				}
					catch(Throwable t){
					}
				
				

				
				// The notes play only on the pass where sec is 0, so each tap plays the sequence
				// once.
				// Under the activity's lock, like the key handlers, so that a key pressed meanwhile
				// does not release or replace the player that this replay is using. The pauses wait
				// on the same lock, which lets keys in between the notes.
				synchronized (livello7.this) {
				// The whole replay holds the activity's lock, except during each pause, so the key
				// listeners cannot swap the player while a note is being set up.
				if(sec==0){
		
					  /* Plays the seven notes of ut, each value picking one sound */
					  for (int i=0; i<7; i++) { 
						  
						// Same code-to-sound pairing as the start thread's playback, e.g. 0 is
						// do_1 here and there, so a replay sounds exactly like the original
						// sequence.
						if(ut[i]==0) { 
						if(m1!=null) {
							m1.reset(); 
							m1.release(); 
						} 
				 m1 = MediaPlayer.create(livello7.this ,R.raw.do_1);
				 m1.start(); 
				 // noteDuration holds the note length in milliseconds. The pause after the note is based on
				 // it.
				 noteDuration =m1.getDuration() ;
						}
						
						/*Do*/
					 if(ut[i]==1) {
						 

						 
							if(m1!=null) {
								m1.reset(); 
								m1.release(); 
							} 
					// Code 1 plays do1, as dooT does when pressed.
					m1 = MediaPlayer.create(livello7.this ,R.raw.do1);
					 m1.start(); 
					 noteDuration =m1.getDuration() ; 
					 
					 }
					  
					 if(ut[i]==2) {
						 
							if(m1!=null) {
								m1.reset(); 
								m1.release(); 
							} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.do2);
						 m1.start(); 
						 noteDuration =m1.getDuration() ; 
					 }
						  if(ut[i]==3) {
							  
							  
								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.dod);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
						  }
						  if(ut[i]==4) {
	

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.dod1);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
						  }
						  
						  if(ut[i]==5) {
							  

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.fa_1);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						  
						  
						  
						  /*Fa*/
						  if(ut[i]==6) {
							  

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.fa);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						  
						  if(ut[i]==7) {
							  

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.fad);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						  
						  if(ut[i]==8) {
							  

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.fad1);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						  
						  if(ut[i]==9) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.la_1);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						  
						  
						  /*La*/
						  
						  if(ut[i]==10) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					// Code 10 plays la, the sound laT plays and writes as 10.
					m1 = MediaPlayer.create(livello7.this ,R.raw.la);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						  
						  if(ut[i]==11) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.lad);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						  
						  if(ut[i]==12) {
							  

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.lad1);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						  
						  if(ut[i]==13) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.mi_1);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						  
						  /* Mi  */
						  
						  if(ut[i]==14) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.mi);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						  
						  if(ut[i]==15) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.re_1);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						  
						    /*Re*/
						  
						   if(ut[i]==16) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					// Code 16 plays re, matching reT's code.
					m1 = MediaPlayer.create(livello7.this ,R.raw.re);
							  m1.start(); 
							  noteDuration =m1.getDuration() ;
							  }
						   
							  if(ut[i]==17) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.red);
								  m1.start(); 
								  noteDuration =m1.getDuration() ;
								  }
							  
							   if(ut[i]==18) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.red1);
								  m1.start(); 
								  noteDuration =m1.getDuration() ;
								  }
							   
							  if(ut[i]==19) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.si_1);
								  m1.start(); 
								  noteDuration =m1.getDuration() ;
								  }
							  
							    /*Si*/
							  
							   if(ut[i]==20) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.si);
								  m1.start(); 
								  noteDuration =m1.getDuration() ;
								  }
							   
							
							   
							  if(ut[i]==21) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.sol_1);
								  m1.start(); 
								  noteDuration =m1.getDuration() ;
								  }
							  
							    /*Sol*/
							  
							   if(ut[i]==22) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.sol);
								  m1.start(); 
								  noteDuration =m1.getDuration() ;
								  }
							   
								  if(ut[i]==23) {

										if(m1!=null) {
											m1.reset(); 
											m1.release(); 
										} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.sold);
									  m1.start(); 
									  noteDuration =m1.getDuration() ;
									  }
								  
								   if(ut[i]==24) {

										if(m1!=null) {
											m1.reset(); 
											m1.release(); 
										} 
					// Code 24, the highest nextInt(25) can give, plays sold1, as sol1dT does.
					m1 = MediaPlayer.create(livello7.this ,R.raw.sold1);
									  m1.start(); 
									  noteDuration =m1.getDuration() ;
									  }
				
		
				
				/* Waits twice the note's length before the next one, except after the last */
				if(i==0 || i==1 || i==2  || i==3  || i==4 || i==5 ) {
	
					
				try {
	
					 // Object.wait must be called while holding the monitor of the object it is
					 // called on, here the activity's lock. Without it, wait throws
					 // IllegalMonitorStateException. For an 800 ms note, the wait is 1600 ms.
					 synchronized(livello7.this)
					  {
	
					    livello7.this.wait(noteDuration*2);
					  }
				} catch (InterruptedException e) {
					// An interruption ends the pause early, and the replay moves on to the next
					// note.
					e.printStackTrace();
				}
	
				}
				
				  
					  }
		
		
				}
				}
			}

			
			}

			});

		
		
	
		// Started before aiu changes. Its first message cannot be handled until this method
		// returns, because the handler runs on this same UI thread.
		th.start();
		// Set on the UI thread, where every tap is handled, so the next tap's isAlive check sees
		// this thread.
		helpReplay = th;
		
		// Each accepted tap uses one help, whichever radio was tapped, e.g. a first tap on help1
		// still disables help5.
		aiu-- ;

		// Radios are disabled from help5 down to help1 as aiu goes from 4 to 0. A disabled radio
		// takes no more taps, so aiu never goes below 0.
		if(aiu==4) {
			
			help5.setChecked(false);
			help5.setEnabled(false);		
			
			// Setting sec again after start is harmless, since the replay's decrement only runs on
			// this thread after onClick returns.
			sec=1 ;
			stopMark=-1 ;
		}
		
		if(aiu==3) {
			
			help4.setChecked(false);
			help4.setEnabled(false);		
			
			sec=1 ;
			stopMark=-1 ;
		}
		
		if(aiu==2) {
			
			help3.setChecked(false);
			help3.setEnabled(false);		
			
			sec=1 ;
			stopMark=-1 ;
		}
		
		if(aiu==1) {
			
			help2.setChecked(false);
			help2.setEnabled(false);		
			
			sec=1 ;
			stopMark=-1 ;
		}
		
		// The last help. All five radios are now disabled, and this method cannot run again.
		if(aiu==0) {
			
			help1.setChecked(false);
			help1.setEnabled(false);		
			
			sec=1 ;
			stopMark=-1 ;
		}
		
		
		
		
	
		
	}

	
}
