/*
 * Shows a paged list of shop rows loaded by POST requests. Pulling down reloads from page 1,
 * pulling up fetches the next page, and a date-range panel opens and closes from the msg icon. The
 * refresh listener, the click handler and the request callback share page, msu, the two date
 * strings and the accumulated row list. onCreate loads page 1 without a date filter, and every
 * later load goes through requstShop, whose success callback replaces or extends the rows and
 * rebuilds the adapter. The date picker writes dates into the two text views, and only the OK
 * button turns them into the filter.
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
import com.solvaro.taoyibao.bean.newShopBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class newShoplistActivity extends BaseActy {

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.pullscr_shoplist)
    PullToRefreshScrollView pullscr_shoplist;
    @BindView(R.id.rec_shoplist)
    RecyclerView rec_shoplist;
    @BindView(R.id.ly_shoplist_selecetime)
    LinearLayout ly_shoplist_selecetime;
    @BindView(R.id.tv_shoplist_starttime)
    TextView tv_shoplist_starttime;
    @BindView(R.id.tv_shoplist_endtime)
    TextView tv_shoplist_endtime;
    private Context mContext;
    /**
     * page is the last page requested; msu is the page count from the last successful response and
     * stays 0 until one arrives, so pulling up before then only shows the no-more toast.
     */
    private int msu, page;
    /**
     * Must match the panel's visibility, because the msg icon toggles by reading this flag instead
     * of the view.
     */
    private boolean isShow;
    /**
     * Null until the first successful page 1 sets it to that response's rows; later pages append
     * to it.
     */
    private List<newShopBean.ResponseBean.ContentBean> accountdetail_list;
    /**
     * Empty strings mean no date filter; the OK handler sets both dates or neither.
     */
    private String data_start, date_end;
    private CommonAdapter<newShopBean.ResponseBean.ContentBean> sadapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shoplist);
        ButterKnife.bind(this);
        mContext = this;
        msg.setImageResource(R.drawable.quyu_riqis);
        msg.setVisibility(View.VISIBLE);
        title.setText("盟店列表");
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        DisplayUtil.expandViewTouchDelegate(msg, 60, 60, 60, 60);
        isShow = false;
        // BOTH enables pull-down and pull-up, each reaching a different callback of the listener
        // below.
        pullscr_shoplist.setMode(PullToRefreshBase.Mode.BOTH);
        pullscr_shoplist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A reload keeps the current date filter and restarts at page 1, so the success
                // callback replaces the rows.
                page = 1;
                requstShop(data_start, date_end, page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page number is raised before the check. With msu 3 and page 2, page becomes
                // 3 and is requested; from page 3 it becomes 4, which exceeds msu, so no request
                // is made.
                page = page + 1;
                if (page <= msu) {
                    requstShop(data_start, date_end, page);
                } else {
                    // No request is in flight, so the refresh indicator is stopped here directly.
                    pullscr_shoplist.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多信息");
                }
            }
        });
        // The first load is unfiltered and starts at page 1.
        page = 1;
        data_start = "";
        date_end = "";
        requstShop(data_start, date_end, page);
    }

    /**
     * pages is final so each callback compares against the page it asked for, even if page has
     * changed by the time the response arrives.
     */
    private void requstShop(String dst, String det, final int pages) {
        final RequestParams params = new RequestParams("https://api.app.example/app229.php/Member/my_business_shop_list");
        params.addBodyParameter("date_start", dst);
        params.addBodyParameter("date_end", det);
        // Ten rows per page, with the page number sent as text.
        params.addBodyParameter("size", "10");
        params.addBodyParameter("p", "" + pages);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The indicator stops on every response, whether or not the flag reports success.
                pullscr_shoplist.onRefreshComplete();
                Logger.json(result);
                newShopBean mb = new Gson().fromJson(result, newShopBean.class);
                // Only a flag of "200" changes the list; any other flag leaves the rows as they
                // are.
                if (mb.getFlag().equals("200")) {
                    // msu is refreshed from each successful response, so the page limit follows
                    // the current filter.
                    msu = mb.getResponse().getPage();
                    // Example: page 1 sets the list to its 10 rows, and page 2 then appends 10
                    // more, for 20 in all.
                    if (pages == 1) {
                        accountdetail_list = mb.getResponse().getContent();
                    } else {
                        accountdetail_list.addAll(mb.getResponse().getContent());
                    }
                    // Vertical scrolling is turned off so the RecyclerView lays out every row, and
                    // the enclosing PullToRefreshScrollView does the scrolling and receives the
                    // pull gestures.
                    rec_shoplist.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            return false;
                        }
                    });
                    // A new adapter is built over the whole list on every success, so all rows are
                    // bound again, not only the new ones.
                    sadapter = new CommonAdapter<newShopBean.ResponseBean.ContentBean>(mContext, R.layout.new_item_client, accountdetail_list) {
                        @Override
                        public void convert(ViewHolder holder, newShopBean.ResponseBean.ContentBean contentBean) {
                            // TextUtils.isEmpty treats null as empty, so a missing field shows
                            // empty text; otherwise each value gets its label prefix.
                            holder.setText(R.id.tv_cilentitem_name, TextUtils.isEmpty(contentBean.getName()) ? "" : contentBean.getName());
                            holder.setText(R.id.tv_cilentitem_ordercount, TextUtils.isEmpty(contentBean.getOrder_count()) ? "" : "订单总数：" + contentBean.getOrder_count());
                            holder.setText(R.id.tv_cilentitem_ordercmoney, TextUtils.isEmpty(contentBean.getOrder_total()) ? "" : "订单总额：" + contentBean.getOrder_total());
                            holder.setText(R.id.tv_cilentitem_money, TextUtils.isEmpty(contentBean.getTicheng()) ? "" : "已获提成：" + contentBean.getTicheng());
                            holder.setText(R.id.tv_cilentitem_phone, TextUtils.isEmpty(contentBean.getMobile()) ? "" : "手机号码：" + contentBean.getMobile());
                            holder.setText(R.id.tv_cilentitem_date, TextUtils.isEmpty(contentBean.getRegister_time()) ? "" : "注册时间：" + contentBean.getRegister_time());
                        }
                    };
                    rec_shoplist.setAdapter(sadapter);
                } else if (pages > 1 && page == pages) {
                    page--;
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Uses the same rollback as a rejected page, then stops the indicator and shows a
                // failure toast.
                if (pages > 1 && page == pages) page--;
                pullscr_shoplist.onRefreshComplete();
                ToastUtil.toastShort("网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * All the listed ids reach this one method through the ButterKnife binding, and the switch
     * picks the action by view id.
     */
    @OnClick({R.id.go_back, R.id.msg, R.id.v_shoplist, R.id.tv_shoplist_endtime, R.id.tv_shoplist_starttime, R.id.tv_shoplist_reset, R.id.tv_shoplist_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping v_shoplist closes the panel and keeps isShow in step with it.
            case R.id.v_shoplist:
                ly_shoplist_selecetime.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.go_back:
                finish();
                break;
            // Toggles the panel's visibility and isShow together.
            case R.id.msg:
                if (isShow) {
                    ly_shoplist_selecetime.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ly_shoplist_selecetime.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            // The picker writes the chosen date straight into the tapped text view.
            case R.id.tv_shoplist_starttime:
                showTimeSelect(tv_shoplist_starttime);
                break;
            case R.id.tv_shoplist_endtime:
                showTimeSelect(tv_shoplist_endtime);
                break;
            // Only restores the placeholder labels; the active filter and the list stay unchanged
            // until OK is pressed.
            case R.id.tv_shoplist_reset:
                tv_shoplist_starttime.setText("开始时间");
                tv_shoplist_endtime.setText("结束时间");
                break;
            case R.id.tv_shoplist_ok:
                // The placeholder labels mark a date that has not been picked yet, so the checks
                // below compare against them.
                String start = tv_shoplist_starttime.getText().toString().trim();
                String end = tv_shoplist_endtime.getText().toString().trim();
                // If only one end of the range is picked, this shows a toast and returns with the
                // panel still open and no request sent.
                if (!start.equals("开始时间") && end.equals("结束时间")) {
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                }
                if (start.equals("开始时间") && !end.equals("结束时间")) {
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                }
                // If neither end is picked, the filter is cleared and the load is unfiltered.
                if (start.equals("开始时间") && end.equals("结束时间")) {
                    start = "";
                    end = "";
                }
                data_start = start;
                date_end = end;
                // a new date range starts again from the first page
                page = 1;
                requstShop(data_start, date_end, page);
                // The panel closes as soon as the request is sent, without waiting for its result.
                ly_shoplist_selecetime.setVisibility(View.GONE);
                isShow = false;
                break;
        }
    }

    /**
     * Builds a new picker on each call that shows year, month and day only, and opens on the
     * current date rather than the date already in the text view.
     */
    private void showTimeSelect(final TextView tv) {
        // 时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The output has a four-digit year, then a two-digit month and day, separated by
                // hyphens, in the default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                tv.setText(sdf.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }
}
