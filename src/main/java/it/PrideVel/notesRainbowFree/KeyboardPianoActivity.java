/*
 * Turns a screen of buttons into a playable keyboard. onCreate binds each button from the main
 * layout to one raw audio resource. Each tap stops and frees the player held in m1, then creates
 * and starts a new player for its own note. Since all handlers share m1, only one note sounds at a
 * time, and a new tap cuts off the previous one. The back key finishes this screen and opens the
 * inizio activity, and onDestroy frees whatever player the last tap left behind.
 */
package it.PrideVel.notesRainbowFree;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Keeps no saved state of its own: m1 and every button reference are rebuilt in onCreate, so a
 * recreated instance starts with no note playing.
 */
public class KeyboardPianoActivity extends Activity {
	
	/**
	 * Each button field is assigned once in onCreate and used only there to attach its click
	 * listener.
	 */
	Button doo1T;
	Button re1T;
	Button mi1T;
	Button fa1T;
	Button sol1T;
	Button la1T;
	Button si1T;
	Button doo2T;
	Button dooT, reT, miT, faT, solT, laT, siT, doodT, redT,fadT, soldT, ladT, doo1dT, re1dT, fa1dT, sol1dT, la1dT;
	/**
	 * Holds the player for the last note tapped, or null before the first tap. Every click handler
	 * writes it, and onDestroy releases the last one.
	 */
	public MediaPlayer m1 = null;
	/**
	 * Intent for the inizio activity, built once in onCreate and reused by onKeyDown on every back
	 * press.
	 */
	Intent inizio;
	
	
	@Override public void onCreate(Bundle savedInstanceState) {
	     //call up to the superclass
	     super.onCreate(savedInstanceState);      
	    
	     // Sends the hardware volume keys to the music stream while this activity is in front, so
	     // they change the note volume rather than the ringer.
	     setVolumeControlStream(AudioManager.STREAM_MUSIC);
	     // Keeps the display on while this window is visible, so it does not dim between taps.
	     getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	     
	     //load the UI
	     
	     setContentView(R.layout.main);
	     
	     
	      
	     
	     inizio = new Intent(this, it.PrideVel.notesRainbowFree.inizio.class);
	    
	     	// Every lookup must match a view id in R.layout.main; a missing id yields null, and
	     	// the setOnClickListener call for that field below would then throw and abort
	     	// onCreate.
	     	doo2T=(Button) findViewById(R.id.button9);
	    	dooT=(Button) findViewById(R.id.button1);
	    	reT=(Button) findViewById(R.id.button2);
	    	miT=(Button) findViewById(R.id.button3);
	    	faT=(Button) findViewById(R.id.button4);
	    	solT=(Button) findViewById(R.id.button5);
	    	laT=(Button) findViewById(R.id.button6);
	    	siT=(Button) findViewById(R.id.button7);
	    	
	    	doodT=(Button) findViewById(R.id.button22);
	    	redT=(Button) findViewById(R.id.button23);
	    	fadT=(Button) findViewById(R.id.button24);
	    	soldT=(Button) findViewById(R.id.button25);
	    	// button8 belongs to this group, while button9 is the doo2T key looked up first, so
	    	// the ids do not follow the field order.
	    	ladT=(Button) findViewById(R.id.button8);
	    	
	    	doo1T=(Button) findViewById(R.id.button10);
	    	re1T=(Button) findViewById(R.id.button11);
	    	mi1T=(Button) findViewById(R.id.button12);
	    	fa1T=(Button) findViewById(R.id.button13);
	    	sol1T=(Button) findViewById(R.id.button14);
	    	la1T=(Button) findViewById(R.id.button15);
	    	si1T=(Button) findViewById(R.id.button16);
	    	doo1dT=(Button) findViewById(R.id.button17);
	    	re1dT=(Button) findViewById(R.id.button18);
	    	fa1dT=(Button) findViewById(R.id.button19);
	    	sol1dT=(Button) findViewById(R.id.button20);
	    	la1dT=(Button) findViewById(R.id.button21);
	    	
	    	
	    	
	    
	
	    // Every listener below follows the same three steps and differs only in the raw resource
	    // it plays.
	    dooT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  // m1 is null only before the first tap; otherwise reset stops the previous note
				  // and release frees its player before the reference is overwritten, so at most
				  // one player is held.
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  // MediaPlayer.create returns a player that is already prepared, which is why
				  // start can follow directly with no prepare call.
				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.do1);
					
