/*
 * Clips drawing to a rounded rectangle the size of the view before ImageView draws, then restores
 * the canvas; getRadius is the hook that sets the corner radius.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片（商品图、艺术家头像）：绘制时按圆角矩形裁剪
 */
public class RoundImageView extends ImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 圆角半径（像素），默认 5dp
     */
    protected float getRadius(int width, int height) {
        // Ignores width and height and returns 5 dp in pixels, e.g. 15 px at density 3; a subclass
        // can use the size instead.
        return 5 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Before layout there is no area to clip, so the image is drawn without rounding.
        if (w == 0 || h == 0) {
            super.onDraw(canvas);
            return;
        }
        float r = getRadius(w, h);
        mRect.set(0, 0, w, h);
        mPath.reset();
        mPath.addRoundRect(mRect, r, r, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
