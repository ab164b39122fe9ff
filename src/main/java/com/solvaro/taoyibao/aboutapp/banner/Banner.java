/*
 * Shows a ViewPager filling the frame, with a row of dot ImageViews drawn over its bottom edge,
 * one dot per page. setAdapter builds the dots, and a page-change listener keeps the selected dot
 * in step with the page. Once started, mPlayTask moves forward one page every PLAY_DELAY ms and
 * reposts itself. Call setDot before setAdapter so the dots get images at once, and call
 * setAdapter before setOnItemClickListener, which otherwise drops the listener.
 */
package com.solvaro.taoyibao.aboutapp.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 首页轮播：ViewPager + 底部圆点指示器，定时自动翻页。
 */
public class Banner extends FrameLayout {
    /**
     * Time between automatic page turns, in milliseconds.
     */
    private static final long PLAY_DELAY = 3000;

    private final ViewPager mViewPager;
    private final LinearLayout mDotLayout;
    private int mNormalDot;
    private int mSelectedDot;
    private BannerPagerAdapter mAdapter;
    /**
     * Stays true once startAutoPlay runs, even while the view is detached, so reattaching resumes
     * the loop.
     */
    private boolean mAutoPlay;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mAdapter == null ? 0 : mAdapter.getCount();
            // With 0 or 1 page there is no page to turn to, but the task still reposts below, and
            // the count is read again on each tick. Example: with 3 pages and page 2 showing,
            // (2+1)%3 = 0, so it wraps to the first page.
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, PLAY_DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDotLayout = new LinearLayout(context);
        mDotLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams dotParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        dotParams.bottomMargin = dp(8);
        addView(mDotLayout, dotParams);
        // Page changes from swipes and from auto-play both arrive here, so the dots follow either
        // one.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * 圆点图片：未选中、选中
     */
    public Banner setDot(int normalRes, int selectedRes) {
        mNormalDot = normalRes;
        mSelectedDot = selectedRes;
        return this;
    }

    public Banner setAdapter(BannerPagerAdapter adapter) {
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        mDotLayout.removeAllViews();
        // Dots are built once, from the count at this moment; a later setData on the adapter
        // changes the pages but not the number of dots.
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = dp(4);
            params.rightMargin = dp(4);
            mDotLayout.addView(dot, params);
        }
        // Marks the current page's dot right away instead of waiting for the next page change.
        selectDot(mViewPager.getCurrentItem());
        return this;
    }

    public Banner setOnItemClickListener(BannerPagerAdapter.onItemClickListener listener) {
        if (mAdapter != null) {
            mAdapter.setOnItemClickListener(listener);
        }
        return this;
    }

    /**
     * 开始自动轮播（重复调用只保留一个计时）
     */
    public void startAutoPlay() {
        mAutoPlay = true;
        removeCallbacks(mPlayTask);
        postDelayed(mPlayTask, PLAY_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels the task, so reattaching must post it again; removing first prevents a
        // second copy if one is still queued.
        if (mAutoPlay) {
            removeCallbacks(mPlayTask);
            postDelayed(mPlayTask, PLAY_DELAY);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }

    private void selectDot(int position) {
        for (int i = 0; i < mDotLayout.getChildCount(); i++) {
            ImageView dot = (ImageView) mDotLayout.getChildAt(i);
            int res = i == position ? mSelectedDot : mNormalDot;
            // A resource of 0 means setDot has not been called, and the dot is left without an
            // image.
            if (res != 0) {
                dot.setImageResource(res);
            }
        }
    }

    private int dp(int value) {
        // Rounds dp to the nearest pixel: at density 1.5, dp(8) = 8*1.5 + 0.5 = 12.5, which
        // truncates to 12.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
