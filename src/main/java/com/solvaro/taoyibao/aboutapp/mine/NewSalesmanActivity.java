/*
 * Shows a salesman's profile and two date-filtered statistics panels, one for clients and one for
 * shops, all filled from one POST request. onCreate binds the views and fetches data with no date
 * limits. onClick opens one of two date-range panels at a time, validates the chosen range, and
 * requests again with both stored ranges, since the server gets all four dates every time. The
 * role id in the response decides which rows, panels and statistics entry are visible, and it is
 * read again later to pick the screen for shop orders. Dates come from a picker dialog and are
 * kept as yyyy-MM-dd text.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.main.activity.MenShopActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.BusinessBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.xutils.http.RequestParams;

public class NewSalesmanActivity extends BaseActy {
    @BindView(R.id.iv_sales_iamg)
    ImageView iv_sales_iamg;
    @BindView(R.id.tv_sales_ok)
    TextView tv_sales_ok;
    @BindView(R.id.tv_sales_ok2)
    TextView tv_sales_ok2;
    @BindView(R.id.tv_sales_reset)
    TextView tv_sales_reset;
    @BindView(R.id.tv_sales_reset2)
    TextView tv_sales_reset2;
    @BindView(R.id.tv_sales_starttime)
    TextView tv_sales_starttime;
    @BindView(R.id.tv_sales_starttime2)
    TextView tv_sales_starttime2;
    @BindView(R.id.tv_sales_endtime)
    TextView tv_sales_endtime;
    @BindView(R.id.tv_sales_endtime2)
    TextView tv_sales_endtime2;
    @BindView(R.id.v_sales1)
    View v_sales1;
    @BindView(R.id.v_sales2)
    View v_sales2;
    @BindView(R.id.ly_sales_yaoqing)
    LinearLayout ly_sales_yaoqing;
    @BindView(R.id.tv_sales_username)
    TextView tv_sales_username;
    @BindView(R.id.tv_sales_rolename)
    TextView tv_sales_rolename;
    @BindView(R.id.tv_sales_code)
    TextView tv_sales_code;
    @BindView(R.id.ly_sales_yihuotc2)
    LinearLayout ly_sales_yihuotc2;
    @BindView(R.id.ly_sales_yihuotc1)
    LinearLayout ly_sales_yihuotc1;
    @BindView(R.id.ly_sales_ticheng)
    TextView ly_sales_ticheng;
    @BindView(R.id.ly_sales_selecetime1)
    LinearLayout ly_sales_selecetime1;
    @BindView(R.id.ly_sales_time1)
    LinearLayout ly_sales_time1;
    @BindView(R.id.tv_sales_khtjtime)
    TextView tv_sales_khtjtime;
    @BindView(R.id.tv_sales_khtjnum)
    TextView tv_sales_khtjnum;
    @BindView(R.id.tv_sales_khtjorder)
    TextView tv_sales_khtjorder;
    @BindView(R.id.tv_sales_khtjmoney)
    TextView tv_sales_khtjmoney;
    @BindView(R.id.tv_sales_khtjtc)
    TextView tv_sales_khtjtc;
    @BindView(R.id.ly_sales_selecetime2)
    LinearLayout ly_sales_selecetime2;
    @BindView(R.id.ly_sales_time2)
    LinearLayout ly_sales_time2;
    @BindView(R.id.tv_sales_mdtjtime)
    TextView tv_sales_mdtjtime;
    @BindView(R.id.tv_sales_mdnum)
    TextView tv_sales_mdnum;
    @BindView(R.id.tv_sales_mdorder)
    TextView tv_sales_mdorder;
    @BindView(R.id.tv_sales_mdmoney)
    TextView tv_sales_mdmoney;
    @BindView(R.id.tv_sales_mdtc)
    TextView tv_sales_mdtc;
    @BindView(R.id.re_sales_kehu)
    RelativeLayout re_sales_kehu;
    @BindView(R.id.re_sales_mengdian)
    RelativeLayout re_sales_mengdian;
    @BindView(R.id.tv_newsales_tj)
    TextView tv_newsales_tj;
    /**
     * True while the first or second date-range panel is shown; the toggle code keeps at most one
     * of them true, matching the visible panel.
     */
    private boolean isTime1;
    private boolean isTime2;
    /**
     * Last confirmed ranges for clients (starttime/endtime) and shops (starttime2/endtime2); an
     * empty string means no limit on that side. Both pairs go out on every request, so applying
     * one range keeps the other in effect.
     */
    private String starttime = "";
    private String endtime = "";
    private String starttime2 = "";
    private String endtime2 = "";
    /**
     * Holds the response of the last reply whose flag was "200"; it stays null until such a reply
     * arrives and is replaced by each later one.
     */
    private BusinessBean.ResponseBean respone;
    private Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_salesman);
        // Kept for the callbacks, where this would refer to the anonymous callback object rather
        // than the activity.
        mcontext = this;
        // Binding has to follow setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // 初始化
        isTime1 = false;
        isTime2 = false;
        // 请求业务员数据
        starttime = "";
        endtime = "";
        starttime2 = "";
        endtime2 = "";
        // All four dates are empty here, so the first request asks for unfiltered statistics.
        requstBusiness(starttime, endtime, starttime2, endtime2);
    }

    /**
     * 请求业务员数据
     */
    private void requstBusiness(String starttime, String endtime, String starttime2, String endtime2) {
        // The four arguments shadow the fields of the same names; every caller passes those
        // fields, so each request reflects the stored ranges.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/my_business");
        params.addBodyParameter("client_date_start", starttime);
        params.addBodyParameter("client_date_end", endtime);
        params.addBodyParameter("shop_date_start", starttime2);
        params.addBodyParameter("shop_date_end", endtime2);
        HttpUtils.post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                BusinessBean bean = gson.fromJson(result, BusinessBean.class);
                // Only a flag of "200" updates the screen; any other flag leaves every view as it
                // was and shows no message.
                if (bean.getFlag().equals("200")) {
                    respone = bean.getResponse();
                    // 用户名
                    tv_sales_username.setText(respone.getUsername());
                    // 职位
                    tv_sales_rolename.setText(respone.getRole_name());
                    // 邀请码
                    tv_sales_code.setText(respone.getInvite_code());
                    // 头像
                    ImageLoaderUtils.displayImage(mcontext, respone.getAvatar(), iv_sales_iamg);
                    // 提成合计
                    ly_sales_ticheng.setText("提成合计：" + respone.getTicheng_total());
                    // The client panel is shown for every role once data arrives; only the shop
                    // panel and the rows below depend on the role.
                    re_sales_kehu.setVisibility(View.VISIBLE);
                    // 客户统计
                    tv_sales_khtjtime.setText("客户统计：" + respone.getClient().getDate());
                    tv_sales_khtjnum.setText(respone.getClient().getClient_count());
                    tv_sales_khtjorder.setText(respone.getClient().getOrder_count());
                    tv_sales_khtjmoney.setText(respone.getClient().getOrder_total());
                    tv_sales_khtjtc.setText(respone.getClient().getTicheng());
                    // Role 4 sees both extra commission rows and every other role has them hidden;
                    // both branches set visibility, so a role change between requests updates them
                    // either way.
                    if (respone.getRole_id() == 4) {
                        ly_sales_yihuotc1.setVisibility(View.VISIBLE);
                        ly_sales_yihuotc2.setVisibility(View.VISIBLE);
                    } else {
                        ly_sales_yihuotc1.setVisibility(View.GONE);
                        ly_sales_yihuotc2.setVisibility(View.GONE);
                    }
                    // 盟店
                    if (respone.getRole_id() == 4 || respone.getRole_id() == 5) {
                        re_sales_mengdian.setVisibility(View.GONE);
                        ly_sales_ticheng.setVisibility(View.GONE);
                    } else {
                        re_sales_mengdian.setVisibility(View.VISIBLE);
                        ly_sales_ticheng.setVisibility(View.VISIBLE);
                        tv_sales_mdtjtime.setText("盟店统计：" + respone.getShop().getDate());
                        tv_sales_mdnum.setText(respone.getShop().getClient_count());
                        tv_sales_mdorder.setText(respone.getShop().getOrder_count());
                        tv_sales_mdmoney.setText(respone.getShop().getOrder_total());
                        tv_sales_mdtc.setText(respone.getShop().getTicheng());
                    }
                    // 统计入口
                    if (respone.getRole_id() == 1) {
                        tv_newsales_tj.setVisibility(View.VISIBLE);
                    } else {
                        tv_newsales_tj.setVisibility(View.GONE);
                    }
                }
            }

            // An error shows a toast and a cancellation is ignored; either way the screen keeps
            // whatever it showed before.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 按钮点击事件
     */
    @OnClick({R.id.iv_ywback, R.id.tv_sales_endtime, R.id.tv_sales_endtime2, R.id.ly_sales_khcount, R.id.ly_sales_khorder, R.id.ly_sales_time1,
            R.id.ly_sales_time2, R.id.ly_sales_mdcount, R.id.ly_sales_mdorder, R.id.tv_newsales_tj, R.id.tv_sales_starttime, R.id.tv_sales_starttime2,
            R.id.tv_sales_ok, R.id.tv_sales_ok2, R.id.v_sales1, R.id.v_sales2, R.id.tv_sales_reset, R.id.tv_sales_reset2, R.id.ly_sales_yaoqing})
    public void onClick(View v) {
        // Every id in the @OnClick list arrives here and is dispatched by its view id.
        switch (v.getId()) {
            case R.id.iv_ywback:
                // 返回上一级
                finish();
                break;
            case R.id.ly_sales_khcount:
                // 客户统计
                startActivity(new Intent(mcontext, newKeHuCountActivity.class));
                break;
            case R.id.ly_sales_khorder:
                // 客户订单
                startActivity(new Intent(mcontext, YewuOrderActivity.class).putExtra("type", 0));
                break;
            case R.id.ly_sales_mdcount:
                // 盟店统计
                startActivity(new Intent(mcontext, newShoplistActivity.class));
                break;
            case R.id.ly_sales_mdorder:
                // 盟店订单
                if (respone.getRole_id() == 3) {
                    startActivity(new Intent(mcontext, YewuOrderActivity.class).putExtra("type", 3));
                } else {
                    startActivity(new Intent(mcontext, MenShopActivity.class));
                }
                break;
            case R.id.ly_sales_time1:
                // 时间段1
                if (isTime1) {
                    ly_sales_selecetime1.setVisibility(View.GONE);
                    isTime1 = false;
                } else {
                    if (isTime2) {
                        ly_sales_selecetime2.setVisibility(View.GONE);
                        isTime2 = false;
                    }
                    ly_sales_selecetime1.setVisibility(View.VISIBLE);
                    isTime1 = true;
                }
                break;
            case R.id.ly_sales_time2:
                // 时间段2
                if (isTime2) {
                    ly_sales_selecetime2.setVisibility(View.GONE);
                    isTime2 = false;
                } else {
                    if (isTime1) {
                        ly_sales_selecetime1.setVisibility(View.GONE);
                        isTime1 = false;
                    }
                    ly_sales_selecetime2.setVisibility(View.VISIBLE);
                    isTime2 = true;
                }
                break;
            case R.id.tv_newsales_tj:
                // 统计
                startActivity(new Intent(mcontext, StatisticsActivity.class));
                break;
            case R.id.tv_sales_starttime:
                // The picker writes its date straight into the tapped text view; nothing is
                // requested until the matching confirm button is pressed.
                showTimeSelect(tv_sales_starttime);
                break;
            case R.id.tv_sales_starttime2:
                showTimeSelect(tv_sales_starttime2);
                break;
            case R.id.tv_sales_endtime:
                // 结束时间
                showTimeSelect(tv_sales_endtime);
                break;
            case R.id.tv_sales_endtime2:
                // 结束时间
                showTimeSelect(tv_sales_endtime2);
                break;
            case R.id.tv_sales_ok:
                // 确定
                String start = tv_sales_starttime.getText().toString().trim();
                String end = tv_sales_endtime.getText().toString().trim();
                if (!start.equals("开始时间") && end.equals("结束时间")) {
                    // 只设置了开始时间
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                }
                if (start.equals("开始时间") && !end.equals("结束时间")) {
                    // 只设置了结束时间
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                }
                // Two placeholders mean no limit, so they become empty strings; two picked dates
                // are stored as shown.
                starttime = start;
                endtime = end;
                if (starttime.equals("开始时间") && endtime.equals("结束时间")) {
                    starttime = "";
                    endtime = "";
                }
                // 再次请求数据
                requstBusiness(starttime, endtime, starttime2, endtime2);
                ly_sales_selecetime1.setVisibility(View.GONE);
                isTime1 = false;
                break;
            case R.id.tv_sales_ok2:
                // 确定
                String start2 = tv_sales_starttime2.getText().toString().trim();
                String end2 = tv_sales_endtime2.getText().toString().trim();
                if (!start2.equals("开始时间") && end2.equals("结束时间")) {
                    // 只设置了开始时间
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                }
                if (start2.equals("开始时间") && !end2.equals("结束时间")) {
                    // 只设置了结束时间
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                }
                starttime2 = start2;
                endtime2 = end2;
                if (starttime2.equals("开始时间") && endtime2.equals("结束时间")) {
                    starttime2 = "";
                    endtime2 = "";
                }
                // Sends the stored client range together with the new shop range.
                requstBusiness(starttime, endtime, starttime2, endtime2);
                ly_sales_selecetime2.setVisibility(View.GONE);
                isTime2 = false;
                break;
            // Closes the panel without applying it: picked dates stay in the text views, but the
            // stored range and the shown data do not change.
            case R.id.v_sales1:
                ly_sales_selecetime1.setVisibility(View.GONE);
                isTime1 = false;
                break;
            case R.id.v_sales2:
                ly_sales_selecetime2.setVisibility(View.GONE);
                isTime2 = false;
                break;
            case R.id.tv_sales_reset:
                // Resetting only restores the placeholders. The filter is cleared once confirm
                // sees both placeholders and sends empty dates.
                tv_sales_starttime.setText("开始时间");
                tv_sales_endtime.setText("结束时间");
                break;
            case R.id.tv_sales_reset2:
                tv_sales_starttime2.setText("开始时间");
                tv_sales_endtime2.setText("结束时间");
                break;
        }
    }

    /**
     * 弹出日期选择器，选中的日期写入 tv
     */
    private void showTimeSelect(final TextView tv) {
        // The listener captures tv, so one picker method serves all four date fields.
        TimePickerView timePickerView = new TimePickerView.Builder(NewSalesmanActivity.this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formats as year-month-day, matching the picker type below, which shows only the
                // year, month and day columns.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String times = sdf.format(date);
                tv.setText(times);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // Opens on today's date each time, not on the date already shown in tv.
        timePickerView.setDate(Calendar.getInstance());
        timePickerView.show();
    }
}
