/*
 * Lists the trophies shown under the tropheeor title, marking each one as earned or locked.
 * onCreate reads twenty-four boolean flags from the "MyPrefs" shared preferences, one more than
 * the other trophy tiers since tochronoscore is included. Each flag becomes a row map through
 * ajouteItem. The rows are bound by a SimpleAdapter to the listviewperso ListView, flags never
 * written read as false and so show the plain trophy image, and back returns to MenuTrophe.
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

public class TrophyOr extends Activity {

    /**
     * One map per ListView row, keyed "titre", "description" and "img" to match the
     * SimpleAdapter's from-keys. It is built in onCreate before any ajouteItem call, since each
     * call appends to it.
     */
    ArrayList<HashMap<String, String>> listItem;

    /**
     * Each flag is read from the preference key with the same name; true makes that row show
     * trophyor.
     */
    boolean toarcadecfini, toarcadeefini, toarcadesfini, toarcadeccombo, toarcadeecombo, toarcadescombo, toarcadeperfect, toarcadescore, toversuscvc, toversusevc, toversussvc, toversuscvt, toversusevt, toversussvt, tosurviecscore, tosurvieescore, tosurviesscore, totimecscore,totimeescore, totimesscore, tochronofini, tochronocombo, tochronoscore, toreponsetotal;

    private ListView maListViewPerso;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Call up to the super class
        super.onCreate(savedInstanceState);
        // Setting the layout must come before the findViewById calls below, which search it for
        // titre and listviewperso.
        setContentView(R.layout.trophy);

        // Get a reference to our TextView
        TextView titre = findViewById(R.id.titre );

        // Set the TextView contents
        titre.setText(getString(R.string.tropheeor));

        // Shared Preferences
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        pref.edit();


        // A key that has never been stored gives false, so its trophy stays locked until true is
        // saved under exactly this name.
        toreponsetotal = pref.getBoolean("toreponsetotal", false);
        toarcadecfini = pref.getBoolean("toarcadecfini", false);
        toarcadeefini = pref.getBoolean("toarcadeefini", false);
        toarcadesfini = pref.getBoolean("toarcadesfini", false);
        toarcadeccombo = pref.getBoolean("toarcadeccombo", false);
        toarcadeecombo = pref.getBoolean("toarcadeecombo", false);
        toarcadescombo = pref.getBoolean("toarcadescombo", false);
        toarcadeperfect = pref.getBoolean("toarcadeperfect", false);
        toarcadescore = pref.getBoolean("toarcadescore", false);
        toversuscvc = pref.getBoolean("toversuscvc", false);
        toversusevc = pref.getBoolean("toversusevc", false);
        toversussvc = pref.getBoolean("toversussvc", false);
        toversuscvt = pref.getBoolean("toversuscvt", false);
        toversusevt = pref.getBoolean("toversusevt", false);
        toversussvt = pref.getBoolean("toversussvt", false);
        tosurviecscore = pref.getBoolean("tosurviecscore", false);
        tosurvieescore = pref.getBoolean("tosurvieescore", false);
        tosurviesscore = pref.getBoolean("tosurviesscore", false);
        totimecscore = pref.getBoolean("totimecscore", false);
        totimeescore = pref.getBoolean("totimeescore", false);
        totimesscore = pref.getBoolean("totimesscore", false);
        tochronofini = pref.getBoolean("tochronofini", false);
        tochronocombo = pref.getBoolean("tochronocombo", false);
        tochronoscore = pref.getBoolean("tochronoscore", false);



        maListViewPerso = findViewById(R.id.listviewperso);

        //Création de la liste des items de notre listView
        listItem = new ArrayList<>();


        //on insère un élément titre que l'on ajoutera à la ListView
        ajouteItem(toreponsetotal,R.string.toreponsetotal,R.string.toreponsetotaldes,R.drawable.trophy, R.drawable.trophyor);
        // Rows keep the order of these calls, following the toreponsetotal row added just above.
        // Each call passes trophy for the locked state and trophyor for the earned state, so a row
        // differs from the others only by its flag and string ids.
        ajouteItem(toarcadecfini,R.string.toarcadecfini,R.string.toarcadecfinides,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toarcadeefini,R.string.toarcadeefini,R.string.toarcadeefinides,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toarcadesfini,R.string.toarcadesfini,R.string.toarcadesfinides,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toarcadeccombo,R.string.toarcadeccombo,R.string.toarcadeccombodes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toarcadeecombo,R.string.toarcadeecombo,R.string.toarcadeecombodes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toarcadescombo,R.string.toarcadescombo,R.string.toarcadescombodes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toarcadeperfect,R.string.toarcadeperfect,R.string.toarcadeperfectdes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toarcadescore,R.string.toarcadescore,R.string.toarcadescoredes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toversuscvc,R.string.toversuscvc,R.string.toversuscvcdes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toversusevc,R.string.toversusevc,R.string.toversusevcdes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toversussvc,R.string.toversussvc,R.string.toversussvcdes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toversuscvt,R.string.toversuscvt,R.string.toversuscvtdes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toversusevt,R.string.toversusevt,R.string.toversusevtdes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(toversussvt,R.string.toversussvt,R.string.toversussvtdes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(tosurviecscore,R.string.tosurviecscore,R.string.tosurviecscoredes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(tosurvieescore,R.string.tosurvieescore,R.string.tosurvieescoredes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(tosurviesscore,R.string.tosurviesscore,R.string.tosurviesscoredes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(totimecscore,R.string.totimecscore,R.string.totimecscoredes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(totimeescore,R.string.totimeescore,R.string.totimeescoredes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(totimesscore,R.string.totimesscore,R.string.totimesscoredes,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(tochronofini,R.string.tochronofini,R.string.tochronofinides,R.drawable.trophy, R.drawable.trophyor);
        ajouteItem(tochronocombo,R.string.tochronocombo,R.string.tochronocombodes,R.drawable.trophy, R.drawable.trophyor);
        // The tochronoscore row is last, so it is the final item in the list.
        ajouteItem(tochronoscore,R.string.tochronoscore,R.string.tochronoscoredes,R.drawable.trophy, R.drawable.trophyor);



        //Création d'un SimpleAdapter qui se chargera de mettre les items présents dans notre list (listItem) dans la vue trophy_item
        SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listItem, R.layout.trophy_item,
                new String[] {"img", "titre", "description"}, new int[] {R.id.img,R.id.titre,R.id.description});

        //On attribue à notre listView l'adapter que l'on vient de créer
        maListViewPerso.setAdapter(mSchedule);

    }

    /**
     * Creates one row from a title id, a description id and two drawable ids, and appends it to
     * listItem. The picked drawable id is kept as decimal text, because SimpleAdapter hands
     * strings to an ImageView and parses numeric text as a resource id. For example, with obtenu
     * false the "img" value is String.valueOf(trophenoir), the plain trophy id.
     */
    private void ajouteItem(boolean obtenu, int titre, int des, int trophenoir, int trophe) {
        HashMap<String, String> map = new HashMap<>();
        map.put("titre", getString(titre));
        map.put("description",getString(des));

        if(obtenu) {
            map.put("img", String.valueOf(trophe));
        }else if ( !obtenu) {
            map.put("img", String.valueOf(trophenoir));
        }
        // The map joins the list only after its three keys are filled, so no bound row lacks a
        // field.
        listItem.add(map);
    }

    @Override
    public void onBackPressed()
    {
        // Back skips the default handler and starts MenuTrophe. With FLAG_ACTIVITY_CLEAR_TOP, if
        // MenuTrophe is already in the task, everything above it, this activity included, is
        // closed instead of a second menu being stacked on top.
        Intent backActivity = new Intent(getApplicationContext(), MenuTrophe.class);
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }
}
