// Stand-in for Android-Bootstrap's BootstrapButton (the library is served by no registry here):
// a plain Button whose brand gives its background, one colour at rest and one while pressed.
package com.beardedhen.androidbootstrap;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.beardedhen.androidbootstrap.api.attributes.BootstrapBrand;

public class BootstrapButton extends Button {

    public BootstrapButton(Context context) {
        super(context);
    }

    public BootstrapButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BootstrapButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBootstrapBrand(BootstrapBrand brand) {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(brand.activeFill(getContext())));
        background.addState(new int[0], new ColorDrawable(brand.defaultFill(getContext())));
        setBackground(background);
    }
}
