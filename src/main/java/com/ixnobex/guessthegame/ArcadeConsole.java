/*
 * Runs a quiz round in which each question shows a game's image and name, and the player picks one
 * of four console labels. readData fills parallel lists from the GAME table once, and onCreate
 * shuffles the row indices into jeuId. For each question, shuffleBtn takes the next index, derives
 * a console key from the drawable name and lets consoleShuffle set the four labels, with boutonA
 * as the right one. clickButton scores a tap and sets next, which blocks further taps and unlocks
 * the next button. The next button's listener either loads another question through shuffleBtn and
 * reinitialise, or, after 20 questions or once the hearts are gone, saves totals to
 * SharedPreferences and opens ArcadeConsoleScoreFinal.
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

public class ArcadeConsole extends Activity {

    String testDeviceId = "YOUR_TEST_DEVICE_ID";

    final Context context = this;
    /**
     * Fixed order reponse1 to reponse4; the four listeners and clickButton's index rely on it,
     * which is why shuffleBtn shuffles a separate list instead of this one.
     */
    public List<BootstrapButton> buttons = new ArrayList<BootstrapButton>();
    public TextView titreQuestion, comboTxt, scoreTxt, gameOver;
    public ImageView coeurImg1, coeurImg2, coeurImg3;
    public BootstrapButton nextTxt;
    // déclaration
    private Db_Helper dbHelper;
    SQLiteDatabase dbcon;

    /**
     * size is the number of rows loaded; reponseTotal and arcadeConsoleFinal hold persisted totals
     * read in onCreate and written back when a run ends.
     */
    int size, reponseTotal, arcadeConsoleFinal;

    // déclaration de tableau : tableau list des jeux, de la console, …
    ArrayList<Integer> jeuId;
    /**
     * Parallel lists: entry i of each comes from the same database row, so one index from jeuId
     * selects a matching image name and title.
     */
    private ArrayList<String> drawableJeu = new ArrayList<>();
    private ArrayList<Integer> dateJeu = new ArrayList<>();
    private ArrayList<String> nomJeu = new ArrayList<>();
    private ArrayList<String> XA = new ArrayList<>();
    private ArrayList<String> XB = new ArrayList<>();
    private ArrayList<String> XC = new ArrayList<>();
    /**
     * Labels shown on the answer buttons; a tap is judged by comparing the button text with
     * boutonA, so the four labels of one answer set must differ from each other.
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

    // déclaration de variable : boutonA, boutonB, …
    String getTxtBouton, consoleA, boutonA, boutonB, boutonC, boutonD, console;
    /**
     * Snapshot of all four button texts taken at tap time, used after a wrong answer to find the
     * button holding the right one.
     */
    String getTxtBouton0, getTxtBouton1, getTxtBouton2, getTxtBouton3;

    // déclaration des booléens
    boolean plusmoins;

    // déclaration de int : score, combo, …
    int comptage = 0;

    /**
     * Hearts left, starting at 3; each wrong answer removes one and hides one heart image, and
     * reaching 0 ends the run.
     */
    int coeur = 3;

    /**
     * comboNumber is the current streak of right answers; maxCombo keeps the longest streak seen
     * and is saved when the run ends.
     */
    int comboNumber = 0;
    int maxCombo = 0;
    String combo = "Combo ";
    int scoreNumber = 0;
    String score = "Score ";

    //variable String : titre de la question
    String titreQuestionString;

    //variable booléen
    boolean next = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arcade_console);

        TypefaceProvider.registerDefaultIconSets();

        // The editor is captured by the next-button listener and used for every save in this
        // activity.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        // Running totals across runs; reponseTotal sums right answers of every run and
        // arcadeConsoleFinal counts runs that reached question 20.
        arcadeConsoleFinal = pref.getInt("arcadeConsoleFinal", 0);
        reponseTotal = pref.getInt("reponseTotal", 0);

        dbHelper = new Db_Helper(this);

        scoreTxt = findViewById(R.id.score);
        nextTxt = findViewById(R.id.next);
        comboTxt = findViewById(R.id.combo);
        gameOver = findViewById(R.id.gameOverArcade);
        titreQuestion = findViewById(R.id.titreQuestion);
        coeurImg1 = findViewById(R.id.heart1);
        coeurImg2 = findViewById(R.id.heart2);
        coeurImg3 = findViewById(R.id.heart3);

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
        titreQuestion.setTypeface(robotoR);

        gameOver.setVisibility(View.INVISIBLE);

        // Must run before size is taken, since it is what fills nomJeu.
        readData();

        size = nomJeu.size();

        jeuId = new ArrayList<>(size);

        // jeuId becomes 0 to size-1 and is then shuffled, giving a random question order without
        // repeats; with 5 rows it might become [3, 0, 4, 1, 2], so the first question uses row 3.
        // shuffleBtn reads jeuId at positions 0 to 19, so at least 20 rows are needed.
        for (int i = 0; i < size; i++) {
            jeuId.add(i);
        }

        Collections.shuffle(jeuId);

        // Loads the first question and raises comptage to 1, which is why the score line subtracts
        // one and shows "Score 0/0".
        shuffleBtn();

        scoreTxt.setText(score + scoreNumber + "/" + (comptage - 1));
        comboTxt.setText(combo + comboNumber);

        reinitialise();

        // The next button stays blank until the first answer; its listener ignores taps while next
        // is false.
        nextTxt.setText("");

        // Each listener passes its button's fixed position in buttons.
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
            public void onClick(View arg0) {
                if (next) {
                    // comptage reaches 20 only after the twentieth question is loaded and
                    // answered. This test comes before the heart test, so a run that loses its
                    // last heart on question 20 also ends here and is counted in
                    // arcadeConsoleFinal.
                    if (comptage == 20) {
                        // Only this branch counts a finished run; a run ending on hearts adds its
                        // score to reponseTotal without raising arcadeConsoleFinal.
                        arcadeConsoleFinal = arcadeConsoleFinal + 1;
                        reponseTotal = scoreNumber + reponseTotal;
                        editor.putInt("arcadeConsoleFinal", arcadeConsoleFinal);
                        editor.putInt("reponseTotal", reponseTotal);

                        editor.putInt("scoreArcadeDate", scoreNumber);
                        editor.putInt("vieRestanteArcadeDate", coeur);
                        editor.putInt("comboMaxArcadeDate", maxCombo);
                        // commit writes synchronously, so the values are stored before the score
                        // screen starts.
                        editor.commit();
                        // Cleared so that a second tap cannot count this run again.
                        next = false;
                        Intent scoreActivity = new Intent(getApplicationContext(), ArcadeConsoleScoreFinal.class);

                        startActivity(scoreActivity);
                    } else if (comptage < 20 && coeur != 0) {

                        // Loads the next question, then clears the colours left by the last
                        // answer. next is reset so clickButton accepts a tap again, and the next
                        // button stays hidden until that tap.
                        shuffleBtn();
                        reinitialise();
                        next = false;
                        nextTxt.setVisibility(View.INVISIBLE);
                    } else if (coeur == 0) {

                        // Same saves as the finished-run branch except that arcadeConsoleFinal is
                        // left unchanged.
                        reponseTotal = scoreNumber + reponseTotal;

                        editor.putInt("reponseTotal", reponseTotal);

                        editor.putInt("scoreArcadeDate", scoreNumber);
                        editor.putInt("vieRestanteArcadeDate", coeur);
                        editor.putInt("comboMaxArcadeDate", maxCombo);
                        editor.commit();
                        // Cleared so that a second tap cannot count this run again.
                        next = false;
                        Intent scoreActivity = new Intent(getApplicationContext(), ArcadeConsoleScoreFinal.class);

                        startActivity(scoreActivity);

                    }
                }
            }
        });

    }

    /**
     * Judges a tap on button bouton (0 to 3) by comparing its text with boutonA. It does nothing
     * while next is true, so only the first tap on each question counts. Example: on question 3,
     * after two right answers, a right tap gives score 3, combo 3 and "Score 3/3"; a wrong tap
     * instead keeps maxCombo at 2, sets combo to 0 and drops coeur from 3 to 2.
     */
    private void clickButton(int bouton) {

        if (!next) {

            getTxtBouton = buttons.get(bouton).getText().toString();
            getTxtBouton0 = buttons.get(0).getText().toString();
            getTxtBouton1 = buttons.get(1).getText().toString();
            getTxtBouton2 = buttons.get(2).getText().toString();
            getTxtBouton3 = buttons.get(3).getText().toString();


            if (getTxtBouton.equals(boutonA)) {


                buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);

                scoreNumber = scoreNumber + 1;
                comboNumber = comboNumber + 1;
                scoreTxt.setText(score + scoreNumber + "/" + comptage);

                comboTxt.setText(combo + comboNumber);
                // maxCombo is updated on both branches, so a streak still running at the last
                // question is kept.
                if (comboNumber > maxCombo) {
                    maxCombo = comboNumber;
                }


            } else {
                // Records the streak before it is cleared.
                if (comboNumber > maxCombo) {
                    maxCombo = comboNumber;
                }
                comboNumber = 0;
                comboTxt.setText(combo + comboNumber);

                buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);

                // Marks the button holding the right answer as PRIMARY, so the player sees it
                // beside the DANGER one they tapped.
                if (getTxtBouton0.equals(boutonA)) {
                    buttons.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton1.equals(boutonA)) {
                    buttons.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton2.equals(boutonA)) {
                    buttons.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton3.equals(boutonA)) {
                    buttons.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                }

                coeur = coeur - 1;

                // Hearts vanish from the last to the first: 3 to 2 hides heart3, 2 to 1 hides
                // heart2, 1 to 0 hides heart1.
                if (coeur == 2) {

                    coeurImg3.setVisibility(View.INVISIBLE);
                } else if (coeur == 1) {

                    coeurImg2.setVisibility(View.INVISIBLE);
                } else if (coeur == 0) {

                    coeurImg1.setVisibility(View.INVISIBLE);
                }

            }
            // Locks further answer taps and unlocks the next button until the next question loads.
            next = true;

            nextTxt.setVisibility(View.VISIBLE);
            nextTxt.setText(getString(R.string.suivant));
            // comptage was already raised when this question loaded, so it equals the number of
            // questions asked, this one included.
            scoreTxt.setText(score + scoreNumber + "/" + comptage);
            // On the last question or with no hearts left, the next button is relabelled to lead
            // to the final score, and the listener then takes one of its ending branches.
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

    /**
     * Loads question number comptage from the shuffled order. The local list hides the field of
     * the same name, so only the order in which labels are placed is random, while the field keeps
     * the fixed order clickButton uses.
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


        // Looks up the drawable resource whose name is stored in the row; getIdentifier returns 0
        // when no resource has that name.
        int id = getResources().getIdentifier(drawableJeu.get(jeuId.get(comptage)), "drawable", getPackageName());

        imageJeu.setImageResource(id);

        console = drawableJeu.get(jeuId.get(comptage));
        titreQuestionString = nomJeu.get(jeuId.get(comptage));

        titreQuestion.setText(titreQuestionString + " " + getString(R.string.estdabordsorti));
        // The part of the drawable name before the first underscore is the console key; a name
        // starting with "ps2_" gives "ps2", which consoleShuffle maps to its labels.
        String filename = console;
        int iend = filename.indexOf("_");
        if (iend != -1) {
            consoleA = filename.substring(0, iend);
        }


        consoleShuffle();


        // After the shuffle, the correct label boutonA can land on any of the four buttons.
        buttons.get(0).setText("" + boutonA);
        buttons.get(1).setText("" + boutonB);
        buttons.get(2).setText("" + boutonC);
        buttons.get(3).setText("" + boutonD);

        // Raised after use, so comptage counts the questions loaded so far, and the next call
        // reads the next shuffled index.
        comptage++;

    }

    /**
     * Maps the console key to four labels, with boutonA set to the matching console and three
     * other consoles chosen per key as the wrong answers.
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
        }
    }

    /**
     * Clears the lists first so a repeated call does not append duplicates, then adds one entry
     * per row with _id up to 365, in cursor order. The cursor and helper are closed before
     * returning.
     */
    private void readData() {
        dbcon = dbHelper.getReadableDatabase();
        Cursor cursor = dbcon.rawQuery("SELECT * FROM " + "GAME" + " WHERE " + "_id" + "<='" + 365 + "'", null);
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
     * Restores white text and the custom brand on all four answer buttons, removing the SUCCESS,
     * DANGER or PRIMARY colouring from the previous answer.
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


    /**
     * Returns to PressStartMenu; FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing
     * menu instance in the task. Nothing from the current run is saved on this path.
     */
    @Override
    public void onBackPressed() {
        Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);

        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }

}
