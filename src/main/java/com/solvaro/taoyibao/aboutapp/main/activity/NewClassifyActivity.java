/*
 * Shows a product list filtered by zone, category, listing status, price and sort order, loaded
 * page by page into a two-column staggered grid. Each filter lives in a field. Each change writes
 * its field, sets page back to 1.0 and calls initData, which posts all non-null filters and then
 * either rebuilds the adapter (page 1) or passes the page to adapter.updateRes. Two more requests
 * fill the zone list and the category tree, and their row taps write the same fields. onClick
 * opens and closes the filter panels, tracking the status panel with isState and the price,
 * category and sort panels with the shared isTheme flag. Pull-up paging stops once page passes the
 * page count from the latest successful response.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.mall.SpacesItemDecoration;
import com.solvaro.taoyibao.aboutapp.mall.adapters.MallAdapter;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.support.Com1Adapter;
import com.solvaro.taoyibao.bean.GoodsGettabBean;
import com.solvaro.taoyibao.bean.MallBean;
import com.solvaro.taoyibao.bean.shopingflnewBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * The activity is the click listener for every tab, mask, preset and button wired in initView, so
 * all of those taps arrive in onClick and are told apart by view id.
 */
public class NewClassifyActivity extends BaseActy implements View.OnClickListener {
    private PullToRefreshRecyclerView syshop_to_recyclerview;
    /**
     * Last successful list response; its page count is copied into sum.
     */
    private MallBean.Response response;
    /**
     * Items of the latest page only; each response replaces this list before it is handed to the
     * adapter.
     */
    private List<MallBean.Response.Mall> mall_lists = new ArrayList<>();
    /**
     * Inner RecyclerView of the pull-to-refresh wrapper; its layout manager and adapter are
     * replaced on every page-1 response.
     */
    private RecyclerView correct_recycler;
    /**
     * Created anew on each page-1 response; later pages go through its updateRes.
     */
    private MallAdapter adapter;
    /**
     * Kept as a double and sent as a whole number ("1", "2"). It is compared with 1.0 to decide
     * whether a response replaces the list or is handed to the adapter as a later page.
     */
    private double page = 1;
    /**
     * Page count from the latest successful list response. It starts at 0, so a pull-up before any
     * response arrives moves page past it and only shows the end-of-list toast.
     */
    private int sum;
    /**
     * The activity itself, used to build intents, adapters and layout managers inside callbacks
     * where this would refer to the anonymous class.
     */
    private Context mContxet;
    /**
     * Category filter, sent as sub_id on every list request. Null or an empty string both mean no
     * category: the all button sets "", a zone change sets null, and the cat_id extra may supply
     * the starting value.
     */
    private String sub_id;
    private LinearLayout ly_newsecc_fl;
    private TextView tv_syshop_ztoff, tv_syshop_zton;
    private TextView tv_newsecc_price1, tv_newsecc_price2, tv_newsecc_price3, tv_newsecc_price4, tv_newsecc_price5,
            tv_newsecc_reset, tv_newsecc_ok;
    private EditText ed_newsecc_pricemin, ed_newsecc_pricemax;
    private LinearLayout ly_newsecc_zt, ly_newsecc_jg, ly_newsecc_tabzt, ly_newsecc_tabjg, ly_newsecc_tabfl, sort_layout,
            ly_newsecc_zzlv, ly_syshop_ztoff, ly_syshop_zton, ly_newsecc_zzlv01, ly_newsecc_zzlv02, ly_newsecc_zzlvs;
    private View view_fl3, view_fl2, view_fl1, view_sy4;
    /**
     * isState records whether the status panel is open. isTheme is one flag for the price,
     * category and sort panels, so it says that one of them was opened, not which one.
     */
    private boolean isState, isPrice, isTheme;
    private ImageView iv_syshopback, iv_syshop_ztoff, iv_syshop_zton, iv_syshopmsg, iv_newsecc_zzlv01,
            iv_newsecc_zzlv02;
    private TextView syshop_search;
    /**
     * Listing-status filter: "1" or "0" from the two status buttons, null for none. It is only
     * sent when non-null.
     */
    private String is_sell;
    /**
     * Preset price label, sent verbatim, e.g. "1000-5000"; null when no preset is chosen. Each
     * preset tap clears price_min and price_max, and a confirmed typed range clears this, so the
     * two are never sent together.
     */
    private String price;
    private String price_min;
    private String price_max;
    /**
     * Sort key, "high_rate_desc" or "high_rate_asc" from the sort panel, or null so that no sort
     * parameter is sent.
     */
    private String sort;
    /**
     * Read in onCreate and read again when the message icon is tapped, so a later login is seen.
     */
    private boolean isLogin;
    /**
     * The "4" here is always overwritten in onCreate by the intent extra or "0". The value is sent
     * as the type parameter, compared with each zone row's type, and only "4" shows the sort
     * entry.
     */
    private String selectType = "4";

