/*
 * Base for RelativeLayout sections whose content comes from a subclass layout. All three
 * constructors chain to the last one, which inflates bindLayout() into this view and then calls
 * initView.
 */
package com.solvaro.taoyibao.V2FromMall.baseui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * V2 页面各区块（Area）的基类：构造时把 bindLayout() 的布局放进自己，再调用 initView()；
 * 数据用 setData() 传入。
 */
public abstract class BaseRelativeLayout<T> extends RelativeLayout {

    public BaseRelativeLayout(Context context) {
        this(context, null);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs inside the superclass constructor, so subclass fields with declaration
        // initialisers are not yet set when bindLayout and initView run.
        LayoutInflater.from(context).inflate(bindLayout(), this, true);
        initView(context, attrs, defStyleAttr);
    }

    protected abstract int bindLayout();

    protected abstract void initView(Context context, AttributeSet attrs, int defStyleAttr);

    public abstract void setData(T data);

    public View getView() {
        return this;
    }

    /**
     * 区块的高度（像素，测量后的高度）
     */
    public int getViewHeight() {
        // Stays 0 until a layout pass has measured the view.
        return getMeasuredHeight();
    }
}
