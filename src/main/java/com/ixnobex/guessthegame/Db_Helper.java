/*
 * Builds and seeds a local SQLite database that holds one table of game rows, using the platform's
 * SQLiteOpenHelper. The constructor only records the file name and version. The platform calls
 * onCreate the first time the database is opened on a device; it creates the GAME table and fills
 * it with one fixed multi-row INSERT. When DB_VERSION is higher than the version stored in an
 * existing file, onUpgrade drops the table and calls onCreate again, so every upgrade rebuilds the
 * same seed list from scratch. The public column-name constants let other code build queries
 * against these columns without retyping the strings.
 */
package com.ixnobex.guessthegame;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//creating db help to make it easy
public class Db_Helper extends SQLiteOpenHelper {

    //database name
    static final String DB_NAME = "GAME.DB";
//versions
    static final int DB_VERSION = 1;


    //table which we are going to create
    public static final String TABLE_GAME = "GAME";

    //here comes table colum name

    //table first column
    public static final String GAME_ID = "_id";
    //table fourth column
    public static final String GAME_NAME = "name";
     //table second column
    public static final String GAME_DRAWABLE = "drawable";
    //table third column
    public static final String GAME_DATE= "date";
    //table five column
    public static final String GAME_XA = "XA";
     //table six column
    public static final String GAME_XB = "XB";
    //table seven column
    public static final String GAME_XC = "XC";

    /**
     * Takes any Context and passes it straight to the helper base class. Creating a Db_Helper is
     * cheap because no file is touched yet; callers get a database only when they later ask the
     * helper for a readable or writable one.
     */
    public Db_Helper(Context context) {
        // The null argument selects the default cursor factory. DB_VERSION is what the helper
        // compares with the version stored in an existing file. An equal version opens the file as
        // is. A higher DB_VERSION triggers onUpgrade. A lower one reaches SQLiteOpenHelper's
        // default onDowngrade, which throws rather than rebuilding. The file named by DB_NAME is
        // created lazily, on the first call to getReadableDatabase or getWritableDatabase.
        super(context, DB_NAME, null, DB_VERSION);

    }

