/*
 * Drives the main menu, the three category menus, the rules screen and the about screen under
 * Robolectric, checking which screen each button starts and with what extras. Screens are opened
 * through TestSupport, and a started intent is either inspected or followed into a fresh activity.
 * The tests share the "MyPrefs" preferences: the "rate" counter and the per-mode rule flags both
 * persist across the screens opened within one test, so the order of steps in each test matters.
 */
package com.ixnobex.guessthegame;

import static com.ixnobex.guessthegame.TestSupport.follow;
import static com.ixnobex.guessthegame.TestSupport.nextScreen;
import static com.ixnobex.guessthegame.TestSupport.open;
import static com.ixnobex.guessthegame.TestSupport.prefs;
import static com.ixnobex.guessthegame.TestSupport.tap;
import static com.ixnobex.guessthegame.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

    /** The modes by rule code 1–13, with the flag that records their rules as seen. */
    private static final Class<?>[] MODES = {Arcade.class, Survie.class, TimeAttack.class, Versus.class,
            ArcadeDate.class, SurvieDate.class, TimeAttackDate.class, VersusDate.class, Chronologie.class,
            ArcadeConsole.class, SurvieConsole.class, TimeAttackConsole.class, VersusConsole.class};
    /**
     * Indexed by rule code minus one, like MODES: code 9 pairs Chronologie with "reglechrono".
     */
    private static final String[] FLAGS = {"reglearcadec", "reglesurviec", "regletimec", "regleversusc",
            "reglearcadee", "reglesurviee", "regletimee", "regleversuse", "reglechrono",
            "reglearcades", "reglesurvies", "regletimes", "regleversuss"};
    /**
     * Mode buttons in category order; within a category, button i stands for rule code firstCode +
     * i, and the fifth button is used only by the five-mode category.
     */
    private static final int[] BUTTONS = {R.id.arcadeBtn, R.id.survivalBtn, R.id.timeAttackBtn, R.id.versuBtn,
            R.id.chronologieBtn};

    @Test
    public void mainMenuOpensCategoriesAndTrophies() throws Exception {
        Activity main = open(PressStartMenu.class);
        int[] categories = {R.id.classique, R.id.epoque, R.id.support};
        // Categories 1, 2 and 3 are passed as the "key1" extra in tap order; 0 is the default, so
        // a missing extra fails.
        for (int i = 0; i < 3; i++) {
            tap(main, categories[i]);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(SecondMenu.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, next.getIntExtra("key1", 0));
        }
        tap(main, R.id.trophees);
        Activity trophies = follow(shadowOf(main).getNextStartedActivity());
        assertEquals(MenuTrophe.class, trophies.getClass());
        // Back closes the screens above the main menu, so Back can still leave the app.
        trophies.onBackPressed();
        Intent back = shadowOf(trophies).getNextStartedActivity();
        assertEquals(PressStartMenu.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void ratingPromptEverySixthMenuUntilRefused() {
        // Each of the first five openings raises "rate" by one, up to 5, without showing a dialog.
        for (int i = 1; i <= 5; i++) {
            open(PressStartMenu.class);
            assertEquals(i, prefs().getInt("rate", -1));
        }
        assertNull(ShadowDialog.getLatestDialog());

        // The sixth opening, with "rate" at 5, shows the prompt and resets the counter to 0;
        // "plustard" only closes it.
        Dialog later = prompt();
        later.findViewById(R.id.plustard).performClick();
        assertFalse(later.isShowing());

        // Setting "rate" back to 5 makes the very next opening prompt again.
        prefs().edit().putInt("rate", 5).commit();
        Dialog rate = prompt();
        rate.findViewById(R.id.note).performClick();
        // Rating starts a "market" view link, which the test reads from the application's shadow
        // rather than the menu's.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        assertFalse(rate.isShowing());

        prefs().edit().putInt("rate", 5).commit();
        Dialog never = prompt();
        never.findViewById(R.id.nonmerci).performClick();
        assertFalse(never.isShowing());
        assertEquals(99, prefs().getInt("rate", -1));
        // Refusing stores 99 in "rate"; the next opening must neither show a new dialog, since the
        // latest is still the refused one, nor change the value.
        open(PressStartMenu.class);
        assertSame(never, ShadowDialog.getLatestDialog());
        assertEquals(99, prefs().getInt("rate", -1));
    }

    /** Opens the main menu once more and returns the rating dialog it must show. */
    private static Dialog prompt() {
        // Keeps the previous dialog so a stale one cannot pass for the new prompt.
        Dialog before = ShadowDialog.getLatestDialog();
        Activity main = open(PressStartMenu.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != before && dialog.isShowing());
        // Showing the prompt is what resets the counter, so it reads 0 right after opening.
        assertEquals(0, prefs().getInt("rate", -1));
        assertEquals(main.getString(R.string.sivousaimez),
                ((TextView) dialog.findViewById(R.id.jaime)).getText().toString());
        return dialog;
    }

    @Test
    public void modeMenuShowsRulesOnceThenOpensModes() throws Exception {
        Activity main = open(PressStartMenu.class);
        category(main, R.id.classique, R.string.classique1, 1, 4);
        category(main, R.id.epoque, R.string.epoque1, 5, 5);
        category(main, R.id.support, R.string.support1, 10, 4);
    }

    /**
     * Checks one category menu: title, chronology button visibility, then a first pass where each
     * mode shows its rules and a second pass where it opens the mode directly. firstCode and modes
     * give the rule codes; for the era category, 5 and 5 cover codes 5 to 9.
     */
    private static void category(Activity main, int button, int title, int firstCode, int modes) throws Exception {
        tap(main, button);
        Intent open = shadowOf(main).getNextStartedActivity();
        Activity menu = follow(open);
        assertEquals(menu.getString(title), text(menu, R.id.modedejeu));
        assertEquals(modes == 5 ? View.VISIBLE : View.INVISIBLE,
                menu.findViewById(R.id.chronologieBtn).getVisibility());
        for (int i = 0; i < modes; i++) {
            int code = firstCode + i;
            // Before the first tap the rules flag is unset, and the tap itself must set it while
            // starting RegleMode with the code as "regle".
            assertFalse(prefs().getBoolean(FLAGS[code - 1], false));
            tap(menu, BUTTONS[i]);
            Intent rules = shadowOf(menu).getNextStartedActivity();
            assertEquals(RegleMode.class.getName(), rules.getComponent().getClassName());
            assertEquals(code, rules.getIntExtra("regle", 0));
            assertTrue(prefs().getBoolean(FLAGS[code - 1], false));
        }
        // A fresh menu from the same intent reads the flags set above, so every button now skips
        // the rules; e.g. code 10's second tap starts ArcadeConsole.
        Activity again = follow(open);
        for (int i = 0; i < modes; i++) {
            tap(again, BUTTONS[i]);
            assertEquals(MODES[firstCode + i - 1].getName(), nextScreen(again));
        }
        // Both the title and Back lead back to the main menu.
        tap(again, R.id.modedejeu);
        assertEquals(PressStartMenu.class.getName(), nextScreen(again));
        again.onBackPressed();
        assertEquals(PressStartMenu.class.getName(), nextScreen(again));
    }

    @Test
    public void rulesShowTheirTextAndOpenTheirMode() throws Exception {
        int a = R.string.modearcaderegle, s = R.string.modesurvieregle, t = R.string.modetimeattackregle,
                v = R.string.modeversusregle;
        // Codes 1–4, 5–8 and 10–13 reuse the same four rule texts in arcade, survival, time
        // attack, versus order; only code 9 has its own.
        int[] texts = {a, s, t, v, a, s, t, v, R.string.modechronoregle, a, s, t, v};
        for (int code = 1; code <= 13; code++) {
            Activity rules = follow(new Intent(RuntimeEnvironment.getApplication(), RegleMode.class)
                    .putExtra("regle", code));
            assertEquals(rules.getString(texts[code - 1]), text(rules, R.id.regleJeu));
            tap(rules, R.id.boutonOk);
            assertEquals(MODES[code - 1].getName(), nextScreen(rules));
        }
    }

    @Test
    public void aboutShowsItsTextAndBackGoesToMainMenu() throws Exception {
        Activity main = open(PressStartMenu.class);
        tap(main, R.id.apropos);
        Activity about = follow(shadowOf(main).getNextStartedActivity());
        assertEquals(Apropos.class, about.getClass());
        assertEquals(about.getString(R.string.apropos_texte), text(about, R.id.texteApropos));
        // Back is expected to start the main menu, not just finish.
        about.onBackPressed();
        assertEquals(PressStartMenu.class.getName(), nextScreen(about));
    }
}
