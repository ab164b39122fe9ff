/*
 * Returns half the shorter side as the radius, e.g. 40 for a 120×80 view, giving a circle.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片（头像、分类图标）
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getRadius(int width, int height) {
        return Math.min(width, height) / 2f;
    }
}
