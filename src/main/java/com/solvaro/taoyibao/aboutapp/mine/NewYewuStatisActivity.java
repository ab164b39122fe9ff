/*
 * Shows a paged statistics list in one of two modes, picked by the "type" intent extra, with four
 * summary totals above the list. In mode 1 each row is a record of type NewYewuStBean, and in mode
 * 2 a record of type NewYewuStaticBean. onCreate sets up the header for the mode and wires
 * pull-down (reload page 1) and pull-up (next page) to requstBusiness, then loads page 1 with no
 * date range. requstBusiness posts the mode, id, page and date range, then parses the reply with
 * Gson into the mode's bean. It replaces or extends that mode's list and installs a new adapter
 * over it. onClick drives a date filter panel; confirming it stores the range in
 * data_start/date_end and reloads from page 1.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.NewYewuStBean;
import com.solvaro.taoyibao.bean.NewYewuStaticBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class NewYewuStatisActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.pullscr_newywstaic)
    PullToRefreshScrollView pullscr_newywstaic;
    @BindView(R.id.rec_newywstaic_list)
    RecyclerView rec_newywstaic_list;
    @BindView(R.id.rec_newywstaic_khcount)
    TextView rec_newywstaic_khcount;
    @BindView(R.id.rec_newywstaic_khmoney)
    TextView rec_newywstaic_khmoney;
    @BindView(R.id.rec_newywstaic_shopcount)
    TextView rec_newywstaic_shopcount;
    @BindView(R.id.rec_newywstaic_shopmoney)
    TextView rec_newywstaic_shopmoney;
    @BindView(R.id.ly_statistic_selecetime)
    LinearLayout ly_statistic_selecetime;
    @BindView(R.id.tv_tatistic_starttime)
    TextView tv_tatistic_starttime;
    @BindView(R.id.tv_tatistic_endtime)
    TextView tv_tatistic_endtime;
    @BindView(R.id.tv_staic_yewutype)
    TextView tv_staic_yewutype;
    @BindView(R.id.tv_staic_shoptype)
    TextView tv_staic_shoptype;
    @BindView(R.id.ly_staicbzd_title)
    LinearLayout ly_staicbzd_title;
    @BindView(R.id.ly_staicywy_title)
    LinearLayout ly_staicywy_title;
    private CommonAdapter<NewYewuStaticBean.ResponseBean.ContentBean> sadapter;
    private CommonAdapter<NewYewuStBean.ResponseBean.ContentBean> sadapters;
    /**
     * Tracks whether ly_statistic_selecetime is visible. Every branch of onClick that shows or
     * hides the panel updates this flag in the same step.
     */
    private boolean isShow;
    /**
     * accountdetail_list holds mode 2 rows and accountdetail_lists holds mode 1 rows. On page 1
     * the parsed list replaces the field, and later pages are appended to it.
     */
    private List<NewYewuStaticBean.ResponseBean.ContentBean> accountdetail_list = new ArrayList<>();
    private List<NewYewuStBean.ResponseBean.ContentBean> accountdetail_lists = new ArrayList<>();
    private NewYewuStatisActivity mContext;
    /**
     * Mode from the intent, defaulting to 0. Only 1 and 2 set up the header, and only 1 and 2
     * parse a response, so other values show an empty screen.
     */
    private int type;
    private String id;
    /**
     * page is the 1-based page sent as "p", and sum is the page count taken from the last
     * successful response. Example: with sum 3 and page 3, a pull-up does not request and shows
     * the no-more toast.
     */
    private int page;
    private int sum;
    /**
     * An empty string means no date filter. Otherwise these hold the yyyy-MM-dd texts written by
     * showTimeSelect and accepted by the confirm button.
     */
    private String data_start;
    private String date_end;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_yewu_statis);
        ButterKnife.bind(this);
        mContext = this;
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        if (type == 1) {
            title.setText("业务员统计");
            ly_staicywy_title.setVisibility(View.VISIBLE);
            ly_staicbzd_title.setVisibility(View.GONE);
            msg.setImageResource(R.drawable.riqi);
        } else if (type == 2) {
            title.setText("标准店统计");
            ly_staicbzd_title.setVisibility(View.VISIBLE);
            ly_staicywy_title.setVisibility(View.GONE);
            msg.setImageResource(R.drawable.quyu_riqis);
        }
        msg.setVisibility(View.VISIBLE);
        // Enlarges the touch areas of the small back and filter icons so they are easier to hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        DisplayUtil.expandViewTouchDelegate(msg, 60, 60, 60, 60);
        isShow = false;
        // BOTH enables the pull-down and pull-up gestures that the listener below handles.
        pullscr_newywstaic.setMode(PullToRefreshBase.Mode.BOTH);
        pullscr_newywstaic.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts at page 1. The response handler then replaces the list
                // instead of appending to it.
                page = 1;
                requstBusiness(data_start, date_end);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Guards against asking for a page past the last one. sum is only known after at
                // least one successful response, so while it is still 0 no pull-up request is
                // made.
                if (page < sum) {
                    page++;
                    requstBusiness(data_start, date_end);
                } else {
                    // The refresh animation must be ended here, because no request runs to end it
                    // in onSuccess or onError.
                    pullscr_newywstaic.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多信息");
                }
            }
        });
        // With vertical scrolling disabled, the RecyclerView does not scroll on its own. Scroll
        // gestures go to the enclosing pull-to-refresh scroll view, which also detects the pull at
        // the bottom of the list.
        rec_newywstaic_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        data_start = "";
        date_end = "";
        page = 1;
        // The first load uses the empty range, so the server receives empty date_start and
        // date_end values.
        requstBusiness(data_start, date_end);
    }

    // Loads one page of statistics for the given date range
    private void requstBusiness(String data_start, String date_end) {
        // Every call sends the current mode, id and page, ten rows per page, and whatever range
        // the caller passes in. The pull listeners and the confirm button all pass the stored
        // fields.
        RequestParams params = new RequestParams("https://api.statis.example/app229.php/Member/my_business_statistic_detail");
        params.addBodyParameter("date_start", data_start);
        params.addBodyParameter("date_end", date_end);
        params.addBodyParameter("size", "10");
        params.addBodyParameter("type", type + "");
        params.addBodyParameter("id", id);
        params.addBodyParameter("p", page + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Ends the pull animation before parsing, so it stops even if the code below
                // throws.
                pullscr_newywstaic.onRefreshComplete();
                Logger.json(result);
                Log.i("json", result);
                Gson gson = new Gson();
                if (type == 1) {
                    NewYewuStBean newYewuStBean = gson.fromJson(result, NewYewuStBean.class);
                    // The page count is refreshed from each response. Pull-up compares the current
                    // page against the latest value.
                    sum = newYewuStBean.getResponse().getPage();
                    // On page 1 the field is pointed at the freshly parsed list. The adapter
                    // created below then wraps this new list rather than the old one.
                    if (page == 1) {
                        accountdetail_lists = newYewuStBean.getResponse().getContent();
                    } else {
                        accountdetail_lists.addAll(newYewuStBean.getResponse().getContent());
                    }
                    // The totals are written before the flag check, so they update from any parsed
                    // response, even one whose flag is not "200".
                    rec_newywstaic_khcount.setText(newYewuStBean.getResponse().getStatistic_total().getClient_count());
                    rec_newywstaic_khmoney.setText(newYewuStBean.getResponse().getStatistic_total().getClient_sales_amount());
                    rec_newywstaic_shopcount.setText(newYewuStBean.getResponse().getStatistic_total().getStandard_store_count());
                    rec_newywstaic_shopmoney.setText(newYewuStBean.getResponse().getStatistic_total().getStandard_sales_amount());
                    // Each successful page builds a new adapter over the whole accumulated list
                    // and sets it on the RecyclerView, replacing the previous adapter.
                    if (newYewuStBean.getFlag().equals("200")) {
                        sadapters = new CommonAdapter<NewYewuStBean.ResponseBean.ContentBean>(mContext, R.layout.yewu_static_list, accountdetail_lists) {
                            @Override
                            public void convert(ViewHolder holder, NewYewuStBean.ResponseBean.ContentBean model) {
                                holder.setText(R.id.rec_newywstaic_itemname, TextUtils.isEmpty(model.getUsername()) ? "" : model.getUsername());
                                holder.setText(R.id.rec_newywstaic_itemkhcount, TextUtils.isEmpty(model.getClient_count() + "") ? "" : model.getClient_count() + "");
                                holder.setText(R.id.rec_newywstaic_itemkhmoney, TextUtils.isEmpty(model.getClient_sales_amount() + "") ? "" : model.getClient_sales_amount() + "");
                                holder.setText(R.id.rec_newywstaic_itemshopcount, TextUtils.isEmpty(model.getStandard_store_count()) ? "" : model.getStandard_store_count());
                                holder.setText(R.id.rec_newywstaic_itemshopmoney, TextUtils.isEmpty(model.getStandard_sales_amount() + "") ? "" : model.getStandard_sales_amount() + "");
                                holder.setText(R.id.tv_self_amount,TextUtils.isEmpty(model.getSelf_amount())?"" : model.getSelf_amount());
                            }
                        };
                        rec_newywstaic_list.setAdapter(sadapters);
                    }
                } else if (type == 2) {
                    NewYewuStaticBean newYewuStaticBean = gson.fromJson(result, NewYewuStaticBean.class);
                    sum = newYewuStaticBean.getResponse().getPage();
                    if (page == 1) {
                        accountdetail_list = newYewuStaticBean.getResponse().getContent();
                    } else {
                        accountdetail_list.addAll(newYewuStaticBean.getResponse().getContent());
                    }
                    rec_newywstaic_khcount.setText(newYewuStaticBean.getResponse().getStatistic_total().getClient_count());
                    rec_newywstaic_khmoney.setText(newYewuStaticBean.getResponse().getStatistic_total().getClient_sales_amount());
                    rec_newywstaic_shopcount.setText(newYewuStaticBean.getResponse().getStatistic_total().getStandard_store_count());
                    rec_newywstaic_shopmoney.setText(newYewuStaticBean.getResponse().getStatistic_total().getStandard_sales_amount());
                    if (newYewuStaticBean.getFlag().equals("200")) {
                        sadapter = new CommonAdapter<NewYewuStaticBean.ResponseBean.ContentBean>(mContext, R.layout.shop_static_list, accountdetail_list) {
                            @Override
                            public void convert(ViewHolder holder, NewYewuStaticBean.ResponseBean.ContentBean model) {
                                holder.setText(R.id.rec_newywstaic_itemname, TextUtils.isEmpty(model.getUsername()) ? "" : model.getUsername());
                                holder.setText(R.id.rec_newywstaic_itemkhcount, TextUtils.isEmpty(model.getClient_count() + "") ? "" : model.getClient_count() + "");
                                holder.setText(R.id.rec_newywstaic_itemkhmoney, TextUtils.isEmpty(model.getClient_sales_amount() + "") ? "" : model.getClient_sales_amount() + "");
                                holder.setText(R.id.rec_newywstaic_itemshopcount, TextUtils.isEmpty(model.getStandard_store_count() + "") ? "" : model.getStandard_store_count() + "");
                                holder.setText(R.id.rec_newywstaic_itemshopmoney, TextUtils.isEmpty(model.getStandard_sales_amount() + "") ? "" : model.getStandard_sales_amount() + "");
                                // The label is added only when a date is present; otherwise the
                                // cell is blank.
                                holder.setText(R.id.rec_newywstaic_itemtime, TextUtils.isEmpty(model.getDate()) ? "" : "开店时间：" + model.getDate());
                                holder.setText(R.id.rec_newywstaic_itemyw, TextUtils.isEmpty(model.getSale_name()) ? "" : "业务员：" + model.getSale_name());
                            }
                        };
                        rec_newywstaic_list.setAdapter(sadapter);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                pullscr_newywstaic.onRefreshComplete();
                // Undoes the increment made by pull-up, so the next pull-up asks for the same page
                // again. Page 1 is left unchanged.
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastShort("网络请求失败，请稍后重试");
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
     * Handles all seven clickable ids that the view binding routes to this method.
     */
    @OnClick({R.id.go_back, R.id.msg, R.id.v_tatistic_two, R.id.tv_tatistic_starttime, R.id.tv_tatistic_endtime, R.id.tv_tatistic_reset, R.id.tv_tatistic_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.msg://筛选
                // Toggles the filter panel so that it matches isShow.
                if (isShow) {
                    ly_statistic_selecetime.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ly_statistic_selecetime.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            case R.id.v_tatistic_two://取消
                ly_statistic_selecetime.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.tv_tatistic_starttime://选开始时间
                showTimeSelect(tv_tatistic_starttime);
                break;
            case R.id.tv_tatistic_endtime://选结束时间
                showTimeSelect(tv_tatistic_endtime);
                break;
            case R.id.tv_tatistic_reset://重置
                // Restores the placeholder texts only. The stored dates, the page and the list stay
                // as they are until the next confirm.
                tv_tatistic_starttime.setText("开始时间");
                tv_tatistic_endtime.setText("结束时间");
                break;
            case R.id.tv_tatistic_ok://确定
                // The placeholder texts "开始时间" and "结束时间" mean that no date was picked on that
                // side.
                String start = tv_tatistic_starttime.getText().toString().trim();
                String end = tv_tatistic_endtime.getText().toString().trim();
                // Exactly one side picked is rejected with a toast, and the panel stays open with
                // nothing stored. Both sides unpicked becomes the empty range, which clears the
                // filter.
                if (start.equals("开始时间") && !end.equals("结束时间")) {
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                } else if (!start.equals("开始时间") && end.equals("结束时间")) {
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                } else if (start.equals("开始时间") && end.equals("结束时间")) {
                    start = "";
                    end = "";
                }
                // The range is stored so that later pull refreshes use it too, and the reload
                // starts again at page 1.
                data_start = start;
                date_end = end;
                page = 1;
                requstBusiness(data_start, date_end);
                // The panel is hidden right after the request is sent, without waiting for the
                // response.
                ly_statistic_selecetime.setVisibility(View.GONE);
                isShow = false;
                break;
        }
    }

    /**
     * Opens a picker set to today's date. It writes the chosen date as yyyy-MM-dd into the given
     * start or end text view. Nothing is requested until the confirm button is pressed.
     */
    private void showTimeSelect(final TextView textView) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                textView.setText(dateFormat.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
