/*
 * Tests the console quiz in its arcade, survie, time-attack and two-player versus screens. A
 * further test checks that the right answer names the console coded in a game's drawable. answer()
 * taps the first button whose label equals the activity's boutonA (boutonA2 for player two), or
 * one that differs from it. result() checks the class of the next started activity and opens it,
 * and life() reads a player's bar. The last test rewrites the GAME table through Db_Helper, so one
 * known game is the only one each mode can draw.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The support category: name the console of a game from its cover. */
@RunWith(RobolectricTestRunner.class)
public class ConsoleModesTest {

    /**
     * SOLO holds the single-player buttons; J1 and J2 hold the two sets on the versus screen.
     */
    private static final int[] SOLO = {R.id.reponse1, R.id.reponse2, R.id.reponse3, R.id.reponse4};
    private static final int[] J1 = {R.id.reponse1j1, R.id.reponse2j1, R.id.reponse3j1, R.id.reponse4j1};
    private static final int[] J2 = {R.id.reponse1j2, R.id.reponse2j2, R.id.reponse3j2, R.id.reponse4j2};

    /** Taps the button that shows the correct console, or one that doesn't. */
    private static void answer(Activity game, int[] ids, String correct, boolean right) {
        for (int id : ids) {
            // Matching is exact on the label text, and the first button that fits is tapped.
            if (text(game, id).equals(correct) == right) {
                tap(game, id);
                return;
            }
        }
        // Reached only when no button fits, for example when no label equals the correct console.
        fail("no answer button for " + correct);
    }

    /**
     * Asserts that the next started activity is screen, then builds and returns it through
     * follow().
     */
    private static Activity result(Activity game, Class<? extends Activity> screen) throws Exception {
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return follow(next);
    }

    /**
     * Reads a versus life bar, where 100 is full and 0 ends the match.
     */
    private static int life(Activity game, int bar) {
        return ((ProgressBar) game.findViewById(bar)).getProgress();
    }

    @Test
    public void arcadeConsolePlaysTwentyQuestionsToItsScore() throws Exception {
        ArcadeConsole game = open(ArcadeConsole.class);
        assertEquals("Score 0/0", text(game, R.id.score));
        // Tapping next before answering neither scores nor adds to the question count.
        tap(game, R.id.next);
        assertEquals("Score 0/0", text(game, R.id.score));
        for (int q = 1; q <= 20; q++) {
            // Questions 3 and 7 are missed, and the other 18 are answered right.
            answer(game, SOLO, game.boutonA, q != 3 && q != 7);
            if (q == 1) {
                // A second tap on an answered question, here a wrong one, is ignored: the score
                // stays 1/1.
                answer(game, SOLO, game.boutonA, false);
                assertEquals("Score 1/1", text(game, R.id.score));
            }
            if (q == 3) {
                // The first miss takes heart 3 and resets the combo.
                assertFalse(shown(game, R.id.heart3));
                assertEquals("Combo 0", text(game, R.id.combo));
            }
            if (q < 20) {
                assertEquals(game.getString(R.string.suivant), text(game, R.id.next));
                tap(game, R.id.next);
            }
        }
        // Two misses leave heart 1.
        assertEquals("Score 18/20", text(game, R.id.score));
        assertFalse(shown(game, R.id.heart2));
        assertTrue(shown(game, R.id.heart1));
        assertTrue(shown(game, R.id.gameOverArcade));
        assertEquals(game.getString(R.string.scorefinal), text(game, R.id.next));

        tap(game, R.id.next);
        tap(game, R.id.next);
        Activity end = result(game, ArcadeConsoleScoreFinal.class);
        assertEquals("18", text(end, R.id.scorefin));
        // The longest run is questions 8 to 20, 13 right in a row, shown with a bonus of 1.
        assertEquals("13 : + 1", text(end, R.id.combomax));
        assertEquals("20", text(end, R.id.scorefinalarcade));
        assertEquals(1, prefs().getInt("arcadeConsoleFinal", 0));
    }

