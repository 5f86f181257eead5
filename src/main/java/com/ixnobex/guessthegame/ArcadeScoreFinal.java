/*
 * End-of-run screen for the mode whose counters use the "...Arcade" keys in "MyPrefs". onCreate
 * reads those counters, works out a combo bonus, treats remaining hearts as a bonus, and calls
 * trophee for each trophy tier. It then updates the record stored under "intmonrecord3", fills the
 * views and wires the buttons. trophee reads and sets one boolean preference per trophy and shows
 * a toast through toastperso only the first time a goal is met. One random index picks the promo
 * banner, and on click the same index picks its store link.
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

public class ArcadeScoreFinal extends Activity {

    boolean tbreponsetotal, tareponsetotal, toreponsetotal;
    boolean tbarcadecfini, taarcadecfini, toarcadecfini;
    boolean tbarcadeccombo, taarcadeccombo, toarcadeccombo;
    /**
     * These fields are passed to trophee by value and are never assigned. Unlock state lives only
     * in the preference flags named by the string keys.
     */
    boolean taarcadeperfect, taarcadescore;
    /**
     * comboplus stays 0 unless comboMax falls in the ranges checked below. vieplus is set after
     * the score trophy check.
     */
    int arcadeFinal, comboMax, score,coeur,reponseTotal,intmonrecord;
    int comboplus,vieplus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arcade_score_final);

        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Missing keys read as 0. Every goal is at least 1, so a run with no stored data unlocks
        // nothing.
        arcadeFinal = pref.getInt("arcadeFinal", 0);
        comboMax = pref.getInt("comboMaxArcade", 0);
        score = pref.getInt("scoreArcade", 0);
        coeur = pref.getInt("vieRestanteArcade", 0);
        reponseTotal = pref.getInt("reponseTotal", 0);
        intmonrecord = pref.getInt("intmonrecord3", 0);

        // Example: comboMax 10 to 19 gives 1, exactly 20 gives 2, and anything else, including 21,
        // leaves 0.
        if (comboMax>=10 && comboMax<20){
            comboplus = 1;
        } else if (comboMax==20){
            comboplus = 2;
        }

        //TROPHE REPONSE TOTAL

        trophee(reponseTotal,300,tbreponsetotal,"tbreponsetotal",R.drawable.trophybronze,R.string.tbreponsetotal);
        // Tiers are tested on their own, so one call sequence can unlock several tiers of the same
        // trophy and show several toasts.
        trophee(reponseTotal,700,tareponsetotal,"tareponsetotal",R.drawable.trophyargent,R.string.tareponsetotal);
        trophee(reponseTotal,1500,toreponsetotal,"toreponsetotal",R.drawable.trophyor,R.string.toreponsetotal);

        // TROPHE ARCADE FINAL

        trophee(arcadeFinal,1,tbarcadecfini,"tbarcadecfini",R.drawable.trophybronze,R.string.tbarcadecfini);
        trophee(arcadeFinal,5,taarcadecfini,"taarcadecfini",R.drawable.trophyargent,R.string.taarcadecfini);
        trophee(arcadeFinal,10,toarcadecfini,"toarcadecfini",R.drawable.trophyor,R.string.toarcadecfini);

        // TROPHE COMBO ATTACK

        trophee(comboMax,10,tbarcadeccombo,"tbarcadeccombo",R.drawable.trophybronze,R.string.tbarcadeccombo);
        trophee(comboMax,15,taarcadeccombo,"taarcadeccombo",R.drawable.trophyargent,R.string.taarcadeccombo);
        // The check is inclusive, so 19 is enough for gold.
        trophee(comboMax,19,toarcadeccombo,"toarcadeccombo",R.drawable.trophyor,R.string.toarcadeccombo);

        // TROPHE PERFECT
        trophee(coeur,3,taarcadeperfect,"taarcadeperfect",R.drawable.trophyargent,R.string.taarcadeperfect);

        // TROPHE SCORE FINAL
        int scoreFinalarcade = coeur + score;
        // coeur is used directly here, so the result equals score + comboplus + vieplus used for
        // the record. Example: score 21, three hearts, comboMax 10 gives 21 + 3 + 1 = 25, which
        // meets the goal of 25.
        trophee(scoreFinalarcade+comboplus,25,taarcadescore,"taarcadescore",R.drawable.trophyargent,R.string.taarcadescore);
        // This must stay before the record check below, which reads vieplus.
        vieplus = coeur;
        TextView arcadeFinalTxt = findViewById(R.id.arcadetotalfini);
        TextView  comboMaxTxt = findViewById(R.id.combomax);
        TextView scoreTxt = findViewById(R.id.scorefinalarcade);
        TextView coeurTxt = findViewById(R.id.vierestante);

        final Random rand = new Random();
        // Yields 0, 1 or 2 and is final so the banner click listener can read it.
        final int pubIndex = rand.nextInt(3);
        TextView maPub = findViewById(R.id.pubMyAppTxt);
        ImageView maPubImg = findViewById(R.id.pubMyAppImg);
        LinearLayout maPubMayout = findViewById(R.id.myPubLayout);
        TextView recommencerBtn = findViewById(R.id.recommencerArcadeScore);
        TextView classementBtn = findViewById(R.id.classementArcadeScore);
        TextView quiterBtn = findViewById(R.id.exitArcadeScore);
        TextView scorefin = findViewById(R.id.scorefin);
        TextView monrecord = findViewById(R.id.monrecord);

        // The record changes only on a strictly higher total. commit writes it synchronously.
        if (intmonrecord < score+comboplus+vieplus){
            intmonrecord = score+comboplus+vieplus;
            editor.putInt("intmonrecord3",score+comboplus+vieplus);
            editor.commit();
        }

        // scorefin shows the raw score, and scoreTxt shows the total with bonuses.
        scorefin.setText(Integer.toString(score));
        monrecord.setText("Record : "+Integer.toString(intmonrecord));
        arcadeFinalTxt.setText(Integer.toString(arcadeFinal)+ " "+getString(R.string.fois));
        // Rendered as, for example, "12 : + 1".
        comboMaxTxt.setText(Integer.toString(comboMax)+" : + "+Integer.toString(comboplus));
        scoreTxt.setText(Integer.toString(score+comboplus+vieplus));
        coeurTxt.setText(Integer.toString(coeur)+" : + "+Integer.toString(vieplus));

        // typeface

        Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf");
        arcadeFinalTxt.setTypeface(robotoR);
        comboMaxTxt.setTypeface(robotoR);
        scoreTxt.setTypeface(robotoR);
        coeurTxt.setTypeface(robotoR);
        recommencerBtn.setTypeface(robotoR);
        classementBtn.setTypeface(robotoR);
        quiterBtn.setTypeface(robotoR);
        scorefin.setTypeface(robotoR);
        monrecord.setTypeface(robotoR);

        // On clique sur recommencer
        recommencerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a new Arcade run. This screen is not finished and stays on the back
                // stack.
                Intent scoreActivity = new Intent(getApplicationContext(),Arcade.class);
                startActivity(scoreActivity);
            }
        });

        // On clique sur quitter

        quiterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No CLEAR_TOP flag is added here, unlike in onBackPressed.
                Intent scoreActivity = new Intent(getApplicationContext(),PressStartMenu.class);
                startActivity(scoreActivity);
            }
        });

        // On clique sur classement

        classementBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentTimeAttack = new Intent(getApplicationContext(), MenuTrophe.class);
                startActivity(intentTimeAttack);
            }
        });

        // Pub affichage

        if(pubIndex == 0){

            maPub.setText(getString(R.string.enigma));
            maPubImg.setImageResource(R.drawable.enigma);

        } else if (pubIndex == 1) {
            maPub.setText(getString(R.string.beerquizz));
            maPubImg.setImageResource(R.drawable.beerquiz);
        } else {
            maPub.setText(getString(R.string.enigmaLite));
            // Index 2 pairs the enigmaLite text with the enigma image.
            maPubImg.setImageResource(R.drawable.enigma);
        }
        maPubMayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The market: URI is tried first. ActivityNotFoundException falls back to the
                // https store page for the same package id.
                if(pubIndex == 0){
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.puzzleapp")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.puzzleapp")));
                    }
                } else if (pubIndex == 1){
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.drinkquiz")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.drinkquiz")));
                    }  } else{
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.puzzleapplite")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.puzzleapplite")));
                    } }

            }
        });

    } // End onCreate

    /**
     * Shows a trophy toast and sets the trophy's preference flag to true when value reaches goal
     * and the flag is still false.
     */
    private void trophee(int value, int goal, boolean monTrophee, String monTrophNom , int img, int txt){

        final SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();

        // The argument is overwritten, so only the stored flag decides whether the trophy is
        // already unlocked.
        monTrophee = pref.getBoolean(monTrophNom,false);

        // Example: value 15 and goal 15 unlock the trophy. The next call with value 18 finds the
        // flag true and does nothing.
        if (value >= goal && monTrophee == false) {
            toastperso(img,txt);
            editor.putBoolean(monTrophNom, true);
            editor.commit();
        }
    }

    /**
     * trophy is a drawable resource id and trophys is a string resource id. Both go into the
     * inflated custom_toast layout.
     */
    private void toastperso(int trophy, int trophys) {

        // Creates a toast custom :)
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast,
                findViewById(R.id.custom_toast_layout_id));
        ImageView image = layout.findViewById(R.id.toastImg);
        image.setImageResource(trophy);
        TextView text = layout.findViewById(R.id.toastTxt);
        text.setText(getString(trophys));

        Toast toast = new Toast(getApplicationContext());

        // Centred vertically with no offset, and shown for the long duration.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * This does not call super. Back starts the main menu, and CLEAR_TOP closes this screen and
     * the others above it.
     */
    @Override
    public void onBackPressed()
    {
        final Intent backActivity = new Intent(getApplicationContext(),PressStartMenu.class);
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }

} // end class
