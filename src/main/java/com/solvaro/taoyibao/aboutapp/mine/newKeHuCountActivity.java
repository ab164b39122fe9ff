/*
 * Shows a paged customer list with pull-down refresh, pull-up paging and an optional date-range
 * filter. requstClient posts the range and page number (ten rows per page) through HttpUtils,
 * parses the JSON into newClicentBean with Gson, replaces or extends accountdetail_list, and
 * rebuilds the RecyclerView adapter. The refresh listener, the filter confirm button and the
 * request callbacks all share page, msu (the total page count sent by the server), data_start and
 * date_end. Because of this, paging always continues with the last confirmed range. onCreate
 * starts by loading page 1 with empty dates.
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
import com.solvaro.taoyibao.bean.newClicentBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 客户列表
 *
 */
public class newKeHuCountActivity extends BaseActy {
    @BindView(R.id.title)
    TextView title;//标题
    @BindView(R.id.msg)
    ImageView msg;//选日期
    @BindView(R.id.go_back)
    ImageView go_back;//返回键
    @BindView(R.id.rec_kehulist)
    RecyclerView rec_kehulist;//列表
    private Context mContext;
    @BindView(R.id.pullscr_kehulist)
    PullToRefreshScrollView pullscr_kehulist;//下拉刷新
    /**
     * On a page-1 response this becomes the list from the server; later pages are appended to it,
     * so an append assumes a page-1 response has already set it.
     */
    private List<newClicentBean.ResponseBean.ContentBean> accountdetail_list;//数据总list
    private CommonAdapter<newClicentBean.ResponseBean.ContentBean> sadapter;//adapter
    /**
     * The page number last asked for; pull-up increments it, pull-down and confirm reset it to 1,
     * and onError may step it back.
     */
    private int page;//页数
    private boolean isShow;//是否显示选择日期框
    @BindView(R.id.ly_kehulist_selecetime)
    LinearLayout ly_kehulist_selecetime;//筛选日期的弹出
    @BindView(R.id.tv_kehulist_starttime)
    TextView tv_kehulist_starttime;//开始日期
    @BindView(R.id.tv_kehulist_endtime)
    TextView tv_kehulist_endtime;//结束日期
    /**
     * Empty strings mean no filter; the confirm branch turns placeholder labels into empty strings
     * before storing them here.
     */
    private String data_start, date_end;
    /**
     * Stays 0 until the first successful response, so a pull-up before that raises page to 2,
     * which is past 0, and only shows the no-more toast.
     */
    private int msu;//拉取的总页数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_ke_hu_count);
        ButterKnife.bind(this);
        mContext = this;

