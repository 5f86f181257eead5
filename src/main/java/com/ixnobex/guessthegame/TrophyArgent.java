/*
 * Displays a list of trophies under the tropheeargent title, each marked as earned or not earned.
 * onCreate reads twenty-three boolean flags from the "MyPrefs" shared preferences and turns each
 * flag into a row map through ajouteItem. It then binds the rows to the listviewperso ListView
 * with a SimpleAdapter. A flag that was never stored reads as false, so on a fresh install every
 * row shows the plain trophy drawable, and pressing back returns to MenuTrophe.
 */
package com.ixnobex.guessthegame;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class TrophyArgent extends Activity {

    /**
     * Row data for the ListView. Each map carries the keys "titre", "description" and "img", which
     * match the from-keys given to the SimpleAdapter. It is created in onCreate before the first
     * ajouteItem call, which appends to it and would throw a NullPointerException if it were still
     * null.
     */
    ArrayList<HashMap<String, String>> listItem;

    /**
     * One flag per trophy, each loaded from the preference key of the same name; true selects the
     * trophyargent image for that row.
     */
    boolean taarcadecfini, taarcadeefini, taarcadesfini, taarcadeccombo, taarcadeecombo, taarcadescombo, taarcadeperfect, taarcadescore, taversuscvc, taversusevc, taversussvc, taversuscvt, taversusevt, taversussvt, tasurviecscore, tasurvieescore, tasurviesscore, tatimecscore,tatimeescore, tatimesscore, tachronofini, tachronocombo, tareponsetotal;

    private ListView maListViewPerso;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Call up to the super class
        super.onCreate(savedInstanceState);
        // The layout has to be set before the findViewById calls below, since they look up titre
        // and listviewperso in it.
        setContentView(R.layout.trophy);

        // Get a reference to our TextView
        TextView titre = findViewById(R.id.titre );

        // Set the TextView contents
        titre.setText(getString(R.string.tropheeargent));

        // Shared Preferences
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        pref.edit();


        // getBoolean falls back to false when a key is absent, so a trophy stays locked until true
        // is stored under exactly this key name.
        tareponsetotal = pref.getBoolean("tareponsetotal", false);
        taarcadecfini = pref.getBoolean("taarcadecfini", false);
        taarcadeefini = pref.getBoolean("taarcadeefini", false);
        taarcadesfini = pref.getBoolean("taarcadesfini", false);
        taarcadeccombo = pref.getBoolean("taarcadeccombo", false);
        taarcadeecombo = pref.getBoolean("taarcadeecombo", false);
        taarcadescombo = pref.getBoolean("taarcadescombo", false);
        taarcadeperfect = pref.getBoolean("taarcadeperfect", false);
        taarcadescore = pref.getBoolean("taarcadescore", false);
        taversuscvc = pref.getBoolean("taversuscvc", false);
        taversusevc = pref.getBoolean("taversusevc", false);
        taversussvc = pref.getBoolean("taversussvc", false);
        taversuscvt = pref.getBoolean("taversuscvt", false);
        taversusevt = pref.getBoolean("taversusevt", false);
        taversussvt = pref.getBoolean("taversussvt", false);
        tasurviecscore = pref.getBoolean("tasurviecscore", false);
        tasurvieescore = pref.getBoolean("tasurvieescore", false);
        tasurviesscore = pref.getBoolean("tasurviesscore", false);
        tatimecscore = pref.getBoolean("tatimecscore", false);
        tatimeescore = pref.getBoolean("tatimeescore", false);
        tatimesscore = pref.getBoolean("tatimesscore", false);
        tachronofini = pref.getBoolean("tachronofini", false);
        tachronocombo = pref.getBoolean("tachronocombo", false);



        maListViewPerso = findViewById(R.id.listviewperso);

        //Création de la liste des items de notre listView
        listItem = new ArrayList<>();


        //on insère un élément titre que l'on ajoutera à la ListView
        ajouteItem(tareponsetotal,R.string.tareponsetotal,R.string.tareponsetotaldes,R.drawable.trophy, R.drawable.trophyargent);
        // Rows appear in the order of these calls, after the tareponsetotal row added just above.
        // Every call passes trophy as the locked image and trophyargent as the earned one, so only
        // the flag and the two string ids change from row to row.
        ajouteItem(taarcadecfini,R.string.taarcadecfini,R.string.taarcadecfinides,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taarcadeefini,R.string.taarcadeefini,R.string.taarcadeefinides,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taarcadesfini,R.string.taarcadesfini,R.string.taarcadesfinides,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taarcadeccombo,R.string.taarcadeccombo,R.string.taarcadeccombodes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taarcadeecombo,R.string.taarcadeecombo,R.string.taarcadeecombodes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taarcadescombo,R.string.taarcadescombo,R.string.taarcadescombodes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taarcadeperfect,R.string.taarcadeperfect,R.string.taarcadeperfectdes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taarcadescore,R.string.taarcadescore,R.string.taarcadescoredes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taversuscvc,R.string.taversuscvc,R.string.taversuscvcdes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taversusevc,R.string.taversusevc,R.string.taversusevcdes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taversussvc,R.string.taversussvc,R.string.taversussvcdes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taversuscvt,R.string.taversuscvt,R.string.taversuscvtdes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taversusevt,R.string.taversusevt,R.string.taversusevtdes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(taversussvt,R.string.taversussvt,R.string.taversussvtdes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(tasurviecscore,R.string.tasurviecscore,R.string.tasurviecscoredes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(tasurvieescore,R.string.tasurvieescore,R.string.tasurvieescoredes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(tasurviesscore,R.string.tasurviesscore,R.string.tasurviesscoredes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(tatimecscore,R.string.tatimecscore,R.string.tatimecscoredes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(tatimeescore,R.string.tatimeescore,R.string.tatimeescoredes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(tatimesscore,R.string.tatimesscore,R.string.tatimesscoredes,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(tachronofini,R.string.tachronofini,R.string.tachronofinides,R.drawable.trophy, R.drawable.trophyargent);
        ajouteItem(tachronocombo,R.string.tachronocombo,R.string.tachronocombodes,R.drawable.trophy, R.drawable.trophyargent);



        //Création d'un SimpleAdapter qui se chargera de mettre les items présents dans notre list (listItem) dans la vue trophy_item
        SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listItem, R.layout.trophy_item,
                new String[] {"img", "titre", "description"}, new int[] {R.id.img,R.id.titre,R.id.description});

        //On attribue à notre listView l'adapter que l'on vient de créer
        maListViewPerso.setAdapter(mSchedule);

    }

    /**
     * Builds one row from two string resource ids and two drawable ids and appends it to listItem.
     * The drawable id is stored as decimal text because SimpleAdapter binds strings and, for an
     * ImageView, parses that text back into a resource id. For example, with obtenu false the
     * "img" value is String.valueOf(trophenoir), the plain trophy id. getString throws
     * Resources.NotFoundException if titre or des is not a string id.
     */
    private void ajouteItem(boolean obtenu, int titre, int des, int trophenoir, int trophe) {
        HashMap<String, String> map = new HashMap<>();
        map.put("titre", getString(titre));
        map.put("description",getString(des));

        if(obtenu == true) {
            map.put("img", String.valueOf(trophe));
        }else if ( obtenu == false) {
            map.put("img", String.valueOf(trophenoir));
        }
        // The map is added only after all three keys are filled, so the adapter never reads a row
        // that lacks a field.
        listItem.add(map);
    }

    @Override
    public void onBackPressed()
    {
        // The default back handler is not called. MenuTrophe is started instead, and with
        // FLAG_ACTIVITY_CLEAR_TOP, if MenuTrophe is already in the task, the activities above it,
        // this one included, are closed rather than a second menu being stacked on top.
        Intent backActivity = new Intent(getApplicationContext(), MenuTrophe.class);
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }
}
