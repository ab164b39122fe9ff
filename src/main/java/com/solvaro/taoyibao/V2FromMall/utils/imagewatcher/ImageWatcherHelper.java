/*
 * Shows a full-screen black ViewPager of images over the activity's content view, opening at the
 * page of the tapped image. with() stores the activity and a Loader, and setTranslucentStatus()
 * sets the top padding. show() builds a new pager and adds it to android.R.id.content. A click on
 * any page, or handleBackPressed(), calls dismiss(), which removes the pager. A non-null mWatcher
 * is the only marker that the viewer is open.
 */
package com.solvaro.taoyibao.V2FromMall.utils.imagewatcher;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * 查看大图：在 Activity 内容之上铺一层黑底全屏浮层，左右滑动翻页，点击图片或返回键关闭
 */
public class ImageWatcherHelper {

    /**
     * 图片加载器
     */
    public interface Loader {
        void load(Context context, Uri uri, ImageView target);
    }

    private final Activity mActivity;
    private final Loader mLoader;
    /**
     * Top padding in pixels, 0 unless set. It is read inside show(), so it must be set before
     * showing.
     */
    private int mStatusBarHeight;
    /**
     * The pager on screen, or null when closed. Only show() and dismiss() write it.
     */
    private ViewPager mWatcher;

    private ImageWatcherHelper(Activity activity, Loader loader) {
        this.mActivity = activity;
        this.mLoader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /**
     * 浮层顶部让出状态栏高度
     */
    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.mStatusBarHeight = statusBarHeight;
        return this;
    }

    /**
     * @param clicked    被点击的图片
     * @param imageGroup 图片组（位置 -> ImageView），用来找出被点击的是第几张
     * @param urls       大图地址，与 imageGroup 的位置对应
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroup, final List<Uri> urls) {
        // Null or empty urls do nothing and leave any open pager in place.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        // indexOfValue compares by reference, and the key at that index is the start page. For
        // keys {2: a, 5: b}, tapping b gives 5. An ImageView not in the group gives page 0.
        int index = imageGroup.indexOfValue(clicked);
        int position = index >= 0 ? imageGroup.keyAt(index) : 0;

        // Removes a pager that is already shown, so repeated show() calls never stack overlays.
        dismiss();
        mWatcher = new ViewPager(mActivity);
        mWatcher.setBackgroundColor(Color.BLACK);
        mWatcher.setPadding(0, mStatusBarHeight, 0, 0);
        mWatcher.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page builds a new ImageView and destroyItem removes it, so page views are
                // never reused.
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                container.addView(imageView);
                mLoader.load(mActivity, urls.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Clamps keys beyond the last url: key 7 with 3 urls opens page 2.
        mWatcher.setCurrentItem(Math.min(position, urls.size() - 1));
        // The content view is a FrameLayout, and MATCH_PARENT with the pager added last makes it
        // cover the content and draw on top of it.
        ViewGroup content = mActivity.findViewById(android.R.id.content);
        content.addView(mWatcher, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 返回键：大图在显示时关闭它并返回 true，否则返回 false
     */
    public boolean handleBackPressed() {
        if (mWatcher != null) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * Removes the pager from whatever parent holds it and clears mWatcher. It does nothing when no
     * pager is shown.
     */
    private void dismiss() {
        if (mWatcher != null) {
            ((ViewGroup) mWatcher.getParent()).removeView(mWatcher);
            mWatcher = null;
        }
    }
}
