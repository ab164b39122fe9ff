/*
 * A home-page fragment that shows a banner carousel, a paged two-column grid of new products under
 * one large featured item, and a paged single-column list of selected works with a collect toggle
 * on each row, all inside one pull-to-refresh scroll view. onCreateView inflates and caches the
 * view once, init wires the refresh gestures, and lazyLoad fires the three list requests a single
 * time. Each request callback parses the JSON with Gson into bean lists held in fields, builds or
 * updates that section's adapter, and ends the refresh animation. Both paged sections keep their
 * own page counter: new products advance through the load-more button and selected works through
 * pull-up. Pull-down resets both counters and clears every list before refetching.
 */
package com.solvaro.taoyibao.aboutapp.IndexFrag.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.IndexFrag.activity.FestivalActivity;
import com.solvaro.taoyibao.aboutapp.banner.Banner;
import com.solvaro.taoyibao.aboutapp.banner.BannerPagerAdapter;
import com.solvaro.taoyibao.aboutapp.main.activity.AllJingXuanActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.AllTxpActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.LunBoDetailActivity;
import com.solvaro.taoyibao.aboutapp.main.adapter.BannerAdapter;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseFragment;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.NormalGoods;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 淘新品/精选
 */

public class CompetitiveProductsFrag extends BaseFragment {

    /**
     * Carousel at the top; its height is set from the screen width when banner data arrives.
     */
    @BindView(R.id.banner)
    Banner mbanner;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    /**
     * Two-column grid of new products, created with nested scrolling off so the outer scroll view
     * does all the scrolling.
     */
    @BindView(R.id.txp_gridview)
    MaxRecyclerView txp_gridview;
    @BindView(R.id.recycler_jingxuan)
    MaxRecyclerView recycler_jingxuan;

    /**
     * Views of the large featured product shown above the new-products grid, filled by
     * initTxpFirstData.
     */
    @BindView(R.id.iv_specialitem)
    ImageView iv_specialitem;
    @BindView(R.id.special_item_goodsname)
    TextView special_item_goodsname;
    @BindView(R.id.special_item_goodssize)
    TextView special_item_goodssize;
    @BindView(R.id.special_item_goodsauthor)
    TextView special_item_goodsauthor;

    /**
     * Created when page 1 of each list arrives and reused through updateRes for later pages; both
     * are null until the first successful response.
     */
    CommonAdapter txpAdapter, jxAdapter;

    /**
     * Each list is replaced by the server's list on page 1 and appended to on later pages, so it
     * holds every page loaded so far; the click listeners index into these lists by position.
     */
    private List<com.solvaro.taoyibao.bean.Banner.ResponseBean> banner_lists = new ArrayList<com.solvaro.taoyibao.bean.Banner.ResponseBean>();
    private List<NormalGoods.ResponseBean.NewBean> newgoods_lists = new ArrayList<NormalGoods.ResponseBean.NewBean>();
    private List<NormalGoods.ResponseBean.WorkSelectedBean> worksSelected_lists = new ArrayList<NormalGoods.ResponseBean.WorkSelectedBean>();

    /**
     * Kept after the first inflation so later onCreateView calls return the same view and keep the
     * loaded data instead of building it again.
     */
    private View view;

    /**
     * Load-more row under the new-products grid; it is hidden once the last page has been shown.
     */
    @BindView(R.id.loadmore_toxinpin) RelativeLayout loadmore_taoxinpin;
    @BindView(R.id.jingxuan_all) ImageView jingxuan_all;
    @BindView(R.id.taoxinpin_all) ImageView taoxinpin_all;

    /**
     * Next new-products page to request; it starts at 1 and is incremented only in the success
     * callback, so a failed request is retried with the same page.
     */
    private int txp_page = 1;
    /**
     * Selected-works page to request; pull-up increments it before the request, and onError rolls
     * it back.
     */
    private int jx_page = 1;
    /**
     * Last parsed selected-works response; pull-up reads its page count to tell whether more pages
     * exist.
     */
    private NormalGoods goods;

