package com.ixnobex.guessthegame;

import android.content.Context;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;

/**
 * Neutral look of an unanswered answer button and of the mode buttons. The category and menu
 * brands are the same with other colours from colors.xml.
 */
public class CustomBootstrapStyle implements BootstrapBrand {

    private final int fill;
    private final int activeFill;

    public CustomBootstrapStyle(Context context) {
        this(context, R.color.bouton_neutre, R.color.bouton_neutre_actif);
    }

    protected CustomBootstrapStyle(Context context, int fillColour, int activeFillColour) {
        fill = context.getResources().getColor(fillColour);
        activeFill = context.getResources().getColor(activeFillColour);
    }

    @Override
    public int defaultFill(Context context) {
        return fill;
    }

    @Override
    public int activeFill(Context context) {
        return activeFill;
    }
}
