/*
 * Shows the end-of-round results: it reads the round's figures that the game stored in the
 * "MyPrefs" preferences, derives a combo bonus and a life bonus, and adds them to the score to get
 * the total shown. Each trophy rule goes through trophee. That method compares a value with a
 * threshold and, the first time the threshold is met, shows a custom toast via toastperso and
 * saves a flag so the toast is not shown again. The total also replaces the saved record when it
 * is higher. A randomly picked promotion banner and three navigation buttons complete the screen.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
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

public class ChronologieScoreFinal extends Activity {



	/**
	 * Round results copied from preferences in onCreate, plus the two bonuses derived from them;
	 * intmonrecord holds the best total and is updated in place when beaten.
	 */
	int comboMax, arcadeFinal, score, coeur, comboplus, vieplus,intmonrecord,reponseTotal;


	boolean tochronoscore,tachronofini,tbchronofini,tochronofini,tachronocombo,tochronocombo,tbchronocombo;
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chronologie_score_final);




        //decla des prefs
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // This editor serves only the record write below; trophee opens its own.
        SharedPreferences.Editor editor = pref.edit(); 



        //recup interne des resultats de la partie
        arcadeFinal = pref.getInt("ChronoFinal", 0);
        comboMax = pref.getInt("comboMaxchrono", 0);
        score = pref.getInt("scoreChrono", 0);
        coeur = pref.getInt("vieRestanteChrono", 0);
        intmonrecord = pref.getInt("intmonrecord4", 0);



        //calcul du bonus de combo et de vie


        if (comboMax >= 10 && comboMax < 20) {
            comboplus = 1;
        } else if (comboMax == 20) {
            comboplus = 2;
        }

        // Each remaining life adds one point, so 3 hearts give vieplus 3.
        vieplus = coeur  ;




        /*

            A des condition il permet de debloquer le succes !
        */

        //trophee a debloquer

        trophee(arcadeFinal, 1 , tbchronofini,"tbchronofini",R.drawable.trophybronze, R.string.tbchronofini);
        trophee(arcadeFinal, 5, tachronofini,"tachronofini",R.drawable.trophyargent, R.string.tachronofini);
        trophee(arcadeFinal, 10, tochronofini,"tochronofini",R.drawable.trophyor, R.string.tochronofini);
        trophee(comboMax, 10 , tbchronocombo,"tbchronocombo",R.drawable.trophybronze, R.string.tbchronocombo);
        trophee(comboMax, 15 , tachronocombo,"tachronocombo",R.drawable.trophyargent, R.string.tachronocombo);
        trophee(comboMax, 19 , tochronocombo,"tochronocombo",R.drawable.trophyor, R.string.tochronocombo);
        // The score trophy uses the full total: score 20, comboMax 12 and 3 hearts give 20 + 1 + 3
        // = 24, one short of 25.
        trophee(score + comboplus + vieplus, 25 , tochronoscore,"tochronoscore",R.drawable.trophyor, R.string.tochronoscore);




        /*
            ici on déclare le random pour injecter une publicité
            mais aussi pour recuperer les autres layouts qui seront injecter pour le random.
         */
        //random de pub
        Random rand = new Random();

        // The value is 0, 1 or 2, and it is final so the banner click listener below can read it
        // and open the store page that matches the text and image set from the same value.
        final int pubChoice = rand.nextInt(3);
        TextView maPub = findViewById(R.id.pubMyAppTxt);
        ImageView maPubImg = findViewById(R.id.pubMyAppImg);
        LinearLayout maPubMayout = findViewById(R.id.myPubLayout);

        TextView arcadeFinalTxt = findViewById(R.id.arcadedatetotalfini);
        TextView comboMaxTxt = findViewById(R.id.combomax);
        TextView scoreTxt = findViewById(R.id.scorefinalarcade);
        TextView coeurTxt = findViewById(R.id.vierestante);
        TextView scorefin = findViewById(R.id.scorefin);
        TextView monrecord = findViewById(R.id.monrecord);


        TextView recommencerBtn = findViewById(R.id.recommencerArcadeScore);
        TextView classementBtn = findViewById(R.id.classementArcadeScore);
        TextView quiterBtn = findViewById(R.id.exitArcadeScore);

        // The comparison is strictly greater, so equalling the record writes nothing; commit
        // writes to disk before returning.
        if(intmonrecord < (score + comboplus + vieplus))
        {
            intmonrecord = score + comboplus + vieplus;
            editor.putInt("intmonrecord4", score + comboplus + vieplus);
            editor.commit();
        }

        scorefin.setText(Integer.toString(score));
        monrecord.setText("Record : " + Integer.toString(intmonrecord));

        arcadeFinalTxt.setText(Integer.toString(arcadeFinal) + " " + getString(R.string.fois));
        // Shown as the best combo followed by the bonus it earned, e.g. "12 : + 1".
        comboMaxTxt.setText(Integer.toString(comboMax) + " : + "  + Integer.toString(comboplus));
        // This is the bonus-inclusive total, while scorefin above shows the raw score.
        scoreTxt.setText(Integer.toString(score + comboplus + vieplus));
        coeurTxt.setText(Integer.toString(coeur)+ " : + "  + Integer.toString(vieplus));


        // The asset font is loaded once here and shared by all nine text views.
        Typeface robotoR = Typeface.createFromAsset(getAssets(),
                "fonts/roboto_r.ttf");
        arcadeFinalTxt.setTypeface(robotoR);
        comboMaxTxt.setTypeface(robotoR);
        scoreTxt.setTypeface(robotoR);
        coeurTxt.setTypeface(robotoR);
        recommencerBtn.setTypeface(robotoR);
        classementBtn.setTypeface(robotoR);
        quiterBtn.setTypeface(robotoR);
        scorefin.setTypeface(robotoR);
        monrecord.setTypeface(robotoR);


        recommencerBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                Intent scoreActivity = new Intent(getApplicationContext(),
                        Chronologie.class);
                // Starts a fresh round on top of this screen; no flags are added, so this activity
                // stays in the back stack.
                startActivity(scoreActivity);
            }
        });

        quiterBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent scoreActivity = new Intent(getApplicationContext(),
                        PressStartMenu.class);
                // Unlike onBackPressed, this adds no CLEAR_TOP flag.
                startActivity(scoreActivity);

            }
        });

        classementBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentTimeAttack = new Intent(getApplicationContext(), MenuTrophe.class);
                startActivity(intentTimeAttack);
            }
        });

        // Text and image are chosen from pubChoice, and the first and third options share the same
        // image.
        if(pubChoice == 0){
            maPub.setText(getString(R.string.enigma));
            maPubImg.setImageResource(R.drawable.enigma);
        }
        else if(pubChoice == 1){
            maPub.setText(getString(R.string.beerquizz));
            maPubImg.setImageResource(R.drawable.beerquiz);
        }
        else{
            maPub.setText(getString(R.string.enigmaLite));
            maPubImg.setImageResource(R.drawable.enigma);
        }

        maPubMayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(pubChoice == 0){
                    try {
                        // The market: scheme opens the store app; if no activity handles it, the
                        // catch retries with the store's web page in a browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.enigma")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.enigma")));
                    }
                }
                else if(pubChoice == 1){

                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.quizzbiere")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.quizzbiere")));
                    }
                }
                else{
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.enigmaslite")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.enigmaslite")));
                    }
                }

            }
        });

	}

	/**
	 * value is the measured value and goal the threshold. The monSucces argument is ignored and
	 * replaced by the stored flag.
	 */
	private void trophee(int value,int goal, boolean monSucces, String succesPref,int img, int txt) {
		//decla des prefs
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		//recuperation du boolean du haut score de la categorie
		monSucces = pref.getBoolean(succesPref, false);

		//lancement de la comparaison pour déclancher le toast
		if (value >= goal )
		{
			if(!monSucces)
			{
				toastperso(img,txt);


				// The flag is saved after the toast is requested; once it is set, later calls for
				// this key do nothing even when the goal is met again.
				editor.putBoolean(succesPref, true);
				editor.commit(); // commit changes

			}
		}
	}




	//customtoast
	private void toastperso(int img, int txt) {

		LayoutInflater inflater = getLayoutInflater();
		// Builds the toast body from the custom_toast layout, then fills its image and text from
		// the resource ids passed in.
		View layout = inflater.inflate(R.layout.custom_toast,
				findViewById(R.id.custom_toast_layout_id));

		// set a message
		ImageView image = layout.findViewById(R.id.toastImg);
		image.setImageResource(img);

		TextView text = layout.findViewById(R.id.toastTxt);
		text.setText(getString(txt));

		// Toast...
		Toast toast = new Toast(getApplicationContext());
		// Centred vertically with no offset and shown for the long duration.
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}






	@Override
	public void onBackPressed() {

		// Back leads to the main menu rather than to the finished round. super is not called;
		// CLEAR_TOP closes this screen and the others above the menu.
		Intent backActivity = new Intent(getApplicationContext(),
				PressStartMenu.class);
		backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backActivity);
	}


}
