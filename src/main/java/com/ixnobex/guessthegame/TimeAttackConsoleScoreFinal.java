/*
 * Shows the end-of-run summary for a timed round. It reads the run's counters from the "MyPrefs"
 * preferences and unlocks milestone trophies through trophee, which saves each unlock flag and
 * calls toastperso to show a one-off custom toast. It then turns the best combo into bonus points
 * and stores a new personal best when score plus bonus beats it. The rest of onCreate fills the
 * text views, picks one of three promo banners at random and wires buttons that start other
 * screens.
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

public class TimeAttackConsoleScoreFinal extends Activity{
	boolean tareponsetotal;
	boolean toreponsetotal;
	boolean totimesscore;
	boolean tatimesscore;
	boolean tbtimesscore;
	boolean tbreponsetotal;
	int timeAttackConsoleFinal;
	int comboMax =0;
	int score=0;
	int comptage=0;
	int reponseTotal=0;
	/**
	 * Bonus points earned from comboMax; it stays 0 when comboMax is below 10, since no branch in
	 * onCreate sets it then.
	 */
	int comboplus;
	int vieplus;
	/**
	 * Best score-plus-bonus ever reached, kept under the "intmonrecord8" key.
	 */
	int intmonrecord;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.time_attack_console_score_final);
	  
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
		// This editor is used only for the record update below; trophee opens its own editor.
		SharedPreferences.Editor editor = pref.edit();
		
		// Every counter falls back to 0 when its key is absent, for example on a first run.
		timeAttackConsoleFinal = pref.getInt("timeAttackConsoleFinal", 0);
		comboMax = pref.getInt("comboMaxTimeAttack", 0);
		score = pref.getInt("scoreTimeAttack", 0);
		comptage = pref.getInt("comptageTimeAttack", 0);
		reponseTotal = pref.getInt("reponseTotal", 0);
		intmonrecord = pref.getInt("intmonrecord8", 0);

		// Each call compares one counter with a threshold and unlocks at most once. With
		// reponseTotal 750, bronze (300) and silver (700) fire if not already stored, and gold
		// (1500) does not. Answer-total and score trophies are checked independently, so one visit
		// can queue several toasts.
		trophee(reponseTotal,300,tbreponsetotal,"tbreponsetotal",R.drawable.trophybronze,R.string.tbreponsetotal);	
		trophee(reponseTotal,700,tareponsetotal,"tareponsetotal",R.drawable.trophyargent,R.string.tareponsetotal);	
		trophee(reponseTotal,1500,toreponsetotal,"toreponsetotal",R.drawable.trophyor,R.string.toreponsetotal);	
		trophee(score,10,tbtimesscore,"tbtimesscore",R.drawable.trophybronze,R.string.tbtimesscore);	
		trophee(score,20,tatimesscore,"tatimesscore",R.drawable.trophyargent,R.string.tatimesscore);	
		trophee(score,25,totimesscore,"totimesscore",R.drawable.trophyor,R.string.totimesscore);	
		
		// One bonus point per full ten of the best combo, capped at 6: comboMax 37 falls in 30..39
		// and gives 3, and 60 or more gives 6.
		if(comboMax>=10 && comboMax<20){
			comboplus =  1;
		}else if(comboMax>=20 && comboMax<30){
			comboplus =  2;
		}else if(comboMax>=30 && comboMax<40){
			comboplus = 3;
		}else if(comboMax>=40 && comboMax<50){
			comboplus = 4;
		}else if(comboMax>=50 && comboMax<60){
			comboplus = 5;
		}else if(comboMax>=60){
			comboplus = 6;
		}
		
		final TextView timeAttackFinalTxt = findViewById(R.id.timeattacktotalfini);
		TextView comboMaxTxt = findViewById(R.id.combomax);
		TextView scoreTxt = findViewById(R.id.scorefinaltimeattack);
		TextView recommencerBtn = findViewById(R.id.recommencertimeattackScore);
		TextView classementBtn = findViewById(R.id.classementtimeattackScore);
		TextView quiterBtn = findViewById(R.id.exitArcadeScore);
		TextView scorefin = findViewById(R.id.scorefin);
		TextView monrecord = findViewById(R.id.monrecord);
		
		// The record is replaced only when strictly greater, so a tie writes nothing. Example:
		// score 18 with comboMax 23 gives 18 + 2 = 20, which replaces a record of 19. intmonrecord
		// is updated first so the label below already shows the new value.
		if(intmonrecord<score+comboplus){
			intmonrecord = score+comboplus;
			editor.putInt("intmonrecord8", score+comboplus);
			editor.commit();
		}

		// scorefin shows the raw score, while scoreTxt further down shows score plus bonus.
		scorefin.setText(Integer.toString(score));
		monrecord.setText("Record : "+Integer.toString(intmonrecord));
		
		Random rand = new Random();
		// The value in 0..2 picks the promo. It is final so the click listener below opens the
		// store page that matches the banner shown.
		final int pubChoice = rand.nextInt(3);
		final TextView maPub =findViewById(R.id.pubMyAppTxt);
		final ImageView maPubImg = findViewById(R.id.pubMyAppImg);
		LinearLayout maPubMayout = findViewById(R.id.myPubLayout);
		
		timeAttackFinalTxt.setText(Integer.toString(timeAttackConsoleFinal)+" "+getString(R.string.fois));
		// Displays text such as "37 : + 3".
		comboMaxTxt.setText(Integer.toString(comboMax)+" : + "+Integer.toString(comboplus));
		scoreTxt.setText(Integer.toString(score+comboplus));
		
		
		Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf");	  	
		timeAttackFinalTxt.setTypeface(robotoR);
		comboMaxTxt.setTypeface(robotoR);
		scoreTxt.setTypeface(robotoR);
		recommencerBtn.setTypeface(robotoR);
		classementBtn.setTypeface(robotoR);
		scorefin.setTypeface(robotoR);
		monrecord.setTypeface(robotoR);
		
		// Each button starts a new activity without finishing this one.
		classementBtn.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	 Intent intentTimeAttack = new Intent(getApplicationContext(), MenuTrophe.class);
		    	 startActivity(intentTimeAttack);
		    }
		});
		recommencerBtn.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	 Intent scoreActivity = new Intent(getApplicationContext(), TimeAttackConsole.class);
		    	 startActivity(scoreActivity);
		    }
		});
		
		quiterBtn.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	 Intent scoreActivity = new Intent(getApplicationContext(), PressStartMenu.class);
		    	 startActivity(scoreActivity);
		    }
		});
		
		// Branch 2 reuses the image of branch 0 with a different text.
		if(pubChoice==0){
			maPub.setText(getString(R.string.enigma));
			maPubImg.setImageResource(R.drawable.enigma);
		}else if(pubChoice==1){
			maPub.setText(getString(R.string.beerquizz));
			maPubImg.setImageResource(R.drawable.beerquiz);
		}else{
			maPub.setText(getString(R.string.enigmaLite));
			maPubImg.setImageResource(R.drawable.enigma);
		}
		
		maPubMayout.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View v) {
		    	if(pubChoice==0){
			    	try {
						// The market URI needs a store app to handle it. When none does,
						// startActivity throws ActivityNotFoundException and the https page is
						// opened instead.
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.enigma")));
					} catch (ActivityNotFoundException anfe) {
					    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.example.enigma")));
					}
		    	}else if(pubChoice==1){
		    		try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.quizzbiere")));
					} catch (ActivityNotFoundException anfe) {
					    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizzbiere")));
					}
		    	}else{
		    		try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.enigmaslite")));
					} catch (ActivityNotFoundException anfe) {
					    startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.example.enigmaslite")));
					}
		    	}
		    	  
		    }
		});
    }
	
	/**
	 * Awards the trophy stored under key once the value reaches goal and the key
	 * is not yet set. image and toast are resource ids for the popup.
	 */
	private void trophee(int value, int goal,boolean trophy,String key,int image, int toast){
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		boolean unlocked = pref.getBoolean(key, false);
		
			// The flag stored under key decides whether to unlock, so each key shows its toast
			// only once across visits. commit writes synchronously before the next trophee call
			// reads the preferences again.
			if(value>=goal && !unlocked){
			toastperso(image,toast);
			editor.putBoolean(key, true);
			editor.commit();
			}

	}
	
	/**
	 * Builds a toast around the inflated custom_toast layout: trophy is the drawable id and
	 * trophys the string id. The toast is centred vertically and shown for the long duration.
	 */
	private void toastperso(int trophy, int trophys){

		LayoutInflater inflater = getLayoutInflater();
			View layout = inflater.inflate(R.layout.custom_toast,
			findViewById(R.id.custom_toast_layout_id));
			ImageView image = layout.findViewById(R.id.toastImg);
			image.setImageResource(trophy);
			TextView text = layout.findViewById(R.id.toastTxt);
			text.setText(getString(trophys));
		 
			Toast toast = new Toast(getApplicationContext());
			toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setView(layout);
			toast.show();
		}
	
	@Override
	public void onBackPressed() {
		// FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing PressStartMenu in the task,
		// so Back lands on the menu rather than on the finished game screen; super is not called.
		Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);
	    backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(backActivity);
	}
}
