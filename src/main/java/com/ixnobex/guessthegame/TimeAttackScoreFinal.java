/*
 * Shows the end-of-game results for the time attack mode, built from counters a game screen stored
 * in "MyPrefs". onCreate reads them, maps the best combo to a bonus of up to 6 points and runs six
 * trophy checks through trophee. Each check stores an unlocked flag and shows the toast built by
 * toastperso. It then raises the stored personal record if score plus bonus beats it and fills the
 * result views. Buttons replay the mode, open the trophy menu or go back to the main menu, and a
 * random banner links to one of three store listings.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class TimeAttackScoreFinal extends Activity{
	
	// FINAL
	int timeAttackFinal, reponseTotal;
	// COMBO MAX
	int comboMax, score, comptage;
	/**
	 * comboplus stays 0 unless comboMax reaches 10, because none of the tier branches below assign
	 * it for lower values.
	 */
	int comboplus, vieplus;
	// TROPHEE
	boolean tbreponsetotal, tareponsetotal, toreponsetotal, tbtimecscore, tatimecscore, totimecscore;
	// MON RECORD
	int intmonrecord;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_attack_score_final);
		
		// Missing keys fall back to 0, so on a first run the record starts at 0 and every bonus
		// tier check sees a combo of 0.
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
		final SharedPreferences.Editor editor = pref.edit();
		
		timeAttackFinal = pref.getInt("timeAttackFinal", 0);
		comboMax = pref.getInt("comboMaxTimeAttack", 0);
		score = pref.getInt("scoreTimeAttack", 0);
		comptage = pref.getInt("comptageTimeAttack", 0);
		reponseTotal = pref.getInt("reponseTotal", 0);
		// Unlike the date variant, this mode keeps its own record under "intmonrecord10" and reads
		// "timeAttackFinal" and "comptageTimeAttack", while combo, score and total answer keys are
		// shared.
		intmonrecord = pref.getInt("intmonrecord10", 0);
		
		
		// The bonus is one point per full ten of comboMax, up to 6: comboMax 24 gives 2, 59 gives
		// 5, and anything from 60 upward gives 6.
		if(comboMax >= 10 && comboMax < 20)
		{
			comboplus = 1;
		}
		else if(comboMax >= 20 && comboMax < 30)
		{
			comboplus = 2;
		}
		else if(comboMax >= 30 && comboMax < 40)
		{
			comboplus = 3;
		}
		else if(comboMax >= 40 && comboMax < 50)
		{
			comboplus = 4;
		}
		else if(comboMax >= 50 && comboMax < 60)
		{
			comboplus = 5;
		}
		else if(comboMax >= 60)
		{
			comboplus = 6;
		}
		
		// Checks run bronze, silver, gold, so a jump from 250 to 1600 total answers shows three
		// toasts in one visit. These three flags are shared with the date result screen.
		trophee(reponseTotal, 300, tbreponsetotal, "tbreponsetotal", R.drawable.trophybronze,
				R.string.tbreponsetotal);
		trophee(reponseTotal, 700, tareponsetotal, "tareponsetotal", R.drawable.trophyargent,
				R.string.tareponsetotal);
		trophee(reponseTotal, 1500, toreponsetotal, "toreponsetotal", R.drawable.trophyor,
				R.string.toreponsetotal);
		// Score trophies use the score without the combo bonus: score 19 with comboplus 2 still
		// misses the silver goal of 20.
		trophee(score, 10, tbtimecscore, "tbtimecscore", R.drawable.trophybronze,
				R.string.tbtimecscore);
		trophee(score, 20, tatimecscore, "tatimecscore", R.drawable.trophyargent,
				R.string.tatimecscore);
		trophee(score, 25, totimecscore, "totimecscore", R.drawable.trophyor,
				R.string.totimecscore);
		

		
		 // VIEW
		 final TextView timeAttackFinalTxt = findViewById(R.id.timeattacktotalfini);
		 final TextView comboMaxTxt = findViewById(R.id.combomax);
		 final TextView scoreTxt = findViewById(R.id.scorefinaltimeattack);
		 TextView recommencerBtn = findViewById(R.id.recommencertimeattackScore);
		 TextView classementBtn = findViewById(R.id.classementtimeattackScore);
		 TextView quiterBtn = findViewById(R.id.exitArcadeScore);
		 TextView scorefin = findViewById(R.id.scorefin);
		 TextView monrecord = findViewById(R.id.monrecord);
		 
		 // The comparison uses score plus bonus, so score 10 with comboplus 1 gives 11 and
		 // replaces a stored 9; a tie keeps the old record.
		 if(intmonrecord < score+comboplus)
			{
				intmonrecord = score+comboplus;
				editor.putInt("intmonrecord10", score+comboplus);
				editor.commit();	
			}
		 
		 // The raw score goes here and the bonus total goes to scoreTxt, so the two views differ
		 // whenever comboplus is above 0.
		 scorefin.setText(Integer.toString(score));
		 monrecord.setText("Record : " +Integer.toString(intmonrecord));
		 
		 final Random rand = new Random();
		 // pubChoice is one of 0, 1 or 2 and must be final for the anonymous listener below to
		 // read it, which keeps the link in step with the banner.
		 final int pubChoice = rand.nextInt(3);
		 
		 TextView maPub = findViewById(R.id.pubMyAppTxt);
		 ImageView maPubImg = findViewById(R.id.pubMyAppImg);
		 LinearLayout maPubMayout = findViewById(R.id.myPubLayout);
		 
		 // TEXT
		 timeAttackFinalTxt.setText(Integer.toString(timeAttackFinal) + getString(R.string.fois));
		 comboMaxTxt.setText(Integer.toString(comboMax) + " : + " + Integer.toString(comboplus));
		 // This total matches the value just compared against the record.
		 scoreTxt.setText(Integer.toString(score+comboplus));
		 
		 // FONT
		 Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf");
		 
		 timeAttackFinalTxt.setTypeface(robotoR);
		 comboMaxTxt.setTypeface(robotoR);
		 scoreTxt.setTypeface(robotoR);
		 recommencerBtn.setTypeface(robotoR);
		 classementBtn.setTypeface(robotoR);
		 scorefin.setTypeface(robotoR);
		 monrecord.setTypeface(robotoR);
		 
		 // BUTTON
		
		 recommencerBtn.setOnClickListener(new View.OnClickListener() 
		 	{
		 			@Override
		 			public void onClick(View v) 
		 				{	
		 					// new activity
		 					Intent scoreActivity = new Intent(getApplicationContext(), TimeAttack.class);   					   
				    					    					    
		 					// No finish() call follows, so pressing back from the new game returns
		 					// to this result screen.
		 					startActivity(scoreActivity);
				    				
		 				}
		 		});
		 
		 quiterBtn.setOnClickListener(new View.OnClickListener() 
		 	{
		 			@Override
		 			public void onClick(View v) 
		 				{	
		 					// new activity
		 					Intent scoreActivity = new Intent(getApplicationContext(), PressStartMenu.class);   					   
				    					    					    
		 					startActivity(scoreActivity);
				    				
		 				}
		 		});
		 
		 classementBtn.setOnClickListener(new View.OnClickListener() 
		 	{
		 			@Override
		 			public void onClick(View v) 
		 				{	
		    					// new activity
		    				   Intent intentTimeAttack = new Intent(getApplicationContext(), MenuTrophe.class);   					   
				    					    					    
				    				startActivity(intentTimeAttack);
		 				}
		 		});
		 
		// CHOIX PUB
			 if(pubChoice == 0)
			 {
			  	// Choices 0 and 2 show the same image but different text and open different store
			  	// ids.
			  	maPub.setText(getString(R.string.enigma));
			  	maPubImg.setImageResource(R.drawable.enigma);
			 }
			 else if(pubChoice == 1)
			 {
			 	maPub.setText(getString(R.string.beerquizz));
			 	maPubImg.setImageResource(R.drawable.beerquiz);
			 }
			 else
			 {
				maPub.setText(getString(R.string.enigmaLite));
			 	maPubImg.setImageResource(R.drawable.enigma);
			}
			 
		 // BOUTON
			 maPubMayout.setOnClickListener(new View.OnClickListener() 
			 {
						@Override
						public void onClick(View v) {
							
							if(pubChoice == 0)
						    {
								try 
								 {
								  	// If no installed app handles the market: URI,
								  	// ActivityNotFoundException sends the same listing to a web
								  	// browser instead.
								  	startActivity(new Intent("android.intent.action.VIEW",  
								   	Uri.parse("market://details?id=com.example.enigma")));  
								}   
								catch (ActivityNotFoundException e) 
								{  
								 	startActivity(new Intent("android.intent.action.VIEW",   
								   	Uri.parse("https://play.google.com/store/apps/details?id=com.example.enigma")));  
								}
						    }
						    else if(pubChoice == 1)
						    {
						    	try 
								{
						    			startActivity(new Intent("android.intent.action.VIEW",  
						    			Uri.parse("market://details?id=com.example.quizzbiere")));  
							 	}   
						    	catch (ActivityNotFoundException e) 
						    	{  
							 		startActivity(new Intent("android.intent.action.VIEW",   
						  			Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizzbiere")));  
						    	}
						     }
						    else
						    {
						    	try 
						    	{
						    			startActivity(new Intent("android.intent.action.VIEW",  
						    			Uri.parse("market://details?id=com.example.enigmaslite")));  
							 	}   
								catch (ActivityNotFoundException e) 
								{  
									startActivity(new Intent("android.intent.action.VIEW",   
									Uri.parse("https://play.google.com/store/apps/details?id=com.example.enigmaslite")));  
								}
						    }
					}
			 });
			 
	}
	
	/**
	 * Whether the trophy is already unlocked is read from the boolean under key, which replaces
	 * the trophy argument. Each trophy toasts only once across runs.
	 */
	private void trophee(int value, int goal, boolean trophy, String key, int img, int txt){
		
		// SHARED
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
		// A fresh editor per call means the commit below writes only this trophy's flag.
		SharedPreferences.Editor editor = pref.edit();
		
		// BOOLEEN
		 trophy = pref.getBoolean(key, false);
		
		// Only the stored flag decides whether the trophy is new: score 22 with the 20 key unset
		// toasts once, and later visits skip it.
		if(value >= goal && trophy==false)
		{
			toastperso(img, txt);
		
			editor.putBoolean(key, true);
			editor.commit();
		}
	}
	
	private void toastperso(int image, int text1)
	{
		//toast coupe
		 LayoutInflater inflater = getLayoutInflater();
         // Inflating custom_toast gives the view that holds toastImg and toastTxt, which are
         // filled below.
         View layout = inflater.inflate(R.layout.custom_toast,
           findViewById(R.id.custom_toast_layout_id)); 
        
         //add image in toast
         ImageView img = layout.findViewById(R.id.toastImg);
         img.setImageResource(image);
          
         // add text in toast
         TextView txt = layout.findViewById(R.id.toastTxt);
         txt.setText(getString(text1));
          
         // pour afficher le toast
         Toast toast = new Toast(getApplicationContext()); 
         // Centered vertically with zero offsets and shown for the long duration.
         toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
         toast.setDuration(Toast.LENGTH_LONG); 
         toast.setView(layout);
         toast.show();
	}
	
	/**
	 * Back is overridden without super. It starts PressStartMenu, and CLEAR_TOP closes this screen
	 * and the others above the menu.
	 */
	@Override
	  	public void onBackPressed() 
		 {     
			// lancement activity
		 	Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);

		 	backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 	startActivity(backActivity);        
		 }

}
