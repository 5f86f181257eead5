// Stand-in for Android-Bootstrap's BootstrapBrand (the library is served by no registry here):
// a brand is the pair of fill colours that a Bootstrap view paints, at rest and pressed.
package com.beardedhen.androidbootstrap.api.attributes;

import android.content.Context;

public interface BootstrapBrand {

    /** Fill colour of a view at rest. */
    int defaultFill(Context context);

    /** Fill colour of a view while it is pressed. */
    int activeFill(Context context);
}
