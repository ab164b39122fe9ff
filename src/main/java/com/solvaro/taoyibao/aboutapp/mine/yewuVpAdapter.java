/*
 * Supplies a ViewPager with fragments and tab titles from two lists passed in by the caller,
 * matching them by position.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class yewuVpAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private ArrayList<Fragment> fragmentsList = new ArrayList<Fragment>();
    private List<String> titles_list = new ArrayList<String>();

    /**
     * Stores the caller's lists themselves rather than copies. titles_lists needs at least as many
     * entries as fragmentsLists, or getPageTitle fails for the extra positions.
     */
    public yewuVpAdapter(FragmentManager fm, Context mcContext, ArrayList<Fragment> fragmentsLists, List<String> titles_lists) {
        super(fm);
        this.mContext = mcContext;
        this.fragmentsList = fragmentsLists;
        this.titles_list = titles_lists;
    }

    @Override
    public int getCount() {
        //这里计算的是集合的大小
        return fragmentsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentPagerAdapter asks for it only when the manager has
        // no fragment for that position yet.
        return fragmentsList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //获取标题的内容我们需要根据position来实现并返回
        return titles_list.get(position);
    }
}
