/*
 * Builds the end-of-run summary for a survival mode from values another screen stored in the
 * "MyPrefs" preferences: run count, score, hearts left, best combo and the running total of
 * correct answers. onCreate first works out two bonuses. It then checks the trophies through
 * trophee, which shows each newly reached one with toastperso and marks it in the same preferences
 * so it fires only once. Next it fills the views and saves a new personal best under
 * "intmonrecord5". The buttons lead to the trophy menu, a new run or the start menu, and a
 * randomly chosen promo opens a store page.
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

public class SurvieConsoleScoreFinal extends Activity {

    /**
     * Best bonus-inclusive total so far, read from "intmonrecord5" and written back when beaten.
     */
    int intmonrecord=0;
    /**
     * Bonus equal to the hearts left at the end of the run.
     */
    int vieplus=0;
    /**
     * Bonus equal to the leading digit of the best combo, or 0 below 10.
     */
    int comboplus=0;
    /**
     * survieFinal is the number of finished runs; the three flags are passed to trophee for the
     * answer-count trophies.
     */
    int survieFinal=0;boolean toreponsetotal,tbreponsetotal,tareponsetotal;
    int reponseTotal=0;
    int coeur=0;
    boolean tosurviesscore,tasurviesscore,tbsurviesscore;
    int comboMax=0;
    int score=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survie_console_score_final);
        //SharedPreference
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        survieFinal = pref.getInt("survieConsoleFinal", 0);
        comboMax = pref.getInt("comboMaxSurvie", 0);
        score = pref.getInt("scoreSurvie", 0);
        coeur = pref.getInt("vieRestanteSurvie", 0);
        reponseTotal = pref.getInt("reponseTotal", 0);
        intmonrecord = pref.getInt("intmonrecord5", 0);


        //Bonus: first digit of the max combo
        if(comboMax>=10) {
            // Only combos of two or more digits earn a bonus, and it is their leading digit: a
            // best combo of 27 gives 2, 134 gives 1, and 9 gives 0.
            String number = String.valueOf(comboMax);
            char firstDigit = number.charAt(0);
            comboplus=Character.digit(firstDigit, 10);
        } else {
            comboplus=0;
        }

        //Score plus
        vieplus=coeur;

        //Trophées
        trophee(reponseTotal,300,tbreponsetotal,"tbreponsetotal",R.drawable.trophybronze,R.string.tbreponsetotal);
        trophee(reponseTotal,700,tareponsetotal,"tareponsetotal",R.drawable.trophyargent,R.string.tareponsetotal);
        trophee(reponseTotal,1500,toreponsetotal,"toreponsetotal",R.drawable.trophyor,R.string.toreponsetotal);

        // The score trophies test the raw run score without bonuses. As with the answer-count ones
        // above, reaching a high tier in one visit also unlocks any lower tier not yet held, each
        // with its own toast.
        trophee(score,25,tbsurviesscore,"tbsurviesscore",R.drawable.trophybronze,R.string.tbsurviesscore);
        trophee(score,50,tasurviesscore,"tasurviesscore",R.drawable.trophyargent,R.string.tasurviesscore);
        trophee(score,100,tosurviesscore,"tosurviesscore",R.drawable.trophyor,R.string.tosurviesscore);



        final TextView survieFinalTxt = findViewById(R.id.survietotalfini);
        final TextView comboMaxTxt = findViewById(R.id.combomax);
        final TextView scoreTxt = findViewById(R.id.scorefinalsurvie);
        final TextView coeurTxt = findViewById(R.id.vierestante);
        final TextView recommencerBtn = findViewById(R.id.recommencersurvieScore);
        final TextView classementBtn = findViewById(R.id.classementsurvieScore);
        final TextView quiterBtn = findViewById(R.id.exitArcadeScore);

        Random rand = new Random();
        // pubIndex picks one of three promos with equal odds; the click listener below reads the
        // same value, so the image and the link stay matched.
        int pubIndex = rand.nextInt(3);
        final TextView maPub = findViewById(R.id.pubMyAppTxt);
        final ImageView maPubImg = findViewById(R.id.pubMyAppImg);
        final LinearLayout maPubMayout = findViewById(R.id.myPubLayout);


        //Display the number of Games finished
        survieFinalTxt.setText(Integer.toString(survieFinal)+getString(R.string.fois));
        // The combo and heart texts set here are overwritten just below with their bonus appended,
        // for example "27 : + 2".
        comboMaxTxt.setText(Integer.toString(comboMax));
        coeurTxt.setText(Integer.toString(coeur));

        //Display Bonus+
        comboMaxTxt.setText(Integer.toString(comboMax)+" : + "+ Integer.toString(comboplus));
        // The shown total is the score plus both bonuses: a score of 40, a best combo of 27 and 2
        // hearts left give 40 + 2 + 2 = 44.
        scoreTxt.setText(Integer.toString(score+comboplus+vieplus));
        coeurTxt.setText(Integer.toString(coeur)+" : + "+Integer.toString(vieplus));

        final TextView scorefin = findViewById(R.id.scorefin);
        final TextView monrecord = findViewById(R.id.monrecord);

        // The record changes only on a strictly higher total, and commit writes it synchronously
        // before the views read intmonrecord; an equal total leaves the stored value as it was.
        if(intmonrecord<score+comboplus+vieplus) {
            intmonrecord=score+comboplus+vieplus;
            editor.putInt("intmonrecord5", score+comboplus+vieplus);
            editor.commit();
        }
        // scorefin shows the raw score, without bonuses, next to the record, which does include
        // them.
        scorefin.setText(Integer.toString(score));
        monrecord.setText("Record : "+Integer.toString(intmonrecord));

        //Police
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


        classementBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Intent vers la page des trophées
                Intent intentTimeAttack = new Intent(getApplicationContext(), MenuTrophe.class);
                startActivity(intentTimeAttack);


            }
        });

        // Starts a new run of the survival screen; this summary is not finished, so it stays on
        // the back stack.
        recommencerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent scoreActivity = new Intent(getApplicationContext(),
                        SurvieConsole.class);
                startActivity(scoreActivity);

            }
        });

        quiterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Intent scoreActivity = new Intent(getApplicationContext(),
                        PressStartMenu.class);
                startActivity(scoreActivity);
            }
        });

        if (pubIndex==0){
            maPub.setText(getString(R.string.enigma));
            maPubImg.setImageResource(R.drawable.enigma);
        } else if (pubIndex==1) {
            maPub.setText(getString(R.string.beerquizz));
            maPubImg.setImageResource(R.drawable.beerquiz);
        } else {
            maPub.setText(getString(R.string.enigmaLite));
            maPubImg.setImageResource(R.drawable.enigma);
        }

        // Opens the store page of the chosen promo through a market: URI. When no app handles that
        // scheme, it catches ActivityNotFoundException and opens the matching web page instead.
        maPubMayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pubIndex == 0) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.exampledev.enigma")));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.enigma")));
                    }
                } else if (pubIndex == 1) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.exampledev.quizzbiere")));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.quizzbiere")));
                    }
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.exampledev.enigmaslite")));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.enigmaslite")));
                    }
                }
            }
        });

    }

    /**
     * Grants a trophy once. The held state is read from the boolean preference named key. Only
     * when value has reached goal and that preference is still false does it show the toast and
     * store true, so later visits skip it.
     */
    private void trophee(int value,int goal,boolean trophy, String key,int img,int texte) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        trophy = pref.getBoolean(key,false);

        if(value>=goal && trophy==false){
            toastperso(img,texte);
            editor.putBoolean(key, true);
            editor.commit();
        }
    }

    /**
     * Inflates the custom toast layout, fills its image and title from the given resource ids, and
     * shows it centred vertically for the long duration.
     */
    private void toastperso(int trophy,int trophyTitle) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast,findViewById(R.id.custom_toast_layout_id));

        ImageView image = layout.findViewById(R.id.toastImg);
        image.setImageResource(trophy);

        TextView text = layout.findViewById(R.id.toastTxt);
        text.setText(getString(trophyTitle));

        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL,0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }

    /**
     * Back goes to the start menu instead of finishing this screen; FLAG_ACTIVITY_CLEAR_TOP drops
     * the activities above an existing start-menu instance in the task.
     */
    @Override
    public void onBackPressed() {
        Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }
}
