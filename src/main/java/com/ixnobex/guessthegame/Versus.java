/*
 * Runs a two-player head-to-head round in which each player guesses game names from images loaded
 * from the GAME table, each working through an independently shuffled order of the same rows. A
 * player taps their image to reveal four answer buttons; a correct answer lowers the opponent's
 * life bar in steps of 20, or 40 when the opponent's last answer was wrong. shuffleBtnJ1/J2 put up
 * a question, clickButtonJ1/J2 judge it and call Barredevie, and nextJ1M/nextJ2M move on. When a
 * bar reaches 0, waitfinish freezes both players and the end panel offers a rematch or a quit.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.BootstrapProgressBar;
import com.beardedhen.androidbootstrap.api.defaults.DefaultBootstrapBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Player 1 and player 2 run on mirrored fields and methods: names ending in J1, j1, A or without a
 * suffix belong to player 1, and those ending in J2, j2, B or 2 belong to player 2.
 */
public class Versus extends Activity {

    /**
     * changeState and janime track whether player 2's life bar is animated; janime is true exactly
     * when changeState has been advanced to SECOND.
     */
    private ChangeState changeState = ChangeState.FIRST;
    boolean janime = false;
    /**
     * Player 1's copy of the same pair, kept on a separate enum type with identical behaviour.
     */
    private ChangeStatej1 changeStatej1 = ChangeStatej1.FIRST;
    boolean janimej1 = false;

    /**
     * Buttons kept in layout order, so index 0 is always reponse1 whatever text the shuffle put on
     * it; the click handlers and reinitialise rely on this order.
     */
    public List<BootstrapButton> buttonsJ1 = new ArrayList<BootstrapButton>();
    public List<BootstrapButton> buttonsJ2 = new ArrayList<BootstrapButton>();
    /**
     * boutonA is the correct name and B to D are its wrong choices XA, XB, XC for player 1; the
     * fields ending in 2 are the same for player 2.
     */
    String boutonA,boutonB,boutonC,boutonD;
    String boutonA2,boutonB2,boutonC2,boutonD2;
    /**
     * Texts read back from the buttons at click time, used to find which button carries the
     * correct name.
     */
    String getTxtBouton, getTxtBouton0, getTxtBouton1, getTxtBouton2, getTxtBouton3;
    String getTxtBoutonB, getTxtBouton0B, getTxtBouton1B, getTxtBouton2B, getTxtBouton3B;
    /**
     * Scratch values written by Barredevie on every call; getProgressVieA and getProgressVieB are
     * player 1's and player 2's bars.
     */
    int getProgressVie, getProgressVieA, getProgressVieB;
    /**
     * Number of rows read from GAME; it bounds the shuffled index lists and is the modulus that
     * wraps comptageJ1 and comptageJ2.
     */
    int size;
    ImageView imagej1;
    ImageView imagej2;
    BootstrapProgressBar viej1;
    BootstrapProgressBar viej2;
    TextView scoreConsecutifj1;
    TextView scoreConsecutifj2;
    TextView scoreTotalj1;
    TextView scoreTotalj2;
    TextView versusResultat;
    BootstrapButton recommencerTout;
    BootstrapButton quitterTout;
    BootstrapButton nextJ1;
    BootstrapButton nextJ2;

    private ArrayList<String> drawableJeuJ1 = new ArrayList<String>();
    private ArrayList<String> nomJeuJ1 = new ArrayList<String>();
    private ArrayList<String> XAJ1 = new ArrayList<String>();
    private ArrayList<String> XBJ1 = new ArrayList<String>();
    private ArrayList<String> XCJ1 = new ArrayList<String>();
    private ArrayList<String> drawableJeuJ2 = new ArrayList<String>();
    private ArrayList<String> nomJeuJ2 = new ArrayList<String>();
    private ArrayList<String> XAJ2 = new ArrayList<String>();
    private ArrayList<String> XBJ2 = new ArrayList<String>();
    private ArrayList<String> XCJ2 = new ArrayList<String>();

    /**
     * Shuffled row indexes 0 to size-1, one order per player, so the two players see the same
     * games in different orders.
     */
    ArrayList<Integer> jeuIdJ1;
    ArrayList<Integer> jeuIdJ2;

