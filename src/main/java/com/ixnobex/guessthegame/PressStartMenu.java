/*
 * Main menu. Each onCreate advances a counter kept under "rate" in the "MyPrefs" preferences, and
 * when the counter reads 5 it is reset and a rating prompt dialog is shown. Three mode buttons
 * open SecondMenu with a "key1" extra of 1, 2 or 3 to tell them apart, and two more buttons open
 * the trophy menu and the about screen. All buttons share one font asset, and most get a Bootstrap
 * brand.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.beardedhen.androidbootstrap.BootstrapButton;

public class PressStartMenu extends Activity{

	/**
	 * bundleInt is the mode value put under key1; rate mirrors the stored counter.
	 */
	int bundleInt=0,rate;

	boolean toutdebloque;



	String testDeviceId = "YOUR_TEST_DEVICE_ID";

	public BootstrapButton supportBtn;


	/**
	 * Kept final so the dialog and its click listeners can use it as the activity context.
	 */
	final Context context = this;
	
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.pressstartmenu);

	    
	         // One bundle is created per onCreate and reused by all three mode buttons; each click
	         // overwrites key1 before attaching the bundle, so the intent carries that button's
	         // value.
	         Bundle bundle = new Bundle();
	         bundle.putInt("key1", bundleInt);
		 
		 //decla des prefs
	        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
	        SharedPreferences.Editor editor = pref.edit(); 



	    	
	       // Reads of 0 to 4 store the next value, so from a fresh install the prompt appears on
	       // the sixth onCreate and then on every sixth after that. A value of 99 matches no
	       // branch, so once it is set the counter stays at 99 and the prompt never shows.
	       rate = pref.getInt("rate", 0);
	       
	       if(rate== 0)
	       {
    			rate++;
    		    editor.putInt("rate",rate);
		        editor.commit(); 
	       }
	       else if(rate == 1)
	       {
    			rate++;
    		    editor.putInt("rate",rate);
		        editor.commit(); 
	       }
	       else if(rate == 2)
	       {
    			rate++;
    		    editor.putInt("rate",rate);
		        editor.commit(); 
	       }
	       else if(rate == 3)
	       {
    			rate++;
    		    editor.putInt("rate",rate);
		        editor.commit(); 
	       }
	       else if(rate == 4)
	       {
    			rate++;
    		    editor.putInt("rate",rate);
		        editor.commit(); 
	       }
	       else if(rate == 5)
	       {
    			// The counter is reset before the dialog opens, so "later", which only dismisses,
    			// lets the prompt return after another full cycle.
    			rate=0;
    			
    		    editor.putInt("rate", rate);
		        editor.commit(); 
		        
		        final Dialog dialog = new Dialog(context);
		        // Window features must be requested before setContentView, hence this order.
		        dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
		        dialog.setContentView(R.layout.note);
		        dialog.setTitle(getString(R.string.titrenote));
		  
		        // set the custom dialog components - text and buttons
		        TextView txt1 = dialog.findViewById(R.id.jaime);
		        Button bt1 = dialog.findViewById(R.id.note);
		        Button bt2 = dialog.findViewById(R.id.plustard);
		        Button bt3 = dialog.findViewById(R.id.nonmerci);

		        //fonts
		        Typeface typeFace = Typeface.createFromAsset(getAssets(),
		        "fonts/roboto_l.ttf");
		        txt1.setTypeface(typeFace);
		        bt1.setTypeface(typeFace);
		        bt2.setTypeface(typeFace);
		        bt3.setTypeface(typeFace);
		        
		        //titre pub
		        txt1.setText(getString(R.string.sivousaimez));
		        
		        // The rating button opens the app's page through the store's market: scheme.
		        bt1.setOnClickListener(new OnClickListener() {
		         @Override
		         public void onClick(View v) {
		        	 context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.guessthegame")));
                     // Committed at once, as "no thanks" does, so the prompt never returns.
                     rate = 99;
                     editor.putInt("rate",rate);
                     editor.commit();
		          dialog.dismiss();
		         }
		        });
		         
		        bt2.setOnClickListener(new OnClickListener() {
			         @Override
			         public void onClick(View v) {
			        	dialog.dismiss();
			         }
		        });
		        
		        bt3.setOnClickListener(new OnClickListener() {
			         @Override
			         public void onClick(View v) {
			        	 // 99 lies outside the 0 to 5 cycle, which stops further prompts.
			        	 rate=99;
						    editor.putInt("rate",rate);
					        editor.commit();
			        	dialog.dismiss();
			         }
		        });

		  
		        // show returns at once, so the menu below is built while the dialog is up.
		        dialog.show();
	       }

	    
		//declaration des bouton
		  BootstrapButton classiqueBtn = findViewById(R.id.classique);
          BootstrapButton epoqueBtn = findViewById(R.id.epoque);
          supportBtn = findViewById(R.id.support);
          BootstrapButton tropheesBtn = findViewById(R.id.trophees);
          BootstrapButton aproposBtn = findViewById(R.id.apropos);


          TextView titrevgq = findViewById(R.id.titrevgq);

		  // One asset typeface serves the five buttons and the title; supportBtn gets no Bootstrap
		  // brand here, unlike the other four.
		  Typeface robotoR = Typeface.createFromAsset(getAssets(),
        "fonts/minecraft.ttf");


		  classiqueBtn.setTypeface(robotoR);
          epoqueBtn.setTypeface(robotoR);
          supportBtn.setTypeface(robotoR);
          tropheesBtn.setTypeface(robotoR);
          aproposBtn.setTypeface(robotoR);


          titrevgq.setTypeface(robotoR);



          classiqueBtn.setBootstrapBrand(new CustomBootstrapStyleRouge(this));
          epoqueBtn.setBootstrapBrand(new CustomBootstrapStyleBleu(this));
          tropheesBtn.setBootstrapBrand(new CustomBootstrapStyleStart(this));
          aproposBtn.setBootstrapBrand(new CustomBootstrapStyleStart(this));


	        
		  //lancement bouton classique
		  classiqueBtn.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View v) {
		         Intent classiqueI = new Intent(getApplicationContext(),
		           SecondMenu.class);
		         // The value is 1 for this button, 2 for epoque and 3 for support, and SecondMenu
		         // receives it under key1.
		         bundleInt = 1; 
		         bundle.putInt("key1", bundleInt);
		         classiqueI.putExtras(bundle);
		         editor.putInt("rate",rate);
		         editor.commit();
		         startActivity(classiqueI);

		        }
		       
		       });
		       
		  //lancement bouton epoque 
		  epoqueBtn.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View v) {
		         Intent epoqueI = new Intent(getApplicationContext(), 
		           SecondMenu.class);
		         bundleInt = 2;
		         bundle.putInt("key1", bundleInt);
		         epoqueI.putExtras(bundle);
		         editor.putInt("rate",rate);
		         editor.commit();
		         startActivity(epoqueI);

		        }
		       });
		  //lancement bouton supporté 
		       supportBtn.setOnClickListener(new OnClickListener() {
		        @Override
		        public void onClick(View v) {
		         Intent supportI = new Intent(getApplicationContext(),
		           SecondMenu.class);
		         bundleInt = 3;
		         bundle.putInt("key1", bundleInt);
		         supportI.putExtras(bundle);
		         editor.putInt("rate",rate);
		         editor.commit();
		         startActivity(supportI);

		        }
		       });
		       
		     //lancement bouton trophées
		       tropheesBtn.setOnClickListener(new OnClickListener() {
		        
		        @Override
		        public void onClick(View v) {
		        	// The trophy and about buttons start their screens without extras.
		        	Intent intentTimeAttack = new Intent(getApplicationContext(),MenuTrophe.class);
		        	startActivity(intentTimeAttack);

		        }

		       });
		       
		     //lancement bouton a propos
		       aproposBtn.setOnClickListener(new OnClickListener() {
		        
		        @Override
		        public void onClick(View v) {
		        	Intent intentTimeAttack = new Intent(getApplicationContext(),Apropos.class);
		        	startActivity(intentTimeAttack);

		        }

		       });
		       
	 }

        
}
