// Stand-in for Android-Bootstrap's BootstrapProgressBar (the library is served by no registry
// here): a horizontal bar from 0 to 100, coloured by its brand, that pulses while animated.
package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;

public class BootstrapProgressBar extends ProgressBar {

    public BootstrapProgressBar(Context context) {
        this(context, null);
    }

    public BootstrapProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void setBootstrapBrand(BootstrapBrand brand) {
        setProgressTintList(ColorStateList.valueOf(brand.defaultFill(getContext())));
    }

    public void setAnimated(boolean animated) {
        if (animated) {
            Animation pulse = new AlphaAnimation(1f, 0.4f);
            pulse.setDuration(500);
            pulse.setRepeatMode(Animation.REVERSE);
            pulse.setRepeatCount(Animation.INFINITE);
            startAnimation(pulse);
        } else {
            clearAnimation();
        }
    }
}