    /**
     * Runs only when the database file has no schema yet: on the first open after install, or when
     * onUpgrade calls it directly. SQLiteOpenHelper wraps this call in a transaction and records
     * DB_VERSION only if it returns normally. If the CREATE or the large INSERT throws, nothing is
     * kept, and the next open runs onCreate again from an empty file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here is drawable, date, name, XA, XB, XC, and the INSERT below lists
        // its columns in this same order. Declaring the key as INTEGER PRIMARY KEY AUTOINCREMENT
        // makes SQLite hand out ids starting at 1 in insertion order on a fresh table, and never
        // reuse an id after a delete. The key is named _id because Android cursor adapters look
        // for a column with that name. No column has NOT NULL or UNIQUE, so nulls and repeated
        // names are accepted.
        String CREATE_TABLE_GAME = "create table "+ TABLE_GAME +
                "("+GAME_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                GAME_DRAWABLE+" TEXT, "+
                GAME_DATE+" INTEGER, "+
                GAME_NAME +" TEXT, "+
                GAME_XA+" TEXT, "+
                GAME_XB+" TEXT, "+
                GAME_XC+" TEXT"+
                ");";
        // Plain CREATE TABLE, without IF NOT EXISTS, fails if GAME already exists. That is why
        // onUpgrade must drop the table before calling onCreate again. execSQL runs exactly one
        // statement and returns nothing, which suits DDL.
        db.execSQL(CREATE_TABLE_GAME);


        db.execSQL("INSERT INTO GAME("+GAME_DRAWABLE +", "+ GAME_DATE+", "+GAME_NAME+", "+GAME_XA+", "+GAME_XB +", "+GAME_XC+") VALUES"+
                //Nes

              "('nes_battletoads_1991','1991','BattleToads','Teenage Mutant Ninja Turtles','Double Dragon II','Shadow Warriors'),"+
                "('nes_contra_1988','1988','Contra','Probotector','Metal Slug','Metal Gear'),"+
                "('nes_megaman2_1988','1988','Mega Man 2','Megaman Legends','Megaman Zero','Megaman Battle Network'),"+
                "('nes_miketysonspunchout_1987','1987','Mike Tyson''s Punch-Out!!','Dodgeball','Blade of Steel','Pro Wrestling'),"+
                "('nes_zelda2_1987','1987','Zelda 2','Zelda 1','Battle of Olympus','Rygar'),"+
                "('nes_metroid_1986','1986','Metroid','Super Metroid','Zillion','Kid Icarus'),"+
                "('nes_kirbysadventure_1993','1993','Kirby''s Adventure','Super Mario Bros','The Great Giana Sisters','Mario and Yoshi'),"+
                "('nes_tetris_1984','1984','Tetris','Pac Man','Bubble Bobble','Arkanoid'),"+
                "('nes_teenagemutantninjaturtles_1990','1990','Teenage Mutant Ninja Turtles','BattleToads','Double Dragon','Altered Beast'),"+
                "('nes_kidicarus_1986','1986','Kid Icarus','Ice Climber','Balloon Fight','Solstice'),"+
                "('nes_thelegendofzelda_1986','1986','The Legend of Zelda','Solstice','Final Fantasy','Alundra'),"+

                 //SNES

                "('snes_thelegendofzeldaalinktothepast_1991','1991','Zelda A Link to the past','Alundra','landstalker','Zelda Four Sword'),"+
                "('snes_donkeykongcountry_1994','1994','Donkey Kong Country','Donkey Kong Country Returns','Diddy Kong Racing','Super mario bros 3'),"+
                "('snes_chronotrigger_1995','1995','Chrono Trigger','Chrono Cross','Xenogears','Tales of phantasia'),"+
                "('snes_earthbound_1994','1994','Earthbound','Xenogears','Secret of Mana','Terranigma'),"+
                "('snes_supermariorpg_1996','1996','Super Mario rpg','Final Fantasy 6','Secret of Evermore','Mystic Quest Legend'),"+
                "('snes_megamanx_1993','1993','Megaman X','Megaman Legends','Super Metroid','ActRaiser'),"+
                "('snes_supermetroid_1994','1994','Super Metroid','Bahamut Lagoon','Megaman X','The Power Rangers'),"+
                "('snes_secretofmana_1993','1993','Secret of Mana','Breath of Fire 2','Illusion of Time','Final Fantasy 5'),"+
                "('snes_killerinstinct_1990','1990','Killer Instinct','Final Fight','Mortal Kombat','Street Fighter 2'),"+
                "('snes_harvestmoon_1996','1996','Harvest Moon','Animal Crossing','Terranigma','Star Ocean'),"+


                //MEGA DRIVE

                "('megadrive_sonicthehedgedog_1991','1991','Sonic the Hedgehog','Ristar','Probotector','Sonic colours'),"+
                "('megadrive_sonicthehedgedog2_1992','1992','Sonic the Hedgehog 2','World of Illusion','pulseman','Dynamite Headdy'),"+
                "('megadrive_streetofrage2_1992','1992','Street of Rage 2','Shining Force 2','Golden Axe','Street Fighter 2'),"+
                "('megadrive_phantasystariv_1994','1994','Phantasy Star IV','Shining Force II','Star Ocean','Chrono Trigger'),"+
                "('megadrive_comixzone_1995','1995','Comix Zone','Devilish','Pulseman','Gunstar heroes'),"+
                "('megadrive_gunstarheroes_1993','1993','Gunstar Heroes','Metal Slug','Aero The Acrobat','Probotector'),"+
                "('megadrive_alteredbeast_1988','1988','Altered Beast','Rocket Knight','Ecco','Earthworm Jim'),"+
                "('megadrive_eccothedolphin_1992','1992','Ecco the Dolphin','earthworm Jim','Ristar','World of Illusion'),"+
                "('megadrive_shiningforce_1992','1992','Shining Force','Phantasy Star IV','Grandia','Alien Storm'),"+
                "('megadrive_sonic3d_1996','1996','Sonic 3D','Sonic the Hedgehog 2','Sonic Boom','Rocket Knight'),"+

                //DREAMCAST

                "('dreamcast_grandia2_2000','2000','Grandia II','Suidoken II','Tales of the Abyss','Shadow Hearts'),"+
                "('dreamcast_shenmue_1999','1999','Shenmue','Yakuza','Sleeping Dogs','GTA 3'),"+
                "('dreamcast_jetsetradio_2000','2000','Jet Set Radio','Shinobi','Crazy Taxi','Rival Schools'),"+
                "('dreamcast_skiesofarcadia_2000','2000','Skies of Arcadia','Silver','Armada','Phantasy Star 2'),"+
                "('dreamcast_sonicadventure_1998','1998','Sonic Adventure','Sonic Colours','Sonic Boom','Sonic Lost World'),"+
                "('dreamcast_sonicadventure2_2001','2001','Sonic Adventure 2','Sonic Unleashed','Sonic Chronicles','Sonic Riders'),"+
                "('dreamcast_soulcalibur_1999','1999','Soul Calibur','Virtua Fighter','Dead Or Alive 2','Power Stone'),"+
                "('dreamcast_crazytaxi_1999','1999','Crazy Taxi','Yakuza','Jet Set Radio','The simpsons: Road Rage'),"+
                "('dreamcast_phantasystaronline_2000','2000','Phantasy Star Online','Phantasy Star IV','Grandia II','Suidoken III'),"+
                "('dreamcast_powerstone_1999','1999','Power Stone','Super Smash Bros','Power Rangers','Marvel vs Capcom'),"+
                "('dreamcast_residentevilcodeveronica_2000','2000','Resident Evil Code Veronica','Alone in the dark IV','Resident Evil 2','ILL Bleed'),"+

                //PS1

                "('ps1_finalfantasy7_1997','1997','Final Fantasy 7','Final Fantasy 8','Xenogears','The Legend of Dragoon'),"+
                "('ps1_finalfantasy8_1999','1999','Final Fantasy 8','Final Fantasy 9','Vargrant Story','SaGa Frontier'),"+
                "('ps1_residentevil1_1996','1996','Resident Evil 1','Resident Evil 2','Resident Evil 3','Resident Evil 0'),"+
                "('ps1_dinocrisis_1999','1999','Dino Crisis','Jurassic Park','Silent Hill','Resident Evil'),"+
                "('ps1_finalfantasy9_2000','2000','Final Fantasy 9','Chrono Cross','Star Ocean','Grandia II'),"+
                "('ps1_koudelka_1999','1999','Koudelka','Silent Hill','Devil''s Deception','Kagero'),"+
                "('ps1_residentevil2_1998','1998','Resident Evil 2','Silent Hill 2','Alone in the Dark','Resident Evil 1'),"+
                "('ps1_metalgearsolid_1998','1998','Metal Gear Solid','Metal Gear Solid 2','Syphon Filter','Final Resistance'),"+
                "('ps1_crashbandicoot3_1998','1998','Crash Bandicoot 3','Spyro','Pandemonium','Jak and Daxter'),"+
                "('ps1_digimonworld_1999','1999','Digimon World','Pokemon','Dino Crisis','Yu-Gi-Oh'),"+
                "('ps1_silenthill_1999','1999','Silent Hill','Silent Hill 2','Resident Evil','Alone in the Dark 2'),"+
                "('ps1_alundra_1997','1997','Alundra','Zelda a Link to the past','Blood Omen Legacy of Kain','Landstalker'),"+
                "('ps1_tombraider_1996','1996','Tomb Raider 1','Tomb Raider 3','Uncharted','Metroid'),"+
                "('ps1_thelegendofdragoon_1999','1999','The Legend of Dragoon','Valkyrie Profile','Wild Arms','Vandal hearts'),"+
                "('ps1_vargrantstory_2000','2000','Vargrant Story','Final Fantasy Tactics','Parasite Eve','Xenogears'),"+
                "('ps1_tekken2_1995','1995','Tekken 2','Virtua Fighter','Soul Edge','Tobal'),"+
                "('ps1_medievil_1998','1998','Medievil','Maximo','Blood Omen Legacy of Kain','Crash Bandicoot'),"+
                "('ps1_parasiteeve2_1999','1999','Parasite Eve 2','Resident Evil','Silent Hill','Chrono Cross'),"+
                "('ps1_chronocross_1999','1999','Chrono Cross','Final Fantasy 9','Radical Dreamers','Legend of Mana'),"+
                "('ps1_spyrothedragon_1998','1998','Spyro the Dragon','Crash Bandicoot','Sky Landers',' Croc Legend of the Gobbos'),"+

                //SATURN

                "('saturn_panzerdragoonsaga_1998','1998','Panzer Dragoon Saga','Guardian Heroes','Shining Force III','Burning Rangers'),"+
                "('saturn_phantasmagoria_1995','1995','Phantasmagoria','Gabriel Knights The beast Within','The 7 Guest ','D'),"+
                "('saturn_nights_1995','1995','Nights into the dreams','Pandemonium','Pandemonium 2','Sonic Adventure 2')," +
                "('saturn_shiningforce3_1997','1997','Shining Force III','Phantasy Star IV','Burning Rangers','Shining Wisdom'),"+
                "('saturn_guardianheroes_1996','1996','Guardian heroes','Gunstar Heroes','Radiant Silvergun','Dragon Force'),"+
                "('saturn_segarally_1994','1994','Sega Rally','Gran Turismo','Daytona USA','Virtua Racing'),"+
                "('saturn_virtuafighter2_1994','1994','Virtua Fighter 2','Tekken 2','Tobal','dead or Alive')," +
                "('saturn_shiningwisdom_1995','1995','Shining Wisdom','Shining Force 3','Guardian Heroes','Phantasy star IV'),"+
                "('saturn_deadoralive_1996','1996','Dead or Alive','Tekken','Virtua Fighter','Bloody Roar'),"+
                "('saturn_burningrangers_1998','1998','Burning Rangers','ClockWork Knight','Dragon Force','Guardian Heroes'),"+

                //PS2

                "('ps2_gtasanandreas_2004','2004','GTA San andreas','GTA Vice City','Sleeping Dogs','GTA 3'),"+
                "('ps2_finalfantasyx_2001','2001','Final Fantasy X','Final Fantasy XII','Dissidia Final Fantasy','Persona 3'),"+
                "('ps2_kingdomhearts_2002','2002','Kingdom Hearts 1 ','Final Fantasy X','Aladdin','Kingdom Hearts 358/2 days'),"+
                "('ps2_finalfantasyxii_2006','2006','Final Fantasy XII','Final Fantasy X','Rogue Galaxy','Tales of the Abyss'),"+
                "('ps2_shadowofthecolossus_2005','2005','Shadow of the Colossus','Ico','The Last Guardian','God of War'),"+
                "('ps2_dragonquestviii_2004','2004','Dragon Quest VIII','Dragon Quest VII','Dragon Quest IX','Dragon Quest XI'),"+
                "('ps2_metalgearsolid2_2001','2001','Metal Gear Solid 2','Metal Gear Solid 4','Splinter Cell 2','Slinter Cell 3'),"+
                "('ps2_godofwar_2005','2005','God of War','Devil may cry','Assassin''s creed','dante''s Inferno'),"+
                "('ps2_godofwar2_2007','2007','God of War 2','Castlevania Lords of Shadow','Nier','Prince of Persia'),"+
                "('ps2_metalgearsolid3_2004','2004','Metal gear Solid 3','Metal Gear Solid 2','Metal Gear Solid 4','Metal Gear Solid 1'),"+
                "('ps2_kingdomhearts2_2005','2005','Kingdom Hearts 2','Kingdom Hearts','Tron','Final Fantasy 10'),"+
                "('ps2_yakuza_2005','2005','Yakuza','Shenmue 2','Sleeping Dogs','True Crime'),"+
                "('ps2_forbiddensiren_2003','2003','Forbidden Siren','Silent Hill 3','Project Zero 2','Clock Tower'),"+
                "('ps2_silenthill2_2001','2001','Silent Hill 2','Forbidden Siren','Silent Hill 3','Resident Evil 4'),"+
                "('ps2_devilmaycry_2001','2001','Devil May Cry','God of War','Dante''s Inferno','Castlevania Lords of Shadow'),"+
                "('ps2_okami_2006','2006','Okami','Okamiden','Viewtiful Joe','Zelda Twilight Princess'),"+
                "('ps2_bully_2006','2006','Bully (Canis Canem Edit)','Manhunt','GTA 3','The Warriors'),"+
                "('ps2_darkcloud_2000','2000','Dark Cloud','Dark Chronicle','Rogue Galaxy','Radiata Stories'),"+
                "('ps2_darkchronicle_2002','2002','Dark Chronicle','Dark Cloud','Rogue Galaxy','Tales of Symphonia'),"+
                "('ps2_jakanddaxter_2001','2001','Jak and Daxter','Ratchet and Clanks','Crash Bandicoot 3','Rayman 3'),"+
                "('ps2_disgaeahourofdarkness_2003','2003','Disgaea 1','Disgaea 2','Disgaea 3','Disgaea 4'),"+


                //NINTENTDO64
                "('n64_zeldamajorasmask_2000','2000','Zelda Majora''s Mask','Zelda Ocarina of Time','Mario 64','Zelda A link to the past'),"+
                "('n64_zeldaocarinaoftime_1998','1998','Zelda Ocarina of Time','Zelda Majora''s Mask','Zelda A link to the past','Mario 64'),"+
                "('n64_supermario64_1996','1996','Super Mario 64','Mario Tennis','Mario Golf','Super Mario Sunshine'),"+
                "('n64_goldeneye_1997','1997','Goldeneye 64','Perfect Dark','Duke Nukem 64','Quake 3'),"+
                "('n64_supersmashbros_1999','1999','Super Smash Bros','Super Smash Bros Melee','Donkey Kong 64','Pokemon Snap'),"+
                "('n64_mariokart64_1996','1996','Mario Kart 64','Diddy Kong Racing','Sonic Racing','Crash Team Racing'),"+
                "('n64_conkersbadfurday_2001','2001','Conker''s Bad Fury Day','Banjo Kazooie','Donkey Kong 64','Super Mario 64'),"+
                "('n64_perfectdark_2000','2000','Perfect Dark','Goldeneye 64','Quake 3','Duke Nukem 64'),"+
                "('n64_donkeykong64_1999','1999','Donkey Kong 64','Super Mario 64','Banjo Kazooie','Super Smash Bros'),"+
                "('n64_banjokazooie_1998','1998','Banjo Kazooie','Conker''s Bad Fury Day','Donkey Kong 64','Super Mario 64'),"+
                "('n64_pokemonstadium_1998','1998','Pokemon Stadium','Pokemon Snap','Digimon World','Pokemon Ruby'),"+
                "('n64_diddykongraccing_1997','1997','Diddy Kong Racing','Mario Kart 64','Crash Team Racing','Super Smash Bros'),"+
                "('n64_pokemonsnap_1999','1999','Pokemon Snap','Pokemon Stadium','Pokemon mystery Dungeon','Digimon world'),"+
                "('n64_killerinstinctgold_1996','1996','Killer Instinct Gold','Tekken 3','Mortal Kombat 3','Dead or Alive'),"+
                "('n64_jetforcegemini_1999','1999','Jet Force Gemini','Blast Corps','Kameo','Super Mario 64'),"+
                "('n64_superman64_1999','1999','Superman 64','Spiderman 64','Star Fox 64','Jet force Gemini'),"+
                "('n64_turok_1997','1997','Turok','Jurassic Park','Dino Crisis','Star Fox Adventures'),"+
                "('n64_waverace64_1996','1996','Wave Race 64','Mario Kart 64','Snowboarding 1080','Tony Hawk''s Pro skater 3'),"+
                "('n64_sinandpunishment_2000','2000','Sin and Punishment','Ikaruga','Radiant Silvergun','Gunstar Heroes'),"+
                "('n64_pilotwings_1996','1996','PilotWings 64','Wave Race 64','Aerofighters Assault','Star Fox 64'),"+
                "('n64_starfox64_1997','1997','Star Fox 64','Jet Force Gemini','Sin and Punishment','Superman 64'),"+

                //PSP

                "('psp_kingdomheartsbirthbysleep_2010','2010','KH birth By sleep','KH Dream Drop Distance','KH Coded','KH 358/2 days'),"+
                "('psp_ff7crisiscore_2007','2007','Final Fantasy 7 Crisis Core','Kingdom Hearts Birth by Sleep','Final fantasy 13','Kingdom hearts 2'),"+
                "('psp_finalfantasydissidia_2008','2008','Final Fantasy Dissidia','Final Fantasy 7 Crisis Core','Final Fantasy 10','Kingdom hearts 2'),"+
                "('psp_godofwarghostofsparta_2010','2010','God of War Ghost of Sparta','Bayonetta','Devil May Cry','Dante''s Inferno'),"+
                "('psp_the3rdbirthday_2011','2011','The 3rd Birthday','Parasite Eve 2','Resident Evil 0','Alone in the dark 4'),"+
                "('psp_castlevaniadraculaxchronicle_2007','2007','Castlevania Dracula X Chronicle','Devil May Cry 2','BAyonetta','Dante''s Inferno'),"+
                "('psp_silenthillorigin_2007','2007','Silent Hill Origins','Silent Hill 2','Forbidden Siren','Silent Hill 3'),"+
                "('psp_medievilresurrection_2005','2005','Medievil Resurrection','Maximo','Crash bandicoot','Castlevania Dracula X Chronicle'),"+
                "('psp_monsterhunterfreedom_2005','2005','Monster Hunter Freedom','Soul Sacrifice','God Eater Burst','Ragnarok Odyssey'),"+
                "('psp_monsterhunterfreedom2_2007','2007','Monster Hunter Freedom 2','Valhalla Knights','Dragon''s Dogma','God Eater Burst'),"+
                "('psp_daxter_2006','2006','Daxter','Jak and Daxter 2','Crash Bandicoot 2','Ratchet and clank'),"+
                "('psp_godeaterburst_2010','2010','God Eater Burst','Dragon''s Dogma','Soul Sacrifice','Valhalla Knights 2'),"+
                "('psp_jeannedarc_2006','2006','Jeanne d''Arc','Final Fantasy Tactics','Vandal hearts','Tactic''s Orgre'),"+
                "('psp_resistanceretribution_2009','2009','Resistance Retribution','Killzone Liberation','Syphon filter Logan''s Shadow','Medal of honor Heroes'),"+
                "('psp_patapon_2007','2007','Patapon','LocoRoco','Limbo','Braid'),"+
                "('psp_syphonfilterdarkmirror_2006','2006','Syphon Filter : Dark Mirror','Resistance Retribution','Splinter Cell 2','SOCOM : U.S. Navy SEALs'),"+
                "('psp_secretagentclank_2008','2008','Secret Agent Clank','Daxter','Jak and Daxter','Ratchet and Clank'),"+
                "('psp_valhallaknights_2006','2006','Valhalla Knights','Monster hunter Freedom Unite','God Eater','Dragon''s Dogma'),"+
                "('psp_locoroco_2006','2006','LocoRoco','Patapon','katamari damacy','Daxter'),"+
                "('psp_exit_2005','2005','Exit','Lumines','LocoRoco','Frantix'),"+

                //XBOX

                "('xbox_splintercell_2002','2002','Splinter Cell','Metal Gear Solid 3','Syphon Filter : Dark Mirror','Metal Gear Solid portable ops'),"+
                "('xbox_halocombatevolved_2001','2001','Halo Combat Evolved','Halo 3','Killzone','Resistance 2'),"+
                "('xbox_starwarsknightsoftheoldrepublic_2003','2003','Star Wars : Kotor','Jade Empire','Morrowind','Star Wars Battlefront'),"+
                "('xbox_halo2_2004','2004','Halo 2','Killzone','Goldeneye','Perfect Dark'),"+
                "('xbox_oddworldstrangerswrath_2005','2005','Oddworld Stranger''s Wrath','Oddworld Munch Odyssee','Red dead Redemption','Sunset Riders'),"+
                "('xbox_riddick_2004','2004','Riddick','Evolve','Halo 2','Alien Isolation'),"+
                "('xbox_jadeempire_2005','2005','Jade Empire','Fable','Ninja Gaiden','Sudeki'),"+
                "('xbox_quantumredshift_2002','2002','Quantum Redshift','F-Zero GX','Wipeout 2097','V-rally'),"+
                "('xbox_fable_2004','2004','Fable','Morrowind','Gladius','Baldur''s Gate Dark Alliance'),"+
                "('xbox_ninjagaiden_2004','2004','Ninja Gaiden','Jade empire','Dead Or Alive Ultimate','The Warriors'),"+
                "('xbox_deadoralivextremebeachvolleyball_2003','2003','DoA: Xtreme Beach Volleyball','SSX 3','BMX XXX','SX Superstar'),"+
                "('xbox_otogi_2003','2003','Otogi','Deus Ex','Shadow of the Colossus','Panzer Dragon Orta'),"+
                "('xbox_jetsetradiofuture_2002','2002','Jet Set Radio Future','Jet Force Gemini','Sonic Heroes','Vexx'),"+
                "('xbox_conkersliveandreload_2005','2005','Conker''s Live and Reload','Conker''s Bad Fury','Spyro : A Hero''s Tail','Blinx'),"+
                "('xbox_oddworldmunchodyssee_2001','2001','Oddworld Munch Odyssee','Oddworld Stranger''s Wrath','Vexx','Sudeki'),"+
                "('xbox_panzerdragoonorta_2002','2002','Panzer Dragon Orta','Otogi','Otogi 2','The Legend of Dragoon'),"+
                "('xbox_sudeki_2004','2004','Sudeki','Final Fantasy 10','BloodRayne 2','Dungeon Siege'),"+
                "('xbox_blinx_2002','2002','Blinx','Vexx','Super Mario Sunshine','Spyro'),"+

                //Wii

                "('wii_beatthebeatrhythmparadise_2011','2011','Rhythm Paradise','Wario Ware','Mario Party 8','Viewtiful Joe'),"+
                "('wii_pandorastower_2011','2011','Pandora''s Tower','The Last Story','Zelda twilight Princess','Xenoblade Chronicles'),"+
                "('wii_thelaststory_2011','2011','The Last Story','Pandora''s Tower','Zelda twilight Princess','Xenoblade Chronicles'),"+
                "('wii_kirbysadventure_2011','2011','Kirby''s Adventure','Yoshi''s Island','Mario Galaxy','Kirby''s Epic Yarn'),"+
                "('wii_xenobladechronicles_2010','2010','Xenoblade Chronicles','The Last Story','Pandora''s Tower','No More Heroes'),"+
                "('wii_kirbysepicyarn_2010','2010','Kirby''s Epic Yarn','yoshi''s woolly world','Little King''s Story','Super Smash Bros Brawl'),"+
                "('wii_donkeykongcountryreturns_2010','2010','Donkey Kong Country Returns','Donkey Kong Country','Mario Galaxy 2','Rayman Origins'),"+
                "('wii_metroidotherm_2010','2010','Metroid Other M','Metroid 3 Corruption','Red Steel','Conduit 2'),"+
                "('wii_supermariogalaxy2_2010','2010','Super Mario Galaxy 2','Donkey Kong Country Returns','Kirby''s Epic Yarn','Yoshi''s Island'),"+
                "('wii_nomoreheroes2desperatestruggle_2010','2010','No More Heroes 2','Sengoku Basara Samurai','Onechanbara','Madworld'),"+
                "('wii_sinandpunishmentsuccessorofthesky_2009','2009','Sin and Punishment','Gunstar Heroes','No More Heroes','Madworld'),"+
                "('wii_redsteel2_2010','2010','Red Steel 2','Red Steel','Conduit','No More Heroes'),"+
                "('wii_muramasathedemonblade_2009','2009','Muramasa','Odin Sphere','Dragon''s Crown','GrimGrimoire'),"+
                "('wii_punchout_2009','2009','Punch Out!!','Guilty Gear XX','Rage of the Gladiator','Super Smash Bros Brawl'),"+
                "('wii_littlekingstory_2009','2009','Little King''s Story','Luigi''s Mansion','Brave: a warrior''s tale','Disney Universe'),"+
                "('wii_madworld_2009','2009','MadWorld','No More Heroes','No More heroes 2','Bayonetta'),"+
                "('wii_supersmashbrosbrawl_2008','2008','Super Smash Bros Brawl','Super Smash Bros Melee','Super Smash Bros','Super Smash Bros Wii U'),"+
                "('wii_nomoreheroes_2007','2007','No More Heroes','Contra','Viewtiful Joe 2','Red Steel'),"+
                "('wii_zackandwiki_2007','2007','Zack and Wiki','Jak and Daxter','Ratchet and clank','Maniac Mansion'),"+
                "('wii_supermariogalaxy_2007','2007','Super Mario Galaxy','Super Mario Sunshine','Super Mario 64','Super Mario Maker'),"+
                "('wii_excitetruck_2006','2006','Excite Truck','Motot Storm','Excite Bots','Pure'),"+
                "('wii_thelegendofzeldaskywardsword_2011','2011','Zelda Skyward Sword','Zelda Twilight Princess','Zelda Majora''s Mask','Zelda ocarina of time'),"+

                //GC

                "('gc_metroidprime_2003','2003','Metroid Prime','Halo','Killzone','Red steel'),"+
                "('gc_residentevil4_2005','2005','Resident Evil 4','Resident Evil 3','Resident Evil 2','Resident Evil 0'),"+
                "('gc_thelegendofzeldawindwaker_2002','2002','Zelda Wind Waker','Zelda Skyward Sword','Zelda Ocarina of Time','Zelda Four Sword'),"+
                "('gc_metroidprime2_2004','2004','Metroid Prime 2','Eternal Darkness','Halo 2','metroid : Other M'),"+
                "('gc_supermariosunshine_2002','2002','Super Mario Sunshine','Super Mario 64','Super Mario Maker','Super Mario Galaxy'),"+
                "('gc_viewtifuljoe2_2004','2004','Viewtiful Joe 2','Devil May Cry','Wonderful 101','No More Heroes 2'),"+
                "('gc_viewtifuljoe_2003','2003','Viewtiful Joe','Muramasa','The Last Story','Wonderful 101'),"+
                "('gc_eternaldarknesssanitysrequiem_2002','2002','Eternal Darkness','Alone in the Dark IV','Amnesia Dark Descent','Silent Hill Shattered Memories'),"+
                "('gc_supersmashbrosmelee_2001','2001','Super Smash Bros Melee','Super Smash Bros','Super Smash Bros Brawl','Power Stone 2'),"+
                "('gc_pikmin_2001','2001','Pikmin','Kirby Mass Attack','Elebits','Tokobot'),"+
                "('gc_pikmin2_2004','2004','Pikmin 2','Pikmin','Little King''s Story','Lumini'),"+
                "('gc_fzerogx_2003','2003','F-Zero GX','Wipeout 2097','Wipeout 2048','Quantum Redshift'),"+
                "('gc_mariokartdoubledash_2003','2003','Mario Kart Double Dash','Mario Kart 64','Mario Party 8','Mario Golf'),"+
                "('gc_animalcrossing_2001','2001','Animal Crossing','Pokemon Snap','The Sims','Harvest Moon 3D'),"+
                "('gc_fireemblempathofradiance_2005','2005','Fire Emblem Path of Radiance','Final Fantasy Tactics','Disgaea 2','Advance Wars'),"+
                "('gc_talesofsymphonia_2003','2003','Tales of Symphonia','Tales of Zestiria','Tales of Xillia','Tales of Vesperia'),"+
                "('gc_residentevil0_2002','2002','Resident Evil 0','Resident Evil 4','Resident Evil 5','Resident Evil 3'),"+
                "('gc_batenkaitos_2003','2003','Baten Kaitos','Tales of Symphonia','Final Fantasy Crystal Chronicles','Skies of Arcadia'),"+
                "('gc_starfoxadventure_2002','2002','Star Fox Adventures','Star Fox Assault','Sonic Adventure','Metroid Prime'),"+
                "('gc_batenkaitosorigin_2006','2006','Baten Kaitos Origin','Phantasy Star Online','X-Men Legends','Fire Emblem Path of Radiance'),"+

                //DS


                "('ds_9hours9persons9doors_2005','2005','9 Hours, 9 Persons, 9 Doors','Professor Layton','Phoenix Wright 1','Another Code'),"+
                "('ds_advancewarsdaysofruin_2008','2008','Advance Wars Days of Ruins','Advance Wars 2','Fire Emblem Fates','Fire Emblem Awakening'),"+
                "('ds_animalcrossingwildworld_2005','2005','Animal Crossing Wild World','Harvest Moon','The Sims','Nintendogs'),"+
                "('ds_castlevaniadawnofsorrow_2005','2005','Castlevania Dawn of Sorrow','Castlevania Order of Ecclesia','Castlevania Portrait of Ruin','Castlevania Dracula X Chronicle'),"+
                "('ds_castlevaniaorderofecclesia_2008','2008','Castlevania Order of Ecclesia','Castlevania Dawn of Sorrow','Castlevania Circle of the Moon','Castlevania Portrait of Ruin'),"+
                "('ds_castlevaniaportraitofruin_2006','2006','Castlevania Portrait of Ruin','Castlevania Dawn of Sorrow','Castlevania Aria of Sorrow','Castlevania Harmony of dissonance'),"+
                "('ds_etrianodyssey_2007','2007','Etrian Odyssey','Personna Q','Phoenix Wright 2','Dark Cloud'),"+
                "('ds_gtachinatownwars_2009','2009','GTA Chinatowns Wars','GTA 2','GTA 1','Saints Row'),"+
                "('ds_inazumaeleven_2010','2010','Inazuma Eleven','Fantasy Life','Little Battlers Experience','Fossil Fighters Frontier'),"+
                "('ds_infinitespace_2009','2009','Infinite Space','Radiant Historia','Infinite Undiscovery','Lunar Knights'),"+
                "('ds_kh3582days_2009','2009','Kingdom Hearts 358/2 Days','Kingdom Hearts Birth By Sleep','Kingdom Hearts 1','Kingdom Hearts 2'),"+
                "('ds_locksquest_2008','2008','Lock''s Quest','Inazuma Eleven','Etrian Odyssey','Lunar Knights'),"+
                "('ds_lunarknights_2006','2006','Lunar Knights','Soma Bringer','Okamiden','Ouendan'),"+
                "('ds_nintendogs_2005','2005','Nintendogs','The Sims','Animal Crossing Wild World','Harvest Moon'),"+
                "('ds_okamiden_2010','2010','Okamiden','Okami','Dark Chronicle','Zelda Skyward Sword'),"+
                "('ds_ouendan_2005','2005','Ouendan','Wario WareInc','Rhythm Paradise','Dance Dance Revolution'),"+
                "('ds_professorlayton_2007','2007','Professor Layton','Phoenix Wright 3','Hotel Dusk','The World End With You'),"+
                "('ds_radianthistoria_2010','2010','Radiant Historia','Soma Bringer','Another Code','Etrian Odyssey'),"+
                "('ds_somabringer_2008','2008','Soma Bringer','Radiant Historia','Blue Dragon','Bravely Default'),"+
                "('ds_theworldendwithyou_2008','2008','The World end With You','Fantasy Life','Golden Sun','Parasite Eve'),"+
                "('ds_zeldaphantomhourglass_2007','2007','Zelda Phantom Hourglass','Zelda Minish Cap','Zelda Ocarina of Time','Zelda Wind Waker'),"+


                //3DS

                "('ds3_animalcrossingnewleaf_2012','2012','Animal Crossing New Leaf','Harvest Moon','Professor Layton','The Sims'),"+
                        "('ds3_fantasylife_2012','2012','Fantasy Life','Chrono Trigger','Kid Icarus Uprising','Dark Chronicle'),"+
                        "('ds3_bravelydefault_2012','2012','Bravely Default','Chrono Trigger','Final Fantasy 6','Fantasy Life'),"+
                        "('ds3_fireemblemfates_2015','2015','Fire Emblem Fates','Advance Wars','Final Fantasy Tactics','Final Fantasy Tactics Advance'),"+
                        "('ds3_fireemblewawakening_2012','2012','Fire Emblem Awakening','Advance Wars Days of Ruins','Radiant Historia','Chrono Cross'),"+
                        "('ds3_kidicarusuprising_2012','2012','Kid Icarus Uprising','Ikaruga','Monster Hunter','Super Smash Bros Brawl'),"+
                        "('ds3_kirbytripledeluxe_2014','2014','Kirby Triple Deluxe','Yoshi''s Woolly World','Kirby and the Rainbow Curse','Super Mario 3D World'),"+
                        "('ds3_luigimansion2_2013','2013','Luigi''s Mansion 2','Super Mario 3D Land','Mario and Luigi Dream Team Bros','Super Mario Maker'),"+
                        "('ds3_lzeldaalinkbetweenworld_2013','2013','Zelda A Link Between World','Zelda Minish Cap','Zelda Phantom Hourglass','Zelda Majora''s Mask'),"+
                        "('ds3_marioandluigidreamteambros_2013','2013','Mario and Luigi Dream Team Bros','Luigi''s Mansion','Luigi''s Mansion 2','Super Mario RPG'),"+
                        "('ds3_mariokart7_2011','2011','Mario Kart 7','Mario kart 8','Little Big Planet Karting','Super Smash Bros Melee'),"+
                        "('ds3_mightyswitchforce_2011','2011','Mighty Switch Force','Soma Bringer','Lunar Knights','Splatoon'),"+
                        "('ds3_monsterhunter4_2013','2013','Monster Hunter 4','Valhalla Knights','Crimson Dragon','Panzer Dragon Orta'),"+
                        "('ds3_papermariostickerstar_2012','2012','Paper Mario Sticker Star','Super Mario 3D World','Super Mario RPG','Super Mario 64'),"+
                        "('ds3_personnaqshadowofthelabyrinth_2014','2014','Personna Q','Radiant Historia','Final Fantasy 13','Catherine'),"+
                        "('ds3_pokemony_2013','2013','Pokemon Y','Pokemon Red','Digimon World','Pokemon Stadium'),"+
                        "('ds3_professorlaytonvspheonixwright_2012','2012','Professor Layton vs Phoenix Wright','Professor Layton','Phoenix Wright 4','9 Hours, 9 Persons, 9 Doors'),"+
                        "('ds3_residentevilrevelations_2012','2012','Resident Evil Revelations','Resident Evil Code Veronica','Resident Evil 0','Resident Evil 5'),"+
                        "('ds3_supermario3dland_2011','2011','Super Mario 3d Land','Super Mario 64','Super Mario Sunshine','Super Mario Party 10'),"+
                        "('ds3_theatrhythmfinalfantasy_2012','2012','Theatrhytm Final Fantasy','Dance Dance Revolution','Bust A Moove','Final Fantasy Dissidia'),"+


                //GBA

                "('ga_advancewars2_2003','2003','Advance Wars 2','Fire Emblem Awakening','StarCraft','Final Fantasy Tactics Advance'),"+
                "('ga_castlevaniaariaofsorrow_2003','2003','Castlevania Aria of Sorrow','Castlevania Circle of the Moon','Castlevania Order of Ecclesia','Castlevania Harmony of dissonance'),"+
                "('ga_castlevaniacircleofthemoon_2001','2001','Castlevania Circle of the Moon','Castlevania Aria of Sorrow','Castlevania Order of Ecclesia','Castlevania Portrait of Ruin'),"+
                "('ga_castlevaniaharmonyofdissonance_2002','2002','Castlevania Harmony of dissonance','Castlevania Dracula X Chronicle','Castlevania Portrait of Ruin','Castlevania Aria of Sorrow'),"+
                "('ga_dragonballavancedadventure_2004','2004','Dragon Ball Advance Adventure','Dragon Ball Z Budokai','Dragon Ball Z Tenkaichi','Naruto Rise of a Ninja'),"+
                "('ga_finalfantasytactics_2003','2003','Final Fantasy Tactics Advance','Final Fanasy Tactics','Vandal Hearts','Soma Bringer'),"+
                "('ga_frilldozer_2005','2005','Drill Dozer','Pokemon Y','Goldun Sun','Lock''s Quest'),"+
                "('ga_fzeromaximumvelocity_2001','2001','F-Zero Maximum Velocity','Forza','Wipeout 2048','F-Zero GX'),"+
                "('ga_goldensun_2001','2001','Golden Sun 1','Final Fantasy 4','Chrono Trigger','Earthbound'),"+
                "('ga_goldensun_2003','2003','Golden Sun 2','Secret of Mana','Lunar Knights','Xenoblade Chronicles'),"+
                "('ga_harvestmoonfriendsofmineraltown_2003','2003','Harvest Moon','The Sims','Animal Crossing New Leaf','Animal Crossing Amiibo Festival'),"+
                "('ga_kingdomheartschainofmemories_2004','2004','Kingdom Hearts Chain of Memories','Kingdom Hearts 1','Kingdom Hearts 2','Kingdom Hearts Birth By Sleep'),"+
                "('ga_marioandluigisuperstarsaga_2006','2006','Mario and Luigi Superstar Saga','Super Paper Mario Sticker Star','Luigi''s Mansion','Kirby Super Star'),"+
                "('ga_megamanzero2_2003','2003','Megaman Zero 2','Megama X','Megaman Legend','Megaman 2'),"+
                "('ga_metroidfusion_2002','2002','Metroid Fusion','Metroid Other M','Metroid Prime','Megaman X'),"+
                "('ga_metroidzeromission_2004','2004','Metroid Zero Mission','Metroid Prime 2','Metroid','Metroid other M'),"+
                "('ga_mother3_2006','2006','Mother 3','Earthbound','Chrono Cross','Pokemon X'),"+
                "('ga_swordofmana_2003','2003','Sword of Mana','Fire Emblem Fates','Soma Bringer','Secret of Mana'),"+
                "('ga_wariowreinc_2003','2003','Wario Ware Inc.','Rhythm Paradise','Game and Wario','Wario Land 2'),"+
                "('ga_zeldaminishcap_2004','2004','Zelda Minish Cap','Zelda Phantom Hourglass','Zelda Ocarina of Time','Zelda Four Swords'),"+


                 //PC


                "('pc_brokenage_2014','2014','Broken Age','Braid','Machinarium','The Last Dream'),"+
                "('pc_citiesskylines_2015','2015','Cities Skylines','Sim City 2000','Civilization 5','The Sims'),"+
                "('pc_deusex_2000','2000','Deus Ex','Deus Ex Invisble War','Deus Ex Human Revolution','System Shock 2'),"+
                "('pc_diablo3_2012','2012','Diablo 3','Diablo 2','StarCraft 2','Warcraft 3'),"+
                "('pc_doom_1993','1993','Doom','Duke Nukem','Doom 3','Duke Nukem Forever'),"+
                "('pc_fadetoblack_1995','1995','Fade to Black','FlashBack','Another World','Broken Age'),"+
                "('pc_fallout2_1998','1998','Fallout 2','Planescape Torment','Primordia','Baldur''s Gate'),"+
                "('pc_flashback_1992','1992','Flashback','Fade to Black','Another World','Abe''s Odyssey'),"+
                "('pc_guildwars_2005','2005','Guild Wars','World of Warcraft','Wakfu','Wild Star'),"+
                "('pc_guildwars2_2012','2012','Guild Wars 2','Tera','Flyff','EVE Online'),"+
                "('pc_halfile2_2004','2004','Half Life 2','Killzone','Call of Duty','Counter Strike'),"+
                "('pc_halflife_1998','1998','Half Life','Dead Space','Meroid Prime','Resistance'),"+
                "('pc_minecraft_2011','2011','Minecraft','3D Dot Game heroes','Spore','Terasology'),"+
                "('pc_monkeysisland2_1991','1991','Monkey Island 2','Deponia','Broken Age','Maniac Mansion'),"+
                "('pc_myst_1993','1993','Myst','Riven','Syberia 2','Phantasmagoria'),"+
                "('pc_planescapetorment_1999','1999','Planescape Torment','Fallout 2','Icewind Dale','Pillars of Eternity'),"+
                "('pc_starcraft2_2010','2010','StarCraft 2','Warcraft 3','League of Legends','Dota 2'),"+
                "('pc_thelongestjourney_1999','1999','The Longest Journey','Dreamfall','Syberia','Grim Fandango'),"+
                "('pc_thesisms_2000','2000','The Sims','Animal Crossing','Harvest Moon','Sim City 2000'),"+
                "('pc_thewitcher_2007','2007','The Witcher 1','Skyrim','Morrowind','Oblivion'),"+
                "('pc_thewitcher2_2011','2011','The Witcher 2','Bloodborne','Fallout 3','Skyrim'),"+
                "('pc_wolrdofwarcradt_2004','2004','World of Warcraft','Guild Wars 2','Dota 2','Diablo 3'),"+

                //PS3

                "('ps3_3ddotgameheroes_2009','2009','3D Dot Game heroes','MineCraft','Lego City Undercover','Lego Batman'),"+
                "('ps3_demonssous_2009','2009','Demon''s Souls','Bloodborne','Dragon''s Dogma','Monster Hunter Tri'),"+
                "('ps3_genjidaysoftheblade_2006','2006','Genji Days of the Blade','Onimusha','Samurai Warriors 2','Kessen'),"+
                "('ps3_heavenlysword_2007','2007','heavenly Sword','Enslaved','Devil May Cry','Bayonetta'),"+
                "('ps3_heavyrain_2010','2010','Heavy Rain','Life is Strange','Fahrenheit','Until Dawn'),"+
                "('ps3_infamous_2009','2009','inFamous','Killzone','Devil May Cry','Darksiders'),"+
                "('ps3_infamous2_2011','2011','inFamous 2','Darksiders 2','The Last of Us','Watch Dogs'),"+
                "('ps3_killzone2_2009','2009','Killzone 2','Halo 4','Call of Duty Black Ops','Battlefield 4'),"+
                "('ps3_killzone3_2011','2011','Killzone 3','Far Cry 4','Bioshock 2','Borderlands'),"+
                "('ps3_littlebigplanet_2008','2008','Little Big Planet','Tearaway','Tearaway unfolded','Super Mario Maker'),"+
                "('ps3_metalgearsolid4_2008','2008','Metal Gear Solid 4','Metal Gear Solid 3','Metal Gear','Metal Gear Solid 1'),"+
                "('ps3_littlebigplanetkarting_2012','2012','Little Big Planet Karting','Crash Team Racing','Mario Kart 8','Sonic Racing'),"+
                "('ps3_motorstormpacificrift_2008','2008','Motorstorm Pacific Rift','Excite Truck','Excitebots','V-Rally'),"+
                "('ps3_motorstrom_2006','2006','Motorstorm','Pure','Blur','Fuel'),"+
                "('ps3_narutoultimateninjastorm_2008','2008','Naruto Ultimate Ninja Storm','Bleach','God Eater','One Piece Unlimited Cruise'),"+
                "('ps3_nier_2010','2010','Nier','Bayonetta','inFamous','Zelda Twiligh Princess'),"+
                "('ps3_resistance2_2008','2008','Resistance 2','Killzone 2','Battlefield 4','Bioshock'),"+
                "('ps3_uncharted2amongthieves_2009','2009','Uncharted 2','Tomb Raider','Assassin''s Creed','Prince of persia'),"+
                "('ps3_uncharted3drakesdeception_2011','2011','Uncharted 3','Tomb Raider','Max Payne','The last of US'),"+
                "('ps3_uncharteddrakesfortune_2007','2007','Uncharted','Tomb Raider','Splinter Cell','The Order 1886'),"+
                "('ps3_valkyriachronicles_2008','2008','Valkyria Chronicles','Fire Emblem','Advance Wars Days of ruin','Dofus'),"+
                "('ps3_yakuza3_2009','2009','Yakuza 3','Shenmue 1','Shenmue 2','GTA 4'),"+
                "('ps3_yakuza4_2010','2010','yakuza 4','Shenmue 1','Shenmue 2','GTA 5'),"+

                //PS4

                "('ps4_basementcrawl_2014','2014','Basement Crawl','Bomberman','Playstation All-Stars','Twisted Metal'),"+
                "('ps4_bloodborne_2015','2015','Bloodborne','Monster Hunter Tri','The Witcher 3','Dark souls 2'),"+
                "('ps4_disgaea5_2015','2015','Disgaea 5','Disgaea 1','Phantom Brave','Makai Kingdom'),"+
                "('ps4_driveclub_2014','2014','Drive Club','Gran Turismo 5','Forza Motorsport 6','Destruction Derby'),"+
                "('ps4_everybodysgonetotherapture_2015','2015','Everybody''s Gone to the Rapture','Gone Home','Dear Esther','Life is Strange'),"+
                "('ps4_infamousfirstlight_2014','2014','inFamous First Light','Watch Dogs','Prototype','Just Cause 2'),"+
                "('ps4_infamoussecondson_2014','2014','inFamous Second Son','Prototype','The Saboteur','Crackdown'),"+
                "('ps4_killzoneshadowfall_2013','2013','Killzone Shadow Fall','Halo 5','Call of Duty Modern Warfare','Crysis'),"+
                "('ps4_knack_2013','2013','Knack','Tearaway','Rayman Legends','Ryse Son of Rome'),"+
                "('ps4_onechanbaraz2_2014','2014','Onechanbara Z2','Dead or Alive Ultimate','guilty Gear X','Deception 4: Blood Ties'),"+
                "('ps4_resogun_2013','2013','Resogun','Velocity 2X','GalakZ','Ikaruga'),"+
                "('ps4_tearawayunfolded_2015','2015','Tearaway Unfolded','Little Big Planet','Super Mario Maker','Gravity Rush'),"+
                "('ps4_theordre1886_2015','2015','The Order 1886','inFamous Second Son','Lords of The Fallen','Dying Light'),"+
                "('ps4_untildawn_2015','2015','Until Dawn','Darksiders 2','The Last of US','Batman Arkham Knight'),"+


                //WII U

                "('wiiu_animalcrossingamiibofestival_2015','2015','Animal Crossing Amiibo Festival','Harvest Moon','Sim City','Cities Skylines'),"+
                "('wiiu_bayonetta2_2014','2014','Bayonetta 2','inFamous 2','Vanquish','Lollipop Chainsaw'),"+
                "('wiiu_captaintoadtreasuretracker_2014','2014','Captain Toad Treasure Tracker','Mario Galaxy','Super Mario Sunshine','Luigi''s Mansion'),"+
                "('wiiu_donkeykongcountrytropicalfreeze_2014','2014','DK Country Tropical Freeze','Yoshi''s Woolly World','Rayman Legend','Super Mario 3D World'),"+
                "('wiiu_gameandwario_2013','2013','Game and Wario','Wario Ware Inc.','Rhythm Paradise','Wario Land'),"+
                "('wiiu_kirbyandtherainbowcurse_2015','2015','Kirby and the Rainbow Curse','Kirby Triple Deluxe','Donkey Kong Country Returns','Yoshi''s Wooly World'),"+
                "('wiiu_legocityundercover_2013','2013','Lego City Undercover','GTA Chinatown Wars','GTA 3','Lego : Batman'),"+
                "('wiiu_marioandsonicwintergames_2013','2013','Mario and Sonic Winter Games','Mario Party 10','Nintendo Land','Super Smash Bros Brawl'),"+
                "('wiiu_mariokart8_2014','2014','Mario Kart 8','Mario Kart 7','Mario Kart 64','Mario Kart Double Dash'),"+
                "('wiiu_marioparty10_2015','2015','Mario Party 10','Mario Kart 8','Nintendo Land','Animal Crossing Amiibo festival'),"+
                "('wiiu_newsupermariobrosu_2012','2012','New Super Mario Bros U','Super Mario Maker','Super Mario 3D World','Super Mario Galaxy 2'),"+
                "('wiiu_nintendoland_2012','2012','Nintendo Land','Mario Party 10','Wii Sport Resort','Splatoon'),"+
                "('wiiu_pikmin3_2013','2013','Pikmin 3','Little king''s Story','Fantasy Life','Animal Crossing New Leaf'),"+
                "('wiiu_splatoon_2015','2015','Splatoon','Wonderful 101','The Blob','Viewtiful Joe 2'),"+
                "('wiiu_supermario3dworld_2013','2013','Super Mario 3D World','Super Mario Galaxy 2','Luigi''s Mansion 2','Mario Party 10'),"+
                "('wiiu_supermariomaker_2015','2015','Super Mario Maker','Super mario Bros','Super Mario RPG','Little Big Planet'),"+
                "('wiiu_thewonderful101_2013','2013','The Wonderful 101','Bayonetta','Vanquish','Madworld'),"+
                "('wiiu_wiifitu_2013','2013','Wii Fit U','Nintendo Land','Dance Central Spotlight','Wii Sport Resort'),"+
                "('wiiu_xenobladechroniclesx_2015','2015','Xenoblade Chronicles X','Xenoblade Chronicles','Final Fantasy XIII-2','Infinite undiscovery'),"+
                "('wiiu_yoshiswoollyworld_2015','2015','Yoshi''s Woolly World','Kirby''s Epic Yarn','DK Country Tropical Freeze','Yoshi''s New Island'),"+

                //XBOX 360

                "('x360_acecombat6_2007','2007','Ace Combat 6','Air Combat','Tom Clancy''s H.A.W.X.','Ace Combat 2'),"+
                "('x360_banjokazooienutsandbolt_2008','2008','Banjo Kazooie Nuts and Bolt','Conker''s Bad Fury Day','Kameo','Sudeki'),"+
                "('x360_deadoralive4_2005','2005','Dead or Alive 4','DoA:  Xtreme 2','Virtua Fighter 4','Tekken 6'),"+
                "('x360_deadoralivextreme2_2006','2006','DoA Xtreme 2','Dead Or Alive 4','Wii Sport','Kinect Sport Rivals'),"+
                "('x360_deadrising_2006','2006','Dead Rising','Dead Rising 3','The Walking Dead','Zombi U'),"+
                "('x360_forzamotorsport4_2011','2011','Forza Motorsport 4','Mario Kart','GTA 5','Driver'),"+
                "('x360_gearsofwar2_2008','2008','Gears of War 2','Resistance 2','Killzone 3','Halo 4'),"+
                "('x360_gearsofwar3_2011','2011','Gears of war 3','Vanquish','Titan Fall','Mass Effect 3'),"+
                "('x360_halo3_2007','2007','Halo 3','Halo Wars','Halo Reach','Battlefield 3'),"+
                "('x360_halo4_2012','2012','Halo 4','Halo Reach','Battlefield 4','Gears of War 3'),"+
                "('x360_halowars_2009','2009','Halo Wars','StarCraft 2','Warcraft 3','Advance Wars 2'),"+
                "('x360_infiniteundiscovery_2008','2008','Infinite Undiscovery','Blue dragon','Dragon Quest 8','Lost Odyssey'),"+
                "('x360_kameo_2005','2005','Kameo','Sudeki','Fable 2','Perfect Dark Zero'),"+
                "('x360_kinectsport_2010','2010','Kinect Sport','Kinect Sport Rivals','Wii Sport','Wii Sport Resort'),"+
                "('x360_lostodyssey_2007','2007','Lost Odyssey','Final Fantasy 12','Chrono Cross','Infinite Undiscovery'),"+
                "('x360_masseffect_2007','2007','Mass Effect','StarWars Knight of the Old Republic','Deus Ex Human Revolution','Vanquish'),"+
                "('x360_narutoriseofaninja_2007','2007','Naruto Rise of a Ninja','Naruto Ultimate Ninja Storm','Bleach Soul Ressurection','Bleach Dark Souls'),"+
                "('x360_ninetyninenights_2006','2006','Ninety Nine Nights','Fable','Bullet Witch','Kessen'),"+
                "('x360_ninjagaiden2_2008','2008','Ninja Gaiden 2','Devil May Cry','Dead or Alive 4','Tomb Raider'),"+
                "('x360_perfectdarkzero_2005','2005','Perfect Dark Zero','Perfect Dark','Goldeneye','Halo 3'),"+
                "('x360_vivapinata_2006','2006','Viva Pinata','Animal Crossing New Leaf','Harvest Moon','Little Big Planet 3'),"+

                //XBOX ONE

                "('xo_crimsondragon__2013','2013','Crimson Dragon','Quantum Break','Panzer Dragon Orta','Sin and Punishment'),"+
                "('xo_d4_darkdreamsdontdie_2014','2014','D4 Dark Dreams Don''t Die','Deadly Premonition','Sunset Overdrive','Catherine'),"+
                "('xo_dancecentralspotlight_2014','2014','Dance Central Spotlight','Danca Dance Revolution','Dancing Stage','Just Dance 4'),"+
                "('xo_deadrising3_2013','2013','Dead Rising 3','The Walking Dead','The Wolf Among Us','Dead Rising 1'),"+
                "('xo_fighterwithin_2013','2013','Fighter Within','Tekken 6','Virtua Fighter 4','Street Fighter 4'),"+
                "('xo_forzamotorsport6_2015','2015','Forza Motorsport 6','The Crew','Need for Speed Rivals','Project Cars'),"+
                "('xo_halo5_2015','2015','Halo 5','gears of War 3','Titan Fall','Wolfenstein The New Order'),"+
                "('xo_kinectsportrivals_2014','2014','Kinect Sport Rivals','Kinect Sport','Wii Sport','Wii Sport Resort'),"+
                "('xo_powerstargolf_2013','2013','PowerStar Golf','Everybody''s golf','Worms Crazy Golf','Tiger Woods PGA Tour 2014'),"+
                "('xo_rysesonofrome_2013','2013','Ryse Son of Rome','God of War 2','God of War 3','Heavenly Sword'),"+

                //MULTIPLATFORM

                "('mu_assassinscreed4blackflag_2013','2013','Assassin''s Creed 4','Watch Dogs','One piece Unlimited Cruise','One Piece Pirate Warriors 2'),"+
                "('mu_batmanarkhamasylum_2009','2009','Batman Arkham Asylum','Assassin''s Creed 4','Injustice Gods Among Us','Batman Begins'),"+
                "('mu_batmanarkhamcity_2011','2011','Batman Arkham City','Batman Begins','Injustice Gods Among Us','Assassin''s Creed 4'),"+
                "('mu_bayonetta_2009','2009','Bayonetta','Vanquish','Devil May Cry 3','Metroid other M'),"+
                "('mu_bioshock2_2010','2010','Bioshock 2','Bioshock Infinite','Fallout 3','Borderlands'),"+
                "('mu_bioshockinfinite_2013','2013','Bioshock Infinite','Bioshock 2','Bioshock','Dishonored'),"+
                "('mu_bioshock_2007','2007','Bioshock','Bioshock Infinite','Dishonored','Thief'),"+
                "('mu_borderlands2_2012','2012','Borderlands 2','Bioshock Infinite','Destiny','The Order 1886'),"+
                "('mu_borderlands_2009','2009','Borderlands','Bioshock Infinite','Far Cry 4','Halo 4'),"+
                "('mu_darksouls2_2014','2014','Dark souls 2','Bloodborne','The Witcher 3','Skyrim'),"+
                "('mu_darksouls_2011','2011','Dark souls','Destiny','Fallout 2','The Witcher 2'),"+
                "('mu_deadspace_2008','2008','Dead Space','Dark Souls 2','Dark Souls 1','FEAR'),"+
                "('mu_destiny_2014','2014','Destiny','Thief','Dishonored','TItan Fall'),"+
                "('mu_deusexhumanrevolution_2011','2011','Deus Ex Human Revolution','System Shock 2','Hitman Absolution','Kane and Lynch'),"+
                "('mu_deusexinvisiblewar_2004','2004','Deus Ex Invisble War','Tomb raider Legend','Thief','Metro 2033'),"+
                "('mu_dishonored_2012','2012','Dishonored','Thief','Bioshock Infinite','Far Cry 3'),"+
                "('mu_fallout3_2008','2008','Fallout 3','Fallout 2','Skyrim','Fallout 4'),"+
                "('mu_fallout4_2015','2015','Fallout 4','Planescape Torment','Wasteland','Wasteland 2'),"+
                "('mu_falloutnewvegas_2010','2010','Fallout New Vegas','Morrowind','Oblivion','Fallout 2'),"+
                "('mu_farcry2_2008','2008','Far Cry 2','Dying Light','Destiny','Crysis 2'),"+
                "('mu_farcry4_2014','2014','Far Cry 4','Resident Evil 5','Borderland 2','Watch Dogs'),"+
                "('mu_finalfantasy13_2009','2009','Final Fantasy 13','Final Fantasy 12','Final Fantasy 14','Final Fantasy 11'),"+
                "('mu_gta4_2008','2008','GTA 4','GTA 5','GTA 3','GTA Vice City'),"+
                "('mu_gta5_2013','2013','GTA 5','GTA Chinatown Wars','GTA 3','GTA San Andreas'),"+
                "('mu_lanoire_2011','2011','L.A.Noire','Mafia 2','Max Payne 2','Heavy Rain'),"+
                "('mu_lifeisstrange_2015','2015','Life is Strange','D4 Dark Dreams Don''t Die','Gone Home','Dear Esther'),"+
                "('mu_masseffect2_2010','2010','Mass Effect 2','Dead Space 2','Star Wars Knight of the old Republic II','Assassin''s Creed 2'),"+
                "('mu_masseffect3_2012','2012','Mass Effect 3','Darksiders 2','Xenosaga','Deus Ex Human Revolution'),"+
                "('mu_metalgearsolid5_2015','2015','Metal Gear Solid 5','Metal Gear','Metal Gear Solid 4','Metal Gear Solid 3'),"+
                "('mu_payday2_2013','2013','PayDay 2','Hotline Miami','Rust','GTA 5'),"+
                "('mu_portal2_2011','2011','Portal 2','Portal','Team Fortress 2','Half Life 2'),"+
                "('mu_portal_2007','2007','Portal','The Talos Principle','The Swapper','Antichamber'),"+
                "('mu_raymansorigins_2011','2011','Rayman Origins','Super Mario Bros','Rayman 2','Donkey Kong Country Returns'),"+
                "('mu_reddeadredemption_2010','2010','Red Dead Redemption','GTA 4','L.A. Noire','Fallout 3'),"+
                "('mu_skyrim_2011','2011','Skyrim','Morrowind','Fallout 3','Fallout 4'),"+
                "('mu_starwarsbattlefront_2015','2015','Star Wars: Battlefront','Star Wars: Kotor II','Star Wars: Kotor','Mass Effect 3'),"+
                "('mu_thebindingofisaac_2011','2011','The Binding of Isaac','Super Meat Boy','Don''t Starve','Braid'),"+
                "('mu_thewitcher3_2015','2015','The Witcher 3','The Witcher 2','The Witcher','Morrowind'),"+
                "('mu_watchdogs_2014','2014','Watch Dogs','Assassin''s Creed 3','Far Cry 4','The Last of US'),"+

                //NES

                "('nes_supermariobros_1985','1985','Super Mario Bros','The Great Giana Sisters','Megaman','Metroid');");
    }

    /**
     * Called by the helper only when DB_VERSION is greater than the version stored in the file,
     * with oldVersion and newVersion set to those two numbers. Both arguments are ignored: every
     * upgrade path does the same full rebuild. Any rows written to GAME at runtime, and any id
     * values other code may have kept, are lost and replaced by the seed list. Raising DB_VERSION
     * is the only way to push edits of the seed list to devices that already have the database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
//deleting the table if it exists and creating it again
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_GAME);
        // Reuses the same create-and-seed code, so the schema and the seed data have one
        // definition. The DROP must run first, because onCreate's CREATE TABLE has no IF NOT
        // EXISTS and would fail on an existing table. Because the table is recreated with
        // AUTOINCREMENT, the reseeded rows get ids starting at 1 again in list order.
        onCreate(db);

    }





}
