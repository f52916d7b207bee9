package it.PrideVel.notesRainbowFree;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;

/**
 * Splash for level 5 that relays the "checkpoint1" int from the launching intent to livello5.
 */
public class effectLivello5 extends Activity {
	// Holds the delayed start of the level, which onDestroy cancels.
	Handler handler;
	int checkpoint;
	Intent passa;
	@Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
  	  //BLOCCO VOLUME//
    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    passa= new Intent(effectLivello5.this,livello5.class);
		setContentView(R.layout.livello5);
		// Requires the caller to supply extras; a launch without any extras fails here, and a
		// missing key reads as 0.
		checkpoint= getIntent().getExtras().getInt("checkpoint1");
		handler = new Handler();
        // start the level after 3200 ms, passing the checkpoint on
        	final Runnable r = new Runnable(){
        		public void run(){
        			finish();
        			// The value is copied into the outgoing intent only at launch time, 3200 ms
        			// after creation.
        			passa.putExtra("checkpoint1",checkpoint);
        			startActivity(passa);
        		}
        	};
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
