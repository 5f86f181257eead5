/*
 * Shows the end-of-game results for the date time attack mode from values another screen left in
 * the "MyPrefs" preferences. onCreate reads the counters and turns the best combo into a bonus of
 * 0 to 6 points. It then unlocks any newly reached trophies through trophee, which stores a flag
 * and shows toastperso's custom toast, updates the stored personal record and fills the views.
 * Buttons restart the mode, open the trophy menu or return to the main menu, and a randomly picked
 * banner links to a store listing for one of three apps.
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

public class TimeAttackDateScoreFinal extends Activity{
	
	// FINAL
	int timeAttackFinal, reponseTotal;
	// COMBO MAX
	int comboMax, score, comptage;
	/**
	 * comboplus is the bonus added to score; it is only assigned when comboMax is at least 10, so
	 * below that it keeps the field default 0.
	 */
	int comboplus, vieplus;
	// TROPHEE
	boolean tbreponsetotal, tareponsetotal, toreponsetotal, tbtimeescore, tatimeescore, totimeescore;
	// MON RECORD
	int intmonrecord;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.time_attack_date_score_final);
		
		// Keys that are absent read as 0 here and as false in trophee, so a first visit starts
		// with a record of 0 and no trophies.
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
		final SharedPreferences.Editor editor = pref.edit();
		
		timeAttackFinal = pref.getInt("timeAttackDateFinal", 0);
		comboMax = pref.getInt("comboMaxTimeAttack", 0);
		score = pref.getInt("scoreTimeAttack", 0);
		comptage = pref.getInt("comptageTimeAttackDate", 0);
		reponseTotal = pref.getInt("reponseTotal", 0);
		// The record key is specific to this mode, while the combo, score and total answer keys
		// are also read by the other time attack result screen.
		intmonrecord = pref.getInt("intmonrecord9", 0);
		
		
		// Each full block of ten combo points adds one bonus point, capped at 6: comboMax 37 falls
		// in 30 to 39 and gives 3, 75 gives 6, and 9 gives none.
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
		
		// Trophies are checked against the raw score without comboplus, and several can unlock in
		// one visit, each with its own toast. The three total answer keys are the same ones the
		// other result screen uses, so a trophy unlocked there is not shown again here.
		trophee(reponseTotal, 300, tbreponsetotal, "tbreponsetotal", R.drawable.trophybronze,
				R.string.tbreponsetotal);
		trophee(reponseTotal, 700, tareponsetotal, "tareponsetotal", R.drawable.trophyargent,
				R.string.tareponsetotal);
		trophee(reponseTotal, 1500, toreponsetotal, "toreponsetotal", R.drawable.trophyor,
				R.string.toreponsetotal);
		trophee(score, 10, tbtimeescore, "tbtimeescore", R.drawable.trophybronze,
				R.string.tbtimeescore);
		trophee(score, 20, tatimeescore, "tatimeescore", R.drawable.trophyargent,
				R.string.tatimeescore);
		trophee(score, 25, totimeescore, "totimeescore", R.drawable.trophyor,
				R.string.totimeescore);
		

		
		 // VIEW
		 final TextView timeAttackFinalTxt = findViewById(R.id.timeattacktotalfini);
		 final TextView comboMaxTxt = findViewById(R.id.combomax);
		 final TextView scoreTxt = findViewById(R.id.scorefinaltimeattack);
		 TextView recommencerBtn = findViewById(R.id.recommencertimeattackScore);
		 TextView classementBtn = findViewById(R.id.classementtimeattackScore);
		 TextView quiterBtn = findViewById(R.id.exitArcadeScore);
		 TextView scorefin = findViewById(R.id.scorefin);
		 TextView monrecord = findViewById(R.id.monrecord);
		 
		 // The record holds score plus bonus: with score 18 and comboplus 3, a stored 20 is
		 // replaced by 21 and committed at once, while an equal total leaves it as is.
		 if(intmonrecord < score+comboplus)
			{
				intmonrecord = score+comboplus;
				editor.putInt("intmonrecord9", score+comboplus);
				editor.commit();	
			}
		 
		 // scorefin shows the score before the bonus, while scoreTxt below shows the total that
		 // the record is compared against.
		 scorefin.setText(Integer.toString(score));
		 monrecord.setText("Record : " +Integer.toString(intmonrecord));
		 
		 final Random rand = new Random();
		 // nextInt(3) yields 0, 1 or 2; the value is final so the banner's click listener opens
		 // the listing for the same app the banner shows.
		 final int pubChoice = rand.nextInt(3);
		 
		 TextView maPub = findViewById(R.id.pubMyAppTxt);
		 ImageView maPubImg = findViewById(R.id.pubMyAppImg);
		 LinearLayout maPubMayout = findViewById(R.id.myPubLayout);
		 
		 // TEXT
		 timeAttackFinalTxt.setText(Integer.toString(timeAttackFinal) + getString(R.string.fois));
		 // For comboMax 37 this reads "37 : + 3".
		 comboMaxTxt.setText(Integer.toString(comboMax) + " : + " + Integer.toString(comboplus));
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
		 					Intent scoreActivity = new Intent(getApplicationContext(), TimeAttackDate.class);   					   
				    					    					    
		 					// This screen is not finished, so it stays below the new game in the
		 					// back stack.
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
			  	// Choices 0 and 2 share one image with different text; the click listener still
			  	// maps each choice to its own store id.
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
								  	// The market: URI needs a store app to handle it; when none
								  	// does, the catch opens the same listing as a web page.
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
	 * Whether the trophy is already unlocked comes only from the boolean stored under key. The
	 * trophy argument is replaced by it, so a trophy toasts at most once across runs.
	 */
	private void trophee(int value, int goal, boolean trophy, String key, int img, int txt){
		
		// SHARED
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
		// Each call opens its own editor, so the commit below writes only this trophy's flag.
		SharedPreferences.Editor editor = pref.edit();
		
		// BOOLEEN
		 trophy = pref.getBoolean(key, false);
		
		// A stored true flag blocks the toast even when value still meets goal: reponseTotal 800
		// with the 700 key unset toasts and sets it, and the next visit stays silent.
		if(value >= goal && trophy==false)
		{
			toastperso(img, txt);
		
			// commit writes synchronously; its boolean result is ignored.
			editor.putBoolean(key, true);
			editor.commit();
		}
}

	
	private void toastperso(int image, int text1)
	{
		//toast coupe
		 LayoutInflater inflater = getLayoutInflater();
         // The custom_toast layout supplies the toastImg and toastTxt views that are filled below.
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
         // The toast is centered vertically with no offset and shown for the long duration.
         toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
         toast.setDuration(Toast.LENGTH_LONG); 
         toast.setView(layout);
         toast.show();
	}
	
	/**
	 * super is not called. Back starts PressStartMenu, like the quit button, and CLEAR_TOP closes
	 * this screen and the others above the menu.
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
