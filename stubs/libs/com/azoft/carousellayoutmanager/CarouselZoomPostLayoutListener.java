/* Stand-in for CarouselLayoutManager's CarouselZoomPostLayoutListener (com.azoft.carousellayoutmanager,
 * not served by Maven Central): items shrink the further they are from the centre. */
package com.azoft.carousellayoutmanager;

import android.view.View;

public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f / (1f + 0.3f * Math.abs(itemPositionToCenterDiff));
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
