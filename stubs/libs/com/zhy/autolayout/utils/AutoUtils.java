/* Stand-in for hongyang's AutoLayout library (not served by Maven Central): only the members the app calls.
 * The app's layouts are written in dp, so there is nothing to scale: both methods leave the view as it is. */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    public static void auto(View view) {
    }

    public static void autoSize(View view) {
    }
}
