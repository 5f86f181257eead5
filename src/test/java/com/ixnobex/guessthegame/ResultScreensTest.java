/*
 * Checks each end-of-run screen by writing a run's figures to the preferences, opening the screen
 * and reading its views, its stored record, its trophy toasts and the screens its buttons start. A
 * Screen row holds one screen's view ids and preference keys, and the show helper turns a row plus
 * figures into an opened activity. The expected total is the score plus a combo bonus from the
 * row's bands plus, where the family has hearts, one point per heart left. Preferences persist
 * across screens opened in a test, so tests clear them where earlier flags would change the
 * result.
 */
package com.ixnobex.guessthegame;

import static com.ixnobex.guessthegame.TestSupport.nextScreen;
import static com.ixnobex.guessthegame.TestSupport.open;
import static com.ixnobex.guessthegame.TestSupport.prefs;
import static com.ixnobex.guessthegame.TestSupport.tap;
import static com.ixnobex.guessthegame.TestSupport.text;
import static com.ixnobex.guessthegame.TestSupport.toasts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The ten result screens, opened with the figures their mode writes to "MyPrefs". */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    /** {best combo, bonus} pairs. */
    private static final int[][] ARCADE = {{9, 0}, {10, 1}, {19, 1}, {20, 2}};
    /**
     * Survival expects 3 for combo 37 and 9 for 99, where arcade's combo 19 still gives only 1.
     */
    private static final int[][] SURVIE = {{9, 0}, {10, 1}, {37, 3}, {99, 9}};
    /**
     * Time attack expects 6 for both 60 and 75, so its bonus stops rising at 60 in the cases
     * tested.
     */
    private static final int[][] TIME = {{9, 0}, {10, 1}, {29, 2}, {59, 5}, {60, 6}, {75, 6}};

    /**
     * One result screen: count and total are view ids, replay and rank are button ids, fin to
     * record are preference keys, bands is its combo table and trophies are the keys its walk run
     * must unlock, in toast order.
     */
    private static final class Screen {
        final Class<? extends Activity> screen, mode;
        final int count, total, replay, rank;
        /**
         * hearts is null for the three time attack screens; show then writes no hearts and the
         * total has no heart bonus.
         */
        final String fin, combo, score, hearts, record;
        final int[][] bands;
        final String[] trophies;

        Screen(Class<? extends Activity> screen, Class<? extends Activity> mode, int count, int total,
                int replay, int rank, String fin, String combo, String score, String hearts,
                String record, int[][] bands, String... trophies) {
            this.screen = screen;
            this.mode = mode;
            this.count = count;
            this.total = total;
            this.replay = replay;
            this.rank = rank;
            this.fin = fin;
            this.combo = combo;
            this.score = score;
            this.hearts = hearts;
            this.record = record;
            this.bands = bands;
            this.trophies = trophies;
        }
    }

    /** Trophies: those reached by the walk's run (3 runs, combo 12, score 15, 3 hearts, 300 answers). */
    private static final Screen[] SCREENS = {
        new Screen(ArcadeScoreFinal.class, Arcade.class, R.id.arcadetotalfini, R.id.scorefinalarcade,
                R.id.recommencerArcadeScore, R.id.classementArcadeScore, "arcadeFinal", "comboMaxArcade",
                "scoreArcade", "vieRestanteArcade", "intmonrecord3", ARCADE,
                "tbreponsetotal", "tbarcadecfini", "tbarcadeccombo", "taarcadeperfect"),
        new Screen(ArcadeDateScoreFinal.class, ArcadeDate.class, R.id.arcadedatetotalfini, R.id.scorefinalarcade,
                R.id.recommencerArcadeScore, R.id.classementArcadeScore, "arcadeDateFinal", "comboMaxArcadeDate",
                "scoreArcadeDate", "vieRestanteArcadeDate", "intmonrecord2", ARCADE,
                "tbreponsetotal", "tbarcadeefini", "tbarcadeecombo", "toarcadeperfect"),
        new Screen(ArcadeConsoleScoreFinal.class, ArcadeConsole.class, R.id.arcadedatetotalfini, R.id.scorefinalarcade,
                R.id.recommencerArcadeScore, R.id.classementArcadeScore, "arcadeConsoleFinal", "comboMaxArcadeDate",
                "scoreArcadeDate", "vieRestanteArcadeDate", "intmonrecord1", ARCADE,
                "tbreponsetotal", "tbarcadesfini", "tbarcadescombo", "tbarcadeperfect"),
        new Screen(SurvieScoreFinal.class, Survie.class, R.id.survietotalfini, R.id.scorefinalsurvie,
                R.id.recommencersurvieScore, R.id.classementsurvieScore, "survieFinal", "comboMaxSurvie",
                "scoreSurvie", "vieRestanteSurvie", "intmonrecord7", SURVIE, "tbreponsetotal"),
        new Screen(SurvieDateScoreFinal.class, SurvieDate.class, R.id.survietotalfini, R.id.scorefinalsurvie,
                R.id.recommencersurvieScore, R.id.classementsurvieScore, "survieDateFinal", "comboMaxSurvie",
                "scoreSurvie", "vieRestanteSurvie", "intmonrecord6", SURVIE, "tbreponsetotal"),
        new Screen(SurvieConsoleScoreFinal.class, SurvieConsole.class, R.id.survietotalfini, R.id.scorefinalsurvie,
                R.id.recommencersurvieScore, R.id.classementsurvieScore, "survieConsoleFinal", "comboMaxSurvie",
                "scoreSurvie", "vieRestanteSurvie", "intmonrecord5", SURVIE, "tbreponsetotal"),
        new Screen(TimeAttackScoreFinal.class, TimeAttack.class, R.id.timeattacktotalfini, R.id.scorefinaltimeattack,
                R.id.recommencertimeattackScore, R.id.classementtimeattackScore, "timeAttackFinal",
                "comboMaxTimeAttack", "scoreTimeAttack", null, "intmonrecord10", TIME,
                "tbreponsetotal", "tbtimecscore"),
        new Screen(TimeAttackDateScoreFinal.class, TimeAttackDate.class, R.id.timeattacktotalfini,
                R.id.scorefinaltimeattack, R.id.recommencertimeattackScore, R.id.classementtimeattackScore,
                "timeAttackDateFinal", "comboMaxTimeAttack", "scoreTimeAttack", null, "intmonrecord9", TIME,
                "tbreponsetotal", "tbtimeescore"),
        new Screen(TimeAttackConsoleScoreFinal.class, TimeAttackConsole.class, R.id.timeattacktotalfini,
                R.id.scorefinaltimeattack, R.id.recommencertimeattackScore, R.id.classementtimeattackScore,
                "timeAttackConsoleFinal", "comboMaxTimeAttack", "scoreTimeAttack", null, "intmonrecord8", TIME,
                "tbreponsetotal", "tbtimesscore"),
        new Screen(ChronologieScoreFinal.class, Chronologie.class, R.id.arcadedatetotalfini, R.id.scorefinalarcade,
                R.id.recommencerArcadeScore, R.id.classementArcadeScore, "ChronoFinal", "comboMaxchrono",
                "scoreChrono", "vieRestanteChrono", "intmonrecord4", ARCADE, "tbchronofini", "tbchronocombo"),
    };

    @Test
    public void eachScreenShowsTheRunKeepsItsRecordToastsTrophiesOnceAndLeads() {
        for (Screen s : SCREENS) {
            String name = s.screen.getSimpleName();
            // Clearing makes each screen start without any trophy flag, so all its trophies toast
            // and flags() sees only its own.
            prefs().edit().clear().commit();
            int before = toasts().size();
            Activity a = show(s, 3, 12, 15, 3, 300);
            // Score 15 plus bonus 1 for combo 12, plus 3 for 3 hearts where the family has them:
            // 19, or 16 for time attack.
            int total = s.hearts == null ? 16 : 19;
            // Spaces are stripped so the count text compares as "3fois" however it is spaced.
            assertEquals(name, "3fois", text(a, s.count).replace(" ", ""));
            assertEquals(name, "12 : + 1", text(a, R.id.combomax));
            if (s.hearts != null) {
                assertEquals(name, "3 : + 3", text(a, R.id.vierestante));
            }
            assertEquals(name, "15", text(a, R.id.scorefin));
            assertEquals(name, "" + total, text(a, s.total));
            assertEquals(name, "Record : " + total, text(a, R.id.monrecord));
            // With prefs cleared there is no earlier record, so this run's total becomes the
            // record.
            assertEquals(name, total, prefs().getInt(s.record, 0));

            List<String> expected = new ArrayList<>();
            for (String trophy : s.trophies) {
                expected.add(string(trophy));
            }
            // Only toasts added by this opening count; they must be this screen's trophy strings
            // in the listed order.
            assertEquals(name, expected, toasts().subList(before, toasts().size()));
            assertEquals(name, new HashSet<>(Arrays.asList(s.trophies)), flags());
            // A second opening with the same figures finds every flag set and must toast nothing
            // new.
            show(s, 3, 12, 15, 3, 300);
            assertEquals(name, before + s.trophies.length, toasts().size());

            // The buttons are tapped on the first activity; each tap's started screen is read
            // before the next tap.
            tap(a, s.replay);
            assertEquals(name, s.mode.getName(), nextScreen(a));
            tap(a, s.rank);
            assertEquals(name, MenuTrophe.class.getName(), nextScreen(a));
            tap(a, R.id.exitArcadeScore);
            assertEquals(name, PressStartMenu.class.getName(), nextScreen(a));
            tap(a, R.id.myPubLayout);
            Intent store = shadowOf(a).getNextStartedActivity();
            assertEquals(name, Intent.ACTION_VIEW, store.getAction());
            assertTrue(name, store.getDataString().contains("details?id="));
        }
    }

    @Test
    public void comboBonusFollowsEachFamilysBands() {
        for (Screen s : SCREENS) {
            for (int[] band : s.bands) {
                // Fin 1, score 10 and 0 hearts isolate the bonus: e.g. survival combo 37 must show
                // "37 : + 3" and a total of 13.
                Activity a = show(s, 1, band[0], 10, 0, 0);
                String name = s.screen.getSimpleName() + " combo " + band[0];
                assertEquals(name, band[0] + " : + " + band[1], text(a, R.id.combomax));
                assertEquals(name, "" + (10 + band[1]), text(a, s.total));
            }
        }
    }

    @Test
    public void recordIsReplacedOnlyByAHigherTotal() {
        for (Screen s : SCREENS) {
            // Fin 1, combo 10, score 10 and 1 heart give 10 + 1 + 1 = 12, or 11 without hearts.
            int total = s.hearts == null ? 11 : 12;
            // Stored records one above, equal to and one below the run's total; only the last is
            // replaced, e.g. arcade 11 becomes 12 while 13 stays.
            for (int stored : new int[] {total + 1, total, total - 1}) {
                prefs().edit().putInt(s.record, stored).commit();
                Activity a = show(s, 1, 10, 10, 1, 0);
                String name = s.screen.getSimpleName() + " record " + stored;
                int kept = Math.max(stored, total);
                assertEquals(name, kept, prefs().getInt(s.record, 0));
                assertEquals(name, "Record : " + kept, text(a, R.id.monrecord));
            }
        }
    }

    @Test
    public void arcadeTrophiesUnlockExactlyAtTheirThresholds() {
        // Each row is a preference key, the lowest value that earns the trophy, and the trophy
        // key.
        Object[][] edges = {
            {"reponseTotal", 300, "tbreponsetotal"}, {"reponseTotal", 700, "tareponsetotal"},
            {"reponseTotal", 1500, "toreponsetotal"}, {"arcadeFinal", 1, "tbarcadecfini"},
            {"arcadeFinal", 5, "taarcadecfini"}, {"arcadeFinal", 10, "toarcadecfini"},
            {"comboMaxArcade", 10, "tbarcadeccombo"}, {"comboMaxArcade", 15, "taarcadeccombo"},
            {"comboMaxArcade", 19, "toarcadeccombo"}, {"vieRestanteArcade", 3, "taarcadeperfect"},
            {"scoreArcade", 25, "taarcadescore"},
        };
        for (Object[] edge : edges) {
            int at = (Integer) edge[1];
            String trophy = (String) edge[2];
            for (int value : new int[] {at - 1, at}) {
                // Clearing also drops the flag earned at the threshold in the previous pass, so
                // each value is judged from scratch; one below must not unlock and the threshold
                // itself must.
                prefs().edit().clear().putInt((String) edge[0], value).commit();
                int before = toasts().size();
                open(ArcadeScoreFinal.class);
                assertEquals(trophy + " at " + value, value == at, prefs().getBoolean(trophy, false));
                assertEquals(trophy + " at " + value, value == at,
                        toasts().subList(before, toasts().size()).contains(string(trophy)));
            }
        }
    }

    /**
     * Writes the run's figures under the row's keys, plus the shared answer total, before the
     * screen is created; hearts are skipped where the row has none.
     */
    private static Activity show(Screen s, int fin, int combo, int score, int hearts, int answers) {
        SharedPreferences.Editor editor = prefs().edit().putInt(s.fin, fin).putInt(s.combo, combo)
                .putInt(s.score, score).putInt("reponseTotal", answers);
        if (s.hearts != null) {
            editor.putInt(s.hearts, hearts);
        }
        editor.commit();
        return open(s.screen);
    }

    /**
     * Trophy keys double as string resource names; the name is resolved to its id and then to the
     * text the toast shows.
     */
    private static String string(String name) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        return app.getString(app.getResources().getIdentifier(name, "string", app.getPackageName()));
    }

    /**
     * Every boolean preference is taken as a trophy flag, so this relies on prefs being cleared
     * first.
     */
    private static Set<String> flags() {
        Set<String> set = new HashSet<>();
        for (Map.Entry<String, ?> entry : prefs().getAll().entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                set.add(entry.getKey());
            }
        }
        return set;
    }
}
