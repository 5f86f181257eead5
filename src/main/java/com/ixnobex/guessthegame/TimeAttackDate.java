/*
 * Runs a 60-second quiz in which each question shows a game's image and name and asks for its
 * release year among four buttons. readData loads the GAME table into parallel lists, and jeuId
 * holds a shuffled order of their indices. shuffleBtn fills the next question and advances
 * comptage, and clickButton scores a pick and reveals the answer. The next button either moves on
 * or, once the timer has finished, saves the results to "MyPrefs" and opens the score screen. The
 * shared next flag decides whether taps answer or advance.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.TypefaceProvider;
import com.beardedhen.androidbootstrap.api.defaults.DefaultBootstrapBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeAttackDate extends Activity{
	
	String testDeviceId = "TEST_DEVICE_ID";
	/**
	 * boutonA always holds the correct year; boutonB, boutonC and boutonD are the wrong years
	 * derived from it in shuffleBtn.
	 */
	int boutonA,boutonB,boutonC,boutonD;
	public TextView comboTxt,gameOver;
	public BootstrapButton nextTxt;
	public TextView scoreTxt;
	public TextView titreQuestion;
	int getTxtBouton,getTxtBouton0,getTxtBouton1,getTxtBouton2,getTxtBouton3;
	SQLiteDatabase dbcon;
	private Db_Helper dbHelper;
	boolean plusmoins;
	ArrayList<Integer> distribButton;
	/**
	 * jeuId is a shuffled permutation of row indices into the parallel lists, and comptage indexes
	 * into it. distribButton holds 1..5 and is reshuffled to pick the year offsets.
	 */
	ArrayList<Integer> jeuId;
	/**
	 * Fixed order reponse1..reponse4, so the indices used by clickButton map to the same views on
	 * every question; only the texts move.
	 */
	public List<BootstrapButton> buttons = new ArrayList<BootstrapButton>();
	private ArrayList<String> drawableJeu = new ArrayList<String>();
	private ArrayList<Integer> dateJeu = new ArrayList<Integer>();
	private ArrayList<String> nomJeu = new ArrayList<String>();
	private ArrayList<String> XA = new ArrayList<String>();
	private ArrayList<String> XB = new ArrayList<String>();
	private ArrayList<String> XC = new ArrayList<String>();
	/**
	 * comptage counts the questions shown so far and is raised in shuffleBtn. reponseTotal is a
	 * lifetime count of correct answers carried across runs.
	 */
	int comptage = 0,comboNumber = 0,maxCombo = 0,reponseTotal;
	String combo = "Combo ",titreQuestionString;
	int timeAttackDateFinal,seconds=0,size;
	boolean finDeProgressBar =false;
	int scoreNumber = 0;
	String score = "Score ";
	CountDownTimer mCountDownTimer;
	/**
	 * True while an answer is revealed or after time is up: answer buttons ignore taps and the
	 * next button acts.
	 */
	boolean next = false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.time_attack_date);
	  TypefaceProvider.registerDefaultIconSets();
	  
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		
		timeAttackDateFinal = pref.getInt("timeAttackDateFinal", 0);
		reponseTotal = pref.getInt("reponseTotal", 0);
		
		final ProgressBar bar = findViewById(R.id.progressBar);
		bar.setProgress(seconds);		
		// Max 60 matches the 60000 ms timer ticking every 1000 ms, so seconds tracks elapsed
		// seconds.
		bar.setMax(60);

		mCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        seconds++;
        bar.setProgress(seconds);
        }

        @Override
        public void onFinish() {
    	// Counts the completed run and adds this run's correct answers to the lifetime total;
    	// neither is saved until the player taps the final-score button.
    	timeAttackDateFinal++;
    	reponseTotal = scoreNumber+reponseTotal;
    	finDeProgressBar=true;
		    if(finDeProgressBar){
				gameOver.setVisibility(View.VISIBLE);
				nextTxt.setText(getString(R.string.scorefinal));
				// Setting next here also blocks clickButton, so no answer counts after time is up.
				next=true;	
				nextTxt.setVisibility(View.VISIBLE);
				}
        }
		};

		mCountDownTimer.start(); 
		
		dbHelper = new Db_Helper(this);

		scoreTxt = findViewById(R.id.score);
		nextTxt = findViewById(R.id.next);
		comboTxt = findViewById(R.id.combo);
		gameOver = findViewById(R.id.gameOverArcade);
		titreQuestion = findViewById(R.id.titreQuestion);
		buttons.add(findViewById(R.id.reponse1));
		buttons.add(findViewById(R.id.reponse2));
		buttons.add(findViewById(R.id.reponse3));
		buttons.add(findViewById(R.id.reponse4));

		Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf");	
		TextView buttonsT0 = buttons.get(0);
		buttonsT0.setTypeface(robotoR);
		buttonsT0 = buttons.get(1);
		buttonsT0.setTypeface(robotoR);
		buttonsT0 = buttons.get(2);
		buttonsT0.setTypeface(robotoR);
		buttonsT0 = buttons.get(3);
		buttonsT0.setTypeface(robotoR);
		nextTxt.setTypeface(robotoR);
		comboTxt.setTypeface(robotoR);
		scoreTxt.setTypeface(robotoR);
		gameOver.setTypeface(robotoR);
		gameOver.setVisibility(View.INVISIBLE);
		

		readData();
		
	        size = nomJeu.size();
	        jeuId = new ArrayList<>(size);
		  // Shuffling jeuId gives a random game order without repeats. shuffleBtn then shows
		  // question one and raises comptage to 1, so the label reads "Score 0/0".
		  distribButton = new ArrayList<Integer>(5);;	
		  for (int i = 0; i < size; i++) { jeuId.add(i); }
		  for (int i = 1; i <= 5; i++) { distribButton.add(i); }
		  Collections.shuffle(jeuId); shuffleBtn();	
		  scoreTxt.setText(score+scoreNumber+"/"+(comptage - 1));
	    	  comboTxt.setText(combo+comboNumber);
			reinitialise();
			nextTxt.setText("");
		
		  buttons.get(0).setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
	            clickButton(0);
	          }
	      });  
		  buttons.get(1).setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
	            clickButton(1);
	          }  
		  });
		  
		  buttons.get(2).setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
	            clickButton(2);
	          }  
		  });
		  
		  buttons.get(3).setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
	            clickButton(3);
	          }  
		  });
		  
		  nextTxt.setOnClickListener(new View.OnClickListener() {
		  public void onClick(View v) {
			// The else pairs with the inner if. With next set, an ended timer saves the results
			// and leaves; otherwise a new question loads while fewer than 450 have been shown.
			// Without next set, the tap does nothing.
			if(next)
			if(finDeProgressBar){
				// Saved synchronously with commit before the score activity is started.
				editor.putInt("timeAttackDateFinal", timeAttackDateFinal);
				editor.putInt("reponseTotal", reponseTotal);
				editor.putInt("scoreTimeAttack", scoreNumber );
				editor.putInt("comboMaxTimeAttack", maxCombo);
				editor.putInt("comptageTimeAttackDate", comptage);		
				editor.commit();			
				Intent scoreActivity = new Intent(getApplicationContext(), TimeAttackDateScoreFinal.class);
		    	startActivity(scoreActivity);	
		    }else
		    if(comptage<450 && !finDeProgressBar){
		    // Order matters: shuffleBtn writes the new years, then reinitialise clears the colours
		    // left by clickButton.
		    shuffleBtn();
			reinitialise();
			next=false;		
			nextTxt.setVisibility(View.INVISIBLE);
		    }
	          }
		  });
   }
	
	/**
	 * bouton is an index into the fixed buttons list. The pick is judged by comparing the tapped
	 * button's text with boutonA, and since the four years are distinct, exactly one button
	 * matches.
	 */
	private void clickButton(int bouton){
		if(!next){
			// The texts hold the years written by shuffleBtn, so they parse back to the same ints.
			getTxtBouton = Integer.parseInt(buttons.get(bouton).getText().toString());
			getTxtBouton0 = Integer.parseInt(buttons.get(0).getText().toString());
			getTxtBouton1 = Integer.parseInt(buttons.get(1).getText().toString());
			getTxtBouton2 = Integer.parseInt(buttons.get(2).getText().toString());
			getTxtBouton3 = Integer.parseInt(buttons.get(3).getText().toString());
			
			
				// Correct: the button turns green, score and combo go up by one, and the best
				// combo is tracked. Wrong: the combo is folded into maxCombo and reset to 0, the
				// tapped button turns red and the correct one is highlighted.
				if(getTxtBouton == boutonA ){
					buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
					scoreNumber++;
					comboNumber++;
					scoreTxt.setText(score+scoreNumber+"/"+(comptage));
		    	    comboTxt.setText(combo+(comboNumber));
		    	    if(comboNumber>maxCombo){
		    	    	maxCombo=comboNumber;
		    	    }
				}else{
					if(comboNumber>maxCombo){
		    	    	maxCombo=comboNumber;
		    	    	
		    	    }
					comboNumber = 0;
					comboTxt.setText(combo+(comboNumber));
					buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);
					if(getTxtBouton0 == boutonA){
						buttons.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
					}else if(getTxtBouton1 == boutonA){
						buttons.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
					}else if(getTxtBouton2 == boutonA){
						buttons.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
					}else if(getTxtBouton3 == boutonA){
						buttons.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
					}
				}
				next = true;
				nextTxt.setVisibility(View.VISIBLE);
				nextTxt.setText(getString(R.string.suivant));
				// The denominator is comptage, which already counts the current question: a right
				// first answer shows "Score 1/1".
				scoreTxt.setText(score+scoreNumber+"/"+(comptage));
		}
	}
	
	/**
	 * Shuffles a local list of the four buttons so the correct year lands on a random view, while
	 * the buttons field keeps its fixed order. It reads the entry at jeuId position comptage, so
	 * that read must come before the comptage++ at its end.
	 */
	private void shuffleBtn(){

		List<BootstrapButton> buttons = new ArrayList<BootstrapButton>();
		buttons.add(findViewById(R.id.reponse1));
		buttons.add(findViewById(R.id.reponse2));
		buttons.add(findViewById(R.id.reponse3));
		buttons.add(findViewById(R.id.reponse4));
		TextView titreQuestion = findViewById(R.id.titreQuestion);
		ImageView imageJeu = findViewById(R.id.imagejeu);
		
		Collections.shuffle(buttons);	
	    // The image is looked up from the drawable name stored in the row.
	    int id = getResources().getIdentifier(drawableJeu.get(jeuId.get(comptage)), "drawable", getPackageName());
	    imageJeu.setImageResource(id);
	    titreQuestionString=nomJeu.get(jeuId.get(comptage));
	    titreQuestion.setText(titreQuestionString+" "+getString(R.string.estsortien));  
	    boutonA = dateJeu.get(jeuId.get(comptage));
	    // After shuffling 1..5, positions 1 to 3 give three different offsets, so B, C and D
	    // differ from each other and from A.
	    Collections.shuffle(distribButton);
	    // Wrong years are placed randomly above or below the right one, never after 2016
	    double rand = Math.random();    
	    plusmoins = rand < 0.5;	
	    if(plusmoins){
	    // Example: A = 2014 with an upward offset of 3 gives 2017, which is above 2016, so it
	    // becomes 2011 instead; downward offsets have no lower bound.
	    boutonB = boutonA + distribButton.get(1);
	    if(boutonB>2016){ boutonB =boutonA - distribButton.get(1);  }    
	    }else{
	    boutonB = boutonA - distribButton.get(1);
	    }	    
	    rand = Math.random();
	    plusmoins = rand < 0.5; 
	    if(plusmoins){
	    boutonC = boutonA + distribButton.get(2);
	    if(boutonC>2016){ boutonC =boutonA - distribButton.get(2);  }    
	    }else{
	    boutonC = boutonA - distribButton.get(2);
	    }
	    rand = Math.random();
	    plusmoins = rand < 0.5;	    
	    if(plusmoins){
	    boutonD = boutonA + distribButton.get(3);
	    if(boutonD>2016){ boutonD =boutonA - distribButton.get(3);  }
	    }else{
	    boutonD = boutonA - distribButton.get(3);    
	    }    
	    
	    
	    buttons.get(0).setText(boutonA+"");
	    buttons.get(1).setText(boutonB+"");
	    buttons.get(2).setText(boutonC+"");
	    buttons.get(3).setText(boutonD+"");  
	    // Moves to the next index; callers read the raised comptage for the score label.
	    comptage++;    
	}
	
	/**
	 * Loads every GAME row into parallel lists that share one index, so drawableJeu, dateJeu and
	 * nomJeu at position i describe the same game. The lists are cleared first so a repeated call
	 * does not append duplicates.
	 */
	private void readData() {
		dbcon=dbHelper.getReadableDatabase();
		Cursor cursor = dbcon.rawQuery("SELECT * FROM "+"GAME", null);	
		drawableJeu.clear();
		dateJeu.clear();
		nomJeu.clear();
		XA.clear();
		XB.clear();
		XC.clear();
	
		if (cursor.moveToFirst()) {
		      do {  
		        drawableJeu.add(cursor.getString(cursor.getColumnIndex("drawable")));
		        dateJeu.add(cursor.getInt(cursor.getColumnIndex("date")));
		        nomJeu.add(cursor.getString(cursor.getColumnIndex("name")));
		        XA.add(cursor.getString(cursor.getColumnIndex("XA")));
		        XB.add(cursor.getString(cursor.getColumnIndex("XB")));
		        XC.add(cursor.getString(cursor.getColumnIndex("XC")));
		 
		      } while (cursor.moveToNext());
		    }
		cursor.close();
		// The helper is closed after reading; every later lookup uses the in-memory lists.
		dbHelper.close();
	}
	
	/**
	 * Restores white text and the custom brand on all four buttons, undoing the SUCCESS, DANGER or
	 * PRIMARY colours from the previous answer.
	 */
	public void reinitialise(){
	buttons.get(0).setTextColor(Color.WHITE);
	buttons.get(1).setTextColor(Color.WHITE);
	buttons.get(2).setTextColor(Color.WHITE);
	buttons.get(3).setTextColor(Color.WHITE);
	buttons.get(0).setBootstrapBrand(new CustomBootstrapStyle(this));
	buttons.get(1).setBootstrapBrand(new CustomBootstrapStyle(this));
	buttons.get(2).setBootstrapBrand(new CustomBootstrapStyle(this));
	buttons.get(3).setBootstrapBrand(new CustomBootstrapStyle(this));	
	}

	@Override
	public void onBackPressed() {
		Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);
	    // Cancelling stops onFinish from firing after leaving. Nothing from this run is saved,
	    // since the preferences are written only by the final-score button.
	    mCountDownTimer.cancel();
	    backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    startActivity(backActivity);
	}

}
