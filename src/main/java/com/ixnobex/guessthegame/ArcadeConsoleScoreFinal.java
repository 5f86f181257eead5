/*
 * Shows the end-of-game summary for the Arcade Console mode. onCreate reads the finished game's
 * counters from the "MyPrefs" shared preferences and passes each one to trophee. trophee compares
 * the value with a goal, shows a custom toast through toastperso and stores an unlock flag in the
 * same preferences file. onCreate then computes the final total (score plus combo bonus plus
 * remaining hearts), saves it as the new record when it is higher, fills the text views and wires
 * buttons to the trophy menu, a new Arcade Console game and the start menu. It also shows one of
 * three randomly chosen promotions that open a store page.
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

/**
 *Activité de fin de partie pour le mode Arcade Console
 */
public class ArcadeConsoleScoreFinal extends Activity {
    /**
     * Remaining hearts, read from "vieRestanteArcadeDate"; this also serves as the heart bonus
     * through vieplus.
     */
    int coeur;
    int score;
    int comboMax;
    int arcadeConsoleFinal;
    int reponseTotal;
    /**
     * Combo bonus, which stays 0 unless comboMax falls in one of the ranges tested in onCreate.
     */
    int comboplus;
    int vieplus;
    /**
     * Best total stored under "intmonrecord1", compared with this game's total in onCreate.
     */
    int intmonrecord;
    boolean tbarcadeperfect, tbarcadescombo, taarcadescombo, toarcadescombo;
    boolean tbarcadescore;
    boolean tareponsetotal, toreponsetotal;
    boolean tbreponsetotal;
    boolean tbarcadesfini, taarcadesfini, toarcadesfini;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arcade_console_score_final);
//déclaration des variable
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Each key falls back to 0 when absent, so a missing entry counts as 0 for every trophy
        // check and for the total.
        arcadeConsoleFinal = pref.getInt("arcadeConsoleFinal", 0);
        comboMax = pref.getInt("comboMaxArcadeDate", 0);
        score = pref.getInt("scoreArcadeDate", 0);
        coeur = pref.getInt("vieRestanteArcadeDate", 0);
        reponseTotal = pref.getInt("reponseTotal", 0);
        intmonrecord = pref.getInt("intmonrecord1",0);
//affectation de la variable comboplus selon le résultat du combo max
        if (comboMax >= 10 && comboMax < 20) {
            comboplus = 1;
        } else if (comboMax == 20) {
            comboplus = 2;
        }
        // Each remaining heart adds one point, so 2 hearts add +2 to the total.
        vieplus = (coeur);
//rappel de la methode trophee
//methode trophee prends en paramètre un compteur, l'objectif, un boolean, "le SharedPReferences dans lequel on va aller stocker" et l'id de l'image du trophée et sont id string

//trophees de réponses
        trophee(reponseTotal, 300, tbreponsetotal, "tbreponsetotal", R.drawable.trophybronze, R.string.tbreponsetotal);
        trophee(reponseTotal, 700, tareponsetotal, "tareponsetotal", R.drawable.trophyargent, R.string.tareponsetotal);
        trophee(reponseTotal, 1500, toreponsetotal, "toreponsetotal", R.drawable.trophyor, R.string.toreponsetotal);
//trophees des parties terminées en arcade console
        trophee(arcadeConsoleFinal, 1, tbarcadesfini, "tbarcadesfini", R.drawable.trophybronze, R.string.tbarcadesfini);
        trophee(arcadeConsoleFinal, 5, taarcadesfini, "taarcadesfini", R.drawable.trophyargent, R.string.taarcadesfini);
        trophee(arcadeConsoleFinal, 10, toarcadesfini, "toarcadesfini", R.drawable.trophyor, R.string.toarcadesfini);
//trophees de combos max en mode arcade console
        trophee(comboMax, 10, tbarcadescombo, "tbarcadescombo", R.drawable.trophybronze, R.string.tbarcadescombo);
        trophee(comboMax, 15, taarcadescombo, "taarcadescombo", R.drawable.trophyargent, R.string.taarcadescombo);
        trophee(comboMax, 19, toarcadescombo, "toarcadescombo", R.drawable.trophyor, R.string.toarcadescombo);
//trophee terminer une partie avec 3 coeurs restants
        trophee(coeur, 3, tbarcadeperfect, "tbarcadeperfect", R.drawable.trophybronze, R.string.tbarcadeperfect);
//trophee atteindre 25 au total
        int vieScore = coeur+score;
        trophee(comboplus+vieScore, 25, tbarcadescore, "tbarcadescore", R.drawable.trophybronze, R.string.tbarcadescore);
//variable aléatoire choisissant un pub aléatoire au lancement de l'activité
        Random rand = new Random();
        // nextInt(3) returns 0, 1 or 2. The value is final so the promotion click listener below
        // can read it.
        final int pubChoice = rand.nextInt(3);
