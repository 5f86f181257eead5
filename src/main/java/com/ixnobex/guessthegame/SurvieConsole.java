/*
 * Runs a survival quiz where each question shows a game's image and name, and the player picks the
 * console it first came out on from four buttons. onCreate loads game rows through readData and
 * shuffles their indices. shuffleBtn then draws the next game, derives its console from the
 * drawable name's prefix, and lets consoleShuffle put the correct label and three distractors on
 * the buttons in random order. clickButton scores one tap per question, tracking combo and lives,
 * and sets the next flag. The next button then either draws another question or, once lives run
 * out or 360 questions have been asked, saves run totals to SharedPreferences and opens the final
 * score screen.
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

public class SurvieConsole extends Activity {
	private Db_Helper dbHelper;
	String testDeviceId = "TEST_DEVICE_ID";

	final Context context = this;

	/**
	 * Fixed order reponse1 to reponse4; clickButton's index argument and reinitialise use this
	 * order, while shuffleBtn shuffles a separate list of the same views so the correct label
	 * lands at a random position.
	 */
	public List<BootstrapButton> buttons = new ArrayList<BootstrapButton>();

	/**
	 * Parallel lists filled row by row in readData, so one index addresses the same game in each;
	 * drawableJeu names the image resource, and its prefix before the first underscore selects the
	 * console.
	 */
	private ArrayList<String> drawableJeu = new ArrayList<String>();
	private ArrayList<Integer> dateJeu = new ArrayList<Integer>();
	private ArrayList<String> nomJeu = new ArrayList<String>();
	private ArrayList<String> XA = new ArrayList<String>();
	private ArrayList<String> XB = new ArrayList<String>();
	private ArrayList<String> XC = new ArrayList<String>();
	/**
	 * Heart icons for lives one to three; clickButton shows or hides heart2 and heart3 as coeur
	 * rises or falls, and hides heart1 when coeur reaches zero.
	 */
	public ImageView coeurImg1;
	public ImageView coeurImg2;
	public ImageView coeurImg3;

	public TextView comboTxt;
	public TextView scoreTxt;
	public BootstrapButton nextTxt;
	public TextView gameOver;
	public TextView titreQuestion;

	String getTxtBouton;
	String getTxtBouton0;
	String getTxtBouton1;
	String getTxtBouton2;
	String getTxtBouton3;

	/**
	 * Console labels for the current question: boutonA is always the correct answer, set by
	 * consoleShuffle and compared with the tapped button's text.
	 */
	String boutonA;
	String boutonB;
	String boutonC;
	String boutonD;

	String console;
	/**
	 * Prefix of the current drawable name before its first underscore; keeps its previous value
	 * when the name has no underscore.
	 */
	String consoleA;

	String nes = "Nes";
	String snes = "Snes";
	String megadrive = "Megadrive";
	String gameboysp = "GameBoy Advance";
	String nintendods = "Nintendo DS";
	String nintendo3ds = "Nintendo 3ds";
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
	 * Number of questions drawn so far; shuffleBtn reads jeuId at this index before incrementing
	 * it, so it is also the next position in the shuffled order, and a run ends at 360.
	 */
	int comptage = 0;
	/**
	 * Remaining lives, starting at one; combos of 30 can raise it to at most three, each wrong
	 * answer lowers it, and zero ends the run.
	 */
	int coeur = 1;
	int comboNumber = 0;
	int maxCombo = 0;
	String combo = "Combo ";
	int reponseTotal;
	int scoreNumber = 0;
	String score = "Score ";
	/**
	 * True once the current question is answered: it blocks further answer taps and lets the next
	 * button act.
	 */
	boolean next = false;

	/**
	 * Indices 0 to size-1 into the parallel lists, shuffled once per run so games come in random
	 * order without repeats.
	 */
	ArrayList<Integer> jeuId;
	int size;
	/**
	 * Count of completed runs, kept alongside reponseTotal, the total of correct answers across
	 * runs; both are loaded from and saved back to MyPrefs.
	 */
	int survieConsoleFinal;
	String titreQuestionString;
	SQLiteDatabase dbcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.survie_console);

		TypefaceProvider.registerDefaultIconSets();

		// Both counters are read here and written back only when a run ends, through the editor
		// captured by the next button's listener.
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		survieConsoleFinal = pref.getInt("survieConsoleFinal", 0);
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

		// readData must run before the index list is built, since size comes from how many rows it
		// loaded.
		readData();
		size = nomJeu.size();
		jeuId = new ArrayList<Integer>(size);
		for (int i = 0; i < size; i++) {
			jeuId.add(Integer.valueOf(i));
			// ajout valeurs dans List
		}
		Collections.shuffle(jeuId);

		// Draws the first question and leaves comptage at 1, hence the minus one so the score
		// reads 0/0 before any answer.
		shuffleBtn();
		scoreTxt.setText(score + scoreNumber + "/" + (comptage - 1));
		comboTxt.setText(combo + comboNumber);
		reinitialise();
		nextTxt.setText("");

		// Each listener passes its position in the buttons field, not in the shuffled order.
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

				// Ignored until the current question is answered. Example: with coeur 2 and
				// comptage 57 the next game is drawn and button styles restored; with coeur 0 or
				// comptage 360 the run's results are stored instead.
				if (next) {
					if (coeur != 0 && comptage != 360) {

						if (comptage < 360) {

							shuffleBtn();
							reinitialise();
							next = false;
							nextTxt.setVisibility(View.INVISIBLE);
						}
					} else {
						// reponseTotal adds this run's correct answers to the stored total; score,
						// lives left and best combo are stored under their own keys, and commit
						// writes them synchronously.
						survieConsoleFinal++;
						reponseTotal = scoreNumber + reponseTotal;

						editor.putInt("survieConsoleFinal", survieConsoleFinal);
						editor.putInt("reponseTotal", reponseTotal);
						editor.putInt("scoreSurvie", scoreNumber);
						editor.putInt("vieRestanteSurvie", coeur);
						editor.putInt("comboMaxSurvie", maxCombo);
						editor.commit();

						// Cleared so that a second tap cannot count this run again.
						next = false;
						Intent scoreActivity = new Intent(getApplicationContext(), SurvieConsoleScoreFinal.class);
						startActivity(scoreActivity);

					}
				}

			}
		});

	}

	/**
	 * Handles a tap on answer button index bouton; all four texts are captured so that a wrong
	 * answer can find and highlight the button holding boutonA.
	 */
	private void clickButton(int bouton) {

		if (!next) {

			getTxtBouton = (buttons.get(bouton).getText().toString());
			getTxtBouton0 = (buttons.get(0).getText().toString());
			getTxtBouton1 = (buttons.get(1).getText().toString());
			getTxtBouton2 = (buttons.get(2).getText().toString());
			getTxtBouton3 = (buttons.get(3).getText().toString());

			// A match with boutonA is correct: the button turns to the success style, score and
			// combo grow, and the score shows correct answers over questions asked.
			if (getTxtBouton.equals(boutonA)) {
				buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);

				scoreNumber = (scoreNumber + 1);
				comboNumber = comboNumber + +1;
				scoreTxt.setText(score + scoreNumber + "/" + comptage);

				comboTxt.setText(combo + comboNumber);

				if (comboNumber > maxCombo) {
					maxCombo = comboNumber;
				}
				// Every 30th consecutive correct answer grants a life, up to three; e.g. at combo
				// 30 with one life coeur becomes 2 and heart2 appears, at 60 it becomes 3, and at
				// 90 with three lives nothing changes.
				if (comboNumber % 30 == 0 && coeur < 3) {
					coeur = coeur + 1;
					if (coeur == 2) {
						coeurImg2.setVisibility(View.VISIBLE);
					} else if (coeur == 3) {
						coeurImg3.setVisibility(View.VISIBLE);
					}
				}

			} else {

				// The streak is compared with the best before being reset to zero.
				if (comboNumber > maxCombo) {
					maxCombo = comboNumber;
				}

				comboNumber = 0;
				comboTxt.setText(combo + comboNumber);

				buttons.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);

				// Marks the correct button so the player sees the right console.
				if (getTxtBouton0.equals(boutonA)) {
					buttons.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
				} else if (getTxtBouton1.equals(boutonA)) {
					buttons.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
				} else if (getTxtBouton2.equals(boutonA)) {
					buttons.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
				} else if (getTxtBouton3.equals(boutonA)) {
					buttons.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
				}

				// Losing a life hides the highest visible heart; e.g. going from 2 lives to 1
				// hides heart2.
				coeur = coeur - 1;

				if (coeur == 2) {
					coeurImg3.setVisibility(View.INVISIBLE);

				} else if (coeur == 1) {
					coeurImg2.setVisibility(View.INVISIBLE);

				} else if (coeur == 0) {
					coeurImg1.setVisibility(View.INVISIBLE);
				}

				if (coeur > 0) {
					next = true;
				} else if (coeur == 0) {
					nextTxt.setText(getString(R.string.scorefinal));
					next = true;
					nextTxt.setVisibility(View.VISIBLE);

				}

			}

			// Reached after either branch: the question is locked and the next button is shown
			// with its default label, which the checks below replace when the run is over.
			next = true;
			nextTxt.setVisibility(View.VISIBLE);
			nextTxt.setText(getString(R.string.suivant));
			scoreTxt.setText(score + scoreNumber + "/" + comptage);

			// Finishing 360 questions shows the finish message; running out of lives shows the
			// game-over view with its existing text. In both cases the next button then leads to
			// saving and the score screen.
			if (comptage == 360) {
				gameOver.setVisibility(View.VISIBLE);
				gameOver.setText(getString(R.string.finish));
				nextTxt.setText(getString(R.string.scorefinal));
			} else if (coeur == 0) {
				gameOver.setVisibility(View.VISIBLE);
				nextTxt.setText(getString(R.string.scorefinal));

			}
			
		}
	}

	/**
	 * Loads the game at position comptage of the shuffled order, shows its image and name, and
	 * places the four console labels at random; requires comptage to be below the number of loaded
	 * rows.
	 */
	private void shuffleBtn() {

		// A local list of the same four views, shuffled so boutonA lands on a random button while
		// the field keeps its fixed order for clickButton.
		List<BootstrapButton> buttons = new ArrayList<BootstrapButton>();

		buttons.add(findViewById(R.id.reponse1));
		buttons.add(findViewById(R.id.reponse2));
		buttons.add(findViewById(R.id.reponse3));
		buttons.add(findViewById(R.id.reponse4));

		TextView titreQuestion = findViewById(R.id.titreQuestion);
		ImageView imageJeu = findViewById(R.id.imagejeu);

		Collections.shuffle(buttons);

		// The drawable column holds a resource name, resolved at runtime to a drawable id in this
		// package.
		int id = getResources().getIdentifier(drawableJeu.get(jeuId.get(comptage)), "drawable", getPackageName());
		imageJeu.setImageResource(id);

		console = drawableJeu.get(jeuId.get(comptage));
		titreQuestionString = nomJeu.get(jeuId.get(comptage));
		titreQuestion.setText(titreQuestionString + " " + getString(R.string.estdabordsorti));

		String filename = console;

		// E.g. a name such as snes_12 gives consoleA snes, which consoleShuffle maps to the Snes
		// label.
		int iend = filename.indexOf("_"); // return -1 if not found
		if (iend != -1) // -1 means not found
			consoleA = filename.substring(0, iend); // start,end (exclusive)

		consoleShuffle();

		buttons.get(0).setText("" + boutonA);
		buttons.get(1).setText("" + boutonB);
		buttons.get(2).setText("" + boutonC);
		buttons.get(3).setText("" + boutonD);

		// Incremented last, after every read at the old index.
		comptage++;

	}

	/**
	 * Maps the console prefix to the correct label in boutonA and three fixed wrong labels; the
	 * button shuffle, not this method, randomises their placement. A prefix not listed leaves the
	 * previous question's labels in place.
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
	 * Fills the parallel lists from the GAME table with rows whose _id is up to 365, clearing them
	 * first so repeated calls do not add duplicates.
	 */
	private void readData() {

		dbcon = dbHelper.getReadableDatabase();
		Cursor cursor = dbcon.rawQuery("SELECT *" + " FROM " + "GAME" + " WHERE " + "_id" + "<=" + "'"
				+ 365 + "'", null);

		drawableJeu.clear();
		dateJeu.clear();
		nomJeu.clear();
		XA.clear();
		XB.clear();
		XC.clear();

		// moveToFirst returns false on an empty result, leaving every list empty.
		if (cursor.moveToFirst()) {
			while (cursor.isAfterLast() == false) {
				drawableJeu.add(cursor.getString(cursor.getColumnIndex("drawable")));
				dateJeu.add(cursor.getInt(cursor.getColumnIndex("date")));
				nomJeu.add(cursor.getString(cursor.getColumnIndex("name")));
				XA.add(cursor.getString(cursor.getColumnIndex("XA")));
				XB.add(cursor.getString(cursor.getColumnIndex("XB")));
				XC.add(cursor.getString(cursor.getColumnIndex("XC")));
				cursor.moveToNext();
			}
		}

		cursor.close();
		dbHelper.close();
	}

	/**
	 * Returns all four buttons to white text and the custom brand, removing the success, danger
	 * and primary marks left by the last answer; called before each new question.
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
		// Goes to the start menu instead of the default back action; with FLAG_ACTIVITY_CLEAR_TOP,
		// if that menu already runs in this task, the activities above it, this one included, are
		// finished. Nothing from the current run is saved on this path.
		Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);
		backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backActivity);
	}

}