    /**
     * Position of each player's next question in their shuffled order; shuffleBtnJ1/J2 read it and
     * then advance it.
     */
    int comptageJ2 = 0;
    int comptageJ1 = 0;
    /**
     * Set when a player's last answer was wrong; the opponent's next correct answer then removes
     * 40 instead of 20 from that player's bar.
     */
    boolean critique1 = false;
    boolean critique2 = false;
    /**
     * True once a bar has reached 0; it blocks image taps and answers until the restart button
     * clears it.
     */
    boolean waitfinish = false;
    /**
     * Whether each player's answer buttons are shown instead of the image; QuestionVisibleJ1/J2
     * apply it.
     */
    boolean questionVisiblej1 = false;
    boolean questionVisiblej2 = false;
    /**
     * vcJ1 and vcJ2 are streaks of consecutive round wins, and totJ1 and totJ2 are total wins; the
     * restart button keeps all four.
     */
    int vcJ1 = 0;
    int vcJ2 = 0;
    int totJ1 = 0;
    int totJ2 = 0;

    /**
     * Set after a player answers, so further taps are ignored until that player presses next.
     */
    boolean nextA = false;
    boolean nextB = false;

    private Db_Helper dbHelper;
    /**
     * Reopened by each readData call through dbHelper and released by dbHelper.close at its end.
     */
    SQLiteDatabase dbcon;

