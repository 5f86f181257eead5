/*
 * Runs a survival quiz in which the player picks the release year of a game, shown by image and
 * name, from four buttons. readData loads every row of the GAME table into parallel lists, and
 * onCreate shuffles the row indices once. shuffleBtn shows the row at position comptage, with the
 * real year and three nearby decoys on shuffled buttons. clickButton grades the first tap, updates
 * score, combo and hearts, and sets next. The next button then asks the following question, or,
 * once hearts reach 0 or 400 questions have been shown, saves the run to "MyPrefs" and opens the
 * summary screen.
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

public class SurvieDate extends Activity {

    String testDeviceId = "TEST_DEVICE_ID";

    final Context context = this;

    private Db_Helper dbHelper;
    SQLiteDatabase dbcon;

    /**
     * Answer buttons in fixed layout order; the listeners and reinitialise rely on these indices,
     * while shuffleBtn shuffles a separate list.
     */
    public List<BootstrapButton> buttons = new ArrayList<BootstrapButton>();

    /**
     * Parallel lists filled by readData: the same index refers to the same GAME row in each.
     */
    private ArrayList<String> drawableJeu = new ArrayList<String>();
    private ArrayList<Integer> dateJeu = new ArrayList<Integer>();

    private ArrayList<String> nomJeu = new ArrayList<String>();


    private ArrayList<String> XA = new ArrayList<String>();
    private ArrayList<String> XB = new ArrayList<String>();
    private ArrayList<String> XC = new ArrayList<String>();

    /**
     * getTxtBouton and getTxtBouton0 to getTxtBouton3 hold the parsed years of the tapped button
     * and of each button; boutonA is the real year and boutonB to boutonD are the decoys.
     */
    int getTxtBouton;
    int boutonA,boutonB,boutonC,boutonD;
    int getTxtBouton0,getTxtBouton1,getTxtBouton2,getTxtBouton3;

    int survieDateFinal=0;
    int reponseTotal=0;

    /**
     * Number of questions shown so far; shuffleBtn reads it as the next position in jeuId before
     * incrementing it.
     */
    int comptage=0;
    /**
     * Hearts, starting at 1; combos can raise it to 3 and each wrong answer lowers it.
     */
    int coeur=1;
    int comboNumber=0;
    int maxCombo=0;
    String combo="Combo ";
    int scoreNumber=0;
    String score="Score ";
    /**
     * True once the current question has been answered: it blocks further answer taps and lets the
     * next button act.
     */
    boolean next=false;

    int size;
    /**
     * distribButton holds the decoy offsets 1 to 5 and is reshuffled for each question.
     */
    ArrayList<Integer> jeuId;
    ArrayList<Integer> distribButton;

    String titreQuestionString;

    public BootstrapButton nextTxt;
    public TextView scoreTxt,comboTxt;
    public TextView gameOver;
    public TextView titreQuestion;
    public ImageView coeurImg1,coeurImg2,coeurImg3;


    boolean plusmoins;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surviedate);

        TypefaceProvider.registerDefaultIconSets();

        //SharedPreference
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        survieDateFinal = pref.getInt("survieDateFinal", 0);
        reponseTotal = pref.getInt("reponseTotal", 0);


        dbHelper = new Db_Helper(this);
        scoreTxt = findViewById(R.id.score);
        nextTxt = findViewById(R.id.next);
        comboTxt = findViewById(R.id.combo);
        gameOver = findViewById(R.id.gameOverArcade);
        titreQuestion = findViewById(R.id.titreQuestion);
        coeurImg1 =findViewById(R.id.heart1);
        coeurImg2 =findViewById(R.id.heart2);
        coeurImg3 =findViewById(R.id.heart3);

        buttons.add(findViewById(R.id.reponse1));
        buttons.add(findViewById(R.id.reponse2));
        buttons.add(findViewById(R.id.reponse3));
        buttons.add(findViewById(R.id.reponse4));

        //Police
        Typeface robotoR = Typeface.createFromAsset(getAssets(),"fonts/roboto_r.ttf");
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


        //LOAD INFO FROM DATABASE
        readData();



        // size comes from the rows readData has just loaded, so the load must come first; jeuId is
        // then filled with 0 to size-1.
        size = nomJeu.size();

        jeuId = new ArrayList<Integer> (size);
        distribButton = new ArrayList<Integer> (5);

        for (int i=1;i<=5;i++){
            distribButton.add(i);
        }

        for (int i=0;i< size;i++){
            jeuId.add(i);
        }


        // The order is shuffled once per run. The following shuffleBtn shows the first question
        // and leaves comptage at 1, so the score line starts as "Score 0/0" through comptage-1.
        Collections.shuffle(jeuId);


        shuffleBtn();

        //DISPLAY THE SCORE AND THE COMBO
        scoreTxt.setText(score+scoreNumber+"/"+(comptage-1));
        comboTxt.setText(combo+comboNumber);

        reinitialise();

        nextTxt.setText("");

        buttons.get(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton(0);
            }
        });

        buttons.get(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton(1);
            }
        });

        buttons.get(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton(2);
            }
        });

        buttons.get(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickButton(3);
            }
        });

        nextTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (next) {

                    // A run ends on the tap after the last heart is lost or after the 400th
                    // question. The correct answers are added to the lifetime total, and the run
                    // figures are written under the keys the summary screen reads.
                    if(coeur==0 || comptage==400) {
                        survieDateFinal++;
                        reponseTotal=scoreNumber+reponseTotal;
                        editor.putInt("survieDateFinal", survieDateFinal);
                        editor.putInt("reponseTotal", reponseTotal);
                        editor.putInt("scoreSurvie", scoreNumber);
                        editor.putInt("vieRestanteSurvie", coeur);
                        editor.putInt("comboMaxSurvie", maxCombo);
                        editor.commit();
                        // Cleared so that a second tap cannot count this run again.
                        next = false;
                        final Intent scoreActivity = new Intent(getApplicationContext(),
                                SurvieDateScoreFinal.class);
                        startActivity(scoreActivity);
                    } else

                    if (comptage < 400) {

                        // Otherwise the next question is drawn, the colours are reset, and the
                        // button is hidden until an answer is given.
                        shuffleBtn();
                        reinitialise();
                        next = false;
                        nextTxt.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }


    /**
     * Grades a tap on button index bouton, and is ignored while next is true, so each question
     * counts once. Correctness is judged by comparing the tapped button's number with boutonA;
     * since the four years are distinct, exactly one button matches.
     */
    private void clickButton(int bouton){
        if (!next) {


            getTxtBouton = Integer.parseInt(buttons.get(bouton).getText().toString());
            getTxtBouton0 = Integer.parseInt(buttons.get(0).getText().toString());
            getTxtBouton1 =Integer.parseInt(buttons.get(1).getText().toString());
            getTxtBouton2 = Integer.parseInt(buttons.get(2).getText().toString());
            getTxtBouton3 = Integer.parseInt(buttons.get(3).getText().toString());

            // Correct answer: the button turns SUCCESS, score and combo go up, and the best combo
            // is raised if it is exceeded.
            if (getTxtBouton==boutonA) {
                buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
                scoreNumber++;
                comboNumber++;
                scoreTxt.setText(score + scoreNumber + "/" + comptage);
                comboTxt.setText(combo + comboNumber);

                if (comboNumber>maxCombo){
                    maxCombo=comboNumber;
                }

                //Every 10 combo gives back a heart, up to 3
                if(comboNumber%10==0 && coeur<3){
                    // With 1 heart, reaching a combo of 10 makes 2 and shows the second heart
                    // image, and 20 makes 3; at 30 with 3 hearts nothing changes.
                    coeur++;
                    if (coeur==2){
                        coeurImg2.setVisibility(View.VISIBLE);
                    } else if(coeur==3){
                        coeurImg3.setVisibility(View.VISIBLE);
                    }
                }

            }
            else {
                // Wrong answer: the best combo is saved before the combo resets, the tapped button
                // turns DANGER, and the button holding the real year is shown in PRIMARY.
                if (comboNumber>maxCombo){
                    maxCombo=comboNumber;
                }
                comboNumber = 0;
                comboTxt.setText(combo+comboNumber);
                buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);


                if (getTxtBouton0==boutonA){
                    buttons.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton1==boutonA){
                    buttons.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton2==boutonA){
                    buttons.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                } else if (getTxtBouton3==boutonA){
                    buttons.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
                }

                // Hides the heart image that matches the new count, from the third down to the
                // first.
                coeur--;
                if(coeur==2){
                    coeurImg3.setVisibility(View.INVISIBLE);
                } else if(coeur==1){
                    coeurImg2.setVisibility(View.INVISIBLE);
                } else if(coeur==0){
                    coeurImg1.setVisibility(View.INVISIBLE);
                }
                if (coeur>0){
                    next=true;
                } else if (coeur==0) {
                    nextTxt.setText(getString(R.string.scorefinal));
                    next=true;
                    nextTxt.setVisibility(View.VISIBLE);
                }
            }
            // Whatever the outcome, the next button appears with the continue label; the checks
            // below replace that label with the final-score one when the run is over.
            next = true;
            nextTxt.setVisibility(View.VISIBLE);
            nextTxt.setText(getString(R.string.suivant));
            scoreTxt.setText(score+scoreNumber+"/"+comptage);

            if(comptage==400) {
                gameOver.setVisibility(View.VISIBLE);
                gameOver.setText(getString(R.string.finish));
                nextTxt.setText(getString(R.string.scorefinal));
            } else if(coeur==0){
                gameOver.setVisibility(View.VISIBLE);
                nextTxt.setText(getString(R.string.scorefinal));
            }
        }
    }



    /**
     * Fills the screen for the question at position comptage. The four buttons go into a freshly
     * shuffled local list, so the real year lands on a random one, while the field buttons keeps
     * layout order.
     */
    private void shuffleBtn() {

        List<BootstrapButton> buttons = new ArrayList<BootstrapButton>();

        buttons.add(findViewById(R.id.reponse1));
        buttons.add(findViewById(R.id.reponse2));
        buttons.add(findViewById(R.id.reponse3));
        buttons.add(findViewById(R.id.reponse4));

        TextView titreQuestion = findViewById(R.id.titreQuestion);
        ImageView imageJeu = findViewById(R.id.imagejeu);

        Collections.shuffle(buttons);


        // The row's drawable name is resolved to a resource id at run time.
        int id = getResources().getIdentifier(drawableJeu.get(jeuId.get(comptage)), "drawable", getPackageName());
        imageJeu.setImageResource(id);

        titreQuestionString=nomJeu.get(jeuId.get(comptage));
        titreQuestion.setText(titreQuestionString+" "+getString(R.string.estsortien));

        boutonA = dateJeu.get(jeuId.get(comptage));

        //Wrong answers are 1 to 5 years away from the real date
        Collections.shuffle(distribButton);

        // Each decoy uses a different offset, taken from positions 1 to 3 of the shuffled list,
        // and only its sign is random, so no two years repeat. With year 2010 and offsets 5, 1 and
        // 4 all added, the buttons read 2010, 2015, 2011 and 2014.
        plusmoins=Math.random() < 0.5;
        if (plusmoins==true){
            boutonB=boutonA+distribButton.get(1);
            // An upward decoy past 2016 is mirrored below the real year with the same offset: 2014
            // + 5 gives 2019, which becomes 2009.
            if (boutonB>2016){

                boutonB=boutonA-distribButton.get(1);
            }
        } else {
            boutonB=boutonA-distribButton.get(1);
        }

        plusmoins=Math.random() < 0.5;
        if (plusmoins==true){
            boutonC=boutonA+distribButton.get(2);
            if (boutonC>2016){

                boutonC=boutonA-distribButton.get(2);
            }
        } else {
            boutonC=boutonA-distribButton.get(2);
        }

        plusmoins=Math.random() < 0.5;
        if (plusmoins==true){
            boutonD=boutonA+distribButton.get(3);
            if (boutonD>2016){

                boutonD=boutonA-distribButton.get(3);
            }
        } else {
            boutonD=boutonA-distribButton.get(3);
        }

        buttons.get(0).setText(boutonA + "");
        buttons.get(1).setText(boutonB + "");
        buttons.get(2).setText(boutonC + "");
        buttons.get(3).setText(boutonD + "");

        // Incremented last, so comptage equals the number of questions shown once the screen is
        // filled.
        comptage++;

    }


    /**
     * Reads every GAME row into the parallel lists, clearing them first so that a repeated call
     * does not duplicate rows.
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
        // The cursor and helper are closed once all rows are copied, so later code works only from
        // the lists.
        cursor.close();
        dbHelper.close();
    }

        /**
         * Gives each answer button white text and a fresh custom style, undoing the SUCCESS,
         * DANGER or PRIMARY style that clickButton set.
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
     * Back returns to the start menu with FLAG_ACTIVITY_CLEAR_TOP instead of finishing, and
     * nothing from an unfinished run is written to the preferences.
     */
    @Override
    public void onBackPressed() {
        Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }

}
