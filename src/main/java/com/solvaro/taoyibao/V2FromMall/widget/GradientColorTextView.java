/*
 * A text view whose glyphs are painted with a left-to-right gradient between two theme colours.
 * The gradient is rebuilt each time the view's size changes.
 */
package com.solvaro.taoyibao.V2FromMall.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.solvaro.taoyibao.R;

/**
 * 文字颜色从左到右渐变的 TextView
 */
public class GradientColorTextView extends AppCompatTextView {

    public GradientColorTextView(Context context) {
        super(context);
    }

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientColorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient runs from colorAccent at x 0 to colorPrimary at x w, the view's width.
        // CLAMP keeps the end colours beyond that range. The shader stays on the text paint until
        // the next size change.
        getPaint().setShader(new LinearGradient(0, 0, w, 0,
                ContextCompat.getColor(getContext(), R.color.colorAccent),
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                Shader.TileMode.CLAMP));
    }
}
