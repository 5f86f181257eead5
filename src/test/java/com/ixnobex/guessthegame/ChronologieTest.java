/*
 * Drives the Chronologie screen under Robolectric by tapping its views and reading its labels, and
 * treats the activity's fields boutonA, boutonB and boutonC as the years of the three covers.
 * answer() sets each cover's rank label by tapping and then submits the ranking. rank() works out
 * the correct rank of a year, and play() chains twenty rounds, getting a chosen number of the
 * first ones wrong. The tests check score, combo, hearts, the final-score screen and its stored
 * values, the one-time gold trophy toast and its cabinet row, and that a shared rank is refused
 * without cost.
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Adapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

/** Chronologie: rank three games 1 to 3 by release year. */
@RunWith(RobolectricTestRunner.class)
public class ChronologieTest {

    /**
     * Parallel arrays: tapping COVERS[i] is expected to change the label RANKS[i].
     */
    private static final int[] COVERS = {R.id.imagejeu, R.id.imagejeu2, R.id.imagejeu3};
    private static final int[] RANKS = {R.id.image1Txt, R.id.image2Txt, R.id.image3Txt};

    /** Taps each cover until its rank label shows the wanted rank, then checks the answer. */
    private static void answer(Chronologie c, int... ranks) {
        for (int i = 0; i < 3; i++) {
            // Assumes each tap moves a label one step through 1, 2, 3 and back to 1. Adding 3
            // keeps the left side non-negative, so % gives 0 to 2. Example: label 3 and wanted
            // rank 2 give (2 - 3 + 3) % 3 = 2 taps, going 3 to 1 to 2.
            int taps = (ranks[i] - Integer.parseInt(text(c, RANKS[i])) + 3) % 3;
            for (int n = 0; n < taps; n++) {
                tap(c, COVERS[i]);
            }
            // Fails here if a label does not cycle as assumed, before the answer is submitted.
            assertEquals(Integer.toString(ranks[i]), text(c, RANKS[i]));
        }
        // This tap submits the ranking, as the shared-rank test shows with its refusal toast.
        tap(c, R.id.reinitialiserChrono);
    }

    /**
     * The rank is 1 plus the number of strictly earlier years, and a year never counts against
     * itself. Example: for 1998 among 1998, 1991 and 2004, only 1991 is smaller, so the rank is 2.
     * Equal years would share a rank, which play() rules out.
     */
    private static int rank(int year, int... years) {
        int r = 1;
        for (int y : years) {
            if (y < year) {
                r++;
            }
        }
        return r;
    }

    /** Plays a whole game, the first rounds wrong, and returns it at its last answer. */
    private static Chronologie play(int wrongRounds) {
        Chronologie c = open(Chronologie.class);
        assertEquals("Score 0/0", text(c, R.id.score));
        for (int round = 1; round <= 20; round++) {
            int[] y = {c.boutonA, c.boutonB, c.boutonC};
            // Distinct years keep the three computed ranks a permutation of 1 to 3.
            assertTrue(y[0] != y[1] && y[0] != y[2] && y[1] != y[2]);
            int[] r = {rank(y[0], y), rank(y[1], y), rank(y[2], y)};
            if (round <= wrongRounds) {
                for (int i = 0; i < 3; i++) {
                    // Maps 1 to 2, 2 to 3 and 3 to 1, so every cover is wrong while the ranks stay
                    // distinct. Shared ranks would be refused instead of scored as a miss.
                    r[i] = r[i] % 3 + 1;
                }
            }
            answer(c, r);
            // After an answer, the third title ends with the chronologieTextview text and the
            // third cover's year.
            assertTrue(text(c, R.id.titre3).endsWith(c.getString(R.string.chronologieTextview) + " " + y[2]));
            // The last round is left unadvanced, so callers see the game at its final answer.
            if (round < 20) {
                tap(c, R.id.nextChrono);
                assertEquals("1", text(c, R.id.image1Txt));
            }
        }
        return c;
    }

