/*
 * Shows the end-of-run summary for the plain survival mode. onCreate loads the run's counters from
 * the shared "MyPrefs" preferences and derives two bonuses: one from the best combo and one point
 * per remaining heart. It keeps the best total under "intmonrecord7". Before filling the views it
 * runs six trophy checks, three on the overall answer count and three on the raw score, each
 * showing a custom toast the first time its goal is met. It then shows one of three promoted apps
 * at random and routes its buttons to the trophy menu, a new survival run or the start menu.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Random;

public class SurvieScoreFinal extends Activity {
	/**
	 * Run results loaded in onCreate; comboplus and vieplus are the bonus points computed from
	 * comboMax and coeur.
	 */
	int reponseTotal,intmonrecord,survieFinal,score,comboMax,coeur,comboplus,vieplus;
	/**
	 * Handed to trophee by value and never assigned here, so these fields remain false; trophee
	 * works from the stored flags.
	 */
	boolean tareponsetotal,toreponsetotal,tbreponsetotal,tosurviecscore,tasurviecscore,tbsurviecscore;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.survie_score_final);
           
          //mes préférence
            SharedPreferences sp = this.getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            // Used only to save a new record; trophee makes its own editor.
            final SharedPreferences.Editor editor = sp.edit();
            
            // This mode reads its run count from "survieFinal"; the remaining keys match the ones
            // the date mode summary reads.
            survieFinal=sp.getInt("survieFinal",0);
            comboMax=sp.getInt("comboMaxSurvie",0);
            score=sp.getInt("scoreSurvie",0);
            coeur=sp.getInt("vieRestanteSurvie",0);
            reponseTotal=sp.getInt("reponseTotal",0);
            
    		// Record key for this mode only, separate from the date survival record.
    		intmonrecord=sp.getInt("intmonrecord7",0);
    		
    		//j'ajoute les points
    		if (comboMax<10) {
    			comboplus=0;
    		} else {
    				String number = String.valueOf(comboMax);
    				comboplus = Character.digit(number.charAt(0), 10); }
    		// One bonus point for every heart left.
    		vieplus=coeur;
            
            // These three answer-count trophies share their preference keys with the date mode
            // summary, so each unlocks once across both modes.
            trophee(reponseTotal, 300, tbreponsetotal, "tbreponsetotal", R.drawable.trophybronze, R.string.tbreponsetotal);
            trophee(reponseTotal, 700, tareponsetotal, "tareponsetotal", R.drawable.trophyargent, R.string.tareponsetotal);
            trophee(reponseTotal, 1500, toreponsetotal, "toreponsetotal", R.drawable.trophyor, R.string.toreponsetotal);
            // The score trophy keys differ from the date mode's, so each mode earns its own; they
            // test the raw score, not the total with bonuses.
            trophee(score, 25, tbsurviecscore, "tbsurviecscore", R.drawable.trophybronze, R.string.tbsurviecscore);
            trophee(score, 50, tasurviecscore, "tasurviecscore", R.drawable.trophyargent, R.string.tasurviecscore);
            trophee(score, 100, tosurviecscore, "tosurviecscore", R.drawable.trophyor, R.string.tosurviecscore);
           
            final TextView survieFinalTxt= findViewById(R.id.survietotalfini);
            final TextView comboMaxTxt= findViewById(R.id.combomax);
            final TextView scoreTxt= findViewById(R.id.scorefinalsurvie);
            final TextView coeurTxt= findViewById(R.id.vierestante);
            TextView recommencerBtn= findViewById(R.id.recommencersurvieScore);
            TextView classementBtn= findViewById(R.id.classementsurvieScore);
            TextView quiterBtn= findViewById(R.id.exitArcadeScore);
            
            //j'applique le pub aléatoire
            Random rand = new Random (); 
            // Picks 0, 1 or 2 once per screen; kept final so the ad click listener uses the same
            // choice as the label and image.
            final int pubIndex = (rand.nextInt(3));
            TextView maPub = findViewById(R.id.pubMyAppTxt);
            ImageView maPubImg= findViewById(R.id.pubMyAppImg);
            LinearLayout maPubMayout = findViewById(R.id.myPubLayout);
            
        
            survieFinalTxt.setText(Integer.toString(survieFinal) + getString(R.string.fois));
            comboMaxTxt.setText(Integer.toString(comboMax));
            scoreTxt.setText(Integer.toString(score));
            coeurTxt.setText(Integer.toString(coeur));
            
            // j'ajoute les points
            
            comboMaxTxt.setText(Integer.toString(comboMax)+" : + "+ Integer.toString(comboplus));
            scoreTxt.setText(Integer.toString(score+comboplus+vieplus));
            coeurTxt.setText(Integer.toString(coeur) +" : + "+ Integer.toString(vieplus));
            
            
          //score final et record
            TextView scorefin= findViewById(R.id.scorefin);
            TextView monrecord= findViewById(R.id.monrecord);
            
           
          //pour le record
            if (intmonrecord < (score+comboplus+vieplus)) {
                    intmonrecord=score+comboplus+vieplus;
                    editor.putInt("intmonrecord7",score+comboplus+vieplus);
                    editor.commit();
            }
            // The large score field shows the raw score, while the record line shows the best
            // bonus total.
            scorefin.setText(Integer.toString(score));
            monrecord.setText("Record : "+Integer.toString(intmonrecord));
            
            // The font is loaded from assets each time and applied to the summary values and
            // buttons; the ad label keeps its default font.
            Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf"); 
            survieFinalTxt.setTypeface(robotoR);
			comboMaxTxt.setTypeface(robotoR);
			scoreTxt.setTypeface(robotoR);
			coeurTxt.setTypeface(robotoR);
			recommencerBtn.setTypeface(robotoR);
			classementBtn.setTypeface(robotoR);
			quiterBtn.setTypeface(robotoR);
			scorefin.setTypeface(robotoR);
			monrecord.setTypeface(robotoR);
       
            //CLIC
            classementBtn.setOnClickListener(new OnClickListener(){
    			public void onClick(View v)   {
    				// Opens the trophy menu without flags, leaving this summary beneath it on the
    				// back stack.
    				Intent intentTimeAttack = new Intent(getApplicationContext() , MenuTrophe.class);
    				startActivity(intentTimeAttack);
    			}
    		});
		recommencerBtn.setOnClickListener(new OnClickListener(){
			public void onClick(View v)   {		
				// Starts a new plain survival run.
				Intent scoreActivity = new Intent(getApplicationContext() , Survie.class);
				startActivity(scoreActivity);
			}
		});
		quiterBtn.setOnClickListener(new OnClickListener(){
			public void onClick(View v)   {		
				Intent scoreActivity = new Intent(getApplicationContext() , PressStartMenu.class);
				startActivity(scoreActivity);
			}
		});
		
		// Choice 2 shows its own label but reuses the same image as choice 0.
		if (pubIndex == 0)
		{ 
			maPub.setText(getString(R.string.enigma));
			maPubImg.setImageResource(R.drawable.enigma); }
		else if (pubIndex == 1)
		{ 
			maPub.setText(getString(R.string.beerquizz));
			maPubImg.setImageResource(R.drawable.beerquiz); }
		else
		{ 
			maPub.setText(getString(R.string.enigmaLite));
			maPubImg.setImageResource(R.drawable.enigma); }
		
		
    		 //CLIC
    		maPubMayout.setOnClickListener(new OnClickListener(){
				public void onClick(View v)   {
					if (pubIndex == 0)
					{ 
						// The store app is tried first through the market scheme;
						// ActivityNotFoundException means no app handles it, so the web page of
						// the same listing opens instead.
						try 
						{
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.devexample.enigma")));
						} 
						catch (android.content.ActivityNotFoundException anfe) 
						{
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.devexample.enigma")));
						} 	
					}
					else if (pubIndex==1)
					{ 
						try 
						{
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.quizexample.quizzbiere")));
						} 
						catch (android.content.ActivityNotFoundException anfe) 
						{
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.quizexample.quizzbiere")));
						} 	
					}
					else
					{
						try 
						{
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.devexample.enigmaslite")));
						} 
						catch (android.content.ActivityNotFoundException anfe) 
						{
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.devexample.enigmaslite")));
						} 	
					 }
				}
			});
    	
    }
    
	
	 /**
	  * Shows the trophy toast and saves the preference flag as true when value reaches goal and
	  * the flag is not yet set; the trophy argument is replaced by the stored flag before the
	  * test.
	  */
	 private void trophee(int value, int goal, boolean trophy, String preference, int picture, int text){ 
	        SharedPreferences sp = this.getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
	        final SharedPreferences.Editor editor = sp.edit();
	        trophy = sp.getBoolean(preference, false);
	        if (value >= goal && trophy == false) {
	                toastperso(picture, text);
	                editor.putBoolean(preference, true);
	                // commit writes synchronously, one write for each trophy earned.
	                editor.commit();
	        }
	}
	
	 //toast perso
		private void toastperso(int trophe,int texte)
		{ 
			// Builds the custom toast layout, fills its image and text from the given resource
			// ids, and shows it centred vertically for the long duration.
			LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.custom_toast,findViewById(R.id.custom_toast_layout_id));
			//mon image
			ImageView image = layout.findViewById(R.id.toastImg);
			image.setImageResource(trophe);
			//mon texte
			TextView text = layout.findViewById(R.id.toastTxt);
			text.setText(getString(texte));		
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
		}
		
		/**
		 * super is not called. Back leads to the start menu, and CLEAR_TOP closes this screen and
		 * the others above it.
		 */
		public void onBackPressed() {
			Intent backActivity = new Intent(getApplicationContext() , PressStartMenu.class);
			backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(backActivity);
		}
		
}
