/*
 * Resolves bouton_vert and bouton_vert_actif once at construction; defaultFill and activeFill then
 * return these stored values.
 */
package com.ixnobex.guessthegame;

import android.content.Context;

/**
 * Colour of the support category.
 */
public class CustomBootstrapStyleVert extends CustomBootstrapStyle {

    public CustomBootstrapStyleVert(Context context) {
        super(context, R.color.bouton_vert, R.color.bouton_vert_actif);
    }
}
