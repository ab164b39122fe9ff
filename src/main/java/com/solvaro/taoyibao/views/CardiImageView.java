/*
 * Returns a fixed 10 dp corner radius in pixels, e.g. 30 px at density 3, whatever the view's
 * size.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 卡片式圆角图片（画廊封面）
 */
public class CardiImageView extends RoundImageView {

    public CardiImageView(Context context) {
        super(context);
    }

    public CardiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getRadius(int width, int height) {
        return 10 * getResources().getDisplayMetrics().density;
    }
}
