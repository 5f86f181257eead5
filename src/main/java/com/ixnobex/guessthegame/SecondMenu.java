/*
 * Mode-selection menu. The caller passes a category under "key1" (1, 2 or 3), and onCreate
 * relabels and recolours the header button, then wires the mode buttons, plus Chronologie in
 * category 2, to that category's game activities. Thirteen rules-seen flags are read from the
 * "MyPrefs" preferences. The first tap on a mode opens RegleMode with that mode's code, passed
 * through nouvelleacti, and stores the flag as true; later taps open the game directly. The header
 * button and Back both lead to PressStartMenu.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

public class SecondMenu extends Activity {
	
	String testDeviceId = "TEST_DEVICE_ID";
	/**
	 * Holds the rules code most recently handed to nouvelleacti.
	 */
	int bundleRegle;
	/**
	 * A single Bundle created in onCreate and reused by every nouvelleacti call, so its "regle"
	 * entry is overwritten each time.
	 */
	Bundle bundleregle;
	/**
	 * One rules-seen flag per mode. The suffix c is used by category 1, e by category 2 and s by
	 * category 3, and reglechrono has no suffix. Each flag is read once in onCreate, and the click
	 * handlers write only the preference, never these fields.
	 */
	boolean reglearcadec;
	boolean reglearcadee;
	boolean reglearcades;
	boolean reglechrono;
	boolean reglesurviec;
	boolean reglesurviee;
	boolean reglesurvies;
	boolean regletimec;
	boolean regletimee;
	boolean regletimes;
	boolean regleversusc;
	boolean regleversuse;
	boolean regleversuss;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.second_menu);
		
		// A key that has never been stored reads as false, so on a fresh install every mode shows
		// its rules first.
		SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
			// All click handlers share one editor. Each handler puts a single key and commits it
			// straight away.
			final SharedPreferences.Editor editor = pref.edit();
			
		reglearcadec = pref.getBoolean("reglearcadec", false);
		reglearcadee = pref.getBoolean("reglearcadee", false);
		reglearcades = pref.getBoolean("reglearcades", false);

		reglesurviec = pref.getBoolean("reglesurviec", false);
		reglesurviee = pref.getBoolean("reglesurviee", false);
		reglesurvies = pref.getBoolean("reglesurvies", false);
		
		regletimec = pref.getBoolean("regletimec", false);
		regletimee = pref.getBoolean("regletimee", false);
		regletimes = pref.getBoolean("regletimes", false);
		
		regleversusc = pref.getBoolean("regleversusc", false);
		regleversuse = pref.getBoolean("regleversuse", false);
		regleversuss = pref.getBoolean("regleversuss", false);
		
		reglechrono = pref.getBoolean("reglechrono", false);
		
		
		// getExtras returns null if the intent has no extras, and getInt would then throw. A
		// missing "key1" yields 0, which matches none of the three branches, so the mode buttons
		// get no listeners and Chronologie stays visible.
		Bundle bundleBouton = getIntent().getExtras();
		int bundleInt;
		bundleInt = bundleBouton.getInt("key1");
				
		bundleregle = new Bundle();
		
		BootstrapButton MODEDEJEU = findViewById(R.id.modedejeu);
		BootstrapButton arcadeBtn = findViewById(R.id.arcadeBtn);
		BootstrapButton versusBtn = findViewById(R.id.versuBtn);
		BootstrapButton survivalBtn = findViewById(R.id.survivalBtn);
		BootstrapButton timeAttackBtn = findViewById(R.id.timeAttackBtn);
		BootstrapButton chronologieBtn = findViewById(R.id.chronologieBtn);
		
		// These aliases look up the same IDs as arcadeBtn, survivalBtn, timeAttackBtn and
		// versusBtn, so arcadeBtn, arcadeDateBtn and arcadeConsole are one view. Setting a font or
		// brand through each alias repeats it on the same button, and only the branch taken sets
		// that button's click listener.
		BootstrapButton arcadeDateBtn = findViewById(R.id.arcadeBtn);
		BootstrapButton survieDate = findViewById(R.id.survivalBtn);
		BootstrapButton timeAttackDate = findViewById(R.id.timeAttackBtn);
		BootstrapButton versusDate = findViewById(R.id.versuBtn);
		
		BootstrapButton arcadeConsole = findViewById(R.id.arcadeBtn);
		BootstrapButton survieConsole = findViewById(R.id.survivalBtn);
		BootstrapButton versusConsole = findViewById(R.id.versuBtn);
		BootstrapButton timeAttackConsole = findViewById(R.id.timeAttackBtn);
		
		TextView titrevgq = findViewById(R.id.titrevgq);
        
        // One typeface loaded from assets is shared by every button and by the title.
        Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/minecraft.ttf");        
        MODEDEJEU.setTypeface(robotoR);
        arcadeBtn.setTypeface(robotoR);
        versusBtn.setTypeface(robotoR);
        survivalBtn.setTypeface(robotoR);
        timeAttackBtn.setTypeface(robotoR);
        chronologieBtn.setTypeface(robotoR);
        arcadeDateBtn.setTypeface(robotoR);
        survieDate.setTypeface(robotoR);
        timeAttackDate.setTypeface(robotoR);
        versusDate.setTypeface(robotoR);
        arcadeConsole.setTypeface(robotoR);
        survieConsole.setTypeface(robotoR);
        versusConsole.setTypeface(robotoR);
        timeAttackConsole.setTypeface(robotoR);
        titrevgq.setTypeface(robotoR);

        
        // Each call gets its own CustomBootstrapStyle instance. MODEDEJEU is branded only inside
        // the branches below, so for any other key1 it keeps the layout's look.
        arcadeBtn.setBootstrapBrand(new CustomBootstrapStyle(this));
        versusBtn.setBootstrapBrand(new CustomBootstrapStyle(this));
        survivalBtn.setBootstrapBrand(new CustomBootstrapStyle(this));
        timeAttackBtn.setBootstrapBrand(new CustomBootstrapStyle(this));
        chronologieBtn.setBootstrapBrand(new CustomBootstrapStyle(this));
        arcadeDateBtn.setBootstrapBrand(new CustomBootstrapStyle(this));
        survieDate.setBootstrapBrand(new CustomBootstrapStyle(this));
        timeAttackDate.setBootstrapBrand(new CustomBootstrapStyle(this));
        versusDate.setBootstrapBrand(new CustomBootstrapStyle(this));
        arcadeConsole.setBootstrapBrand(new CustomBootstrapStyle(this));
        survieConsole.setBootstrapBrand(new CustomBootstrapStyle(this));
        versusConsole.setBootstrapBrand(new CustomBootstrapStyle(this));
        timeAttackConsole.setBootstrapBrand(new CustomBootstrapStyle(this));
         
        // Category 1 wires Arcade, TimeAttack, Survie and Versus with rules codes 1, 3, 2 and 4,
        // which RegleMode maps back to the same activities.
        if(bundleInt == 1) {
	        MODEDEJEU.setText(getString(R.string.classique1));
	        MODEDEJEU.setBootstrapBrand(new CustomBootstrapStyleRouge(this));
	        // Chronologie is hidden in categories 1 and 3. INVISIBLE still keeps the button's
	        // space in the layout.
	        chronologieBtn.setVisibility(View.INVISIBLE);
	        
	        arcadeBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The flag was read in onCreate, and the else branch writes only the
					// preference. Within this activity instance, each tap therefore opens the
					// rules again; the stored true takes effect the next time onCreate runs.
					if(reglearcadec) {
					Intent intent = new Intent(getApplicationContext(), Arcade.class);
					startActivity(intent);
					} else {
					Intent intent = new Intent(getApplicationContext(), RegleMode.class);
					// Adds "regle" = 1 to the intent before it starts, so RegleMode shows
					// modearcaderegle and its OK button opens Arcade.
					nouvelleacti(intent, 1);
					startActivity(intent);
					// The flag is saved just after the rules screen is launched. It is therefore
					// stored even if the player backs out of RegleMode without starting the game.
					editor.putBoolean("reglearcadec", true); // Storing boolean - true/false
					editor.commit(); // commit changes
					}
				}
			});
	        
		    timeAttackBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(regletimec) {
					Intent intent = new Intent(getApplicationContext(), TimeAttack.class);
					startActivity(intent);
					} else {
					Intent intent = new Intent(getApplicationContext(), RegleMode.class);
					nouvelleacti(intent, 3);
					startActivity(intent);
					editor.putBoolean("regletimec", true); // Storing boolean - true/false
					editor.commit(); // commit changes
					}
				}
			});
		    
		    survivalBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(reglesurviec) {
					Intent intent = new Intent(getApplicationContext(), Survie.class);
					startActivity(intent);
					} else {
					Intent intent = new Intent(getApplicationContext(), RegleMode.class);
					nouvelleacti(intent, 2);
					startActivity(intent);
					editor.putBoolean("reglesurviec", true); // Storing boolean - true/false
					editor.commit(); // commit changes
					}
				}
			});
			
		    versusBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(regleversusc) {
					Intent intent = new Intent(getApplicationContext(), Versus.class);
					startActivity(intent);
					} else {
					Intent intent = new Intent(getApplicationContext(), RegleMode.class);
					nouvelleacti(intent, 4);
					startActivity(intent);
					editor.putBoolean("regleversusc", true); // Storing boolean - true/false
			        editor.commit(); // commit changes
					}
				}
				
			});
        } else if(bundleInt == 2) {
        	// Category 2 wires ArcadeDate, Chronologie, SurvieDate, TimeAttackDate and VersusDate
        	// with codes 5, 9, 6, 7 and 8. Chronologie stays visible only in this category.
        	MODEDEJEU.setText(getString(R.string.epoque1));
        	MODEDEJEU.setBootstrapBrand(new CustomBootstrapStyleBleu(this));
        	
        	arcadeDateBtn.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				if(reglearcadee) {
    				Intent intent = new Intent(getApplicationContext(), ArcadeDate.class);
    				startActivity(intent);
    				} else {
    				Intent intent = new Intent(getApplicationContext(), RegleMode.class);
    				nouvelleacti(intent, 5);
    				startActivity(intent);
    				editor.putBoolean("reglearcadee", true); // Storing boolean - true/false
    				editor.commit(); // commit changes
    				}
    			}
    		});
    	    
    	    chronologieBtn.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				if(reglechrono) {
    				Intent intent = new Intent(getApplicationContext(), Chronologie.class);
    				startActivity(intent);
    				} else {
    				Intent intent = new Intent(getApplicationContext(), RegleMode.class);
    				nouvelleacti(intent, 9);
    				startActivity(intent);
    				editor.putBoolean("reglechrono", true); // Storing boolean - true/false
    				editor.commit(); // commit changes
    				}
    			}
    		});
    	    
    	    survieDate.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				if(reglesurviee) {
    				Intent intent = new Intent(getApplicationContext(), SurvieDate.class);
    				startActivity(intent);
    				} else {
    				Intent intent = new Intent(getApplicationContext(), RegleMode.class);
    				nouvelleacti(intent, 6);
    				startActivity(intent);
    				editor.putBoolean("reglesurviee", true); // Storing boolean - true/false
    				editor.commit(); // commit changes
    				}
    			}
    		});
    		
    	    timeAttackDate.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				if(regletimee) {
    				Intent intent = new Intent(getApplicationContext(), TimeAttackDate.class);
    				startActivity(intent);
    				} else {
    				Intent intent = new Intent(getApplicationContext(), RegleMode.class);
    				nouvelleacti(intent, 7);
    				startActivity(intent);
    				editor.putBoolean("regletimee", true); // Storing boolean - true/false
    				editor.commit(); // commit changes
    				}
    			}
    		});
    		
    	    versusDate.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				if(regleversuse) {
    				Intent intent = new Intent(getApplicationContext(), VersusDate.class);
    				startActivity(intent);
    				} else {
    				Intent intent = new Intent(getApplicationContext(), RegleMode.class);
    				nouvelleacti(intent, 8);
    				startActivity(intent);
    				editor.putBoolean("regleversuse", true); // Storing boolean - true/false
    				editor.commit(); // commit changes
    				}
    			}
    		});
    		    
        } else if(bundleInt == 3)  {
        	// Category 3 wires the Console activities with codes 10, 11, 12 and 13 and checks the
        	// flags ending in s.
        	MODEDEJEU.setText(getString(R.string.support1));
        	MODEDEJEU.setBootstrapBrand(new CustomBootstrapStyleVert(this));
        	chronologieBtn.setVisibility(View.INVISIBLE);
        	
        	// arcadeConsole is the arcadeBtn view, so this category reuses the same four buttons
        	// as category 1 with different targets.
        	arcadeConsole.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(reglearcades) {
					Intent intent = new Intent(getApplicationContext(), ArcadeConsole.class);
					startActivity(intent);
					} else {
					Intent intent = new Intent(getApplicationContext(), RegleMode.class);
					nouvelleacti(intent, 10);
					startActivity(intent);
					editor.putBoolean("reglearcades", true); // Storing boolean - true/false
					editor.commit(); // commit changes
					}
				}
			});
    	    
    	    survieConsole.setOnClickListener(new View.OnClickListener() {	
    			@Override
    			public void onClick(View v) {
    				if(reglesurvies) {
    				Intent intent = new Intent(getApplicationContext(), SurvieConsole.class);
    				startActivity(intent);
    				} else {
    				Intent intent = new Intent(getApplicationContext(), RegleMode.class);
    				nouvelleacti(intent, 11);
    				startActivity(intent);
    				editor.putBoolean("reglesurvies", true); // Storing boolean - true/false
    				editor.commit(); // commit changes
    				}
    			}
    		});
    		
    	    timeAttackConsole.setOnClickListener(new View.OnClickListener() {			
    			@Override
    			public void onClick(View v) {
    				if(regletimes) {
    				Intent intent = new Intent(getApplicationContext(), TimeAttackConsole.class);
    				startActivity(intent);
    				} else {
    				Intent intent = new Intent(getApplicationContext(), RegleMode.class);
    				nouvelleacti(intent, 12);
    				startActivity(intent);
    				editor.putBoolean("regletimes", true); // Storing boolean - true/false
    				editor.commit(); // commit changes
    				}
    			}
    		});
    		
    	    versusConsole.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				if(regleversuss) {
    				Intent intent = new Intent(getApplicationContext(), VersusConsole.class);
    				startActivity(intent);
    				} else {
    				Intent intent = new Intent(getApplicationContext(), RegleMode.class);
    				nouvelleacti(intent, 13);
    				startActivity(intent);
    				editor.putBoolean("regleversuss", true); // Storing boolean - true/false
    				editor.commit(); // commit changes
    				}
    			}
    			
    		});
        }
        
        // This listener is set after the branches, so the header opens PressStartMenu whatever
        // key1 was. Unlike onBackPressed, it adds no intent flags.
        MODEDEJEU.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentTimeAttack = new Intent(getApplicationContext(), PressStartMenu.class);
				startActivity(intentTimeAttack);
				
			}
		});

	}
	
	/**
	 * Back always opens PressStartMenu, and CLEAR_TOP closes this activity.
	 */
	@Override
	public void onBackPressed() {
		Intent backActivity = new Intent(getApplicationContext(),
				PressStartMenu.class);
		backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backActivity);
	}
	
	/**
	 * Puts code i under "regle" in the shared bundle and adds the bundle's entries to the intent;
	 * the caller then starts that intent. Example: nouvelleacti(intent, 9) makes RegleMode show
	 * modechronoregle and open Chronologie.
	 */
	private void nouvelleacti(Intent intent, int i) {
		bundleRegle = i;
		bundleregle.putInt("regle", bundleRegle);
		intent.putExtras(bundleregle);
	}
}