    // TROPHEES
    boolean tbversuscvc,taversuscvc,toversuscvc;
    /**
     * trophee takes the unlock state from SharedPreferences by key, and these fields are passed in
     * only as arguments.
     */
    boolean tbversuscvt,taversuscvt,toversuscvt;
    // TROPHEES

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.versus);
        // Must exist before readDataj1 and readDataj2 below, which both open the database through
        // it.
        this.dbHelper = new Db_Helper(this);

        // id 
        imagej1 = findViewById(R.id.imagej1);
        imagej2 = findViewById(R.id.imagej2);
        viej1 = findViewById(R.id.progressBarj1);
        viej2 = findViewById(R.id.progressBarj2);
        scoreConsecutifj1 = findViewById(R.id.scoreconsecutifj1);
        scoreConsecutifj2 = findViewById(R.id.scoreconsecutifj2);
        scoreTotalj1 = findViewById(R.id.scoretotalj1);
        scoreTotalj2 = findViewById(R.id.scoretotalj2);
        final LinearLayout versusFinishLayout = findViewById(R.id.finVersus);
        versusResultat = findViewById(R.id.gameOverVersus);
        recommencerTout = findViewById(R.id.recommencerTout);
        quitterTout = findViewById(R.id.quitterTout);
        // id  
        versusFinishLayout.setVisibility(View.GONE); // cache le layout de fin de partie au lancement 
        // Both bars start at 100, and Barredevie only steps down from 100, 80, 60, 40 or 20, so
        // the bars stay on multiples of 20.
        viej1.setProgress(100);
        viej2.setProgress(100);

        // Joueur 1
        buttonsJ1.add(findViewById(R.id.reponse1j1));
        buttonsJ1.add(findViewById(R.id.reponse2j1));
        buttonsJ1.add(findViewById(R.id.reponse3j1));
        buttonsJ1.add(findViewById(R.id.reponse4j1));
        // Joueur 2
        buttonsJ2.add(findViewById(R.id.reponse1j2));
        buttonsJ2.add(findViewById(R.id.reponse2j2));
        buttonsJ2.add(findViewById(R.id.reponse3j2));
        buttonsJ2.add(findViewById(R.id.reponse4j2));

        nextJ1 = findViewById(R.id.nextj1);
        nextJ2 = findViewById(R.id.nextj2);

        // Both players read the same table, so the two sets of lists hold the same rows in the
        // same order.
        readDataj1();
        readDataj2();

        // Taken from player 1's list; with an empty table size is 0, and the first shuffleBtnJ1
        // call then throws on jeuIdJ1.get(0).
        size = nomJeuJ1.size();
        jeuIdJ1 = new ArrayList<>(size);
        jeuIdJ2 = new ArrayList<>(size);

        // Fills both lists with 0 to size-1, for example 0, 1, 2 when there are three rows, before
        // each is shuffled separately.
        for (int i = 0; i < size; i++) {
            jeuIdJ1.add(i);
            jeuIdJ2.add(i);
        }

        Collections.shuffle(jeuIdJ1); //mélanges des id 
        Collections.shuffle(jeuIdJ2); //mélanges des id         

        // Score labels are a string resource with the counter appended, all four being 0 here.
        scoreTotalj2.setText(getString(R.string.vt2) + totJ2);
        scoreTotalj1.setText(getString(R.string.vt1) + totJ1);
        scoreConsecutifj2.setText(getString(R.string.vc2) + vcJ2);
        scoreConsecutifj1.setText(getString(R.string.vc1) + vcJ1);

        // shuffleBtn takes each player's first question, reinitialise gives the buttons the
        // neutral look, and QuestionVisible, with both flags still false, hides the buttons behind
        // the images.
        shuffleBtnJ1();
        shuffleBtnJ2();
        reinitialiseJ1();
        reinitialiseJ2();
        QuestionVisibleJ1();
        QuestionVisibleJ2();

        // Tapping the image reveals the answer buttons; once the round is over the tap does
        // nothing.
        imagej1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!waitfinish) {
                    questionVisiblej1 = true;
                    QuestionVisibleJ1();
                }
            }
        });
        imagej2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!waitfinish) {
                    questionVisiblej2 = true;
                    QuestionVisibleJ2();
                }
            }
        });

        // Each answer button passes its layout index to clickButtonJ1 and then shows the end panel
        // if that answer finished the round.
        buttonsJ1.get(0).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButtonJ1(0);
                if (waitfinish) {
                    versusFinishLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        buttonsJ1.get(1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButtonJ1(1);
                if (waitfinish) {
                    versusFinishLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        buttonsJ1.get(2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButtonJ1(2);
                if (waitfinish) {
                    versusFinishLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        buttonsJ1.get(3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButtonJ1(3);
                if (waitfinish) {
                    versusFinishLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Player 2's handlers also turn the end panel by 180 degrees before showing it; the
        // restart button sets the rotation back to 0.
        buttonsJ2.get(0).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButtonJ2(0);
                if (waitfinish) {
                    versusFinishLayout.setRotation(180);
                    versusFinishLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        buttonsJ2.get(1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButtonJ2(1);
                if (waitfinish) {
                    versusFinishLayout.setRotation(180);
                    versusFinishLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        buttonsJ2.get(2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButtonJ2(2);
                if (waitfinish) {
                    versusFinishLayout.setRotation(180);
                    versusFinishLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        buttonsJ2.get(3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clickButtonJ2(3);
                if (waitfinish) {
                    versusFinishLayout.setRotation(180);
                    versusFinishLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Each next button loads its own player's next question independently of the other player.
        nextJ1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextJ1M();
            }
        });
        nextJ2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextJ2M();
            }
        });
        // Starts the main menu without the clear-top flag that onBackPressed uses.
        quitterTout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent quitter = new Intent(getApplicationContext(), PressStartMenu.class);
                startActivity(quitter);
            }
        });
        // Restarts a round: resets bars, colours, flags and animations, and reshuffles both orders
        // from the start, while the win counters carry over.
        recommencerTout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viej1.setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
                viej2.setBootstrapBrand(DefaultBootstrapBrand.INFO);
                nextA = false;
                nextB = false;
                critique1 = false;
                critique2 = false;
                // Switches an animated bar back to static, keeping janimej1 and changeStatej1 in
                // step; player 2's pair is handled the same way below.
                if (janimej1) {
                    janimej1 = false;
                    changeStatej1 = changeStatej1.next();
                    viej1.setAnimated(changeStatej1.animated);
                }
                if (janime) {
                    changeState = changeState.next();
                    viej2.setAnimated(changeState.animated);
                    janime = false;
                }
                // Reset before the reshuffle so that shuffleBtnJ1/J2 below read position 0 of the
                // new orders.
                comptageJ1 = 0;
                comptageJ2 = 0;
                Collections.shuffle(jeuIdJ1); //mélanges des id 
                Collections.shuffle(jeuIdJ2); //mélanges des id 
                // Re-shows the totals and streaks, which Barredevie already updated when the round
                // ended.
                scoreTotalj2.setText(getString(R.string.vt2) + totJ2);
                scoreTotalj1.setText(getString(R.string.vt1) + totJ1);
                scoreConsecutifj2.setText(getString(R.string.vc2) + vcJ2);
                scoreConsecutifj1.setText(getString(R.string.vc1) + vcJ1);
                shuffleBtnJ1();
                shuffleBtnJ2();
                questionVisiblej1 = false;
                questionVisiblej2 = false;
                QuestionVisibleJ1();
                QuestionVisibleJ2();
                viej1.setProgress(100);
                viej2.setProgress(100);
                reinitialiseJ1();
                reinitialiseJ2();
                nextJ1.setVisibility(View.INVISIBLE);
                nextJ2.setVisibility(View.INVISIBLE);
                // The panel is hidden and waitfinish cleared last, so no answer is accepted while
                // the reset is still running.
                versusFinishLayout.setVisibility(View.INVISIBLE);
                versusFinishLayout.setRotation(0);
                waitfinish = false;
            }
        });
    }

    /**
     * Moves player 1 to the next question: clearing nextA allows a new answer, and the false
     * visibility flag hides the buttons until the image is tapped again.
     */
    private void nextJ1M() {
        questionVisiblej1 = false;
        nextA = false;
        shuffleBtnJ1();
        reinitialiseJ1();
        QuestionVisibleJ1();
        nextJ1.setVisibility(View.INVISIBLE);
    }

    /**
     * Player 2's mirror of nextJ1M.
     */
    private void nextJ2M() {
        questionVisiblej2 = false;
        nextB = false;
        shuffleBtnJ2();
        reinitialiseJ2();
        QuestionVisibleJ2();
        nextJ2.setVisibility(View.INVISIBLE);
    }

    /**
     * Builds a second, local list of the same four buttons and shuffles only that list, so the
     * correct name lands on a random button while the field buttonsJ1 keeps layout order for the
     * click handlers. Each call uses one entry of jeuIdJ1 and advances comptageJ1.
     */
    private void shuffleBtnJ1() {
        final List<BootstrapButton> buttonsJ1 = new ArrayList<BootstrapButton>();
        buttonsJ1.add(findViewById(R.id.reponse1j1));
        buttonsJ1.add(findViewById(R.id.reponse2j1));
        buttonsJ1.add(findViewById(R.id.reponse3j1));
        buttonsJ1.add(findViewById(R.id.reponse4j1));
        final ImageView imageJ1 = findViewById(R.id.imagej1);
        Collections.shuffle(buttonsJ1);
        // Looks up the drawable by the name stored in the row's drawable column.
        int id = getResources().getIdentifier(drawableJeuJ1.get(jeuIdJ1.get(comptageJ1)), "drawable", getPackageName());
        imageJ1.setImageResource(id);

        // boutonA always holds the correct name and the other three hold wrong choices;
        // clickButtonJ1 judges an answer only by text equality with boutonA.
        boutonA = nomJeuJ1.get(jeuIdJ1.get(comptageJ1));
        boutonB = XAJ1.get(jeuIdJ1.get(comptageJ1));
        boutonC = XBJ1.get(jeuIdJ1.get(comptageJ1));
        boutonD = XCJ1.get(jeuIdJ1.get(comptageJ1));
        buttonsJ1.get(0).setText(boutonA);
        buttonsJ1.get(1).setText(boutonB);
        buttonsJ1.get(2).setText(boutonC);
        buttonsJ1.get(3).setText(boutonD);
        // Wraps to the start of the order after the last game, so a long match never runs out.
        comptageJ1 = (comptageJ1 + 1) % size;
    }

    /**
     * Player 2's mirror of shuffleBtnJ1, working on the J2 lists, jeuIdJ2 and comptageJ2.
     */
    private void shuffleBtnJ2() {
        final List<BootstrapButton> buttonsJ2 = new ArrayList<BootstrapButton>();
        buttonsJ2.add(findViewById(R.id.reponse1j2));
        buttonsJ2.add(findViewById(R.id.reponse2j2));
        buttonsJ2.add(findViewById(R.id.reponse3j2));
        buttonsJ2.add(findViewById(R.id.reponse4j2));
        final ImageView imageJ2 = findViewById(R.id.imagej2);
        Collections.shuffle(buttonsJ2);
        int id = getResources().getIdentifier(drawableJeuJ2.get(jeuIdJ2.get(comptageJ2)), "drawable", getPackageName());
        imageJ2.setImageResource(id);

        boutonA2 = nomJeuJ2.get(jeuIdJ2.get(comptageJ2));
        boutonB2 = XAJ2.get(jeuIdJ2.get(comptageJ2));
        boutonC2 = XBJ2.get(jeuIdJ2.get(comptageJ2));
        boutonD2 = XCJ2.get(jeuIdJ2.get(comptageJ2));
        buttonsJ2.get(0).setText(boutonA2);
        buttonsJ2.get(1).setText(boutonB2);
        buttonsJ2.get(2).setText(boutonC2);
        buttonsJ2.get(3).setText(boutonD2);
        comptageJ2 = (comptageJ2 + 1) % size;
    }

    /**
     * Judges player 1's answer at layout index bouton, only when no answer is pending and the
     * round is not over; it colours the buttons, updates the bars and shows next.
     */
    private void clickButtonJ1(int bouton) {
        if ( (!nextA) && (!waitfinish ) ){
        // The text of all four buttons is read because, after the shuffle, the correct name can
        // sit at any index.
        getTxtBouton = buttonsJ1.get(bouton).getText().toString();
        getTxtBouton0 = buttonsJ1.get(0).getText().toString();
        getTxtBouton1 = buttonsJ1.get(1).getText().toString();
        getTxtBouton2 = buttonsJ1.get(2).getText().toString();
        getTxtBouton3 = buttonsJ1.get(3).getText().toString();

        // Correct answer: player 2's bar drops, and player 1's bar goes back to its success colour
        // and loses any pending penalty.
        if (getTxtBouton.equals(boutonA)) {
            viej1.setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
            buttonsJ1.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
            critique1 = false;
            // Called before critique2 is cleared so the doubled hit applies; for example, after
            // player 2 missed, player 1's hit takes viej2 from 80 to 40, and the next hit only
            // takes it to 20.
            Barredevie(viej2, critique2);
            // Only the one hit after a miss is doubled.
            critique2 = false;

            // Stops the danger animation if a previous miss started it.
            if (janimej1) {
                janimej1 = false;
                changeStatej1 = changeStatej1.next();
                viej1.setAnimated(changeStatej1.animated);
            }

        } else {
            // Wrong answer: the next hit by player 2 will cost player 1 40 points; player 1's own
            // bar turns to danger and starts animating if it is not animated yet.
            critique1 = true;
            viej1.setBootstrapBrand(DefaultBootstrapBrand.DANGER);
            if (janimej1 == false) {
                janimej1 = true;
                changeStatej1 = changeStatej1.next();
                viej1.setAnimated(changeStatej1.animated);
            }
            // The chosen button turns red, and the button holding boutonA is marked with PRIMARY
            // below.
            buttonsJ1.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);

            // affiche quelle est la bonne réponse
            if (getTxtBouton0.equals(boutonA)) {
                buttonsJ1.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
            } else if (getTxtBouton1.equals(boutonA)) {
                buttonsJ1.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
            } else if (getTxtBouton2.equals(boutonA)) {
                buttonsJ1.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
            } else if (getTxtBouton3.equals(boutonA)) {
                buttonsJ1.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
            }
        }
        // When this answer ended the round, Barredevie has already set waitfinish, so next is not
        // offered and the end panel takes over.
        if (!waitfinish) {
            nextA = true;
            nextJ1.setVisibility(View.VISIBLE);
            nextJ1.setText(getString(R.string.suivant));
        }
    }
    }

    /**
     * Player 2's mirror of clickButtonJ1, using boutonA2, critique2, janime and changeState, and
     * damaging viej1.
     */
    private void clickButtonJ2(int bouton) {
        if ( (!nextB) && (!waitfinish) ) {           
        getTxtBoutonB = buttonsJ2.get(bouton).getText().toString();
        getTxtBouton0B = buttonsJ2.get(0).getText().toString();
        getTxtBouton1B = buttonsJ2.get(1).getText().toString();
        getTxtBouton2B = buttonsJ2.get(2).getText().toString();
        getTxtBouton3B = buttonsJ2.get(3).getText().toString();

        // Player 2's bar uses INFO as its normal colour where player 1's uses SUCCESS; the restart
        // button restores the same pair.
        if (getTxtBoutonB.equals(boutonA2)) {
            viej2.setBootstrapBrand(DefaultBootstrapBrand.INFO);
            buttonsJ2.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
            critique2 = false;
            Barredevie(viej1, critique1);
            // Only the one hit after a miss is doubled.
            critique1 = false;
            if (janime) {
                changeState = changeState.next();
                viej2.setAnimated(changeState.animated);
                janime = false;
            }
        } else {
            // Wrong answer by player 2, mirroring player 1's branch.
            critique2 = true;
            viej2.setBootstrapBrand(DefaultBootstrapBrand.DANGER);
            if (janime == false) {
                janime = true;
                changeState = changeState.next();
                viej2.setAnimated(changeState.animated);
            }
            buttonsJ2.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);

            if (getTxtBouton0B.equals(boutonA2)) {
                buttonsJ2.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
            } else if (getTxtBouton1B.equals(boutonA2)) {
                buttonsJ2.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
            } else if (getTxtBouton2B.equals(boutonA2)) {
                buttonsJ2.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
            } else if (getTxtBouton3B.equals(boutonA2)) {
                buttonsJ2.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
            }
        }
        if (!waitfinish) {
            nextB = true;
            nextJ2.setVisibility(View.VISIBLE);
            nextJ2.setText(getString(R.string.suivant));
        }
    }
    }
    // Joueur 1 
    public void reinitialiseJ1() {
        // Sert à réinitialiser les boutons
        buttonsJ1.get(0).setTextColor(Color.WHITE);
        // Resets text colour and look on all four buttons, clearing the SUCCESS, DANGER or PRIMARY
        // marks left by the last answer.
        buttonsJ1.get(1).setTextColor(Color.WHITE);
        buttonsJ1.get(2).setTextColor(Color.WHITE);
        buttonsJ1.get(3).setTextColor(Color.WHITE);

        // A new neutral style object per button, each reading the two neutral colours from
        // resources.
        buttonsJ1.get(0).setBootstrapBrand(new CustomBootstrapStyle(this));
        buttonsJ1.get(1).setBootstrapBrand(new CustomBootstrapStyle(this));
        buttonsJ1.get(2).setBootstrapBrand(new CustomBootstrapStyle(this));
        buttonsJ1.get(3).setBootstrapBrand(new CustomBootstrapStyle(this));
    }
    // Joueur 2
    public void reinitialiseJ2() {
        // Sert à réinitialiser les boutons
        buttonsJ2.get(0).setTextColor(Color.WHITE);
        // Player 2's mirror of the reset above.
        buttonsJ2.get(1).setTextColor(Color.WHITE);
        buttonsJ2.get(2).setTextColor(Color.WHITE);
        buttonsJ2.get(3).setTextColor(Color.WHITE);

        buttonsJ2.get(0).setBootstrapBrand(new CustomBootstrapStyle(this));
        buttonsJ2.get(1).setBootstrapBrand(new CustomBootstrapStyle(this));
        buttonsJ2.get(2).setBootstrapBrand(new CustomBootstrapStyle(this));
        buttonsJ2.get(3).setBootstrapBrand(new CustomBootstrapStyle(this));
    }

    /**
     * Lowers the damaged player's bar by one step, 20 points, or by two steps, 40 points, when
     * critique is true, and ends the round when either bar reaches 0.
     */
    public void Barredevie(BootstrapProgressBar viej0, Boolean critique) {

        getProgressVie = viej0.getProgress();

        // Normal hit: 100 goes to 80 and so on down to 0; any value off these steps is left
        // unchanged.
        if (critique== false) {
            if (getProgressVie == 100) {
                viej0.setProgress(80);
            } else if (getProgressVie == 80) {
                viej0.setProgress(60);
            } else if (getProgressVie == 60) {
                viej0.setProgress(40);
            } else if (getProgressVie == 40) {
                viej0.setProgress(20);
            } else if (getProgressVie == 20) {
                viej0.setProgress(0);
            }
        } else if (critique == true) {
            critique = false;
            // Doubled hit: 100 goes to 60, 80 to 40, 60 to 20, and both 40 and 20 go to 0.
            if (getProgressVie == 100) {
                viej0.setProgress(60);
            } else if (getProgressVie == 80) {
                viej0.setProgress(40);
            } else if (getProgressVie == 60) {
                viej0.setProgress(20);
            } else if (getProgressVie == 40) {
                viej0.setProgress(0);
            } else if (getProgressVie == 20) {
                viej0.setProgress(0);
            }
        }

        // Vérification
        getProgressVie = viej0.getProgress();
        // Reads the bar again after the change; only the bar just damaged can have reached 0, so
        // at most one of the branches below applies.
        if (getProgressVie == 0) {
            getProgressVieA = viej1.getProgress();
            getProgressVieB = viej2.getProgress();

            // Player 2 wins: their total and streak go up, and player 1's streak is reset to 0.
            if (getProgressVieA == 0) {
                versusResultat.setText(getString(R.string.versus_p2_fini));
                totJ2++;
                vcJ2++;
                vcJ1 = 0 ;
                scoreTotalj2.setText(getString(R.string.vt2) + totJ2);
                scoreConsecutifj2.setText(getString(R.string.vc2) + vcJ2);
                scoreConsecutifj1.setText(getString(R.string.vc1) + vcJ1);               
            } else if (getProgressVieB == 0) {
                versusResultat.setText(getString(R.string.versus_p1_fini));
                totJ1++;
                vcJ1++;
                vcJ2 = 0 ;
                scoreTotalj1.setText(getString(R.string.vt1) + totJ1);
                scoreConsecutifj2.setText(getString(R.string.vc2) + vcJ2);
                scoreConsecutifj1.setText(getString(R.string.vc1) + vcJ1);
                
                // Toast des trophées pour Joueur 1 (versus)
                trophee(totJ1, 3 , tbversuscvt, "tbversuscvt", R.drawable.trophybronze, R.string.tbversuscvt); // 3 victoires au total
                // Trophy checks follow only player 1's wins; for example, when totJ1 reaches 3,
                // the bronze total-wins trophy is shown once and stored.
                trophee(totJ1, 5 , taversuscvt, "taversuscvt", R.drawable.trophyargent, R.string.taversuscvt); // 5 victoires au total
                trophee(totJ1, 10, toversuscvt, "toversuscvt", R.drawable.trophyor, R.string.toversuscvt); // 10 victoires au total
                trophee(vcJ1, 3 , tbversuscvc, "tbversuscvc", R.drawable.trophybronze, R.string.tbversuscvc); // 3 victoires consécutives
                trophee(vcJ1, 5 , taversuscvc, "taversuscvc", R.drawable.trophyargent, R.string.taversuscvc); // 5 victoires consécutives
                trophee(vcJ1, 10, toversuscvc, "toversuscvc", R.drawable.trophyor, R.string.toversuscvc); // 10 victoires consécutives
            }
            // Freezes the round; the answer handlers check this right after their click call to
            // show the end panel.
            waitfinish = true;
        }
    }
    
    /**
     * Shows either player 1's four answer buttons or the image, never both; INVISIBLE keeps their
     * space in the layout.
     */
    public void QuestionVisibleJ1() {
        if (questionVisiblej1) {
            buttonsJ1.get(0).setVisibility(View.VISIBLE);
            buttonsJ1.get(1).setVisibility(View.VISIBLE);
            buttonsJ1.get(2).setVisibility(View.VISIBLE);
            buttonsJ1.get(3).setVisibility(View.VISIBLE);
            imagej1.setVisibility(View.INVISIBLE);
        } else if (questionVisiblej1 == false) {
            buttonsJ1.get(0).setVisibility(View.INVISIBLE);
            buttonsJ1.get(1).setVisibility(View.INVISIBLE);
            buttonsJ1.get(2).setVisibility(View.INVISIBLE);
            buttonsJ1.get(3).setVisibility(View.INVISIBLE);
            imagej1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Player 2's mirror of QuestionVisibleJ1.
     */
    public void QuestionVisibleJ2() {
        if (questionVisiblej2) {
            buttonsJ2.get(0).setVisibility(View.VISIBLE);
            buttonsJ2.get(1).setVisibility(View.VISIBLE);
            buttonsJ2.get(2).setVisibility(View.VISIBLE);
            buttonsJ2.get(3).setVisibility(View.VISIBLE);
            imagej2.setVisibility(View.INVISIBLE);
        } else if (questionVisiblej2 == false) {
            buttonsJ2.get(0).setVisibility(View.INVISIBLE);
            buttonsJ2.get(1).setVisibility(View.INVISIBLE);
            buttonsJ2.get(2).setVisibility(View.INVISIBLE);
            buttonsJ2.get(3).setVisibility(View.INVISIBLE);
            imagej2.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Loads every row of GAME into player 1's five parallel lists, so one index gives the drawable
     * name, the correct name and its three wrong choices.
     */
    private void readDataj1() {
        dbcon = dbHelper.getReadableDatabase();
        Cursor cursor = dbcon.rawQuery("SELECT * FROM " + "GAME", null);
        // Cleared first so that a second call does not append duplicates.
        drawableJeuJ1.clear();
        nomJeuJ1.clear();
        XAJ1.clear();
        XBJ1.clear();
        XCJ1.clear();

        // With no rows, moveToFirst is false and the lists stay empty.
        if (cursor.moveToFirst()) {
            do {
                drawableJeuJ1.add(cursor.getString(cursor.getColumnIndex("drawable")));
                nomJeuJ1.add(cursor.getString(cursor.getColumnIndex("name")));
                XAJ1.add(cursor.getString(cursor.getColumnIndex("XA")));
                XBJ1.add(cursor.getString(cursor.getColumnIndex("XB")));
                XCJ1.add(cursor.getString(cursor.getColumnIndex("XC")));
            } while (cursor.moveToNext());
        }
        // Closes the cursor and the helper, so the other readData call has to open the database
        // again.
        cursor.close();
        dbHelper.close();
    }

    /**
     * Same query into player 2's lists.
     */
    private void readDataj2() {
        dbcon = dbHelper.getReadableDatabase();
        Cursor cursor = dbcon.rawQuery("SELECT * FROM " + "GAME", null);
        drawableJeuJ2.clear();
        nomJeuJ2.clear();
        XAJ2.clear();
        XBJ2.clear();
        XCJ2.clear();

        if (cursor.moveToFirst()) {
            do {
                drawableJeuJ2.add(cursor.getString(cursor.getColumnIndex("drawable")));
                nomJeuJ2.add(cursor.getString(cursor.getColumnIndex("name")));
                XAJ2.add(cursor.getString(cursor.getColumnIndex("XA")));
                XBJ2.add(cursor.getString(cursor.getColumnIndex("XB")));
                XCJ2.add(cursor.getString(cursor.getColumnIndex("XC")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        dbHelper.close();
    }

    /**
     * Two-state toggle for player 1's bar animation: FIRST is static, SECOND is animated, and next
     * flips between them.
     */
    enum ChangeStatej1 {

        FIRST(false), SECOND(true);

        private final boolean animated;

        ChangeStatej1(boolean animated) {
            this.animated = animated;
        }

        /**
         * FIRST gives SECOND and SECOND gives FIRST; the default branch only satisfies the
         * compiler's definite-assignment check.
         */
        public ChangeStatej1 next() {
            ChangeStatej1 statej;
            switch (this) {
                case FIRST:
                    statej = SECOND;
                    break;
                case SECOND:
                    statej = FIRST;
                    break;
                default:
                    statej = FIRST;
            }
            return statej;
        }
    }
    /**
     * Player 2's identical toggle, advanced together with janime.
     */
    enum ChangeState {

        FIRST(false), SECOND(true);

        private final boolean animated;

        ChangeState(boolean animated) {
            this.animated = animated;
        }

        public ChangeState next() {
            ChangeState state;
            switch (this) {
                case FIRST:
                    state = SECOND;
                    break;
                case SECOND:
                    state = FIRST;
                    break;
                default:
                    state = FIRST;
            }
            return state;
        }
    }

    /**
     * Returns to the main menu with clear-top instead of the default back behaviour; super is not
     * called.
     */
    @Override
    public void onBackPressed() {
        Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }
    
     // Fonction trophée
    private void trophee(int value, int goal, boolean unlocked, String key, int img, int txt) {
        // Unlocks the trophy stored under key in MyPrefs once value reaches goal; the stored flag
        // keeps the toast from showing again for the same key.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Boolean trophy = pref.getBoolean(key, false);
        // Uses at least instead of equal, so a counter that goes past goal still unlocks the
        // trophy if it is not stored yet.
        if (value >= goal) {
            if (!trophy) {
                toastperso(img, txt);
                editor.putBoolean(key, true);
                // commit writes synchronously, so the flag is stored before the next trophee call
                // reads MyPrefs.
                editor.commit();
            }
        }
    }
    // On créer ici notre Toast Custom
    private void toastperso(int trophy, int trophye) {
        // Builds a toast from the custom_toast layout with the trophy image and its text resource,
        // centred vertically and shown for the long duration.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.custom_toast, findViewById(R.id.custom_toast_layout_id));
        ImageView image = layout.findViewById(R.id.toastImg);
        image.setImageResource(trophy);
        TextView text = layout.findViewById(R.id.toastTxt);
        text.setText(getString(trophye));
        // The toast is created on the application context and given the inflated view through
        // setView.
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
    
}
