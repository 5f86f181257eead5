/*
 * Runs a sixty-second quiz in which the player is shown a game's picture and title and must pick
 * the console it first came out on from four buttons. onCreate loads the games from the database,
 * shuffles their order, starts the countdown and wires the buttons. Each question is built by
 * shuffleBtn, which reads the console prefix from the game's drawable name and has consoleShuffle
 * fill the correct answer plus three decoys. clickButton scores an answer and sets the shared next
 * flag, which locks the answer buttons until the next button is pressed. When the timer ends, the
 * next button saves the run's results to preferences and opens the final score screen.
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

public class TimeAttackConsole extends Activity {

    String testDeviceId = "TEST_DEVICE_ID";

    /**
     * Number of completed time-attack runs, read from preferences at start and raised by one when
     * the timer finishes.
     */
    int timeAttackConsoleFinal;
    /**
     * Running total of correct answers over all runs; this run's score is added to it when the
     * timer finishes.
     */
    int reponseTotal;

    public List<BootstrapButton> buttons = new ArrayList<>();
    public TextView scoreTxt;
    public BootstrapButton nextTxt;
    public TextView comboTxt;
    private Db_Helper dbHelper;
    /**
     * Parallel lists filled by readData, one entry per database row, so the same index refers to
     * the same game in each.
     */
    private ArrayList<String> drawableJeu = new ArrayList<>();
    private ArrayList<Integer> dateJeu = new ArrayList<>();
    private ArrayList<String> nomJeu = new ArrayList<>();
    private ArrayList<String> XA = new ArrayList<>();
    private ArrayList<String> XB = new ArrayList<>();
    private ArrayList<String> XC = new ArrayList<>();
    SQLiteDatabase dbcon;

    int size;
    String console;
    String titreQuestionString;
    String consoleA;
    String boutonA;
    String boutonB;
    String boutonC;
    String boutonD;
    public TextView titreQuestion;
    String getTxtBouton;
    String getTxtBouton0;
    String getTxtBouton1;
    String getTxtBouton2;
    String getTxtBouton3;
    /**
     * Shuffled list of indices into the game lists; walking it with comptage gives a random order
     * with no game asked twice.
     */
    ArrayList<Integer> jeuId;

    /**
     * Labels shown on the answer buttons; consoleShuffle picks four of them per question, and a
     * click is judged by comparing its button text with boutonA.
     */
    String nes = "Nes";
    String snes = "Snes";
    String megadrive = "Megadrive";
    String gameboysp = "GameBoy Advance";
    String nintendods = "Nintendo DS";
    String nintendo3ds = "Nintendo 3DS";
    String saturn = "Saturn";
    String dreamcast = "Dreamcast";
    String ps1 = "PS 1";
    String ps2 = "PS 2";
    String ps3 = "PS 3";
    String ps4 = "PS 4";
    String xbox = "Xbox";
    String xbox360 = "Xbox 360";
    String xboxone = "Xbox One";
    String psp = "Psp";
    String pc = "PC";
    String gamecube = "Game Cube";
    String wii = "Wii";
    String wiiu = "Wii U";
    String nintendo64 = "Nintendo 64";
    String vita = "Ps Vita";

    /**
     * Number of questions loaded so far; shuffleBtn uses it as the position in jeuId and then
     * advances it.
     */
    int comptage = 0;
    int comboNumber = 0;
    int maxCombo = 0;
    String combo = "Combo ";
    int i = 0;
    boolean finDeProgressBar = false;
    int scoreNumber = 0;
    String score = "Score ";
    public TextView gameOver;
    /**
     * True while an answer has been given or the run is over; clickButton ignores taps while it is
     * set, and the next button only acts when it is set.
     */
    boolean next = false;

    CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_attack_console);

        TypefaceProvider.registerDefaultIconSets();

        // Stats shared with other screens are kept in the "MyPrefs" file under the keys used here
        // and in the next button's handler.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();

        timeAttackConsoleFinal = pref.getInt("timeAttackConsoleFinal", 0);
        reponseTotal  = pref.getInt("reponseTotal", 0);

        final ProgressBar bar = findViewById(R.id.progressBar);
        bar.setProgress(i);
        // Max of 60 matches one progress step per one-second tick of the 60000 ms timer, so the
        // bar fills as time runs out.
        bar.setMax(60);

        mCountDownTimer = new CountDownTimer(60000,1000)
        {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Uses the field i, not the loop variable declared later in onCreate, so the count
                // persists across ticks.
                i++;
                bar.setProgress(i);
            }

            @Override
            public void onFinish()
            {
                // Totals are updated here, but they are only written to preferences when the
                // player presses the next button afterwards.
                timeAttackConsoleFinal++;
                reponseTotal = scoreNumber + reponseTotal;
                finDeProgressBar = true;
                if (finDeProgressBar) {
                    gameOver.setVisibility(View.VISIBLE);
                    nextTxt.setText(getString(R.string.scorefinal));
                    // Setting next blocks further answers through clickButton and lets the next
                    // button take the end-of-run branch.
                    next = true;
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

        buttons.add(findViewById(R.id.reponse1));
        buttons.add(findViewById(R.id.reponse2));
        buttons.add(findViewById(R.id.reponse3));
        buttons.add(findViewById(R.id.reponse4));

        Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf");
        buttons.get(0).setTypeface(robotoR);
        buttons.get(1).setTypeface(robotoR);
        buttons.get(2).setTypeface(robotoR);
        buttons.get(3).setTypeface(robotoR);
        nextTxt.setTypeface(robotoR);
        comboTxt.setTypeface(robotoR);
        scoreTxt.setTypeface(robotoR);
        gameOver.setTypeface(robotoR);
        gameOver.setVisibility(View.INVISIBLE);

        // Must run before the shuffle below, since size is taken from the list readData fills.
        readData();

        size = nomJeu.size();
        jeuId = new ArrayList<>(size);
        for (int i = 0; i < size; i++)
            jeuId.add(i);
        // Shuffling an index list leaves the parallel game lists aligned, because every lookup
        // goes through jeuId.
        Collections.shuffle(jeuId);

        // Loads the first question; comptage becomes 1 (or more if a skipped game was hit).
        shuffleBtn();

        // Subtracting one shows only answered questions; right after the first load comptage is 1,
        // so the label reads "Score 0/0".
        scoreTxt.setText(score+scoreNumber+"/"+(comptage-1));
        comboTxt.setText(combo+comboNumber);
        // Button styles are reset once before play begins; later resets happen from the next
        // button.
        reinitialise();
        // The next button starts with empty text, and its handler does nothing until next is set.
        nextTxt.setText("");

        buttons.get(0).setOnClickListener(new View.OnClickListener() {
                                              public void onClick(View v) {
                                                  clickButton(0);
                                              }
                                          }
        );

        buttons.get(1).setOnClickListener(new View.OnClickListener() {
                                              public void onClick(View v) {
                                                  clickButton(1);
                                              }
                                          }
        );

        buttons.get(2).setOnClickListener(new View.OnClickListener() {
                                              public void onClick(View v) {
                                                  clickButton(2);
                                              }
                                          }
        );

        buttons.get(3).setOnClickListener(new View.OnClickListener() {
                                              public void onClick(View v) {
                                                  clickButton(3);
                                              }
                                          }
        );

        nextTxt.setOnClickListener(new View.OnClickListener() {
                                       public void onClick(View v) {
                                           // Both branches need next set: either the timer has
                                           // finished, or the current question has been answered.
                                           if (next) {
                                               if (finDeProgressBar) {
                                                   editor.putInt("timeAttackConsoleFinal", timeAttackConsoleFinal);
                                                   editor.putInt("reponseTotal", reponseTotal);
                                                   editor.putInt("scoreTimeAttack", scoreNumber);
                                                   editor.putInt("comboMaxTimeAttack", maxCombo);
                                                   editor.putInt("comptageTimeAttack", comptage);
                                                   // commit writes synchronously, so the score screen
                                                   // started next can read these values at once.
                                                   editor.commit();
                                                   Intent scoreActivity = new Intent(getApplicationContext(), TimeAttackConsoleScoreFinal.class);
                                                   startActivity(scoreActivity);
                                               } else if (comptage < 450 && !finDeProgressBar) {
                                                   shuffleBtn();
                                                   reinitialise();
                                                   next = false;
                                                   nextTxt.setVisibility(View.INVISIBLE);
                                               }
                                           }
                                       }
                                   }
        );

    }

    /**
     * bouton is an index into the field list, whose order is fixed as reponse1 to reponse4, so
     * index 0 is always the first button on screen. The correct label can sit on any of them
     * because shuffleBtn shuffles its own copy of the list.
     */
    private void clickButton(int bouton) {
        if (!next) {
            getTxtBouton = buttons.get(bouton).getText().toString();
            getTxtBouton0 = buttons.get(0).getText().toString();
            getTxtBouton1 = buttons.get(1).getText().toString();
            getTxtBouton2 = buttons.get(2).getText().toString();
            getTxtBouton3 = buttons.get(3).getText().toString();

            //Réponse Juste
            if (getTxtBouton.equals(boutonA)) {
                buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
                scoreNumber++;
                comboNumber++;
                scoreTxt.setText(score+scoreNumber+"/"+comptage);
                comboTxt.setText(combo+comboNumber);
                // maxCombo is also updated on a wrong answer before the streak resets, so the best
                // streak is kept either way.
                if (comboNumber > maxCombo) {
                    maxCombo = comboNumber;
                }
            }
            //Réponse fausse
            else {
                if (comboNumber > maxCombo) {
                    maxCombo = comboNumber;
                }
                comboNumber = 0;
                comboTxt.setText(combo+comboNumber);
                buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);
                // The first button whose text equals boutonA is highlighted to show the player the
                // right answer.
                if (getTxtBouton0.equals(boutonA))
                    buttons.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                else if (getTxtBouton1.equals(boutonA))
                    buttons.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                else if (getTxtBouton2.equals(boutonA))
                    buttons.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                else if (getTxtBouton3.equals(boutonA))
                    buttons.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
            }
            next = true;
            nextTxt.setVisibility(View.VISIBLE);
            nextTxt.setText(getString(R.string.suivant));
            // comptage already counts the current question, so after the first answer the label
            // reads n/1.
            scoreTxt.setText(score+scoreNumber+"/"+comptage);
        }
    }

    /**
     * Builds its own list of the four buttons and shuffles it, so boutonA lands on a random button
     * while the field list keeps its fixed order for click handling.
     */
    private void shuffleBtn() {

        List<BootstrapButton> buttons = new ArrayList<>();

        buttons.add(findViewById(R.id.reponse1));
        buttons.add(findViewById(R.id.reponse2));
        buttons.add(findViewById(R.id.reponse3));
        buttons.add(findViewById(R.id.reponse4));
        TextView titreQuestion = findViewById(R.id.titreQuestion);
        ImageView imageJeu = findViewById(R.id.imagejeu);

        Collections.shuffle(buttons);

        // The drawable resource is looked up by the name stored in the database, at the shuffled
        // position comptage.
        int id = getResources().getIdentifier(drawableJeu.get(jeuId.get(comptage)), "drawable", getPackageName());
        imageJeu.setImageResource(id);
        console = drawableJeu.get(jeuId.get(comptage));
        titreQuestionString = nomJeu.get(jeuId.get(comptage));
        titreQuestion.setText(titreQuestionString + " " + getString(R.string.estdabordsorti));
        String filename = console;
        // The console is encoded as the part of the drawable name before the first underscore; for
        // "ps2_xyz" iend is 3 and consoleA becomes "ps2".
        int iend = filename.indexOf("_"); //this finds the first occurrence of "_"
        if (iend != -1) //if there is a console prefix
            consoleA = filename.substring(0,iend); //get the part before the first "_"
        // Must run after consoleA is set and before the labels are written, because it fills
        // boutonA to boutonD from consoleA.
        consoleShuffle();
        buttons.get(0).setText("" + boutonA);
        buttons.get(1).setText("" + boutonB);
        buttons.get(2).setText("" + boutonC);
        buttons.get(3).setText("" + boutonD);
        // Advancing after the question is shown means comptage equals the number of questions
        // loaded so far.
        comptage++;
    }

    /**
     * Maps the console prefix to four labels with the correct one always in boutonA; the order of
     * the decoys does not matter because shuffleBtn places the labels on a shuffled button list.
     */
    private void consoleShuffle() {
        if (consoleA.equals("nes")) {
            boutonA = nes;
            boutonB = megadrive;
            boutonC = gameboysp;
            boutonD = snes;
        } else if (consoleA.equals("snes")) {
            boutonA = snes;
            boutonB = saturn;
            boutonC = nintendods;
            boutonD = ps1;
        } else if (consoleA.equals("megadrive")) {
            boutonA = megadrive;
            boutonB = saturn;
            boutonC = nes;
            boutonD = ps1;
        } else if (consoleA.equals("ga")) {
            boutonA = gameboysp;
            boutonB = nintendods;
            boutonC = megadrive;
            boutonD = ps1;
        } else if (consoleA.equals("ds")) {
            boutonA = nintendods;
            boutonB = nintendo3ds;
            boutonC = nintendo64;
            boutonD = ps1;
        } else if (consoleA.equals("ds3")) {
            boutonA = nintendo3ds;
            boutonB = nintendods;
            boutonC = psp;
            boutonD = vita;
        } else if (consoleA.equals("saturn")) {
            boutonA = saturn;
            boutonB = megadrive;
            boutonC = nintendo64;
            boutonD = ps2;
        } else if (consoleA.equals("dreamcast")) {
            boutonA = dreamcast;
            boutonB = ps2;
            boutonC = xbox;
            boutonD = nintendo3ds;
        } else if (consoleA.equals("ps1")) {
            boutonA = ps1;
            boutonB = ps2;
            boutonC = gameboysp;
            boutonD = nintendods;
        } else if (consoleA.equals("ps2")) {
            boutonA = ps2;
            boutonB = wii;
            boutonC = ps3;
            boutonD = psp;
        } else if (consoleA.equals("ps3")) {
            boutonA = ps3;
            boutonB = wiiu;
            boutonC = gamecube;
            boutonD = psp;
        } else if (consoleA.equals("ps4")) {
            boutonA = ps4;
            boutonB = wiiu;
            boutonC = xbox360;
            boutonD = nintendo3ds;
        } else if (consoleA.equals("xbox")) {
            boutonA = xbox;
            boutonB = gamecube;
            boutonC = psp;
            boutonD = nintendo3ds;
        } else if (consoleA.equals("x360")) {
            boutonA = xbox360;
            boutonB = wii;
            boutonC = ps2;
            boutonD = vita;
        } else if (consoleA.equals("xo")) {
            boutonA = xboxone;
            boutonB = wiiu;
            boutonC = xbox360;
            boutonD = vita;
        } else if (consoleA.equals("psp")) {
            boutonA = psp;
            boutonB = wii;
            boutonC = xbox;
            boutonD = nintendo3ds;
        } else if (consoleA.equals("pc")) {
            boutonA = pc;
            boutonB = wiiu;
            boutonC = vita;
            boutonD = nintendo3ds;
        } else if (consoleA.equals("gc")) {
            boutonA = gamecube;
            boutonB = wii;
            boutonC = vita;
            boutonD = nintendo3ds;
        } else if (consoleA.equals("wii")) {
            boutonA = wii;
            boutonB = ps2;
            boutonC = vita;
            boutonD = dreamcast;
        } else if (consoleA.equals("wiiu")) {
            boutonA = wiiu;
            boutonB = ps3;
            boutonC = pc;
            boutonD = gamecube;
        } else if (consoleA.equals("n64")) {
            boutonA = nintendo64;
            boutonB = nintendods;
            boutonC = pc;
            boutonD = ps1;
        } else if (consoleA.equals("psvita")) {
            boutonA = vita;
            boutonB = wiiu;
            boutonC = pc;
            boutonD = gamecube;
        } else if (consoleA.equals("mu")) {
            // A "mu" game is not asked: comptage moves past it, then shuffleBtn runs again and loads
            // a further game, advancing comptage itself. This outer call still advances comptage
            // once more afterwards.
            comptage++;
            shuffleBtn();
        }
    }

    /**
     * Reads every GAME row with _id up to 365 into the parallel lists, clearing them first so a
     * repeated call does not append duplicates.
     */
    private void readData() {
        dbcon = dbHelper.getReadableDatabase();
        Cursor cur = dbcon.rawQuery("SELECT * FROM " + "GAME" + " WHERE " + "_id" + "<='"+365+"'", null);
        drawableJeu.clear();
        dateJeu.clear();
        nomJeu.clear();
        XA.clear();
        XB.clear();
        XC.clear();
        // moveToFirst returns false on an empty result, so the lists stay empty and no row is
        // read.
        if(cur.moveToFirst()) {
            do {
                drawableJeu.add(cur.getString(cur.getColumnIndex("drawable")));
                dateJeu.add(cur.getInt(cur.getColumnIndex("date")));
                nomJeu.add(cur.getString(cur.getColumnIndex("name")));
                XA.add(cur.getString(cur.getColumnIndex("XA")));
                XB.add(cur.getString(cur.getColumnIndex("XB")));
                XC.add(cur.getString(cur.getColumnIndex("XC")));
            } while (cur.moveToNext());
        }
        // The cursor and helper are closed once the data has been copied into memory; nothing else
        // in this class queries the database afterwards.
        cur.close();
        dbHelper.close();
    }

    /**
     * Clears the previous answer's colouring by giving each button white text and a fresh custom
     * brand, replacing the success, danger or primary brand set in clickButton.
     */
    public void reinitialise() {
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
        // Cancelling stops the timer so onFinish cannot run after this screen has been left.
        mCountDownTimer.cancel();
        // CLEAR_TOP returns to an existing menu instance and removes the activities above it from
        // the back stack.
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }
}
