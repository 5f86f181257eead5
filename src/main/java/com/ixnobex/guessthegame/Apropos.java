package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

/**
 * About screen: the app's name and a short text about it, both from strings.
 */
public class Apropos extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apropos);

		TextView titre = findViewById(R.id.titreApropos);
		TextView texte = findViewById(R.id.texteApropos);

		titre.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/minecraft.ttf"));
		texte.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/roboto_r.ttf"));
	}

	/**
	 * Back opens the main menu, as on the other menus. super is not called.
	 */
	@Override
	public void onBackPressed() {
		Intent backActivity = new Intent(getApplicationContext(), PressStartMenu.class);
		backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(backActivity);
	}
}
