// Stand-in for BackgroundLibrary (com.noober.background): the app's layouts use none of its XML attributes, so injecting changes nothing.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {

    public static void inject(Context context) {
    }
}
