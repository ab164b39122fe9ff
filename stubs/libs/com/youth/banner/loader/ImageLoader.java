/* Stand-in for Banner 1.4's loader.ImageLoader (com.youth.banner, not served by Maven Central): the
 * banner asks it to put each image (path, url or resource, as given to setImages) into an ImageView. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
