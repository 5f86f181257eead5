/*
 * Splash screen whose start button plays a fade-in-out animation. A tap opens PressStartMenu with
 * a fade transition, and Back brings up the device home screen instead of finishing this activity.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class StartScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_screen);

		Button touchToStart = findViewById(R.id.touchToStart);
		ImageView view = findViewById(R.id.logo);
		RelativeLayout layout = findViewById(R.id.pressStartLayout);
		
		Typeface robotoR = Typeface.createFromAsset(getAssets(),
				"fonts/roboto_r.ttf");
		
		touchToStart.setTypeface(robotoR);
		fadeBtn();

		touchToStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startNextActivity();
			}
		});
	}

	/**
	 * Looks the button up again by ID and starts the fadeinout animation on it; whether it repeats
	 * depends on that resource.
	 */
	public void fadeBtn() {
		Button touchToStart = findViewById(R.id.touchToStart);
		Animation animFadeInOut = AnimationUtils.loadAnimation(this,
				R.anim.fadeinout);
		touchToStart.startAnimation(animFadeInOut);
	}

	public void startNextActivity() {
		Intent PressStartMenu = new Intent(this, PressStartMenu.class);
		startActivity(PressStartMenu);
		// Called right after startActivity so that this launch uses the two fade animations
		// instead of the default transition.
		overridePendingTransition(R.anim.fadeinactivity, R.anim.fadeoutactivity);
	}

	@Override
	public void onBackPressed() {
		// ACTION_MAIN with CATEGORY_HOME brings up the launcher and leaves this activity in place
		// rather than finishing it.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
	}
}
