/*
 * Shows six order fragments in a pager with matching tabs and a filter panel toggled by the
 * title-bar button. The panel's options either start another order activity and finish this one,
 * or only close the panel when the current screen is chosen. isShow records whether the panel is
 * visible, and switching tabs closes it.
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
import com.solvaro.taoyibao.aboutapp.my.fragment.yiOrderAftermaketFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.yiOrderAllFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.yiOrderCheckFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.yiOrderFinifhFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.yiOrderWaitPayFragment;
import com.solvaro.taoyibao.aboutapp.my.fragment.yiOrderWaitRecipientFragment;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.TabLayoutUtils;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class yiAllOrderActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.yiallorder_tab)
    TabLayout yiallorder_tab;
    @BindView(R.id.yiallorder_viewpager)
    CustomViewPager yiallorder_viewpager;
    @BindView(R.id.ly_yiallorder_screen)
    LinearLayout ly_yiallorder_screen;
    private Context mContext;
    /**
     * Index i here goes with index i in title_list, so the two lists must be filled in the same
     * order.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<>();
    private List<String> title_list = new ArrayList<>();
    /**
     * Every path that shows or hides the filter panel also updates this flag, which the save
     * button reads to toggle.
     */
    private boolean isShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_all_order);
        ButterKnife.bind(this);
        mContext = this;
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.yiallorder));
        title.setText("灵活收藏订单");
        save.setVisibility(View.VISIBLE);
        save.setText("筛选");
        // Enlarges the back button's touch area by 40 on every side.
        DisplayUtil.expandViewTouchDelegate(go_back, 40, 40, 40, 40);

        isShow = false;
        initview();
    }

    private void initview() {
        fragment_list.add(new yiOrderAllFragment());
        fragment_list.add(new yiOrderWaitPayFragment());
        fragment_list.add(new yiOrderWaitRecipientFragment());
        fragment_list.add(new yiOrderCheckFragment());
        fragment_list.add(new yiOrderFinifhFragment());
        fragment_list.add(new yiOrderAftermaketFragment());
        title_list.add("全部");
        title_list.add("待付款");
        title_list.add("待收货");
        title_list.add("寄存中");
        title_list.add("已完成");
        title_list.add("售后");
        yiallorder_viewpager.setAdapter(new IndexFragTablayoutPagerAdapter(getSupportFragmentManager(), fragment_list, title_list));
        // Keeps up to two pages on each side of the current one alive instead of recreating them
        // when the user swipes back.
        yiallorder_viewpager.setOffscreenPageLimit(2);
        yiallorder_viewpager.setNoScroll(false);
        // Creates one tab per adapter page and labels it with the matching entry of title_list.
        yiallorder_tab.setupWithViewPager(yiallorder_viewpager);
        // Posted so the indicator width is set after the tabs created by setupWithViewPager are in
        // the view tree.
        yiallorder_tab.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorWidth(yiallorder_tab, 10);
            }
        });
        yiallorder_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any tab change hides an open filter panel.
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

    /**
     * Public, so code outside this activity can also hide the panel and keep isShow in step.
     */
    public void closeScreen() {
        ly_yiallorder_screen.setVisibility(View.GONE);
        isShow = false;
    }

    @OnClick({R.id.go_back, R.id.save, R.id.tv_yiallorder_all, R.id.tv_yiallorder_pu, R.id.tv_yiallorder_yi, R.id.tv_yiallorder_zhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            // The title-bar button, labelled "筛选" in onCreate, opens the panel if it is closed and
            // closes it if it is open.
            case R.id.save:
                if (isShow) {
                    ly_yiallorder_screen.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ly_yiallorder_screen.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            // Opens another order screen and finishes this one, so Back does not return here.
            case R.id.tv_yiallorder_all:
                startActivity(new Intent(mContext, newAllOrderActivity.class));
                finish();
                break;
            case R.id.tv_yiallorder_pu:
                startActivity(new Intent(mContext, AllOrderActivity.class));
                finish();
                break;
            // This option stands for the screen already shown, so it only closes the panel.
            case R.id.tv_yiallorder_yi:
                ly_yiallorder_screen.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.tv_yiallorder_zhi:
                startActivity(new Intent(mContext, zhiAllOrderActivity.class));
                finish();
                break;
        }
    }
}
