package it.PrideVel.notesRainbowFree;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;

/**
 * Splash screen shown before level 1; it replaces itself with the level after a fixed delay and
 * cannot be left with Back.
 */
public class effectLivello1 extends Activity {
	// Holds the delayed start of the level, which onDestroy cancels.
	Handler handler;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	//BLOCCO VOLUME//
	    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.livello1);
		handler = new Handler();
        // start the level after 3400 ms
        	final Runnable r = new Runnable(){        		
        		public void run(){
        			// Finishing before starting keeps the splash off the back stack, so leaving
        			// the level never returns here.
        			finish(); 
        			startActivity(new Intent(effectLivello1.this,livello1.class));
        		}
        	};
        	// The delay is the literal 3400; the constant below is never read, so changing it
        	// alone has no effect.
        	handler.postDelayed(r, 3400);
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
    private final int SPLASH_DISPLAY_LENGHT = 3400;
      
};
