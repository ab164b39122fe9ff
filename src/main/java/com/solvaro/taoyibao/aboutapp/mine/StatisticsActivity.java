/*
 * Shows a regional statistics screen with four sections: salesman, standard store, cooperation
 * shop and shop-in-shop. Each section is filled from a posted request whose JSON is parsed into
 * NewStatisticsBean. onCreate loads it once with an empty date range. The toolbar image toggles a
 * date-range panel; its two text views get dates from a picker, and confirming checks the range
 * and sends the request again. The last parsed response stays in json so each section's detail
 * link can open a detail screen with that section's id. isShow mirrors the panel's visibility and
 * is updated next to every visibility change.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.NewStatisticsBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 类描述： 统计
 */
public class StatisticsActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.ly_staist_selecetime1)
    LinearLayout ly_staist_selecetime1;
    @BindView(R.id.tv_staist_starttime)
    TextView tv_staist_starttime;
    @BindView(R.id.tv_staist_endtime)
    TextView tv_staist_endtime;
    @BindView(R.id.tv_staist_ok)
    TextView tv_staist_ok;
    @BindView(R.id.tv_staist_reset)
    TextView tv_staist_reset;
    /**
     * Tracks whether ly_staist_selecetime1 is visible; the msg toggle reads it to decide whether
     * to show or hide the panel.
     */
    private boolean isShow;
    private Context mContext;
    /**
     * The range last sent or being prepared; empty strings mean no range, while the panel's
     * placeholder texts are turned into empty strings before sending.
     */
    private String data_start;
    private String date_end;
    /**
     * The most recent parsed response, or null until the first success. The detail click handlers
     * read ids from it.
     */
    private NewStatisticsBean json;
    @BindView(R.id.ly_statis_yewu)
    LinearLayout ly_statis_yewu;
    @BindView(R.id.tv_staic_yewumoney)
    TextView tv_staic_yewumoney;
    @BindView(R.id.tv_staic_yewuorder)
    TextView tv_staic_yewuorder;
    @BindView(R.id.tv_staic_yewucount)
    TextView tv_staic_yewucount;
    @BindView(R.id.tv_static_dateyw)
    TextView tv_static_dateyw;
    @BindView(R.id.ly_statis_biaozhun)
    LinearLayout ly_statis_biaozhun;
    @BindView(R.id.tv_static_biaozhuncount)
    TextView tv_static_biaozhuncount;
    @BindView(R.id.tv_static_biaozhunorder)
    TextView tv_static_biaozhunorder;
    @BindView(R.id.tv_static_biaozhunmoney)
    TextView tv_static_biaozhunmoney;
    @BindView(R.id.tv_static_datebiao)
    TextView tv_static_datebiao;
    @BindView(R.id.ly_statis_hezuo)
    LinearLayout ly_statis_hezuo;
    @BindView(R.id.tv_hezuo_count)
    TextView tv_hezuo_count;
    @BindView(R.id.tv_hezuo_corder)
    TextView tv_hezuo_corder;
    @BindView(R.id.tv_hezuo_money)
    TextView tv_hezuo_money;
    @BindView(R.id.tv_static_datehezuo)
    TextView tv_static_datehezuo;
    @BindView(R.id.ly_statis_dianzhong)
    LinearLayout ly_statis_dianzhong;
    @BindView(R.id.tv_dianzhong_count)
    TextView tv_dianzhong_count;
    @BindView(R.id.tv_dianzhong_corder)
    TextView tv_dianzhong_corder;
    @BindView(R.id.tv_dianzhong_money)
    TextView tv_dianzhong_money;
    @BindView(R.id.tv_static_datedianzhong)
    TextView tv_static_datedianzhong;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        ButterKnife.bind(this);
        mContext = this;
        title.setText("区域统计");
        msg.setImageResource(R.drawable.quyu_riqis);
        msg.setVisibility(View.VISIBLE);
        // Enlarges the tap area of the small back and toolbar icons beyond their drawn bounds.
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        DisplayUtil.expandViewTouchDelegate(msg, 60, 60, 60, 60);
        // The panel starts hidden and the first request sends an empty range, so the screen opens
        // with unfiltered totals.
        isShow = false;
        data_start = "";
        date_end = "";
        requstBusiness(data_start, date_end);
    }

    /**
     * Posts the range for the statistics request, where two empty strings mean no range. An error
     * shows a toast and a cancel is ignored; the screen keeps whatever the last successful response
     * showed.
     */
    private void requstBusiness(String data_start, String date_end) {
        RequestParams params = new RequestParams("https://api.statsapp.example/app229.php/Member/my_business_statistic");
        params.addBodyParameter("date_start", data_start);
        params.addBodyParameter("date_end", date_end);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                // json is replaced on every successful response before the flag is checked, so
                // detail clicks use the newest parse even when its flag is not "200".
                json = gson.fromJson(result, NewStatisticsBean.class);
                // Only flag "200" updates the views; any other flag leaves every section as the
                // previous response left it.
                if (json.getFlag().equals("200")) {
                    // A section is shown only when its object exists and has a nonzero id, so an
                    // id of 0 is treated like an absent section and the block is hidden. The same
                    // rule repeats for the other three sections.
                    if (json.getResponse().getSalesman() != null && json.getResponse().getSalesman().getId() != 0) {
                        ly_statis_yewu.setVisibility(View.VISIBLE);
                        tv_staic_yewucount.setText(json.getResponse().getSalesman().getCount());
                        tv_staic_yewuorder.setText(json.getResponse().getSalesman().getOrder());
                        tv_staic_yewumoney.setText(json.getResponse().getSalesman().getOrder_total_price());
                    } else {
                        ly_statis_yewu.setVisibility(View.GONE);
                    }
                    if (json.getResponse().getStandard_store() != null && json.getResponse().getStandard_store().getId() != 0) {
                        ly_statis_biaozhun.setVisibility(View.VISIBLE);
                        tv_static_biaozhuncount.setText(json.getResponse().getStandard_store().getCount());
                        tv_static_biaozhunorder.setText(json.getResponse().getStandard_store().getOrder());
                        tv_static_biaozhunmoney.setText(json.getResponse().getStandard_store().getOrder_total_price());
                    } else {
                        ly_statis_biaozhun.setVisibility(View.GONE);
                    }
                    if (json.getResponse().getCooperation_shop() != null && json.getResponse().getCooperation_shop().getId() != 0) {
                        ly_statis_hezuo.setVisibility(View.VISIBLE);
                        tv_hezuo_count.setText(json.getResponse().getCooperation_shop().getCount());
                        tv_hezuo_corder.setText(json.getResponse().getCooperation_shop().getOrder());
                        tv_hezuo_money.setText(json.getResponse().getCooperation_shop().getOrder_total_price());
                    } else {
                        ly_statis_hezuo.setVisibility(View.GONE);
                    }
                    if (json.getResponse().getShop_in_shop() != null && json.getResponse().getShop_in_shop().getId() != 0) {
                        ly_statis_dianzhong.setVisibility(View.VISIBLE);
                        tv_dianzhong_count.setText(json.getResponse().getShop_in_shop().getCount());
                        tv_dianzhong_corder.setText(json.getResponse().getShop_in_shop().getOrder());
                        tv_dianzhong_money.setText(json.getResponse().getShop_in_shop().getOrder_total_price());
                    } else {
                        ly_statis_dianzhong.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors only notify the user; the previous values and json stay as they were.
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Every bound clickable view routes here and is dispatched by id.
     */
    @OnClick({R.id.go_back, R.id.tv_staist_ok, R.id.tv_staist_reset, R.id.tv_staist_starttime, R.id.tv_staist_endtime, R.id.msg, R.id.tv_static_dateyw, R.id.tv_static_datebiao, R.id.tv_static_datehezuo, R.id.tv_static_datedianzhong, R.id.v_staist})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.tv_staist_starttime://开始时间
                showTimeSelect(tv_staist_starttime);
                break;
            case R.id.msg:
                // Flips the panel and keeps isShow in step; v_staist and a confirmed request also
                // close it and reset the flag.
                if (isShow) {
                    ly_staist_selecetime1.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ly_staist_selecetime1.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            case R.id.tv_staist_endtime://结束时间
                showTimeSelect(tv_staist_endtime);
                break;
            case R.id.tv_staist_ok://完成
                // Reads back what the picker wrote. An untouched field still holds its placeholder
                // text, which the checks below compare against.
                data_start = tv_staist_starttime.getText().toString().trim();
                date_end = tv_staist_endtime.getText().toString().trim();
                // Exactly one chosen end is rejected, e.g. a start of 2023-05-01 with the end
                // still on its placeholder: a toast is shown, nothing is sent and the panel stays
                // open. The fields already hold the read text at this point.
                if (!data_start.equals("开始时间") && date_end.equals("结束时间")) {//两者都需要选择
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;

                }
                if (data_start.equals("开始时间") && !date_end.equals("结束时间")) {//两者都需要选择
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                }
                // Both left at their placeholders means no range, so both are sent as empty
                // strings, the same as the first load.
                if (data_start.equals("开始时间") && date_end.equals("结束时间")) {
                    data_start = "";
                    date_end = "";

                }
                // The request is asynchronous; the panel closes at once and the sections update
                // only when a response with flag "200" arrives.
                requstBusiness(data_start, date_end);
                ly_staist_selecetime1.setVisibility(View.GONE);
                isShow = false;
                break;
            // Reset only restores the placeholders without sending anything; the next confirm then
            // sends an empty range.
            case R.id.tv_staist_reset://重置
                tv_staist_starttime.setText("开始时间");
                tv_staist_endtime.setText("结束时间");
                break;
            // The null checks cover taps before any response has parsed. A section's link still
            // opens when the section is hidden, as long as its object is present.
            case R.id.tv_static_dateyw://业务经理详情
                if (json != null && json.getResponse() != null) {
                    if (json.getResponse().getSalesman() != null) {
                        // Both salesman and standard store open the same screen, told apart by an
                        // int extra "type" (1 or 2), with the id converted to a string.
                        startActivity(new Intent(mContext, NewYewuStatisActivity.class)
                                .putExtra("type", 1).putExtra("id", json.getResponse().getSalesman().getId() + ""));
                    }
                }
                break;
            case R.id.tv_static_datebiao://标准店详情
                if (json != null && json.getResponse() != null) {
                    if (json.getResponse().getStandard_store() != null) {
                        startActivity(new Intent(mContext, NewYewuStatisActivity.class)
                                .putExtra("type", 2).putExtra("id", json.getResponse().getStandard_store().getId() + ""));
                    }
                }
                break;
            case R.id.tv_static_datehezuo://合作商详情
                if (json != null && json.getResponse() != null) {
                    if (json.getResponse().getCooperation_shop() != null) {
                        // Cooperation shop and shop-in-shop pass "type" as a String ("3" or "4"),
                        // unlike the int used for the other two, so the receiving screen must read
                        // it as a string.
                        startActivity(new Intent(mContext, NewHeZuoShopActivity.class)
                                .putExtra("id", json.getResponse().getCooperation_shop().getId() + "")
                                .putExtra("type", "3"));
                    }
                }
                break;
            case R.id.tv_static_datedianzhong://店中店详情
                if (json != null && json.getResponse() != null) {
                    if (json.getResponse().getShop_in_shop() != null) {
                        startActivity(new Intent(mContext, NewHeZuoShopActivity.class)
                                .putExtra("id", json.getResponse().getShop_in_shop().getId() + "")
                                .putExtra("type", "4"));
                    }
                }
                break;
            // The v_staist view only closes the panel and keeps isShow in step.
            case R.id.v_staist://关闭之前的
                ly_staist_selecetime1.setVisibility(View.GONE);
                isShow = false;
                break;

            default:
                break;
        }
    }

    /**
     * Builds a new picker on each call that shows only year, month and day, opens on today, and
     * writes the choice into tv as yyyy-MM-dd, the form compared and sent by the confirm handler.
     */
    private void showTimeSelect(final TextView tv) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv.setText(new SimpleDateFormat("yyyy-MM-dd")
                        .format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }

}
