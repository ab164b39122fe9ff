/*
 * Shows text capped at four lines and lifts or restores that cap on every tap; the expanded flag
 * is the only state, starts false, and decides which cap each click applies.
 */
package com.solvaro.taoyibao.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 可折叠的文字（艺术家简介）：默认显示前几行，点击展开全部，再点击收起
 */
public class ExpandableTextView extends TextView {

    private static final int COLLAPSED_LINES = 4;
    private boolean expanded = false;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        // A View holds one click listener, so a later setOnClickListener call replaces this one
        // and tapping no longer toggles.
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
        });
    }
}
