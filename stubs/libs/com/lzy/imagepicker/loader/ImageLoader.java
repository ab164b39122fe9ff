/* Stand-in for ImagePicker's loader.ImageLoader (com.lzy.widget:imagepicker, not served by Maven
 * Central): what the picker uses to show the pictures it offers. */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
