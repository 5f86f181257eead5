package com.ixnobex.guessthegame;

import android.content.Context;

/**
 * Colour of the trophies, à propos and return buttons.
 */
public class CustomBootstrapStyleStart extends CustomBootstrapStyle {

    public CustomBootstrapStyleStart(Context context) {
        super(context, R.color.bouton_start, R.color.bouton_start_actif);
    }
}
