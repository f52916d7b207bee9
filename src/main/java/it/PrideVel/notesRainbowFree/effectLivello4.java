package it.PrideVel.notesRainbowFree;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;

/**
 * Splash screen for level 4; shows its layout for 3200 ms, then hands over to livello4.
 */
public class effectLivello4 extends Activity {
	// Holds the delayed start of the level, which onDestroy cancels.
	Handler handler;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
  	  //BLOCCO VOLUME//
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.livello4);
		handler = new Handler();
        // start the level after 3200 ms
        	final Runnable r = new Runnable(){
        		public void run(){
        			// Finish first so Back from livello4 cannot return to this splash.
        			finish(); 
        			startActivity(new Intent(effectLivello4.this,livello4.class));
        		}
        	};
        	// Only this literal sets the delay; SPLASH_DISPLAY_LENGHT is not used.
        	handler.postDelayed(r, 3200);
    }
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// A splash destroyed before its delay, recreated for one, starts no level: its new
    	// instance posts its own start.
    	handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onBackPressed() {
   // disabilita tasto back al livello L		//
       return;
      
    }
    private final int SPLASH_DISPLAY_LENGHT = 3200;
}