    @Test
    public void survieConsoleWinsAHeartAndEndsWhenNoneIsLeft() throws Exception {
        // The survie screen starts with heart 2 hidden, and 30 right answers in a row bring it.
        SurvieConsole game = open(SurvieConsole.class);
        assertFalse(shown(game, R.id.heart2));
        for (int q = 1; q <= 30; q++) {
            answer(game, SOLO, game.boutonA, true);
            tap(game, R.id.next);
        }
        assertTrue(shown(game, R.id.heart2));

        // This miss takes the second heart but leaves the game running, with the usual next label.
        answer(game, SOLO, game.boutonA, false);
        assertFalse(shown(game, R.id.heart2));
        assertFalse(shown(game, R.id.gameOverArcade));
        assertEquals(game.getString(R.string.suivant), text(game, R.id.next));
        tap(game, R.id.next);
        for (int q = 1; q <= 2; q++) {
            answer(game, SOLO, game.boutonA, true);
            tap(game, R.id.next);
        }
        answer(game, SOLO, game.boutonA, false);
        // 32 right answers out of 34 questions, two of them misses. The second miss takes the last
        // heart.
        assertEquals("Score 32/34", text(game, R.id.score));
        assertFalse(shown(game, R.id.heart1));
        assertTrue(shown(game, R.id.gameOverArcade));
        assertEquals(game.getString(R.string.scorefinal), text(game, R.id.next));

        tap(game, R.id.next);
        tap(game, R.id.next);
        Activity end = result(game, SurvieConsoleScoreFinal.class);
        assertEquals("32", text(end, R.id.scorefin));
        // The final survie total, 35, is above the 32 right answers.
        assertEquals("35", text(end, R.id.scorefinalsurvie));
        assertEquals(1, prefs().getInt("survieConsoleFinal", 0));
    }

    @Test
    public void timeAttackConsoleEndsWhenTheMinuteRunsOut() throws Exception {
        TimeAttackConsole game = open(TimeAttackConsole.class);
        for (int q = 1; q <= 4; q++) {
            // Question 2 is missed, giving 3 right out of 4.
            answer(game, SOLO, game.boutonA, q != 2);
            tap(game, R.id.next);
        }
        // The game is still open at 59 seconds and over after 61.
        advance(Duration.ofSeconds(59));
        assertFalse(shown(game, R.id.gameOverArcade));
        advance(Duration.ofSeconds(2));
        assertTrue(shown(game, R.id.gameOverArcade));
        assertEquals(game.getString(R.string.scorefinal), text(game, R.id.next));
        // An answer tapped after time is up leaves the score at 3/4.
        answer(game, SOLO, game.boutonA, true);
        assertEquals("Score 3/4", text(game, R.id.score));

        // Here a single tap on next starts the result screen.
        tap(game, R.id.next);
        Activity end = result(game, TimeAttackConsoleScoreFinal.class);
        assertEquals("3", text(end, R.id.scorefin));
        // Both the score and the final total are 3.
        assertEquals("3", text(end, R.id.scorefinaltimeattack));
        assertEquals(1, prefs().getInt("timeAttackConsoleFinal", 0));
        tap(end, R.id.recommencertimeattackScore);
        assertEquals(TimeAttackConsole.class.getName(), nextScreen(end));
    }

