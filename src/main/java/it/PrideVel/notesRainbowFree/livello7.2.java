package it.PrideVel.notesRainbowFree;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;

public class livello7  extends Activity implements View.OnClickListener ,SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener{



	Button faT ,laT , doo1T ,fa1T, la1T ,solT ,soldT ,dooT ,doo2T ,siT ,si1T ,doodT ,fadT ,ladT ,redT, doo1dT ,fa1dT ,la1dT,sol1dT ,
	sol1T ,re1dT ,re1T ,reT,miT ,mi1T;
	
	
	int   t		;
	
	 public MediaPlayer m1=null;
	
	 AlphaAnimation   alpha;
	 AlphaAnimation   alpha1;

	 RelativeLayout ancoraSalvatore1 ;
	
	 Intent inizio ;
	
	 RadioButton help1 ,help2 ,help3 ,help4 ,help5 ;

	SlidingDrawer sd ;


	int[]ut ;

	/**
	 * These are drawable resource ids for the drawer handle, used when the drawer closes and
	 * opens.
	 */
	int close =R.drawable.buttonslidebar ;
	int open =R.drawable.butslideclose ;

	int aiu=5;
	int i2=-1;

	
	int sec=1 ;
	
	int e=-1 ;

	int i=-1 ;

	/**
	 * The Back key opens a confirmation dialog. The default handling still runs afterwards,
	 * because super is called for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK ) {
			 
		    final Dialog dialog = new Dialog(livello7.this ,R.style.DialogTheme);

		    // With setCancelable(false), the dialog can be closed only through its yes or no
		    // buttons, not with Back or a touch outside it.
		    dialog.setCancelable(false);
		    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    dialog.setContentView(R.layout.esc);
		    
		    
		    Button yes =(Button) dialog.findViewById(R.id.yes);

		    Button no =(Button) dialog.findViewById(R.id.no);
		    
		    yes.setOnClickListener(new View.OnClickListener (){

				@Override
				public void onClick(View v) {
		
					// finish only marks the activity for closing, so startActivity still runs and
					// opens the inizio intent.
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

		
		}

		return super.onKeyDown(keyCode, event);
	}

	
	
	/**
	 * Undoes onDrawerOpened: the handle image goes back to close, all 25 note buttons are enabled
	 * again, the twelve hidden ones are shown, and the layout fades with alpha1.
	 */
	@Override
	public void onDrawerClosed() {
 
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
	
	
		
		
        ancoraSalvatore1.startAnimation(alpha1);

	}

