/*
 * Shows the rules for one game mode, then launches that mode. The caller passes an int under
 * "regle", and onCreate uses it to pick the rules string and to wire the OK button to the matching
 * game activity. The codes are Arcade, Survie, TimeAttack and Versus for 1 to 4, their Date
 * variants for 5 to 8, Chronologie for 9, and their Console variants for 10 to 13. These are the
 * same codes SecondMenu sends through nouvelleacti.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

public class RegleMode extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.regles);

		final TextView regleTxt = findViewById(R.id.regleJeu);
		BootstrapButton okBtn = findViewById(R.id.boutonOk);
	    // One typeface loaded from assets is shared by the rules text and the OK button.
	    Typeface robotoR = Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf");
	    regleTxt.setTypeface(robotoR);
	    okBtn.setTypeface(robotoR);
	    okBtn.setBootstrapBrand(new CustomBootstrapStyle(this));
		
		// getExtras returns null when the intent carries no extras, and getInt would then throw.
		// When the key is absent, getInt returns 0, which matches no branch, so the layout's own
		// text stays and the OK button has no click listener.
		Bundle bundleRegle = getIntent().getExtras();
		int bundleInt;
		bundleInt = bundleRegle.getInt("regle");
		
		// Each branch sets the rules text and one click listener, and only one branch runs because
		// the values are distinct. Example: SecondMenu sends 7 for its date time-attack button, so
		// the text becomes modetimeattackregle and OK opens TimeAttackDate.
		if(bundleInt == 1) {
			regleTxt.setText(getString(R.string.modearcaderegle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The game starts without finish(), so this rules screen stays on the back
					// stack beneath it.
					Intent intent = new Intent(getApplicationContext(), Arcade.class);
					startActivity(intent);
				}
			});
		}
		
		else if(bundleInt == 2) {
			regleTxt.setText(getString(R.string.modesurvieregle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), Survie.class);
					startActivity(intent);
				}
			});
		}
		
		else if(bundleInt == 3) {
			regleTxt.setText(getString(R.string.modetimeattackregle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), TimeAttack.class);
					startActivity(intent);
				}
			});
		}
		
		else if(bundleInt == 4) {
			regleTxt.setText(getString(R.string.modeversusregle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), Versus.class);
					startActivity(intent);
				}
			});
		}
		
		else if(bundleInt == 5) {
			// Codes 5 to 8 and 10 to 13 reuse the rules strings of codes 1 to 4, and only the
			// target activity differs; for example, 5 and 10 both show modearcaderegle.
			regleTxt.setText(getString(R.string.modearcaderegle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), ArcadeDate.class);
					startActivity(intent);
					
				}
			});
		}
		
		else if(bundleInt == 6) {
			regleTxt.setText(getString(R.string.modesurvieregle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), SurvieDate.class);
					startActivity(intent);
					
				}
			});
		}
		
		else if(bundleInt == 7) {
			regleTxt.setText(getString(R.string.modetimeattackregle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), TimeAttackDate.class);
					startActivity(intent);
					
				}
			});
		}
		
		else if(bundleInt == 8) {
			regleTxt.setText(getString(R.string.modeversusregle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), VersusDate.class);
					startActivity(intent);
					
				}
			});
		}

		else if(bundleInt == 9) {
			// Code 9 is the only code with its own rules string and its own target.
			regleTxt.setText(getString(R.string.modechronoregle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), Chronologie.class);
					startActivity(intent);
					
				}
			});
		}
		
		else if(bundleInt == 10) {
			regleTxt.setText(getString(R.string.modearcaderegle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), ArcadeConsole.class);
					startActivity(intent);
				}
			});
		}
		
		else if(bundleInt == 11) {
			regleTxt.setText(getString(R.string.modesurvieregle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), SurvieConsole.class);
					startActivity(intent);
				}
			});
		}
		
		else if(bundleInt == 12) {
			regleTxt.setText(getString(R.string.modetimeattackregle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), TimeAttackConsole.class);
					startActivity(intent);
				}
			});
		}
		
		else if(bundleInt == 13) {
			regleTxt.setText(getString(R.string.modeversusregle));
			okBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getApplicationContext(), VersusConsole.class);
					startActivity(intent);
				}
			});
		}
		
	}
	
	/**
	 * Back always opens PressStartMenu rather than returning to SecondMenu, and CLEAR_TOP closes
	 * this activity and the others above the menu.
	 */
	@Override
	public void onBackPressed() {
		Intent backActivity = new Intent(getApplicationContext(),
				PressStartMenu.class);
		backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backActivity);
	}
}
