/*
 * Exercises the four-answer quiz screens Arcade, Survie and TimeAttack under Robolectric. Helpers
 * look up the button whose label equals the activity's boutonA field, or one that differs, click
 * it and check the Bootstrap fill colours. next() then moves on and checks that the buttons are
 * neutral and the next button is hidden. Each test plays a mode to its end, checking score, combo,
 * hearts, the values stored in shared preferences and the final-score screen; the time-attack test
 * moves the clock with advance().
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.beardedhen.androidbootstrap.BootstrapButton;
import com.beardedhen.androidbootstrap.api.defaults.DefaultBootstrapBrand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
public class ClassicModesTest {

    /**
     * The four answer buttons, shared by all three modes.
     */
    private static final int[] ANSWERS = {R.id.reponse1, R.id.reponse2, R.id.reponse3, R.id.reponse4};

    /**
     * Reads the colour of the background's current state. A background that is not a ColorDrawable
     * in that state fails the cast.
     */
    private static int fill(View button) {
        return ((ColorDrawable) button.getBackground().getCurrent()).getColor();
    }

    /**
     * Returns the first button whose label equals name when right is true, or the first whose
     * label differs when right is false. Throws an AssertionError if no button fits.
     */
    private static BootstrapButton button(Activity a, String name, boolean right) {
        for (int id : ANSWERS) {
            BootstrapButton b = a.findViewById(id);
            if (b.getText().toString().equals(name) == right) {
                return b;
            }
        }
        throw new AssertionError("no answer for " + name);
    }

    /** Taps a right or wrong answer to the question whose name is given, and checks the colours. */
    private static void answer(Activity a, String name, boolean right) {
        BootstrapButton tapped = button(a, name, right);
        tapped.performClick();
        if (right) {
            // A right tap turns the tapped button to the success fill.
            assertEquals(DefaultBootstrapBrand.SUCCESS.defaultFill(a), fill(tapped));
        } else {
            // A wrong tap turns that button to the danger fill and marks the right one with the
            // primary fill.
            assertEquals(DefaultBootstrapBrand.DANGER.defaultFill(a), fill(tapped));
            assertEquals(DefaultBootstrapBrand.PRIMARY.defaultFill(a), fill(button(a, name, true)));
        }
        // The next button only appears once the question is answered.
        assertTrue(shown(a, R.id.next));
    }

    /** Taps "suivant" between questions: the answer buttons are neutral again. */
    private static void next(Activity a) {
        tap(a, R.id.next);
        for (int id : ANSWERS) {
            // The neutral colour is the default fill of CustomBootstrapStyle.
            assertEquals(new CustomBootstrapStyle(a).defaultFill(a), fill(a.findViewById(id)));
        }
        assertFalse(shown(a, R.id.next));
    }

    /**
     * Calls next() before each answer, so the current question must already be answered.
     */
    private static void answerRight(Activity a, Supplier<String> name, int count) {
        for (int q = 0; q < count; q++) {
            next(a);
            answer(a, name.get(), true);
        }
    }

    @Test
    public void arcadeRunsTwentyQuestionsToItsResult() throws Exception {
        Arcade a = open(Arcade.class);
        assertEquals("Score 0/0", text(a, R.id.score));
        // The first question is live as soon as the screen opens, with no next tap.
        answer(a, a.boutonA, true);
        assertEquals("Score 1/1", text(a, R.id.score));
        assertEquals("Combo 1", text(a, R.id.combo));
        next(a);
        answer(a, a.boutonA, false);
        assertEquals("Score 1/2", text(a, R.id.score));
        // A miss resets the combo and takes the third heart first.
        assertEquals("Combo 0", text(a, R.id.combo));
        assertFalse(shown(a, R.id.heart3));
        assertTrue(shown(a, R.id.heart2));
        // Questions 3 to 20 are answered right, giving 19 of 20 with a combo of 18.
        answerRight(a, () -> a.boutonA, 18);
        assertEquals("Score 19/20", text(a, R.id.score));
        assertEquals("Combo 18", text(a, R.id.combo));
        assertEquals(a.getString(R.string.youWin), text(a, R.id.gameOverArcade));
        assertEquals(a.getString(R.string.scorefinal), text(a, R.id.next));
        // The final-score button is tapped twice before the result screen is started.
        tap(a, R.id.next);
        tap(a, R.id.next);
        assertEquals(1, prefs().getInt("arcadeFinal", 0));
        // reponseTotal holds the 19 right answers of this game.
        assertEquals(19, prefs().getInt("reponseTotal", 0));

        Activity end = follow(shadowOf(a).getNextStartedActivity());
        assertEquals(ArcadeScoreFinal.class, end.getClass());
        assertEquals("19", text(end, R.id.scorefin));
        // The two hearts left are shown with their bonus, and the total of 22 is above the 19
        // right answers.
        assertEquals("2 : + 2", text(end, R.id.vierestante));
        assertEquals("22", text(end, R.id.scorefinalarcade));
    }

    @Test
    public void arcadeEndsAfterThreeMisses() throws Exception {
        Arcade a = open(Arcade.class);
        answer(a, a.boutonA, false);
        next(a);
        answer(a, a.boutonA, false);
        assertFalse(shown(a, R.id.heart2));
        assertFalse(shown(a, R.id.gameOverArcade));
        next(a);
        answer(a, a.boutonA, false);
        assertFalse(shown(a, R.id.heart1));
        assertEquals(a.getString(R.string.gameOver), text(a, R.id.gameOverArcade));
        assertEquals(a.getString(R.string.scorefinal), text(a, R.id.next));
        tap(a, R.id.next);
        // A lost game leaves arcadeFinal unset, while the result screen still opens with no hearts
        // and a score of 0.
        assertEquals(0, prefs().getInt("arcadeFinal", 0));

        Activity end = follow(shadowOf(a).getNextStartedActivity());
        assertEquals(ArcadeScoreFinal.class, end.getClass());
        assertEquals("0 : + 0", text(end, R.id.vierestante));
        assertEquals("0", text(end, R.id.scorefin));
    }

    @Test
    public void survieGivesAHeartBackEveryThirtyRightUpToThree() throws Exception {
        // Survie starts with a single heart.
        Survie s = open(Survie.class);
        assertTrue(shown(s, R.id.heart1));
        assertFalse(shown(s, R.id.heart2));
        assertFalse(shown(s, R.id.heart3));
        answer(s, s.boutonA, true);
        // 1 + 28 = 29 right answers in a row bring no heart yet. The 30th brings heart 2.
        answerRight(s, () -> s.boutonA, 28);
        assertFalse(shown(s, R.id.heart2));
        answerRight(s, () -> s.boutonA, 1);
        assertEquals("Combo 30", text(s, R.id.combo));
        assertTrue(shown(s, R.id.heart2));
        assertFalse(shown(s, R.id.heart3));
        // Reaching 60 right brings heart 3. Then come 30 more, 90 in all, with all three hearts
        // already shown.
        answerRight(s, () -> s.boutonA, 30);
        assertTrue(shown(s, R.id.heart3));
        answerRight(s, () -> s.boutonA, 30);

        next(s);
        // Each miss takes the highest heart shown: heart 3, then heart 2, then the last.
        answer(s, s.boutonA, false);
        assertFalse(shown(s, R.id.heart3));
        assertTrue(shown(s, R.id.heart2));
        next(s);
        answer(s, s.boutonA, false);
        assertFalse(shown(s, R.id.heart2));
        assertFalse(shown(s, R.id.gameOverArcade));
        next(s);
        answer(s, s.boutonA, false);
        assertFalse(shown(s, R.id.heart1));
        assertTrue(shown(s, R.id.gameOverArcade));
        // 90 right answers out of 93 questions.
        assertEquals("Score 90/93", text(s, R.id.score));
        assertEquals(s.getString(R.string.scorefinal), text(s, R.id.next));
        tap(s, R.id.next);
        tap(s, R.id.next);
        assertEquals(1, prefs().getInt("survieFinal", 0));
        // reponseTotal again holds this game's right answers.
        assertEquals(90, prefs().getInt("reponseTotal", 0));

        Activity end = follow(shadowOf(s).getNextStartedActivity());
        assertEquals(SurvieScoreFinal.class, end.getClass());
        assertEquals("90", text(end, R.id.scorefin));
    }

    @Test
    public void timeAttackEndsWhenTheMinuteIsUp() throws Exception {
        TimeAttack t = open(TimeAttack.class);
        answer(t, t.boutonA, true);
        next(t);
        answer(t, t.boutonA, false);
        next(t);
        // At 59 seconds the game is still open, and an answer still counts.
        advance(Duration.ofSeconds(59));
        assertFalse(shown(t, R.id.gameOverArcade));
        answer(t, t.boutonA, true);
        assertEquals("Score 2/3", text(t, R.id.score));
        // The 60th second ends the game.
        advance(Duration.ofSeconds(1));
        assertTrue(shown(t, R.id.gameOverArcade));
        assertEquals(t.getString(R.string.scorefinal), text(t, R.id.next));
        tap(t, R.id.next);

        Activity end = follow(shadowOf(t).getNextStartedActivity());
        assertEquals(TimeAttackScoreFinal.class, end.getClass());
        assertEquals("2", text(end, R.id.scorefin));
        // The count of finished time-attack games, followed by the fois string.
        assertEquals("1" + t.getString(R.string.fois), text(end, R.id.timeattacktotalfini));
        tap(end, R.id.recommencertimeattackScore);
        // The restart button opens TimeAttack again.
        assertEquals(TimeAttack.class.getName(), nextScreen(end));
    }
}
