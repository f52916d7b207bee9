/*
 * Shows the about layout with the music volume stream and the screen-on flag set, and on the back
 * key finishes and opens the inizio activity.
 */
package it.PrideVel.notesRainbowFree;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

public class about extends Activity {
	
	Intent inizio;
	
	@Override public void onCreate(Bundle savedInstanceState) {
	     //call up to the superclass
	     super.onCreate(savedInstanceState);      
	     setVolumeControlStream(AudioManager.STREAM_MUSIC);
	     getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	     
	     //load the UI
	     
	     setContentView(R.layout.about);
	     
	     inizio=new Intent(about.this, inizio.class);

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// This is the same back handling as the keyboard screen: close this one, then start
		// inizio.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			
			finish();
		startActivity(inizio);
		}
		return super.onKeyDown(keyCode, event);
		}
}
