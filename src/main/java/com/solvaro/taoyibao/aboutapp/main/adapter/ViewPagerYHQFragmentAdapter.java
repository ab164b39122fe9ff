/*
 * Passes the fragment manager, the page fragments and their titles straight to
 * IndexFragTablayoutPagerAdapter and inherits all other behaviour from it.
 */
package com.solvaro.taoyibao.aboutapp.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.solvaro.taoyibao.aboutapp.IndexFrag.adapter.IndexFragTablayoutPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 页面适配器（同 IndexFragTablayoutPagerAdapter）
 */
public class ViewPagerYHQFragmentAdapter extends IndexFragTablayoutPagerAdapter {

    public ViewPagerYHQFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm, fragments, titles);
    }
}
