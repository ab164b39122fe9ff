/*
 * Hosts the coupon screen: three fragments in a CustomViewPager linked to a TabLayout, with a back
 * button that finishes the activity. onCreate sets the layout, binds views with ButterKnife, then
 * builds the tabs in initview, so the bound fields exist before they are used.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.IndexFrag.adapter.IndexFragTablayoutPagerAdapter;
import com.solvaro.taoyibao.aboutapp.mine.couponfragment.AvaliableFragment;
import com.solvaro.taoyibao.aboutapp.mine.couponfragment.ExpiredFragment;
import com.solvaro.taoyibao.aboutapp.mine.couponfragment.UsedFragment;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.TabLayoutUtils;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends BaseActy {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.all_order_tab)
    TabLayout all_order_tab;
    @BindView(R.id.all_order_viewpager)
    CustomViewPager all_order_viewpager;
    @BindView(R.id.go_back)
    ImageView go_back;
    private Context mContext;
    /**
     * Matched by index with title_list, so adding fragments in a different order would mislabel
     * the tabs.
     */
    private ArrayList<Fragment> fragment_list =new ArrayList<>();
    private List<String> title_list =new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        // Must come after setContentView, because binding looks up the required views in the
        // window and throws if any is missing.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        title.setText("优惠券");
        DisplayUtil.expandViewTouchDelegate(go_back , 60 , 60 , 60 , 60);
        mContext = this;
        fragment_list.add(new AvaliableFragment());
        fragment_list.add(new UsedFragment());
        fragment_list.add(new ExpiredFragment());
        title_list.add("未使用");
        title_list.add("已使用");
        title_list.add("已过期");
        all_order_viewpager.setAdapter(new IndexFragTablayoutPagerAdapter(getSupportFragmentManager() , fragment_list , title_list));
        // With a limit of 1, the middle tab keeps both neighbours alive, while an end tab may let
        // the far one be destroyed and recreated.
        all_order_viewpager.setOffscreenPageLimit(1);
        all_order_viewpager.setNoScroll(true);
        all_order_tab.setupWithViewPager(all_order_viewpager);
        // Posting defers the indicator change until the tab strip has been laid out and its tab
        // views exist.
        all_order_tab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorWidth(all_order_tab,20);
            }
        });
    }


    @OnClick({R.id.save, R.id.go_back})
    public void onClick(View v) {
        switch (v.getId()) {
            // Back button closes this screen.
            case R.id.go_back:
                finish();
                break;
            case R.id.save:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
