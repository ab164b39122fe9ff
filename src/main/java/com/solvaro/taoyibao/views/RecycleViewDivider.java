/*
 * Draws a solid line of a set thickness after each child of a RecyclerView: getItemOffsets
 * reserves that many pixels below each item, or to its right in a horizontal list, and onDraw
 * fills exactly that gap across the list's width or height inside its padding.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvaro.taoyibao.R;

/**
 * RecyclerView 分割线：条目之间画一条给定粗细和颜色的线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 1 像素的浅灰色分割线
     *
     * @param orientation LinearLayoutManager.VERTICAL 或 HORIZONTAL
     */
    public RecycleViewDivider(Context context, int orientation) {
        this(context, orientation, 1, R.color.gary_bg);
    }

    /**
     * @param dividerHeight 分割线粗细（像素）
     * @param dividerColor  分割线颜色的资源 id（如 R.color.gary_bg）
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, @ColorRes int dividerColor) {
        // Any orientation other than LinearLayoutManager.VERTICAL is treated as horizontal.
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        // ContextCompat resolves the color resource to an ARGB value once, here.
        mPaint.setColor(ContextCompat.getColor(context, dividerColor));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // Every item gets the offset, the last one included, so a line also follows the final
            // item.
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently attached are visited, so each frame paints lines for the
        // visible items alone.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starts below the child's bottom margin, where the reserved gap begins: a child
                // ending at y 200 with margin 8 and thickness 1 gets a rect from 208 to 209.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight, mPaint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
