/*
 * Shows four product sections on one pull-to-refresh screen. Each section is loaded by its own
 * HTTP request and drawn in its own vertical RecyclerView, all using the same item layout.
 * onCreate binds the views, sets the titles and the refresh listener, then fires all four loads
 * once. Each load parses the JSON reply with Gson and, when the flag is "200", replaces its
 * section list, builds a fresh adapter and advances that section's page counter. A pull from the
 * top clears the lists, resets every page to 1 and fires the four loads again, while taps on items
 * or header images open other screens.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.NormalGoods;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * Each section is handled by a matching set of members linked by a shared name part, for example
 * jiabao_page, jiabao_lists, recycler_syjiabao, syjiabao_title and initJiaBaoData, so a change to
 * one section usually has to be repeated in the other three.
 */
public class MeritActivity extends BaseActy {

    //整个页面刷新
    @BindView(R.id.syjz_refresh)
    PullToRefreshScrollView syjz_refresh;

    //返回按钮
    @BindView(R.id.go_back)
    ImageView go_back;

    @BindView(R.id.loadmore_syjiabao)
    RelativeLayout loadmore_syjiabao;

    @BindView(R.id.loadmore_syzhibao)
    RelativeLayout loadmore_syzhibao;

    @BindView(R.id.loadmore_syguibao)
    RelativeLayout loadmore_syguibao;

    @BindView(R.id.loadmore_syzhenbao)
    RelativeLayout loadmore_syzhenbao;

    @BindView(R.id.recycler_syjiabao)
    RecyclerView recycler_syjiabao;

    @BindView(R.id.recycler_syzhibao)
    RecyclerView recycler_syzhibao;

    @BindView(R.id.recycler_syguibao)
    RecyclerView recycler_syguibao;

    @BindView(R.id.recycler_syzhenbao)
    RecyclerView recycler_syzhenbao;

