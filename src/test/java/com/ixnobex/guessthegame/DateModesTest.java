/*
 * Tests the year quiz in its arcade, survie, time-attack and two-player versus screens under
 * Robolectric. pick() checks that exactly one button shows the activity's boutonA year, taps it or
 * another button, then runs pending main-looper work. started() checks which activity comes next.
 * Each test plays a mode to its end and checks score, hearts, stored preference values and the
 * result screen; the versus test also plays past the length of the question table.
 */
package com.ixnobex.guessthegame;

import static com.ixnobex.guessthegame.TestSupport.advance;
import static com.ixnobex.guessthegame.TestSupport.follow;
import static com.ixnobex.guessthegame.TestSupport.nextScreen;
import static com.ixnobex.guessthegame.TestSupport.open;
import static com.ixnobex.guessthegame.TestSupport.prefs;
import static com.ixnobex.guessthegame.TestSupport.shown;
import static com.ixnobex.guessthegame.TestSupport.tap;
import static com.ixnobex.guessthegame.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The époque category: name the year a game came out. */
@RunWith(RobolectricTestRunner.class)
public class DateModesTest {

    /**
     * QUIZ holds the one-player buttons; J1 and J2 hold the versus sets.
     */
    private static final int[] QUIZ = {R.id.reponse1, R.id.reponse2, R.id.reponse3, R.id.reponse4};
    private static final int[] J1 = {R.id.reponse1j1, R.id.reponse2j1, R.id.reponse3j1, R.id.reponse4j1};
    private static final int[] J2 = {R.id.reponse1j2, R.id.reponse2j2, R.id.reponse3j2, R.id.reponse4j2};

