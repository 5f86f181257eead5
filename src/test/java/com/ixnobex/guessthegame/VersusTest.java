/*
 * Robolectric tests that drive the two-player versus screen through its views. The helpers tap a
 * player's cover, pick a right or wrong answer by comparing button text with that player's
 * expected name, move on, and read the opponent's progress bar and its tint. win chains five right
 * answers from a full match, checking each 20-point drop and the end panel, and restart puts both
 * bars back to 100. One test enters from the mode menu and plays five matches on one activity; the
 * other traces how a miss raises the cost of the opponent's next hit.
 */
package com.ixnobex.guessthegame;

import static com.ixnobex.guessthegame.TestSupport.follow;
import static com.ixnobex.guessthegame.TestSupport.nextScreen;
import static com.ixnobex.guessthegame.TestSupport.open;
import static com.ixnobex.guessthegame.TestSupport.prefs;
import static com.ixnobex.guessthegame.TestSupport.shown;
import static com.ixnobex.guessthegame.TestSupport.tap;
import static com.ixnobex.guessthegame.TestSupport.text;
import static com.ixnobex.guessthegame.TestSupport.toasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;

import com.beardedhen.androidbootstrap.api.defaults.DefaultBootstrapBrand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VersusTest {

    /**
     * Rows are indexed by p - 1, so row 0 holds player 1's four answer buttons and row 1 holds
     * player 2's.
     */
    private static final int[][] ANSWERS = {
            {R.id.reponse1j1, R.id.reponse2j1, R.id.reponse3j1, R.id.reponse4j1},
            {R.id.reponse1j2, R.id.reponse2j2, R.id.reponse3j2, R.id.reponse4j2}};

    /** Player p (1 or 2) taps their cover, then a right or wrong answer. */
    private static void answer(Versus v, int p, boolean right) {
        tap(v, p == 1 ? R.id.imagej1 : R.id.imagej2);
        assertFalse(shown(v, p == 1 ? R.id.imagej1 : R.id.imagej2));
        // The expected answer is read from v.boutonA for player 1 and from v.boutonA2 for player
        // 2.
        String name = p == 1 ? v.boutonA : v.boutonA2;
        for (int id : ANSWERS[p - 1]) {
            assertTrue(shown(v, id));
            // When right is true this takes the first button whose text equals the name, and when
            // false the first whose text differs. If no button qualifies, the loop ends and the
            // AssertionError below is thrown.
            if (text(v, id).equals(name) == right) {
                tap(v, id);
                return;
            }
        }
        throw new AssertionError("no answer for " + name);
    }

    private static void next(Versus v, int p) {
        tap(v, p == 1 ? R.id.nextj1 : R.id.nextj2);
        assertTrue(shown(v, p == 1 ? R.id.imagej1 : R.id.imagej2));
        // Only the first answer button is checked to confirm the answers are hidden again.
        assertFalse(shown(v, ANSWERS[p - 1][0]));
    }

    private static int bar(Versus v, int p) {
        return ((ProgressBar) v.findViewById(p == 1 ? R.id.progressBarj1 : R.id.progressBarj2)).getProgress();
    }

    private static int tint(Versus v, int p) {
        ProgressBar bar = v.findViewById(p == 1 ? R.id.progressBarj1 : R.id.progressBarj2);
        // The colour is compared with a brand's defaultFill, which the progress bar uses as its
        // tint.
        return bar.getProgressTintList().getDefaultColor();
    }

    /** Player p answers right five times from a new match: the opponent's bar empties. */
    private static void win(Versus v, int p) {
        for (int hit = 1; hit <= 5; hit++) {
            answer(v, p, true);
            // 3 - p is the opponent, so p = 1 checks bar 2. On the third hit the bar should read
            // 100 - 60 = 40.
            assertEquals(100 - 20 * hit, bar(v, 3 - p));
            // The fifth hit ends the match, so there is no next question to open.
            if (hit < 5) {
                assertFalse(shown(v, R.id.finVersus));
                next(v, p);
            }
        }
        assertTrue(shown(v, R.id.finVersus));
        assertEquals(v.getString(p == 1 ? R.string.versus_p1_fini : R.string.versus_p2_fini),
                text(v, R.id.gameOverVersus));
    }

    private static void restart(Versus v) {
        tap(v, R.id.recommencerTout);
        assertFalse(shown(v, R.id.finVersus));
        assertEquals(100, bar(v, 1));
        assertEquals(100, bar(v, 2));
    }

    @Test
    public void matchesFromTheModeMenuCountWinsAndAwardTheTrophyOnce() throws Exception {
        prefs().edit().putBoolean("regleversusc", true).commit();
        Intent menu = new Intent(RuntimeEnvironment.getApplication(), SecondMenu.class).putExtra("key1", 1);
        SecondMenu m = Robolectric.buildActivity(SecondMenu.class, menu).setup().get();
        tap(m, R.id.versuBtn);
        // follow turns the intent that the menu started into the running Versus activity.
        Versus v = (Versus) follow(shadowOf(m).getNextStartedActivity());
        assertFalse(shown(v, R.id.finVersus));
        assertFalse(shown(v, R.id.reponse1j1));
        String trophy = v.getString(R.string.tbversuscvt);

        for (int match = 1; match <= 4; match++) {
            win(v, 1);
            assertEquals(v.getString(R.string.vt1) + match, text(v, R.id.scoretotalj1));
            assertEquals(v.getString(R.string.vc1) + match, text(v, R.id.scoreconsecutifj1));
            // The trophy flag turns on at the third straight win. The toast count stays at 1
            // through match 4, so the toast is shown only once.
            assertEquals(match >= 3, prefs().getBoolean("tbversuscvt", false));
            assertEquals(match >= 3 ? 1 : 0, Collections.frequency(toasts(), trophy));
            restart(v);
        }

        win(v, 2);
        // Player 2's end panel is turned 180 degrees, and restart turns it back to 0.
        assertEquals(180f, v.findViewById(R.id.finVersus).getRotation(), 0f);
        assertEquals(v.getString(R.string.vt2) + 1, text(v, R.id.scoretotalj2));
        // Player 2's win resets player 1's consecutive count to 0, while player 1's total stays at
        // 4.
        assertEquals(v.getString(R.string.vc1) + 0, text(v, R.id.scoreconsecutifj1));
        assertEquals(v.getString(R.string.vt1) + 4, text(v, R.id.scoretotalj1));
        restart(v);
        assertEquals(0f, v.findViewById(R.id.finVersus).getRotation(), 0f);

        tap(v, R.id.quitterTout);
        assertEquals(PressStartMenu.class.getName(), nextScreen(v));
        // Back behaves like the quit button and leads to the same menu.
        v.onBackPressed();
        assertEquals(PressStartMenu.class.getName(), nextScreen(v));
    }

    @Test
    public void aHitCostsTwoStepsAfterTheHitPlayersMiss() {
        Versus v = open(Versus.class);
        answer(v, 1, true);
        assertEquals(80, bar(v, 2));
        answer(v, 2, false);
        // A miss leaves the missing player's own bar unchanged but turns it DANGER and starts it
        // pulsing.
        assertEquals(100, bar(v, 1));
        assertEquals(DefaultBootstrapBrand.DANGER.defaultFill(v), tint(v, 2));
        assertNotNull(v.findViewById(R.id.progressBarj2).getAnimation());
        next(v, 1);
        answer(v, 1, true);
        // The hit right after player 2's miss takes 40, from 80 down to 40.
        assertEquals(40, bar(v, 2));
        next(v, 2);
        answer(v, 2, true);
        assertEquals(80, bar(v, 1));
        // Player 2's next right answer restores the INFO tint and stops the pulse.
        assertEquals(DefaultBootstrapBrand.INFO.defaultFill(v), tint(v, 2));
        assertNull(v.findViewById(R.id.progressBarj2).getAnimation());
        next(v, 1);
        answer(v, 1, true);
        assertEquals(20, bar(v, 2));
        next(v, 2);
        answer(v, 2, false);
        next(v, 1);
        answer(v, 1, true);
        assertEquals(0, bar(v, 2));
        assertEquals(v.getString(R.string.versus_p1_fini), text(v, R.id.gameOverVersus));
    }
}