    //页面标题
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.msg)
    ImageView msg;

    @BindView(R.id.syjiabao_title)
    TextView syjiabao_title;

    @BindView(R.id.syjiabao_stop_lines)
    View syjiabao_stop_lines;

    @BindView(R.id.syzhibao_title)
    TextView syzhibao_title;

    @BindView(R.id.syzhibao_stop_lines)
    View syzhibao_stop_lines;

    @BindView(R.id.syguibao_title)
    TextView syguibao_title;

    @BindView(R.id.syguibao_stop_lines)
    View syguibao_stop_lines;

    @BindView(R.id.syzhenbao_title)
    TextView syzhenbao_title;

    @BindView(R.id.syzhenbao_stop_lines)
    View syzhenbao_stop_lines;

    private Context mContext;

    //当前页码
    private int jiabao_page = 1;
    /**
     * The four page counters start at 1 and are sent as the "p" parameter. Each rises by one after
     * a successful load and goes back to 1 on refresh, so the first load sends p=1 and leaves its
     * counter at 2.
     */
    private int zhibao_page = 1;
    private int guibao_page = 1;
    private int zhenbao_page = 1;

    //内容的集合
    private List<NormalGoods.ResponseBean.JiaZuoBean> jiabao_lists = new ArrayList<>();
    /**
     * On success each list field is swapped for the list parsed from the reply rather than
     * appended to, so it holds only the last page received. It may also end up null if the parsed
     * response gives no array, which is why the refresh code checks for null before clearing.
     */
    private List<NormalGoods.ResponseBean.JiaZuoBean> zhiBao_lists = new ArrayList<>();
    private List<NormalGoods.ResponseBean.JiaZuoBean> guibao_lists = new ArrayList<>();
    private List<NormalGoods.ResponseBean.JiaZuoBean> zhenbao_lists = new ArrayList<>();

    /**
     * These two flags gate lazyLoad. The loads run only when isPrepared is true and mHasLoadedOnce
     * is false, and mHasLoadedOnce is then set so that a repeated call does nothing.
     */
    private boolean isPrepared; //是否准备好
    private boolean mHasLoadedOnce; //是否已加载过
    private boolean isLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merit);
        ButterKnife.bind(this);
        // isPrepared must be true before lazyLoad runs, or lazyLoad would skip all four loads.
        isPrepared = true;
        mContext = this;
        // Login state is read when the screen is created and again when the message button is
        // tapped.
        isLogin = SpUtils.getIsLogin();
        // ButterKnife.bind has already run above, so the bound views used by initView exist; this
        // order must be kept.
        initView();
        lazyLoad();
    }

    /**
     * Starts the first load of all four sections. The requests are asynchronous, so the order of
     * the calls says nothing about the order in which their replies arrive or their sections fill.
     */
    private void lazyLoad() {
        if(!mHasLoadedOnce && isPrepared){
            initJiaBaoData();
            initZhiBaoData();
            initGuiBaoData();
            initZhenBaoData();
            mHasLoadedOnce = true;
        }
    }

    /**
     * Sets the fixed page and section titles, shows the message icon and installs the refresh
     * listener. The RecyclerViews are not touched here; they get layout managers and adapters only
     * when data arrives.
     */
    private void initView() {
        title.setText("佳作");

        msg.setVisibility(View.VISIBLE);

        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);

        syjiabao_title.setText("佳宝区");
        syzhibao_title.setText("至宝区");
        syguibao_title.setText("瑰宝区");
        syzhenbao_title.setText("珍宝区");

        // Only a pull from the top triggers onRefresh; no pull-up gesture is enabled on this
        // scroll view.
        syjz_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        syjz_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Each section list is cleared so its content goes away at once. The null checks
                // cover a list field that an earlier reply set to null.
                if (jiabao_lists != null){
                    jiabao_lists.clear();
                }
                if (zhiBao_lists != null){
                    zhiBao_lists.clear();
                }
                if (guibao_lists != null){
                    guibao_lists.clear();
                }
                if (zhenbao_lists != null){
                    zhenbao_lists.clear();
                }
                // A RecyclerView has an adapter only after that section's first successful load,
                // so a section that never loaded has nothing to notify.
                if (recycler_syjiabao.getAdapter() != null) recycler_syjiabao.getAdapter().notifyDataSetChanged();
                if (recycler_syzhibao.getAdapter() != null) recycler_syzhibao.getAdapter().notifyDataSetChanged();
                if (recycler_syguibao.getAdapter() != null) recycler_syguibao.getAdapter().notifyDataSetChanged();
                if (recycler_syzhenbao.getAdapter() != null) recycler_syzhenbao.getAdapter().notifyDataSetChanged();

                // Resetting the counters makes the reloads request page 1 again. Every success has
                // already advanced its counter, so without this reset a refresh after the first
                // load would send p=2.
                jiabao_page = 1;
                zhibao_page = 1;
                guibao_page = 1;
                zhenbao_page = 1;

                // These asynchronous loads end the refresh gesture through their callbacks, each
                // of which calls onRefreshComplete.
                initJiaBaoData();
                initZhiBaoData();
                initGuiBaoData();
                initZhenBaoData();

            }
        });
    }



    //加载数据
    private void initJiaBaoData() {
        // Builds the request for this section with its current page. The other three loads use the
        // same pattern and differ only in endpoint, response array, target list, RecyclerView and
        // counter.
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/index/jiaBaoArea");

        params.addBodyParameter("p", jiabao_page + "");

        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // The reply is parsed into NormalGoods and accepted only when its flag is the
                // string "200". Any other flag leaves this section's list, adapter, page counter
                // and refresh indicator unchanged.
                Gson gson = new Gson();
                NormalGoods normalGoods = gson.fromJson(result, NormalGoods.class);
                if (normalGoods.getFlag() != null && normalGoods.getFlag().equals("200")) {


                    // The list is replaced by the jiaBaoPrice array of this reply rather than
                    // extended, so the adapter built below shows just this page.
                    jiabao_lists = normalGoods.getResponse().getJiaBaoPrice();

                    // A new layout manager and adapter are set on every successful load, replacing
                    // whatever the RecyclerView held before.
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recycler_syjiabao.setLayoutManager(manager);
                    // The RecyclerView sits inside the pull-to-refresh scroll view, so nested
                    // scrolling is turned off to let the outer view do the scrolling. Fixed size
                    // tells RecyclerView that adapter changes do not alter its own size.
                    recycler_syjiabao.setHasFixedSize(true);
                    recycler_syjiabao.setNestedScrollingEnabled(false);
                    // The adapter is built over the list object just received, with the shared
                    // item layout. The row binding inside it is the same in all four sections.
                    CommonAdapter adapter_goods = new CommonAdapter<NormalGoods.ResponseBean.JiaZuoBean>(mContext, R.layout.masterpieces_item_layout, jiabao_lists) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            // AutoUtils.autoSize rescales the row view's sizes for the screen
                            // before the base class's onBindViewHolder runs for that position.
                            AutoUtils.autoSize(holder.getConvertView());
                            super.onBindViewHolder(holder, position);
                        }

                        @Override
                        public void convert(ViewHolder holder, NormalGoods.ResponseBean.JiaZuoBean jiaZuoBean) {
                            ImageView goods_image = holder.getConvertView().findViewById(R.id.masterpieces_item_iv);
                            int screenWidthOfActivity = DisplayUtil.getScreenWidth(mContext);
                            // The goods image box is set to full screen width and half that
                            // height, a 2:1 shape. On a screen 1080 pixels wide it becomes 1080 by
                            // 540.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidthOfActivity, screenWidthOfActivity / 2);
                            goods_image.setLayoutParams(layoutParams);
                            ImageLoaderUtils.displayImage(mContext, jiaZuoBean.getPicture(), goods_image, R.drawable.tuijian_xiao);

                            RoundImageView artist_icon = holder.getConvertView().findViewById(R.id.artist_icon);
                            ImageLoaderUtils.displayImage(mContext,jiaZuoBean.getHead_picture(),artist_icon,R.drawable.tuijian_xiao);

                            holder.setText(R.id.artist_name,jiaZuoBean.getArtist());
                            holder.setText(R.id.goods_name, jiaZuoBean.getName());

                            holder.setText(R.id.goods_size, jiaZuoBean.getSize());

                            TextView discount_price = holder.getConvertView().findViewById(R.id.discount_price);

                            // The discount layout is used only when is_discount trims to "1" and
                            // discount_price parses to more than zero. Because of the &&,
                            // discount_price is parsed only in that case, so it must then hold a
                            // number. For example, " 1" with "80" shows ¥80 with the list price
                            // struck out, while "1" with "0" falls to the else branch.
                            if (jiaZuoBean.getIs_discount().trim().equals("1") && Double.parseDouble(jiaZuoBean.getDiscount_price().trim()) > 0) {
                                discount_price.setVisibility(View.VISIBLE);
                                discount_price.setText("¥ " + jiaZuoBean.getPrice());
                                // setFlags replaces all of the paint's flags with the
                                // strike-through flag alone.
                                discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                holder.setText(R.id.goods_price, "¥" + jiaZuoBean.getDiscount_price());
                            } else {
                                // Rows are recycled, so this branch must hide the struck-out price
                                // view that an earlier discounted item may have made visible.
                                discount_price.setVisibility(View.GONE);
                                holder.setText(R.id.goods_price, "¥" + jiaZuoBean.getPrice());
                            }

                            // Both the image and the buy button open the detail screen for this
                            // item's id, each through its own listener instance.
                            goods_image.setOnClickListener(new JumpGoodsDetailsClick(jiaZuoBean.getId()));
                            holder.setOnClickListener(R.id.buy_thisgoods, new JumpGoodsDetailsClick(jiaZuoBean.getId()));
                        }
                    };

                    recycler_syjiabao.setAdapter(adapter_goods);

                    // The counter advances only after a reply with flag "200" has been applied.
                    jiabao_page++;

                    // Each of the four callbacks completes the pull-to-refresh, so the first
                    // section to finish loading ends the refresh gesture.
                    syjz_refresh.onRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On error the refresh indicator is stopped and the section keeps whatever it
                // showed before. Unlike the fourth section, no message is shown here.
                syjz_refresh.onRefreshComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //加载数据
    private void initZhiBaoData() {
        // Same flow as initJiaBaoData for the second section: it reads the zhiBaoPrice array into
        // zhiBao_lists and advances zhibao_page.
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/index/zhiBaoArea");

        params.addBodyParameter("p", zhibao_page + "");

        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                NormalGoods normalGoods = gson.fromJson(result, NormalGoods.class);
                if (normalGoods.getFlag() != null && normalGoods.getFlag().equals("200")) {


                    // The array taken from the reply differs per section; for this one it is
                    // zhiBaoPrice.
                    zhiBao_lists = normalGoods.getResponse().getZhiBaoPrice();

                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recycler_syzhibao.setLayoutManager(manager);
                    recycler_syzhibao.setHasFixedSize(true);
                    recycler_syzhibao.setNestedScrollingEnabled(false);
                    CommonAdapter adapter_goods = new CommonAdapter<NormalGoods.ResponseBean.JiaZuoBean>(mContext, R.layout.masterpieces_item_layout, zhiBao_lists) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            AutoUtils.autoSize(holder.getConvertView());
                            super.onBindViewHolder(holder, position);
                        }

                        @Override
                        public void convert(ViewHolder holder, NormalGoods.ResponseBean.JiaZuoBean jiaZuoBean) {
                            ImageView goods_image = holder.getConvertView().findViewById(R.id.masterpieces_item_iv);
                            int screenWidthOfActivity = DisplayUtil.getScreenWidth(mContext);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidthOfActivity, screenWidthOfActivity / 2);
                            goods_image.setLayoutParams(layoutParams);
                            ImageLoaderUtils.displayImage(mContext, jiaZuoBean.getPicture(), goods_image, R.drawable.tuijian_xiao);

                            RoundImageView artist_icon = holder.getConvertView().findViewById(R.id.artist_icon);
                            ImageLoaderUtils.displayImage(mContext,jiaZuoBean.getHead_picture(),artist_icon,R.drawable.tuijian_xiao);
                            holder.setText(R.id.artist_name,jiaZuoBean.getArtist());

                            holder.setText(R.id.goods_name, jiaZuoBean.getName());

                            holder.setText(R.id.goods_size, jiaZuoBean.getSize());

                            TextView discount_price = holder.getConvertView().findViewById(R.id.discount_price);

                            if (jiaZuoBean.getIs_discount().trim().equals("1") && Double.parseDouble(jiaZuoBean.getDiscount_price().trim()) > 0) {
                                discount_price.setVisibility(View.VISIBLE);
                                discount_price.setText("¥ " + jiaZuoBean.getPrice());
                                discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                holder.setText(R.id.goods_price, "¥" + jiaZuoBean.getDiscount_price());
                            } else {
                                discount_price.setVisibility(View.GONE);
                                holder.setText(R.id.goods_price, "¥" + jiaZuoBean.getPrice());
                            }

                            goods_image.setOnClickListener(new JumpGoodsDetailsClick(jiaZuoBean.getId()));
                            holder.setOnClickListener(R.id.buy_thisgoods, new JumpGoodsDetailsClick(jiaZuoBean.getId()));
                        }
                    };

                    recycler_syzhibao.setAdapter(adapter_goods);

                    zhibao_page++;

                    syjz_refresh.onRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                syjz_refresh.onRefreshComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    //加载数据
    private void initGuiBaoData() {
        // Same flow as initJiaBaoData for the third section: it reads the guiBaoPrice array into
        // guibao_lists and advances guibao_page.
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/index/guiBaoArea");

        params.addBodyParameter("p", guibao_page + "");

        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                Gson gson = new Gson();
                NormalGoods normalGoods = gson.fromJson(result, NormalGoods.class);
                if (normalGoods.getFlag() != null && normalGoods.getFlag().equals("200")) {


                    guibao_lists = normalGoods.getResponse().getGuiBaoPrice();

                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recycler_syguibao.setLayoutManager(manager);
                    recycler_syguibao.setHasFixedSize(true);
                    recycler_syguibao.setNestedScrollingEnabled(false);
                    CommonAdapter adapter_goods = new CommonAdapter<NormalGoods.ResponseBean.JiaZuoBean>(mContext, R.layout.masterpieces_item_layout, guibao_lists) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            AutoUtils.autoSize(holder.getConvertView());
                            super.onBindViewHolder(holder, position);
                        }

                        @Override
                        public void convert(ViewHolder holder, NormalGoods.ResponseBean.JiaZuoBean jiaZuoBean) {
                            ImageView goods_image = holder.getConvertView().findViewById(R.id.masterpieces_item_iv);
                            int screenWidthOfActivity = DisplayUtil.getScreenWidth(mContext);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidthOfActivity, screenWidthOfActivity / 2);
                            goods_image.setLayoutParams(layoutParams);
                            ImageLoaderUtils.displayImage(mContext, jiaZuoBean.getPicture(), goods_image, R.drawable.tuijian_xiao);

                            RoundImageView artist_icon = holder.getConvertView().findViewById(R.id.artist_icon);
                            ImageLoaderUtils.displayImage(mContext,jiaZuoBean.getHead_picture(),artist_icon,R.drawable.tuijian_xiao);

                            holder.setText(R.id.artist_name,jiaZuoBean.getArtist());
                            holder.setText(R.id.goods_name, jiaZuoBean.getName());

                            holder.setText(R.id.goods_size, jiaZuoBean.getSize());

                            TextView discount_price = holder.getConvertView().findViewById(R.id.discount_price);

                            if (jiaZuoBean.getIs_discount().trim().equals("1") && Double.parseDouble(jiaZuoBean.getDiscount_price().trim()) > 0) {
                                discount_price.setVisibility(View.VISIBLE);
                                discount_price.setText("¥ " + jiaZuoBean.getPrice());
                                discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                holder.setText(R.id.goods_price, "¥" + jiaZuoBean.getDiscount_price());
                            } else {
                                discount_price.setVisibility(View.GONE);
                                holder.setText(R.id.goods_price, "¥" + jiaZuoBean.getPrice());
                            }

                            goods_image.setOnClickListener(new JumpGoodsDetailsClick(jiaZuoBean.getId()));
                            holder.setOnClickListener(R.id.buy_thisgoods, new JumpGoodsDetailsClick(jiaZuoBean.getId()));
                        }
                    };

                    recycler_syguibao.setAdapter(adapter_goods);

                    guibao_page++;

                    syjz_refresh.onRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                syjz_refresh.onRefreshComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initZhenBaoData(){
        // Same flow as the other three loads for the fourth section, with two additions.
        // stopProgressDialog is called on every reply that reaches onSuccess, and an error shows a
        // toast.
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/index/zhenBaoArea");

        params.addBodyParameter("p", zhenbao_page + "");

        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // This call comes before the flag check, so it runs for any reply that arrives,
                // whatever its flag.
                stopProgressDialog();
                Gson gson = new Gson();
                NormalGoods normalGoods = gson.fromJson(result, NormalGoods.class);
                if (normalGoods.getFlag() != null && normalGoods.getFlag().equals("200")) {


                    zhenbao_lists = normalGoods.getResponse().getZhenBaoPrice();

                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recycler_syzhenbao.setLayoutManager(manager);
                    recycler_syzhenbao.setHasFixedSize(true);
                    recycler_syzhenbao.setNestedScrollingEnabled(false);
                    CommonAdapter adapter_goods = new CommonAdapter<NormalGoods.ResponseBean.JiaZuoBean>(mContext, R.layout.masterpieces_item_layout, zhenbao_lists) {
                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            AutoUtils.autoSize(holder.getConvertView());
                            super.onBindViewHolder(holder, position);
                        }

                        @Override
                        public void convert(ViewHolder holder, NormalGoods.ResponseBean.JiaZuoBean jiaZuoBean) {
                            ImageView goods_image = holder.getConvertView().findViewById(R.id.masterpieces_item_iv);
                            int screenWidthOfActivity = DisplayUtil.getScreenWidth(mContext);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidthOfActivity, screenWidthOfActivity / 2);
                            goods_image.setLayoutParams(layoutParams);
                            ImageLoaderUtils.displayImage(mContext, jiaZuoBean.getPicture(), goods_image, R.drawable.tuijian_xiao);

                            RoundImageView artist_icon = holder.getConvertView().findViewById(R.id.artist_icon);
                            ImageLoaderUtils.displayImage(mContext,jiaZuoBean.getHead_picture(),artist_icon,R.drawable.tuijian_xiao);

                            holder.setText(R.id.artist_name,jiaZuoBean.getArtist());
                            holder.setText(R.id.goods_name, jiaZuoBean.getName());

                            holder.setText(R.id.goods_size, jiaZuoBean.getSize());

                            TextView discount_price = holder.getConvertView().findViewById(R.id.discount_price);

                            if (jiaZuoBean.getIs_discount().trim().equals("1") && Double.parseDouble(jiaZuoBean.getDiscount_price().trim()) > 0) {
                                discount_price.setVisibility(View.VISIBLE);
                                discount_price.setText("¥ " + jiaZuoBean.getPrice());
                                discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                holder.setText(R.id.goods_price, "¥" + jiaZuoBean.getDiscount_price());
                            } else {
                                discount_price.setVisibility(View.GONE);
                                holder.setText(R.id.goods_price, "¥" + jiaZuoBean.getPrice());
                            }

                            goods_image.setOnClickListener(new JumpGoodsDetailsClick(jiaZuoBean.getId()));
                            holder.setOnClickListener(R.id.buy_thisgoods, new JumpGoodsDetailsClick(jiaZuoBean.getId()));
                        }
                    };

                    recycler_syzhenbao.setAdapter(adapter_goods);

                    zhenbao_page++;

                    syjz_refresh.onRefreshComplete();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                syjz_refresh.onRefreshComplete();
                // Only this section's error path shows a toast, so if all four requests fail the
                // user sees a single message.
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

    /**
     * Click listener holding one goods id that opens GoodsDetailsNewActivity for it. A new
     * instance is created for each view it is attached to.
     */
    private class JumpGoodsDetailsClick implements View.OnClickListener {

        int id;

        public JumpGoodsDetailsClick(int id){
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
            // The int id is sent as a string extra, and isQiangGou is always false when opened
            // from this screen.
            intent.putExtra("id", id + "");
            intent.putExtra("isQiangGou", false);
            startActivity(intent);
        }
    }

    /**
     * Handles the back button, the four section header images and the message icon. The header
     * images are bound here by id only and have no fields of their own.
     */
    @OnClick({R.id.go_back,R.id.iv_jz_jiaboa,R.id.iv_jz_guibao,R.id.iv_jz_zhengbao,R.id.iv_jz_zhibao,R.id.msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;

            // Each header image opens JabiruActivity with its own "type" value: iv_jz_jiaboa sends
            // 3, iv_jz_guibao 2, iv_jz_zhengbao 1 and iv_jz_zhibao 4. The numbers do not follow
            // the order of the cases.
            case R.id.iv_jz_jiaboa:
                startActivity(new Intent(mContext, JabiruActivity.class).putExtra("type", 3));

                break;
            case R.id.iv_jz_guibao:

                startActivity(new Intent(mContext, JabiruActivity.class).putExtra("type", 2));

                break;
            case R.id.iv_jz_zhengbao:

                startActivity(new Intent(mContext, JabiruActivity.class).putExtra("type", 1));

                break;

            case R.id.iv_jz_zhibao:
                startActivity(new Intent(mContext, JabiruActivity.class).putExtra("type", 4));

                break;
            case R.id.msg:
                // The fresh value decides between the message screen and the login screen, and the
                // field is updated with it as well.
                isLogin = SpUtils.getIsLogin();
                if (isLogin) {
                    startActivity(new Intent(mContext, MessageActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother",true);
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
