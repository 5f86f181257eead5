/*
 * Runs one arcade quiz round. Every row of the GAME table is loaded into parallel lists, and their
 * indices are shuffled once. Each question shows a game image with its true name and three decoy
 * names in a random button order. Tapping an answer button scores it, updates the combo and the
 * three hearts, and sets the next flag. Tapping the next control then either loads the following
 * question or, once 20 questions have been shown or the hearts run out, saves the run to shared
 * preferences and opens the final score screen.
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

public class Arcade extends Activity {

    private Db_Helper dbHelper;
    public  BootstrapButton nextTxt;
    public TextView comboTxt;
    public  TextView scoreTxt;
    public TextView gameOver;
    public ImageView coeurImg1;
    public ImageView coeurImg2;
    public ImageView coeurImg3;
    String testDeviceId = "TEST_DEVICE_ID";
    final Context context = this;

    /**
     * Buttons in fixed layout order, reponse1 to reponse4; the index passed to clickButton and
     * used by reinitialise refers to this order, not to the shuffled order built in shuffleBtn.
     */
    public List<BootstrapButton> buttons = new ArrayList<>();

    /**
     * Parallel lists filled by readData: the same index in drawableJeu, dateJeu, nomJeu, XA, XB
     * and XC describes one GAME row, with nomJeu holding the right answer and XA, XB, XC the three
     * decoys.
     */
    private ArrayList<String> drawableJeu = new ArrayList<>();
    private ArrayList<Integer> dateJeu = new ArrayList<>();
    private ArrayList<String> nomJeu = new ArrayList<>();
    private ArrayList<String> XA = new ArrayList<>();
    private ArrayList<String> XB = new ArrayList<>();
    private ArrayList<String> XC = new ArrayList<>();

    /**
     * Row indices 0 to size-1 in shuffled order; question n of the run uses row jeuId.get(n-1), so
     * no row repeats within a run.
     */
    ArrayList<Integer> jeuId;

    /**
     * boutonA holds the current right answer and is the text clickButton compares every tapped
     * button against.
     */
    String boutonA;
    String boutonB;
    String boutonC;
    String boutonD;
    String getTxtBouton;
    String getTxtBouton0;
    String getTxtBouton1;
    String getTxtBouton2;
    String getTxtBouton3;
    int size;
    /**
     * Number of questions shown so far, raised at the end of shuffleBtn; it is 1 while the first
     * question is on screen and 20 on the last.
     */
    int comptage = 0;
    /**
     * Remaining lives; each wrong answer removes one and the run ends at 0.
     */
    int coeur = 3;
    int comboNumber = 0;
    int maxCombo = 0;
    String combo = "Combo ";
    int scoreNumber = 0;
    String score = "Score ";
    /**
     * True from an answer until the next question is loaded; clickButton ignores taps while it is
     * true and the next control ignores taps while it is false, so answering and advancing
     * alternate.
     */
    boolean next = false;
    int arcadeFinal;
    int reponseTotal;

    SQLiteDatabase dbcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arcade);

        TypefaceProvider.registerDefaultIconSets(); // initialise FontAwesome

        final SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        final SharedPreferences.Editor editor = pref.edit();
        // Totals kept across runs: arcadeFinal counts runs that reached the twentieth question,
        // reponseTotal sums right answers of every ended run.
        arcadeFinal = pref.getInt("arcadeFinal", 0);
        reponseTotal = pref.getInt("reponseTotal", 0);

        dbHelper= new Db_Helper(this);

        // Déclaration des élément de l'activité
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

        Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf"); // Police d'écriture
        buttons.get(0).setTypeface(robotoR); // Police d'écriture
        buttons.get(1).setTypeface(robotoR); // Police d'écriture
        buttons.get(2).setTypeface(robotoR); // Police d'écriture
        buttons.get(3).setTypeface(robotoR); // Police d'écriture
        nextTxt.setTypeface(robotoR); // Police d'écriture
        comboTxt.setTypeface(robotoR); // Police d'écriture
        scoreTxt.setTypeface(robotoR); // Police d'écriture
        gameOver.setTypeface(robotoR); // Police d'écriture

        gameOver.setVisibility(View.INVISIBLE);

        // Must run before size is read, since the index shuffle and every question lookup depend
        // on the lists it fills.
        readData(); // Lecture de la base de données

        size = nomJeu.size(); // Enregistre la taille de la liste des nom de jeux

        jeuId = new ArrayList<Integer>(size);

        for (int i = 0; i < size; i++) {
            jeuId.add(i);
        }

        Collections.shuffle(jeuId);

        shuffleBtn(); // Lancement d'une fonction pour les boutons
        // shuffleBtn has already raised comptage to 1, so subtracting one shows Score 0/0 before
        // any answer.
        scoreTxt.setText(score + scoreNumber + "/" + (comptage-1));
        comboTxt.setText(combo+comboNumber);

        reinitialise(); // Réinitialise l'apparence des boutons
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
                if(next == true){
                    // Checked before the lives, so reaching the twentieth question bumps
                    // arcadeFinal even when that last answer cost the final heart.
                    if(comptage == 20) {
                        arcadeFinal++;
                        reponseTotal = scoreNumber + reponseTotal;
                        editor.putInt("arcadeFinal", arcadeFinal);
                        editor.putInt("reponseTotal", reponseTotal);
                        editor.putInt("scoreArcade", scoreNumber);
                        editor.putInt("vieRestanteArcade", coeur);
                        editor.putInt("comboMaxArcade", maxCombo);
                        // commit writes synchronously, so the results are stored before the score
                        // screen is started.
                        editor.commit();
                        // Cleared so that a second tap cannot count this run again.
                        next = false;
                        Intent scoreActivity = new Intent(getApplicationContext(), ArcadeScoreFinal.class);
                        startActivity(scoreActivity);
                    }
                    else if(comptage<20 && coeur != 0) {
                        shuffleBtn();
                        reinitialise();
                        next = false;
                        nextTxt.setVisibility(View.INVISIBLE);
                    }
                    else if(coeur == 0){
                        reponseTotal = scoreNumber + reponseTotal;
                        editor.putInt("reponseTotal", reponseTotal);
                        editor.putInt("scoreArcade", scoreNumber);
                        editor.putInt("vieRestanteArcade", coeur);
                        editor.putInt("comboMaxArcade", maxCombo);
                        editor.commit();
                        // Cleared so that a second tap cannot count this run again.
                        next = false;
                        Intent scoreActivity = new Intent(getApplicationContext(), ArcadeScoreFinal.class);
                        startActivity(scoreActivity);
                    }
                }
            }
        });
    }

    /**
     * Scores the answer on button index bouton by text equality with boutonA, so the shuffled
     * position does not matter. Example: right on questions 1 and 3, wrong on 2, gives Score 2/3,
     * combo 1, maxCombo 1 and two hearts left.
     */
    private void clickButton(int bouton){
        if(!next) {

            getTxtBouton = buttons.get(bouton).getText().toString();
            // All four texts are read so the button holding the right answer can be found and
            // highlighted when the tapped one is wrong.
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
                if (comboNumber > maxCombo) {
                    maxCombo = comboNumber;
                }
            } else {
                // The streak is recorded here before it is reset to zero.
                if (comboNumber > maxCombo) {
                    maxCombo = comboNumber;
                }
                comboNumber = 0;
                comboTxt.setText(combo + comboNumber);
                buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);

                // affiche quelle est la bonne réponse
                if (getTxtBouton0.equals(boutonA)) {
                    buttons.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton1.equals(boutonA)) {
                    buttons.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton2.equals(boutonA)) {
                    buttons.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton3.equals(boutonA)) {
                    buttons.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                }

                // Hearts disappear right to left: going from 3 to 2 hides heart3, then heart2,
                // then heart1.
                coeur = coeur - 1;

                if (coeur == 2) {
                    coeurImg3.setVisibility(View.INVISIBLE);
                } else if (coeur == 1) {
                    coeurImg2.setVisibility(View.INVISIBLE);
                } else if (coeur == 0) {
                    coeurImg1.setVisibility(View.INVISIBLE);
                }
            }
            next = true;
            nextTxt.setVisibility(View.VISIBLE); // Rend visible le TextView
            nextTxt.setText(getString(R.string.suivant)); //Change la phrase affichée dans le TextView
            scoreTxt.setText(score + scoreNumber + "/" + comptage);

            // Both end checks run in order, so if the twentieth answer also costs the last heart
            // the game-over text replaces the win text.
            if(comptage == 20){
                gameOver.setVisibility(View.VISIBLE);
                gameOver.setText(getString(R.string.youWin));
                nextTxt.setText(getString(R.string.scorefinal));
            }
            if(coeur == 0){
                gameOver.setVisibility(View.VISIBLE);
                gameOver.setText(getString(R.string.gameOver));
                nextTxt.setText(getString(R.string.scorefinal));
            }

        }
    }

    /**
     * Shows question comptage+1 using a local list of the four buttons, shuffled so the right
     * answer lands in a random slot while the field list keeps layout order. It requires comptage
     * below size, since jeuId.get(comptage) picks the row.
     */
    private void shuffleBtn(){


        List<BootstrapButton> buttons = new ArrayList<>();

        buttons.add(findViewById(R.id.reponse1));
        buttons.add(findViewById(R.id.reponse2));
        buttons.add(findViewById(R.id.reponse3));
        buttons.add(findViewById(R.id.reponse4));

        ImageView imageJeu = findViewById(R.id.imagejeu); // Déclaration de l'image de l'activité

        Collections.shuffle(buttons); // Mélange les réponses dans les boutons

        // Resolves the image by the resource name stored in the row; getIdentifier returns 0 when
        // no drawable has that name.
        int id = getResources().getIdentifier(drawableJeu.get(jeuId.get(comptage)), "drawable", getPackageName()); //Récupération de l'image dans la BDD
        imageJeu.setImageResource(id); //Modification de l'image présente par celle de la BDD

        boutonA = nomJeu.get(jeuId.get(comptage));
        boutonB = XA.get(jeuId.get(comptage));
        boutonC = XB.get(jeuId.get(comptage));
        boutonD = XC.get(jeuId.get(comptage));
        buttons.get(0).setText(boutonA);
        buttons.get(1).setText(boutonB);
        buttons.get(2).setText(boutonC);
        buttons.get(3).setText(boutonD);

        // Raised last so the lookups above use the index of the question now shown, after which
        // comptage equals the questions shown.
        comptage++;
    }

    private void readData() {

        dbcon = dbHelper.getReadableDatabase();
        // Reads every row of GAME; no order is requested, so row positions follow whatever order
        // the database returns.
        Cursor cursor = dbcon.rawQuery("SELECT * FROM " + "GAME" ,null);

        // Cleared first so a repeated call does not append duplicate rows.
        drawableJeu.clear();
        dateJeu.clear();
        nomJeu.clear();
        XA.clear();
        XB.clear();
        XC.clear();

        // On an empty table moveToFirst returns false and every list stays empty.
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
     * Undoes the SUCCESS, DANGER and PRIMARY brands set by clickButton by giving each button white
     * text and a fresh CustomBootstrapStyle; it runs after each new question is placed.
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

    @Override
    public void onBackPressed() {
        // super is not called, so back opens PressStartMenu; CLEAR_TOP closes this activity and
        // the others above the main menu.
        Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }
}
