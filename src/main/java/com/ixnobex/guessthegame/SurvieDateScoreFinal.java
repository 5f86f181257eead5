/*
 * Shows the end-of-run summary for the date survival mode. onCreate reads the run's results from
 * the shared "MyPrefs" preferences and adds two bonuses: one from the best combo and one point per
 * remaining heart. When that total beats the old best, it is saved as the new record under
 * "intmonrecord6". Before the views are filled, trophee checks six thresholds against the raw
 * score and the overall answer count, and shows each trophy's toast through toastperso. The screen
 * then shows one of three promoted apps at random and wires its buttons to the trophy menu, a new
 * date survival run or the start menu.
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

public class SurvieDateScoreFinal extends Activity {
	/**
	 * Results read back from preferences in onCreate; comboplus and vieplus hold the bonus points
	 * derived from comboMax and coeur.
	 */
	int reponseTotal,intmonrecord,survieFinal,score,comboMax,coeur,comboplus,vieplus;
	/**
	 * Passed to trophee by value; trophee loads the stored flag into its own parameter, so these
	 * fields are never assigned and stay false.
	 */
	boolean tareponsetotal,toreponsetotal,tbreponsetotal,tosurvieescore,tasurvieescore,tbsurvieescore;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.survie_date_score_final);
           
          //mes préférence
            SharedPreferences sp = this.getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
            // This editor is used only for the record write below; trophee opens its own.
            final SharedPreferences.Editor editor = sp.edit();
            
            // Each key reads as 0 when nothing has been stored under it yet.
            survieFinal=sp.getInt("survieDateFinal",0);
            comboMax=sp.getInt("comboMaxSurvie",0);
            score=sp.getInt("scoreSurvie",0);
            coeur=sp.getInt("vieRestanteSurvie",0);
            reponseTotal=sp.getInt("reponseTotal",0);
            
    		// Best total for this mode; the plain survival summary keeps its record under a
    		// different key, so the two records never mix.
    		intmonrecord=sp.getInt("intmonrecord6",0);
    		
    		//j'ajoute les points
    		if (comboMax<10) {
    			comboplus=0;
    		} else {
    				String number = String.valueOf(comboMax);
    				comboplus = Character.digit(number.charAt(0), 10); }
    		// Each remaining heart is worth one bonus point.
    		vieplus=coeur;
            
            // The answer-count trophies at 300, 700 and 1500 use the same keys as the plain
            // survival summary, so unlocking one there also marks it here.
            trophee(reponseTotal, 300, tbreponsetotal, "tbreponsetotal", R.drawable.trophybronze, R.string.tbreponsetotal);
            trophee(reponseTotal, 700, tareponsetotal, "tareponsetotal", R.drawable.trophyargent, R.string.tareponsetotal);
            trophee(reponseTotal, 1500, toreponsetotal, "toreponsetotal", R.drawable.trophyor, R.string.toreponsetotal);
            // Score trophies compare the raw score before bonuses, so a score of 24 with 3 bonus
            // points still earns no bronze at 25.
            trophee(score, 25, tbsurvieescore, "tbsurvieescore", R.drawable.trophybronze, R.string.tbsurvieescore);
            trophee(score, 50, tasurvieescore, "tasurvieescore", R.drawable.trophyargent, R.string.tasurvieescore);
            trophee(score, 100, tosurvieescore, "tosurvieescore", R.drawable.trophyor, R.string.tosurvieescore);
           
            final TextView survieFinalTxt= findViewById(R.id.survietotalfini);
            final TextView comboMaxTxt= findViewById(R.id.combomax);
            final TextView scoreTxt= findViewById(R.id.scorefinalsurvie);
            final TextView coeurTxt= findViewById(R.id.vierestante);
            TextView recommencerBtn= findViewById(R.id.recommencersurvieScore);
            TextView classementBtn= findViewById(R.id.classementsurvieScore);
            TextView quiterBtn= findViewById(R.id.exitArcadeScore);
            
            //j'applique le pub aléatoire
            Random rand = new Random (); 
            // nextInt(3) yields 0, 1 or 2; final so the click listener can read it, and the same
            // value picks the label, the image and the link.
            final int pubIndex = (rand.nextInt(3));
            TextView maPub = findViewById(R.id.pubMyAppTxt);
            ImageView maPubImg= findViewById(R.id.pubMyAppImg);
            LinearLayout maPubMayout = findViewById(R.id.myPubLayout);
            
        
            // The count of survival runs is followed by the appended string resource.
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
                    editor.putInt("intmonrecord6",score+comboplus+vieplus);
                    editor.commit();
            }
            // scorefin shows the raw score without bonuses, while the record line shows the best
            // bonus total.
            scorefin.setText(Integer.toString(score));
            monrecord.setText("Record : "+Integer.toString(intmonrecord));
            
            // The font is loaded from assets on each onCreate and set on the summary texts and the
            // three buttons, not on the ad label.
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
    				// None of these intents carries flags, so this summary stays on the back stack
    				// under the screen it opens.
    				Intent intentTimeAttack = new Intent(getApplicationContext() , MenuTrophe.class);
    				startActivity(intentTimeAttack);
    			}
    		});
		recommencerBtn.setOnClickListener(new OnClickListener(){
			public void onClick(View v)   {		
				// Starts a fresh date survival run.
				Intent scoreActivity = new Intent(getApplicationContext() , SurvieDate.class);
				startActivity(scoreActivity);
			}
		});
		quiterBtn.setOnClickListener(new OnClickListener(){
			public void onClick(View v)   {		
				Intent scoreActivity = new Intent(getApplicationContext() , PressStartMenu.class);
				startActivity(scoreActivity);
			}
		});
		
		// The ad label and image follow pubIndex; index 2 reuses the image of index 0 with a
		// different label.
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
						// The market scheme opens the store app; if no activity handles it,
						// ActivityNotFoundException is caught and the same listing opens as a web
						// page instead.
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
	  * This stores the flag under preference the first time value reaches goal. The stored
	  * flag alone decides, so each trophy toast appears at most once over all launches.
	  */
	 private void trophee(int value, int goal, boolean trophy, String preference, int picture, int text){ 
	        SharedPreferences sp = this.getApplicationContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
	        final SharedPreferences.Editor editor = sp.edit();
	        // The stored flag overwrites the argument, so whatever value the caller passed has no
	        // effect on the check.
	        trophy = sp.getBoolean(preference, false);
	        if (value >= goal && trophy == false) {
	                toastperso(picture, text);
	                // Each trophy reached triggers its own synchronous commit, so several trophies
	                // in one run mean several writes.
	                editor.putBoolean(preference, true);
	                editor.commit();
	        }
	}
	
	 //toast perso
		private void toastperso(int trophe,int texte)
		{ 
			// Builds a long, vertically centred toast from the custom layout, with the trophy
			// image and string given as resource ids.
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
		 * Back opens the start menu, not the game screen. super is not called; CLEAR_TOP closes
		 * this screen and the others above the menu.
		 */
		public void onBackPressed() {
			Intent backActivity = new Intent(getApplicationContext() , PressStartMenu.class);
			backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(backActivity);
		}
		
}
