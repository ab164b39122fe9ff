/*
 * Shows three child fragments as tabs, titled 画展, 专题 and 资讯 in that order, in a pager linked to a
 * TabLayout. onCreateView inflates and binds the layout. initview then builds the fragment and
 * title lists, attaches the adapter and tab strip, and calls select to jump to a tab requested
 * through the SkipPostion preference.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.IndexFrag.adapter.IndexFragTablayoutPagerAdapter;
import com.solvaro.taoyibao.aboutapp.discover.NewsFragment;
import com.solvaro.taoyibao.aboutapp.discover.PaintingExhibitionFragment;
import com.solvaro.taoyibao.aboutapp.discover.SubjectFragment;
import com.solvaro.taoyibao.views.CustomViewPager;

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页面
 */

public class DiscoverFragment extends Fragment {
    public static final String TAG = "DiscoverFragment";
    private View view;
    /**
     * Filled in the same order as titles_list.
     */
    private ArrayList<Fragment> fragmentsList;
    private List<String> titles_list;

    @BindView(R.id.discover_tab) TabLayout discover_tab;
    @BindView(R.id.discover_viewpager) CustomViewPager discover_viewpager;

    private IndexFragTablayoutPagerAdapter pageradapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_discover, container, false);
        ButterKnife.bind(this,view);
        initview();
        return view;
    }

    private void initview() {
        fragmentsList = new ArrayList<>();
        fragmentsList.add(new PaintingExhibitionFragment());
        fragmentsList.add(new SubjectFragment());
        fragmentsList.add(new NewsFragment());
        titles_list = new ArrayList<>();
        titles_list.add("画展");
        titles_list.add("专题");
        titles_list.add("资讯");
        // getChildFragmentManager makes the tab fragments children of this fragment rather than of
        // the activity.
        pageradapter = new IndexFragTablayoutPagerAdapter(getChildFragmentManager(),fragmentsList,titles_list);
        discover_viewpager.setAdapter(pageradapter);
        pageradapter.notifyDataSetChanged();
        discover_viewpager.setNoScroll(true);
        // This must run before select, because select picks a tab that this call creates.
        discover_tab.setupWithViewPager(discover_viewpager);
        select();
    }
    //判断 是不是 跳转  如果进来先跳转
    public void select(){
        // SkipPostion holds a one-based tab number, with 0 meaning no jump: 2 selects index 1, the
        // 专题 tab. The value is reset to 0 after use, so the jump happens once. An out-of-range
        // number makes getTabAt return null, so nothing is selected, but the value is still reset.
        if (Prefs.with(getActivity()).readInt("SkipPostion")!=0){
            TabLayout.Tab tabAt = discover_tab.getTabAt(Prefs.with(getActivity()).readInt("SkipPostion") - 1);
            if (tabAt!=null)tabAt.select();
            Prefs.with(getActivity()).writeInt("SkipPostion",0);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
