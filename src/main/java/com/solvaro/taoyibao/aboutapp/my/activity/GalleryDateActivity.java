/*
 * Shows the income entries of one gallery order, received as the order_id extra, in a paged
 * pull-to-refresh list. onCreate reads order_id and calls initView to set up pull-to-refresh, then
 * requests page 1. requestData posts the page, a size of 15 and the order_id. On success it
 * replaces or extends the list field, updates the page count msu and installs a new adapter.
 * Pull-down resets page to 1, pull-up advances it while it is within msu, and a failed page-up
 * request steps it back.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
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
import com.solvaro.taoyibao.bean.GallreyDateBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class GalleryDateActivity extends BaseActy {

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ly_gallerydate)
    PullToRefreshScrollView ly_gallerydate;
    @BindView(R.id.recy_gallerydate)
    RecyclerView recy_gallerydate;
    @BindView(R.id.tv_gallerydate_null)
    TextView tv_gallerydate_null;
    private Context mContext;
    private int page;
    /**
     * Page count from the last success, held as a double; page <= msu widens page for the
     * comparison, and the initial 0 blocks pull-up until a response arrives.
     */
    private double msu;
    /**
     * Null until the first success, then the list being shown; page-up results are appended to it.
     */
    private List<GallreyDateBean.ResponseBean.ListBean> list;
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_date);
        ButterKnife.bind(this);
        title.setText("详情");
        mContext = this;
        DisplayUtil.expandViewTouchDelegate(go_back, 100, 100, 100, 100);
        // getStringExtra returns null when the extra is absent, as it is when GalleryActivity
        // opens this screen from the avatar tap.
        order_id=getIntent().getStringExtra("order_id");
        initView();
        page = 1;
        requestData(page);
    }

    private void initView() {
        ly_gallerydate.setMode(PullToRefreshBase.Mode.BOTH);
        ly_gallerydate.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                requestData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page++;
                // Example: with msu = 2.0 and page at 2, a pull-up makes page 3, 3 <= 2.0 fails,
                // and the no-more toast appears instead of a request.
                if (page <= msu) {
                    requestData(page);
                } else {
                    ly_gallerydate.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类记录了");
                }
            }
        });
        recy_gallerydate.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //直接禁止垂直滑动
                return false;
            }
        });
    }

    /**
     * Each request carries the order_id read in onCreate, so every page belongs to the same order.
     */
    private void requestData(int page) {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/gallery/gallery_info");
        params.addBodyParameter("p", page + "");
        params.addBodyParameter("size", "15");
        params.addBodyParameter("order_id", order_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ly_gallerydate.onRefreshComplete();
                stopProgressDialog();
                GallreyDateBean json = new Gson().fromJson(result, GallreyDateBean.class);
                // Any flag other than "200" only shows the server's msg and leaves the list as it
                // was.
                if (json.getFlag().equals("200")) {
                    // Page 1 replaces the list; a pull-up page is appended to it.
                    if (page == 1) {
                        list = json.getResponse().getList();
                    } else {
                        list.addAll(json.getResponse().getList());
                    }
                    if (list == null || list.size() == 0) {
                        tv_gallerydate_null.setVisibility(View.VISIBLE);
                        recy_gallerydate.setVisibility(View.GONE);
                    } else {
                        tv_gallerydate_null.setVisibility(View.GONE);
                        recy_gallerydate.setVisibility(View.VISIBLE);
                    }
                    // Parsed after the list update and refreshed on every success, so the pull-up
                    // limit follows the latest response.
                    msu = Integer.parseInt(json.getResponse().getPage());
                    // A new adapter is created on each success over the current list reference,
                    // rebinding every row.
                    CommonAdapter<GallreyDateBean.ResponseBean.ListBean> adapter = new CommonAdapter<GallreyDateBean.ResponseBean.ListBean>(mContext, R.layout.louty_gallerydate_item, list) {
                        @Override
                        public void convert(ViewHolder holder, GallreyDateBean.ResponseBean.ListBean bean) {
                            // Type "1" is labelled as weekly and "2" as quarterly, each with its
                            // own round drawable; other types keep the label the view already had.
                            if(bean.getType().equals("1")){
                                holder.setText(R.id.tv_gallerdate_stute,"周");
                                holder.setTextColorRes(R.id.tv_gallerdate_stute,mContext.getResources().getDrawable(R.drawable.zhou_yuan));
                            }else if(bean.getType().equals("2")){
                                holder.setText(R.id.tv_gallerdate_stute,"季");
                                holder.setTextColorRes(R.id.tv_gallerdate_stute,mContext.getResources().getDrawable(R.drawable.ji_yuan));
                            }
                            holder.setText(R.id.tv_gallerdate_time,bean.getAdd_time());
                            // Income is shown with a leading plus sign.
                            holder.setText(R.id.tv_gallerdate_price,"+"+bean.getIncome());
                        }
                    };
                    recy_gallerydate.setAdapter(adapter);

                } else {
                    ToastUtil.toastLong(json.getMsg());
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Rolls the page back only for a page-up request that is still the latest one, so
                // the next pull-up asks for the same page again.
                if (page > 1 && GalleryDateActivity.this.page == page) GalleryDateActivity.this.page--;
                ToastUtil.toastShort("网络请求失败，请稍后重试");
                stopProgressDialog();
            }

            @Override
            public void onCancelled(CancelledException cex) {

                stopProgressDialog();
            }

            @Override
            public void onFinished() {
                stopProgressDialog();
                ly_gallerydate.onRefreshComplete();
            }
        });


    }

    /**
     * Only the back arrow is bound here; it closes the screen.
     */
    @OnClick(R.id.go_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
        }
    }
}
