/*
 * Shows one of four paged lists of goods, chosen by the integer "type" extra, which sets both the
 * screen title and the server path queried. Each load sends the page number as parameter p and
 * parses the reply with Gson into NormalGoods. It then takes the list that matches type and
 * records the total page count in sum. Pull-down and onResume restart from page 1. Pull-up asks
 * for the next page while page is below sum, and later pages are appended to the list already
 * shown. Tapping a goods image or its buy button opens GoodsDetailsNewActivity for that goods id.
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

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class JabiruActivity extends BaseActy {

    private Context mContext;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.act_jz_refresh)
    PullToRefreshScrollView act_jz_refresh;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.recycler_jiabao)
    RecyclerView recycler_jiabao;
    /**
     * Selects the area, 1 to 4. Any other value leaves url null and the title as the layout set
     * it.
     */
    private int type;
    /**
     * Page last requested, starting at 1. Pull-up increments it and a failed request rolls it
     * back.
     */
    private int page;
    private String url;
    private boolean isLogin;
    /**
     * Goods currently shown. After a later page loads, this holds every page loaded so far,
     * because that page is appended into the previous list.
     */
    private List<NormalGoods.ResponseBean.JiaZuoBean> jiabao_lists;
    /**
     * Total page count from the last successful reply. It is 0 until then, so a pull-up before any
     * load only ends the refresh.
     */
    private int sum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        setContentView(R.layout.activity_jabiru);
        ButterKnife.bind(this);
        isLogin = SpUtils.getIsLogin();
        Intent intent = getIntent();
        type = intent.getIntExtra("type",0);
        if (type==1){
            url ="/index/zhenBaoArea_new";
            title.setText("珍宝区");
        }else if (type==2){
            url ="/index/guiBaoArea_new";
            title.setText("瑰宝区");
        }else if (type==3){
            url ="/index/jiaBaoArea_new";
            title.setText("佳宝区");
        }else if (type==4){
            url ="/index/zhiBaoArea_new";
            title.setText("至宝区");
        }
        msg.setVisibility(View.VISIBLE);
        //扩大点击区域
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        init();
        page = 1;
        initJiaBaoData(page);
    }

    private void init() {
        // Returning false means the list never scrolls vertically on its own.
        recycler_jiabao.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Pull down reloads page 1, pull up loads the next page.
        act_jz_refresh.setMode(PullToRefreshBase.Mode.BOTH);
        act_jz_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                initJiaBaoData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: with sum = 3 and page = 2, a pull-up sets page to 3 and loads it. A
                // further pull-up finds 3 < 3 false, so it only ends the refresh and shows the
                // no-more-goods toast.
                if (page < sum) {
                    page++;
                    initJiaBaoData(page);
                } else {
                    act_jz_refresh.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类商品了");
                }
            }
        });
    }

    private void initJiaBaoData(int page) {
        // The path chosen in onCreate is appended to the base address, and the page number is sent
        // as decimal text.
        RequestParams requestParams = new RequestParams("https://api.example/app229.php" + url);
        requestParams.addBodyParameter("p", page + "");
        HttpUtils.get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The refresh spinner is ended first, so it stops even when the flag check below
                // fails and nothing else changes.
                act_jz_refresh.onRefreshComplete();
                Gson gson = new Gson();
                NormalGoods normalGoods = gson.fromJson(result, NormalGoods.class);
                // Only a flag of "200" updates the list; any other reply leaves the previous list
                // and sum in place.
                if (normalGoods.getFlag() != null && normalGoods.getFlag().equals("200")) {
                    // Keeps the list shown before this reply, because the assignments below
                    // overwrite jiabao_lists.
                    List<NormalGoods.ResponseBean.JiaZuoBean> loaded = jiabao_lists;
                    if (type==1){
                        jiabao_lists = normalGoods.getResponse().getZhenBaoPrice();
                    }else if (type==2){
                        jiabao_lists = normalGoods.getResponse().getGuiBaoPrice();
                    }else if (type==3){
                        jiabao_lists = normalGoods.getResponse().getJiaBaoPrice();
                    }else if (type==4){
                        jiabao_lists = normalGoods.getResponse().getZhiBaoPrice();
                    }
                    //总页数
                    sum = normalGoods.getResponse().getAllpage();
                    // Later pages are appended to the pages already loaded; a new adapter is built
                    // on every success over the whole list.
                    if (page > 1 && loaded != null) {
                        loaded.addAll(jiabao_lists);
                        jiabao_lists = loaded;
                    }
                    CommonAdapter<NormalGoods.ResponseBean.JiaZuoBean> jiabaoAdapter = new CommonAdapter<NormalGoods.ResponseBean.JiaZuoBean>(mContext, R.layout.masterpieces_item_layout, jiabao_lists) {

                        @Override
                        public void onBindViewHolder(ViewHolder holder, int position) {
                            AutoUtils.autoSize(holder.getConvertView());
                            super.onBindViewHolder(holder,position);
                        }

                        @Override
                        public void convert(ViewHolder helper, NormalGoods.ResponseBean.JiaZuoBean item) {
                            ImageView masterpieces_item_iv = (ImageView) helper.getConvertView().findViewById(R.id.masterpieces_item_iv);
                            // Each image is sized to the full screen width and half that height,
                            // e.g. 1080 by 540 pixels on a screen 1080 pixels wide.
                            int screenWidth = DisplayUtil.getScreenWidth(mContext);
                            masterpieces_item_iv.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth,screenWidth/2));
                            ImageLoaderUtils.displayImage(mContext, item.getPicture(), masterpieces_item_iv, R.drawable.tuijian_xiao);
                            RoundImageView artist_icon = (RoundImageView) helper.getConvertView().findViewById(R.id.artist_icon);
                            ImageLoaderUtils.displayImage(mContext, item.getHead_picture(), artist_icon, R.drawable.tuijian_xiao);
                            helper.setText(R.id.artist_name, item.getArtist());
                            helper.setText(R.id.goods_name, item.getName());
                            helper.setText(R.id.goods_size, item.getSize());
                            TextView discount_price  = (TextView) helper.getConvertView().findViewById(R.id.discount_price);
                            // The discount shows only when is_discount is "1" and the discount
                            // price parses above zero. In that case the crossed-out original price
                            // appears beside the discount price; otherwise only the regular price
                            // shows. The else branch hides the strike-through view again, because
                            // bound item views are reused for other goods.
                            if (item.getIs_discount().trim().equals("1") && Double.parseDouble(item.getDiscount_price().trim()) > 0) {
                                discount_price.setVisibility(View.VISIBLE);
                                discount_price.setText("¥ " + item.getPrice());
                                discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
                                helper.setText(R.id.goods_price, "¥" + item.getDiscount_price());
                            }else {
                                discount_price.setVisibility(View.GONE);
                                helper.setText(R.id.goods_price, "¥" + item.getPrice());
                            }
                            // The image and the buy button both open the details screen for the
                            // same id.
                            masterpieces_item_iv.setOnClickListener(new JumpGoodsDetailsClick(item.getId()));
                            helper.setOnClickListener(R.id.buy_thisgoods, new JumpGoodsDetailsClick(item.getId()));
                        }

                    };
                    recycler_jiabao.setAdapter(jiabaoAdapter);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                act_jz_refresh.onRefreshComplete();
                // Rolls the field back so the next pull-up retries the failed page. E.g. if page 3
                // fails, page returns to 2 and the next pull-up asks for 3 again; a failed page 1
                // needs no rollback.
                if (page > 1) {
                    JabiruActivity.this.page = page - 1;
                }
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

    @OnClick({R.id.go_back, R.id.msg})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.go_back:
                finish();
                break;
            case R.id.msg:
                // Reads the current login state on each tap.
                isLogin = SpUtils.getIsLogin();
                if (isLogin) {
                    startActivity(new Intent(mContext, MessageActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1 and drops any appended pages, so the list also refreshes
        // on return from the details or login screens. It runs after onCreate too, which has
        // already requested page 1.
        page = 1;
        initJiaBaoData(page);
    }

    /**
     * Click handler tied to one goods id. The id is passed to the details screen as a string
     * extra, with isQiangGou set to false.
     */
    private class JumpGoodsDetailsClick implements View.OnClickListener {
        int id;

        public JumpGoodsDetailsClick(int id) {
            this.id = id;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
            intent.putExtra("id", id + "");
            intent.putExtra("isQiangGou", false);
            startActivity(intent);
        }
    }
}
