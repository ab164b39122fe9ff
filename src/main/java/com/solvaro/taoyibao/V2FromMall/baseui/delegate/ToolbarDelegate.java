/*
 * Puts a subclass's content layout under a shared toolbar. create() builds a vertical LinearLayout
 * that holds the toolbar and the original rootView, then initWidget() finds the toolbar views and
 * wires their clicks. The click handlers read mLeftInterface and mRightInterface at tap time, so
 * callbacks can be set before or after wiring. Setters that touch views need initWidget to have
 * run first, because the view fields stay null until then.
 */
package com.solvaro.taoyibao.V2FromMall.baseui.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaro.taoyibao.R;

/**
 * 带标题栏的 delegate：子类的布局放在标题栏（左侧按钮、标题、右侧文字）下面。
 * 左侧按钮默认隐藏，显示后点击关闭页面，或交给 setLeft 设置的回调。
 */
public abstract class ToolbarDelegate extends BaseDelegate {
    private View mToolbar;
    private View mIvLeft;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ToolbarLeftInterface mLeftInterface;
    private ToolbarRightInterface mRightInterface;

    @Override
    public void create(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The wrapping below uses the rootView that super.create has just filled.
        super.create(inflater, container, savedInstanceState);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is true, so the toolbar becomes the first child and sits above the content.
        inflater.inflate(R.layout.include_toolbar, root, true);
        // A height of 0 with weight 1 lets the content take all the vertical space the toolbar
        // leaves.
        root.addView(rootView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // Swapping in the wrapper means later get(id) lookups cover the toolbar views as well as
        // the content, which is how initWidget can find them.
        rootView = root;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mToolbar = get(R.id.layout_toolbar);
        mIvLeft = get(R.id.iv_toolbar_left);
        mTvTitle = get(R.id.tv_toolbar_title);
        mTvRight = get(R.id.tv_toolbar_right);
        mIvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no left callback set, a tap closes the hosting activity.
                if (mLeftInterface != null) {
                    mLeftInterface.onClickLeftListener();
                } else {
                    getActivity().finish();
                }
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right taps do nothing until a callback is given through the two-argument
                // setRightText.
                if (mRightInterface != null) {
                    mRightInterface.onClickRightListener();
                }
            }
        });
    }

    public View getToolbar() {
        return mToolbar;
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    /**
     * 显示左侧（返回）按钮
     */
    public void setShowLeft() {
        mIvLeft.setVisibility(View.VISIBLE);
    }

    /**
     * 点击左侧按钮时调用 left，而不是关闭页面
     */
    public void setLeft(ToolbarLeftInterface left) {
        mLeftInterface = left;
    }

    /**
     * 标题栏上方不留状态栏的高度（本应用不用沉浸式状态栏，标题栏本来就不留）
     */
    public void setStatusBarHeightZero() {
        // Only the top padding is zeroed; the left, right and bottom paddings keep their current
        // values.
        mToolbar.setPadding(mToolbar.getPaddingLeft(), 0, mToolbar.getPaddingRight(), mToolbar.getPaddingBottom());
    }

    public void setRightText(String text) {
        mTvRight.setText(text);
        // Setting text also reveals the right view, and nothing here hides it again.
        mTvRight.setVisibility(View.VISIBLE);
    }

    public void setRightText(String text, ToolbarRightInterface right) {
        setRightText(text);
        mRightInterface = right;
    }

    public String getRightText() {
        return mTvRight.getText().toString();
    }

    public interface ToolbarLeftInterface {
        void onClickLeftListener();
    }

    public interface ToolbarRightInterface {
        void onClickRightListener();
    }
}
