/*
 * Trophy menu: three buttons open the bronze, silver and gold trophy screens, and a fourth returns
 * to the main menu. onCreate applies one font asset to the buttons and the title and sets a
 * Bootstrap brand on each button before wiring the click listeners.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

public class MenuTrophe extends Activity {
	String testDeviceId = "YOUR_TEST_DEVICE_ID";


	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.menu_trophe);


        BootstrapButton tropheebronze = findViewById(R.id.bronze);
        BootstrapButton tropheeargent = findViewById(R.id.argent);
        BootstrapButton tropheeor = findViewById(R.id.or);
        BootstrapButton modeDeJeuBtn = findViewById(R.id.modedejeu);

        TextView titrevgq = findViewById(R.id.titrevgq);



        // Loaded from the same font asset PressStartMenu uses, despite the variable name.
        Typeface robotoR = Typeface.createFromAsset(getAssets(),
                "fonts/minecraft.ttf");

        tropheebronze.setTypeface(robotoR);
        tropheeargent.setTypeface(robotoR);
        tropheeor.setTypeface(robotoR);
        modeDeJeuBtn.setTypeface(robotoR);
        titrevgq.setTypeface(robotoR);

        tropheebronze.setBootstrapBrand(new CustomBootstrapStyle(this));
        tropheeargent.setBootstrapBrand(new CustomBootstrapStyle(this));
        tropheeor.setBootstrapBrand(new CustomBootstrapStyle(this));
        // The menu-return button gets a different brand from the three trophy buttons, the same
        // brand the start menu gives its trophy and about buttons.
        modeDeJeuBtn.setBootstrapBrand(new CustomBootstrapStyleStart(this));


    	   //retour au menu principal
    	   modeDeJeuBtn.setOnClickListener(new View.OnClickListener() {
    	    
    	   @Override
    	   public void onClick(View v) {
    		   
    	    // Starts the main menu with no flags, so this screen remains beneath it; back, by
    	    // contrast, clears the screens above an existing menu.
    	    Intent intent = new Intent(getApplicationContext(), PressStartMenu.class);
    	    startActivity(intent);

    	   }
    	  });


        tropheebronze.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), TrophyBronze.class);
                startActivity(intent);
            }
        });

        tropheeargent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentTimeAttack = new Intent(getApplicationContext(), TrophyArgent.class);
                startActivity(intentTimeAttack);
            }
        });

        tropheeor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intentTimeAttack = new Intent(getApplicationContext(), TrophyOr.class);
                startActivity(intentTimeAttack);
            }
        });
		


	 }
    
    /**
     * Back always leads to the main menu. With CLEAR_TOP, an existing menu instance in the task is
     * brought forward and the screens above it are closed. super is not called, so back never
     * simply finishes this screen.
     */
    @Override
	public void onBackPressed() {
		Intent backActivity = new Intent(getApplicationContext(),
				PressStartMenu.class);
		backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backActivity);
	}
}
