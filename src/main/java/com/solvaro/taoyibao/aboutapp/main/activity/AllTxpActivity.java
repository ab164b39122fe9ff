/*
 * Shows newly listed goods in a two-column grid, loaded page by page from the server inside a
 * scroll view that refreshes on pull-down and loads more on pull-up. The page field holds the last
 * requested page, and usm holds the total page count from the last successful response. The
 * refresh listener reads both to pick the next request. Each successful response either replaces
 * or extends newgoods_list and then installs a new grid layout manager and adapter over the whole
 * list. Tapping an item opens its goods detail screen.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mall.SpacesItemDecoration;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.AllTxpBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class AllTxpActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.refresh)
    PullToRefreshScrollView refresh;
    @BindView(R.id.pull_to_recyclerview)
    MaxRecyclerView pull_to_recyclerview;

    /**
     * Accumulated items across the loaded pages; item clicks index into it by adapter position.
     */
    private List<AllTxpBean.ResponseBean.ContentBean> newgoods_list = new ArrayList<>();
    /**
     * Page number of the most recent request, starting at 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_txp);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("淘新品");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        refresh.setMode(PullToRefreshBase.Mode.BOTH);
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts from the first page, so the response replaces the list
                // instead of appending to it.
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // More is loaded only while the server's page count exceeds the current page: with
                // usm 3 and page 2 the next request is page 3, and at page 3 the toast shows.
                // Before any successful response usm is 0, so pull-up always reports no more.
                if (usm > page) {
                    page++;
                    initData(page);
                } else {
                    ToastUtil.toastShort("淘小艺没有更多该类商品");
                    // The spinner must be ended by hand here because no request is sent.
                    refresh.onRefreshComplete();
                }

            }
        });
        pull_to_recyclerview.setHasFixedSize(true);
        pull_to_recyclerview.setNestedScrollingEnabled(false);
        // Added once here rather than on each load, since every addItemDecoration call adds
        // another set of spacing.
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        pull_to_recyclerview.addItemDecoration(decoration);
        page = 1;
        initData(page);

    }

    /**
     * Total number of pages reported by the last successful response; 0 until then.
     */
    private int usm;

    private void initData(int page) {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.gallery-shop.example/app229.php/index/newProductInfo");
        // The page number is sent as the "p" form field, alongside a fixed "version" of 1.
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Gson gson = new Gson();
                // The spinner ends before parsing, whatever flag the server returns.
                refresh.onRefreshComplete();
                AllTxpBean allTxpBean = gson.fromJson(result, AllTxpBean.class);
                if (allTxpBean.getFlag() != null && allTxpBean.getFlag().equals("200")) {
                    usm = allTxpBean.getResponse().getPage();
                    // Replace-or-append is decided by the page field, not by this request's page
                    // parameter.
                    if (AllTxpActivity.this.page == 1) {
                        newgoods_list = allTxpBean.getResponse().getContent();
                    } else {
                        newgoods_list.addAll(allTxpBean.getResponse().getContent());
                    }
                    // A new two-column manager and a new adapter are created for every successful
                    // page, each built over the accumulated list.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(AllTxpActivity.this, 2);
                    pull_to_recyclerview.setLayoutManager(gridLayoutManager);

                    CommonAdapter<AllTxpBean.ResponseBean.ContentBean> mAdapter = new CommonAdapter<AllTxpBean.ResponseBean.ContentBean>(AllTxpActivity.this, R.layout.item_all_txp_layout, newgoods_list) {
                        @Override
                        public void convert(ViewHolder holder, final AllTxpBean.ResponseBean.ContentBean contentBean) {
                            ImageView iv_xian_shi = (ImageView) holder.getConvertView().findViewById(R.id.iv_xian_shi);
                            ImageLoaderUtils.displayImage(AllTxpActivity.this, contentBean.getPicture(), iv_xian_shi, R.drawable.tuijian);
                            holder.setText(R.id.goods_name, contentBean.getName());
                            holder.setText(R.id.goods_author, contentBean.getArtist_name());
                            holder.setText(R.id.goods_size, contentBean.getSize());
                            holder.setText(R.id.scan_tv, contentBean.getPageview());
                            TextView goods_discount_price = (TextView) holder.getConvertView().findViewById(R.id.goods_discount_price);
                            // Discounted items show the original price struck through above the
                            // discount price: is_discount "1", price 500 and discount_price 400
                            // show "¥ 500" crossed out and "¥ 400" as the price. Otherwise the
                            // struck-out view is hidden and only the normal price shows.
                            if (contentBean.getIs_discount().trim().equals("1") && Double.parseDouble(contentBean.getDiscount_price().trim()) > 0) {
                                goods_discount_price.setVisibility(View.VISIBLE);
                                goods_discount_price.setText("¥ " + contentBean.getPrice());
                                goods_discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                                holder.setText(R.id.goods_price, "¥ " + contentBean.getDiscount_price());
                            } else {
                                goods_discount_price.setVisibility(View.GONE);
                                holder.setText(R.id.goods_price, "¥ " + contentBean.getPrice());
                            }
                        }
                    };
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                            Intent intent = new Intent(AllTxpActivity.this, GoodsDetailsNewActivity.class);
                            intent.putExtra("id", newgoods_list.get(position).getId());
                            intent.putExtra("isQiangGou", false);
                            startActivity(intent);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                    pull_to_recyclerview.setAdapter(mAdapter);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                // Undoes the pull-up increment when that page fails, so the next pull-up asks for
                // it again: page 3 failing with the field still at 3 sets the field back to 2. A
                // failed first page, or a field already changed by another pull, is left alone.
                if (page > 1 && AllTxpActivity.this.page == page) AllTxpActivity.this.page--;
                refresh.onRefreshComplete();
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

    @OnClick(R.id.go_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
