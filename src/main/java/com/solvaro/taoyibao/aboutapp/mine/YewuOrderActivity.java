/*
 * Shows order lists in three swipeable tabs (all, paid, refunded) and a date-range filter panel
 * that the title-bar icon opens and closes. onCreate adds the three tab fragments to the pager,
 * passes each one the "type" intent extra, and links the TabLayout to the pager. The start and end
 * text views also hold the filter state: their placeholder text means "no date", and
 * showTimeSelect replaces it with a yyyy-MM-dd string. On confirm, onClick reads both labels back
 * and asks the current tab's fragment to reload page 1 for that range.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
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

import com.bigkoo.pickerview.TimePickerView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.TabLayoutUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.CustomViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 订单列表
 *
 */
public class YewuOrderActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.msg)
    ImageView msg;//选日期
    @BindView(R.id.go_back)
    ImageView go_back;//返回键
    @BindView(R.id.all_yworder_tab)
    TabLayout all_yworder_tab;//标签
    @BindView(R.id.all_yworder_viewpager)
    CustomViewPager all_yworder_viewpager;//viewpager
    /**
     * Pages and tab titles are matched by index, so fragment_list and title_list must be filled in
     * the same order.
     */
    private ArrayList<Fragment> fragment_list = new ArrayList<Fragment>();
    private List<String> title_list = new ArrayList<String>();
    private Context mContext;
    @BindView(R.id.ly_yewuorder_selecetime)
    LinearLayout ly_yewuorder_selecetime;//筛选日期的弹出
    @BindView(R.id.tv_yewuorder_starttime)
    TextView tv_yewuorder_starttime;//开始日期
    @BindView(R.id.tv_yewuorder_endtime)
    TextView tv_yewuorder_endtime;//结束日期

    /**
     * Tracks whether ly_yewuorder_selecetime is showing; every branch that changes the panel's
     * visibility also updates this flag.
     */
    private boolean isShow;
    private String starttime;//开始时间
    private String endtime;//结束时间
    private int page;//页数
    private int type;

    /**
     * Set only in onTabSelected; its starting value 0 matches the first tab, which the pager shows
     * first.
     */
    private int tabposition;//标签位置 0全部 1已付款 2已退

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yewu_order);
        ButterKnife.bind(this);
        mContext = this;

        msg.setImageResource(R.drawable.quyu_riqis);
        msg.setVisibility(View.VISIBLE);
        title.setText("订单列表");

        // Falls back to 0 when the launching intent has no "type" extra.
        type = getIntent().getIntExtra("type", 0);
        //扩大点击范围
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        DisplayUtil.expandViewTouchDelegate(msg, 60, 60, 60, 60);

        isShow = false;
        page = 1;

        fragment_list.add(ywAllOrderFragment.getInstance());
        fragment_list.add(ywPayOrderFragment.getInstance());
        fragment_list.add(ywFunceOrderFragment.getInstance());
        // Each fragment gets the type before the adapter is attached, and the fragments are
        // reached through the same getInstance() calls used to fill the list.
        ywAllOrderFragment.getInstance().setType(type);
        ywPayOrderFragment.getInstance().setType(type);
        ywFunceOrderFragment.getInstance().setType(type);
        title_list.add("全部");
        title_list.add("已付款");
        title_list.add("已退");
        all_yworder_viewpager.setAdapter(new yewuVpAdapter(getSupportFragmentManager(), mContext, fragment_list, title_list));
        // With three pages, a limit of 2 keeps all of them alive, so switching tabs does not
        // destroy a fragment or the data it has loaded.
        all_yworder_viewpager.setOffscreenPageLimit(2);//缓存
        all_yworder_viewpager.setNoScroll(false); //true  Viewpager不能滑动     false  Viewpager能滑动
        all_yworder_tab.setupWithViewPager(all_yworder_viewpager);

        //调整标签下方横线的宽度
        all_yworder_tab.post(new Runnable() {
            @Override
            public void run() {
                // Runs through post so it happens after onCreate returns, once the tabs created by
                // setupWithViewPager have views to resize.
                TabLayoutUtils.setIndicatorWidth(all_yworder_tab, 10);
            }
        });

        all_yworder_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // onClick uses this index to pick which fragment to reload.
                tabposition = tab.getPosition();
                // Resets the labels to their placeholders so a range picked on one tab is not
                // carried over; the newly selected fragment is not reloaded here.
                tv_yewuorder_starttime.setText("开始时间");
                tv_yewuorder_endtime.setText("结束时间");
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
     * One handler for every clickable view in the screen and the filter panel, dispatched by view
     * id.
     */
    @OnClick({R.id.go_back, R.id.v_yewuorder, R.id.msg, R.id.tv_yewuorder_starttime, R.id.tv_yewuorder_endtime, R.id.tv_yewuorder_reset,
            R.id.tv_yewuorder_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back://退出
                finish();
                break;
            case R.id.msg://选日期
                // Toggles the filter panel and keeps isShow in step with its visibility.
                if (isShow) {
                    ly_yewuorder_selecetime.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ly_yewuorder_selecetime.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            case R.id.v_yewuorder://点击隐藏日期选择
                ly_yewuorder_selecetime.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.tv_yewuorder_starttime://选择开始日期
                showTimeSelect(tv_yewuorder_starttime);
                break;
            case R.id.tv_yewuorder_endtime://选择结束日期
                showTimeSelect(tv_yewuorder_endtime);
                break;
            case R.id.tv_yewuorder_reset://重置
                tv_yewuorder_starttime.setText("开始时间");
                tv_yewuorder_endtime.setText("结束时间");
                break;
            case R.id.tv_yewuorder_ok://确定去拉取数据
                // Reads the labels back as the filter: each is either its placeholder or a date
                // written by showTimeSelect.
                starttime = tv_yewuorder_starttime.getText().toString().trim();
                endtime = tv_yewuorder_endtime.getText().toString().trim();
                // If exactly one side is still a placeholder, the user sees a toast and the method
                // returns with the panel still open. If both are placeholders, they become empty
                // strings, meaning no date filter.
                if (!starttime.equals(("开始时间")) && endtime.equals("结束时间")) {
                    ToastUtil.toastShort("请选择正确的时间范围!");
                    return;
                } else if (starttime.equals(("开始时间")) && !endtime.equals("结束时间")) {
                    ToastUtil.toastShort("请选择正确的时间范围!");
                    return;
                } else if (starttime.equals("开始时间") && endtime.equals("结束时间")) {
                    starttime = "";
                    endtime = "";
                }
                // Always requests page 1 from the fragment of the current tab; a tabposition
                // outside 0..2 sends no request.
                if (tabposition == 0) {
                    ywAllOrderFragment.getInstance().requstClient(starttime, endtime, 1);
                } else if (tabposition == 1) {
                    ywPayOrderFragment.getInstance().requstClient(starttime, endtime, 1);
                } else if (tabposition == 2) {
                    ywFunceOrderFragment.getInstance().requstClient(starttime, endtime, 1);
                }
                // The panel closes as soon as the request is issued, without waiting for its
                // result.
                ly_yewuorder_selecetime.setVisibility(View.GONE);
                isShow = false;
                break;
        }
    }


    /**
     * 选择日期自定义
     *
     * @param tv 要改变的textview提示
     */
    private void showTimeSelect(final TextView tv) {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes the chosen day as yyyy-MM-dd, which is the string the confirm branch
                // later reads back.
                tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        // The picker always opens on today's date, not on a date chosen earlier.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
