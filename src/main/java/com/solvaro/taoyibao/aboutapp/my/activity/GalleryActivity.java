/*
 * Shows a paged gallery screen: a header with the user's avatar, name and profit totals, then a
 * list of orders, each holding a nested list of goods. onCreate binds the views and calls initView
 * to set up pull-to-refresh, then requests page 1. requestData posts the page number with a fixed
 * size of 15. Its success callback fills the header, replaces or extends the shared list field,
 * and sets a fresh adapter over that list. The page field is shared by the refresh listener and
 * the callbacks: pull-down resets it to 1, pull-up advances it while it stays within the page
 * count msu from the last response, and a failed or cancelled page-up request steps it back.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.GalleryBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.CardiImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class GalleryActivity extends BaseActy {

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ly_gallery)
    PullToRefreshScrollView ly_gallery;
    @BindView(R.id.recy_gallery)
    RecyclerView recy_gallery;
    @BindView(R.id.cardimage_dallery)
    CardiImageView cardimage_dallery;
    @BindView(R.id.tv_dallery_name)
    TextView tv_dallery_name;
    @BindView(R.id.tv_dallery_goodssum)
    TextView tv_dallery_goodssum;
    @BindView(R.id.tv_dallery_goodstotalprice)
    TextView tv_dallery_goodstotalprice;
    @BindView(R.id.tv_dallery_profittotal)
    TextView tv_dallery_profittotal;
    @BindView(R.id.tv_dallery_profitweek)
    TextView tv_dallery_profitweek;
    @BindView(R.id.tv_dallery_profitquarter)
    TextView tv_dallery_profitquarter;
    @BindView(R.id.tv_dallery_profityear)
    TextView tv_dallery_profityear;
    @BindView(R.id.tv_gallery_null)
    TextView tv_gallery_null;
    private Context mContext;
    /**
     * Page last requested, starting at 1; the pull listeners change it and the error and cancel
     * callbacks may step it back.
     */
    private int page;
    /**
     * Total page count from the last successful response. It stays 0 until one arrives, so a
     * pull-up before then turns page 1 into 2, fails 2 <= 0, and only shows the no-more toast.
     */
    private int msu;
    /**
     * Orders shown by the outer adapter; page 1 replaces this reference with the parsed list and
     * later pages append to it.
     */
    private List<GalleryBean.ResponseBean.ListBean> list = new ArrayList<>();
    /**
     * Holds the goods of whichever order the outer adapter bound last; each inner adapter is
     * handed that list directly.
     */
    private List<GalleryBean.ResponseBean.ListBean.GoodsBean> goods = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        title.setText("我的画廊");
        mContext = this;
        // Enlarges the back arrow's touch area, passing 100 for each of the four sides.
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        // initView runs before requestData so the list already has its layout manager and the
        // refresh listener is set when the first response arrives.
        initView();
        page = 1;
        requestData(page);
    }

    private void initView() {

        // BOTH enables pulling down to reload from page 1 and pulling up to load the next page.
        ly_gallery.setMode(PullToRefreshBase.Mode.BOTH);
        ly_gallery.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                page++;
                // Example: with msu = 3 and page at 3, a pull-up makes page 4, which fails this
                // check, so the indicator is closed and the no-more toast shown; page stays 4
                // until a pull-down resets it to 1.
                if (page <= msu) {
                    requestData(page);
                } else {
                    ly_gallery.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });
        // The outer list leaves scrolling to the enclosing pull-to-refresh ScrollView, which owns
        // both pull gestures.
        recy_gallery.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        });
    }

    /**
     * The parameter shadows the page field, so the callbacks below compare the page this request
     * was sent for against the field's current value.
     */
    private void requestData(int page) {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/gallery/gallery_list");
        params.addBodyParameter("p", page + "");
        // Pages hold 15 items each; the response reports the total page count that becomes msu.
        params.addBodyParameter("size", "15");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ly_gallery.onRefreshComplete();
                stopProgressDialog();
                GalleryBean json = new Gson().fromJson(result, GalleryBean.class);
                // Only a flag of "200" counts as success; any other flag shows the server's msg
                // and leaves the list and header unchanged.
                if (json.getFlag().equals("200")) {
                    // The page count is refreshed on every success, so pull-up limits follow the
                    // latest response; a non-numeric value throws NumberFormatException here.
                    msu = Integer.parseInt(json.getResponse().getPage());
                    ImageLoaderUtils.displayImage(mContext, json.getResponse().getAvatar(), cardimage_dallery);
                    tv_dallery_name.setText(json.getResponse().getUsername());
                    tv_dallery_goodssum.setText(json.getResponse().getGoods_sum());
                    tv_dallery_goodstotalprice.setText(json.getResponse().getGoods_total_price());
                    tv_dallery_profittotal.setText(json.getResponse().getProfit_total());
                    tv_dallery_profitweek.setText(json.getResponse().getProfit_week());
                    tv_dallery_profitquarter.setText(json.getResponse().getProfit_quarter());
                    tv_dallery_profityear.setText(json.getResponse().getProfit_year());
                    // This uses the request's own page, not the field: page 1 swaps in the new
                    // list object, and later pages append to the existing one.
                    if (page == 1) {
                        list = json.getResponse().getList();
                    } else {
                        list.addAll(json.getResponse().getList());
                    }

                    // The null check covers page 1 returning no list; the empty-state text then
                    // takes the RecyclerView's place.
                    if (list == null || list.size() == 0) {
                        tv_gallery_null.setVisibility(View.VISIBLE);
                        recy_gallery.setVisibility(View.GONE);
                    } else {
                        tv_gallery_null.setVisibility(View.GONE);
                        recy_gallery.setVisibility(View.VISIBLE);
                    }

                    // A new adapter is built and set on every success over the current list, so
                    // the whole list rebinds rather than only the appended rows.
                    CommonAdapter<GalleryBean.ResponseBean.ListBean> adapter = new CommonAdapter<GalleryBean.ResponseBean.ListBean>(mContext, R.layout.gallery_itemlayout, list) {
                        @Override
                        public void convert(ViewHolder holder, GalleryBean.ResponseBean.ListBean o) {
                            holder.setText(R.id.tv_galleryitem_order, o.getOrder_sn());

                            // Each order row holds its own goods RecyclerView, which gets a fresh
                            // non-scrolling layout manager and adapter every time the row is
                            // bound.
                            RecyclerView rey = (RecyclerView) holder.getView(R.id.recy_galleryitem_goods);
                            holder.setText(R.id.tv_galleryitem_time, o.getAdd_time());
                            holder.setText(R.id.tv_galleryitem_totalprice, o.getTotal_profit());

                            rey.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
                                @Override
                                public boolean canScrollVertically() {
                                    //直接禁止垂直滑动
                                    return false;
                                }
                            });
                            goods = o.getGoods();
                            rey.setAdapter(new CommonAdapter<GalleryBean.ResponseBean.ListBean.GoodsBean>(mContext, R.layout.layout_gallerygoods_item, goods) {
                                @Override
                                public void convert(ViewHolder holder, GalleryBean.ResponseBean.ListBean.GoodsBean bean) {
                                    ImageLoaderUtils.displayImage(mContext, bean.getThumb(), (ImageView) holder.getView(R.id.iv_gallerygoodsitem_pic));
                                    holder.setText(R.id.iv_gallerygoodsitem_name, bean.getGoods_name());
                                    holder.setText(R.id.iv_gallerygoodsitem_size, bean.getSize());
                                    holder.setText(R.id.iv_gallerygoodsitem_price, "¥" + bean.getPrice());//状态1：退款中2：退货中3：已退款4：已退货
                                    holder.setText(R.id.iv_gallerygoodsitem_artist, bean.getArtist_name());
                                    holder.setText(R.id.iv_gallerygoodsitem_week, bean.getWeek());
                                    holder.setText(R.id.iv_gallerygoodsitem_quarter, bean.getQuarter());
                                    holder.setText(R.id.iv_gallerygoodsitem_year, bean.getYear());
                                    // Status "0" clears the label, 1 and 2 use the orange colour,
                                    // and 3 and 4 the red one. Any other value leaves whatever
                                    // text and colour the view already had.
                                    if (bean.getstatus().equals("0")) {
                                        holder.setText(R.id.tv_gallerygoodsitem_autes, "");
                                    } else if (bean.getstatus().equals("1")) {
                                        holder.setText(R.id.tv_gallerygoodsitem_autes, "退款中");
                                        holder.setTextColor(R.id.tv_gallerygoodsitem_autes, Color.parseColor("#FF8B5E"));
                                    } else if (bean.getstatus().equals("2")) {
                                        holder.setText(R.id.tv_gallerygoodsitem_autes, "退货中");
                                        holder.setTextColor(R.id.tv_gallerygoodsitem_autes, Color.parseColor("#FF8B5E"));
                                    } else if (bean.getstatus().equals("3")) {
                                        holder.setText(R.id.tv_gallerygoodsitem_autes, "已退款");
                                        holder.setTextColor(R.id.tv_gallerygoodsitem_autes, Color.parseColor("#F04D4D"));
                                    } else if (bean.getstatus().equals("4")) {
                                        holder.setText(R.id.tv_gallerygoodsitem_autes, "已退货");
                                        holder.setTextColor(R.id.tv_gallerygoodsitem_autes, Color.parseColor("#F04D4D"));
                                    }


                                    // Tapping a goods row opens the detail screen with the
                                    // enclosing order's order_id, captured from the outer convert
                                    // call.
                                    holder.setOnClickListener(R.id.ly_gallerygoodsitem_goods, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            startActivity(new Intent(mContext, GalleryDateActivity.class).putExtra("order_id", o.getOrder_id()));
                                        }
                                    });
                                }
                            });
                        }

                    };
                    recy_gallery.setAdapter(adapter);
                } else {
                    ToastUtil.toastLong(json.getMsg());
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Steps the page back only if this was a page-up request and no later pull has
                // changed the field, so the next pull-up retries the same page; for example, a
                // failed page 3 leaves the field at 2.
                if (page > 1 && GalleryActivity.this.page == page) GalleryActivity.this.page--;
                stopProgressDialog();
                ToastUtil.toastShort("网络请求失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Same rollback as onError, for a cancelled request.
                if (page > 1 && GalleryActivity.this.page == page) GalleryActivity.this.page--;
                stopProgressDialog();
            }

            // Runs after success, error or cancel, so the dialog and refresh indicator are closed
            // on every path.
            @Override
            public void onFinished() {
                stopProgressDialog();
                ly_gallery.onRefreshComplete();
            }
        });
    }

    /**
     * Back closes the screen; tapping the avatar opens the detail screen without an order_id
     * extra.
     */
    @OnClick({R.id.go_back, R.id.cardimage_dallery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.cardimage_dallery:
                startActivity(new Intent(mContext,GalleryDateActivity.class));
                break;
        }
    }
}
