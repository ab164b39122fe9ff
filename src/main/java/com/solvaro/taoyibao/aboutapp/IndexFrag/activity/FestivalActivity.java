/*
 * Shows a rush-buy screen: a title and banner image taken from the launching intent, above a
 * three-column grid of items fetched from the server one page at a time. initview sets up the
 * views and the pull-to-refresh listener, then calls initData for page 1. initData sends the
 * shared page number, parses the JSON reply with Gson, and on flag "200" either replaces or
 * extends list and either builds or updates the adapter. The load-more button increments page,
 * pull-to-refresh resets it to 1, and a failed request steps it back. Tapping an item opens the
 * goods details only once the item's start time has been reached; otherwise a centered toast is
 * shown.
 */
package com.solvaro.taoyibao.aboutapp.IndexFrag.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.IndexFrag.indexbean.FestivalBean;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.mall.SpacesItemDecoration;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.CalendarUtil;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 秒杀界面
 */
public class FestivalActivity extends BaseActy {
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.festival_img)
    ImageView festival_img;
    @BindView(R.id.festival_recycler)
    RecyclerView festival_recycler;
    @BindView(R.id.mscrollview)
    PullToRefreshScrollView mscrollview;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.goTop)
    ImageView goTop;
    /**
     * Clickable layout that requests the next page; it is hidden when no items are loaded or when
     * the page comparison in onClick matches.
     */
    @BindView(R.id.loadmore_toxinpin)
    RelativeLayout loadmore_toxinpin;
    private Context mcontext;
    CommonAdapter adapter;
    ScrollView scrollView;
    /**
     * 1-based page number sent as parameter "p". Load-more increments it, refresh sets it back to
     * 1, and onError decrements it when above 1.
     */
    private int page = 1;
    /**
     * Last successful response; onClick compares its getPage() with page.
     */
    FestivalBean.Response response;
    /**
     * Items from every page loaded so far. The adapter is built on this list, and click positions
     * index into it.
     */
    private List<FestivalBean.Response.Festival> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);
        // Binding must follow setContentView because the views are looked up in the content just
        // set, and initview uses the bound fields.
        ButterKnife.bind(this);
        initview();
    }
    private void initview() {
        mcontext = this;
        //根据传递过来的标题，设置控件的标题
        if (TextUtils.isEmpty(getIntent().getStringExtra("title")))
            title.setText("详情");
        else
            title.setText(getIntent().getStringExtra("title"));
        // Grows go_back's touch area through a touch delegate by 60 on each side, so the small
        // back icon is easier to hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        //获取传递过来的图片的地址  并且设置到控件上
        String imgUrl = getIntent().getStringExtra("pic");
        int mSzie = DisplayUtil.getScreenWidth(mcontext);
        // Banner height is width / 9 * 5 in integer math, for example 1080 gives 120 * 5 = 600,
        // and 1000 gives 111 * 5 = 555.
        festival_img.setLayoutParams(new LinearLayout.LayoutParams(mSzie, mSzie / 9 * 5));
        ImageLoaderUtils.displayImage(mcontext, imgUrl, festival_img, R.drawable.tuijian_da);//中间图片
        festival_recycler.setHasFixedSize(true);
        // With nested scrolling off and the grid's vertical scrolling off, the outer
        // pull-to-refresh ScrollView does all the scrolling.
        festival_recycler.setNestedScrollingEnabled(false);
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);//传入间隔
        festival_recycler.addItemDecoration(decoration);
        //把SrollView设置成可下拉刷新状态
        scrollView = mscrollview.getRefreshableView();
        // Only a pull from the top triggers a refresh; further pages come from the load-more
        // button.
        mscrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mscrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                goTop.setVisibility(View.GONE);//重新刷新数据的时候   如果回到顶部图标存在  那么就隐藏
                loadmore_toxinpin.setVisibility(View.VISIBLE);//让加载更多 的布局  显示
                //把数据源清空
                if (list != null)
                    list.clear();
                // Shows an empty grid while the fresh page-1 request is running.
                if (adapter != null) adapter.notifyDataSetChanged();
                initData();
            }
        });
        initData();
    }

    private void initData() {
        // The dialog is closed again in both onSuccess and onError.
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/index/rushBuyList");
        params.addBodyParameter("p",page+"");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                FestivalBean bean = new Gson().fromJson(result, FestivalBean.class);
                // Any other flag leaves list and adapter unchanged, but the empty check and
                // onRefreshComplete below still run.
                if (bean.getFlag() != null && bean.getFlag().trim().equals("200")) {
                    response = bean.getResponse();
                    // Page 1 (or the first successful page) starts the list; later pages are appended to it.
                    if (page == 1 || list == null) list = response.getRushBuy(); else list.addAll(response.getRushBuy());
                    // Page 1 (or the first successful page) creates the grid and adapter, and later
                    // pages reuse that adapter.
                    if(page==1 || adapter == null){
                        // Three columns. Returning false from canScrollVertically makes the grid
                        // lay out every row inside the ScrollView instead of scrolling itself.
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(mcontext,3){
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        festival_recycler.setLayoutManager(gridLayoutManager);
                        // The adapter keeps a reference to list, so later appends go into the same
                        // data it shows.
                        adapter = new CommonAdapter<FestivalBean.Response.Festival>(mcontext,R.layout.festival_item_layout , list) {
                            @Override
                            public void convert(ViewHolder holder, FestivalBean.Response.Festival festival) {
                                ImageView item_logo = (ImageView) holder.getConvertView().findViewById(R.id.festival_item_pic);
                                ImageLoaderUtils.displayImage(mcontext, festival.getPicture(),item_logo, R.drawable.tuijian);//中间图片
                                holder.setText(R.id.festival_item_goodsname, festival.getGoods_name() );
                                holder.setText(R.id.festival_item_goods_author, festival.getArtist_name() );
                                holder.setText(R.id.festival_item_goods_price,"¥" + festival.getRush_price());
                                holder.setText(R.id.festival_item_goods_origin_price,"¥" + festival.getOld_price());
                                TextView tv = (TextView) holder.getConvertView().findViewById(R.id.festival_item_goods_origin_price);
                                // setFlags replaces the paint's flags with strike-through alone,
                                // to mark the old price.
                                tv.getPaint().setFlags (Paint.STRIKE_THRU_TEXT_FLAG );
                                // Only the exact string "0" shows the buy button; null or any
                                // other value shows the sold-out style.
                                if(festival.getIs_sell() !=null && festival.getIs_sell().equals("0")){//未售罄
                                    holder.setBackgroundRes(R.id.buy_this,R.drawable.rush_buy_bg);
                                    holder.setText(R.id.buy_this,"立即抢购");
                                }else{//已售罄
                                    holder.setBackgroundRes(R.id.buy_this,R.drawable.takecrash_drawable);
                                    holder.setText(R.id.buy_this,"已售罄");
                                }
                            }
                        };
                        festival_recycler.setAdapter(adapter);
                    }else{
                        // Later pages reuse the adapter and hand it the grown list.
                        adapter.updateRes(list);
                    }
                    // The listener is set again after each successful load. The position indexes
                    // list, which holds every page loaded.
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            // Both values are parsed as longs, and equality counts as started. For
                            // example, now 1700 against start 1800 compares below 0, so the toast
                            // is shown.
                            if(Long.valueOf(CalendarUtil.timeStamp()).compareTo(Long.valueOf(list.get(position).getStart_time()))>=0
                                    ){//活动开始   开始能得商品详情
                                Intent intent = new Intent(mcontext,GoodsDetailsNewActivity.class);
                                intent.putExtra("isQiangGou",true);
                                intent.putExtra("id",list.get(position).getGoods_id());
                                startActivity(intent);
                            }else{//活动还没有开始
                                Toast toast = Toast.makeText(mcontext,"活动尚未开始，请您耐心等待!", Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0,0);
                                toast.show();
                            }
                        }
                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                }
                // Covers both a list never filled (failed flag on the first load) and an empty
                // page.
                if(list == null || list.size()==0){//没有数据时  隐藏加载更多的布局和回到顶部的图标
                    loadmore_toxinpin.setVisibility(View.GONE);
                    goTop.setVisibility(View.GONE);
                }
                // Ends the pull-to-refresh animation on every success path, including non-200
                // flags.
                mscrollview.onRefreshComplete();
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                // Rolls back the increment made by load-more, so the next click asks for the same
                // page again; page 1 is never lowered.
                if (page > 1) page--;
                mscrollview.onRefreshComplete();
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
     * One handler serves the back icon, the load-more layout and the back-to-top icon, told apart
     * by view id.
     */
    @OnClick({R.id.go_back, R.id.loadmore_toxinpin, R.id.goTop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.loadmore_toxinpin:
                // The page is advanced before the request. If getPage() returned 3 and page was 2,
                // page becomes 3, equals it, and the button is hidden.
                page ++;
                if(response != null && page==response.getPage()){
                    loadmore_toxinpin.setVisibility(View.GONE);
                }else{
                    loadmore_toxinpin.setVisibility(View.VISIBLE);
                }
                // The back-to-top icon becomes visible once more than the first page has been
                // requested.
                goTop.setVisibility(View.VISIBLE);
                initData();
                break;
            case R.id.goTop://点击了回到顶部的图标
                // Posting defers the scroll until pending layout is done; it scrolls to y = 100,
                // not to 0.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.scrollTo(0, 100);
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
