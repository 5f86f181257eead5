/*
 * Runs a sixty-second quiz. Each round shows a game image from the GAME table and four answer
 * buttons: one holds the game's name and three hold its decoys. onCreate loads all rows into
 * parallel lists, shuffles an index order and starts a one-second countdown timer. shuffleBtn
 * fills each round and clickButton scores an answer. The next button either starts another round
 * or, once the timer has finished, saves the run's totals to shared preferences and opens the
 * final score screen. The next flag gates this flow: answer buttons act only while it is false,
 * and the next button only while it is true.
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

public class TimeAttack extends Activity {

    SQLiteDatabase dbcon;
    private Db_Helper dbHelper;
    public List<BootstrapButton> buttons = new ArrayList<>();
    public TextView scoreTxt;
    public BootstrapButton nextTxt;
    public TextView comboTxt;
    public TextView gameOver;
    String testDeviceId = "TEST_DEVICE_ID";
    /**
     * Parallel lists filled row by row from GAME, so one index picks a game's drawable name, date,
     * name and its three decoy names in XA, XB and XC.
     */
    private ArrayList<String> drawableJeu = new ArrayList<String>();
    private ArrayList<Integer> dateJeu = new ArrayList<Integer>();
    private ArrayList<String> nomJeu = new ArrayList<String>();
    private ArrayList<String> XA = new ArrayList<String>();
    private ArrayList<String> XB = new ArrayList<String>();
    private ArrayList<String> XC = new ArrayList<String>();

    /**
     * Number of rounds shown so far; shuffleBtn reads jeuId at this index and then increments it,
     * so it must stay below the row count.
     */
    int comptage = 0;
    /**
     * Current run of consecutive correct answers; maxCombo keeps the longest run seen in this
     * game.
     */
    int comboNumber = 0;
    int maxCombo = 0;
    String combo = "Combo ";
    /**
     * Seconds elapsed, advanced by the timer and used as the progress bar value.
     */
    int i = 0;
    CountDownTimer mCountDownTimer;
    /**
     * Count of completed time attacks, read from preferences and incremented when the timer
     * finishes.
     */
    int timeAttackFinal;
    boolean finDeProgressBar = false;
    /**
     * Running total of correct answers across runs, read from preferences; onFinish adds this
     * run's score to it.
     */
    int reponseTotal;
    int scoreNumber = 0;
    String score = "Score ";
    String getTxtBouton0;
    String getTxtBouton1;
    String getTxtBouton2;
    String getTxtBouton3;
    String getTxtBouton;
    /**
     * boutonA holds the correct name for the current round, and clickButton compares button text
     * against it.
     */
    String boutonA;
    String boutonB;
    String boutonC;
    String boutonD;
    int size;
    /**
     * Shuffled row indices 0 to size-1, giving the order in which games are asked.
     */
    ArrayList<Integer> jeuId;
    /**
     * True while the round has been answered or the time is up; answer clicks are then ignored and
     * the next button responds.
     */
    boolean next = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_attack);
        TypefaceProvider.registerDefaultIconSets();

        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        timeAttackFinal = pref.getInt("timeAttackFinal", 0); // récuperation du score
        reponseTotal = pref.getInt("reponseTotal", 0);

        // "Time Attack"
        final ProgressBar bar = findViewById(R.id.progressBar);
        bar.setProgress(i); // initialisation
        // The maximum matches the one-second ticks of the 60-second timer, so the bar fills over
        // the run.
        bar.setMax(60); // valeur maximum

        mCountDownTimer = new CountDownTimer(60*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                i++;
                // Fin du compteur à bar.setMax
                bar.setProgress(i);
            }
            @Override
            public void onFinish() {
                // Setting next to true here blocks further answers, since clickButton acts only
                // while next is false, and routes the next button to the save branch.
                timeAttackFinal++;
                reponseTotal = scoreNumber+reponseTotal;
                finDeProgressBar = true;
                if (finDeProgressBar == true){
                    gameOver.setVisibility(View.VISIBLE);
                    nextTxt.setText(getString(R.string.scorefinal));
                    next = true;
                    nextTxt.setVisibility(View.VISIBLE);
                }
            }
        };

        mCountDownTimer.start();

        dbHelper = new Db_Helper(this);
        // Textviews de la page
        scoreTxt = findViewById(R.id.score);
        nextTxt = findViewById(R.id.next);
        comboTxt = findViewById(R.id.combo);
        gameOver = findViewById(R.id.gameOverArcade);
        buttons.add(findViewById(R.id.reponse1));
        buttons.add(findViewById(R.id.reponse2));
        buttons.add(findViewById(R.id.reponse3));
        buttons.add(findViewById(R.id.reponse4));

        final Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf");

        buttons.get(0).setTypeface(robotoR);
        buttons.get(1).setTypeface(robotoR);
        buttons.get(2).setTypeface(robotoR);
        buttons.get(3).setTypeface(robotoR);
        nextTxt.setTypeface(robotoR);
        comboTxt.setTypeface(robotoR);
        scoreTxt.setTypeface(robotoR);
        gameOver.setTypeface(robotoR);

        gameOver.setVisibility(View.INVISIBLE); //GAME OVER invisible


        // Rows must be loaded before the index list is sized and before shuffleBtn reads the first
        // game.
        readData();
        size = nomJeu.size();
        jeuId = new ArrayList<Integer>(size);
        // This loop's i shadows the field i, so the timer's tick count is untouched.
        for (int i = 0; i < size; i++){
            jeuId.add(i);
        }
        Collections.shuffle(jeuId);
        shuffleBtn();
        // shuffleBtn has already raised comptage to 1, so subtracting one shows Score 0/0 before
        // any answer.
        scoreTxt.setText(score + scoreNumber + "/" + (comptage - 1));
        comboTxt.setText(combo + comboNumber);
        reinitialise();
        nextTxt.setText(""); //text d'aide

        // bouton 1
        buttons.get(0).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButton(0);
            }
        });
        // bouton 2
        buttons.get(1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButton(1);
            }
        });
        // bouton 3
        buttons.get(2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButton(2);
            }
        });
        // bouton 4
        buttons.get(3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButton(3);
            }
        });

        // Cliquez sur le bouton suivant
        nextTxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (next == true) {
                    if (finDeProgressBar == true) {
                        // Saves this run's score, best combo and rounds shown, together with the
                        // updated totals, before opening the score screen.
                        editor.putInt("timeAttackFinal", timeAttackFinal);
                        editor.putInt("reponseTotal", reponseTotal);
                        editor.putInt("scoreTimeAttack", scoreNumber);
                        editor.putInt("comboMaxTimeAttack", maxCombo);
                        editor.putInt("comptageTimeAttack", comptage);
                        editor.commit();
                        Intent scoreActivity = new Intent(getApplicationContext(), TimeAttackScoreFinal.class);
                        startActivity(scoreActivity);
                    } else if (comptage<450 && finDeProgressBar == false){
                        shuffleBtn();
                        reinitialise();

                        // Clearing next and hiding the button re-enables the answer buttons for
                        // the new round.
                        next = false;
                        nextTxt.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

    }

    /**
     * Scores one answer by comparing the clicked button's text with boutonA. A match gives that
     * button the SUCCESS brand, adds to score and combo, and raises maxCombo if it is beaten. A
     * miss gives it the DANGER brand, resets the combo and gives the PRIMARY brand to whichever
     * button holds the correct name. Example: after three right answers in a row, a miss leaves
     * maxCombo at 3 and combo at 0.
     */
    private void clickButton(int bouton) {
        if (next == false) {
            getTxtBouton = buttons.get(bouton).getText().toString();
            getTxtBouton0 = buttons.get(0).getText().toString();
            getTxtBouton1 = buttons.get(1).getText().toString();
            getTxtBouton2 = buttons.get(2).getText().toString();
            getTxtBouton3 = buttons.get(3).getText().toString();

            if (getTxtBouton.equals(boutonA)) {
                buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
                scoreNumber++;
                comboNumber++;
                // comptage already counts the current round, so a first correct answer shows Score
                // 1/1.
                scoreTxt.setText(score + scoreNumber + "/" + comptage);
                comboTxt.setText(combo + comboNumber);

                if (comboNumber > maxCombo) {
                    maxCombo = comboNumber;
                }

            }else{
                if (comboNumber>maxCombo){
                    maxCombo=comboNumber;
                }
                comboNumber=0;
                comboTxt.setText(combo+comboNumber);
                buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);
                if (getTxtBouton0.equals(boutonA)) {
                    buttons.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                }
                else if (getTxtBouton1.equals(boutonA)) {
                    buttons.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                }
                else if (getTxtBouton2.equals(boutonA)) {
                    buttons.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                }
                else if (getTxtBouton3.equals(boutonA)) {
                    buttons.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                }

            }
            // Marks the round as answered, so repeat clicks are ignored until the next button is
            // pressed.
            next = true;
            nextTxt.setVisibility(View.VISIBLE);
            nextTxt.setText(getString(R.string.suivant));
            scoreTxt.setText(score+scoreNumber+"/"+comptage);

        }
    }

    /**
     * Builds its own shuffled list of the four buttons, so the correct name lands in a random
     * position while the buttons field keeps the fixed layout order that clickButton indexes. The
     * image is resolved from the stored drawable name through getIdentifier, and comptage then
     * advances to the next game.
     */
    private void shuffleBtn() {
        List<BootstrapButton> buttons = new ArrayList<BootstrapButton>();
        buttons.add(findViewById(R.id.reponse1));
        buttons.add(findViewById(R.id.reponse2));
        buttons.add(findViewById(R.id.reponse3));
        buttons.add(findViewById(R.id.reponse4));
        ImageView imageJeu = findViewById(R.id.imagejeu);

        Collections.shuffle(buttons);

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
        comptage++;
    }

    /**
     * Reads every row of the GAME table into the parallel lists, clearing them first so a repeat
     * call does not append duplicates; an empty table leaves them empty. The helper is closed
     * afterwards because later rounds use only the lists.
     */
    private void readData() {

        dbcon = dbHelper.getReadableDatabase();
        Cursor cursor = dbcon.rawQuery("SELECT * FROM " + "GAME", null);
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
     * Restores white text and a fresh CustomBootstrapStyle on all four buttons, undoing the
     * SUCCESS, DANGER or PRIMARY brands set by clickButton.
     */
    public void reinitialise() {
        buttons.get(0).setTextColor(Color.WHITE); // du texte blanc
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
        // Cancelling the timer keeps onFinish from updating totals and showing the game-over state
        // after the menu is opened.
        mCountDownTimer.cancel();
        // CLEAR_TOP returns to an existing menu instance in the back stack and removes the
        // activities above it, this one included.
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }
}
