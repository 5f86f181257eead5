/*
 * Runs a survival quiz: each round shows a game image and four buttons, one holding the game's
 * name and three holding the decoy names from XA, XB and XC. onCreate loads every GAME row through
 * readData into parallel lists, shuffles the row order into jeuId, and shows the first round
 * through shuffleBtn. clickButton grades a tap, updates score, combo and lives, and then shows the
 * next button. That button either draws the next round with shuffleBtn and reinitialise, or, once
 * lives reach zero or 400 rounds have been drawn, stores the run's statistics in the MyPrefs
 * preferences and opens SurvieScoreFinal. The next flag orders these steps, allowing one answer
 * per round and one advance per answer.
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

public class Survie extends Activity {


    private Db_Helper dbHelper;
    public TextView scoreTxt;
    public BootstrapButton nextTxt;
    public TextView comboTxt;
    public TextView gameOver;
    public ImageView coeurImg1;
    public ImageView coeurImg2;
    public ImageView coeurImg3;
        String testDeviceId = "9BDBCB1A91342BB2";
    final Context context = this;
    /**
     * Answer buttons in layout order, reponse1 to reponse4; clickButton and reinitialise index
     * this list, while shuffleBtn shuffles a separate list, so index 0 here is not necessarily the
     * correct answer.
     */
    public List<BootstrapButton> buttons = new ArrayList<BootstrapButton>();
    /**
     * Parallel lists filled by readData: the same index in drawableJeu, dateJeu, nomJeu, XA, XB
     * and XC refers to the same GAME row.
     */
    private ArrayList<String> drawableJeu = new ArrayList<String>();
    private ArrayList<Integer> dateJeu = new ArrayList<Integer>();
    private ArrayList<String> nomJeu = new ArrayList<String>();
    private ArrayList<String> XA = new ArrayList<String>();
    private ArrayList<String> XB = new ArrayList<String>();
    private ArrayList<String> XC = new ArrayList<String>();
    SQLiteDatabase dbcon;
    int size;
    /**
     * A shuffled permutation of row indexes 0 to size-1; round n uses row jeuId.get(n), so no row
     * repeats within a run.
     */
    ArrayList<Integer> jeuId;
    /**
     * Rounds drawn so far, incremented at the end of shuffleBtn; it is both the next position in
     * jeuId and the denominator of the score text, and a value of 400 ends the run.
     */
    int comptage = 0;
    /**
     * Lives: a run starts with one, a wrong answer removes one, and each 30-answer combo adds one
     * up to three.
     */
    int coeur = 1;
    int comboNumber = 0;
    int maxCombo = 0;
    String combo = "Combo ";
    int scoreNumber = 0;
    String score = "Score ";
    /**
     * True between grading an answer and tapping next; clickButton ignores taps while it is set,
     * and the next button ignores taps while it is clear.
     */
    boolean next = false;
    /**
     * Totals read from preferences in onCreate and written back at the end of a run: runs
     * finished, and correct answers summed over all runs.
     */
    int survieFinal;
    int reponseTotal;
    /**
     * boutonA holds the correct name of the current round; clickButton grades a tap by comparing
     * button text with it.
     */
    String boutonA;
    String boutonB;
    String boutonC;
    String boutonD;


    String getTxtBouton, getTxtBouton0, getTxtBouton1, getTxtBouton2, getTxtBouton3;



                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.survie);
                    TypefaceProvider.registerDefaultIconSets();
                    // The editor is captured by the next-button listener, which writes the run's
                    // results when the run ends.
                    SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    survieFinal = pref.getInt("survieFinal", 0);
                    reponseTotal = pref.getInt("reponseTotal", 0);
                    dbHelper = new Db_Helper(this);
                    scoreTxt = findViewById(R.id.score);
                    nextTxt = findViewById(R.id.next);
                    comboTxt = findViewById(R.id.combo);
                    gameOver = findViewById(R.id.gameOverArcade);
                    coeurImg1 = findViewById(R.id.heart1);
                    coeurImg2 = findViewById(R.id.heart2);
                    coeurImg3 = findViewById(R.id.heart3);
                    buttons.add(findViewById(R.id.reponse1));
                    buttons.add(findViewById(R.id.reponse2));
                    buttons.add(findViewById(R.id.reponse3));
                    buttons.add(findViewById(R.id.reponse4));
                    Typeface roboto_r = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf");
                    buttons.get(0).setTypeface(roboto_r);
                    buttons.get(1).setTypeface(roboto_r);
                    buttons.get(2).setTypeface(roboto_r);
                    buttons.get(3).setTypeface(roboto_r);
                    nextTxt.setTypeface(roboto_r);
                    comboTxt.setTypeface(roboto_r);
                    scoreTxt.setTypeface(roboto_r);
                    gameOver.setTypeface(roboto_r);
                    gameOver.setVisibility(View.INVISIBLE);
                    // Data must be loaded before jeuId is built, since its size comes from nomJeu.
                    readData();
                    size = nomJeu.size();
                    jeuId = new ArrayList<Integer>(size);
                    for (int i = 0; i < size; i++) {
                        jeuId.add(i);
                    }
                    Collections.shuffle(jeuId);
                    // Shows the first round and advances comptage to 1, which is why the score
                    // text subtracts one here: it reads Score 0/0 before any answer.
                    shuffleBtn();
                    scoreTxt.setText(score + scoreNumber + "/" + (comptage-1));
                    comboTxt.setText(combo + comboNumber);
                    reinitialise();
                    nextTxt.setText("");

                    // Each listener passes the button's fixed position; clickButton then reads the
                    // text to decide correctness, since shuffleBtn moves the correct name between
                    // positions.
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
                            if (next){
                                // End of run: no lives left, or the 400th round has just been
                                // answered.
                                if(coeur == 0 || comptage == 400) {
                                    survieFinal++;
                                    // Example: with 12 correct answers stored from earlier runs
                                    // and a run scoring 7, reponseTotal becomes 19.
                                    reponseTotal = scoreNumber + reponseTotal;
                                    editor.putInt("survieFinal", survieFinal);
                                    editor.putInt("reponseTotal", reponseTotal);
                                    editor.putInt("scoreSurvie", scoreNumber);
                                    editor.putInt("vieRestanteSurvie", coeur);
                                    editor.putInt("comboMaxSurvie", maxCombo);
                                    editor.commit();
                                    // Cleared so that a second tap cannot count this run again.
                                    next = false;
                                    Intent score = new Intent(getApplicationContext(),SurvieScoreFinal.class);
                                    startActivity(score);
                                }
                                else {
                                    if (comptage < 400) {
                                        // Draws the next round, then clears the colours left from
                                        // grading.
                                        shuffleBtn();
                                        reinitialise();
                                        next = false;
                                        nextTxt.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    });
                }

            private void clickButton(int bouton) {
                if(!next){
                    // Correctness is decided by text, not position: the tapped button counts as
                    // correct when its text equals boutonA.
                    getTxtBouton = buttons.get(bouton).getText().toString();
                    getTxtBouton0 = buttons.get(0).getText().toString();
                    getTxtBouton1 = buttons.get(1).getText().toString();
                    getTxtBouton2 = buttons.get(2).getText().toString();
                    getTxtBouton3 = buttons.get(3).getText().toString();
                    if (getTxtBouton.equals(boutonA)) {
                        buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
                        scoreNumber++;
                        comboNumber++;
                        scoreTxt.setText(score + scoreNumber + "/" + comptage);
                        comboTxt.setText(combo + comboNumber);
                        if(comboNumber>maxCombo)
                            maxCombo = comboNumber;
                        // A life is regained on each multiple of 30 in the combo while below
                        // three: combos of 30 and 60 take lives from 1 to 2 to 3, and at 90
                        // nothing changes because coeur is already 3.
                        if(comboNumber % 30 == 0 && coeur < 3){
                            coeur++;
                            if(coeur == 2)
                                coeurImg2.setVisibility(View.VISIBLE);
                            else if (coeur == 3)
                                coeurImg3.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if(comboNumber>maxCombo)
                            maxCombo = comboNumber;
                        comboNumber = 0;
                        comboTxt.setText(combo + comboNumber);
                        buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);
                        // Reveals the correct answer by finding which button carries boutonA; the
                        // first match in button order gets the highlight.
                        if (getTxtBouton0.equals(boutonA)) {
                            buttons.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                        } else if (getTxtBouton1.equals(boutonA)) {
                            buttons.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                        } else if (getTxtBouton2.equals(boutonA)) {
                            buttons.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                        } else if (getTxtBouton3.equals(boutonA)) {
                            buttons.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                        }
                        coeur--;
                        // Hearts are hidden from the top down to match the new count: going to 2
                        // hides the third, to 1 the second, to 0 the first.
                        if(coeur == 2)
                            coeurImg3.setVisibility(View.INVISIBLE);
                        else if (coeur == 1)
                            coeurImg2.setVisibility(View.INVISIBLE);
                        else if (coeur == 0)
                            coeurImg1.setVisibility(View.INVISIBLE);
                        if (coeur > 0) {
                            next = true;
                        }
                        else if (coeur == 0){
                            nextTxt.setText(getString(R.string.scorefinal));
                            next = true;
                            nextTxt.setVisibility(View.VISIBLE);
                        }
                    }
                    // These lines run after either outcome, so the next button reads suivant
                    // unless the checks below switch it to the final-score text.
                    next = true;
                    nextTxt.setVisibility(View.VISIBLE);
                    nextTxt.setText(getString(R.string.suivant));
                    scoreTxt.setText(score + scoreNumber + "/" + comptage);
                    // comptage reaches 400 only once the 400th round has been drawn, so this shows
                    // the finish message after that round is answered; being checked first, it
                    // also wins when the last life is lost on that round.
                    if (comptage == 400) {
                        gameOver.setVisibility(View.VISIBLE);
                        gameOver.setText(getString(R.string.finish));
                        nextTxt.setText(getString(R.string.scorefinal));
                    }
                    else if (coeur == 0) {
                        gameOver.setVisibility(View.VISIBLE);
                        nextTxt.setText(getString(R.string.scorefinal));
                    }
                }
            }

            private void shuffleBtn() {
                // Shuffles a local list of the four buttons so the correct name lands on a random
                // position each round; the field list keeps layout order.
                List<BootstrapButton> buttons = new ArrayList<BootstrapButton>();
                buttons.add(findViewById(R.id.reponse1));
                buttons.add(findViewById(R.id.reponse2));
                buttons.add(findViewById(R.id.reponse3));
                buttons.add(findViewById(R.id.reponse4));
                ImageView imageJeu = findViewById(R.id.imagejeu);
                Collections.shuffle(buttons);
                // The row's drawable column holds a resource name, resolved to a drawable id at
                // run time with getIdentifier.
                int id = getResources().getIdentifier(drawableJeu.get(jeuId.get(comptage)), "drawable", getPackageName());
                imageJeu.setImageResource(id);
                boutonA = nomJeu.get(jeuId.get(comptage));
                boutonB = XA.get(jeuId.get(comptage));
                boutonC = XB.get(jeuId.get(comptage));
                boutonD = XC.get(jeuId.get(comptage));
                buttons.get(0).setText(boutonA);
                buttons.get(1).setText(boutonB);
                buttons.get(2).setText(boutonC);
                buttons.get(3).setText(boutonD);
                // Incremented after use, so comptage counts rounds shown and points at the next
                // unused jeuId position.
                comptage++;
            }

            private void readData() {
        dbcon = dbHelper.getReadableDatabase();
        // Every column is then read by name, so the GAME table must have drawable, date, name, XA,
        // XB and XC columns.
        Cursor cursor = dbcon.rawQuery("SELECT * FROM " + "GAME", null);
        // Clearing first keeps the lists aligned with the table if this runs again.
        drawableJeu.clear();
        dateJeu.clear();
        nomJeu.clear();
        XA.clear();
        XB.clear();
        XC.clear();

        // moveToFirst returns false on an empty table, leaving every list empty.
        if (cursor.moveToFirst()) {
            do {
                drawableJeu.add(cursor.getString(cursor.getColumnIndex("drawable"))); //Ajoute le nom de l'image
                dateJeu.add(cursor.getInt(cursor.getColumnIndex("date"))); //Ajoute l'année
                nomJeu.add(cursor.getString(cursor.getColumnIndex("name"))); //Ajoute le nom
                XA.add(cursor.getString(cursor.getColumnIndex("XA"))); //Ajoute le nom
                XB.add(cursor.getString(cursor.getColumnIndex("XB"))); //Ajoute le nom
                XC.add(cursor.getString(cursor.getColumnIndex("XC"))); //Ajoute le nom

            } while (cursor.moveToNext());

        }
        cursor.close();
        // The cursor and the helper are closed once the lists are filled; later code uses only the
        // lists.
        dbHelper.close();
    }

            /**
             * Undoes the colours set while grading, giving all four buttons white text and the
             * custom brand; called after each new round is drawn.
             */
            public void reinitialise(){
                        //Reinitialise les boutons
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
     * Opens the start menu instead of the default back behaviour; CLEAR_TOP closes this activity
     * and the others above the menu.
     */
    @Override
    public void onBackPressed(){
        Intent press_start = new Intent(getApplicationContext(),PressStartMenu.class);
        press_start.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(press_start);
    }


            }
