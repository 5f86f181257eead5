/*
 * Launches the app through the package manager's launch intent, checks that the start screen's
 * button is shown and animated, that tapping it starts the main menu with fade transitions, and
 * that Back from the start screen goes to the home screen.
 */
package com.ixnobex.guessthegame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Starts the app as a launcher does: the manifest's launcher activity, then "touch to start". */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void launcherOpensMainMenuAndBackGoesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class comes from the manifest, so this fails if another activity is
        // declared as launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        assertEquals(StartScreen.class, start.getClass());

        Button touch = start.findViewById(R.id.touchToStart);
        assertEquals(View.VISIBLE, touch.getVisibility());
        assertTrue(touch.getAnimation() != null);
        touch.performClick();

        ShadowActivity shadow = shadowOf(start);
        Intent menu = shadow.getNextStartedActivity();
        assertEquals(PressStartMenu.class.getName(), menu.getComponent().getClassName());
        // The fades must be set as the pending transition when the menu starts.
        assertEquals(R.anim.fadeinactivity, shadow.getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.fadeoutactivity, shadow.getPendingTransitionExitAnimationResourceId());
        // The menu is built from the started intent to check that it sets up with its category
        // buttons.
        Activity main = Robolectric.buildActivity(PressStartMenu.class, menu).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.classique).getVisibility());

        // Back is expected to start the MAIN/HOME intent.
        start.onBackPressed();
        Intent home = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
