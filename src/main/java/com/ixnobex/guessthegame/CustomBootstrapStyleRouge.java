/*
 * Resolves bouton_rouge and bouton_rouge_actif once at construction, so later fill lookups return
 * the stored values without re-reading resources.
 */
package com.ixnobex.guessthegame;

import android.content.Context;

/**
 * Colour of the classique category.
 */
public class CustomBootstrapStyleRouge extends CustomBootstrapStyle {

    public CustomBootstrapStyleRouge(Context context) {
        super(context, R.color.bouton_rouge, R.color.bouton_rouge_actif);
    }
}