//déclaration des variables
        TextView maPub = findViewById(R.id.pubMyAppTxt);
        ImageView maPubImg = findViewById(R.id.pubMyAppImg);
        LinearLayout maPubMayout = findViewById(R.id.myPubLayout);
        TextView arcadeFinalTxt = findViewById(R.id.arcadedatetotalfini);
        TextView comboMaxTxt = findViewById(R.id.combomax);
        TextView scoreTxt = findViewById(R.id.scorefinalarcade);
        TextView coeurTxt = findViewById(R.id.vierestante);
        TextView quiterBtn = findViewById(R.id.exitArcadeScore);
        TextView scorefin = findViewById(R.id.scorefin);
        TextView monrecord = findViewById(R.id.monrecord);
        TextView recommencerBtn = findViewById(R.id.recommencerArcadeScore);
        TextView classementBtn = findViewById(R.id.classementArcadeScore);
//placement des infos de la partie terminé
        scorefin.setText(Integer.toString(score));
        arcadeFinalTxt.setText(Integer.toString(arcadeConsoleFinal) + " " + getString(R.string.fois));
        comboMaxTxt.setText(Integer.toString(comboMax) + " : + " + Integer.toString(comboplus));
        // Final total score + comboplus + vieplus; scorefin above shows only the raw score.
        scoreTxt.setText(Integer.toString(score+comboplus+vieplus));
        coeurTxt.setText(Integer.toString(coeur) + " : + " + Integer.toString(vieplus));
//condition reauté la plus élevé
        if (intmonrecord < score+comboplus+vieplus){
            intmonrecord = score+comboplus+vieplus;
            editor.putInt("intmonrecord1", score+comboplus+vieplus);
            // commit writes synchronously, so the new record is on disk before the screen finishes
            // setting up.
            editor.commit();
        }
        monrecord.setText("Record : " + Integer.toString(intmonrecord));
//police
        Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf");
        scorefin.setTypeface(robotoR);
        monrecord.setTypeface(robotoR);
        arcadeFinalTxt.setTypeface(robotoR);
        comboMaxTxt.setTypeface(robotoR);
        scoreTxt.setTypeface(robotoR);
        coeurTxt.setTypeface(robotoR);
        recommencerBtn.setTypeface(robotoR);
        classementBtn.setTypeface(robotoR);
        quiterBtn.setTypeface(robotoR);
//bouton vers classement
        classementBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the trophy menu on top of this screen; this activity is not finished, so
                // Back returns here.
                Intent intentTimeAttack = new Intent(getApplicationContext(), MenuTrophe.class);
                startActivity(intentTimeAttack);
            }
        });
//bouton de retour vers l'activité arcadeConsole
        recommencerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a fresh Arcade Console activity; this summary stays in the back stack
                // behind it.
                Intent scoreActivity = new Intent(getApplicationContext(), ArcadeConsole.class);
                startActivity(scoreActivity);
            }
        });
//bouton de retour vers l'activité PressStartMenu
        quiterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent scoreActivity = new Intent(getApplicationContext(), PressStartMenu.class);
                startActivity(scoreActivity);
            }
        });
//condition important au pub en fonction du contenu de la variable pubChoice (aléatoire) précedemment exprimé
        if (pubChoice == 0) {
            maPub.setText(getString(R.string.enigma));
            maPubImg.setImageResource(R.drawable.enigma);
        } else if (pubChoice == 1) {
            maPub.setText(getString(R.string.beerquizz));
            maPubImg.setImageResource(R.drawable.beerquiz);
        } else {
            maPub.setText(getString(R.string.enigmaLite));
            maPubImg.setImageResource(R.drawable.enigma);
        }
        maPubMayout.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Each branch first tries a market-scheme URI handled by a store app. If no
                // activity handles it, ActivityNotFoundException is caught and the equivalent web
                // page is opened instead.
                if(pubChoice==0) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.exampledev.enigma")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.enigma")));
                    }
                }else if(pubChoice==1){
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.examplequiz.quizzbiere")));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.examplequiz.quizzbiere")));
                    }
                }else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.exampledev.enigmaslite")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.exampledev.enigmaslite")));
                    }
                }
            }

        });
    }


    @Override
    public void onBackPressed() {
        // Back does not call super, so this screen is not simply popped; instead it opens the
        // start menu.
        Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);
        // With CLEAR_TOP, if a start menu instance is already in the task, the activities above
        // it, including this one, are removed instead of stacking another copy.
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }
    /**
     * Announces a trophy at most once: when value reaches goal and the flag stored under
     * prefString is still false, it shows the toast and commits the flag, so later games skip it.
     * The boolean argument does not take part in this test.
     */
    private void trophee(int value, int goal,boolean trophy,String prefString, int img, int text){

        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // The stored flag, not the boolean argument, decides whether the trophy has already been
        // announced.
        boolean unlocked = pref.getBoolean(prefString, false);
        // Example: reponseTotal 750 against goal 700 with the flag still false shows the toast
        // once and sets the flag; a later call finds it true and does nothing.
        if(value>=goal && unlocked==false) {
            toastperso(img, text);
            editor.putBoolean(prefString, true);
            editor.commit();
        }
    }
    private void toastperso(int img, int txt){
        LayoutInflater inflater = getLayoutInflater();
        // Inflates the custom toast layout that holds the trophy image and its label.
        View layout = inflater.inflate(R.layout.custom_toast,findViewById(R.id.custom_toast_layout_id));
        ImageView image = layout.findViewById(R.id.toastImg);
        image.setImageResource(img);
        TextView text = layout.findViewById(R.id.toastTxt);
        text.setText(getString(txt));
        // The toast uses the inflated custom view, is centred vertically and stays up for the long
        // duration.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

}
