/*
 * Serves as the main menu screen: it keeps the display awake and sends volume keys to music
 * playback, then wires four buttons found by id. Start leaves the menu for the first level's
 * splash and about leaves it for the about screen. Test shows a notice that cannot be dismissed
 * except through its one button, which opens a store page, and exit ends the process. Back is
 * ignored, so these buttons are the only way out.
 */
package it.PrideVel.notesRainbowFree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class inizio extends Activity {

	Button exit;
	Button start;
	Button test;
	Button about;
	Intent testi; 
	Intent starti;
	Intent abouti;
	Intent livello1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//BLOCCO VOLUME//
	    this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
	    //blocca sospensione//
	    this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		
		setContentView(R.layout.inizio);
		
		exit = (Button) findViewById(R.id.button4);
		start = (Button) findViewById(R.id.button3);
		test = (Button) findViewById(R.id.button1);
		about = (Button) findViewById(R.id.button2);
		
		// Built once and reused by later clicks.
		starti = new Intent(inizio.this,
				KeyboardPianoActivity.class);
		abouti = new Intent(inizio.this,
				about.class);

		start.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				//ATTIVO effectLivello Chiudo Inizio
				Intent livello1 = new Intent(inizio.this,
						effectLivello1.class);
				// Finishing before starting drops the menu from the back stack; the splash then
				// starts level one after its delay.
				inizio.this.finish();
				startActivity(livello1);
				// Must follow startActivity, because it sets the animation for the launch just
				// requested.
				overridePendingTransition(R.anim.slide,R.anim.slide_out);
			}
		});
		test.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
		AlertDialog.Builder builder = new AlertDialog.Builder(inizio.this);
				// Back and outside taps cannot close the notice.
				builder.setCancelable(false);
				builder.setTitle("Free Version Restriction");
				builder.setMessage("To enjoy full features of Notes' Rainbow, upgrade to full version. In this version you can insert only 2 by 2 \u00a0matrix.");
				builder.setIcon(android.R.drawable.ic_dialog_alert);
							builder.setNeutralButton("Upgrade to Pro", new DialogInterface.OnClickListener() {
			         		
			                public void onClick(DialogInterface dialog, int which)
			                {
			                	
		                    Intent intent1 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=it.PrideVel.notesRainbow&hl=en"));
		                    startActivity(intent1);}
			                });
				builder.show();
		}
			});
			
		about.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				inizio.this.finish();
				startActivity(abouti);
			}
		});
		
		
		exit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// Stops the whole app at once, without running this activity's normal shutdown
				// callbacks.
				Process.killProcess(Process.myPid());
			}
		});

	}
    @Override
    public void onBackPressed() {
   // disabilita tasto back al livello L		//
       return;
      
    }
	
}