	/**
	 * While the drawer is open, all 25 note buttons are disabled so they cannot be pressed
	 * underneath it. Only the first twelve are also removed from the layout with GONE.
	 */
	@Override
	public void onDrawerOpened() {
			
		// The handle image switches between the open and close drawables to follow the drawer
		// state.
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
		
		ancoraSalvatore1.startAnimation(alpha);
	}

	


	
	
	
	@Override
	public void onClick(View v) {
		
		
		Thread th =new Thread (new Runnable(){
	
	
			
			// Each tap starts its own thread. The Handler is built when the Runnable is
			// constructed, which happens on the UI thread inside onClick, so handleMessage, and
			// the decrement of sec, run on the main thread.
			Handler handle =new Handler(){

			

				@Override
				public void handleMessage(Message msg) {
					 
					 

					 sec--;
					

				

				}

			

			
			};

			
public void run(){
				
			
			// sec counts down once per second and the loop stops when it reaches i2. With sec=1
			// and i2=-1, the first tick takes sec to 0 and the notes play. The next tick takes it
			// to -1, which matches i2 and ends the loop.
			while(i2!=sec) {
 
				try{
					 
					

					// Only the handler changes sec. This thread just sends one tick per pass and
					// then sleeps about a second, so the sec==0 check sees the value after that
					// tick.
					handle.sendMessage(handle.obtainMessage());
					
					Thread.sleep(1000);
				}
					catch(Throwable t){
					}
				
				

				
				// The notes play only on the pass where sec is 0, so each tap plays the sequence
				// once.
				if(sec==0){
		
					  /* Plays the seven notes of ut, each value picking one sound */
					  for (int i=0; i<7; i++) { 
						  
						if(ut[i]==0) { 
						// The previous player is reset and released before a new one is created,
						// so only one MediaPlayer holds native audio resources at a time.
						if(m1!=null) {
							m1.reset(); 
							m1.release(); 
						} 
				 m1 = MediaPlayer.create(livello7.this ,R.raw.do_1);
				 m1.start(); 
				 // t holds the note length in milliseconds. The pause after the note is based on
				 // it.
				 t =m1.getDuration() ;
						}
						
						/*Do*/
					 if(ut[i]==1) {
						 

						 
							if(m1!=null) {
								m1.reset(); 
								m1.release(); 
							} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.do1);
					 m1.start(); 
					 t =m1.getDuration() ; 
					 
					 }
					  
					 if(ut[i]==2) {
						 
							if(m1!=null) {
								m1.reset(); 
								m1.release(); 
							} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.do2);
						 m1.start(); 
						 t =m1.getDuration() ; 
					 }
						  if(ut[i]==3) {
							  
							  
								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.dod);
							  m1.start(); 
							  t =m1.getDuration() ;
						  }
						  if(ut[i]==4) {
	

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.dod1);
							  m1.start(); 
							  t =m1.getDuration() ;
						  }
						  
						  if(ut[i]==5) {
							  

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.fa_1);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						  
						  
						  
						  /*Fa*/
						  if(ut[i]==6) {
							  

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.fa);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						  
						  if(ut[i]==7) {
							  

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.fad);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						  
						  if(ut[i]==8) {
							  

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.fad1);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						  
						  if(ut[i]==9) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.la_1);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						  
						  
						  /*La*/
						  
						  if(ut[i]==10) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.la);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						  
						  if(ut[i]==11) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.lad);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						  
						  if(ut[i]==12) {
							  

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.lad1);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						  
						  if(ut[i]==13) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.mi_1);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						  
						  /* Mi  */
						  
						  if(ut[i]==14) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.mi);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						  
						  if(ut[i]==15) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.re_1);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						  
						    /*Re*/
						  
						   if(ut[i]==16) {

								if(m1!=null) {
									m1.reset(); 
									m1.release(); 
								} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.re);
							  m1.start(); 
							  t =m1.getDuration() ;
							  }
						   
							  if(ut[i]==17) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.red);
								  m1.start(); 
								  t =m1.getDuration() ;
								  }
							  
							   if(ut[i]==18) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.red1);
								  m1.start(); 
								  t =m1.getDuration() ;
								  }
							   
							  if(ut[i]==19) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.si_1);
								  m1.start(); 
								  t =m1.getDuration() ;
								  }
							  
							    /*Si*/
							  
							   if(ut[i]==20) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.si);
								  m1.start(); 
								  t =m1.getDuration() ;
								  }
							   
							
							   
							  if(ut[i]==21) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.sol_1);
								  m1.start(); 
								  t =m1.getDuration() ;
								  }
							  
							    /*Sol*/
							  
							   if(ut[i]==22) {

									if(m1!=null) {
										m1.reset(); 
										m1.release(); 
									} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.sol);
								  m1.start(); 
								  t =m1.getDuration() ;
								  }
							   
								  if(ut[i]==23) {

										if(m1!=null) {
											m1.reset(); 
											m1.release(); 
										} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.sold);
									  m1.start(); 
									  t =m1.getDuration() ;
									  }
								  
								   if(ut[i]==24) {

										if(m1!=null) {
											m1.reset(); 
											m1.release(); 
										} 
					m1 = MediaPlayer.create(livello7.this ,R.raw.sold1);
									  m1.start(); 
									  t =m1.getDuration() ;
									  }
				
		
				
				/* Waits twice the note's length before the next one, except after the last */
				if(i==0 || i==1 || i==2  || i==3  || i==4 || i==5 ) {
	
					
				try {
	
					 // Object.wait must be called while holding the monitor of the object it is
					 // called on, so the lock on m1 is required. Without it, wait throws
					 // IllegalMonitorStateException. For an 800 ms note, the wait is 1600 ms.
					 synchronized(m1)
					  {
	
					    m1.wait(t*2);
					  }
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
	
				}
				
				  
					  }
		
		
				}
			}

			
			}

			});

		
		
	
		th.start();
		
		// aiu counts the help uses left, starting at 5. Each tap turns off one RadioButton, from
		// help5 at aiu 4 down to help1 at aiu 0.
		aiu-- ;

		if(aiu==4) {
			
			help5.setChecked(false);
			help5.setEnabled(false);		
			
			// sec and i2 are set back to their starting values so the next tap's thread counts
			// down from 1 to -1 again.
			sec=1 ;
			i2=-1 ;
		}
		
		if(aiu==3) {
			
			help4.setChecked(false);
			help4.setEnabled(false);		
			
			sec=1 ;
			i2=-1 ;
		}
		
		if(aiu==2) {
			
			help3.setChecked(false);
			help3.setEnabled(false);		
			
			sec=1 ;
			i2=-1 ;
		}
		
		if(aiu==1) {
			
			help2.setChecked(false);
			help2.setEnabled(false);		
			
			sec=1 ;
			i2=-1 ;
		}
		
		if(aiu==0) {
			
			help1.setChecked(false);
			help1.setEnabled(false);		
			
			sec=1 ;
			i2=-1 ;
		}
		
		
		
		
	
		
	}

	
}
