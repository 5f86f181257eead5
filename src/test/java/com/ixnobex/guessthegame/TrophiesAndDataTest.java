/*
 * Checks the trophy cabinet's three tier lists and the seeded GAME table. Earned trophies are the
 * boolean preference flags, set directly or by opening a result screen, and each tier screen lists
 * its trophies in a ListView whose rows are maps with "titre" and "img". The database test reads
 * the table through Db_Helper, changes it, and checks that onUpgrade restores the original rows.
 */
package com.ixnobex.guessthegame;

import static com.ixnobex.guessthegame.TestSupport.follow;
import static com.ixnobex.guessthegame.TestSupport.open;
import static com.ixnobex.guessthegame.TestSupport.prefs;
import static com.ixnobex.guessthegame.TestSupport.tap;
import static com.ixnobex.guessthegame.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Adapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TrophiesAndDataTest {

    @Test
    public void cabinetShowsEarnedTrophiesWithTierIcon() throws Exception {
        // Hearts 3 makes the arcade-date result screen award its gold perfect trophy; the bronze
        // and silver flags are set directly.
        prefs().edit().putInt("vieRestanteArcadeDate", 3)
                .putBoolean("tbversuscvt", true).putBoolean("taversusevt", true).commit();
        open(ArcadeDateScoreFinal.class);
        Activity cabinet = open(MenuTrophe.class);
        tier(cabinet, R.id.bronze, TrophyBronze.class, R.string.tropheebronze, R.drawable.trophybronze, 23,
                R.string.tbversuscvt);
        tier(cabinet, R.id.argent, TrophyArgent.class, R.string.tropheeargent, R.drawable.trophyargent, 23,
                R.string.taversusevt);
        tier(cabinet, R.id.or, TrophyOr.class, R.string.tropheeor, R.drawable.trophyor, 24,
                R.string.toarcadeperfect);
    }

    /** Opens one tier's list; only the earned trophy's row may carry the tier icon. */
    private static void tier(Activity cabinet, int button, Class<?> screen, int title, int icon, int rows,
                             int earned) throws Exception {
        tap(cabinet, button);
        Activity list = follow(shadowOf(cabinet).getNextStartedActivity());
        assertEquals(screen, list.getClass());
        assertEquals(list.getString(title), text(list, R.id.titre));
        Adapter adapter = ((ListView) list.findViewById(R.id.listviewperso)).getAdapter();
        // rows is the tier's total count of trophies, earned or not: 23, 23 and 24.
        assertEquals(rows, adapter.getCount());
        int found = 0;
        for (int i = 0; i < rows; i++) {
            Map<?, ?> row = (Map<?, ?>) adapter.getItem(i);
            boolean mine = list.getString(earned).equals(row.get("titre"));
            found += mine ? 1 : 0;
            // The image is compared as the decimal text of the drawable id, the form the adapter's
            // map holds.
            assertEquals(row.get("titre").toString(), String.valueOf(mine ? icon : R.drawable.trophy), row.get("img"));
        }
        // Exactly one row matches, so a duplicate title or a missing earned row fails.
        assertEquals(1, found);
    }

    @Test
    public void gameTableIsSeededAndUpgradeReseeds() {
        Application app = RuntimeEnvironment.getApplication();
        Db_Helper helper = new Db_Helper(app);
        SQLiteDatabase db = helper.getWritableDatabase();
        List<String> seed = rows(db);
        assertEquals(405, seed.size());
        try (Cursor c = db.rawQuery("SELECT * FROM GAME", null)) {
            assertArrayEquals(new String[] {"_id", "drawable", "date", "name", "XA", "XB", "XC"}, c.getColumnNames());
            while (c.moveToNext()) {
                String drawable = c.getString(1);
                // Each drawable name ends in its year after the last underscore, e.g.
                // "wii_sinandpunishmentsuccessorofthesky_2009" must have date "2009"; the drawable
                // must also exist as a resource.
                assertEquals(drawable, drawable.substring(drawable.lastIndexOf('_') + 1), c.getString(2));
                assertNotEquals(drawable, 0, app.getResources().getIdentifier(drawable, "drawable", app.getPackageName()));
            }
        }

        // One changed date and one extra row; onUpgrade must undo both, giving the seed rows with
        // the same ids.
        db.execSQL("UPDATE GAME SET date = 1988 WHERE drawable = 'wii_sinandpunishmentsuccessorofthesky_2009'");
        db.execSQL("INSERT INTO GAME(drawable, date, name) VALUES ('extra_2020', 2020, 'Extra')");
        helper.onUpgrade(db, Db_Helper.DB_VERSION, Db_Helper.DB_VERSION + 1);
        assertEquals(seed, rows(db));
    }

    private static List<String> rows(SQLiteDatabase db) {
        List<String> rows = new ArrayList<>();
        // Rows are flattened in id order with "|" after each column; null columns append as
        // "null", so NULLs still compare equal.
        try (Cursor c = db.rawQuery("SELECT * FROM GAME ORDER BY _id", null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.append(c.getString(i)).append('|');
                }
                rows.add(row.toString());
            }
        }
        return rows;
    }
}