    @Test
    public void playsTwentyRoundsToItsScore() throws Exception {
        // Two wrong rounds, then eighteen right ones: combo 18, and only the first heart is still
        // shown.
        Chronologie c = play(2);
        assertTrue(shown(c, R.id.heart1));
        assertFalse(shown(c, R.id.heart2));
        assertEquals("Score 18/20", text(c, R.id.score));
        assertEquals("Combo 18", text(c, R.id.combo));
        assertEquals(c.getString(R.string.scoreFinal), text(c, R.id.nextChrono));

        // The final-score button is tapped twice before the next activity is recorded.
        tap(c, R.id.nextChrono);
        tap(c, R.id.nextChrono);
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(ChronologieScoreFinal.class.getName(), next.getComponent().getClassName());
        assertEquals(1, prefs().getInt("ChronoFinal", 0));
        Activity end = follow(next);
        // The final total is above the 18 right answers because bonuses are added, as the next
        // test also shows.
        assertEquals("20", text(end, R.id.scorefinalarcade));
        assertEquals("Record : 20", text(end, R.id.monrecord));
        tap(end, R.id.recommencerArcadeScore);
        assertEquals(Chronologie.class.getName(), nextScreen(end));
    }

    /** The gold "score de 25" trophy counts the bonuses, as the record does. */
    @Test
    public void goldScoreTrophyTakesTheTotalWithBonuses() throws Exception {
        // Stores values as if a game ended with 20 right, a combo of 20 and two lives left. The
        // final screen shows 24 from them, below the 25 needed, so no gold toast appears yet.
        prefs().edit().putInt("scoreChrono", 20).putInt("comboMaxchrono", 20).putInt("vieRestanteChrono", 2).commit();
        Activity end = open(ChronologieScoreFinal.class);
        assertEquals("24", text(end, R.id.scorefinalarcade));
        String gold = end.getString(R.string.tochronoscore);
        assertFalse(toasts().contains(gold));

        // A perfect game reaches 25 on the final screen.
        Chronologie c = play(0);
        tap(c, R.id.nextChrono);
        end = follow(shadowOf(c).getNextStartedActivity());
        assertEquals("25", text(end, R.id.scorefinalarcade));
        open(ChronologieScoreFinal.class);
        // Reopening the final screen must not repeat the gold toast, which appears exactly once
        // among all toasts so far.
        assertEquals(1, Collections.frequency(toasts(), gold));

        Activity cabinet = open(TrophyOr.class);
        Adapter rows = ((ListView) cabinet.findViewById(R.id.listviewperso)).getAdapter();
        // The gold trophy is expected as the cabinet's last row, with its image held as the
        // drawable id in text form.
        Map<?, ?> last = (Map<?, ?>) rows.getItem(rows.getCount() - 1);
        assertEquals(gold, last.get("titre"));
        assertEquals(String.valueOf(R.drawable.trophyor), last.get("img"));
    }

    @Test
    public void ranksByYearAndRefusesSharedRanks() throws Exception {
        Chronologie c = open(Chronologie.class);
        // Submitting after a single cover tap is refused with the chronologieEgale toast. The next
        // button shows X, the score stays 0/0 and heart 3 is still shown.
        tap(c, R.id.imagejeu);
        tap(c, R.id.reinitialiserChrono);
        assertEquals(c.getString(R.string.chronologieEgale), ShadowToast.getTextOfLatestToast());
        assertEquals("X", text(c, R.id.nextChrono));
        assertEquals("Score 0/0", text(c, R.id.score));
        assertTrue(shown(c, R.id.heart3));

        // Each row holds three years, then the ranks entered for them. The first six rows are the
        // six orders ranked right, and the last two are wrong.
        int[][] rounds = {
                {1991, 1998, 2004, 1, 2, 3}, {1991, 2004, 1998, 1, 3, 2},
                {1998, 1991, 2004, 2, 1, 3}, {1998, 2004, 1991, 2, 3, 1},
                {2004, 1991, 1998, 3, 1, 2}, {2004, 1998, 1991, 3, 2, 1},
                {2004, 1998, 1991, 3, 1, 2}, {1998, 2004, 1991, 1, 2, 3}};
        for (int i = 0; i < rounds.length; i++) {
            int[] t = rounds[i];
            // Overwrites the round's years so the answer is checked against known values.
            c.boutonA = t[0];
            c.boutonB = t[1];
            c.boutonC = t[2];
            answer(c, t[3], t[4], t[5]);
            // Rows 0 to 5 are right and rows 6 and 7 are wrong, so the right count stops at 6
            // while the total keeps rising.
            int right = Math.min(i + 1, 6);
            assertEquals("Score " + right + "/" + (i + 1), text(c, R.id.score));
            tap(c, R.id.nextChrono);
        }
        // The two wrong rows cost two hearts.
        assertTrue(shown(c, R.id.heart1));
        assertFalse(shown(c, R.id.heart2));
    }
}
