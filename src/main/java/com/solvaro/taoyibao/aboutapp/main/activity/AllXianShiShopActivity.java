/*
 * Lists timed rush-buy goods, grouped into date tabs above a grid, with a countdown to the chosen
 * group's end time. onCreate binds the views and calls initView, which sets up the title bar and
 * starts initData. initData posts the list request, and onSuccess keeps the parsed groups only
 * when the flag is "200". onFinished then passes date_lists to initTab, which builds one tab per
 * group, shows the first group, and attaches a listener that swaps the countdown and grid contents
 * on later selections.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.IndexFrag.adapter.AllXianShiAdapter;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.AllXianShiBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Description：全部限时抢购商品
 */

public class AllXianShiShopActivity extends BaseActy {

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time_count_down)
    RushBuyCountDownTimerView time;
    @BindView(R.id.all_xianshi_tablayout)
    TabLayout all_xianshi_tablayout;
    @BindView(R.id.all_xianshi_recycle)
    GridView all_xianshi_recycle;

    /**
     * Holds each group's start date in response order, so tab index i matches date_lists index i
     * because it starts empty before initTab fills it.
     */
    private List<String> title_list = new ArrayList<>();
    /**
     * Starts empty and is replaced only by a response whose flag is "200". After a failure it
     * stays empty, and initTab returns without building tabs.
     */
    private List<AllXianShiBean.Bean> date_lists = new ArrayList<>();
    /**
     * Holds the goods of a tab chosen through the listener. The first tab's goods go straight to
     * the adapter and never pass through this field.
     */
    private List<AllXianShiBean.Bean.GoodBean> goodList = new ArrayList<>();
    private AllXianShiAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_xian_shi_shop);
        ButterKnife.bind(this);
        initView();
    }

    @SuppressWarnings("ConstantConditions")
    private void initView() {
        title.setText("限时抢购");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

        // Scrollable mode lets any number of date tabs fit in the bar by scrolling instead of
        // squeezing them into its width.
        all_xianshi_tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        initData();
    }

    private void initData() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Goods/rushBuyList");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                // Gson maps the JSON body onto AllXianShiBean, and fromJson throws if the body is
                // not valid JSON.
                AllXianShiBean allXianShiBean = gson.fromJson(result, AllXianShiBean.class);
                String flag = allXianShiBean.getFlag();

                // Any other flag, or a missing one, leaves date_lists as it was.
                if (flag != null && flag.equals("200")) {
                    date_lists = allXianShiBean.getResponse();

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("=======onError=======" + ex);
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Tabs are built here instead of in onSuccess, so the call also runs after an
                // error, where initTab finds the untouched empty list and returns.
                initTab(date_lists);
            }
        });
    }

    //初始化倒计时时间
    private void initRushBuyCountDownTimerView(String endtime) {
        int remaining;// 剩余多少秒
        //初始化当前时间
        int now = (int) (System.currentTimeMillis() / 1000);
        // endtime must be whole seconds since the epoch, written as a decimal string; parseInt
        // throws NumberFormatException for null or any other text.
        int end = Integer.parseInt(endtime);

        remaining = end - now;
        // An end time that is now or already past hides the timer and starts nothing.
        if (remaining <= 0) {
            time.setVisibility(View.GONE);
            return;
        }
        time.setVisibility(View.VISIBLE);
        // Example: remaining 3725 gives hour 1, minute (3725 - 3600) / 60 = 2 and second 3725 -
        // 3600 - 120 = 5.
        int hour = remaining / 3600;// 剩余多少小时
        int minute = (remaining - (hour * 3600)) / 60;// 剩余多少分钟
        int second = remaining - (hour * 3600) - (minute * 60);// 剩余多少秒
        time.setTime(hour, minute, second);
        time.start();
    }

    private void initTab(List<AllXianShiBean.Bean> date_lists) {
        // 请求失败或无数据时不建立标签
        if (date_lists == null || date_lists.isEmpty()) {
            return;
        }
        for (int i = 0; i < date_lists.size(); i++) {
            String title = date_lists.get(i).getStart_date();
            title_list.add(title);
        }

        for (int i = 0; i < title_list.size(); i++) {
            all_xianshi_tablayout.addTab(all_xianshi_tablayout.newTab().setText(title_list.get(i) + "\n" + "即将抢购"));//动态添加tab
        }
        //默认选中第一个tab
        all_xianshi_tablayout.getTabAt(0).select();
        // The first group is shown directly because the listener is attached only afterwards, so
        // selecting tab 0 above never reaches it.
        List<AllXianShiBean.Bean.GoodBean> goodsList = date_lists.get(0).getGoodsList();
        //抢购时间
        initRushBuyCountDownTimerView(date_lists.get(0).getEnd_time());

        adapter = new AllXianShiAdapter(this, goodsList);
        all_xianshi_recycle.setAdapter(adapter);

        // Each selection uses the tab position as an index into date_lists. It restarts the
        // countdown from that group's end time and gives the grid a new adapter over that group's
        // goods.
        all_xianshi_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                // date_lists here is initTab's parameter, which is the same list as the field
                // because onFinished passes the field.
                String end = date_lists.get(i).getEnd_time();
                initRushBuyCountDownTimerView(end);

                goodList = date_lists.get(i).getGoodsList();
                adapter = new AllXianShiAdapter(AllXianShiShopActivity.this, goodList);
                all_xianshi_recycle.setAdapter(adapter);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @OnClick(R.id.go_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
