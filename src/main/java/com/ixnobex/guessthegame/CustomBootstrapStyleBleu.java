/*
 * Resolves bouton_bleu and bouton_bleu_actif once at construction; the parent returns them as
 * default and active fills.
 */
package com.ixnobex.guessthegame;

import android.content.Context;

/**
 * Colour of the époque category.
 */
public class CustomBootstrapStyleBleu extends CustomBootstrapStyle {

    public CustomBootstrapStyleBleu(Context context) {
        super(context, R.color.bouton_bleu, R.color.bouton_bleu_actif);
    }
}
