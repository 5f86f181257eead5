/*
 * Shows the trophies listed under the tropheebronze title, each with an image that tells whether
 * it has been earned. onCreate loads twenty-three booleans from the "MyPrefs" shared preferences
 * and passes each one, with its title and description string ids, to ajouteItem. ajouteItem builds
 * the rows in listItem, and a SimpleAdapter maps those rows onto the trophy_item views inside
 * listviewperso. Any missing key counts as not earned, and the back key leads to MenuTrophe.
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

public class TrophyBronze extends Activity {

    /**
     * Holds one map per row with the keys "titre", "description" and "img", the same keys handed
     * to the SimpleAdapter. It must be assigned before ajouteItem runs, because ajouteItem appends
     * to it.
     */
    ArrayList<HashMap<String, String>> listItem;

    /**
     * Each flag mirrors the preference key with its own name; a true value makes its row show
     * trophybronze instead of trophy.
     */
    boolean tbarcadecfini, tbarcadeefini, tbarcadesfini, tbarcadeccombo, tbarcadeecombo, tbarcadescombo, tbarcadeperfect, tbarcadescore, tbversuscvc, tbversusevc, tbversussvc, tbversuscvt, tbversusevt, tbversussvt, tbsurviecscore, tbsurvieescore, tbsurviesscore, tbtimecscore,tbtimeescore, tbtimesscore, tbchronofini, tbchronocombo, tbreponsetotal;

    private ListView maListViewPerso;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Call up to the super class
        super.onCreate(savedInstanceState);
        // The layout is inflated first so that the titre and listviewperso lookups below find
        // their views rather than returning null.
        setContentView(R.layout.trophy);

        // Get a reference to our TextView
        TextView titre = findViewById(R.id.titre );

        // Set the TextView contents
        titre.setText(getString(R.string.tropheebronze));

        // Shared Preferences
        SharedPreferences pref = getApplicationContext().getSharedPreferences("MyPrefs", MODE_PRIVATE);
        pref.edit();


        // Absent keys yield false, so a row stays locked until true is written under this exact
        // key string.
        tbreponsetotal = pref.getBoolean("tbreponsetotal", false);
        tbarcadecfini = pref.getBoolean("tbarcadecfini", false);
        tbarcadeefini = pref.getBoolean("tbarcadeefini", false);
        tbarcadesfini = pref.getBoolean("tbarcadesfini", false);
        tbarcadeccombo = pref.getBoolean("tbarcadeccombo", false);
        tbarcadeecombo = pref.getBoolean("tbarcadeecombo", false);
        tbarcadescombo = pref.getBoolean("tbarcadescombo", false);
        tbarcadeperfect = pref.getBoolean("tbarcadeperfect", false);
        tbarcadescore = pref.getBoolean("tbarcadescore", false);
        tbversuscvc = pref.getBoolean("tbversuscvc", false);
        tbversusevc = pref.getBoolean("tbversusevc", false);
        tbversussvc = pref.getBoolean("tbversussvc", false);
        tbversuscvt = pref.getBoolean("tbversuscvt", false);
        tbversusevt = pref.getBoolean("tbversusevt", false);
        tbversussvt = pref.getBoolean("tbversussvt", false);
        tbsurviecscore = pref.getBoolean("tbsurviecscore", false);
        tbsurvieescore = pref.getBoolean("tbsurvieescore", false);
        tbsurviesscore = pref.getBoolean("tbsurviesscore", false);
        tbtimecscore = pref.getBoolean("tbtimecscore", false);
        tbtimeescore = pref.getBoolean("tbtimeescore", false);
        tbtimesscore = pref.getBoolean("tbtimesscore", false);
        tbchronofini = pref.getBoolean("tbchronofini", false);
        tbchronocombo = pref.getBoolean("tbchronocombo", false);



        maListViewPerso = findViewById(R.id.listviewperso);

        //Création de la liste des items de notre listView
        listItem = new ArrayList<>();


        //on insère un élément titre que l'on ajoutera à la ListView
        ajouteItem(tbreponsetotal,R.string.tbreponsetotal,R.string.tbreponsetotaldes,R.drawable.trophy, R.drawable.trophybronze);
        // Call order sets row order, after the tbreponsetotal row added just above. All calls
        // share trophy for the locked state and trophybronze for the earned state, so adding a
        // trophy means adding a flag, a preference read and one more call here.
        ajouteItem(tbarcadecfini,R.string.tbarcadecfini,R.string.tbarcadecfinides,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbarcadeefini,R.string.tbarcadeefini,R.string.tbarcadeefinides,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbarcadesfini,R.string.tbarcadesfini,R.string.tbarcadesfinides,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbarcadeccombo,R.string.tbarcadeccombo,R.string.tbarcadeccombodes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbarcadeecombo,R.string.tbarcadeecombo,R.string.tbarcadeecombodes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbarcadescombo,R.string.tbarcadescombo,R.string.tbarcadescombodes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbarcadeperfect,R.string.tbarcadeperfect,R.string.tbarcadeperfectdes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbarcadescore,R.string.tbarcadescore,R.string.tbarcadescoredes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbversuscvc,R.string.tbversuscvc,R.string.tbversuscvcdes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbversusevc,R.string.tbversusevc,R.string.tbversusevcdes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbversussvc,R.string.tbversussvc,R.string.tbversussvcdes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbversuscvt,R.string.tbversuscvt,R.string.tbversuscvtdes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbversusevt,R.string.tbversusevt,R.string.tbversusevtdes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbversussvt,R.string.tbversussvt,R.string.tbversussvtdes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbsurviecscore,R.string.tbsurviecscore,R.string.tbsurviecscoredes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbsurvieescore,R.string.tbsurvieescore,R.string.tbsurvieescoredes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbsurviesscore,R.string.tbsurviesscore,R.string.tbsurviesscoredes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbtimecscore,R.string.tbtimecscore,R.string.tbtimecscoredes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbtimeescore,R.string.tbtimeescore,R.string.tbtimeescoredes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbtimesscore,R.string.tbtimesscore,R.string.tbtimesscoredes,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbchronofini,R.string.tbchronofini,R.string.tbchronofinides,R.drawable.trophy, R.drawable.trophybronze);
        ajouteItem(tbchronocombo,R.string.tbchronocombo,R.string.tbchronocombodes,R.drawable.trophy, R.drawable.trophybronze);



        //Création d'un SimpleAdapter qui se chargera de mettre les items présents dans notre list (listItem) dans la vue trophy_item
        SimpleAdapter mSchedule = new SimpleAdapter (this.getBaseContext(), listItem, R.layout.trophy_item,
                new String[] {"img", "titre", "description"}, new int[] {R.id.img,R.id.titre,R.id.description});

        //On attribue à notre listView l'adapter que l'on vient de créer
        maListViewPerso.setAdapter(mSchedule);

    }

    /**
     * Makes one row map from a title id, a description id and two drawable ids, then appends it to
     * listItem. The chosen drawable id goes in as a decimal string because SimpleAdapter only
     * carries strings and turns numeric text back into an image resource for an ImageView. For
     * example, with obtenu true the "img" value is String.valueOf(trophe), here the trophybronze
     * id.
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
        // The row is appended only once titre, description and img are all set, so every row the
        // adapter binds is complete.
        listItem.add(map);
    }

    @Override
    public void onBackPressed()
    {
        // The default back handling is skipped and MenuTrophe is launched. FLAG_ACTIVITY_CLEAR_TOP
        // makes an existing MenuTrophe in the task come forward, with this activity and any others
        // above it closed, instead of a new copy being pushed.
        Intent backActivity = new Intent(getApplicationContext(), MenuTrophe.class);
        backActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backActivity);
    }
}