					// start returns at once; the note keeps playing until it ends or the next tap
					// resets this player.
					m1.start();
			     }
		 });
	    
	    reT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.re);
					
					m1.start();
			     }
		 });
	    
	    miT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.mi);
					
					m1.start();
			     }
		 });
	    
	    faT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.fa);
					
					m1.start();
			     }
		 });
	    
	    solT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.sol);
					
					m1.start();
			     }
		 });
	    
	    laT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.la);
					
					m1.start();
			     }
		 });
	    
	    siT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.si);
					
					m1.start();
			     }
		 });
	    
	    // Example: tapping dooT and then doodT quickly means the first tap leaves m1 playing do1,
	    // and the second resets and releases it mid-sound, so m1 now holds dod.
	    doodT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.dod);
					
					m1.start();
			     }
		 });
	    
	    redT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.red);
					
					m1.start();
			     }
		 });
	    
	    ladT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.lad);
					
					m1.start();
			     }
		 });
	    
	    fadT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.fad);
					
					m1.start();
			     }
		 });
	    
	    soldT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.sold);
					
					m1.start();
			     }
		 });
	    
	    // From here on the keys use ids button10 to button21 and resources with a 1 or _1 suffix;
	    // the handling is the same.
	    doo1T.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.do_1);
					
					m1.start();
			     }
		 });
	    
	    re1T.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.re_1);
					
					m1.start();
			     }
		 });
	    
	    mi1T.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.mi_1);
					
					m1.start();
			     }
		 });
	    
	    fa1T.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.fa_1);
					
					m1.start();
			     }
		 });
	    
	    sol1T.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.sol_1);
					
					m1.start();
			     }
		 });
	    
	    la1T.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.la_1);
					
					m1.start();
			     }
		 });
	    
	    si1T.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.si_1);
					
					m1.start();
			     }
		 });
	    
	    // doo2T is the only key on button9 and plays do2.
	    doo2T.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.do2);
					
					m1.start();
			     }
		 });
	    
	    doo1dT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.dod1);
					
					m1.start();
			     }
		 });
	    
	    re1dT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.red1);
					
					m1.start();
			     }
		 });
	    
	    la1dT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.lad1);
					
					m1.start();
			     }
		 });
	    
	    fa1dT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.fad1);
					
					m1.start();
			     }
		 });
	    
	    // This is the last listener; all of them write the same m1 field, so onDestroy only ever
	    // has one player to free.
	    sol1dT.setOnClickListener(new Button.OnClickListener(){ 
			  public void onClick(View v){
			    
				  if (m1!= null){
						m1.reset();
						m1.release();
					}

				  m1=MediaPlayer.create(KeyboardPianoActivity.this, R.raw.sold1);
					
					m1.start();
			     }
		 });
	    
	  

		}

	/**
	 * For the back key, this finishes the screen and starts inizio. Every other key goes straight
	 * to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			
			// finish only marks the activity to close after this call returns, so startActivity on
			// the next line still runs from a live context.
			finish();
		startActivity(inizio);
		}
		// The superclass result is returned for every key, including back, so this method never
		// consumes an event by itself.
		return super.onKeyDown(keyCode, event);
		}

	/**
	 * Frees the last key's player, which no later key press will release.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// m1 stays null if no key was tapped in this instance.
		if (m1 != null) {
			m1.release();
		}
	}
	
}