    /** Taps the one button showing the year (right) or another one (wrong). */
    private static void pick(Activity a, int year, boolean right, int... ids) {
        // hit keeps the first button that fits, and matches counts the buttons showing the year.
        Button hit = null;
        int matches = 0;
        for (int id : ids) {
            Button b = a.findViewById(id);
            boolean isYear = b.getText().toString().equals(Integer.toString(year));
            if (isYear) {
                matches++;
            }
            if (isYear == right && hit == null) {
                hit = b;
            }
        }
        // Exactly one button may show the year, so a right or wrong tap is unambiguous.
        assertEquals(1, matches);
        hit.performClick();
        // Runs work queued on the main looper by the click before the caller reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that the next started activity is screen and returns its intent without opening it.
     */
    private static Intent started(Activity a, Class<?> screen) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void arcadeDate() throws Exception {
        ArcadeDate a = open(ArcadeDate.class);
        assertEquals("Score 0/0", text(a, R.id.score));
        for (int q = 1; q <= 20; q++) {
            // The first two questions are missed, leaving 18 right, a combo of 18 and heart 1.
            pick(a, a.boutonA, q > 2, QUIZ);
            if (q < 20) {
                assertFalse(shown(a, R.id.gameOverArcade));
                tap(a, R.id.next);
            }
        }
        assertTrue(shown(a, R.id.heart1));
        assertFalse(shown(a, R.id.heart2));
        assertEquals("Score 18/20", text(a, R.id.score));
        assertEquals("Combo 18", text(a, R.id.combo));
        assertEquals(a.getString(R.string.scorefinal), text(a, R.id.next));
        // Nothing is started until the final-score button is tapped twice.
        assertNull(nextScreen(a));

        tap(a, R.id.next);
        tap(a, R.id.next);
        Activity end = follow(started(a, ArcadeDateScoreFinal.class));
        assertEquals(1, prefs().getInt("arcadeDateFinal", 0));
        assertEquals("20", text(end, R.id.scorefinalarcade));
        // The final total is 20 against 18 right answers, and it is also stored as the record.
        assertEquals("Record : 20", text(end, R.id.monrecord));
    }

    @Test
    public void survieDate() throws Exception {
        SurvieDate s = open(SurvieDate.class);
        for (int q = 1; q <= 13; q++) {
            // Questions 11 and 13 are missed. Ten right in a row bring heart 2 at question 10, the
            // miss at 11 takes it, and the miss at 13 takes the last heart.
            pick(s, s.boutonA, q != 11 && q != 13, QUIZ);
            if (q == 9 || q == 11) {
                assertFalse(shown(s, R.id.heart2));
            } else if (q == 10) {
                assertTrue(shown(s, R.id.heart2));
            }
            if (q < 13) {
                // Heart 1 stays shown until the last question.
                assertTrue(shown(s, R.id.heart1));
                tap(s, R.id.next);
            }
        }
        assertFalse(shown(s, R.id.heart1));
        assertTrue(shown(s, R.id.gameOverArcade));
        assertEquals("Score 11/13", text(s, R.id.score));
        assertEquals(s.getString(R.string.scorefinal), text(s, R.id.next));

        tap(s, R.id.next);
        tap(s, R.id.next);
        Activity end = follow(started(s, SurvieDateScoreFinal.class));
        assertEquals(1, prefs().getInt("survieDateFinal", 0));
        // The final total and the record are both 12, one above the 11 right answers.
        assertEquals("12", text(end, R.id.scorefinalsurvie));
        assertEquals("Record : 12", text(end, R.id.monrecord));
    }

    @Test
    public void timeAttackDate() throws Exception {
        TimeAttackDate t = open(TimeAttackDate.class);
        for (int q = 1; q <= 3; q++) {
            pick(t, t.boutonA, q != 2, QUIZ);
            if (q < 3) {
                tap(t, R.id.next);
            }
        }
        assertEquals("Score 2/3", text(t, R.id.score));
        // Still open at 59 seconds and over at 60, with the bar then at 60.
        advance(Duration.ofSeconds(59));
        assertFalse(shown(t, R.id.gameOverArcade));
        advance(Duration.ofSeconds(1));
        assertTrue(shown(t, R.id.gameOverArcade));
        assertEquals(60, ((ProgressBar) t.findViewById(R.id.progressBar)).getProgress());
        assertEquals(t.getString(R.string.scorefinal), text(t, R.id.next));

        tap(t, R.id.next);
        Activity end = follow(started(t, TimeAttackDateScoreFinal.class));
        // comptageTimeAttackDate reads 3, while the screen shows one finished game.
        assertEquals(3, prefs().getInt("comptageTimeAttackDate", 0));
        assertEquals("1 fois", text(end, R.id.timeattacktotalfini));
        assertEquals("2", text(end, R.id.scorefinaltimeattack));
        // The record is written under intmonrecord9, and intmonrecord10 is left unwritten.
        assertEquals(2, prefs().getInt("intmonrecord9", 0));
        assertFalse(prefs().contains("intmonrecord10"));
        tap(end, R.id.recommencertimeattackScore);
        assertEquals(TimeAttackDate.class.getName(), nextScreen(end));
    }

    @Test
    public void versusDate() throws Exception {
        VersusDate v = open(VersusDate.class);
        assertFalse(shown(v, R.id.reponse1j1));
        tap(v, R.id.imagej1);
        assertTrue(shown(v, R.id.reponse1j1));
        pick(v, v.boutonA, true, J1);
        // Player one's right answer takes 20 from player two's bar.
        assertEquals(80, ((ProgressBar) v.findViewById(R.id.progressBarj2)).getProgress());
        tap(v, R.id.nextj1);
        tap(v, R.id.imagej1);
        // Player one now misses once.
        pick(v, v.boutonA, false, J1);

        int hits = 0;
        while (!shown(v, R.id.finVersus)) {
            // Caps the loop, so a bar that never empties fails the test instead of looping
            // forever.
            assertTrue(++hits <= 4);
            tap(v, R.id.imagej2);
            pick(v, v.boutonA2, true, J2);
            if (!shown(v, R.id.finVersus)) {
                tap(v, R.id.nextj2);
            }
        }
        // Exactly four hits by player two empty player one's bar.
        assertEquals(4, hits);
        assertEquals(0, ((ProgressBar) v.findViewById(R.id.progressBarj1)).getProgress());
        assertEquals(v.getString(R.string.versus_p2_fini), text(v, R.id.gameOverVersus));
        // The match goes to player two, whose total becomes 1.
        assertEquals(v.getString(R.string.vt2) + 1, text(v, R.id.scoretotalj2));

        // Misses cost nothing, so a match can outlast the table: the order starts again.
        tap(v, R.id.recommencerTout);
        // Runs size + 1 misses by player one, one round more than size, and the match must still
        // be open after them.
        for (int q = 0; q <= v.size; q++) {
            tap(v, R.id.imagej1);
            pick(v, v.boutonA, false, J1);
            tap(v, R.id.nextj1);
        }
        assertFalse(shown(v, R.id.finVersus));

        // Quit returns to PressStartMenu.
        tap(v, R.id.quitterTout);
        assertEquals(PressStartMenu.class.getName(), nextScreen(v));
    }
}
