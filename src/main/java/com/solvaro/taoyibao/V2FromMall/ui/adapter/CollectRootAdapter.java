/*
 * A pager adapter that serves pages straight from the given Fragment list. The list is held, not
 * copied, so the page count follows its current size and positions index into it directly.
 */
package com.solvaro.taoyibao.V2FromMall.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 商城/分类页的 ViewPager 适配器：每页一个 Fragment。标签的文字由调用方用自定义 View 设置。
 */
public class CollectRootAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public CollectRootAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