    private boolean mHasLoadedOnce = false;// 是否已被加载过一次，第二次就不再去请求数据了
    private boolean isPrepared = false;  // 标志位，判断View是否初始化完成

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view now exists, so lazyLoad may request data.
        isPrepared = true;
        // A View can have only one parent, and adding one that still has a parent throws, so the
        // cached view is detached from its old container before it is returned. This path skips
        // init and lazyLoad because the view is already bound and filled.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            return view;
        }
        view = inflater.inflate(R.layout.fragment_competitive_products, container, false);
        ButterKnife.bind(this, view);
        init();
        lazyLoad();
        return view;
    }

    /**
     * Requests the banner, new products and selected works at most once per view lifetime: nothing
     * happens until the view is prepared, and nothing happens after mHasLoadedOnce is set;
     * onDestroyView clears both flags.
     */
    @Override
    protected void lazyLoad() {
        if (!mHasLoadedOnce) {
            if (isPrepared) {
                initLuBoData();
                initNewGoodsData();
                initCompetitiveGoodData();
                mHasLoadedOnce = true;//说明已经加载过了
            }
            return;
        }
    }


    /**
     * Wires the touch areas and the two refresh gestures; it must run after ButterKnife.bind
     * because it uses the bound views.
     */
    public void init() {


        // Widens the tap area of both "see all" icons by 50 on each side, so the small icons are
        // easier to hit.
        DisplayUtil.expandViewTouchDelegate(taoxinpin_all, 50, 50, 50, 50);
        DisplayUtil.expandViewTouchDelegate(jingxuan_all, 50, 50, 50, 50);

        // BOTH enables pull-down (full reload) and pull-up (next page of selected works).
        mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                // Both counters go back to page 1 so the callbacks replace their lists instead of
                // appending. The adapters are notified after clearing so old rows disappear before
                // new data arrives.
                txp_page = 1;
                jx_page = 1;
                banner_lists.clear();
                newgoods_lists.clear();
                worksSelected_lists.clear();
                if (txpAdapter != null) txpAdapter.notifyDataSetChanged();
                if (jxAdapter != null) jxAdapter.notifyDataSetChanged();
                initLuBoData();
                initNewGoodsData();
                initCompetitiveGoodData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // Moves to the next selected-works page. If the last response reported, for
                // example, 3 pages and jx_page becomes 4, the user sees a toast; the request is
                // still sent.
                jx_page++;
                if (goods != null && jx_page > goods.getResponse().getPage()) {
                    ToastUtil.toastShort("淘小艺没有更多的作品了~");
                }
                initCompetitiveGoodData();
            }
        });
    }

    //获取轮播图数据
    private void initLuBoData() {
        String url = "https://api.store.example/app229.php/index/adList";
        RequestParams params = new RequestParams(url);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                com.solvaro.taoyibao.bean.Banner banner = gson.fromJson(result, com.solvaro.taoyibao.bean.Banner.class);
                // The parsed list replaces the field before the detach check, so the click handler
                // below reads the same list the adapter shows.
                banner_lists = banner.getResponse();
                // The fragment is detached, so no views are touched and no context is used.
                if (getActivity() == null) {
                    return;
                }

                int screenWidth = DisplayUtil.getScreenWidth(getActivity());
                // Integer division happens before the multiply: a 1080-pixel-wide screen gives
                // 1080 / 16 = 67, then 67 * 9 = 603 pixels of height.
                mbanner.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, screenWidth / 16 * 9));
                BannerAdapter adapter = new BannerAdapter(getContext(), banner_lists);
                adapter.setData(banner_lists);
                mbanner.setDot(R.drawable.no_selected_dot, R.drawable.selected_dot)
                        .setAdapter(adapter)
                        .setOnItemClickListener(new BannerPagerAdapter.onItemClickListener() {
                            @Override
                            public void onClick(int position) {

                                // A banner_type of "0" (after trimming) opens a detail page with
                                // the title, url, share data and statistics fields; "1" opens the
                                // festival page with title and picture; null or any other value
                                // only shows a toast asking the user to update the app.
                                if (banner_lists.get(position).getBanner_type() != null
                                        && banner_lists.get(position).getBanner_type().trim().equals("0")) {
                                    Intent intent = new Intent(getContext(), LunBoDetailActivity.class);
                                    intent.putExtra("title", banner_lists.get(position).getTitle());
                                    intent.putExtra("url", banner_lists.get(position).getUrl());
                                    intent.putExtra("is_share", banner_lists.get(position).getIs_share());
                                    intent.putExtra("share_title", banner_lists.get(position).getShare_title());
                                    intent.putExtra("share_pic", banner_lists.get(position).getShare_pic());
                                    intent.putExtra("desc", banner_lists.get(position).getContent());
                                    intent.putExtra("is_statistics", banner_lists.get(position).getIs_statistics());
                                    intent.putExtra("statistics", banner_lists.get(position).getStatistics());
                                    startActivity(intent);
                                //节日活动的跳转
                                } else if (banner_lists.get(position).getBanner_type() != null
                                        && banner_lists.get(position).getBanner_type().trim().equals("1")) {
                                    Intent intent2 = new Intent(getContext(), FestivalActivity.class);
                                    intent2.putExtra("title", banner_lists.get(position).getTitle());
                                    intent2.putExtra("pic", banner_lists.get(position).getPicture());
                                    startActivity(intent2);
                                } else {
                                    ToastUtil.toastShort("版本过低，请更新");
                                }
                            }
                        })
                        .startAutoPlay();
                // Ends the pull animation whichever gesture started this request.
                mrefresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mrefresh.onRefreshComplete();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //获取淘新品数据，分页加载
    private void initNewGoodsData() {
        String url = "https://api.store.example/app229.php/index/newProductList";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("p", "" + txp_page);
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Returns without touching views if the fragment is no longer attached.
                if (getActivity() == null) {
                    return;
                }
                Gson gson = new Gson();
                NormalGoods txp_goods = gson.fromJson(result, NormalGoods.class);
                // Lists and adapters are touched only when the server flag is the string "200";
                // the paging step below runs either way.
                if (txp_goods.getFlag() != null && txp_goods.getFlag().equals("200")) {
                    // Page 1 adopts the server's list object as newgoods_lists; later pages append
                    // to it, so the adapter created on page 1 keeps pointing at the growing list.
                    if (txp_page == 1) newgoods_lists = txp_goods.getResponse().getNewX(); else newgoods_lists.addAll(txp_goods.getResponse().getNewX());
                    //顶部第一个是专门有一个对戏，所以这里截取第一个数据
                    NormalGoods.ResponseBean.FirstBean firstBean = txp_goods.getResponse().getFirst();
                    // The featured header is refilled from every successful page, not only from
                    // page 1.
                    initTxpFirstData(firstBean);

                    // Two columns, and nested scrolling is off so the outer pull-to-refresh scroll
                    // view moves the grid with the rest of the page.
                    txp_gridview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                    txp_gridview.setHasFixedSize(true);
                    txp_gridview.setNestedScrollingEnabled(false);    //禁用RecyclerView自带的滚动

                    // An empty or missing list leaves the grid and its adapter unchanged.
                    if (newgoods_lists != null && newgoods_lists.size() > 0) {
                        if (txp_page == 1) {
                            txpAdapter = new CommonAdapter<NormalGoods.ResponseBean.NewBean>(getActivity(),
                                    R.layout.item_normal_taoxinpin, newgoods_lists) {
                                @Override
                                public void convert(ViewHolder holder, NormalGoods.ResponseBean.NewBean newBean) {
                                    ImageView txp_img = (ImageView) holder.getConvertView().findViewById(R.id.iv_taoxinpin);
                                    ImageLoaderUtils.displayImage(getActivity(), newBean.getPicture(), txp_img, R.drawable.tuijian_xiao);
                                    holder.setText(R.id.goods_name, !TextUtils.isEmpty(newBean.getName()) ? newBean.getName() : "");
                                    holder.setText(R.id.goods_author, !TextUtils.isEmpty(newBean.getArtist()) ? newBean.getArtist() : "");
                                    holder.setText(R.id.goods_size, !TextUtils.isEmpty(newBean.getSize()) ? newBean.getSize() : "");
                                    TextView ntx_tv = (TextView) holder.getConvertView().findViewById(R.id.goods_price);
                                    // An item counts as discounted only when is_discount is "1"
                                    // and discount_price parses above zero, e.g. "1" with "0"
                                    // falls to the plain-price branch. Discounted items show the
                                    // original price struck through next to the discount price;
                                    // the others show a single price.
                                    if (newBean.getIs_discount().trim().equals("1")
                                            && Double.parseDouble(newBean.getDiscount_price().trim()) > 0) {
                                        ntx_tv.setVisibility(View.VISIBLE);
                                        ntx_tv.setText(TextUtils.isEmpty(newBean.getPrice()) ? "" : "¥" + newBean.getPrice());
                                        // setFlags replaces all of the paint's flags with
                                        // strike-through only; the plain branch hides this view,
                                        // so the flag never needs clearing here.
                                        ntx_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        holder.setVisible(R.id.discount_price, true);
                                        holder.setText(R.id.discount_price, TextUtils.isEmpty(newBean.getDiscount_price()) ? "" : "¥" + newBean.getDiscount_price());
                                        holder.setVisible(R.id.no_discount_price, false);
                                    } else {
                                        ntx_tv.setVisibility(View.GONE);
                                        holder.setVisible(R.id.discount_price, false);
                                        holder.setVisible(R.id.no_discount_price, true);
                                        holder.setText(R.id.no_discount_price, TextUtils.isEmpty(newBean.getPrice()) ? "" : "¥" + newBean.getPrice());
                                    }
                                }
                            };
                            txp_gridview.setAdapter(txpAdapter);
                        } else {
                            txpAdapter.updateRes(newgoods_lists);
                        }
                        // The listener is set again after every page; position indexes
                        // newgoods_lists, which is the list the adapter displays.
                        txpAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                Intent intent_txp = new Intent(getActivity(), GoodsDetailsNewActivity.class);
                                intent_txp.putExtra("id", newgoods_lists.get(position).getId());
                                intent_txp.putExtra("isQiangGou", false);
                                startActivity(intent_txp);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                return false;
                            }
                        });
                    }
                }

                // The response's page value is compared with the page just loaded: when they are
                // equal, e.g. page 3 of 3, the load-more row is hidden. The counter then moves on
                // to the next page.
                if (txp_page == txp_goods.getResponse().getPage()) {
                    loadmore_taoxinpin.setVisibility(View.GONE);
                } else {
                    loadmore_taoxinpin.setVisibility(View.VISIBLE);
                }
                txp_page++;
                mrefresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                mrefresh.onRefreshComplete();
                ToastUtil.toastShort("网络连接失败，请稍后重试");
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
     * Fills the large header from the page's first item and makes its image open that product's
     * details.
     */
    private void initTxpFirstData(NormalGoods.ResponseBean.FirstBean firstBean) {

        int screenWidth = DisplayUtil.getScreenWidth(getActivity());
        // Integer division first: a 1080-pixel-wide screen gives 1080 / 72 = 15, then 15 * 34 =
        // 510 pixels of height, close to a 72:34 ratio.
        iv_specialitem.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth / 72 * 34));

        ImageLoaderUtils.displayImage(getActivity(), firstBean.getPicture(), iv_specialitem, R.drawable.tuijian_da);
        special_item_goodsname.setText(TextUtils.isEmpty(firstBean.getName()) ? "" : firstBean.getName());
        special_item_goodssize.setText(TextUtils.isEmpty(firstBean.getSize()) ? "" : firstBean.getSize());
        special_item_goodsauthor.setText(TextUtils.isEmpty(firstBean.getArtist()) ? "" : firstBean.getArtist());

        iv_specialitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoodsDetailsNewActivity.class);
                // The header shares the grid's detail screen and extras, with "isQiangGou" always
                // false.
                intent.putExtra("id", firstBean.getId());
                intent.putExtra("isQiangGou", false);
                startActivity(intent);
            }
        });
    }

    //获取精选数据,---单列布局
    private void initCompetitiveGoodData() {
        String url = "https://api.store.example/app229.php/index/worksSelectedList";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("p", "" + jx_page);
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);

                Gson gson = new Gson();
                // Stored in the field before the flag check, so the page count seen by pull-up
                // always comes from the latest response.
                goods = gson.fromJson(result, NormalGoods.class);
                if (goods.getFlag() != null && goods.getFlag().equals("200")) {
                    // Page 1 adopts the server's list; later pages append to the list the adapter
                    // already holds.
                    if (jx_page == 1) worksSelected_lists = goods.getResponse().getWorksSelected(); else worksSelected_lists.addAll(goods.getResponse().getWorksSelected());

                    if (worksSelected_lists != null && worksSelected_lists.size() > 0) {
                        LinearLayoutManager gmanager = new LinearLayoutManager(getActivity());
                        gmanager.setOrientation(LinearLayoutManager.VERTICAL);

                        recycler_jingxuan.setLayoutManager(gmanager);
                        recycler_jingxuan.setHasFixedSize(true);
                        recycler_jingxuan.setNestedScrollingEnabled(false);    //禁用RecyclerView自带的滚动

                        // Also builds the adapter when it is still null, which happens when the
                        // first load failed and a later page is the first to succeed.
                        if (jx_page == 1 || jxAdapter == null) {
                            jxAdapter = new CommonAdapter<NormalGoods.ResponseBean.WorkSelectedBean>(getActivity(),
                                    R.layout.jingxun_item_layout, worksSelected_lists) {
                                @Override
                                public void convert(ViewHolder holder, NormalGoods.ResponseBean.WorkSelectedBean workSelectedBean) {
                                    ImageView jx_iv = (ImageView) holder.getConvertView().findViewById(R.id.jingxun_img);
                                    int screenWidth = DisplayUtil.getScreenWidth(getActivity());
                                    // Each row image is as wide as the screen and half as tall,
                                    // e.g. 1080 by 540 pixels.
                                    jx_iv.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, screenWidth / 2));
                                    ImageLoaderUtils.displayImage(getActivity(), workSelectedBean.getPicture(), jx_iv, R.drawable.tuijian_xiao);
                                    holder.setText(R.id.goods_name, workSelectedBean.getName());
                                    holder.setText(R.id.goods_author, workSelectedBean.getArtist());
                                    TextView jx_price = (TextView) holder.getConvertView().findViewById(R.id.goods_price);
                                    // The same discount rule as the grid: is_discount "1" and
                                    // discount_price above zero. Here the price view stays visible
                                    // in both branches.
                                    if (workSelectedBean.getIs_discount().trim().equals("1")
                                            && Double.parseDouble(workSelectedBean.getDiscount_price().trim()) > 0) {
                                        holder.setVisible(R.id.goods_discount_price, true);
                                        jx_price.setText("¥ " + workSelectedBean.getPrice());
                                        jx_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                        holder.setText(R.id.goods_discount_price, "¥ " + workSelectedBean.getDiscount_price());
                                    } else {
                                        holder.setVisible(R.id.goods_discount_price, false);
                                        // Rows are recycled, so the strike-through set for a
                                        // discounted item is cleared here; the mask keeps the
                                        // paint's other flags. The larger bold text and top
                                        // padding apply only to plain-priced rows.
                                        jx_price.getPaint().setFlags(jx_price.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                                        jx_price.setText("¥ " + workSelectedBean.getPrice());
                                        jx_price.setTextSize(15.0f);
                                        jx_price.setPadding(0, 15, 0, 0);
                                        jx_price.getPaint().setFakeBoldText(true);
                                    }

                                    holder.setText(R.id.scan_tv, workSelectedBean.getPageview());
                                    final TextView collect_num = (TextView) holder.getConvertView().findViewById(R.id.collection_tv);
                                    // The count is shown as text because collectOperation later
                                    // reads it back and parses it as an integer.
                                    collect_num.setText("" + workSelectedBean.getCollections());
                                    final ImageView collect_img = (ImageView)
                                            holder.getConvertView().findViewById(R.id.collect_img);
                                    // Widens the tap area of the small heart icon by 40 on each
                                    // side.
                                    DisplayUtil.expandViewTouchDelegate(collect_img, 40, 40, 40, 40);
                                    // 0 shows the empty icon and 1 the filled one; any other value
                                    // leaves whatever icon the recycled row had.
                                    if (workSelectedBean.getIs_collect() == 0) {
                                        collect_img.setImageResource(R.drawable.collect_no);
                                    } else if (workSelectedBean.getIs_collect() == 1) {
                                        collect_img.setImageResource(R.drawable.collect_yes);
                                    }
                                    collect_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Passes the row's own bean and views, so the server
                                            // reply updates only the row that was tapped.
                                            collectOperation(workSelectedBean, collect_img, collect_num);
                                        }
                                    });
                                }
                            };
                            recycler_jingxuan.setAdapter(jxAdapter);
                        } else {
                            jxAdapter.updateRes(worksSelected_lists);
                        }
                        // Selected rows open details for a result with request code 100, which
                        // onActivityResult uses to reload the list.
                        jxAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                Intent intent = new Intent(getActivity(), GoodsDetailsNewActivity.class);
                                intent.putExtra("id", worksSelected_lists.get(position).getId());
                                intent.putExtra("isQiangGou", false);
                                startActivityForResult(intent,100);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                return false;
                            }
                        });
                    }
                }
                mrefresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the pull-up increment so the next pull-up asks for the same page again;
                // page 1 is never lowered.
                if (jx_page > 1) jx_page--;
                mrefresh.onRefreshComplete();
                ToastUtil.toastShort("网络连接失败，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //收藏作品
    private void collectOperation(final NormalGoods.ResponseBean.WorkSelectedBean bean, final ImageView collect_img, final TextView tv_collect) {
        //请求接口，实现收藏新增/取消
        String url = "https://api.store.example/app229.php/Member/collect";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("id", bean.getId());
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Returns without UI work if the fragment has been detached.
                if (getActivity() == null) {
                    return;
                }
                Logger.json(result);
                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);
                // A 401 flag means the session is no longer accepted: the stored user info is
                // cleared and the login screen opens with "fromother" set.
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("fromother", true);
                    getActivity().startActivity(intent);
                } else if (info.getMsg().equals("收藏成功")) {
                    collect_img.setImageResource(R.drawable.collect_yes);
                    tv_collect.setText("" + (Integer.parseInt(tv_collect.getText().toString()) + 1));
                } else if (info.getMsg().equals("取消成功")) {
                    collect_img.setImageResource(R.drawable.collect_no);
                    tv_collect.setText("" + (Integer.parseInt(tv_collect.getText().toString()) - 1));
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("=======onError=======");
                ToastUtil.toastShort("网络连接失败，请稍后重试");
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
     * Routes the two "see all" icons to the full-list screens and the load-more row to the next
     * new-products page.
     */
    @OnClick({R.id.jingxuan_all, R.id.loadmore_toxinpin, R.id.taoxinpin_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.taoxinpin_all:
                //跳到淘新品界面
                Intent txp_intent = new Intent(getActivity(), AllTxpActivity.class);
                startActivity(txp_intent);
                break;
            case R.id.jingxuan_all:
                Intent jing_intent = new Intent(getActivity(), AllJingXuanActivity.class);
                startActivity(jing_intent);
                break;
            case R.id.loadmore_toxinpin:
                // Requests txp_page, which the last successful response has already advanced to
                // the next page.
                initNewGoodsData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 matches the request code used when a selected work is opened, so a RESULT_OK return
        // reloads page 1 of selected works and rebuilds its adapter.
        if (requestCode==100 && resultCode == Activity.RESULT_OK){
            jx_page = 1;
            initCompetitiveGoodData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags lets a later lazyLoad call fetch again. The cached-view path in
        // onCreateView sets isPrepared again but does not call lazyLoad itself.
        mHasLoadedOnce = false;
        isPrepared = false;

    }
}
