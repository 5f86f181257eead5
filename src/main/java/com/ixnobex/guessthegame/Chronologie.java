/*
 * Runs a chronology game in which each round shows three games from the GAME table and the player
 * orders them by date. onCreate loads every row into parallel lists through readData, shuffles
 * three index lists and draws the first round with shuffleBtn. Tapping an image cycles its rank
 * label, and the check button calls verificationReponse, which compares the labels with the ranks
 * that comparerDate derives from the dates, then updates score, combo and hearts. The flag next
 * locks the labels and the check until the next button starts a new round. finiChronologie, set
 * after round 20 or when hearts reach zero, makes that button save results to shared preferences
 * and open the final score screen.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.TypefaceProvider;

import java.util.ArrayList;
import java.util.Collections;

public class Chronologie extends Activity {

    private Db_Helper dbHelper;

    SQLiteDatabase dbcon;

    final Context context = this;

    /**
     * Parallel lists filled by readData: index i in each of them describes the same database row
     * (drawable name, release date, game name).
     */
    private ArrayList<String> drawableJeu1 = new ArrayList<String>();
    private ArrayList<Integer> dateJeu1 = new ArrayList<Integer>();
    private ArrayList<String> nomJeu1 = new ArrayList<String>();

    /**
     * Filled from the XA, XB and XC columns, with the same row index as the lists above.
     */
    private ArrayList<String> XA1 = new ArrayList<String>();
    private ArrayList<String> XB1 = new ArrayList<String>();
    private ArrayList<String> XC1 = new ArrayList<String>();

    /**
     * Dates of the games currently shown on image1, image2 and image3, which comparerDate ranks.
     */
    int boutonA;
    int boutonB;
    int boutonC;
    /**
     * comptage counts rounds drawn so far and indexes jeu1Id; comptage2 and comptage3 index jeu2Id
     * and jeu3Id and can advance several times in one round when a drawn date collides.
     */
    int comptage = 0;
    int comptage2 = 0;
    int comptage3 = 0;

    /**
     * Remaining lives; each wrong answer removes one and hides one heart image.
     */
    int coeur = 3;

    int comboNumber = 0;
    int maxCombo = 0;

    String combo = "Combo ";

    int scoreNumber = 0;

    String score = "Score ";

    String titre1;
    String titre2;
    String titre3;

    /**
     * Mirror the rank shown in each answer label, so a tap knows which value comes next; they
     * start at 1, 2 and 3 like the labels.
     */
    int compteClick1 = 1;
    int compteClick2 = 2;
    int compteClick3 = 3;

    /**
     * Ranks the player chose, parsed from the answer labels.
     */
    int getTxtImg1;
    int getTxtImg2;
    int getTxtImg3;

    /**
     * Correct rank (1 = oldest, 3 = newest) of each shown game, computed by comparerDate.
     */
    int dateToInt1;
    int dateToInt2;
    int dateToInt3;

    /**
     * Number of finished games in which the player still had a heart, kept under "ChronoFinal".
     */
    int arcadeChronoFinal;

    /**
     * next is true once the current round has been checked; finiChronologie is true once the game
     * is over and the next button should show the final score.
     */
    boolean next = false;
    boolean finiChronologie = false;

    int size;

    /**
     * Each list is its own shuffled permutation of the row indexes 0..size-1, so the three image
     * slots draw games in independent orders.
     */
    ArrayList<Integer> jeu1Id;
    ArrayList<Integer> jeu2Id;
    ArrayList<Integer> jeu3Id;

    public ImageView image1;
    public ImageView image2;
    public ImageView image3;

    public TextView titreImage1;
    public TextView titreImage2;
    public TextView titreImage3;

    public TextView reponseImage1;
    public TextView reponseImage2;
    public TextView reponseImage3;

    public TextView gameOver;

    public ImageView coeurImg1;
    public ImageView coeurImg2;
    public ImageView coeurImg3;

    public BootstrapButton nextBtn;

    public BootstrapButton reinitialisterBtn;

    public TextView comboTxt;

    public TextView scoreTxt;

    public TextView regleChrono;

    String titreQuestionString;

    /**
     * Binds views, loads the data, prepares the shuffled draw order, shows the first round and
     * wires the image, check and next buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.chronologie);

        TypefaceProvider.registerDefaultIconSets();

        // SharedPréférence
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        // Declared final because the next-button listener writes the end-of-game results through
        // it.
        final SharedPreferences.Editor editor = pref.edit();

        //INIT SharedPreference
        arcadeChronoFinal = pref.getInt("ChronoFinal", 0);

        dbHelper = new Db_Helper(this);

        scoreTxt = findViewById(R.id.score);
        nextBtn = findViewById(R.id.nextChrono);
        reinitialisterBtn = findViewById(R.id.reinitialiserChrono);
        comboTxt = findViewById(R.id.combo);
        gameOver = findViewById(R.id.gameOverArcade);
        coeurImg1 = findViewById(R.id.heart1);
        coeurImg2 = findViewById(R.id.heart2);
        coeurImg3 = findViewById(R.id.heart3);

        // Prendre les images des jeux
        image1 = findViewById(R.id.imagejeu);
        image2 = findViewById(R.id.imagejeu2);
        image3 = findViewById(R.id.imagejeu3);

        //titre des images
        titreImage1 = findViewById(R.id.titre1);
        titreImage2 = findViewById(R.id.titre2);
        titreImage3 = findViewById(R.id.titre3);

        //réponses des images
        reponseImage1 = findViewById(R.id.image1Txt);
        reponseImage2 = findViewById(R.id.image2Txt);
        reponseImage3 = findViewById(R.id.image3Txt);

        // Must run before size is read, since size comes from the lists it fills.
        readData();

        size = nomJeu1.size();

        jeu1Id = new ArrayList<Integer>(size);
        jeu2Id = new ArrayList<Integer>(size);
        jeu3Id = new ArrayList<Integer>(size);

        // Every index list receives 0..size-1 before being shuffled; shuffleBtn reads up to index
        // 19 of jeu1Id, so the table needs at least 20 rows.
        for (int i = 0; i < size; i++) {
            jeu1Id.add(i);
            jeu2Id.add(i);
            jeu3Id.add(i);
        }

        Collections.shuffle(jeu1Id);
        Collections.shuffle(jeu2Id);
        Collections.shuffle(jeu3Id);

        //Afficher score,combo
        scoreTxt.setText(score + scoreNumber + "/" + comptage);
        comboTxt.setText(combo + comboNumber);

        // X marks a round still waiting for an answer; the listener below ignores taps while
        // neither next nor finiChronologie is set.
        nextBtn.setText("X");

        // Draws round one and raises comptage to 1.
        shuffleBtn();

        image1.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                clickImage1(reponseImage1);
            }

        });

        image2.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                clickImage2(reponseImage2);
            }

        });

        image3.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                clickImage3(reponseImage3);
            }

        });


        // The check button; verificationReponse itself does nothing once the round has been
        // checked.
        reinitialisterBtn.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                verificationReponse();
            }

        });

        nextBtn.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {
                // The end-of-game branch takes priority over next, which is also true at that
                // point.
                if (finiChronologie) {
                    if (coeur > 0) {
                        //alors le joueur a encore au moins une vie, c'est une victoire:
                        arcadeChronoFinal = arcadeChronoFinal + 1;
                        editor.putInt("ChronoFinal", arcadeChronoFinal);
                    }

                    //Combo/Score/ Vie mis a jour dans le fichier shared preference//
                    if (comboNumber > maxCombo) {
                        maxCombo = comboNumber;
                    }

                    // commit writes synchronously, so the values are stored before the score
                    // screen reads them.
                    editor.putInt("scoreChrono", scoreNumber);
                    editor.putInt("vieRestanteChrono", coeur);
                    editor.putInt("comboMaxchrono", maxCombo);
                    editor.commit();
                    // Both cleared so that a second tap can neither count this game again nor
                    // start another round.
                    finiChronologie = false;
                    next = false;
                    Intent scoreActivity = new Intent(getApplicationContext(), ChronologieScoreFinal.class);
                    startActivity(scoreActivity);

                } else if (next) {
                    // Draws the next three games and raises comptage.
                    shuffleBtn();

                    //Remettre à la normal apres avoir vu les bonnes réponses
                    titreImage1.setBackgroundColor(Color.parseColor("#5189da"));
                    titreImage2.setBackgroundColor(Color.parseColor("#5189da"));
                    titreImage3.setBackgroundColor(Color.parseColor("#5189da"));

                    reponseImage1.setTextColor(Color.parseColor("#000000"));
                    reponseImage2.setTextColor(Color.parseColor("#000000"));
                    reponseImage3.setTextColor(Color.parseColor("#000000"));

                    // Labels, colors and click counters are reset together so that each
                    // compteClick again matches the text of its label.
                    nextBtn.setText("X");
                    next = false;

                    reponseImage3.setText("3");
                    reponseImage1.setText("1");
                    reponseImage2.setText("2");


                    compteClick1 = 1;
                    compteClick2 = 2;
                    compteClick3 = 3;

                }
            }


        });
    }


    /**
     * Reads the player's three ranks, rejects duplicate ranks with a toast, and otherwise marks
     * the round right or wrong, updating score, combo, hearts and the end-of-game state.
     */
    private void verificationReponse() {

        if (next) {

        } else {

            // The labels only ever hold "1", "2" or "3", set by this class, so parsing them yields
            // a rank.
            getTxtImg1 = Integer.parseInt(reponseImage1.getText().toString());
            getTxtImg2 = Integer.parseInt(reponseImage2.getText().toString());
            getTxtImg3 = Integer.parseInt(reponseImage3.getText().toString());


            // Any repeated rank cannot be a valid order; next stays false, so the player can fix
            // the labels and check again.
            if (getTxtImg1 == getTxtImg2 || getTxtImg1 == getTxtImg3 || getTxtImg2 == getTxtImg3) {
                Toast.makeText(getApplicationContext(), getString(R.string.chronologieEgale), Toast.LENGTH_SHORT).show();
            } else
            {
                // Fills dateToInt1..3 from the current dates before they are compared.
                comparerDate();

                // Correct only when all three ranks match; for dates 1998, 2004 and 2001 the
                // labels must read 1, 3 and 2.
                if (dateToInt1 == getTxtImg1 && dateToInt2 == getTxtImg2 && dateToInt3 == getTxtImg3) {

                    // Appends each game's date to its title so the player sees the answer.
                    titreImage1.setText(titre1 + " " + getString(R.string.chronologieTextview) + " " + boutonA);
                    titreImage2.setText(titre2 + " " + getString(R.string.chronologieTextview) + " " + boutonB);
                    titreImage3.setText(titre3 + " " + getString(R.string.chronologieTextview) + " " + boutonC);

                    titreImage1.setBackgroundColor(Color.parseColor("#41da4c"));
                    titreImage2.setBackgroundColor(Color.parseColor("#41da4c"));
                    titreImage3.setBackgroundColor(Color.parseColor("#41da4c"));

                    reponseImage1.setTextColor(Color.parseColor("#41da4c"));
                    reponseImage2.setTextColor(Color.parseColor("#41da4c"));
                    reponseImage3.setTextColor(Color.parseColor("#41da4c"));

                    next = true;

                    //Si cest la fin du jeu
                    if (comptage == 20) {
                        nextBtn.setText(getString(R.string.scoreFinal));
                        finiChronologie = true;
                    } else {
                        nextBtn.setText(getString(R.string.suivant));
                    }

                    // comptage already counts this round, so after a first correct answer the
                    // display reads "Score 1/1".
                    scoreNumber++;
                    comboNumber++;
                    scoreTxt.setText(score + scoreNumber + "/" + comptage);

                    comboTxt.setText(combo + comboNumber);

                } else if (dateToInt1 != getTxtImg1 || dateToInt2 != getTxtImg2 || dateToInt3 != getTxtImg3){
                    titreImage1.setBackgroundColor(Color.parseColor("#DA3132"));
                    titreImage2.setBackgroundColor(Color.parseColor("#DA3132"));
                    titreImage3.setBackgroundColor(Color.parseColor("#DA3132"));
                    reponseImage1.setTextColor(Color.parseColor("#DA3132"));
                    reponseImage2.setTextColor(Color.parseColor("#DA3132"));
                    reponseImage3.setTextColor(Color.parseColor("#DA3132"));


                    scoreTxt.setText(score + scoreNumber + "/" + comptage);

                    titreImage1.setText(titre1 + " " + getString(R.string.chronologieTextview) + " " + boutonA);
                    titreImage2.setText(titre2 + " " + getString(R.string.chronologieTextview) + " " + boutonB);
                    titreImage3.setText(titre3 + " " + getString(R.string.chronologieTextview) + " " + boutonC);

                    next = true;

                    //Si l'on arrive à 20 alors le jeu est finit.
                    if (comptage == 20) {
                        nextBtn.setText(getString(R.string.scoreFinal));
                        finiChronologie = true;
                    } else {
                        nextBtn.setText(getString(R.string.suivant));
                    }

                    // The streak is saved into maxCombo before being reset, otherwise a long
                    // streak ending in a miss would be lost.
                    if (comboNumber > maxCombo) {
                        maxCombo = comboNumber;
                    }

                    comboNumber = 0;
                    comboTxt.setText(combo + comboNumber);

                    coeur--;

                    // Hearts are hidden from the third down to the first: 3 to 2 hides heart3, 2
                    // to 1 hides heart2, 1 to 0 hides heart1.
                    if (coeur == 2) {
                        coeurImg3.setVisibility(View.INVISIBLE);
                    } else if (coeur == 1) {
                        coeurImg2.setVisibility(View.INVISIBLE);

                    } else if (coeur == 0) {
                        coeurImg1.setVisibility(View.INVISIBLE);
                    }

                    // Losing the last heart ends the game even before round 20.
                    if (coeur == 0) {
                        gameOver.setVisibility(View.VISIBLE);
                        gameOver.setText(getString(R.string.gameOver));
                        nextBtn.setText(getString(R.string.scorefinal));
                        finiChronologie = true;
                    }
                }
            }
        }
    }

    /**
     * Loads every row of GAME into the parallel lists, clearing them first so that a second call
     * does not duplicate entries.
     */
    private void readData() {
        dbcon = dbHelper.getReadableDatabase();
        Cursor cursor = dbcon.rawQuery("SELECT * FROM " + "GAME", null);

        drawableJeu1.clear();
        dateJeu1.clear();
        nomJeu1.clear();

        XA1.clear();
        XB1.clear();
        XC1.clear();

        // moveToFirst is false for an empty table, leaving the lists empty.
        if (cursor.moveToFirst()) {
            do {
                drawableJeu1.add(cursor.getString(cursor.getColumnIndex("drawable")));
                dateJeu1.add(cursor.getInt(cursor.getColumnIndex("date")));
                nomJeu1.add(cursor.getString(cursor.getColumnIndex("name")));

                XA1.add(cursor.getString(cursor.getColumnIndex("XA")));
                XB1.add(cursor.getString(cursor.getColumnIndex("XB")));
                XC1.add(cursor.getString(cursor.getColumnIndex("XC")));

            } while (cursor.moveToNext());
        }
        cursor.close();
        // The lists now hold all needed data, so the database can be closed.
        dbHelper.close();
    }

    /****** Shuffle Button Question ******/
    private void shuffleBtn() {

        // Shows one game on each image: the first comes from jeu1Id at comptage, and the other two
        // are drawn from their own lists until their dates differ from those already shown, which
        // ensures comparerDate can give three distinct ranks.
        ImageView imageJeu = findViewById(R.id.imagejeu);
        int id = getResources().getIdentifier(drawableJeu1.get(jeu1Id.get(comptage)), "drawable", getPackageName());
        imageJeu.setImageResource(id);

        boutonA = dateJeu1.get(jeu1Id.get(comptage));
        titre1 = nomJeu1.get(jeu1Id.get(comptage));

        //boucle jusqu'à ce que les dates soient différentes
        do {
            ImageView imageJeu2 = findViewById(R.id.imagejeu2);
            int id2 = getResources().getIdentifier(drawableJeu1.get(jeu2Id.get(comptage2)), "drawable", getPackageName());
            imageJeu2.setImageResource(id2);

            boutonB = dateJeu1.get(jeu2Id.get(comptage2));
            titre2 = nomJeu1.get(jeu2Id.get(comptage2));
            comptage2++;
        }
        while (boutonA == boutonB);

        // The third game must differ from both dates; comptage3 keeps its progress across rounds.
        do {
            ImageView imageJeu3 = findViewById(R.id.imagejeu3);
            int id3 = getResources().getIdentifier(drawableJeu1.get(jeu3Id.get(comptage3)), "drawable", getPackageName());
            imageJeu3.setImageResource(id3);

            boutonC = dateJeu1.get(jeu3Id.get(comptage3));
            titre3 = nomJeu1.get(jeu3Id.get(comptage3));
            comptage3++;
        }
        while (boutonA == boutonC || boutonB == boutonC);

        titreImage1.setText(titre1);
        titreImage2.setText(titre2);
        titreImage3.setText(titre3);

        // Increments after drawing, so comptage equals the number of rounds shown;
        // verificationReponse ends the game when it reaches 20.
        comptage++;
    }

    /****** Back Button Function ******/
    @Override
    public void onBackPressed() {
        // Opens the start menu instead of the default back behaviour. CLEAR_TOP closes this
        // activity and the others above the menu.
        Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }

    /**
     * Cycles the first label 1, 2, 3, 1 on each tap, and ignores taps once the round has been
     * checked.
     */
    private void clickImage1(TextView clickTxt1) {

        if (next) {

        } else {
            //0 -> 1
            if (compteClick1 == 0) {
                clickTxt1.setText("1");
                compteClick1 = 1;

            }
            //1 -> 2
            else if (compteClick1 == 1) {
                clickTxt1.setText("2");
                compteClick1 = 2;
            }
            //2 -> 3
            else if (compteClick1 == 2) {
                clickTxt1.setText("3");
                compteClick1 = 3;
            }
            //3 -> 1
            else if (compteClick1 == 3) {
                clickTxt1.setText("1");
                compteClick1 = 1;
            }

        }
    }

    /**
     * Same cycle as clickImage1 for the second label and its counter.
     */
    private void clickImage2(TextView clicktxt2) {
        if (next) {

        } else {
            if (compteClick2 == 0) {
                clicktxt2.setText("1");
                compteClick2 = 1;

            } else if (compteClick2 == 1) {
                clicktxt2.setText("2");
                compteClick2 = 2;
            } else if (compteClick2 == 2) {
                clicktxt2.setText("3");
                compteClick2 = 3;
            } else if (compteClick2 == 3) {
                clicktxt2.setText("1");
                compteClick2 = 1;
            }

        }
    }

    /**
     * Same cycle as clickImage1 for the third label and its counter.
     */
    private void clickImage3(TextView clicktxt3) {

        if (next) {

        } else {
            if (compteClick3 == 0) {
                clicktxt3.setText("1");
                compteClick3 = 1;

            } else if (compteClick3 == 1) {
                clicktxt3.setText("2");
                compteClick3 = 2;
            } else if (compteClick3 == 2) {
                clicktxt3.setText("3");
                compteClick3 = 3;
            } else if (compteClick3 == 3) {
                clicktxt3.setText("1");
                compteClick3 = 1;
            }
        }
    }

    /**
     * Turns the three dates into ranks by comparison: the smallest gets 1, the middle 2 and the
     * largest 3; for A=1998, B=2004, C=2001 that yields 1, 3 and 2. shuffleBtn keeps the dates
     * distinct, so each button falls into exactly one branch.
     */
    private void comparerDate(){
        //Calcul la réponse exact
        if (boutonA < boutonB && boutonA < boutonC) {           //SI A est plus petit que B et C
            dateToInt1 = 1;
        } else if (boutonA > boutonB && boutonA < boutonC || boutonA < boutonB && boutonA > boutonC) { //SI A est compris entre B et C
            dateToInt1 = 2;
        } else if (boutonA > boutonB && boutonA > boutonC) { //SI A est plus gros que B et C
            dateToInt1 = 3;
        }

        // POUR LE BOUTON B
        if (boutonB < boutonA && boutonB < boutonC) {           //SI B est plus petit que A et C
            dateToInt2 = 1;
        } else if (boutonB > boutonA && boutonB < boutonC || boutonB < boutonA && boutonB > boutonC) { //SI B est compris entre A et C
            dateToInt2 = 2;
        } else if (boutonB > boutonA && boutonB > boutonC) { //SI B est plus gros que A et C
            dateToInt2 = 3;
        }

        // POUR LE BOUTON C
        if (boutonC < boutonA && boutonC < boutonB) {           //SI C est plus petit que A et B
            dateToInt3 = 1;
        } else if ((boutonC > boutonA && boutonC < boutonB) || (boutonC > boutonB && boutonC < boutonA)){ //SI C est compris entre A et B
            dateToInt3 = 2;
        } else if (boutonC > boutonA && boutonC > boutonB) { //SI C est plus gros que A et B
            dateToInt3 = 3;
        }
    }
}
