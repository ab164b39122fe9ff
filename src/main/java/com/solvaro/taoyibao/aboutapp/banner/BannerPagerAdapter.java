/*
 * Counts pages from the list passed to setData and builds each page by asking the subclass for a
 * View. That View is added to the pager and returned as the page key.
 */
package com.solvaro.taoyibao.aboutapp.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 轮播图 PagerAdapter 基类：子类用 setView 提供每一页的 View，点击页面回调 onItemClickListener。
 */
public abstract class BannerPagerAdapter extends PagerAdapter {
    private List mData;
    private onItemClickListener mListener;

    public void setData(List data) {
        mData = data;
        notifyDataSetChanged();
    }

    public abstract View setView(int position);

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as the key, so identity is the match test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // setView is called anew each time the pager creates this page, and the View it returns
        // must have no parent, because it is added to the container directly.
        View view = setView(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the pages exist still
                // applies.
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface onItemClickListener {
        void onClick(int position);
    }
}
