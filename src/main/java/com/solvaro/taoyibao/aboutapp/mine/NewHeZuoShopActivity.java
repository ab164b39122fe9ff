/*
 * Shows statistics for one of two shop kinds, chosen by the intent's "type" extra ("3" or "4")
 * together with an "id". It shows totals for client count and sales amount, plus a list of shops.
 * requstBusiness posts the committed date range, a page size of 10, type, id and page. On success
 * it replaces the list (page 1) or appends to it, and rebuilds the adapter. Pull-to-refresh drives
 * paging, limited by sum. The msg icon toggles a date panel, and OK commits a range into
 * data_start and date_end, then reloads page 1.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.solvaro.taoyibao.bean.NewYewuStaticBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class NewHeZuoShopActivity extends BaseActy {

    @BindView(R.id.tv_newhezuoshop_title)
    TextView tv_newhezuoshop_title;
    @BindView(R.id.rec_hezuoshop_khcount)
    TextView rec_hezuoshop_khcount;
    @BindView(R.id.rec_hezuoshop_khmoney)
    TextView rec_hezuoshop_khmoney;
    @BindView(R.id.tv_hezuoshop_starttime)
    TextView tv_hezuoshop_starttime;
    @BindView(R.id.tv_hezuoshop_endtime)
    TextView tv_hezuoshop_endtime;
    @BindView(R.id.ly_hezuoshop_selecetime1)
    LinearLayout ly_hezuoshop_selecetime1;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rec_hezuoshop_list)
    RecyclerView rec_hezuoshop_list;
    @BindView(R.id.pullscr_newhezuoshop)
    PullToRefreshScrollView pullscr_newhezuoshop;
    @BindView(R.id.msg)
    ImageView msg;

    private Context mContext;
    /**
     * Comes from the intent and is sent unchanged as the "id" parameter.
     */
    private String id;
    /**
     * "3" or "4" picks the titles and whether each row shows its standard-shop line. Any other
     * value leaves the titles as the layout set them.
     */
    private String type;
    private int page;
    /**
     * Stays null until the first successful response. Page 1 replaces it with the response's list;
     * later pages append to it.
     */
    private List<NewYewuStaticBean.ResponseBean.ContentBean> accountdetail_list;
    /**
     * Total page count from the last response. Pull-up asks for another page only while page is
     * below this.
     */
    private double sum;
    private CommonAdapter<NewYewuStaticBean.ResponseBean.ContentBean> sadapter;
    /**
     * data_start and date_end are the committed filter. Only the OK button changes them, and an
     * empty string on both means no range was picked.
     */
    private String data_start;
    private String date_end;
    private int msu;
    /**
     * Tracks whether the date panel ly_hezuoshop_selecetime1 is visible, so the msg icon can
     * toggle it.
     */
    private boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_he_zuo_shop);
        ButterKnife.bind(this);
        mContext = this;
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // The null checks cover an intent started without a "type" extra.
        if (null != type && type.equals("3")) {
            title.setText("合作店统计");
            tv_newhezuoshop_title.setText("合作店");
        } else if (null != type && type.equals("4")) {
            title.setText("店中店统计");
            tv_newhezuoshop_title.setText("店中店");
        }
        // The msg icon slot is reused as the button that opens the date filter.
        msg.setImageResource(R.drawable.quyu_riqis);
        msg.setVisibility(View.VISIBLE);
        DisplayUtil.expandViewTouchDelegate(go_back,100,100,100,100);
        DisplayUtil.expandViewTouchDelegate(msg,60,60,60,60);

        isShow = false;
        pullscr_newhezuoshop.setMode(PullToRefreshBase.Mode.BOTH);
        pullscr_newhezuoshop.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down reloads page 1 with the committed filter, and page 1 replaces the
                // list.
                page = 1;
                requstBusiness(data_start, date_end, page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // For example, with sum 3 and page 2, page becomes 3 and is requested. With page
                // 3, no request is made: the indicator is stopped and a toast is shown.
                if (page < sum) {
                    page++;
                    requstBusiness(data_start, date_end, page);
                } else {
                    pullscr_newhezuoshop.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多信息");
                }
            }
        });

        data_start = "";
        date_end = "";
        page = 1;
        requstBusiness(data_start, date_end, page);
    }

    /**
     * The page parameter hides the field of the same name. onError updates the field explicitly
     * through NewHeZuoShopActivity.this.
     */
    private void requstBusiness(String start, String end, final int page) {
        RequestParams params = new RequestParams("https://api.market.example/app229.php/Member/my_business_statistic_detail");
        params.addBodyParameter("date_start", start);
        params.addBodyParameter("date_end", end);
        // The page size is fixed at 10 rows.
        params.addBodyParameter("size", "10");
        params.addBodyParameter("type", type);
        params.addBodyParameter("id", id);
        params.addBodyParameter("p", page + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The indicator is stopped on every successful response, whatever its flag says.
                pullscr_newhezuoshop.onRefreshComplete();
                Logger.json(s);
                NewYewuStaticBean newYewuStaticBean = new Gson().fromJson(s, NewYewuStaticBean.class);
                if (newYewuStaticBean.getFlag().equals("200")) {
                    // Vertical scrolling is disabled in the layout manager, so only the outer
                    // pull-to-refresh scroll view scrolls the page.
                    rec_hezuoshop_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    // Page 1 replaces the list, so a pull-down or a newly applied filter drops the
                    // old rows instead of piling new rows onto them.
                    if (page == 1) {
                        accountdetail_list = newYewuStaticBean.getResponse().getContent();
                    } else {
                        accountdetail_list.addAll(newYewuStaticBean.getResponse().getContent());
                    }

                    // sum and the totals are refreshed on each response, so the pull-up limit
                    // follows the current filter.
                    sum = newYewuStaticBean.getResponse().getPage();
                    rec_hezuoshop_khcount.setText(newYewuStaticBean.getResponse().getStatistic_total().getClient_count());
                    rec_hezuoshop_khmoney.setText(newYewuStaticBean.getResponse().getStatistic_total().getClient_sales_amount());
                    // A new adapter is built on each success, over the whole current list.
                    sadapter = new CommonAdapter<NewYewuStaticBean.ResponseBean.ContentBean>(mContext, R.layout.hezuoshop_static_list, accountdetail_list) {
                        @Override
                        public void convert(ViewHolder holder, NewYewuStaticBean.ResponseBean.ContentBean item) {
                            holder.setText(R.id.rec_shopstaic_itemname, TextUtils.isEmpty(item.getUsername()) ? "" : item.getUsername());
                            // Adding "" makes a non-empty string, so isEmpty is false here and the
                            // value's text is always shown.
                            holder.setText(R.id.rec_shopstaic_itemkhcount, TextUtils.isEmpty(item.getClient_count() + "") ? "" : item.getClient_count() + "");
                            holder.setText(R.id.rec_shopstaic_itemkhmoney, TextUtils.isEmpty(item.getClient_sales_amount() + "") ? "" : item.getClient_sales_amount() + "");
                            holder.setText(R.id.rec_shopstaic_itemtime, TextUtils.isEmpty(item.getDate()) ? "" : "开店时间：" + item.getDate());
                            holder.setText(R.id.rec_shopstaic_itemyw, TextUtils.isEmpty(item.getSale_name()) ? "" : "业务员：" + item.getSale_name());
                            holder.setText(R.id.rec_shopstaic_itemshop, TextUtils.isEmpty(item.getStandard_sale_name()) ? "" : "标准店：" + item.getStandard_sale_name());
                            // The standard-shop line is shown for type "3" and hidden for "4".
                            // Recycled holders are reset on each bind.
                            if (type.equals("3")) {
                                holder.setVisible(R.id.rec_shopstaic_itemshop, true);
                            } else if (type.equals("4")) {
                                holder.setVisible(R.id.rec_shopstaic_itemshop, false);
                            }
                        }
                    };
                    rec_hezuoshop_list.setAdapter(sadapter);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                pullscr_newhezuoshop.onRefreshComplete();
                // Steps the field back to the page before the failed one, so the next pull-up
                // requests the failed page again.
                if (page > 1) {
                    NewHeZuoShopActivity.this.page = page - 1;
                }
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @OnClick({R.id.go_back, R.id.tv_hezuoshop_starttime, R.id.tv_hezuoshop_endtime, R.id.tv_hezuoshop_reset, R.id.tv_hezuoshop_ok, R.id.v_hezuoshop, R.id.msg})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clicking v_hezuoshop only hides the date panel and clears isShow.
            case R.id.v_hezuoshop:
                ly_hezuoshop_selecetime1.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.msg:
                // Toggles the date panel and keeps isShow in step with its visibility.
                if (isShow) {
                    ly_hezuoshop_selecetime1.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ly_hezuoshop_selecetime1.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            case R.id.go_back:
                finish();
                break;
            case R.id.tv_hezuoshop_starttime:
                showTimeSelect(tv_hezuoshop_starttime);
                break;
            case R.id.tv_hezuoshop_endtime:
                showTimeSelect(tv_hezuoshop_endtime);
                break;
            // Reset only restores the placeholder labels. The committed filter and the list stay
            // as they are until OK is pressed.
            case R.id.tv_hezuoshop_reset:
                tv_hezuoshop_starttime.setText("开始时间");
                tv_hezuoshop_endtime.setText("结束时间");
                break;
            case R.id.tv_hezuoshop_ok:
                // Each label holds either its placeholder or a yyyy-MM-dd date picked in
                // showTimeSelect.
                String start = tv_hezuoshop_starttime.getText().toString().trim();
                String end = tv_hezuoshop_endtime.getText().toString().trim();
                // If exactly one end of the range is picked, it is rejected with a toast. If both
                // labels are still placeholders, they become empty strings, which means no range.
                // If both dates are picked, they are sent as they are.
                if (!start.equals("开始时间") && end.equals("结束时间")) {
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                }
                if (start.equals("开始时间") && !end.equals("结束时间")) {
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                }
                if (start.equals("开始时间") && end.equals("结束时间")) {
                    start = "";
                    end = "";
                }
                // Commits the range and resets page to 1, so the response replaces the list. The
                // panel then closes.
                data_start = start;
                date_end = end;
                page = 1;
                requstBusiness(data_start, date_end, page);
                ly_hezuoshop_selecetime1.setVisibility(View.GONE);
                isShow = false;
                break;
            default:
                break;
        }
    }

    /**
     * Opens a picker that shows only year, month and day, the first three of its six fields. The
     * picked date is written into the given label.
     */
    private void showTimeSelect(final TextView tv) {
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // This format matches the label text that the OK handler later sends as date_start
                // or date_end.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String currTime = sdf.format(date);
                tv.setText(currTime);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        // The picker opens on the current date.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
