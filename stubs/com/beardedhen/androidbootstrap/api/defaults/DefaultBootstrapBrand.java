// Stand-in for Android-Bootstrap's DefaultBootstrapBrand: the brands that the app names, each
// with its own colour (SUCCESS a right answer, DANGER a wrong one, PRIMARY the right one after a
// miss, INFO player 2's bar).
package com.beardedhen.androidbootstrap.api.defaults;

import android.content.Context;
import android.graphics.Color;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;

public enum DefaultBootstrapBrand implements BootstrapBrand {

    SUCCESS(0xFF5CB85C),
    DANGER(0xFFD9534F),
    PRIMARY(0xFF428BCA),
    INFO(0xFF5BC0DE);

    private final int colour;

    DefaultBootstrapBrand(int colour) {
        this.colour = colour;
    }

    @Override
    public int defaultFill(Context context) {
        return colour;
    }

    @Override
    public int activeFill(Context context) {
        float[] hsv = new float[3];
        Color.colorToHSV(colour, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(hsv);
    }
}