    /**
     * The layout must be set before the workaround helper and initView look up views, and
     * selectType must be settled before initView, because the first list request and isshow both
     * read it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_classify);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.ly_syseccing));
        mContxet = this;
        isLogin = SpUtils.getIsLogin();
        // A missing extra gives null, which becomes "0", so isshow and the zone row binder never
        // call equals on null for the starting value.
        selectType = getIntent().getStringExtra("selectType");
        if (selectType == null) {
            selectType = "0";
        }
        initView();
        isshow(selectType);
    }

    private RecyclerView syshop_zp_recyclerview;
    private RecyclerView rec_shop_newflsx;
    private RecyclerView rc_gl_listfl;
    /**
     * Root-category list adapter, rebuilt by each successful category response.
     */
    private Com1Adapter<shopingflnewBean.ResponseBean> sadapter;
    /**
     * Holds the child-grid adapter of whichever root row was bound last; each grid's click
     * handlers use their own adapter, not this field.
     */
    private Com1Adapter<shopingflnewBean.ResponseBean.SonBean> sadapters;
    /**
     * Root categories from the last category response; the row binder reads its size to find the
     * last row.
     */
    private List<shopingflnewBean.ResponseBean> accountdetail_list = new ArrayList<>();
    /**
     * Children of the root row bound most recently; each row builds its grid adapter over its own
     * children.
     */
    private List<shopingflnewBean.ResponseBean.SonBean> fllist_item = new ArrayList<>();

