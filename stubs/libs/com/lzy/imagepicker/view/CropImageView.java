/* Stand-in for ImagePicker's view.CropImageView (com.lzy.widget:imagepicker, not served by Maven
 * Central): only the crop frame shapes that the app names. */
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
