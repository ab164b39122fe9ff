/*
 * Hosts an order list split into five tabs, with a tab strip bound to a view pager of five
 * fragments and a filter panel toggled from the title bar. The panel offers four choices. Three of
 * them start another order-list activity and finish this one; the fourth only closes the panel.
 * Selecting a tab and choosing that fourth option both go through closeScreen, which keeps isShow
 * in step with the panel's visibility. The views are filled by ButterKnife.bind in onCreate, after
 * setContentView.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.IndexFrag.adapter.IndexFragTablayoutPagerAdapter;
import com.solvaro.taoyibao.aboutapp.mine.AllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.fragment.zhiOrderAllFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.zhiOrderCheckFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.zhiOrderFinifhFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.zhiOrderWaitPayFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.zhiOrderWaitRecipientFragment;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.TabLayoutUtils;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 重点推荐订单：分页签的订单列表（zhiOrder*Fragment，order_type=3），save 展开筛选部分
 */
public class zhiAllOrderActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.zhiallorder_tab)
    TabLayout zhiallorder_tab;
    @BindView(R.id.zhiallorder_viewpager)
    CustomViewPager zhiallorder_viewpager;
    @BindView(R.id.ly_zhiallorder_screen)
    LinearLayout ly_zhiallorder_screen;//筛选部分
    private Context mContext;
    /**
     * Parallel lists: title_list entry i labels fragment i, so both are appended in the same order
     * and must stay the same length.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private List<String> title_list = new ArrayList<>();
    /**
     * The save branch of onClick uses this flag to choose the toggle direction, so every path that
     * changes the panel's visibility here also updates it.
     */
    private boolean isShow = false;//判断筛选部分是否展开

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_all_order);
        ButterKnife.bind(this);
        mContext = this;
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.zhiallorder));
        title.setText("重点推荐订单");
        save.setVisibility(View.VISIBLE);
        save.setText("筛选");
        // Enlarges the back button's touch area by 40 on each side, so taps just outside the icon
        // still count.
        DisplayUtil.expandViewTouchDelegate(go_back, 40, 40, 40, 40);
        isShow = false;
        initview();
    }

    private void initview() {
        fragment_list.add(new zhiOrderAllFragment());
        fragment_list.add(new zhiOrderWaitPayFragment());
        fragment_list.add(new zhiOrderWaitRecipientFragment());
        fragment_list.add(new zhiOrderCheckFragment());
        fragment_list.add(new zhiOrderFinifhFragment());
        title_list.add("全部");
        title_list.add("待付款");
        title_list.add("待收货");
        title_list.add("寄存中");
        title_list.add("已完成");
        // The pager adapter receives both lists, which gives five pages, each titled by the
        // matching entry.
        zhiallorder_viewpager.setAdapter(new IndexFragTablayoutPagerAdapter(getSupportFragmentManager(), fragment_list, title_list));
        // Keeps two pages alive on each side of the current one. With five tabs, sitting on the
        // middle tab (index 2) keeps all five fragments created.
        zhiallorder_viewpager.setOffscreenPageLimit(2);
        zhiallorder_viewpager.setNoScroll(false);
        zhiallorder_tab.setupWithViewPager(zhiallorder_viewpager);
        // Posted so the indicator width is set after the current pass, once the tabs created by
        // setupWithViewPager exist.
        zhiallorder_tab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorWidth(zhiallorder_tab, 10);
            }
        });
        zhiallorder_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab change hides the filter panel, so it never stays open over a different
                // list.
                closeScreen();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //收起筛选部分
    public void closeScreen() {
        ly_zhiallorder_screen.setVisibility(View.GONE);
        isShow = false;
    }

    @OnClick({R.id.go_back, R.id.save, R.id.tv_zhiallorder_all, R.id.tv_zhiallorder_pu, R.id.tv_zhiallorder_yi, R.id.tv_zhiallorder_zhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.save://筛选下拉
                if (isShow) {
                    ly_zhiallorder_screen.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ly_zhiallorder_screen.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            // Each of the next three cases opens a different order list and finishes this screen,
            // so pressing back there skips this one.
            case R.id.tv_zhiallorder_all:
                startActivity(new Intent(mContext, newAllOrderActivity.class));
                finish();
                break;
            case R.id.tv_zhiallorder_pu:
                startActivity(new Intent(mContext, AllOrderActivity.class));
                finish();
                break;
            case R.id.tv_zhiallorder_yi:
                startActivity(new Intent(mContext, yiAllOrderActivity.class));
                finish();
                break;
            // Choosing the list already shown only closes the panel; no new screen starts.
            case R.id.tv_zhiallorder_zhi:
                closeScreen();
                break;
        }
    }
}
