/*
 * Hosts the business-order screen: a titled page with a back button and three tabs (all orders,
 * refunded, paid) that are swiped through a ViewPager. onCreate sets the layout, passes the
 * content view to AndroidBug54971Workaround, binds the views and then builds the pager. fragments
 * and title_list are filled in the same order, so index n of each belongs to the same tab.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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
import com.solvaro.taoyibao.aboutapp.IndexFrag.adapter.IndexFragTablayoutPagerAdapter;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;

import java.util.ArrayList;
import java.util.List;

public class BusinessOrderActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.business_tab)
    TabLayout business_tab;
    @BindView(R.id.business_viewpager)
    ViewPager business_viewpager;
    /**
     * Tab pages; their order has to match title_list entry by entry.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private List<String> title_list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_order);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        // Binding has to come before initviews, which reads the bound views.
        ButterKnife.bind(this);
        initviews();
    }

    private void initviews() {
        title.setText("业务订单");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        fragments.add(new BusinessAllOrderFragment());
        fragments.add(new BusinessRefundedFragment());
        fragments.add(new BusinessPayedFragment());
        title_list.add("全部");
        title_list.add("已退");
        title_list.add("已付款");
        IndexFragTablayoutPagerAdapter adapter=new IndexFragTablayoutPagerAdapter(getSupportFragmentManager(),fragments,title_list);
        business_viewpager.setAdapter(adapter);
        //设置viewpager预加载
        business_viewpager.setOffscreenPageLimit(1);
        // Tabs are created from the pager's adapter, so the adapter has to be set before this
        // call.
        business_tab.setupWithViewPager(business_viewpager);
    }


    @OnClick(R.id.go_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
