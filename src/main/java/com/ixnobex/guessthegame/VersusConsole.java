/*
 * Runs a two-player quiz in which each player sees a game picture, taps it to show four console
 * names, and picks the console the game belongs to. Both players' games come from the GAME table
 * and are stored in parallel lists. Each player walks through their own shuffled index order using
 * a counter. A correct answer calls Barredevie to lower the opponent's life bar. A wrong answer
 * marks the player as open to a double hit and colours the buttons. When a bar reaches 0, the
 * scores are updated, player 1's trophies are checked in SharedPreferences, the waitfinish flag
 * locks input, and the click handler shows the result panel until restart resets the match.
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

//	Le Mode versus de trouver la console d'un jeu
public class VersusConsole extends Activity
{
	/**
	 * Each readData method opens this helper for one query and closes it again, so no database
	 * handle stays open while the match runs.
	 */
	private Db_Helper dbHelper;
	SQLiteDatabase dbcon;
	
	/**
	 * Scratch values for Barredevie: first the bar being hit, then both bars when it checks which
	 * player reached 0.
	 */
	int getProgressVie;
	int getProgressVieA;
	int getProgressVieB;
	int totalVersus,victoireConsecutive;
	

	/**
	 * Two-state toggle for player 2's bar viej2: FIRST is not animated and SECOND is animated, and
	 * next() flips between them. janime records whether the bar is in the animated state, so a
	 * toggle happens only on a change.
	 */
	enum ChangeState
	{
		FIRST(false), SECOND(true);
		private final boolean animated;

		ChangeState(boolean animated)
		{
			this.animated = animated;
		}

		public ChangeState next()
		{
			switch (this)
			{
			case FIRST:
				return SECOND;
			case SECOND:
				return FIRST;
			default:
				return FIRST;
			}
		}
	}

	/**
	 * The same toggle for player 1's bar viej1, tracked by janimej1, so each bar keeps its own
	 * animation state.
	 */
	enum ChangeStatej1
	{
		FIRST(false), SECOND(true);
		private final boolean animated;

		ChangeStatej1(boolean animated)
		{
			this.animated = animated;
		}

		public ChangeStatej1 next()
		{
			switch (this)
			{
			case FIRST:
				return SECOND;
			case SECOND:
				return FIRST;
			default:
				return FIRST;
			}
		}
	}

	private ChangeState changeState = ChangeState.FIRST;
	boolean janime = false;

	private ChangeStatej1 changeStatej1 = ChangeStatej1.FIRST;
	boolean janimej1 = false;

	ImageView imagej1,imagej2;
	BootstrapProgressBar viej1,viej2;
	TextView scoreConsecutifj1,scoreConsecutifj2;
	TextView scoreTotalj1,scoreTotalj2;
	BootstrapButton recommencerTout;
	BootstrapButton quitterTout;
	TextView versusResultat;

	/**
	 * Answer buttons in fixed layout order; clickButton and reinitialise index them 0 to 3.
	 * shuffleBtn shuffles only a local copy, so these lists never reorder.
	 */
	public List<BootstrapButton> buttonsJ1 = new ArrayList<BootstrapButton>();
	public List<BootstrapButton> buttonsJ2 = new ArrayList<BootstrapButton>();
	
	
	final Context context = this;
	
	/**
	 * Passed to trophee, which replaces each value with the stored preference before deciding, so
	 * the values held here do not change the outcome.
	 */
	boolean taversussvc,tbversussvc,toversussvc,taversussvt,tbversussvt,toversussvt;
	 
	
	//les arraylist qui vont contenir toutes les informations de chaque joueur
	private ArrayList<String> drawableJeuJ1 = new ArrayList<String>();
	/**
	 * Each list gets one entry per database row in cursor order, so the same index in all six
	 * lists refers to the same game.
	 */
	private ArrayList<Integer> dateJeuJ1 = new ArrayList<Integer>();
	private ArrayList<String> nomJeuJ1 = new ArrayList<String>();
	private ArrayList<String> XAJ1 = new ArrayList<String>();
	private ArrayList<String> XBJ1 = new ArrayList<String>();
	private ArrayList<String> XCJ1 = new ArrayList<String>();
	
	private ArrayList<String> drawableJeuJ2 = new ArrayList<String>();
	private ArrayList<Integer> dateJeuJ2 = new ArrayList<Integer>();
	private ArrayList<String> nomJeuJ2 = new ArrayList<String>();
	private ArrayList<String> XAJ2 = new ArrayList<String>();
	private ArrayList<String> XBJ2 = new ArrayList<String>();
	private ArrayList<String> XCJ2 = new ArrayList<String>();

	//l'ordre mélangé des jeux pour chaque joueur
	ArrayList<Integer> jeuIdJ1;
	/**
	 * Both hold the indices 0 to size-1 in a shuffled order. Player 2's order has the length of
	 * player 1's list, so only the first size rows read for player 2 can come up.
	 */
	ArrayList<Integer> jeuIdJ2;
	
	
	/**
	 * Button labels. The console functions pick four of them per question, and the pressed
	 * button's text is compared with the correct one using equals, so each label must stay
	 * distinct from the others.
	 */
	String nes = "Nes";
	String snes = "Snes";
	String megadrive = "Megadrive";
	String gameboysp = "GameBoy Advance";
	String nintendods = "Nintendo DS";
	String nintendo3ds = "nintendo 3DS";
	String saturn = "Saturn";
	
	String dreamcast = "Dreamcast";
	String ps1 = "PS 1";
	String ps2= "PS 2";
	String ps3 = "PS 3";
	String ps4 = "PS 4";
	String xbox = "Xbox";
	String xbox360 = "xbox 360";
	String xboxone = "Xbox One";
	String psp = "Psp";
	String pc = "PC";
	String gamecube = "Game Cube";
	String wii = "Wii";
	String wiiu = "Wii U";
	String nintendo64 = "Nintendo 64";
	String vita = "Ps Vita";
	
	/**
	 * size is the number of games player 1 loaded. comptageJ1 and comptageJ2 are each player's
	 * position in their shuffled order, pointing at the game shuffleBtn will load next.
	 */
	int size;
	int comptageJ2 = 0;
	int comptageJ1 = 0;
	
	/**
	 * critique1 is set when player 1 answers wrong and makes player 2's next hit on viej1 take 40
	 * instead of 20; critique2 does the same for player 2. waitfinish turns true once a bar
	 * reaches 0 and blocks answers and image taps until restart. The questionVisible flags say
	 * whether a player's buttons or image shows.
	 */
	boolean critique1 = false;
	boolean critique2 = false;
	boolean waitfinish = false;
	boolean questionVisiblej1 = false;
	boolean questionVisiblej2 = false;
	
	/**
	 * Texts read from the pressed button and from all four buttons at click time, used to judge
	 * the answer and find the correct button to highlight.
	 */
	String getTxtBouton,getTxtBouton0,getTxtBouton1,getTxtBouton2,getTxtBouton3;
	String getTxtBoutonB,getTxtBouton0B,getTxtBouton1B,getTxtBouton2B,getTxtBouton3B;
	/**
	 * boutonA and boutonA2 always hold the correct console for each player's current game; the
	 * other three fields are the wrong choices.
	 */
	String boutonA,boutonB,boutonC,boutonD;
	String boutonA2,boutonB2,boutonC2,boutonD2;
	
	String titreQuestionString,titreQuestionString2;
	int vcJ1 = 0;
	int vcJ2 = 0;
	int totJ1 = 0;
	int totJ2 = 0;
	
	/**
	 * nextA and nextB turn true after a player answers and block further answers from that player
	 * until they press next.
	 */
	boolean nextA = false;
	boolean nextB = false;
	/**
	 * consoleA and consoleB are the console prefix cut from the drawable name; console and
	 * consoleb hold the full drawable name.
	 */
	String consoleA,consoleB,console,consoleb;
	 BootstrapButton nextJ1,nextJ2;
	 
	 
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.versus_console);
		dbHelper = new Db_Helper(this);
		
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
		pref.edit();
		
		totalVersus = pref.getInt("totalVersus", 0);
		victoireConsecutive = pref.getInt("victoireConsecutive", 0);
		
		
		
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
		 
		// The result panel starts hidden and both bars start full at 100, the value that
		// Barredevie's steps count down from.
		versusFinishLayout.setVisibility(View.GONE);
		viej1.setProgress(100);
		viej2.setProgress(100);
		Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf");
	    // Buttons are added in layout order, reponse1 to reponse4, which is the order
	    // clickButtonJ1 and reinitialiseJ1 rely on.
	    buttonsJ1.add(findViewById(R.id.reponse1j1));
	    buttonsJ1.add(findViewById(R.id.reponse2j1));
	    buttonsJ1.add(findViewById(R.id.reponse3j1));
	    buttonsJ1.add(findViewById(R.id.reponse4j1));
	    
	    buttonsJ2.add(findViewById(R.id.reponse1j2));
	    buttonsJ2.add(findViewById(R.id.reponse2j2));
	    buttonsJ2.add(findViewById(R.id.reponse3j2));
	    buttonsJ2.add(findViewById(R.id.reponse4j2));
	    
	     nextJ1 = findViewById(R.id.nextj1);
		 nextJ2 = findViewById(R.id.nextj2);
	    
	    // Both lists must be filled before size is taken and before the first question loads. With
	    // no rows, the first jeuIdJ1.get call in shuffleBtnJ1 throws.
	    readDataj1();
		 readDataj2();
			size = nomJeuJ1.size();
			jeuIdJ1 = new ArrayList<>(size);
			jeuIdJ2 = new ArrayList<>(size);
		  
		  // Example: with size 3, each list starts as 0,1,2 and is shuffled into a random
		  // permutation such as 2,0,1. The two players get independent orders.
		  for(int i = 0 ; i < size;i++)
		  {
			  jeuIdJ1.add(i);
			  jeuIdJ2.add(i);
		  }
		  
		 Collections.shuffle(jeuIdJ1);
		 Collections.shuffle(jeuIdJ2);
		 
		 scoreTotalj2.setText(getString(R.string.vt2)+totJ2);
		 scoreTotalj1.setText(getString(R.string.vt1)+totJ1);
		 
		 scoreConsecutifj2.setText(getString(R.string.vc2)+vcJ2);
		 scoreConsecutifj1.setText(getString(R.string.vc1)+vcJ1);
		 
		 //reinitialise les boutons et charge la premiere question
		 shuffleBtnJ1();
		 shuffleBtnJ2();
		 // reinitialise after shuffleBtn sets the neutral style. QuestionVisible, with both flags
		 // still false, hides the buttons and shows the images.
		 reinitialiseJ1();
		 reinitialiseJ2();
		 QuestionVisibleJ1();
		 QuestionVisibleJ2();
		 //touche le jeu => enleve le slip => affiche les boutons
		 imagej1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) 
				{
					// A tap on the image shows the answer buttons, unless the match has ended.
					if(waitfinish == false)
					{
						questionVisiblej1 = true;
						QuestionVisibleJ1();
					}
				}
			});
		 
		 imagej2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(waitfinish == false)
					{
						questionVisiblej2 = true;
						QuestionVisibleJ2();
					}
				}
			});
		 
		 //clique sur un boutons => vérifie si trouvé=> diminue la vie enemie =>affiche un ecran gagné
		 buttonsJ1.get(0).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) 
				{
					// After the answer is handled, waitfinish tells whether this hit ended the
					// match. If it did, the result panel is shown upright.
					clickButtonJ1(0);
					
					if(waitfinish == true)
					{
						versusFinishLayout.setVisibility(View.VISIBLE);
					}
				}
			});
			
			buttonsJ1.get(1).setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					clickButtonJ1(1);
					if(waitfinish == true)
					{
						versusFinishLayout.setVisibility(View.VISIBLE);
					}
				}
			});
			
			buttonsJ1.get(2).setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					clickButtonJ1(2);
					if(waitfinish == true)
					{
						versusFinishLayout.setVisibility(View.VISIBLE);
					}	
				}
			});
			
			buttonsJ1.get(3).setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					clickButtonJ1(3);
					if(waitfinish == true)
					{
						versusFinishLayout.setVisibility(View.VISIBLE);
					}
				}
			});
			
			
			buttonsJ2.get(0).setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					// Same flow for player 2, except that the result panel is turned 180 degrees
					// before it is shown.
					clickButtonJ2(0);
					if(waitfinish == true)
					{
						versusFinishLayout.setRotation(180);
						versusFinishLayout.setVisibility(View.VISIBLE);
					}
				}
			});
			
			buttonsJ2.get(1).setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					clickButtonJ2(1);
					if(waitfinish == true)
					{
						versusFinishLayout.setRotation(180);
						versusFinishLayout.setVisibility(View.VISIBLE);
					}
				}

			});
			
			buttonsJ2.get(2).setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					clickButtonJ2(2);
					if(waitfinish == true)
					{
						versusFinishLayout.setRotation(180);
						versusFinishLayout.setVisibility(View.VISIBLE);
					}
				}

			});
			
			buttonsJ2.get(3).setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View arg0) 
				{
					clickButtonJ2(3);
					
					if(waitfinish == true)
					{
						versusFinishLayout.setRotation(180);
						versusFinishLayout.setVisibility(View.VISIBLE);
					}
				}
			});
			
			//on clique sur suivant => recommence le test sur joueur 1
			nextJ1.setOnClickListener(new View.OnClickListener()
			{
				 
				@Override
		        public void onClick(View v) 
		        {
		        	// Loads player 1's next game only; player 2's question is not touched.
		        	nextJ1M();
		        }
			});
			
			nextJ2.setOnClickListener(new View.OnClickListener()
			{
				 
				@Override
		        public void onClick(View v) 
		        {
		        	nextJ2M();
		        }
			});
			
			
			 quitterTout.setOnClickListener(new View.OnClickListener()
			 {
				
				@Override
				public void onClick(View v) 
				{
					// Opens the main menu as a new activity without adding flags, unlike
					// onBackPressed.
					Intent quitter = new Intent(getApplicationContext(),PressStartMenu.class);
					startActivity(quitter);
				}
			});
			 
			 
			 recommencerTout.setOnClickListener(new View.OnClickListener()
			 {
					
					@Override
					public void onClick(View v) 
					{
						// Restart keeps the totJ and vcJ scores but resets everything else: bar
						// colours, answer locks, critical flags and both bars' animation.
						viej1.setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
			    		viej2.setBootstrapBrand(DefaultBootstrapBrand.INFO);
			    		nextA = false;
			    		nextB = false;
			    		critique1 = false;
			    		critique2 = false;
			    		// A bar left in the animated state after a miss is toggled back to the
			    		// still state, which keeps janimej1 in step with changeStatej1.
			    		if(janimej1)
				    	{	
			    			janimej1 = false;
				    		changeStatej1 = changeStatej1.next();
				    		viej1.setAnimated(changeStatej1.animated);
				    	}
			    		
				    	if(janime)
				    	{
				    		changeState = changeState.next();
				    		viej2.setAnimated(changeState.animated);
				    		janime = false;
				    	}
					
			    		// Both players start again at the beginning of a freshly shuffled order.
			    		comptageJ1 = 0;
						comptageJ2 = 0;
						Collections.shuffle(jeuIdJ1);
						Collections.shuffle(jeuIdJ2);
						
						 
						scoreTotalj2.setText(getString(R.string.vt2)+totJ2);
						scoreTotalj1.setText(getString(R.string.vt1)+totJ1);
						 
						scoreConsecutifj2.setText(getString(R.string.vc2)+vcJ2);
						scoreConsecutifj1.setText(getString(R.string.vc1)+vcJ1);
						 
						// Loads new questions, then hides the buttons so each player must tap the
						// image again.
						shuffleBtnJ1();
						shuffleBtnJ2();
						questionVisiblej1 = false;
						questionVisiblej2 = false;
						 QuestionVisibleJ1();
						 QuestionVisibleJ2();
						 // Bars return to full only here. reinitialise clears the green, red and
						 // blue button marks left by the final answers.
						 viej1.setProgress(100);
						 viej2.setProgress(100);
						 reinitialiseJ1();
						 reinitialiseJ2();
						 nextJ1.setVisibility(View.INVISIBLE);
						 nextJ2.setVisibility(View.INVISIBLE);
						 // The panel is hidden with INVISIBLE and its rotation is reset, so a
						 // later player 1 win shows it upright. waitfinish is cleared last to
						 // reopen input.
						 versusFinishLayout.setVisibility(View.INVISIBLE);
						 versusFinishLayout.setRotation(0);
						 waitfinish = false;
							
					}
			 });
	}
	
	
	//prochain test du joueur 1 à chaque clique
		private void nextJ1M() 
		{
			// Clearing nextA lets player 1 answer again. shuffleBtnJ1 loads the next game and its
			// labels, and reinitialiseJ1 clears the marks of the previous answer. The buttons are
			// then hidden behind the new image until it is tapped.
			questionVisiblej1 = false;
	    	nextA = false;
	    	shuffleBtnJ1();
	    	reinitialiseJ1();
	    	QuestionVisibleJ1();
	    	nextJ1.setVisibility(View.INVISIBLE);
		}		
			
		private void nextJ2M()
		{
			questionVisiblej2 = false;
	    	nextB = false;
	    	shuffleBtnJ2();
	    	reinitialiseJ2();
	    	QuestionVisibleJ2();
	    	nextJ2.setVisibility(View.INVISIBLE);
		}
		
		//recupere la prochaine question joueur 1
		private void shuffleBtnJ1()
		{
			// A local list shadows the field, so shuffling it only decides which button gets which
			// label. The correct console lands on a random button while the field keeps layout
			// order.
			List<BootstrapButton> buttonsJ1 = new ArrayList<BootstrapButton>();
		    buttonsJ1.add(findViewById(R.id.reponse1j1));
		    buttonsJ1.add(findViewById(R.id.reponse2j1));
		    buttonsJ1.add(findViewById(R.id.reponse3j1));
		    buttonsJ1.add(findViewById(R.id.reponse4j1));
		   
		    
		    ImageView imageJ1 = findViewById(R.id.imagej1);
		    Collections.shuffle(buttonsJ1);
		    // The current game's drawable name is looked up as a resource id in this package; the
		    // same name then gives the console.
		    int id=getResources().getIdentifier(drawableJeuJ1.get(jeuIdJ1.get(comptageJ1)), "drawable", getPackageName());
			imageJ1.setImageResource(id);
			
			console = drawableJeuJ1.get(jeuIdJ1.get(comptageJ1));
		    
		    String filename = console; 
		    // The console is the text before the first underscore. For example, a name "ps2_x"
		    // gives indexOf 3 and consoleA "ps2". Without an underscore, consoleA keeps the
		    // previous question's value.
		    int iend = filename.indexOf("_"); 
	    	if (iend != -1) 
	    	{
	    		consoleA= filename.substring(0 , iend); 
	    	}
	    	// consoleShuffle sets boutonA to boutonD from consoleA, and the four labels then go to
	    	// the shuffled buttons in that order.
	    	consoleShuffle(consoleA);
	    		
	    	buttonsJ1.get(0).setText(""+boutonA);
	    	buttonsJ1.get(1).setText(""+boutonB);
	    	buttonsJ1.get(2).setText(""+boutonC);
	    	buttonsJ1.get(3).setText(""+boutonD);
	    	// Advances to the next game in jeuIdJ1. It must run after the lookups above, because
	    	// they read the current index.
	    	// Wraps to the start of the order after the last game, so a long match never runs out.
	    	comptageJ1 = (comptageJ1 + 1) % size;
		}
		
		/**
		 * Maps a console prefix to four labels, the first always being the correct console. The
		 * checks read the field consoleA. When no branch matches, the bouton fields keep the
		 * labels of the previous question.
		 */
		private void consoleShuffle(String console2) 
		{
			// Example: "nes" gives Nes as the answer, with Megadrive, GameBoy Advance and Snes as
			// the wrong choices.
			if(consoleA.equals("nes"))
	    	{
	    		boutonA = nes;
	    		boutonB = megadrive;
	    		boutonC = gameboysp;
	    		boutonD = snes;
	    	}
	    	else if(consoleA.equals("snes"))
	    	{
	    		boutonA = snes;
	    		boutonB = saturn;
	    		boutonC = nintendods;
	    		boutonD = ps1;

	    	}
	    	else if(consoleA.equals("megadrive"))
	    	{
	    		boutonA = megadrive;
	    		boutonB = saturn;
	    		boutonC = nes;
	    		boutonD = ps1;

	    	}
	    	else if(consoleA.equals("ga"))
	    	{
	    		boutonA = gameboysp;
	    		boutonB = nintendods;
	    		boutonC = megadrive;
	    		boutonD = ps1;
	    	}
	    	else if(consoleA.equals("ds"))
	    	{
	    		boutonA = nintendods;
	    		boutonB = nintendo3ds;
	    		boutonC = nintendo64;
	    		boutonD = ps1;
	    	}
	    	else if(consoleA.equals("ds3"))
	    	{
	    		boutonA = nintendo3ds;
	    		boutonB = nintendods;
	    		boutonC = psp;
	    		boutonD = vita;
	    	}
	    	else if(consoleA.equals("saturn"))
	    	{
	    		boutonA = saturn;
	    		boutonB = megadrive;
	    		boutonC = nintendo64;
	    		boutonD = ps2;
	    	}
	    	else if(consoleA.equals("dreamcast"))
	    	{
	    		boutonA = dreamcast;
	    		boutonB = ps2;
	    		boutonC = xbox;
	    		boutonD = nintendo3ds;
	    	}
	    	else if(consoleA.equals("ps1"))
	    	{
	    		boutonA = ps1;
	    		boutonB = ps2;
	    		boutonC = gameboysp;
	    		boutonD = nintendods;
	    	}
	    	else if(consoleA.equals("ps2"))
	    	{
	    		boutonA = ps2;
	    		boutonB = wii;
	    		boutonC = ps3;
	    		boutonD = psp;
	    	}
	    	else if(consoleA.equals("ps3"))
	    	{
	    		boutonA = ps3;
	    		boutonB = wiiu;
	    		boutonC = gamecube;
	    		boutonD = psp;
	    	}
	    	else if(consoleA.equals("ps4"))
	    	{
	    		boutonA = ps4;
	    		boutonB = wiiu;
	    		boutonC = xbox360;
	    		boutonD = nintendo3ds;
	    	}
	    	else if(consoleA.equals("xbox"))
	    	{
	    		boutonA = xbox;
	    		boutonB = gamecube;
	    		boutonC = psp;
	    		boutonD = nintendo3ds;
	    	}
	    	else if(consoleA.equals("x360"))
	    	{
	    		boutonA = xbox360;
	    		boutonB = wii;
	    		boutonC = ps2;
	    		boutonD = vita;
	    	}
	    	else if(consoleA.equals("xo"))
	    	{
	    		boutonA = xboxone;
	    		boutonB = wiiu;
	    		boutonC = xbox360;
	    		boutonD = vita;
	    	}
	    	else if(consoleA.equals("psp"))
	    	{
	    		boutonA = psp;
	    		boutonB = wii;
	    		boutonC = xbox;
	    		boutonD = nintendo3ds;
	    	}
	    	else if(consoleA.equals("pc"))
	    	{
	    		boutonA = pc;
	    		boutonB = wiiu;
	    		boutonC = vita;
	    		boutonD = nintendo3ds;
	    	}
	    	else if(consoleA.equals("gc"))
	    	{
	    		boutonA = gamecube;
	    		boutonB = wii;
	    		boutonC = vita;
	    		boutonD = nintendo3ds;
	    	}
	    	else if(consoleA.equals("wii"))
	    	{
	    		boutonA = wii;
	    		boutonB = ps2;
	    		boutonC = vita;
	    		boutonD = dreamcast;
	    	}
	    	else if(consoleA.equals("wiiu"))
	    	{
	    		boutonA = wiiu;
	    		boutonB = ps3;
	    		boutonC = pc;
	    		boutonD = gamecube;
	    	}
	    	else if(consoleA.equals("n64"))
	    	{
	    		boutonA = nintendo64;
	    		boutonB = nintendods;
	    		boutonC = pc;
	    		boutonD = ps1;
	    	}
	    	else if(consoleA.equals("psvita"))
	    	{
	    		boutonA = vita;
	    		boutonB = wiiu;
	    		boutonC = pc;
	    		boutonD = gamecube;
	    	}
			
		}
		
		//question suivante du joueur 2
		private void shuffleBtnJ2()
		{
			// Same steps as shuffleBtnJ1 using player 2's lists, counter and fields. Here the
			// image lookup comes after the shuffle, which does not change the result.
			List<BootstrapButton> buttonsJ2 = new ArrayList<BootstrapButton>();
			buttonsJ2.add(findViewById(R.id.reponse1j2));
			buttonsJ2.add(findViewById(R.id.reponse2j2));
			buttonsJ2.add(findViewById(R.id.reponse3j2));
			buttonsJ2.add(findViewById(R.id.reponse4j2));
		   
		    Collections.shuffle(buttonsJ2);
		    ImageView imageJ2 = findViewById(R.id.imagej2);
		    int id=getResources().getIdentifier(drawableJeuJ2.get(jeuIdJ2.get(comptageJ2)), "drawable", getPackageName());
			imageJ2.setImageResource(id);
			consoleb = drawableJeuJ2.get(jeuIdJ2.get(comptageJ2));
		    
		    String filename = consoleb; 
		    int iend = filename.indexOf("_"); 
	    	if (iend != -1) 
	    	{
	    		consoleB = filename.substring(0 , iend); 
	    	}
	    	consoleShuffle2(consoleB);
			buttonsJ2.get(0).setText(""+boutonA2);
	    	buttonsJ2.get(1).setText(""+boutonB2);
	    	buttonsJ2.get(2).setText(""+boutonC2);
	    	buttonsJ2.get(3).setText(""+boutonD2);
		
			// Wraps like comptageJ1: with size 3 the counter goes 0, 1, 2, 0, so the same order
			// repeats.
			comptageJ2 = (comptageJ2 + 1) % size;
		}
		
		/**
		 * Player 2's copy of consoleShuffle: it reads consoleB and writes boutonA2 to boutonD2
		 * with the same pairs.
		 */
		private void consoleShuffle2(String console2)
		{
			if(consoleB.equals("nes"))
	    	{
	    		boutonA2 = nes;
	    		boutonB2 = megadrive;
	    		boutonC2 = gameboysp;
	    		boutonD2 = snes;
	    	}
	    	else if(consoleB.equals("snes"))
	    	{
	    		boutonA2 = snes;
	    		boutonB2 = saturn;
	    		boutonC2 = nintendods;
	    		boutonD2 = ps1;

	    	}
	    	else if(consoleB.equals("megadrive"))
	    	{
	    		boutonA2 = megadrive;
	    		boutonB2 = saturn;
	    		boutonC2 = nes;
	    		boutonD2 = ps1;

	    	}
	    	else if(consoleB.equals("ga"))
	    	{
	    		boutonA2 = gameboysp;
	    		boutonB2 = nintendods;
	    		boutonC2 = megadrive;
	    		boutonD2 = ps1;
	    	}
	    	else if(consoleB.equals("ds"))
	    	{
	    		boutonA2 = nintendods;
	    		boutonB2 = nintendo3ds;
	    		boutonC2 = nintendo64;
	    		boutonD2 = ps1;
	    	}
	    	else if(consoleB.equals("ds3"))
	    	{
	    		boutonA2 = nintendo3ds;
	    		boutonB2 = nintendods;
	    		boutonC2 = psp;
	    		boutonD2 = vita;
	    	}
	    	else if(consoleB.equals("saturn"))
	    	{
	    		boutonA2 = saturn;
	    		boutonB2 = megadrive;
	    		boutonC2 = nintendo64;
	    		boutonD2 = ps2;
	    	}
	    	else if(consoleB.equals("dreamcast"))
	    	{
	    		boutonA2 = dreamcast;
	    		boutonB2 = ps2;
	    		boutonC2 = xbox;
	    		boutonD2 = nintendo3ds;
	    	}
	    	else if(consoleB.equals("ps1"))
	    	{
	    		boutonA2 = ps1;
	    		boutonB2 = ps2;
	    		boutonC2 = gameboysp;
	    		boutonD2 = nintendods;
	    	}
	    	else if(consoleB.equals("ps2"))
	    	{
	    		boutonA2 = ps2;
	    		boutonB2 = wii;
	    		boutonC2 = ps3;
	    		boutonD2 = psp;
	    	}
	    	else if(consoleB.equals("ps3"))
	    	{
	    		boutonA2 = ps3;
	    		boutonB2 = wiiu;
	    		boutonC2 = gamecube;
	    		boutonD2 = psp;
	    	}
	    	else if(consoleB.equals("ps4"))
	    	{
	    		boutonA2 = ps4;
	    		boutonB2 = wiiu;
	    		boutonC2 = xbox360;
	    		boutonD2 = nintendo3ds;
	    	}
	    	else if(consoleB.equals("xbox"))
	    	{
	    		boutonA2 = xbox;
	    		boutonB2 = gamecube;
	    		boutonC2 = psp;
	    		boutonD2 = nintendo3ds;
	    	}
	    	else if(consoleB.equals("x360"))
	    	{
	    		boutonA2 = xbox360;
	    		boutonB2 = wii;
	    		boutonC2 = ps2;
	    		boutonD2 = vita;
	    	}
	    	else if(consoleB.equals("xo"))
	    	{
	    		boutonA2 = xboxone;
	    		boutonB2 = wiiu;
	    		boutonC2 = xbox360;
	    		boutonD2 = vita;
	    	}
	    	else if(consoleB.equals("psp"))
	    	{
	    		boutonA2 = psp;
	    		boutonB2 = wii;
	    		boutonC2 = xbox;
	    		boutonD2 = nintendo3ds;
	    	}
	    	else if(consoleB.equals("pc"))
	    	{
	    		boutonA2 = pc;
	    		boutonB2 = wiiu;
	    		boutonC2 = vita;
	    		boutonD2 = nintendo3ds;
	    	}
	    	else if(consoleB.equals("gc"))
	    	{
	    		boutonA2 = gamecube;
	    		boutonB2 = wii;
	    		boutonC2 = vita;
	    		boutonD2 = nintendo3ds;
	    	}
	    	else if(consoleB.equals("wii"))
	    	{
	    		boutonA2 = wii;
	    		boutonB2 = ps2;
	    		boutonC2 = vita;
	    		boutonD2 = dreamcast;
	    	}
	    	else if(consoleB.equals("wiiu"))
	    	{
	    		boutonA2 = wiiu;
	    		boutonB2 = ps3;
	    		boutonC2 = pc;
	    		boutonD2 = gamecube;
	    	}
	    	else if(consoleB.equals("n64"))
	    	{
	    		boutonA2 = nintendo64;
	    		boutonB2 = nintendods;
	    		boutonC2 = pc;
	    		boutonD2 = ps1;
	    	}
	    	else if(consoleB.equals("psvita"))
	    	{
	    		boutonA2 = vita;
	    		boutonB2 = wiiu;
	    		boutonC2 = pc;
	    		boutonD2 = gamecube;
	    	}
		}
		
		//clique le joueurs 1 sur la console exact
		private void clickButtonJ1(int bouton) 
		{
			// Ignored once this player has answered the current game, or after the match has
			// ended.
			if(nextA != true && waitfinish != true)
			{
				// The answer is judged by the pressed button's text against boutonA, not by its
				// position, because the labels were placed on shuffled buttons.
				getTxtBouton = buttonsJ1.get(bouton).getText().toString();
				getTxtBouton0 = buttonsJ1.get(0).getText().toString();
				getTxtBouton1 = buttonsJ1.get(1).getText().toString();
				getTxtBouton2 = buttonsJ1.get(2).getText().toString();
				getTxtBouton3 = buttonsJ1.get(3).getText().toString();
				
				if(getTxtBouton.equals(boutonA))
				{
					// A hit marks player 1's bar green, clears player 1's own critical state, and
					// damages player 2's bar, with double damage if player 2 missed last.
					viej1.setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
					buttonsJ1.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
					critique1 = false;
					Barredevie(viej2,critique2);
					// Only the one hit after a miss is doubled.
					critique2 = false;
					
					// If player 1's bar was animated after an earlier miss, it toggles back to the
					// still state.
					if(janimej1 == true)
					{
						janimej1 = false;
						changeStatej1 = changeStatej1.next();
						viej1.setAnimated(changeStatej1.animated);	
					}
					
				}
				else
				{
					// A miss leaves player 1 open to a double hit from player 2's next correct
					// answer, and starts player 1's bar animation once.
					critique1 = true;
					viej1.setBootstrapBrand(DefaultBootstrapBrand.DANGER);

					if(janimej1 == false)
					{
						janimej1 = true;
						changeStatej1 = changeStatej1.next();
						viej1.setAnimated(changeStatej1.animated);
					}
					
					buttonsJ1.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);
					
					// The correct button is found by its text and marked blue, so the player sees
					// the answer; only the first button that matches is marked.
					if(getTxtBouton0.equals(boutonA))
					{
						buttonsJ1.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
					}
					else if(getTxtBouton1.equals(boutonA))
					{
						buttonsJ1.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
					}
					else if(getTxtBouton2.equals(boutonA))
					{
						buttonsJ1.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);	
					}
					else if(getTxtBouton3.equals(boutonA))
					{
						buttonsJ1.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
					}
				}

				// When Barredevie has ended the match, waitfinish is already true, so the next
				// button stays hidden.
				if(waitfinish != true)
				{
					nextA = true;
					nextJ1.setVisibility(View.VISIBLE);
					nextJ1.setText(getString(R.string.suivant));
				}
				
			}
		}	
		
		//clique joueurs 2 sur la console exact
		private void clickButtonJ2(int bouton) 
		{
			
			// Mirror of clickButtonJ1 for player 2. A hit turns viej2 to INFO rather than SUCCESS,
			// the same colour restart gives it, and damages viej1 using critique1.
			if(nextB != true && waitfinish !=true)
			{
				getTxtBoutonB = buttonsJ2.get(bouton).getText().toString();
				getTxtBouton0B = buttonsJ2.get(0).getText().toString();
				getTxtBouton1B = buttonsJ2.get(1).getText().toString();
				getTxtBouton2B = buttonsJ2.get(2).getText().toString();
				getTxtBouton3B = buttonsJ2.get(3).getText().toString();
				
				if(getTxtBoutonB.equals(boutonA2))
				{
					viej2.setBootstrapBrand(DefaultBootstrapBrand.INFO);
					buttonsJ2.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.SUCCESS);
					critique2 = false;
					Barredevie(viej1,critique1);
					// Only the one hit after a miss is doubled.
					critique1 = false;
					
					if(janime ==true)
					{
						changeState = changeState.next();
						viej2.setAnimated(changeState.animated);
						janime = false;
					}
				}
				else
				{
					critique2 = true;
					viej2.setBootstrapBrand(DefaultBootstrapBrand.DANGER);
					
					if(janime == false)
					{
						janime = true;
						changeState = changeState.next();
						viej2.setAnimated(changeState.animated);
					}
					buttonsJ2.get(bouton).setBootstrapBrand(DefaultBootstrapBrand.DANGER);
					
					if(getTxtBouton0B.equals(boutonA2))
					{
						buttonsJ2.get(0).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
					}
					else if(getTxtBouton1B.equals(boutonA2))
					{
						buttonsJ2.get(1).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
					}
					else if(getTxtBouton2B.equals(boutonA2))
					{
						buttonsJ2.get(2).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);	
					}
					else if(getTxtBouton3B.equals(boutonA2))
					{
						buttonsJ2.get(3).setBootstrapBrand(DefaultBootstrapBrand.PRIMARY);
					}
				}
				
				
				if(waitfinish != true)
				{
					nextB = true;
					nextJ2.setVisibility(View.VISIBLE);
					nextJ2.setText(getString(R.string.suivant));
				}
					
			}
			
			
			
		}
		
		//reinitialise les boutons du joueur 1
		public void reinitialiseJ1()
		{
			// Sets the text colour and a fresh CustomBootstrapStyle on every button, which wipes
			// the SUCCESS, DANGER or PRIMARY marks from the previous answer.
			buttonsJ1.get(0).setTextColor(Color.WHITE);
			buttonsJ1.get(1).setTextColor(Color.WHITE);
			buttonsJ1.get(2).setTextColor(Color.WHITE);
			buttonsJ1.get(3).setTextColor(Color.WHITE);
			
			buttonsJ1.get(0).setBootstrapBrand(new CustomBootstrapStyle(VersusConsole.this));
			buttonsJ1.get(1).setBootstrapBrand(new CustomBootstrapStyle(VersusConsole.this));
			buttonsJ1.get(2).setBootstrapBrand(new CustomBootstrapStyle(VersusConsole.this));
			buttonsJ1.get(3).setBootstrapBrand(new CustomBootstrapStyle(VersusConsole.this));
		}
		
		//reinitialise les boutons du joueur 2
		public void reinitialiseJ2()
		{
			buttonsJ2.get(0).setTextColor(Color.WHITE);
			buttonsJ2.get(1).setTextColor(Color.WHITE);
			buttonsJ2.get(2).setTextColor(Color.WHITE);
			buttonsJ2.get(3).setTextColor(Color.WHITE);
			
			buttonsJ2.get(0).setBootstrapBrand(new CustomBootstrapStyle(VersusConsole.this));
			buttonsJ2.get(1).setBootstrapBrand(new CustomBootstrapStyle(VersusConsole.this));
			buttonsJ2.get(2).setBootstrapBrand(new CustomBootstrapStyle(VersusConsole.this));
			buttonsJ2.get(3).setBootstrapBrand(new CustomBootstrapStyle(VersusConsole.this));
		}
		
		//diminue la vie de la BAR ennemi, plus fortement si l'ennemi s'est trompé a sa derniere question
		public void Barredevie(BootstrapProgressBar barre,Boolean critique)
		{
			// A normal hit takes 20 (100 to 80), a critical one takes 40 (100 to 60). Values other
			// than 100, 80, 60, 40 and 20 are left as they are, so a bar at 0 stays at 0. Example:
			// at 40, a critical hit gives 0.
			getProgressVie = barre.getProgress();
			
			if(critique == false)
			{				

				if(getProgressVie == 100)
				{
					barre.setProgress(80);
				}
				else if(getProgressVie == 80)
				{
					barre.setProgress(60);
				}
				else if(getProgressVie == 60)
				{
					barre.setProgress(40);
				}
				else if(getProgressVie == 40)
				{
					barre.setProgress(20);
				}
				else if(getProgressVie == 20)
				{
					barre.setProgress(0);
				}
				
			}
			else if(critique == true)
			{				
				// This only changes the local parameter. The caller clears its critique1 or
				// critique2 field after the hit.
				critique = false;
				if(getProgressVie == 100)
				{
					barre.setProgress(60);
				}
				else if(getProgressVie == 80)
				{
					barre.setProgress(40);
				}
				else if(getProgressVie == 60)
				{
					barre.setProgress(20);
				}
				else if(getProgressVie == 40)
				{
					barre.setProgress(0);
				}
				else if(getProgressVie == 20)
				{
					barre.setProgress(0);
				}
			}
			// The bar is read again to see whether this hit ended the match; for example, a normal
			// hit from 20 gives 0 here.
			getProgressVie = barre.getProgress();
			
			if(getProgressVie == 0)
			{
				// Both bars are read to decide the winner, and viej1 is checked first.
				getProgressVieA = viej1.getProgress();
				getProgressVieB = viej2.getProgress();
				if(getProgressVieA == 0)
				{
					// Player 2 wins: their total and streak grow and player 1's streak resets to
					// 0. No trophies are checked in this branch.
					versusResultat.setText(getString(R.string.versus_p2_fini));
					totJ2++;
					vcJ2++;
					vcJ1 = 0;
				
					scoreTotalj2.setText(getString(R.string.vt2)+totJ2);
					scoreConsecutifj2.setText(getString(R.string.vc2)+vcJ2);
					scoreConsecutifj1.setText(getString(R.string.vc1)+vcJ1);
					
					
				}
				else if(getProgressVieB == 0)
				{
					versusResultat.setText(getString(R.string.versus_p1_fini));
					totJ1++;
					vcJ1++;
					vcJ2 = 0;
					

					scoreTotalj1.setText(getString(R.string.vt1)+totJ1);
					scoreConsecutifj2.setText(getString(R.string.vc2)+vcJ2);
					scoreConsecutifj1.setText(getString(R.string.vc1)+vcJ1);
					
					// Trophy checks after a player 1 win: totals and streaks reaching 3, 5 and 10
					// unlock bronze, silver and gold. Example: vcJ1 reaching 5 shows silver, and
					// also bronze if bronze was never stored.
					trophee(totJ1,3,tbversussvt,"tbversussvt",R.drawable.trophybronze,R.string.tbversussvt);
					trophee(totJ1,5,taversussvt,"taversussvt",R.drawable.trophyargent,R.string.taversussvt);
					trophee(totJ1,10,toversussvt,"toversussvt",R.drawable.trophyor,R.string.toversussvt);

					trophee(vcJ1,3,tbversussvc,"tbversussvc",R.drawable.trophybronze,R.string.tbversussvc);				
					trophee(vcJ1,5,taversussvc,"taversussvc",R.drawable.trophyargent,R.string.taversussvc);
					trophee(vcJ1,10,toversussvc,"toversussvc",R.drawable.trophyor,R.string.toversussvc);

				}
					// Set for either winner. It blocks answers and image taps, and the click
					// handler that called in shows the result panel.
					waitfinish = true;
			}
		}
		
		//affiche ou enleve les boutons de jeux pour le joueurs 1
		public void QuestionVisibleJ1()
		{
			// Buttons and image take turns: showing the buttons hides the game image, and the
			// reverse. INVISIBLE keeps their layout space.
			if(questionVisiblej1 == true)
			{
				buttonsJ1.get(0).setVisibility(View.VISIBLE);
				buttonsJ1.get(1).setVisibility(View.VISIBLE);
				buttonsJ1.get(2).setVisibility(View.VISIBLE);
				buttonsJ1.get(3).setVisibility(View.VISIBLE);
				imagej1.setVisibility(View.INVISIBLE);
			}
			
			else if(questionVisiblej1 == false)
			{
				buttonsJ1.get(0).setVisibility(View.INVISIBLE);
				buttonsJ1.get(1).setVisibility(View.INVISIBLE);
				buttonsJ1.get(2).setVisibility(View.INVISIBLE);
				buttonsJ1.get(3).setVisibility(View.INVISIBLE);
				imagej1.setVisibility(View.VISIBLE);
			}
		}
		
		//affiche ou enleve les boutons de jeux pour le joueurs 2
		public void QuestionVisibleJ2()
		{
			if(questionVisiblej2 == true)
			{
				buttonsJ2.get(0).setVisibility(View.VISIBLE);
				buttonsJ2.get(1).setVisibility(View.VISIBLE);
				buttonsJ2.get(2).setVisibility(View.VISIBLE);
				buttonsJ2.get(3).setVisibility(View.VISIBLE);
				imagej2.setVisibility(View.INVISIBLE);

			}
			
			else if(questionVisiblej2 == false)
			{
				buttonsJ2.get(0).setVisibility(View.INVISIBLE);
				buttonsJ2.get(1).setVisibility(View.INVISIBLE);
				buttonsJ2.get(2).setVisibility(View.INVISIBLE);
				buttonsJ2.get(3).setVisibility(View.INVISIBLE);
				imagej2.setVisibility(View.VISIBLE);
			}	
		}
		//lit la base de donnée et rempli les arraylist
		private void readDataj1()
		{
			// Opens a readable database for this one query and takes the rows in cursor order.
			dbcon = dbHelper.getReadableDatabase();
			Cursor cursor = dbcon.rawQuery("SELECT * FROM " + "GAME" + " WHERE " + "_id" + "<='"+300+"'",null);

			// The lists are cleared first, so a second call replaces the data instead of adding to
			// it.
			drawableJeuJ1.clear();
			dateJeuJ1.clear();
			nomJeuJ1.clear();
			XAJ1.clear();
			XBJ1.clear();
			XCJ1.clear();

			//on boucle la curseur jusqu'a sa fin et on stocke les valeur dans chaque arrayList
			if (cursor.moveToFirst())
			{
				do {
					drawableJeuJ1.add(cursor.getString(cursor.getColumnIndex("drawable")));
					dateJeuJ1.add(cursor.getInt(cursor.getColumnIndex("date")));
					nomJeuJ1.add(cursor.getString(cursor.getColumnIndex("name")));
					XAJ1.add(cursor.getString(cursor.getColumnIndex("XA")));
					XBJ1.add(cursor.getString(cursor.getColumnIndex("XB")));
					XCJ1.add(cursor.getString(cursor.getColumnIndex("XC")));

				}
				while (cursor.moveToNext());

			}
			// The cursor is closed after the loop, then the helper closes the database.
			cursor.close();
			dbHelper.close();
		}
		
		//lit la base de donnée et rempli les arraylist
				private void readDataj2()
				{
					dbcon = dbHelper.getReadableDatabase();
					// Same as readDataj1 but with a filter of 365, so player 2's lists can be
					// longer than player 1's; only the first size entries are ever drawn.
					Cursor cursor = dbcon.rawQuery("SELECT * FROM " + "GAME" + " WHERE " + "_id" + "<='"+365+"'",null);
		 
					drawableJeuJ2.clear();
					dateJeuJ2.clear();
					nomJeuJ2.clear();
					XAJ2.clear();
					XBJ2.clear();
					XCJ2.clear();
					//on boucle la curseur jusqu'a sa fin et on stocke les valeur dans chaque arrayList
					if (cursor.moveToFirst())
					{
						do {
							drawableJeuJ2.add(cursor.getString(cursor.getColumnIndex("drawable")));
							dateJeuJ2.add(cursor.getInt(cursor.getColumnIndex("date")));
							nomJeuJ2.add(cursor.getString(cursor.getColumnIndex("name")));
							XAJ2.add(cursor.getString(cursor.getColumnIndex("XA")));
							XBJ2.add(cursor.getString(cursor.getColumnIndex("XB")));
							XCJ2.add(cursor.getString(cursor.getColumnIndex("XC")));

						}
						while (cursor.moveToNext());

					}
					cursor.close();
					dbHelper.close();
				}
		
			//touche retour => va au menu principal
			@Override
			public void onBackPressed() 
			{
				 // Back always opens the main menu as a new activity. CLEAR_TOP closes this
				 // activity and the others above the menu.
				 Intent versusConsoleMode = new Intent(getApplicationContext(),PressStartMenu.class);
				 versusConsoleMode.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				 startActivity(versusConsoleMode);
			}
			
			//trouve un trophée
			private void trophee(int score,int goal,boolean trophy,String tropheestring,int icontrophee,int titretrophee)
			{
				// This is the same "MyPrefs" file read in onCreate.
				SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
				// The flag stored under tropheestring decides. It is never written back to false
				// here, so each trophy is shown only once while the preference stays set.
				SharedPreferences.Editor editor = pref.edit();
				trophy = pref.getBoolean(tropheestring, false);
				
				// commit writes the flag synchronously before the method returns.
				if(score>=goal && trophy==false)
				{
					toastperso(icontrophee,titretrophee);
					editor.putBoolean(tropheestring, true);
					editor.commit();
				}	
			}
			
			//un toaster personnalisé pour les trophees
			 private void toastperso(int trophy,int trophys)
			  {
				  // Inflates the custom toast layout, sets its image and text from the given
				  // resource ids, and shows it centred for the long duration.
				  LayoutInflater inflater = getLayoutInflater();
				  View layout = inflater.inflate(R.layout.custom_toast,
				   findViewById(R.id.custom_toast_layout_id));
				 ImageView image = layout.findViewById(R.id.toastImg);
				 image.setImageResource(trophy);
				 TextView text = layout.findViewById(R.id.toastTxt);
				 text.setText(getString(trophys));
				Toast toast = new Toast(getApplicationContext());
				toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();
			 	
			}
}
