/*
 * Builds the welcome pager with one WelcomeFragment per image in imgs. It listens for page changes
 * to show the start button only on the final page. setSupportFragmentManager must be called before
 * initWidget, because the adapter is built from that manager.
 */
package com.solvaro.taoyibao.V2FromMall.ui.login.delegate;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.kymjs.frame.view.AppDelegate;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.login.fragment.WelcomeFragment;

import java.util.ArrayList;
import java.util.List;

public class WelcomeDelegate extends AppDelegate implements ViewPager.OnPageChangeListener {
    /**
     * The order of this array sets the page order, and its last entry is the page that shows the
     * start button.
     */
    private int[] imgs = {R.drawable.welcome_01, R.drawable.welcome_02, R.drawable.welcome_03};
    private ViewPager mViewPager;
    private List<Fragment> mFragmentList;
    private MyPagerAdapter mAdapter;
    private FragmentManager mSupportFragmentManager;
    private TextView mTvStart;

    /**
     * Must run before initWidget, otherwise the adapter receives a null manager.
     */
    public void setSupportFragmentManager(FragmentManager supportFragmentManager) {
        mSupportFragmentManager = supportFragmentManager;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        mTvStart = get(R.id.tv_start);
        mViewPager = get(R.id.vp_welcome);
        mViewPager.addOnPageChangeListener(this);
        mFragmentList = new ArrayList<>();

        // Each page's fragment holds only its drawable id, passed as an argument.
        for (int i = 0; i < imgs.length; i++) {
            mFragmentList.add(WelcomeFragment.getInstance(imgs[i]));

        }
        mAdapter = new MyPagerAdapter(mSupportFragmentManager);
        mViewPager.setAdapter(mAdapter);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
            // With three images, only position 2 shows the button; moving back to 0 or 1 hides it
            // again.
            if (position == imgs.length - 1) {
                mTvStart.setVisibility(View.VISIBLE);
            } else {
                mTvStart.setVisibility(View.GONE);
            }

    }



    @Override
    public void onPageScrollStateChanged(int state) {

    }
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Reports zero pages if it is asked before the fragment list exists.
            return mFragmentList == null ? 0 : mFragmentList.size();
        }
    }


}
