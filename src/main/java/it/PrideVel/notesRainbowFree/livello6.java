/*
 * Runs one level of a note-memory game in which the player hears six random notes and must repeat
 * them on a 25-key keyboard. A press on the begin button starts a background thread. Its Handler,
 * built on the main thread, counts 3, 2, 1 on the button; at zero the thread fills melody with six
 * indices from 0 to 24 and plays them, and the next tick enables the keys and shows the help
 * drawer. Each key plays its sample and stores its index in pressed; the sixth press compares
 * pressed with melody, costing a life and showing a dialog on any mismatch, or moving on to
 * effectLivello7 on a full match. The help buttons replay the melody on a second thread up to four
 * times, and opening the drawer disables the keys. The player m1, melody, pressed, pressCount,
 * lives and the tick counters are fields shared by these handlers and threads.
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

public class livello6 extends Activity implements  OnClickListener, OnDrawerOpenListener, OnDrawerCloseListener {
	// The key handlers and the help thread swap it under the activity's lock.
	public MediaPlayer m1 = null; 
	/**
	 * The 25 note keys. Each records a fixed index from 0 to 24 into pressed. That index is the
	 * one under which the melody loops pick the same sample, so a press matches a melody slot only
	 * when both play the same sound. The keys stay disabled until the countdown ends and while the
	 * help drawer is open.
	 */
	Button begin,dooT,reT,miT,faT,solT,laT,siT,doodT,redT,fadT,soldT,ladT,doo1T,re1T,mi1T,
		   fa1T,sol1T,la1T,si1T,doo1dT,re1dT,fa1dT,sol1dT,la1dT,doo2T;
	/**
	 * Help indicators. help1 to help4 start checked, enabled and wired to onClick. help5 starts
	 * unchecked and disabled and gets no listener. Each used help unchecks and disables one of the
	 * four, from help4 down to help1.
	 */
	RadioButton help1, help2, help3, help4, help5;
	LinearLayout rlayout1;
	/**
	 * Remaining attempts, shown on the six-star rating bar. Each wrong attempt of six presses
	 * takes one, and reaching 0 opens the game-over dialog.
	 */
	int lives = 6;
	/**
	 * Replays still available, counted down by onClick from 4 to 0 and shown as an image in the
	 * wrong-attempt dialog.
	 */
	int helpsLeft=4;
	RatingBar life;
	/**
	 * Value at which the help thread stops looping. The thread posts one tick per second, and the
	 * main thread decrements helpTick from 1 through 0 to -1, where it equals this value.
	 */
	int stopTick = -1;
	/**
	 * Tick counter for one help replay: 1 when armed, 0 on the tick that plays the melody, and -1
	 * when the thread ends.
	 */
	int helpTick = 1;
	/**
	 * The help replay thread last started. While it runs, a help press is ignored.
	 */
	Thread helpReplay;
	/**
	 * Drawer holding the help buttons. It is hidden until the countdown finishes, and its open and
	 * close callbacks lock and unlock the keyboard.
	 */
	SlidingDrawer sd;
	RelativeLayout ancoraSalvatore1;
	/**
	 * alpha dims a view to 0.3 and keeps that through setFillAfter. alpha1 is later started on the
	 * same views, and starting a new animation replaces the kept dimming when play begins or the
	 * drawer closes.
	 */
	AlphaAnimation alpha,alpha1;
    /**
     * Drawable ids that onDrawerClosed and onDrawerOpened put on the drawer handle.
     */
    int handleClosed = R.drawable.buttonslidebar;
    int handleOpen = R.drawable.butslideclose;
    /**
     * melody holds the six target indices chosen after the countdown. pressed holds the player's
     * indices for the current attempt, filled from slot 0 through pressCount.
     */
    int[] melody, pressed;
    int spareA = -1, spareB = -1, spareC = -1, spareD = -1, spareE = -1, spareF = -1;
    /**
     * pressCount is the next free slot in pressed, 0 to 5, and is reset after the sixth press.
     * wrongFlag becomes 1 on any mismatch in a completed attempt. countdown goes 3, 2, 1, 0, -1,
     * and the countdown thread stops when it equals stopValue. noteDuration holds the length in
     * milliseconds of the last started sample and sets the gap before the next note.
     */
    int noteValue,pressCount=0,noteDuration,wrongFlag = 0,stopValue = -1,checkpoint,countdown = 3;
    /**
     * Intents reused for the next screens. check goes to livello4 after a game over away from
     * checkpoint 1, inizio goes to the start screen, and effectLivello7 is used after a correct
     * attempt.
     */
    Intent check,inizio,effectLivello7;
    
	
	/**
	 * Builds the level: binds the views, dims the keyboard, disables every key, arms four helps
	 * and installs all listeners. Nothing plays until the begin button is pressed.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//Fa in modo che i tasti del volume regolino l'audio della musica
		setVolumeControlStream(AudioManager.STREAM_MUSIC); 
		
		//Disabilita lo screensaver
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// The layout must be set before any findViewById below, which would otherwise find nothing
		// and return null.
		setContentView(R.layout.keyboard2);
		
		//Riceve le informazioni sul checkpoint della posizione della mappa interattiva
		Bundle extras = getIntent().getExtras();
		// The checkpoint comes from the launching screen and is only passed on. It goes to
		// effectLivello7 on success, and on game over it decides between inizio and livello4.
		// Bundle.getInt gives 0 when the key is absent, which the game-over branch treats like any
		// value other than 1.
		checkpoint = extras.getInt("checkpoint1");
		
		//Aggancia i vari pulsanti dall'interfaccia utente
        ancoraSalvatore1 = (RelativeLayout)findViewById(R.id.ancoraSalvatore1);
        rlayout1 = (LinearLayout)findViewById(R.id.LinearLayout1);
        life = (RatingBar)findViewById(R.id.ratingBar1);
        // Six stars match the starting value of lives, so each lost life removes one star.
        life.setNumStars(6);
        help1 = (RadioButton)findViewById(R.id.radioButton1);
        help2 = (RadioButton)findViewById(R.id.radioButton2);
        help3 = (RadioButton)findViewById(R.id.radioButton3);
        help4 = (RadioButton)findViewById(R.id.radioButton4);
        help5 = (RadioButton)findViewById(R.id.radioButton5);
        sd = (SlidingDrawer)findViewById(R.id.salvatoreSEMPRE);
        // GONE, not INVISIBLE, so the drawer takes no space and cannot be dragged open during the
        // countdown, before the melody has been chosen.
        sd.setVisibility(View.GONE);
        
        //Predispone i riferimenti alle varie "activity", comunicando con esse attraverso "Intent".
        check = new Intent(this, livello4.class);
		inizio = new Intent(this,inizio.class);
		effectLivello7 = new Intent(this, effectLivello7.class);
        
		//Predispone l'effetto di trasparenza del LinearLayout1 così da far si che risulti come effetto blur
		alpha = new AlphaAnimation(0.3F, 0.3F);
	    // A duration of 0 with fillAfter applies the 0.3 alpha at once and keeps it after the
	    // animation ends, so the keyboard shows dimmed until alpha1 replaces it.
	    alpha.setDuration(0); 
	    alpha.setFillAfter(true); 
	    // alpha1 gets no fillAfter. It is only started on views dimmed by alpha, and starting it
	    // replaces that dimming.
	    alpha1 = new AlphaAnimation(2F, 2F);
	    rlayout1.startAnimation(alpha); //imposta l'effetto trasparenza sul layout delle note
        
        begin = (Button)findViewById(R.id.button26); //Crea il puntatore al pulsante "begin" con la quale si accede alle note
        
        //Aggancia i vari pulsanti delle note alla relativa .xml di dichiarazione del pulsante
        dooT = (Button)findViewById(R.id.button1); reT = (Button)findViewById(R.id.button2); miT = (Button)findViewById(R.id.button3); 
        faT = (Button)findViewById(R.id.button4); solT = (Button)findViewById(R.id.button5); laT = (Button)findViewById(R.id.button6); 
        siT = (Button)findViewById(R.id.button7); doodT = (Button)findViewById(R.id.button22); redT = (Button)findViewById(R.id.button23); 
        fadT = (Button)findViewById(R.id.button24); soldT = (Button)findViewById(R.id.button25); ladT = (Button)findViewById(R.id.button8); 
        doo1T = (Button)findViewById(R.id.button10); re1T = (Button)findViewById(R.id.button11); mi1T = (Button)findViewById(R.id.button12); 
        fa1T = (Button)findViewById(R.id.button13); sol1T = (Button)findViewById(R.id.button14); la1T = (Button)findViewById(R.id.button15); 
        si1T = (Button)findViewById(R.id.button16); doo1dT = (Button)findViewById(R.id.button17); re1dT = (Button)findViewById(R.id.button18); 
        fa1dT = (Button)findViewById(R.id.button19); sol1dT = (Button)findViewById(R.id.button20); la1dT = (Button)findViewById(R.id.button21); 
        doo2T = (Button)findViewById(R.id.button9);
        
        //Disabilita (quindi non permette la pressione su di esse) i vari pulsanti delle note
        dooT.setEnabled(false); reT.setEnabled(false); miT.setEnabled(false); 
        // All 25 keys start disabled, so no press can be recorded into pressed before melody is
        // filled. The countdown handler and onDrawerClosed enable them again.
        faT.setEnabled(false); solT.setEnabled(false); laT.setEnabled(false); 
        siT.setEnabled(false); doodT.setEnabled(false); redT.setEnabled(false); 
        fadT.setEnabled(false); soldT.setEnabled(false); ladT.setEnabled(false); 
        doo1T.setEnabled(false); re1T.setEnabled(false); mi1T.setEnabled(false); 
        fa1T.setEnabled(false); sol1T.setEnabled(false); la1T.setEnabled(false); 
        si1T.setEnabled(false); doo1dT.setEnabled(false); re1dT.setEnabled(false); 
        fa1dT.setEnabled(false); sol1dT.setEnabled(false); la1dT.setEnabled(false); 
        doo2T.setEnabled(false); 
        
        //Attiva i primi 4 aiuti e disabilita l'aiuto numero 5
        help1.setChecked(true);help2.setChecked(true);help3.setChecked(true);help4.setChecked(true);help5.setChecked(false);
        // help5 stays disabled and, unlike the other four, never receives the click listener, so
        // only four replays exist.
        help5.setEnabled(false);
        // The activity itself listens for both drawer events and for the four help buttons, which
        // all route to onClick.
        sd.setOnDrawerOpenListener(this);
		sd.setOnDrawerCloseListener(this);
		help1.setOnClickListener(this);
		help2.setOnClickListener(this);
		help3.setOnClickListener(this);
		help4.setOnClickListener(this);
		
		life.setRating(lives); //Imposta il numero di vite iniziali
		
		//Imposta le "melody" e le "pressed" a 6 posti (infatti la sequenza ha 6 note)
		melody = new int[6];
		// pressCount indexes pressed and is reset when it reaches 6, so six slots are always
		// enough.
		pressed = new int[6];
		
		begin.setBackgroundResource(R.drawable.start6); //Aggiunge il testo "start"
		// A second press on the begin button during the countdown would start another thread
		// sharing the same countdown field, so the first press disables it.
		begin.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View arg0) {
		    	begin.setEnabled(false);
		    	// The countdown and the first playback run on this thread, so the one-second
		    	// sleeps and the waits between notes do not block the main thread.
		    	new Thread(new Runnable() {
		    		// This Handler is created when the Runnable is constructed inside onClick, on
		    		// the main thread. It therefore binds to the main looper, so handleMessage may
		    		// touch views; the worker thread only posts to it.
		    		Handler handle = new Handler(){
		    			@Override
		    			public void handleMessage(Message msg) {
		    				//Fa in modo che al "start" sia inserito un conteggio da 3 a 1 prima che inizi veramente
		    				if (countdown == 3){
			    				// Each tick first shows the image for the current value and then
			    				// decrements. Ticks on 3, 2 and 1 show num3, num2 and num1 and
			    				// leave countdown at 2, 1 and 0.
			    				begin.setBackgroundResource(R.drawable.num3);
			    			}
			    			if (countdown == 2){
			    				begin.setBackgroundResource(R.drawable.num2);
			    			}
			    			if (countdown == 1){
			    				begin.setBackgroundResource(R.drawable.num1);
			    			}
			    			// The fourth tick is sent after the melody has finished playing. It
			    			// moves countdown from 0 to -1 and unlocks the game below.
			    			--countdown;
			    			
			    			/*
			    			 * Quando il conteggio arriva a -1, allora il pulsante "begin" sparisce (VIEW.GONE)
			    			 * Il LinearLayout, dove sono presenti i pulsanti delle note, acquista a trasparenza
			    			 * Tutti i pulsanti vengono "riabilitati" per poter essere premuti
			    			 * Il SlidingDrawer con gli aiuti diventa visibile
			    			 */

			    			if (countdown == -1){
			    				// This is reached once, on the tick that takes countdown to -1.
			    				// begin is already disabled, so nothing restarts the countdown.
			    				begin.setVisibility(View.GONE);
			    				// Starting alpha1 replaces the 0.3 dimming that alpha left on the
			    				// keyboard layout.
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
			        	        // The help drawer appears only now, after melody has been filled,
			        	        // so a replay always has six chosen notes to play.
			        	        sd.setVisibility(View.VISIBLE);
			    			}
			    			
		    			}
		    		};		    		
		    		// Loop trace with one-second sleeps: send (3 to 2), send (2 to 1), send (1 to
		    		// 0). The check then sees 0 and plays the melody. Then send (0 to -1), after
		    		// which the loop test finds countdown equal to stopValue and ends. The handler
		    		// runs asynchronously on the main thread, so each check reads the value that
		    		// thread wrote most recently.
		    		public void run(){		
		    			while (stopValue != countdown){
		    				try {
		    					handle.sendMessage(handle.obtainMessage());
		    					// The sleep spaces the countdown images one second apart. An
		    					// interruption is swallowed by the empty catch, and the loop goes
		    					// on.
		    					Thread.sleep(1000);
		    				} catch (Throwable t) {
		    					
		    				}
		    				// Only the pass that finds countdown at 0 generates and plays the
		    				// melody. The tick after it moves countdown to -1, so this block runs
		    				// once per countdown.
		    				if (countdown == 0){
		    					//La sequenza iniziale è composta da sei numeri casuali
				            	for (int i=0 ;i<6 ;i++){ 
		    						// A new Random is made for each note. nextInt(25) returns 0 to
		    						// 24, one value for each of the 25 keys and the 25 branches
		    						// below.
		    						Random numero=new Random();
		    						noteValue = numero.nextInt(25);
		    						// noteValue is only a temporary; melody keeps the six indices
		    						// for the key handlers and the help replay.
		    						melody[i] = noteValue;
		    					}
				            	//Comando per far riprodurre sei note casuali
		    					for(int i=0;i<6;i++){
		    						// Exactly one of the 25 branches matches melody[i]. Each
		    						// branch frees the previous player with reset and release,
		    						// creates a player for that index's sample, starts it and
		    						// records its length in noteDuration. Index 0 is the sample
		    						// doo1T plays and records.
		    						if (melody[i]==0){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							// MediaPlayer.create returns a prepared player, so start
		    							// can follow directly.
		    							m1 = MediaPlayer.create(livello6.this, R.raw.do_1); 
		    			  				m1.start();
		    			  				// The duration is read right after start so the wait below
		    			  				// can be based on this note's length.
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 1 plays do1, the sample dooT plays and records as 1.
		    						if (melody[i]==1){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.do1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 2 plays do2, the sample of doo2T.
		    						if (melody[i]==2){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.do2); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 3 plays dod, the sample of doodT.
		    						if (melody[i]==3){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.dod); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 4 plays dod1, the sample of doo1dT.
		    						if (melody[i]==4){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.dod1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 5 plays fa_1, the sample of fa1T.
		    						if (melody[i]==5){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.fa_1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 6 plays fa, the sample of faT.
		    						if (melody[i]==6){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.fa); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 7 plays fad, the sample of fadT.
		    						if (melody[i]==7){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.fad); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 8 plays fad1, the sample of fa1dT.
		    						if (melody[i]==8){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.fad1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 9 plays la_1, the sample of la1T.
		    						if (melody[i]==9){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.la_1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 10 plays la, the sample of laT.
		    						if (melody[i]==10){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.la); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 11 plays lad, the sample of ladT.
		    						if (melody[i]==11){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.lad); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 12 plays lad1, the sample that la1dT plays and records
		    						// as 12.
		    						if (melody[i]==12){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.lad1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 13 plays mi_1, the sample of mi1T.
		    						if (melody[i]==13){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.mi_1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 14 plays mi, the sample of miT.
		    						if (melody[i]==14){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.mi); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 15 plays re_1, the sample of re1T.
		    						if (melody[i]==15){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.re_1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 16 plays re, the sample of reT.
		    						if (melody[i]==16){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.re); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 17 plays red, the sample of redT.
		    						if (melody[i]==17){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.red); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 18 plays red1, the sample that re1dT plays and records
		    						// as 18.
		    						if (melody[i]==18){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.red1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 19 plays si_1, the sample of si1T.
		    						if (melody[i]==19){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.si_1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 20 plays si, the sample of siT.
		    						if (melody[i]==20){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.si); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 21 plays sol_1, the sample of sol1T.
		    						if (melody[i]==21){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.sol_1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 22 plays sol, the sample of solT.
		    						if (melody[i]==22){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.sol); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 23 plays sold, the sample of soldT.
		    						if (melody[i]==23){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.sold); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						// Index 24 plays sold1, the sample that sol1dT plays and
		    						// records as 24.
		    						if (melody[i]==24){
		    							if (m1 != null){
		    			  				  	m1.reset(); 
		    			  				  	m1.release();
		    			  				}
		    							m1 = MediaPlayer.create(livello6.this, R.raw.sold1); 
		    			  				m1.start();
		    			  				noteDuration = m1.getDuration();
		    						}
		    						
		    						//Fa in modo di aspettare un determinato tempo prima di riprodurre l'altro suono
		    						if (i==0||i==1||i==2||i==3||i==4){
		    							// Only the first five notes wait, since nothing follows
		    							// the sixth. wait must hold the monitor of the object it
		    							// is called on, hence the block on m1.
		    							synchronized (m1){
		    							    try {
		    							        // The gap is twice the sample length. A 700 ms
		    							        // sample holds the loop about 1400 ms before the
		    							        // next note is freed and started.
		    							        m1.wait(noteDuration*2);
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
		
		
		dooT.setOnClickListener(new View.OnClickListener() {
            // Handles one press: plays the key's sample, appends its index to pressed, and on the
            // sixth press grades the attempt. All 25 key listeners repeat this body and differ
            // only in the sample and the stored index.
            public void onClick(View arg0) {
            	//Riproduce la nota su cui si è cliccato
            	synchronized (livello6.this) {
            	// The lock on the activity is the one the help replay holds while it swaps m1, so
            	// a press and a replay never release or replace the player in the middle of each
            	// other's swap. reset and release free the previous player before the field is
            	// overwritten.
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				m1 = MediaPlayer.create(livello6.this, R.raw.do1); //Crea il media player con il suo attuale suono
				m1.start(); //Fa partire il suono
            	}
				
				//Aggiunge la nota premuta a "pressed"
				pressed[pressCount]=1;
				// The index 1 just stored is the one the melody loops map to do1, the sample
				// started above. After five presses pressCount reads 5, and this sixth press makes
				// it 6.
				++pressCount;
				
				
				/* 
				 * Quando la sequenza di 6 note è completa
				 * Controlla che le note siano uguali a quelle di partenza
				 * Se sono diverse, allora aggiunge errore a "wrongFlag"
				 */
				if (pressCount==6){
					// The check compares slot by slot, so order matters. Melody 1,16,14,6,22,10
					// against presses 16,1,14,6,22,10 fails on slots 0 and 1 although the same
					// notes were played.
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							// One mismatch is enough; later slots can set the flag again but never
							// clear it.
							wrongFlag = 1;
						}
					}

					pressCount = 0; //Ricomincia a riempire la sequenza
					
					/* 
					 * Controlla se si è premuto un errore
					 * Se si, "wrongFlag" ritorna 0 e diminuisce il numero di vite
					 */
					if (wrongFlag == 1){
						// The flag is cleared before the dialogs, so the next attempt starts
						// ungraded.
						wrongFlag = 0;
						// lives starts at 6, so the sixth failed attempt reaches 0 and takes the
						// game-over branch; the star bar follows each step.
						lives--;
						life.setRating(lives);
						
						/* 
						 * Controlla se le vite restanti sono 0
						 * Se si, allora fa in modo che appaia un Dialog, aspetta il click sul button "go"
						 * e riporta alla pagina da dove si stava giocando (cioè dal "checkpoint")
						 */
						if (lives==0){
							// The game-over dialog cannot be cancelled with back, so its go button
							// is the only way out.
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							// The no-title feature must be requested before setContentView,
							// because Android rejects window features once content has been added.
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} 
									else {
										// Any checkpoint other than 1, for example 2, is replaced
										// by 1 and sent to livello4 under the same extra key.
										checkpoint = 1;
										// finish removes this level from the back stack;
										// startActivity still opens the next screen from a
										// finishing activity.
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} 
						
						/* 
						 * Se comunque ci sono ancora vite, allora ricompare il dialog (con modifiche)
						 * che fa capire il numero di vite restanti
						 */
    					else {
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						// vi shows the remaining lives and rep the remaining helps, as one
    						// image per count. For lives 3 and helpsLeft 2 the dialog shows l3 and
    						// l2.
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								// Dismissing returns to the keyboard with pressCount at 0 and
    								// the same melody, so the player tries the same six notes
    								// again.
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} 
					
					/* 
					 * Altrimenti se si è passate tutte le sequenze, si passa direttamente al prossimo effetto
					 */
					else {
						// All six slots matched. finish comes first so this level leaves the back
						// stack, and then the checkpoint is passed on to effectLivello7.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						// overridePendingTransition must follow startActivity to apply the slide
						// animations to this transition.
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		
		reT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// This is the same lock the help replay holds, taken only around the player swap.
            	// The grading below runs on the main thread and needs no lock.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// re is the sample of melody index 16.
				m1 = MediaPlayer.create(livello6.this, R.raw.re);
				m1.start();	
            	}
				 
				// reT fills the current slot with 16. With pressCount at 2 this writes pressed[2],
				// and the next press writes pressed[3].
				pressed[pressCount]=16;
				++pressCount;
				
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// The counter is reset before the outcome is handled, so after a wrong attempt
					// the next press lands in pressed[0] again.
					pressCount = 0;

					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			// putExtra on the shared check intent replaces any earlier
                            			// value under the same key.
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						// helpsLeft moves from 4 down to 0 through onClick, and the branch
    						// matching the current count picks rep's image.
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						// The new screen slides in with R.anim.slide while this one leaves with
						// R.anim.slide_out.
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		
		miT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// During a help replay this press waits only while the replay is swapping and
            	// starting a note. In the replay's gaps its wait releases the lock, so the key
            	// sounds between replayed notes.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				m1 = MediaPlayer.create(livello6.this, R.raw.mi);
				m1.start();	
            	}
				 
				// miT plays mi and records 14, the same index the melody loops map to mi.
				pressed[pressCount]=14;
				++pressCount;
				
				if (pressCount==6){
					// This runs only when the six slots are full, and all six are compared even
					// after a mismatch is found.
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					pressCount = 0;
					
					if (wrongFlag == 1){
						wrongFlag = 0;
						// Example: with 4 lives a wrong attempt leaves 3, the bar shows three
						// stars and the dialog shows l3.
						lives--;
						life.setRating(lives);
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							// Not cancellable, so back cannot close the game-over dialog and leave
							// the level running with no lives left.
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						// The dialog layout supplies the numl, numr and ok views used below.
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// On a full match the level ends at once; no dialog is shown on this path.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		faT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The previous player, whether it came from a key or from a replay, is freed
            	// before this key's player is created, so one player exists at a time.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				m1 = MediaPlayer.create(livello6.this, R.raw.fa); 
				m1.start();	
            	}
				 
				// faT records 6, the index whose melody branch plays fa.
				pressed[pressCount]=6;
				++pressCount;
				
				// This equals 6 only on the sixth press of an attempt, since pressCount restarts
				// at 0 after grading.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					pressCount = 0;
					
					if (wrongFlag == 1){
						wrongFlag = 0;
						// lives only decreases in this level; no path here adds lives back.
						lives--;
						life.setRating(lives);
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										// checkpoint is rewritten before it is sent, so livello4
										// receives 1 whatever value arrived in onCreate.
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						// The dialog layout has the numl and numr image views, while the
    						// gameover layout has only the go button used on the other branch.
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						finish();
						// The checkpoint received in onCreate is passed on unchanged.
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		solT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The help thread synchronises on this same object, so this swap cannot run while
            	// a replay is between freeing the old player and starting the new one.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				m1 = MediaPlayer.create(livello6.this, R.raw.sol); 
				m1.start();	
            	}
				 
				// solT records 22, and melody index 22 plays sol.
				pressed[pressCount]=22;
				++pressCount;
				
				if (pressCount==6){
					// Example: melody 22,9,0,16,3,24 against presses 22,9,0,16,3,23 differs only
					// in the last slot and still costs a life.
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					pressCount = 0;
					
					// wrongFlag is read and cleared only here, after all six comparisons.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// From the starting six lives, the sixth wrong attempt ends the level
						// here.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// A new dialog is built for each wrong attempt; final lets the ok
    						// listener dismiss this exact one.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Success closes this level before the next screen starts, so back from
						// there does not return to a finished round.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		laT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// la is the sample of melody index 10.
				m1 = MediaPlayer.create(livello6.this, R.raw.la);
				m1.start();	
            	}
				 
				// laT writes 10 into the slot pressCount points at.
				pressed[pressCount]=10;
				++pressCount;
				
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Without this reset the next press would write pressed[6] and throw
					// ArrayIndexOutOfBoundsException.
					pressCount = 0;
					
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Game over happens when this attempt used the last life.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						// Both TextViews are looked up in the dialog's own view tree, not in
    						// the activity's layout.
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						finish();
						// effectLivello7 is a shared intent field; putExtra overwrites the
						// checkpoint key each time it is used.
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
		}
        });
		siT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The player is replaced under the activity's lock, so the help thread never
            	// starts a player that this key is about to release.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				m1 = MediaPlayer.create(livello6.this, R.raw.si);
				m1.start();	
            	}
				 
				// siT records 20, the index the melody branches map to si.
				pressed[pressCount]=20;
				++pressCount;
				
				if (pressCount==6){
					// h walks slots 0 to 5; melody and pressed both have exactly six entries.
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					pressCount = 0;
					
					if (wrongFlag == 1){
						wrongFlag = 0;
						// The decrement happens once per wrong attempt, not once per wrong note.
						lives--;
						life.setRating(lives);
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							// The gameover layout supplies the go button used below.
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										// checkpoint is set to 1 before the extra is written, so
										// livello4 receives 1.
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						// vi's image follows the lives value just reduced above.
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		doodT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// Same lock discipline as every key: free the previous player, create and start
            	// this key's sample.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				m1 = MediaPlayer.create(livello6.this, R.raw.dod); 
				m1.start();	
            	}
				 
				// doodT plays dod and records 3.
				pressed[pressCount]=3;
				++pressCount;
				
				// Grading waits for the sixth note, so a wrong first note is not reported until
				// five more presses.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// The next attempt starts from slot 0 with the same melody.
					pressCount = 0;
					
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Zero lives leads to the game-over dialog, and its go button leaves the
						// level.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				// show returns at once; the dialog's button decides where the player
		    				// goes.
		    				dialog.show();
    					} else {
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// finish is followed by the start of effectLivello7 with the current
						// checkpoint.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		redT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// A press during a replay's gap acquires this lock because the replay's wait
            	// releases it.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// red is the sample of melody index 17.
				m1 = MediaPlayer.create(livello6.this, R.raw.red);
				m1.start();	
            	}
				 
				// redT records 17.
				pressed[pressCount]=17;
				++pressCount;
				
				// Example: after presses 0, 4, 9, 17 and 22, pressCount is 5; one more press makes
				// it 6 and triggers the check.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					pressCount = 0;
					
					// Only a completed attempt with some mismatch costs a life.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				// The go button's choice between inizio and livello4 depends on
		    				// checkpoint.
		    				dialog.show();
    					} else {
    						// The lives-and-helps dialog is modal only through
    						// setCancelable(false); the ok button dismisses it.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Success path, identical for every key.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		
		ladT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// Frees the previous player before this one is created.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// lad is the sample of melody index 11.
				m1 = MediaPlayer.create(livello6.this, R.raw.lad); 
				m1.start();	
            	}
				 
				// ladT records 11.
				pressed[pressCount]=11;
				++pressCount;
				
				// The compare block runs on the main thread after this press's sound has started.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// pressCount goes back to 0 whatever the outcome.
					pressCount = 0;
					
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Game over when lives has just reached 0.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// This dialog replaces no earlier one; each wrong attempt shows a new
    						// instance.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// A full match of six slots ends the level.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		fadT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The lock keeps this swap apart from the replay's swap of the same field.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// fad is the sample of melody index 7.
				m1 = MediaPlayer.create(livello6.this, R.raw.fad); 
				m1.start();	
            	}
				 
				// fadT records 7.
				pressed[pressCount]=7;
				++pressCount;
				
				// Checked after the increment, so this holds right after the sixth slot is
				// written.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Restarts the attempt from slot 0.
					pressCount = 0;
					
					// A wrong attempt leads to a dialog; a right one skips to effectLivello7.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Game-over branch.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Lives and helps dialog for a wrong attempt with lives left.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// The level ends, and the checkpoint is forwarded to effectLivello7.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		soldT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The swap of m1 happens under the activity's lock.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// sold is the sample of melody index 23.
				m1 = MediaPlayer.create(livello6.this, R.raw.sold);
				m1.start();	
            	}
				 
				// soldT records 23.
				pressed[pressCount]=23;
				++pressCount;
				
				// Sixth press of the attempt: grade it.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// The next attempt writes from slot 0 again.
					pressCount = 0;
					
					// wrongFlag was set by at least one differing slot.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// No lives left means game over.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Shows lives and helps after a wrong attempt.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// The level is left for effectLivello7 after a correct attempt.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		doo1T.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The previous player is freed before a new one is made.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// do_1 is the sample of melody index 0.
				m1 = MediaPlayer.create(livello6.this, R.raw.do_1); 
				m1.start();	
            	}
				 
				// doo1T records 0. pressed starts as zeros, but every slot is overwritten before
				// each comparison, so stale zeros are never graded.
				pressed[pressCount]=0;
				++pressCount;
				
				// Grade once six indices are in.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Start the next attempt at slot 0.
					pressCount = 0;
					
					// Any mismatch in the six slots.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Game over when lives has reached 0.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// The retry dialog shows the remaining lives and helps.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// All six matched, so the level moves on.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		re1T.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The activity lock serialises this swap with the replay thread.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// re_1 is the sample of melody index 15.
				m1 = MediaPlayer.create(livello6.this, R.raw.re_1);
				m1.start();	
            	}
				 
				// re1T records 15.
				pressed[pressCount]=15;
				++pressCount;
				
				// Sixth press of the attempt.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Back to slot 0.
					pressCount = 0;
					
					// A wrong attempt costs one life.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Lives exhausted.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Retry dialog.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Correct attempt: go on to effectLivello7.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		mi1T.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The player swap is under the activity's lock.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// mi_1 is the sample of melody index 13.
				m1 = MediaPlayer.create(livello6.this, R.raw.mi_1);
				m1.start();	
            	}
				 
				// mi1T records 13.
				pressed[pressCount]=13;
				++pressCount;
				
				// Grade when the attempt is complete.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// The next press starts a new attempt.
					pressCount = 0;
					
					// A mismatch was found.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// No lives remain.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Shows lives and helps, then returns to the same melody.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Correct attempt ends the level.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		fa1T.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The swap is locked against the help replay.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// fa_1 is the sample of melody index 5.
				m1 = MediaPlayer.create(livello6.this, R.raw.fa_1);
				m1.start();	
            	}
				 
				// fa1T records 5.
				pressed[pressCount]=5;
				++pressCount;
				
				// Grade the six presses.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// The counter wraps to 0 for the next attempt.
					pressCount = 0;
					
					// Wrong attempt.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Game over at 0 lives.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Retry dialog with the counts.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Level cleared.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		sol1T.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The swap is locked against the help replay.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// sol_1 is the sample of melody index 21.
				m1 = MediaPlayer.create(livello6.this, R.raw.sol_1);
				m1.start();	
            	}
				 
				// sol1T records 21.
				pressed[pressCount]=21;
				++pressCount;
				
				// Grade the attempt.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Restart at slot 0.
					pressCount = 0;
					
					// Mismatch found.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Lives at 0.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Retry dialog.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Level cleared; forward the checkpoint.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		la1T.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The swap is locked against the help replay.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// la_1 is the sample of melody index 9.
				m1 = MediaPlayer.create(livello6.this, R.raw.la_1);
				m1.start();	
            	}
				 
				// la1T records 9.
				pressed[pressCount]=9;
				++pressCount;
				
				// Grade the attempt.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Restart at slot 0.
					pressCount = 0;
					
					// Mismatch found.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Lives at 0.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Retry dialog.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Level cleared.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		si1T.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The swap is locked against the help replay.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// si_1 is the sample of melody index 19.
				m1 = MediaPlayer.create(livello6.this, R.raw.si_1);
				m1.start();	
            	}
				 
				// si1T records 19.
				pressed[pressCount]=19;
				++pressCount;
				
				// Grade the attempt.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Restart at slot 0.
					pressCount = 0;
					
					// Mismatch found.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Lives at 0.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Retry dialog.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Level cleared.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		doo2T.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The swap is locked against the help replay.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// do2 is the sample of melody index 2.
				m1 = MediaPlayer.create(livello6.this, R.raw.do2);
				m1.start();	
            	}
				 
				// doo2T records 2.
				pressed[pressCount]=2;
				++pressCount;
				
				// Grade the attempt.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Restart at slot 0.
					pressCount = 0;
					
					// Mismatch found.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Lives at 0.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Retry dialog.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Level cleared.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		doo1dT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The swap is locked against the help replay.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// dod1 is the sample of melody index 4.
				m1 = MediaPlayer.create(livello6.this, R.raw.dod1);
				m1.start();	
            	}
				 
				// doo1dT records 4.
				pressed[pressCount]=4;
				++pressCount;
				
				// Grade the attempt.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Restart at slot 0.
					pressCount = 0;
					
					// Mismatch found.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Lives at 0.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Retry dialog.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Level cleared.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		re1dT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The swap is locked against the help replay.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// red1 is the sample of melody index 18.
				m1 = MediaPlayer.create(livello6.this, R.raw.red1);
				m1.start();	
            	}
				 
				// re1dT records 18.
				pressed[pressCount]=18;
				++pressCount;
				
				// Grade the attempt.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Restart at slot 0.
					pressCount = 0;
					
					// Mismatch found.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Lives at 0.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Retry dialog.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Level cleared.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		la1dT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The swap is locked against the help replay.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// la1dT plays lad1, the sample of melody index 12.
				m1 = MediaPlayer.create(livello6.this, R.raw.lad1); 
				m1.start();	
            	}
				 
				// la1dT records 12.
				pressed[pressCount]=12;
				++pressCount;
				
				// Grade the attempt.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Restart at slot 0.
					pressCount = 0;
					
					// Mismatch found.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Lives at 0.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Retry dialog.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Level cleared.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		fa1dT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The swap is locked against the help replay.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// fad1 is the sample of melody index 8.
				m1 = MediaPlayer.create(livello6.this, R.raw.fad1); 
				m1.start();	
            	}
				 
				// fa1dT records 8.
				pressed[pressCount]=8;
				++pressCount;
				
				// Grade the attempt.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Restart at slot 0.
					pressCount = 0;
					
					// Mismatch found.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Lives at 0.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Retry dialog.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Level cleared.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
		sol1dT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
            	
            	// The swap is locked against the help replay.
            	synchronized (livello6.this) {
            	if (m1 != null){
  				  	m1.reset(); 
  				  	m1.release();
  				}
				// sol1dT plays sold1, the sample of melody index 24.
				m1 = MediaPlayer.create(livello6.this, R.raw.sold1); 
				m1.start();	
            	}
				 
				// sol1dT records 24, the highest index nextInt(25) can produce.
				pressed[pressCount]=24;
				++pressCount;
				
				// Grade the attempt.
				if (pressCount==6){
					for (int h=0; h<6; h++){
						if (melody[h]!=pressed[h]){
							wrongFlag = 1;
						}
					}

					// Restart at slot 0.
					pressCount = 0;
					
					// Mismatch found.
					if (wrongFlag == 1){
						wrongFlag = 0;
						lives--;
						life.setRating(lives);
						// Lives at 0.
						if (lives==0){
							final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
							dialog.setCancelable(false);
							dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog.setContentView(R.layout.gameover);
							Button dialogButton = (Button)dialog.findViewById(R.id.go);
							dialogButton.setOnClickListener(new OnClickListener() {
								public void onClick(View v){
									if (checkpoint==1){ //Parte iniziale
										finish();
										startActivity(inizio);
									} else {
										checkpoint = 1;
										finish();
                            			check.putExtra("checkpoint1",checkpoint);
		    							startActivity(check);
		    						}
		    					}
		    				});
		    				dialog.show();
    					} else {
    						// Retry dialog.
    						final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
    						dialog.setCancelable(false);
    						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    						dialog.setContentView(R.layout.dialog);
    						TextView vi = (TextView) dialog.findViewById(R.id.numl); 
    						TextView rep = (TextView) dialog.findViewById(R.id.numr); 
    						if (lives == 6){
    							vi.setBackgroundResource(R.drawable.l0);
    						} 
    						if (lives == 5){
    							vi.setBackgroundResource(R.drawable.l5);
    						} 
    						if (lives == 4){
    							vi.setBackgroundResource(R.drawable.l4);
    						} 
    						if (lives == 3){
    							vi.setBackgroundResource(R.drawable.l3);
    						} 
    						if (lives == 2){
    							vi.setBackgroundResource(R.drawable.l2);
    						} 
    						if (lives == 1){
    							vi.setBackgroundResource(R.drawable.l1);
    						} 
    						if (helpsLeft == 0){
    							rep.setBackgroundResource(R.drawable.l0);
    						}
							if (helpsLeft == 5){
    							rep.setBackgroundResource(R.drawable.l5);
    						} 
    						if (helpsLeft == 4){
    							rep.setBackgroundResource(R.drawable.l4);
    						} 
    						if (helpsLeft == 3){
    							rep.setBackgroundResource(R.drawable.l3);
    						} 
    						if (helpsLeft == 2){
    							rep.setBackgroundResource(R.drawable.l2);
    						} 
    						if (helpsLeft == 1){
    							rep.setBackgroundResource(R.drawable.l1);
    						}
    						Button dialogButton = (Button)dialog.findViewById(R.id.ok);
    						dialogButton.setOnClickListener(new OnClickListener() {
    							public void onClick(View v){
    								dialog.dismiss();
    							}
    						});
    						
    						dialog.show();
    					}
					} else {
						// Level cleared.
						finish();
						effectLivello7.putExtra("checkpoint1",checkpoint);
						startActivity(effectLivello7);
						overridePendingTransition(R.anim.slide, R.anim.slide_out);
					}
				}
			}
        });
	}
	
	@Override
	//Cambia il comportamento del tasto indietro dall'Activity (fa apparire un'altro Dialog) 
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Only the back key opens the exit dialog, and it is handled here, so that the default
		// handling does not finish the level behind it. Other keys are passed to super.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			final Dialog dialog = new Dialog(livello6.this,R.style.DialogTheme);
			// Not cancellable, so another back press cannot close the exit dialog; only yes or no
			// does.
			dialog.setCancelable(false);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.esc);
			Button yes = (Button)dialog.findViewById(R.id.yes);
			Button no = (Button)dialog.findViewById(R.id.no);
			yes.setOnClickListener(new OnClickListener() {
    			public void onClick(View v){
    				// yes finishes the level and opens inizio; the checkpoint is not passed along.
    				finish();
    				startActivity(inizio);
    			}
    		});
			no.setOnClickListener(new OnClickListener() {
    			public void onClick(View v){
    				// no only dismisses the dialog, leaving lives, helps and the current attempt
    				// as they were.
    				dialog.dismiss();
    			}
    		});
			dialog.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	//Quando il SlidingDrawer si chiude si riattiva il resto del gioco (cioè i pulsanti delle note)
	public void onDrawerClosed(){
        // Shows the closed-state handle image before the keys are unlocked.
        sd.getHandle().setBackgroundResource(handleClosed);
        // All 25 keys are enabled again. The drawer only becomes visible after the countdown, so
        // closing it cannot unlock the keys before the melody is chosen.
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
        // Only the twelve keys that onDrawerOpened hides are made visible again; the other
        // thirteen were never hidden.
        dooT.setVisibility(View.VISIBLE); reT.setVisibility(View.VISIBLE); miT.setVisibility(View.VISIBLE);
        faT.setVisibility(View.VISIBLE); solT.setVisibility(View.VISIBLE); laT.setVisibility(View.VISIBLE);
        siT.setVisibility(View.VISIBLE); doodT.setVisibility(View.VISIBLE); redT.setVisibility(View.VISIBLE);
        fadT.setVisibility(View.VISIBLE); soldT.setVisibility(View.VISIBLE); ladT.setVisibility(View.VISIBLE);
        // alpha1 replaces the 0.3 dimming that onDrawerOpened left on this layout.
        ancoraSalvatore1.startAnimation(alpha1);     
    }
	
	@Override
	//Quando il SlidingDrawer è aperto il resto del gioco (cioè i pulsanti delle note) si disattiva
    public void onDrawerOpened(){
        // Shows the open-state handle image.
        sd.getHandle().setBackgroundResource(handleOpen);
        // Disabling the keys while the drawer is open keeps presses out of pressed while the helps
        // are in use.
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
        // The twelve keys from dooT to ladT are removed from the layout with GONE; the other
        // thirteen stay visible but disabled.
        dooT.setVisibility(View.GONE); reT.setVisibility(View.GONE); miT.setVisibility(View.GONE);
        faT.setVisibility(View.GONE); solT.setVisibility(View.GONE); laT.setVisibility(View.GONE);
        siT.setVisibility(View.GONE); doodT.setVisibility(View.GONE); redT.setVisibility(View.GONE);
        fadT.setVisibility(View.GONE); soldT.setVisibility(View.GONE); ladT.setVisibility(View.GONE);
        // alpha keeps this layout at 0.3 until onDrawerClosed starts alpha1.
        ancoraSalvatore1.startAnimation(alpha); 
    }
	
	//Implementa "OnClickListener" per il click dell'aiuto
	//Ha la funzione di risentire tutte le note della sequenza
	public void onClick(View v) {
		// A second replay would share helpTick and the player with the one still playing.
		if (helpReplay != null && helpReplay.isAlive()){
			return;
		}
		// Re-armed before the replay thread starts, so that its first check sees 1 and not the
		// previous replay's -1.
		helpTick = 1;
		// The replay runs on its own thread so its one-second delay and the gaps between notes
		// keep the main thread free. helpReplay keeps the reference that the guard above checks.
		helpReplay = new Thread(new Runnable() {
    		// This Handler is created while the Runnable is built in onClick, on the main thread,
    		// so helpTick is decremented on the main thread.
    		Handler handle = new Handler(){
    			@Override
    			public void handleMessage(Message msg) {
    				// Trace from helpTick 1: the first tick leaves 0, which triggers the replay;
    				// the second leaves -1, which equals stopTick and ends the loop.
    				helpTick--;
    			}
    		};		    		
    		public void run(){	
    			// Each pass posts one tick and sleeps one second, until helpTick reaches
    			// stopTick's -1.
    			while(stopTick !=helpTick){
    				try {
    					handle.sendMessage(handle.obtainMessage());
    					Thread.sleep(1000);
    				} catch (Throwable t) {
    					
    				}
        			// Read after the one-second sleep, so the replay starts about one second after
        			// the click.
        			// Under the activity's lock, like the key handlers, so that a key pressed meanwhile
        			// does not release or replace the player that this replay is using. The pauses wait
        			// on the same lock, which lets keys in between the notes.
        			synchronized (livello6.this) {
        			// Only the pass that sees 0 replays. The pass that sees -1 skips this and the
        			// loop exits, so each accepted press plays the melody once.
        			if (helpTick==0){
        				for (int i=0 ;i<6 ;i++){
    						// This is the same 25-way choice as the first playback: index i's
    						// sample is created on a new player after the previous one is freed.
    						if (melody[i]==0){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.do_1); 
    			  				m1.start();
    			  				// noteDuration is shared with the first playback; here it sets the
    			  				// gap after this replayed note.
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==1){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.do1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==2){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.do2); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==3){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.dod); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==4){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.dod1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==5){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.fa_1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==6){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.fa); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==7){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.fad); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==8){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.fad1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==9){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.la_1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==10){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.la); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==11){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.lad); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==12){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.lad1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==13){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.mi_1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==14){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.mi); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==15){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.re_1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==16){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.re); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==17){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.red); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==18){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.red1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==19){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.si_1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==20){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.si); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==21){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.sol_1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==22){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.sol); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==23){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.sold); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						if (melody[i]==24){
    							if (m1 != null){
    			  				  	m1.reset(); 
    			  				  	m1.release();
    			  				}
    							m1 = MediaPlayer.create(livello6.this, R.raw.sold1); 
    			  				m1.start();
    			  				noteDuration = m1.getDuration();
    						}
    						
    						// Five gaps for six notes; the last note gets no wait.
    						if (i==0||i==1||i==2||i==3||i==4){
    							// Nested on the lock already held, which monitors allow because
    							// they are reentrant. wait releases it fully until the gap ends.
    							synchronized (livello6.this){
    							    try {
    							        // The gap is twice the sample length: a 600 ms note holds
    							        // the replay 1200 ms before the next one.
    							        livello6.this.wait(noteDuration*2);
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
		// The thread is started before helpsLeft is decremented. Its tick is handled on the main
		// thread only after this method returns, so the helpTick assignments below come before the
		// first decrement.
		helpReplay.start();
		// Each accepted press uses one help, whichever of the four buttons was clicked; presses
		// ignored above never reach here.
		--helpsLeft;
		// The disabled button is chosen by the count, not by the one clicked. The first use
		// disables help4, then help3, help2 and help1, so after four uses all four are off and
		// these buttons cannot take helpsLeft below 0.
		if (helpsLeft==3){
			help4.setChecked(false);
			help4.setEnabled(false);
			helpTick = 1;
			stopTick = -1;
		}
		if (helpsLeft==2){
			help3.setChecked(false);
			help3.setEnabled(false);
			helpTick = 1;
			stopTick = -1;
		}
		if (helpsLeft==1){
			help2.setChecked(false);
			help2.setEnabled(false);
			helpTick = 1;
			stopTick = -1;
		}
		if (helpsLeft==0){
			help1.setChecked(false);
			help1.setEnabled(false);
			helpTick = 1;
			stopTick = -1;
		}
	}
}
