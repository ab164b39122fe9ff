/*
 * Hosts the ordinary-order list as five tabbed fragments in a CustomViewPager and offers a filter
 * bar for switching to other order lists. The save button, labelled as a filter, toggles the
 * ly_allorder_screen bar, and isShow tracks whether it is visible. Selecting any tab, or choosing
 * the current-list option, hides the bar again. The other three options start a different order
 * activity and finish this one, so going back skips this screen.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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
import com.solvaro.taoyibao.aboutapp.my.activity.newAllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.yiAllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.zhiAllOrderActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.TabLayoutUtils;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.ly_allorder_screen)
    LinearLayout ly_allorder_screen;
    @BindView(R.id.all_order_tab)
    TabLayout all_order_tab;
    @BindView(R.id.all_order_viewpager)
    CustomViewPager all_order_viewpager;

    private Context mContext;
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private List<String> title_list = new ArrayList<>();
    /**
     * Mirrors the visibility of ly_allorder_screen; every place that shows or hides the bar sets
     * this too.
     */
    private boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        ButterKnife.bind(this);
        isShow = false;
        initview();
    }

    private void initview() {
        mContext = this;
        title.setText("普通订单");
        save.setVisibility(View.VISIBLE);
        save.setText("筛选");
        DisplayUtil.expandViewTouchDelegate(go_back, 40, 40, 40, 40);
        //初始化标签页
        fragment_list.add(new AllOrderFragment());
        fragment_list.add(new WaitPaymentFragment());
        fragment_list.add(new WaitRecipientFragment());
        fragment_list.add(new WaitCommentFragment());
        fragment_list.add(new AllowRefundsFragment());
        title_list.add("全部");
        title_list.add("待付款");
        title_list.add("待收货");
        title_list.add("已完成");
        title_list.add("售后");
        all_order_viewpager.setAdapter(new IndexFragTablayoutPagerAdapter(getSupportFragmentManager(), fragment_list, title_list));
        // Keeps two pages on each side of the current one alive; from tab 0, tabs 1 and 2 stay
        // created.
        all_order_viewpager.setOffscreenPageLimit(2);
        all_order_viewpager.setNoScroll(false);
        // The tab labels come from the titles passed to the adapter.
        all_order_tab.setupWithViewPager(all_order_viewpager);
        // Posted so the indicator width is set after the current setup pass, once the tabs exist
        // in the layout.
        all_order_tab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorWidth(all_order_tab, 10);
            }
        });
        all_order_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab change hides the filter bar; reselecting the current tab leaves it as it
                // is.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.go_back, R.id.save, R.id.tv_allorder_all, R.id.tv_allorder_pu,
            R.id.tv_allorder_yi, R.id.tv_allorder_zhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.save:
                // e.g. with isShow false, a tap shows the bar and sets isShow true; a second tap
                // hides it again.
                if (isShow) {
                    ly_allorder_screen.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ly_allorder_screen.setVisibility(View.VISIBLE);
                    isShow=true;
                }
                break;
            // Opens the all-orders list and finishes this screen.
            case R.id.tv_allorder_all://全部
                startActivity(new Intent(mContext, newAllOrderActivity.class));
                finish();
                break;
            // This screen already shows ordinary orders, so this option only hides the bar.
            case R.id.tv_allorder_pu://普通
                ly_allorder_screen.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.tv_allorder_yi:
                startActivity(new Intent(mContext, yiAllOrderActivity.class));
                finish();
                break;
            case R.id.tv_allorder_zhi:
                startActivity(new Intent(mContext, zhiAllOrderActivity.class));
                finish();
                break;
        }
    }

    //收起筛选栏
    public void closeScreen() {
        // Same hide step as the tv_allorder_pu branch; it is public so callers outside this class
        // can use it.
        ly_allorder_screen.setVisibility(View.GONE);
        isShow = false;
    }
}
