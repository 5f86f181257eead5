/*
 * Runs a 20-question arcade quiz in which the player picks a game's release year from four buttons
 * and has three lives. readData loads every row of the GAME table into parallel lists, and
 * onCreate shuffles a list of row indices. shuffleBtn then draws the next game by the round
 * counter comptage, puts its year and three decoys on the buttons and advances the counter.
 * clickButton scores a tap against boutonA and sets the next flag, which locks the answer buttons
 * and arms the next button. The next button either starts another round through shuffleBtn and
 * reinitialise or, after question 20 or at zero lives, saves the run to SharedPreferences and
 * opens the score screen.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.TypefaceProvider;
import com.beardedhen.androidbootstrap.api.defaults.DefaultBootstrapBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArcadeDate extends Activity{

    /**
     * Lifetime totals read from and written back to the "MyPrefs" preferences: the number of runs
     * finished through question 20, and correct answers summed over all runs.
     */
    int arcadeDateFinal, reponseTotal;
    String testDeviceId = "TEST_DEVICE_ID";
    final Context context = this;
    private Db_Helper dbHelper;
    public List<BootstrapButton> buttons = new ArrayList<>();
    ArrayList<Integer> jeuId;
    ArrayList<Integer> distribButton;
    private ArrayList<String> drawableJeu = new ArrayList<>();
    private ArrayList<Integer> dateJeu = new ArrayList<>();
    private ArrayList<String> nomJeu = new ArrayList<>();
    private ArrayList<String> XA = new ArrayList<>();
    private ArrayList<String> XB = new ArrayList<>();
    private ArrayList<String> XC = new ArrayList<>();
    SQLiteDatabase dbcon;
    /**
     * comptage counts the questions shown so far, since shuffleBtn raises it after drawing each
     * one; coeur is the lives left, starting at 3; boutonA holds the correct year of the current
     * question and boutonB to boutonD its decoys.
     */
    int size, boutonA, boutonB, boutonC, boutonD, comptage = 0, coeur = 3, getTxtBouton, getTxtBouton0, getTxtBouton1, getTxtBouton2, getTxtBouton3, comboNumber = 0, maxCombo = 0, scoreNumber = 0;
    public TextView scoreTxt, titreQuestion, comboTxt, gameOver;
    public BootstrapButton nextTxt;
    String titreQuestionString, combo = "Combo ", score = "Score ";
    public ImageView coeurImg1, coeurImg2, coeurImg3;
    boolean plusmoins;
    /**
     * Round phase: false while an answer is awaited, true once one has been given; clickButton
     * acts only when false and the next button only when true, so each question takes exactly one
     * answer.
     */
    boolean next = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arcade_date);

        TypefaceProvider.registerDefaultIconSets();

        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();

        // Defaults of 0 cover the first run, when neither key exists yet.
        arcadeDateFinal = pref.getInt("arcadeDateFinal", 0);
        reponseTotal = pref.getInt("reponseTotal", 0);

        dbHelper = new Db_Helper(this);

        // The order added here fixes the indices 0 to 3 that the click listeners pass to
        // clickButton; shuffleBtn shuffles a separate list, so these indices stay tied to the same
        // views.
        buttons.add(findViewById(R.id.reponse1));
        buttons.add(findViewById(R.id.reponse2));
        buttons.add(findViewById(R.id.reponse3));
        buttons.add(findViewById(R.id.reponse4));

        nextTxt = findViewById(R.id.next);
        scoreTxt = findViewById(R.id.score);
        comboTxt = findViewById(R.id.combo);
        gameOver = findViewById(R.id.gameOverArcade);
        titreQuestion = findViewById(R.id.titreQuestion);

        coeurImg1 = findViewById(R.id.heart1);
        coeurImg2 = findViewById(R.id.heart2);
        coeurImg3 = findViewById(R.id.heart3);

        Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf");

        buttons.get(0).setTypeface(robotoR);
        buttons.get(1).setTypeface(robotoR);
        buttons.get(2).setTypeface(robotoR);
        buttons.get(3).setTypeface(robotoR);
        nextTxt.setTypeface(robotoR);
        comboTxt.setTypeface(robotoR);
        scoreTxt.setTypeface(robotoR);
        gameOver.setTypeface(robotoR);
        titreQuestion.setTypeface(robotoR);

        gameOver.setVisibility(View.INVISIBLE);

        // Must run before the index lists are built, since size comes from the rows it loads.
        readData();

        size = nomJeu.size();
        jeuId = new ArrayList<>(size);
        // Candidate decoy offsets of 1 to 5 years; shuffleBtn reshuffles this list each round and
        // takes three distinct entries from it.
        distribButton = new ArrayList<>(5);

        for(int i=1; i <= 5; i++) {
            distribButton.add(i);
        }

        for(int i=0; i < size; i++) {
            jeuId.add(i);
        }

        // Shuffled row indices give a random game order with no repeats, because
        // jeuId.get(comptage) reads a new position each round.
        Collections.shuffle(jeuId);

        shuffleBtn();

        // The first shuffleBtn already raised comptage to 1, so comptage - 1 shows zero questions
        // answered, e.g. "Score 0/0".
        scoreTxt.setText(score + scoreNumber + "/" + (comptage - 1));
        comboTxt.setText(combo + comboNumber);

        reinitialise();

        nextTxt.setText("");

        buttons.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton(0);
            }
        });
        buttons.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton(1);
            }
        });
        buttons.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton(2);
            }
        });
        buttons.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton(3);
            }
        });

        nextTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (next == true) {
                    // Checked before the lives test, so a run that loses its last heart on
                    // question 20 still counts as finished and increments arcadeDateFinal.
                    if (comptage == 20) {
                        arcadeDateFinal++;
                        // This path and the zero-lives path both add the run's score to the total
                        // and write the run's score, lives left and best combo for the score
                        // screen.
                        reponseTotal = scoreNumber + reponseTotal;

                        editor.putInt("arcadeDateFinal", arcadeDateFinal);
                        editor.putInt("reponseTotal", reponseTotal);
                        editor.putInt("scoreArcadeDate", scoreNumber);
                        editor.putInt("vieRestanteArcadeDate", coeur);
                        editor.putInt("comboMaxArcadeDate", maxCombo);
                        editor.commit();
                        // Cleared so that a second tap cannot count this run again.
                        next = false;
                        Intent scoreActivity = new Intent(getApplicationContext(), ArcadeDateScoreFinal.class);
                        startActivity(scoreActivity);
                    } else if (comptage < 20 && (coeur != 0)) {
                        shuffleBtn();
                        reinitialise();
                        next = false;
                        nextTxt.setVisibility(View.INVISIBLE);
                    }else if (coeur == 0){
                        reponseTotal = scoreNumber + reponseTotal;

                        editor.putInt("reponseTotal", reponseTotal);
                        editor.putInt("scoreArcadeDate", scoreNumber);
                        editor.putInt("vieRestanteArcadeDate", coeur);
                        editor.putInt("comboMaxArcadeDate", maxCombo);
                        editor.commit();
                        // Cleared so that a second tap cannot count this run again.
                        next = false;
                        Intent scoreActivity = new Intent(getApplicationContext(), ArcadeDateScoreFinal.class);
                        startActivity(scoreActivity);
                    }
                }
            }
        });
    }

    private void clickButton(int bouton) {
        if (next == false) {
            // Answers are compared as numbers parsed from the button texts; the four values are
            // always distinct (see shuffleBtn), so a match with boutonA identifies the right
            // button.
            getTxtBouton = Integer.parseInt(buttons.get(bouton).getText().toString());
            getTxtBouton0 = Integer.parseInt(buttons.get(0).getText().toString());
            getTxtBouton1 = Integer.parseInt(buttons.get(1).getText().toString());
            getTxtBouton2 = Integer.parseInt(buttons.get(2).getText().toString());
            getTxtBouton3 = Integer.parseInt(buttons.get(3).getText().toString());

            if (getTxtBouton == boutonA) {
                buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);

                scoreNumber++;
                comboNumber++;
                scoreTxt.setText(score + scoreNumber + "/" + comptage);
                comboTxt.setText(combo + comboNumber);
                // maxCombo is updated here and before each reset, so it holds the longest streak
                // even if the run ends mid-streak.
                if (comboNumber > maxCombo) {
                    maxCombo = comboNumber;
                }
            } else {
                if (comboNumber > maxCombo) {
                    maxCombo = comboNumber;
                }
                comboNumber = 0;
                comboTxt.setText(combo + comboNumber);

                buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);
                // On a wrong answer, the button holding the true year is found by its text and
                // marked PRIMARY, beside the tapped one marked DANGER.
                if (getTxtBouton0 == boutonA) {
                    buttons.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton1 == boutonA) {
                    buttons.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton2 == boutonA) {
                    buttons.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton3 == boutonA) {
                    buttons.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                }
                coeur--;
                // Hearts disappear from the right: going from 3 to 2 hides heart3, from 2 to 1
                // hides heart2, and from 1 to 0 hides heart1.
                if (coeur == 2) {
                    coeurImg3.setVisibility(View.INVISIBLE);
                } else if (coeur == 1) {
                    coeurImg2.setVisibility(View.INVISIBLE);
                } else if (coeur == 0) {
                    coeurImg1.setVisibility(View.INVISIBLE);
                }
            }
            next = true;
            nextTxt.setVisibility(View.VISIBLE);
            nextTxt.setText(getString(R.string.suivant));

            // comptage here equals the questions answered, e.g. "Score 2/3" after the third
            // question with two right.
            scoreTxt.setText(score + scoreNumber + "/" + comptage);
            // The end-of-run notices only relabel the next button; saving happens when that button
            // is tapped.
            if (comptage == 20) {
                gameOver.setVisibility(View.VISIBLE);
                nextTxt.setText(getString(R.string.scorefinal));
            }
            if (coeur == 0) {
                gameOver.setVisibility(View.VISIBLE);
                gameOver.setText(getString(R.string.gameOver));
                nextTxt.setText(getString(R.string.scorefinal));
            }
        }
    }

    private void shuffleBtn(){
        // A local list shadowing the field: shuffling it puts the correct year on a random one of
        // the four buttons, while the field order used by clickButton stays fixed.
        List<BootstrapButton> buttons = new ArrayList<>();

        buttons.add(findViewById(R.id.reponse1));
        buttons.add(findViewById(R.id.reponse2));
        buttons.add(findViewById(R.id.reponse3));
        buttons.add(findViewById(R.id.reponse4));

        TextView titreQuestion = findViewById(R.id.titreQuestion);
        ImageView imageJeu = findViewById(R.id.imagejeu);

        Collections.shuffle(buttons);

        // The image resource is looked up by the drawable name stored in the row.
        int id = getResources().getIdentifier(drawableJeu.get(jeuId.get(comptage)), "drawable", getPackageName());

        imageJeu.setImageResource(id);
        titreQuestionString = nomJeu.get(jeuId.get(comptage));
        titreQuestion.setText(titreQuestionString + " " +  getString(R.string.estsortien));

        boutonA = dateJeu.get(jeuId.get(comptage));

        // The offsets taken at positions 1, 2 and 3 of the shuffled list are distinct and nonzero,
        // and each is added or subtracted at random, so no decoy equals boutonA or another decoy.
        Collections.shuffle(distribButton);

        plusmoins = (Math.random() < 0.5);
        if (plusmoins){
            // An upward decoy above 2016 is turned downward instead. For example, boutonA 2014
            // with offset 5 gives 2019, so the decoy becomes 2009; boutonA 1998 with offsets 5 up,
            // 1 down and 4 up gives 2003, 1997 and 2002.
            boutonB = boutonA + distribButton.get(1);
            if (boutonB > 2016){
                boutonB = boutonA - distribButton.get(1);
            }
        } else {
            boutonB = boutonA - distribButton.get(1);
        }

        plusmoins = (Math.random() < 0.5);
        if (plusmoins){
            boutonC = boutonA + distribButton.get(2);
            if (boutonC > 2016){
                boutonC = boutonA - distribButton.get(2);
            }
        } else {
            boutonC = boutonA - distribButton.get(2);
        }

        plusmoins = (Math.random() < 0.5);
        if (plusmoins){
            boutonD = boutonA + distribButton.get(3);
            if (boutonD > 2016){
                boutonD = boutonA - distribButton.get(3);
            }
        } else {
            boutonD = boutonA - distribButton.get(3);
        }

        buttons.get(0).setText(boutonA+"");
        buttons.get(1).setText(boutonB+"");
        buttons.get(2).setText(boutonC+"");
        buttons.get(3).setText(boutonD+"");

        // Raised last, so comptage counts the question just shown and the next call reads the next
        // shuffled index.
        comptage++;
    }

    private void readData(){
        dbcon = dbHelper.getReadableDatabase();
        String select = "SELECT * FROM " + "GAME";
        // Every row of GAME is read in cursor order, and each column by name, so the lists at one
        // index describe one game.
        Cursor cursor = dbcon.rawQuery(select, null);

        // Cleared first so that a repeated call replaces rather than appends rows; an empty table
        // leaves all lists empty.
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
        dbHelper.close();
    }

    /**
     * Undoes the previous answer's marking by restoring white text and the custom brand on all
     * four buttons before the next question.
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

    /**
     * Goes to PressStartMenu instead of calling super; FLAG_ACTIVITY_CLEAR_TOP removes any
     * activities above an existing instance of it in the task.
     */
    @Override
    public void onBackPressed() {
        Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }
}