        msg.setImageResource(R.drawable.quyu_riqis);
        msg.setVisibility(View.VISIBLE);
        title.setText("客户列表");
        //扩大点击范围
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        DisplayUtil.expandViewTouchDelegate(msg, 60, 60, 60, 60);
        isShow = false;
        //下拉刷新
        pullscr_kehulist.setMode(PullToRefreshBase.Mode.BOTH);
        pullscr_kehulist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //下拉
                page = 1;
                // Reloads from the first page with the last confirmed range, not with whatever the
                // labels currently show.
                requstClient(data_start, date_end, page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //上拉
                page++;
                // page is raised before the check. With msu 3 and page 3, a pull-up makes page 4,
                // which fails the check. page then keeps counting up on each pull-up until a
                // pull-down or confirm sets it back to 1.
                if (page <= msu) {
                    requstClient(data_start, date_end, page);
                } else {
                    // No request is sent on this path, so the refresh indicator has to be stopped
                    // here.
                    pullscr_kehulist.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多信息");
                }
            }
        });
        page = 1;
        data_start = "";
        date_end = "";
        requstClient(data_start, date_end, page);
    }

    /**
     * 拉取客户列表
     */
    private void requstClient(String data_start, String date_end, final int pages) {
        // Sends the dates as given (empty for no filter), a fixed page size of 10, and the page
        // number as p.
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Member/my_business_client_list");
        params.addBodyParameter("date_start", data_start);
        params.addBodyParameter("date_end", date_end);
        params.addBodyParameter("size", "10");
        params.addBodyParameter("p", "" + pages);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Stops the refresh indicator on every success, including responses whose flag is
                // not "200".
                pullscr_kehulist.onRefreshComplete();
                Logger.json(result);
                newClicentBean bean = new Gson().fromJson(result, newClicentBean.class);
                // Any flag other than "200" leaves the list, msu and the adapter unchanged, with
                // no message.
                if (bean.getFlag().equals("200")) {
                    // Updates the total page count from each response, so the pull-up limit
                    // follows the current filter.
                    msu = bean.getResponse().getPage();
                    // Uses the pages argument captured for this request, not the page field, which
                    // may have changed while the request was running.
                    if (pages == 1) {
                        accountdetail_list = bean.getResponse().getContent();
                    } else {
                        accountdetail_list.addAll(bean.getResponse().getContent());
                    }
                    // With the list's own vertical scrolling turned off, the outer
                    // PullToRefreshScrollView handles all scrolling and pull gestures.
                    rec_kehulist.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
                        @Override
                        public boolean canScrollVertically() {
                            //禁止列表自身滑动
                            return false;
                        }
                    });
                    // A new adapter over the same list is built for each successful response, so
                    // the rows are redrawn from the full accumulated list.
                    sadapter = new CommonAdapter<newClicentBean.ResponseBean.ContentBean>(mContext, R.layout.new_item_client, accountdetail_list) {
                        @Override
                        public void convert(ViewHolder holder, newClicentBean.ResponseBean.ContentBean item) {
                            // Each text is left blank when its value is empty; otherwise the label
                            // is added before the value.
                            holder.setText(R.id.tv_cilentitem_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());//昵称
                            holder.setText(R.id.tv_cilentitem_ordercount, TextUtils.isEmpty(item.getOrder_count()) ? "" : "订单总数：" + item.getOrder_count());//订单总数
                            holder.setText(R.id.tv_cilentitem_ordercmoney, TextUtils.isEmpty(item.getOrder_total()) ? "" : "订单总额：" + item.getOrder_total());//订单总额
                            holder.setText(R.id.tv_cilentitem_money, TextUtils.isEmpty(item.getTicheng()) ? "" : "已获提成：" + item.getTicheng());//已获提成
                            holder.setText(R.id.tv_cilentitem_phone, TextUtils.isEmpty(item.getMobile()) ? "" : "手机号码：" + item.getMobile());//手机号码
                            holder.setText(R.id.tv_cilentitem_date, TextUtils.isEmpty(item.getRegister_time()) ? "" : "注册时间：" + item.getRegister_time());//注册时间
                        }

                    };
                    rec_kehulist.setAdapter(sadapter);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // If a later page failed and page still points at it, page steps back so the next
                // pull-up asks for the same page again. For example, if page 2 fails, page returns
                // to 1 and the next pull-up requests 2. A failed page 1, or a page reset since the
                // request started, is left as it is.
                if (pages > 1 && page == pages) page--;
                pullscr_kehulist.onRefreshComplete();
                ToastUtil.toastShort("网络请求失败");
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
     * One handler for the title-bar icons and every control in the filter panel, dispatched by
     * view id.
     */
    @OnClick({R.id.go_back, R.id.v_kehulist, R.id.msg, R.id.tv_kehulist_starttime, R.id.tv_kehulist_endtime, R.id.tv_kehulist_reset,
            R.id.tv_kehulist_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back://退出
                finish();
                break;
            case R.id.msg://选日期
                // Toggles the filter panel and keeps isShow in step with its visibility.
                if (isShow) {
                    ly_kehulist_selecetime.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    ly_kehulist_selecetime.setVisibility(View.VISIBLE);
                    isShow = true;
                }
                break;
            case R.id.v_kehulist://点击隐藏日期选择
                ly_kehulist_selecetime.setVisibility(View.GONE);
                isShow = false;
                break;
            case R.id.tv_kehulist_starttime://选择开始日期
                showTimeSelect(tv_kehulist_starttime);
                break;
            case R.id.tv_kehulist_endtime://选择结束日期
                showTimeSelect(tv_kehulist_endtime);
                break;
            case R.id.tv_kehulist_reset://重置
                tv_kehulist_starttime.setText("开始时间");
                tv_kehulist_endtime.setText("结束时间");
                break;
            case R.id.tv_kehulist_ok://确定去拉取数据
                // Each label is either its placeholder or a yyyy-MM-dd date written by
                // showTimeSelect.
                String start = tv_kehulist_starttime.getText().toString().trim();
                String end = tv_kehulist_endtime.getText().toString().trim();
                // If exactly one side is still a placeholder, the user sees a toast and the method
                // returns with the panel still open. If both are placeholders, they become empty
                // strings, meaning no date filter.
                if (!start.equals(("开始时间")) && end.equals("结束时间")) {
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                } else if (start.equals(("开始时间")) && !end.equals("结束时间")) {
                    ToastUtil.toastShort("请选择正确的时间范围！");
                    return;
                } else if (start.equals("开始时间") && end.equals("结束时间")) {
                    start = "";
                    end = "";
                }
                // Stored in the fields so later pull-down and pull-up requests keep using this
                // range.
                data_start = start;
                date_end = end;
                //新的筛选条件从第一页重新拉取
                page = 1;
                requstClient(data_start, date_end, page);
                // The panel closes right after the request is sent, without waiting for the
                // response.
                ly_kehulist_selecetime.setVisibility(View.GONE);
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
                // Writes the chosen day as yyyy-MM-dd, the form the confirm branch sends as
                // date_start or date_end.
                tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        // The picker always opens on today's date, not on a date chosen earlier.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

}