    /**
     * 功能 初始化试图和按钮
     */
    private void initView() {
        // Looks up and wires every view, resets the filter fields, starts the zone and category
        // requests, configures the pull-to-refresh grid and finally requests page 1. sub_id starts
        // as the cat_id extra, or null when the extra is absent.
        sub_id = getIntent().getStringExtra("cat_id");
        syshop_to_recyclerview = (PullToRefreshRecyclerView) findViewById(R.id.syshop_to_recyclerview);
        sort_layout = (LinearLayout) findViewById(R.id.sort_layout);
        ly_newsecc_tabzt = (LinearLayout) findViewById(R.id.ly_newsecc_tabzt);
        ly_newsecc_tabjg = (LinearLayout) findViewById(R.id.ly_newsecc_tabjg);
        ly_newsecc_tabfl = (LinearLayout) findViewById(R.id.ly_newsecc_tabfl);
        ly_newsecc_zt = (LinearLayout) findViewById(R.id.ly_newsecc_zt);
        ly_newsecc_jg = (LinearLayout) findViewById(R.id.ly_newsecc_jg);
        ly_newsecc_fl = (LinearLayout) findViewById(R.id.ly_newsecc_fl);
        // The three tab headers open the status, price and category panels through onClick.
        ly_newsecc_tabzt.setOnClickListener(this);
        ly_newsecc_tabjg.setOnClickListener(this);
        ly_newsecc_tabfl.setOnClickListener(this);
        //设置返回跳转的点击事件
        iv_syshopback = (ImageView) findViewById(R.id.iv_syshopback);
        syshop_search = (TextView) findViewById(R.id.syshop_search);
        iv_syshopmsg = (ImageView) findViewById(R.id.iv_syshopmsg);
        iv_syshopback.setOnClickListener(this);
        syshop_search.setOnClickListener(this);
        iv_syshopmsg.setOnClickListener(this);
        //透明View的点击事件
        view_fl3 = findViewById(R.id.view_fl3);
        view_fl2 = findViewById(R.id.view_fl2);
        view_fl1 = findViewById(R.id.view_fl1);
        view_sy4 = findViewById(R.id.view_sy4);
        // Tapping any of these four views closes every panel.
        view_fl1.setOnClickListener(this);
        view_fl2.setOnClickListener(this);
        view_fl3.setOnClickListener(this);
        view_sy4.setOnClickListener(this);
        //上下架的按钮
        ly_syshop_ztoff = (LinearLayout) findViewById(R.id.ly_syshop_ztoff);
        tv_syshop_ztoff = (TextView) findViewById(R.id.tv_syshop_ztoff);
        iv_syshop_ztoff = (ImageView) findViewById(R.id.iv_syshop_ztoff);
        ly_syshop_zton = (LinearLayout) findViewById(R.id.ly_syshop_zton);
        tv_syshop_zton = (TextView) findViewById(R.id.tv_syshop_zton);
        iv_syshop_zton = (ImageView) findViewById(R.id.iv_syshop_zton);
        // The two status buttons set is_sell to "1" or "0" and reload.
        ly_syshop_ztoff.setOnClickListener(this);
        ly_syshop_zton.setOnClickListener(this);
        //区间价格的按钮
        tv_newsecc_price1 = (TextView) findViewById(R.id.tv_newsecc_price1);
        tv_newsecc_price2 = (TextView) findViewById(R.id.tv_newsecc_price2);
        tv_newsecc_price3 = (TextView) findViewById(R.id.tv_newsecc_price3);
        tv_newsecc_price4 = (TextView) findViewById(R.id.tv_newsecc_price4);
        tv_newsecc_price5 = (TextView) findViewById(R.id.tv_newsecc_price5);
        ed_newsecc_pricemin = (EditText) findViewById(R.id.ed_newsecc_pricemin);
        ed_newsecc_pricemax = (EditText) findViewById(R.id.ed_newsecc_pricemax);
        tv_newsecc_reset = (TextView) findViewById(R.id.tv_newsecc_reset);
        tv_newsecc_ok = (TextView) findViewById(R.id.tv_newsecc_ok);
        // Five preset price buttons, plus reset and confirm for the typed min/max range.
        tv_newsecc_price1.setOnClickListener(this);
        tv_newsecc_price2.setOnClickListener(this);
        tv_newsecc_price3.setOnClickListener(this);
        tv_newsecc_price4.setOnClickListener(this);
        tv_newsecc_price5.setOnClickListener(this);
        tv_newsecc_reset.setOnClickListener(this);
        tv_newsecc_ok.setOnClickListener(this);
        //综合排序的按钮
        ly_newsecc_zzlv01 = (LinearLayout) findViewById(R.id.ly_newsecc_zzlv01);
        ly_newsecc_zzlv02 = (LinearLayout) findViewById(R.id.ly_newsecc_zzlv02);
        iv_newsecc_zzlv01 = (ImageView) findViewById(R.id.iv_newsecc_zzlv01);
        iv_newsecc_zzlv02 = (ImageView) findViewById(R.id.iv_newsecc_zzlv02);
        // Two sort options and the entry that toggles their panel; isshow decides whether the
        // entry is visible at all.
        ly_newsecc_zzlv01.setOnClickListener(this);
        ly_newsecc_zzlv02.setOnClickListener(this);
        ly_newsecc_zzlvs = (LinearLayout) findViewById(R.id.ly_newsecc_zzlvs);
        ly_newsecc_zzlv = (LinearLayout) findViewById(R.id.ly_newsecc_zzlv);
        ly_newsecc_zzlv.setOnClickListener(this);
        //分类商品的RecyclerView
        rec_shop_newflsx = (RecyclerView) findViewById(R.id.rec_shop_newflsx);
        //专区商品的RecyclerView
        syshop_zp_recyclerview = (RecyclerView) findViewById(R.id.syshop_zp_recyclerview);
        // canScrollVertically returns false, so the zone list never scrolls on its own.
        syshop_zp_recyclerview.setLayoutManager(new LinearLayoutManager(mContxet, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;    //禁止纵向滑动
            }
        });
        //重置数据
        is_sell = null;
        price = null;
        price_min = null;
        price_max = null;
        isState = false;
        isPrice = false;
        isTheme = false;
        //数据初始化
        initSelectFl();
        initZhuanqu();
        if (is_sell != null && is_sell.equals("1")) {
            tv_syshop_ztoff.setTextColor(Color.parseColor("#010101"));
            tv_syshop_zton.setTextColor(Color.parseColor("#b0afb0"));
            iv_syshop_ztoff.setVisibility(View.VISIBLE);
            iv_syshop_zton.setVisibility(View.GONE);
        } else if (is_sell != null && is_sell.equals("0")) {
            tv_syshop_zton.setTextColor(Color.parseColor("#010101"));
            tv_syshop_ztoff.setTextColor(Color.parseColor("#b0afb0"));
            iv_syshop_ztoff.setVisibility(View.GONE);
            iv_syshop_zton.setVisibility(View.VISIBLE);
        }
        if (price != null && price.equals("1000以下")) {
            tv_newsecc_price1.setTextColor(Color.WHITE);
            tv_newsecc_price1.setBackgroundResource(R.drawable.xianoff_background);
            tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
        } else if (price != null && price.equals("1000-5000")) {
            tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price2.setTextColor(Color.WHITE);
            tv_newsecc_price2.setBackgroundResource(R.drawable.xianoff_background);
            tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
        } else if (price != null && price.equals("5000-1W")) {
            tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price3.setTextColor(Color.WHITE);
            tv_newsecc_price3.setBackgroundResource(R.drawable.xianoff_background);
            tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
        } else if (price != null && price.equals("1W-5W")) {
            tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price4.setTextColor(Color.WHITE);
            tv_newsecc_price4.setBackgroundResource(R.drawable.xianoff_background);
            tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
        } else if (price != null && price.equals("5W以上")) {
            tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
            tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
            tv_newsecc_price5.setTextColor(Color.WHITE);
            tv_newsecc_price5.setBackgroundResource(R.drawable.xianoff_background);
        }
        // The pull-to-refresh wrapper hosts the actual RecyclerView; fixed size and disabled
        // nested scrolling are set on that inner view.
        correct_recycler = syshop_to_recyclerview.getRefreshableView();
        correct_recycler.setHasFixedSize(true);//如果adapter中item的布局高度是固定的，那么可以调用此方法来优化RecyclerView
        correct_recycler.setNestedScrollingEnabled(false);//禁止嵌套滑动
        // The spacing decoration is added once here and stays on the RecyclerView, while page-1
        // responses replace its layout manager and adapter.
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        correct_recycler.addItemDecoration(decoration);
        // BOTH enables pull-down (reload page 1) and pull-up (next page).
        syshop_to_recyclerview.setMode(PullToRefreshBase.Mode.BOTH);
        syshop_to_recyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Setting page to 1.0 makes the response rebuild the layout manager and adapter
                // instead of going to updateRes.
                page = 1.0;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // page is raised before the bound check. With sum = 3 and page = 2, page becomes 3
                // and p=3 is requested; the next pull-up makes it 4, fails 4 <= 3, stops the
                // spinner and shows the toast, and leaves page at 4 until a pull-down or a filter
                // change sets it back to 1.0.
                page++;
                if (page <= sum) {
                    initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                } else {
                    //关闭刷新
                    syshop_to_recyclerview.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类商品了");
                }
            }
        });
        // The first request uses page 1, the empty filters from above, and the sub_id and
        // selectType taken from the intent.
        initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
    }

    /**
     * 专区专用的url
     */
    private void initZhuanqu() {
        // Fetches the zone tabs and binds them into the side list, marking the row whose type
        // equals selectType with a check, a white background and a highlight color. The error,
        // cancel and finish callbacks are empty, so a failed request leaves the list empty with no
        // message.
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Goods/getTab");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Parsed with Gson; the adapter is built directly over the parsed response list.
                GoodsGettabBean bean = new Gson().fromJson(result, GoodsGettabBean.class);
                // Only flag "200" builds the list; any other flag shows the server's message as a
                // toast.
                if (bean.getFlag().equals("200")) {
                    CommonAdapter adapter = new CommonAdapter<GoodsGettabBean.ResponseBean>(mContxet, R.layout.shop_zhuanqu_listitem, bean.getResponse()) {
                        @Override
                        public void convert(ViewHolder holder, final GoodsGettabBean.ResponseBean bean) {
                            //给专区的名称赋值
                            holder.setText(R.id.tv_shopzq_name, bean.getTitle());
                            //设置专区对钩显示隐藏
                            View view = holder.getView(R.id.iv_shopzq_pic);
                            // The comparison reads the selectType field at bind time, so calling
                            // notifyDataSetChanged after the field changes moves the check mark.
                            if (bean.getType().equals(selectType)) {
                                view.setVisibility(View.VISIBLE);
                                holder.setBackgroundColor(R.id.ly_shopzq, mContext.getResources().getColor(R.color.white));
                                holder.setTextColor(R.id.tv_shopzq_name, mContext.getResources().getColor(R.color.zqread));
                            } else {
                                view.setVisibility(View.INVISIBLE);
                                holder.setBackgroundColor(R.id.ly_shopzq, mContext.getResources().getColor(R.color.app_main_bg));
                                holder.setTextColor(R.id.tv_shopzq_name, mContext.getResources().getColor(R.color.gary_text));
                            }
                            //设置Item的点击事件
                            holder.setOnClickListener(R.id.ly_shopzq, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Choosing a zone starts from a clean slate: category, status,
                                    // price, typed range and sort are all cleared and their
                                    // widgets reset before the reload.
                                    selectType = bean.getType();
                                    //清除重置所有数据
                                    sub_id = null;
                                    is_sell = null;
                                    price = null;
                                    price_min = null;
                                    price_max = null;
                                    page = 1.0;
                                    sort = null;
                                    //上下架的图片
                                    tv_syshop_ztoff.setTextColor(Color.parseColor("#b0afb0"));
                                    tv_syshop_zton.setTextColor(Color.parseColor("#b0afb0"));
                                    iv_syshop_ztoff.setVisibility(View.GONE);
                                    iv_syshop_zton.setVisibility(View.GONE);
                                    //综合的图片
                                    iv_newsecc_zzlv01.setVisibility(View.GONE);
                                    iv_newsecc_zzlv02.setVisibility(View.GONE);
                                    //价格的图片和字体颜色
                                    tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
                                    tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
                                    tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
                                    tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
                                    tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
                                    tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
                                    tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
                                    tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
                                    tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
                                    tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
                                    //清空价格输入框
                                    ed_newsecc_pricemin.setText(null);
                                    ed_newsecc_pricemax.setText(null);
                                    //筛选区域的布局
                                    ly_newsecc_zt.setVisibility(View.GONE);
                                    isTheme = false;
                                    ly_newsecc_jg.setVisibility(View.GONE);
                                    ly_newsecc_fl.setVisibility(View.GONE);
                                    ly_newsecc_zzlvs.setVisibility(View.GONE);
                                    //初始化页面
                                    initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                                    isshow(selectType);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    // Each successful response sets a new adapter, replacing the earlier zone
                    // list.
                    syshop_zp_recyclerview.setAdapter(adapter);
                } else {
                    ToastUtil.toastShort(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * 功能显示综合排序
     *
     * @param selectType
     */
    private void isshow(String selectType) {
        //类型为4时才显示综合排序
        if (selectType.equals("4")) {
            // Only type "4" offers the sort entry, and any other value hides it. The argument is
            // dereferenced, so it must not be null; onCreate guarantees that for its own call.
            ly_newsecc_zzlv.setVisibility(View.VISIBLE);
        } else {
            ly_newsecc_zzlv.setVisibility(View.GONE);
        }
    }

    /**
     * 功能分类数据的初始化
     */
    private void initSelectFl() {
        // Fetches the category tree and rebuilds the category panel: one row per root category,
        // each holding a four-column grid of its children, with the all button under the last row.
        // onClick calls this again each time the panel opens, so highlights are drawn from the
        // current sub_id. A null flag or any flag other than "200" leaves the earlier panel in
        // place.
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Goods/subjectLists_New");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                shopingflnewBean bean = new Gson().fromJson(result, shopingflnewBean.class);
                if (bean.getFlag() != null && bean.getFlag().equals("200")) {
                    //列表
                    rec_shop_newflsx.setLayoutManager(new LinearLayoutManager(mContxet));
                    // Replacing the field makes the last-row check in the binder use this
                    // response's size.
                    accountdetail_list = bean.getResponse();
                    sadapter = new Com1Adapter<shopingflnewBean.ResponseBean>(mContxet, R.layout.gl_list_fl, accountdetail_list
                    ) {
                        @Override
                        public void convert(ViewHolder holder, final shopingflnewBean.ResponseBean accountDetail, int position) {

                            // A null or empty name is shown as an empty string.
                            holder.setText(R.id.tv_shop_lists, TextUtils.isEmpty(accountDetail.getName()) ? "" : accountDetail.getName());
                            // With no category chosen, the all button is highlighted; the root
                            // name cells are not recolored in this branch.
                            if (sub_id == null || sub_id.equals("")) {
                                holder.setTextColor(R.id.tv_shop_all, getResources().getColor(R.color.white));
                                holder.setTextColorRes(R.id.tv_shop_all, getResources().getDrawable(R.drawable.xianoff_background));
                            } else {
                                // A root cell is highlighted only when sub_id equals its own id.
                                // When a child is selected, every root cell is drawn unselected,
                                // and the all button is drawn off whenever any category is chosen.
                                if (sub_id.equals(accountDetail.getId())) {
                                    holder.setTextColor(R.id.tv_shop_lists, getResources().getColor(R.color.white));
                                    holder.setTextColorRes(R.id.tv_shop_lists, getResources().getDrawable(R.drawable.xianoff_background));
                                } else {
                                    holder.setTextColor(R.id.tv_shop_lists, getResources().getColor(R.color.tv_shaixuan_off));
                                    holder.setTextColorRes(R.id.tv_shop_lists, getResources().getDrawable(R.drawable.xian_background));
                                }
                                holder.setTextColor(R.id.tv_shop_all, getResources().getColor(R.color.saixuans));
                                holder.setTextColorRes(R.id.tv_shop_all, getResources().getDrawable(R.drawable.xian_background));
                            }
                            // The all button appears once, under the last root row: with 5 roots
                            // only position 4 shows it.
                            if (accountdetail_list.size() == position + 1) {
                                holder.setVisible(R.id.tv_shop_all, true);
                            } else {
                                holder.setVisible(R.id.tv_shop_all, false);
                            }
                            //分类子集的RecyclerView
                            rc_gl_listfl = (RecyclerView) holder.getView(R.id.rc_gl_listfl);
                            // Each root row builds a fresh grid adapter over its own children on
                            // every bind; the shared fields only end up holding the row bound
                            // last.
                            rc_gl_listfl.setLayoutManager(new GridLayoutManager(mContxet, 4));
                            fllist_item = accountDetail.getSon();
                            sadapters = new Com1Adapter<shopingflnewBean.ResponseBean.SonBean>(mContxet, R.layout.gl_item_fl, fllist_item) {
                                @Override
                                public void convert(ViewHolder holder, final shopingflnewBean.ResponseBean.SonBean sonbean, int position) {
                                    holder.setText(R.id.tv_shop_sss, TextUtils.isEmpty(sonbean.getName()) ? "" : sonbean.getName());
                                    // Child cells are recolored only when a category is chosen;
                                    // otherwise they keep whatever colors the view already has.
                                    if (sub_id != null && !sub_id.equals("")) {
                                        if (sub_id.equals(sonbean.getId())) {
                                            holder.setTextColor(R.id.tv_shop_sss, getResources().getColor(R.color.white));
                                            holder.setTextColorRes(R.id.tv_shop_sss, getResources().getDrawable(R.drawable.xianoff_background));
                                        } else {
                                            holder.setTextColor(R.id.tv_shop_sss, getResources().getColor(R.color.saixuans));
                                            holder.setTextColorRes(R.id.tv_shop_sss, getResources().getDrawable(R.drawable.xian_background));
                                        }
                                    }
                                    //分类子集的点击事件
                                    holder.setOnClickListener(R.id.tv_shop_sss, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Tapping a child makes it the category.
                                            // notifyDataSetChanged here belongs to this row's grid
                                            // adapter, so only this grid redraws; other rows show
                                            // the new sub_id once the panel is rebuilt on its next
                                            // opening.
                                            sub_id = sonbean.getId();
                                            page = 1.0;
                                            initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                                            ly_newsecc_fl.setVisibility(View.GONE);
                                            isTheme = false;
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            };
                            rc_gl_listfl.setAdapter(sadapters);
                            //根分类的点击事件
                            holder.setOnClickListener(R.id.tv_shop_lists, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping a root selects its own id. notifyDataSetChanged here
                                    // belongs to the root list adapter, so every row rebinds and
                                    // gets a new child grid drawn from the new sub_id.
                                    sub_id = accountDetail.getId();
                                    page = 1.0;
                                    initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                                    ly_newsecc_fl.setVisibility(View.GONE);
                                    isTheme = false;
                                    notifyDataSetChanged();
                                }
                            });
                            //全部
                            holder.setOnClickListener(R.id.tv_shop_all, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The all button sets sub_id to the empty string rather than
                                    // null; both count as no selection in the binders above.
                                    sub_id = "";
                                    page = 1.0;
                                    initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                                    ly_newsecc_fl.setVisibility(View.GONE);
                                    isTheme = false;
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    // Setting a new adapter replaces the earlier panel contents on each successful
                    // response.
                    rec_shop_newflsx.setAdapter(sadapter);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * Sends one list request for the current page and routes the answer into the grid. The filter
     * arguments shadow the fields with the same names, while page is read from the field; every
     * caller passes those fields, so the two hold the same values.
     */
    private void initData(String sub_id, String is_sell, String price, String pricemin, String pricemax, String selectType, String sort) {

        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Goods/mallList_New");
        // Null filters are left out of the body, while sub_id is added on every call.
        if (is_sell != null) {
            params.addBodyParameter("is_sell", is_sell);
        }
        params.addBodyParameter("sub_id", sub_id);
        if (price != null) {
            params.addBodyParameter("price", price);
        }
        if (pricemin != null) {
            params.addBodyParameter("price_min", pricemin);
        }
        if (pricemax != null) {
            params.addBodyParameter("price_max", pricemax);
        }
        if (selectType != null) {
            params.addBodyParameter("type", selectType);
        }
        if (sort != null) {
            params.addBodyParameter("sort", sort);
        }
        // For example, page = 2.0 sends p = "2".
        params.addBodyParameter("p", "" + (int) page);
        // The page at send time is captured so the callbacks can tell whether page has moved on
        // since; for example, a page-3 response arriving after a pull-down has reset page to 1.0
        // is dropped.
        final double requestPage = page;
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (requestPage != page) {
                    return;
                }
                // Parsed with Gson; a null flag or a flag other than "200" leaves the grid, sum
                // and page as they are.
                MallBean bean = new Gson().fromJson(result, MallBean.class);
                if (bean.getFlag() != null && bean.getFlag().equals("200")) {
                    response = bean.getResponse();
                    // mall_lists now holds only this page's items.
                    mall_lists = response.getList();
                    // sum is refreshed from every successful current response, so the pull-up bound
                    // follows the latest filters.
                    sum = response.getPage();
                    // Page 1 gets a new two-column vertical staggered layout manager and a new
                    // adapter, which is what clears old results after a filter change.
                    // GAP_HANDLING_NONE stops the layout from moving items between columns to fill
                    // gaps.
                    if (page == 1.0) {
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        correct_recycler.setLayoutManager(layoutManager);
                        adapter = new MallAdapter(mContxet, mall_lists);
                        correct_recycler.setAdapter(adapter);
                    } else {
                        // The adapter exists by now: page only goes above 1 through pull-up, which
                        // needs sum above 0, and the first accepted success is always for a page-1
                        // request, which creates the adapter.
                        adapter.updateRes(mall_lists);
                    }
                    //关闭刷新
                    syshop_to_recyclerview.onRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (requestPage != page) {
                    return;
                }
                // A failed later page steps page back, so the next pull-up asks for the same page
                // again: page 3 fails, page becomes 2, and the next pull-up requests 3. A failed
                // page 1 stays at 1.
                if (page > 1.0) {
                    page--;
                }
                syshop_to_recyclerview.onRefreshComplete();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Parses both strings with BigDecimal, so "1e2" counts as 100, while letters or surrounding
     * spaces throw NumberFormatException and give false. The compare is strict: "50" and "200"
     * pass, but "200" and "50" fail.
     */
    private static boolean isValidRange(String min, String max) {
        try {
            return new BigDecimal(min).compareTo(new BigDecimal(max)) < 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Dispatches each registered tap by view id. Filter choices follow one pattern: update the
     * field and its widgets, set page to 1.0, call initData and close the panel.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_syshopback:            //返回页面
                finish();
                break;
            case R.id.syshop_search:            //搜索
                // Opens the search screen; filters on this screen are left as they are.
                Intent intents = new Intent(mContxet, SearchActivity1.class);
                startActivity(intents);
                break;
            case R.id.iv_syshopmsg:             //消息
                isLogin = SpUtils.getIsLogin();
                if (isLogin) {
                    startActivity(new Intent(mContxet, MessageActivity.class));

                } else {
                    Intent intent = new Intent(mContxet, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.view_fl1:                 //遮罩层
                // Each of the four masks hides all four panels; view_fl1 clears isState, while the
                // other three clear isTheme.
                ly_newsecc_zt.setVisibility(View.GONE);
                isState = false;
                ly_newsecc_jg.setVisibility(View.GONE);
                ly_newsecc_fl.setVisibility(View.GONE);
                ly_newsecc_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.view_fl2:                 //遮罩层
                ly_newsecc_zt.setVisibility(View.GONE);
                isTheme = false;
                ly_newsecc_jg.setVisibility(View.GONE);
                ly_newsecc_fl.setVisibility(View.GONE);
                ly_newsecc_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.view_fl3:                 //遮罩层
                ly_newsecc_zt.setVisibility(View.GONE);
                isTheme = false;
                ly_newsecc_jg.setVisibility(View.GONE);
                ly_newsecc_fl.setVisibility(View.GONE);
                ly_newsecc_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.view_sy4:                 //遮罩层
                ly_newsecc_zt.setVisibility(View.GONE);
                isTheme = false;
                ly_newsecc_jg.setVisibility(View.GONE);
                ly_newsecc_fl.setVisibility(View.GONE);
                ly_newsecc_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.ly_newsecc_tabzt:         //上下架状态
                // Toggles the status panel using isState and hides the other three panels; isTheme
                // is not touched.
                if (isState) {
                    ly_newsecc_zt.setVisibility(View.GONE);
                    isState = false;
                } else {
                    ly_newsecc_zt.setVisibility(View.VISIBLE);
                    isState = true;
                }
                ly_newsecc_jg.setVisibility(View.GONE);
                ly_newsecc_fl.setVisibility(View.GONE);
                ly_newsecc_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.ly_newsecc_tabjg:         //价格
                // Opening sets the shared isTheme flag. Because the category and sort tabs test
                // the same flag, tapping either of them while this panel is open hides every panel
                // and opens neither; a second tap then opens it.
                if (isTheme) {
                    ly_newsecc_jg.setVisibility(View.GONE);
                    isTheme = false;
                } else {
                    ly_newsecc_jg.setVisibility(View.VISIBLE);
                    isTheme = true;
                }
                ly_newsecc_zt.setVisibility(View.GONE);
                ly_newsecc_fl.setVisibility(View.GONE);
                ly_newsecc_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.ly_newsecc_tabfl:         //分类
                if (isTheme) {
                    ly_newsecc_fl.setVisibility(View.GONE);
                    isTheme = false;
                } else {
                    ly_newsecc_fl.setVisibility(View.VISIBLE);
                    isTheme = true;
                    // Opening re-requests the category tree, so the rebuilt panel reflects the
                    // current sub_id.
                    initSelectFl();
                }
                ly_newsecc_zt.setVisibility(View.GONE);
                ly_newsecc_jg.setVisibility(View.GONE);
                ly_newsecc_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.ly_syshop_ztoff:          //下架
                tv_syshop_ztoff.setTextColor(Color.parseColor("#010101"));
                tv_syshop_zton.setTextColor(Color.parseColor("#b0afb0"));
                iv_syshop_ztoff.setVisibility(View.VISIBLE);
                iv_syshop_zton.setVisibility(View.GONE);
                // The choice stays until a zone change clears it; tapping the same button again
                // re-sends "1" rather than clearing it.
                is_sell = "1";
                page = 1.0;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                // The status panel closes and isState is cleared after a choice.
                ly_newsecc_zt.setVisibility(View.GONE);
                isState = false;
                break;
            case R.id.ly_syshop_zton:           //上架
                tv_syshop_zton.setTextColor(Color.parseColor("#010101"));
                tv_syshop_ztoff.setTextColor(Color.parseColor("#b0afb0"));
                iv_syshop_ztoff.setVisibility(View.GONE);
                iv_syshop_zton.setVisibility(View.VISIBLE);
                // Same as the button above, with is_sell set to "0".
                is_sell = "0";
                page = 1.0;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_newsecc_zt.setVisibility(View.GONE);
                isState = false;
                break;
            case R.id.tv_newsecc_price1:        //1000以下
                // A preset and a typed range exclude each other, so the inputs and
                // price_min/price_max are cleared first. Tapping the selected preset again clears
                // price, while any other tap selects it; the other four buttons are always drawn
                // unselected.
                ed_newsecc_pricemin.setText(null);
                ed_newsecc_pricemax.setText(null);
                price_min = null;
                price_max = null;
                if (price != null && price.equals("1000以下")) {
                    price = null;
                    tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
                    tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
                } else {
                    price = "1000以下";
                    tv_newsecc_price1.setTextColor(Color.WHITE);
                    tv_newsecc_price1.setBackgroundResource(R.drawable.xianoff_background);
                }
                tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
                page = 1.0;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_newsecc_jg.setVisibility(View.GONE);
                isTheme = false;
                break;
            case R.id.tv_newsecc_price2:        //1000-5000
                // Same toggle as the first preset, with "1000-5000" as the value.
                ed_newsecc_pricemin.setText(null);
                ed_newsecc_pricemax.setText(null);
                price_min = null;
                price_max = null;
                if (price != null && price.equals("1000-5000")) {
                    price = null;
                    tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
                    tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
                } else {
                    price = "1000-5000";
                    tv_newsecc_price2.setTextColor(Color.WHITE);
                    tv_newsecc_price2.setBackgroundResource(R.drawable.xianoff_background);
                }
                tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
                page = 1.0;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_newsecc_jg.setVisibility(View.GONE);
                isTheme = false;
                break;
            case R.id.tv_newsecc_price3:        //5000-1W
                // Same toggle as the first preset, with "5000-1W" as the value.
                ed_newsecc_pricemin.setText(null);
                ed_newsecc_pricemax.setText(null);
                price_min = null;
                price_max = null;
                if (price != null && price.equals("5000-1W")) {
                    price = null;
                    tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
                    tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
                } else {
                    price = "5000-1W";
                    tv_newsecc_price3.setTextColor(Color.WHITE);
                    tv_newsecc_price3.setBackgroundResource(R.drawable.xianoff_background);
                }
                tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
                page = 1.0;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_newsecc_jg.setVisibility(View.GONE);
                isTheme = false;
                break;
            case R.id.tv_newsecc_price4:        //1W-5W
                // Same toggle as the first preset, with "1W-5W" as the value.
                ed_newsecc_pricemin.setText(null);
                ed_newsecc_pricemax.setText(null);
                price_min = null;
                price_max = null;
                if (price != null && price.equals("1W-5W")) {
                    price = null;
                    tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
                    tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
                } else {
                    price = "1W-5W";
                    tv_newsecc_price4.setTextColor(Color.WHITE);
                    tv_newsecc_price4.setBackgroundResource(R.drawable.xianoff_background);
                }
                tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
                page = 1.0;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_newsecc_jg.setVisibility(View.GONE);
                isTheme = false;
                break;
            case R.id.tv_newsecc_price5:        //5W以上
                // Same toggle as the first preset, with "5W以上" as the value.
                ed_newsecc_pricemin.setText(null);
                ed_newsecc_pricemax.setText(null);
                price_min = null;
                price_max = null;
                if (price != null && price.equals("5W以上")) {
                    price = null;
                    tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
                    tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
                } else {
                    price = "5W以上";
                    tv_newsecc_price5.setTextColor(Color.WHITE);
                    tv_newsecc_price5.setBackgroundResource(R.drawable.xianoff_background);
                }
                tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
                page = 1.0;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_newsecc_jg.setVisibility(View.GONE);
                isTheme = false;
                break;
            case R.id.tv_newsecc_reset:         //重置
                // Clears both the preset and the typed range, reloads page 1 and closes the price
                // panel before calling hintKbTwo; status, category and sort are kept.
                tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
                tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
                tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
                ed_newsecc_pricemin.setText(null);
                ed_newsecc_pricemax.setText(null);
                price_min = null;
                price_max = null;
                price = null;
                page = 1.0;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_newsecc_jg.setVisibility(View.GONE);
                isTheme = false;
                hintKbTwo();
                break;
            case R.id.tv_newsecc_ok:            //确定
                // Checks run in order: empty min, then empty max, then isValidRange. Each failure
                // shows its own toast and leaves the filters unchanged.
                if (ed_newsecc_pricemin.getText().toString() != null && !ed_newsecc_pricemin.getText().toString().equals("")) {
                    String min = ed_newsecc_pricemin.getText().toString();
                    if (ed_newsecc_pricemax.getText().toString() != null && !ed_newsecc_pricemax.getText().toString().equals("")) {
                        String max = ed_newsecc_pricemax.getText().toString();
                        // Both fields must hold numbers, and min must be strictly below max. For
                        // example, 100 and 100 is rejected with a toast.
                        if (isValidRange(min, max)) {
                            // A custom range replaces any preset, so the preset is cleared and all
                            // five buttons are drawn unselected.
                            price = null;
                            tv_newsecc_price1.setTextColor(Color.parseColor("#757677"));
                            tv_newsecc_price1.setBackgroundResource(R.drawable.xian_background);
                            tv_newsecc_price2.setTextColor(Color.parseColor("#757677"));
                            tv_newsecc_price2.setBackgroundResource(R.drawable.xian_background);
                            tv_newsecc_price3.setTextColor(Color.parseColor("#757677"));
                            tv_newsecc_price3.setBackgroundResource(R.drawable.xian_background);
                            tv_newsecc_price4.setTextColor(Color.parseColor("#757677"));
                            tv_newsecc_price4.setBackgroundResource(R.drawable.xian_background);
                            tv_newsecc_price5.setTextColor(Color.parseColor("#757677"));
                            tv_newsecc_price5.setBackgroundResource(R.drawable.xian_background);
                            // The typed strings are sent exactly as entered once isValidRange
                            // accepts them; for example "1e2" is sent as "1e2", not "100".
                            price_min = min;
                            price_max = max;
                            page = 1.0;
                            initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                            // The panel closes only on success; the toast paths leave it visible.
                            ly_newsecc_jg.setVisibility(View.GONE);
                        } else {
                            ToastUtil.toastShort("请填写正确的价格！");
                        }
                    } else {
                        ToastUtil.toastShort("最高价不能为空！");
                    }
                } else {
                    ToastUtil.toastShort("最低价不能为空！");
                }
                // isTheme is cleared and hintKbTwo is called on every outcome, including the toast
                // paths.
                isTheme = false;
                hintKbTwo();
                break;
            case R.id.ly_newsecc_zzlv01:
                // Chooses descending order, shows the check on this row, hides it on the other
                // row, and closes the sort panel.
                sort = "high_rate_desc";
                page = 1.0;
                isTheme = false;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                iv_newsecc_zzlv01.setVisibility(View.VISIBLE);
                iv_newsecc_zzlv02.setVisibility(View.GONE);
                ly_newsecc_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.ly_newsecc_zzlv02:
                // Chooses ascending order, with the checks swapped compared with the row above.
                sort = "high_rate_asc";
                page = 1.0;
                isTheme = false;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                iv_newsecc_zzlv01.setVisibility(View.GONE);
                iv_newsecc_zzlv02.setVisibility(View.VISIBLE);
                ly_newsecc_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.ly_newsecc_zzlv:
                // Toggles the sort panel using the shared isTheme flag and hides the other three
                // panels either way.
                if (isTheme) {
                    ly_newsecc_zzlvs.setVisibility(View.GONE);
                    isTheme = false;
                } else {
                    ly_newsecc_zzlvs.setVisibility(View.VISIBLE);
                    isTheme = true;
                }
                ly_newsecc_fl.setVisibility(View.GONE);
                ly_newsecc_zt.setVisibility(View.GONE);
                ly_newsecc_jg.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
