/*
 * Builds a two-tab screen for exhibition orders. Fragments and titles go into two parallel lists
 * in the same order and are handed to IndexFragTablayoutPagerAdapter, and the TabLayout then makes
 * one tab per page. The back arrow just finishes the activity.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.IndexFrag.adapter.IndexFragTablayoutPagerAdapter;
import com.solvaro.taoyibao.aboutapp.mine.exhfragment.AllExhFragment;
import com.solvaro.taoyibao.aboutapp.mine.exhfragment.ExhCanceledFragment;
import com.solvaro.taoyibao.app.BaseActy;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的画展订单：全部订单 / 已取消
 */
public class MineExhOrderActivity extends BaseActy {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_exh_order);
        ((TextView) findViewById(R.id.title)).setText("画展订单");
        findViewById(R.id.go_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The two lists are matched by index, so a new tab needs its fragment and its title added
        // at the same position in both.
        ArrayList<Fragment> fragment_list = new ArrayList<>();
        List<String> title_list = new ArrayList<>();
        fragment_list.add(new AllExhFragment());
        fragment_list.add(new ExhCanceledFragment());
        title_list.add("全部订单");
        title_list.add("已取消");
        ViewPager viewPager = (ViewPager) findViewById(R.id.exh_order_viewpager);
        // setupWithViewPager on the next line builds the tabs from this adapter's pages and
        // titles, which is why the adapter is set first.
        viewPager.setAdapter(new IndexFragTablayoutPagerAdapter(getSupportFragmentManager(), fragment_list, title_list));
        ((TabLayout) findViewById(R.id.exh_order_tab)).setupWithViewPager(viewPager);
    }
}