    @Test
    public void versusConsoleMatchEndsWhenABarIsEmpty() {
        VersusConsole game = open(VersusConsole.class);
        // A player's answer buttons stay hidden until that player taps their image.
        assertFalse(shown(game, R.id.reponse1j1));
        tap(game, R.id.imagej2);
        assertTrue(shown(game, R.id.reponse1j2));
        // A miss by player two takes nothing from player two's own bar.
        answer(game, J2, game.boutonA2, false);
        assertEquals(100, life(game, R.id.progressBarj2));

        tap(game, R.id.imagej1);
        // Player one's first hit takes 40 from player two's bar.
        answer(game, J1, game.boutonA, true);
        assertEquals(60, life(game, R.id.progressBarj2));
        // Both next buttons are tapped before the new round.
        tap(game, R.id.nextj1);
        tap(game, R.id.nextj2);
        tap(game, R.id.imagej2);
        // Player two's hit takes 20 from player one's bar.
        answer(game, J2, game.boutonA2, true);
        assertEquals(80, life(game, R.id.progressBarj1));

        // Player one's later hits take 20 each: 60 goes to 40, then 20, then 0, which ends the
        // match.
        for (int hp : new int[] {40, 20, 0}) {
            tap(game, R.id.imagej1);
            assertTrue(shown(game, R.id.reponse1j1));
            answer(game, J1, game.boutonA, true);
            assertEquals(hp, life(game, R.id.progressBarj2));
            if (hp > 0) {
                tap(game, R.id.nextj1);
                // Next hides the answer buttons until the image is tapped again.
                assertFalse(shown(game, R.id.reponse1j1));
            }
        }
        assertTrue(shown(game, R.id.finVersus));
        // Player one wins the match, with a total of 1 and 1 consecutive win, while player two's
        // total stays 0.
        assertEquals(game.getString(R.string.versus_p1_fini), text(game, R.id.gameOverVersus));
        assertEquals(game.getString(R.string.vt1) + 1, text(game, R.id.scoretotalj1));
        assertEquals(game.getString(R.string.vc1) + 1, text(game, R.id.scoreconsecutifj1));
        assertEquals(game.getString(R.string.vt2) + 0, text(game, R.id.scoretotalj2));

        // Restart refills both bars but keeps the match totals. Player one's first hit now takes
        // 20, not 40.
        tap(game, R.id.recommencerTout);
        assertFalse(shown(game, R.id.finVersus));
        assertEquals(100, life(game, R.id.progressBarj1));
        assertEquals(100, life(game, R.id.progressBarj2));
        assertEquals(game.getString(R.string.vt1) + 1, text(game, R.id.scoretotalj1));
        tap(game, R.id.imagej1);
        answer(game, J1, game.boutonA, true);
        assertEquals(80, life(game, R.id.progressBarj2));
    }

    @Test
    public void rightAnswerIsTheConsoleOfTheDrawablePrefix() {
        // Each pair is a drawable prefix and the console name expected among the answers, compared
        // without regard to case.
        String[][] cases = {
                {"nes", "Nes"}, {"ga", "GameBoy Advance"}, {"ds3", "Nintendo 3DS"},
                {"xo", "Xbox One"}, {"n64", "Nintendo 64"}};
        List<Class<? extends Activity>> modes =
                Arrays.asList(ArcadeConsole.class, SurvieConsole.class, TimeAttackConsole.class);
        for (String[] c : cases) {
            // Leaves one game in the table, so every mode draws it.
            onlyGame(c[0] + "_jeu_2000");
            for (Class<? extends Activity> mode : modes) {
                Activity game = open(mode);
                Set<String> labels = new HashSet<>();
                for (int id : SOLO) {
                    labels.add(text(game, id));
                }
                // Requires four distinct labels, so the console label cannot appear twice.
                assertEquals(mode.getSimpleName() + " " + labels, 4, labels.size());
                String offered = null;
                for (String label : labels) {
                    // Keeps the label that equals the expected name ignoring case; the next assert
                    // fails when no such label is offered.
                    offered = label.equalsIgnoreCase(c[1]) ? label : offered;
                }
                assertNotNull(mode.getSimpleName() + " " + labels, offered);
                answer(game, SOLO, offered, true);
                // Tapping that label must count as right in every mode.
                assertEquals(mode.getSimpleName() + " " + c[0], "Score 1/1", text(game, R.id.score));
            }
        }
    }

    /**
     * Empties GAME and inserts one row with id 1, year 2000 and name Jeu, binding the drawable as
     * a parameter rather than joining it into the SQL. The handle is closed before any screen
     * opens the database.
     */
    private static void onlyGame(String drawable) {
        SQLiteDatabase db = new Db_Helper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        db.execSQL("DELETE FROM GAME");
        db.execSQL("INSERT INTO GAME(_id, drawable, date, name) VALUES (1, ?, 2000, 'Jeu')",
                new Object[] {drawable});
        db.close();
    }
}
