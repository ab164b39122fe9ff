/*
 * Refund request screen with two tabs, 我要退款 and 我要退货, each backed by its own fragment inside a
 * ViewPager. onCreate binds the views, sets the title, enlarges the back button's touch area,
 * reads the order_id and total_price extras and builds the tabs. The tab strip is tied to the
 * pager, so swiping the pager and tapping a tab move together. The back button finishes the
 * activity.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.adapter.ViewPagerYHQFragmentAdapter;
import com.solvaro.taoyibao.aboutapp.my.fragment.TuiHuoFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.TuiKuanFragment;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ShenQingTuiKuanActivity extends BaseActy {
    @BindView(R.id.tab_goods)
    TabLayout mTabGoods;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;


    /**
     * Titles and fragments are parallel lists: index 0 is the refund page and index 1 the return
     * page.
     */
    private List<String> listTitles;
    private List<Fragment> listFragments;
    private ViewPagerYHQFragmentAdapter fragmentPagerAdapter;
    private Context mContext;
    TuiKuanFragment mTuiKuanFragment;
    TuiHuoFragment mTuiHuoFragment;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_qing_tui_kuan);
        mContext = this;
        ButterKnife.bind(this);
        title.setText("申请退款");
        // Widens the back button's touch area by 60 on each side.
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);


        // Each read is null when the extra is absent.
        String orderId = getIntent().getStringExtra("order_id");
        String total_price = getIntent().getStringExtra("total_price");

        initTabAndViewPager();

    }

    //初始化viewPage,tablayout
    private void initTabAndViewPager() {
        mTuiKuanFragment = new TuiKuanFragment();
        mTuiHuoFragment = new TuiHuoFragment();
        listFragments = new ArrayList<>();
        listFragments.add(mTuiKuanFragment);
        listFragments.add(mTuiHuoFragment);


        listTitles = new ArrayList<>();
        listTitles.add("我要退款");
        listTitles.add("我要退货");

        // setupWithViewPager below rebuilds the tab strip from the adapter, so these manually
        // added tabs are replaced.
        for (String listTitle : listTitles) {
            mTabGoods.addTab(mTabGoods.newTab().setText(listTitle));
        }

        // The adapter gets both lists; they must stay the same length and order.
        fragmentPagerAdapter = new ViewPagerYHQFragmentAdapter(getSupportFragmentManager(), listFragments, listTitles);
        mViewPager.setAdapter(fragmentPagerAdapter);
        mTabGoods.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Asks the adapter to refresh on every page selection; scroll and state callbacks
                // do nothing.
                fragmentPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    @OnClick(R.id.go_back)
    public void onclick() {
        finish();
    }



}
