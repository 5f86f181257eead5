// Stand-in for Android-Bootstrap's TypefaceProvider. The library registers its icon fonts here;
// the stand-in buttons show no icons, so there is nothing to register.
package com.beardedhen.androidbootstrap;

public final class TypefaceProvider {

    private TypefaceProvider() {
    }

    public static void registerDefaultIconSets() {
    }
}
