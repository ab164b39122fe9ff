/*
 * Pager screen under a back toolbar titled 艺术家. initWidget links the TabLayout to the ViewPager
 * and installs an adapter that reads two parallel lists, one of titles and one of fragments.
 * addViewPageTab appends to both lists and notifies the adapter. setTopData passes the artist
 * record to the header area.
 */
package com.solvaro.taoyibao.V2FromMall.ui.artist.delegate;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.ArtistDetailsModel;
import com.solvaro.taoyibao.V2FromMall.ui.artist.area.ArtistTopArea;

import java.util.ArrayList;

public class ArtistDetailDelegate extends BackToolbarDelegate {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private FragmentStatePagerAdapter mFragmentStatePagerAdapter;
    /**
     * Kept the same length as arrayListFragment: title i labels fragment i, and getCount uses this
     * list's size.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();//页卡标题集合
    private ArrayList<Fragment> arrayListFragment = new ArrayList<>();
    private FragmentManager mFragmentManager;

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("艺术家");

        mTabLayout = get(R.id.tablayout_artistDetail);
        mViewPager = get(R.id.vp_artistDetail);
        initViewPageTab();//初始化ViewPage选项卡
    }

    /**
     * Needs initWidget to have run first, since the adapter is created there and is null before
     * that.
     */
    public void addViewPageTab(String tabName, Fragment fragment) {
        mTitleList.add(tabName);
        arrayListFragment.add(fragment);
        mFragmentStatePagerAdapter.notifyDataSetChanged();
    }

    public void setFragmentManager(FragmentManager manager) {
        mFragmentManager = manager;//获取碎片管理器
    }

    private void initViewPageTab() {
        mTabLayout.setupWithViewPager(mViewPager);//绑定关系
        // Uses the manager given by setFragmentManager, so that call has to come before
        // initWidget.
        mFragmentStatePagerAdapter = new FragmentStatePagerAdapter(mFragmentManager) {
            @Override
            public int getCount() {
                return mTitleList == null ? 0 : mTitleList.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Returns the stored instance rather than a new one, so each tab keeps the
                // fragment passed to addViewPageTab.
                return arrayListFragment.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList == null ? super.getPageTitle(position) : mTitleList.get(position);
            }
        };
        mViewPager.setAdapter(mFragmentStatePagerAdapter);
    }

    public void setTopData(ArtistDetailsModel artistDetailsModel) {
        ArtistTopArea mTopArea = get(R.id.ata_top);
        mTopArea.setData(artistDetailsModel);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_artist_detail_mall;
    }
}
