/*
 * End-of-run screen for a game mode whose counters are stored under the "...ArcadeDate" keys in
 * the "MyPrefs" preferences. onCreate reads those counters and works out a combo bonus and a lives
 * bonus. It then calls trophee for each trophy tier, updates the stored record, fills the text
 * views and wires up the buttons. trophee keeps one boolean flag per trophy in the same
 * preferences, and toastperso shows a custom toast the first time each threshold is reached. One
 * random index is drawn once and used twice: it picks the promo banner, and on click it picks the
 * matching store link.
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

public class ArcadeDateScoreFinal extends Activity {

    /**
     * Filled from preferences in onCreate. comboplus and vieplus are the bonuses added to score,
     * and comboplus keeps its default 0 unless the combo range checks below set it.
     */
    int arcadeFinal, comboMax, score,coeur,reponseTotal,intmonrecord;
    int comboplus,vieplus;

    // boolean
    boolean tbreponsetotal, tareponsetotal, toreponsetotal;
    /**
     * These fields are passed into trophee, but Java passes booleans by value and trophee
     * overwrites its copy, so these fields never change. The real unlock state is the preference
     * flag with the matching key.
     */
    boolean tbarcadeefini, taarcadeefini, toarcadeefini;
    boolean tbarcadeecombo, taarcadeecombo, toarcadeecombo;
    boolean toarcadescore, toarcadeperfect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arcade_date_score_final);

        // The same editor is used later for the record update.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Missing keys read as 0. Every trophy goal is at least 1, so with all-zero counters no
        // trophy unlocks.
        arcadeFinal = pref.getInt("arcadeDateFinal", 0);
        comboMax = pref.getInt("comboMaxArcadeDate", 0);
        score = pref.getInt("scoreArcadeDate", 0);
        coeur = pref.getInt("vieRestanteArcadeDate", 0);
        reponseTotal = pref.getInt("reponseTotal", 0);
        intmonrecord = pref.getInt("intmonrecord2", 0);

        // comboMax 15 gives comboplus 1 and exactly 20 gives 2. Values such as 9 or 21 leave it at
        // 0.
        if (comboMax>=10 && comboMax<20){
            comboplus = 1;
        } else if (comboMax==20){
            comboplus = 2;
        }

        // Each remaining heart adds one point to the total.
        vieplus = coeur;

        // trophee reonse total

        trophee(reponseTotal,300,tbreponsetotal,"tbreponsetotal",R.drawable.trophybronze,R.string.tbreponsetotal);
        // The three tiers are checked on their own, so a single run with reponseTotal 1600 can
        // unlock bronze, silver and gold at once, each with its own toast.
        trophee(reponseTotal,700,tareponsetotal,"tareponsetotal",R.drawable.trophyargent,R.string.tareponsetotal);
        trophee(reponseTotal,1500,toreponsetotal,"toreponsetotal",R.drawable.trophyor,R.string.toreponsetotal);

        // trophe arcade final

        trophee(arcadeFinal,1,tbarcadeefini,"tbarcadeefini",R.drawable.trophybronze,R.string.tbarcadeefini);
        trophee(arcadeFinal,5,taarcadeefini,"taarcadeefini",R.drawable.trophyargent,R.string.taarcadeefini);
        trophee(arcadeFinal,10,toarcadeefini,"toarcadeefini",R.drawable.trophyor,R.string.toarcadeefini);

        // trophee combo attack

        trophee(comboMax,10,tbarcadeecombo,"tbarcadeecombo",R.drawable.trophybronze,R.string.tbarcadeecombo);
        trophee(comboMax,15,taarcadeecombo,"taarcadeecombo",R.drawable.trophyargent,R.string.taarcadeecombo);
        // The check is inclusive, so comboMax 19 already reaches the gold tier.
        trophee(comboMax,19,toarcadeecombo,"toarcadeecombo",R.drawable.trophyor,R.string.toarcadeecombo);

        // trophee perfect

        trophee(coeur,3,toarcadeperfect,"toarcadeperfect",R.drawable.trophyor,R.string.toarcadeperfect);

        // This total is the same sum shown in scoreTxt and saved as the record. For example, score
        // 20, three hearts and comboMax 12 give 20 + 3 + 1 = 24, which stays below 25 and unlocks
        // nothing, while score 22 gives 26 and unlocks it.
        int scoreFinaldate = vieplus + score;
        trophee(scoreFinaldate+comboplus,25,toarcadescore,"toarcadescore",R.drawable.trophyor,R.string.toarcadescore);

        final Random rand = new Random();
        // nextInt(3) returns 0, 1 or 2. The value is final so the click listener below can read
        // it.
        final int pubIndex = rand.nextInt(3);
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

        // The record is replaced only when the total is strictly greater, so a total equal to the
        // stored record writes nothing. commit saves the value synchronously before the screen is
        // filled.
        if (intmonrecord < score+comboplus+vieplus){
            intmonrecord = score+comboplus+vieplus;
            editor.putInt("intmonrecord2",score+comboplus+vieplus);
            editor.commit();
        }

        // scorefin shows the raw score, while scoreTxt shows the total with both bonuses.
        scorefin.setText(Integer.toString(score));
        monrecord.setText("Record : "+Integer.toString(intmonrecord));
        arcadeFinalTxt.setText(Integer.toString(arcadeFinal)+ " "+getString(R.string.fois));
        // Shown as, for example, "15 : + 1".
        comboMaxTxt.setText(Integer.toString(comboMax)+" : + "+Integer.toString(comboplus));
        scoreTxt.setText(Integer.toString(score+comboplus+vieplus));
        coeurTxt.setText(Integer.toString(coeur)+" : + "+Integer.toString(vieplus));

        // typeface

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

        // On clique sur menu trophée

        classementBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is not called, so this result screen stays underneath the trophy menu.
                Intent intentTimeAttack = new Intent(getApplicationContext(), MenuTrophe.class);
                startActivity(intentTimeAttack);
            }
        });

        // On clique sur recommencer

        recommencerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent scoreActivity = new Intent(getApplicationContext(),ArcadeDate.class);
                startActivity(scoreActivity);
            }
        });


        // On clique sur quitter

        quiterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike onBackPressed, this adds no CLEAR_TOP flag.
                Intent scoreActivity = new Intent(getApplicationContext(),PressStartMenu.class);
                startActivity(scoreActivity);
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
            // Index 2 shows the enigmaLite text but reuses the enigma image.
            maPub.setText(getString(R.string.enigmaLite));
            maPubImg.setImageResource(R.drawable.enigma);
        }
        maPubMayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For each banner, the market: URI is tried first. If no app can handle it,
                // ActivityNotFoundException falls back to the https store page for the same
                // package.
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

    // fonction qui débloque les trophées
    private void trophee(int value, int goal, boolean monTrophee, String monTrophNom , int img, int txt){

        final SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();

        // The flag passed in is discarded and the stored flag is read instead. Once a key is true,
        // later calls do nothing, even if value still meets goal, so each trophy toasts only once.
        monTrophee = pref.getBoolean(monTrophNom,false);

        if (value >= goal && monTrophee == false) {
            toastperso(img,txt);
            // Each unlock is committed on its own, so a trophy stays unlocked even if later steps
            // fail.
            editor.putBoolean(monTrophNom, true);
            editor.commit();
        }
    }
    /**
     * Inflates custom_toast, puts in the given drawable and string resource ids, and shows it as a
     * long toast centred vertically.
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

        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

} // end class
