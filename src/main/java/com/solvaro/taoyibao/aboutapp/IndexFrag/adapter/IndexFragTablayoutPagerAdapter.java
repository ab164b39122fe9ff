/*
 * Supplies a ViewPager with ready-made fragments and matching tab titles, both read by index from
 * the lists given at construction.
 */
package com.solvaro.taoyibao.aboutapp.IndexFrag.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * TabLayout + ViewPager 的页面适配器：每页一个 Fragment，标题用于 setupWithViewPager
 */
public class IndexFragTablayoutPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public IndexFragTablayoutPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles must hold at least as many entries,
        // in the same order, or getPageTitle throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
