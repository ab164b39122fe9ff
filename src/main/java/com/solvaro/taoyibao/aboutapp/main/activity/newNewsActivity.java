/*
 * Shows a news feed screen with a horizontal row of categories above a vertical list of posts
 * inside a pull-to-refresh scroll view. onCreate binds the views and calls lazyLoad, which fetches
 * the categories once and loads page 1 of the posts. Category taps, pull-down and pull-up all
 * reset or change the shared page and defaultType fields and then call initData. Each successful
 * initData response replaces or extends art_scene_list and rebuilds the list adapter. Tapping a
 * post's like icon posts to the server and updates that row's icon and count in place.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.discover.activity.NaviDetailsActivity;
import com.solvaro.taoyibao.aboutapp.discover.adapter.HorizontalRecyclerAdapter;
import com.solvaro.taoyibao.aboutapp.discover.adapter.NaviAdapter;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.CircleNaviBean;
import com.solvaro.taoyibao.bean.DiscoverNewsBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.NoScrollGridview;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class newNewsActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.msg)
    ImageView msg;
    @BindView(R.id.synews_recycler)
    RecyclerView synews_recycler;
    @BindView(R.id.synews_circle_recycler)
    MaxRecyclerView synews_circle_recycler;
    /**
     * Set only after a successful category response, so it stays null until the category request
     * succeeds.
     */
    HorizontalRecyclerAdapter hadapter;
    @BindView(R.id.scroll_synewsview)
    PullToRefreshScrollView scroll_synewsview;
    @BindView(R.id.synews_circle)
    TextView synews_circle;

    /**
     * Together with isPrepared, keeps lazyLoad to one run per activity lifetime; onDestroy clears
     * both.
     */
    private boolean mHasLoadedOnce = false;
    private Context mContext;
    private boolean isLogin;
    /**
     * Page count reported by the last successful list response; pull-up only asks for a further
     * page while this is greater than page.
     */
    private int usm;
    private boolean isPrepared = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_news);
        // Set before lazyLoad is called below, so its guard lets the first load through.
        isPrepared = true;
        ButterKnife.bind(this);
        title.setText("资讯");
        msg.setVisibility(View.VISIBLE);
        isLogin = SpUtils.getIsLogin();
        mContext = this;
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        DisplayUtil.expandViewTouchDelegate(msg, 60, 60, 60, 60);
        lazyLoad();
        onClickS();
        scroll_synewsview.setMode(PullToRefreshBase.Mode.BOTH);
        scroll_synewsview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down always restarts at page 1, so initData replaces the list instead of
                // appending to it.
                page = 1;
                initData(page);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: with usm 3 and page 2, page becomes 3 and is requested; on the next
                // pull-up 3 is not greater than 3, so a toast is shown and the refresh spinner is
                // stopped by hand, because no request will stop it.
                if (usm > page) {
                    page++;
                    initData(page);
                } else {
                    ToastUtil.toastShort("淘小艺没有更多该类商品");
                    scroll_synewsview.onRefreshComplete();
                }
            }
        });
    }

    /**
     * Category type sent as "type" by initData; starts at 1 and is replaced by the tapped
     * category's type.
     */
    private int defaultType = 1;
    private List<CircleNaviBean.CircleNavi> circleNaviList = new ArrayList<>();
    private List<DiscoverNewsBean.ResponseBean.ContentBean> art_scene_list = new ArrayList<>();
    private int page = 1;

    /**
     * Returns at once if the data was already loaded or the activity is not set up; otherwise
     * starts the category and page-1 requests without waiting for either.
     */
    protected void lazyLoad() {
        if (mHasLoadedOnce || !isPrepared) {
            return;
        }
        initcirclenavi();
        page = 1;
        initData(page);
        mHasLoadedOnce = true;
    }

    public void onClickS() {
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is read again on each tap, so a login made after onCreate is
                // seen here.
                isLogin = SpUtils.getIsLogin();
                if (isLogin) {
                    startActivity(new Intent(mContext, MessageActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches the categories; error, cancel and non-"200" replies are ignored, leaving the row
     * empty and hadapter null.
     */
    private void initcirclenavi() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Find/circlesNavi");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CircleNaviBean circleNaviBean = new Gson().fromJson(result, CircleNaviBean.class);
                if (circleNaviBean.getFlag() != null && circleNaviBean.getFlag().trim().equals("200")) {
                    circleNaviList = circleNaviBean.getResponse();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    synews_recycler.setLayoutManager(layoutManager);
                    synews_recycler.setHasFixedSize(true);
                    // Nested scrolling is turned off so the outer pull-to-refresh scroll view
                    // handles all scrolling.
                    synews_recycler.setNestedScrollingEnabled(false);
                    hadapter = new HorizontalRecyclerAdapter(mContext, circleNaviList);
                    synews_recycler.setAdapter(hadapter);
                    hadapter.setmOnItemClickListener(new HorizontalRecyclerAdapter.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int postion) {
                            // Switching category changes the type used by every later initData
                            // call, then reloads from page 1.
                            defaultType = circleNaviList.get(postion).getType();
                            hadapter.setSelectIndex(postion);
                            hadapter.notifyDataSetChanged();
                            synews_circle.setText(circleNaviList.get(postion).getTitle());
                            page = 1;
                            initData(page);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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
     * Requests one page of posts for the current defaultType; pages is the page asked for, while
     * page is the shared counter that callers have already set to that value.
     */
    private void initData(final int pages) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Find/circlesList");
        params.addBodyParameter("type", String.valueOf(defaultType));
        params.addBodyParameter("p", pages + "");
        params.addBodyParameter("version", "1");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                DiscoverNewsBean discoverNewsBean = new Gson().fromJson(result, DiscoverNewsBean.class);
                // Unlike the category check, the flag is not trimmed here, so only an exact "200"
                // counts as success.
                if (discoverNewsBean.getFlag() != null && discoverNewsBean.getFlag().equals("200")) {
                    usm = discoverNewsBean.getResponse().getPage();
                    // Page 1 replaces the list and later pages append to it, so list positions
                    // keep matching the server's page order.
                    if (pages == 1) {
                        art_scene_list = discoverNewsBean.getResponse().getContent();
                    } else {
                        art_scene_list.addAll(discoverNewsBean.getResponse().getContent());
                    }
                    initArtistCirclrData();
                }
                // Runs whatever the flag is, so the spinner stops even when the reply is not a
                // success.
                scroll_synewsview.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Undoes the increment from pull-up: if page went from 2 to 3 and page 3 fails,
                // page goes back to 2 so the next pull-up asks for 3 again. The page == pages
                // check skips the rollback when page has changed since, for example after a
                // pull-down reset it to 1.
                if (pages > 1 && page == pages) {
                    page = pages - 1;
                }
                scroll_synewsview.onRefreshComplete();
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
     * Builds a new layout manager and adapter over art_scene_list on every call, so each loaded
     * page redraws the whole list.
     */
    private void initArtistCirclrData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        synews_circle_recycler.setLayoutManager(layoutManager);
        synews_circle_recycler.setHasFixedSize(true);
        synews_circle_recycler.setNestedScrollingEnabled(false);
        CommonAdapter<DiscoverNewsBean.ResponseBean.ContentBean> adapter =
                new CommonAdapter<DiscoverNewsBean.ResponseBean.ContentBean>(mContext, R.layout.news_item_layout, art_scene_list) {
                    @Override
                    public void convert(ViewHolder holder, final DiscoverNewsBean.ResponseBean.ContentBean artScene) {
                        holder.setText(R.id.title, artScene.getTitle());
                        holder.setText(R.id.content, artScene.getDescribe());
                        holder.setText(R.id.time, "发布时间：" + artScene.getAdd_time());
                        holder.setText(R.id.pagerview_num, artScene.getPageview());
                        holder.setText(R.id.comment_num, artScene.getComment_num());
                        // Hides the divider under the row whose item is found last in the list.
                        if (art_scene_list.indexOf(artScene) == art_scene_list.size() - 1) {
                            holder.setVisible(R.id.bottom_line, false);
                        } else {
                            holder.setVisible(R.id.bottom_line, true);
                        }
                        final ImageView prissize_img = (ImageView) holder.getConvertView().findViewById(R.id.prissize_img);
                        final TextView prissize_num = (TextView) holder.getConvertView().findViewById(R.id.prissize_num);
                        prissize_num.setText(artScene.getHitnum());
                        // Only a trimmed "0" shows the not-liked icon; a null or any other status
                        // shows the liked icon.
                        if (artScene.getHit_status() != null && artScene.getHit_status().trim().equals("0")) {
                            prissize_img.setImageResource(R.drawable.no_prisse_iv);
                        } else {
                            prissize_img.setImageResource(R.drawable.prissize_iv);
                        }
                        holder.setOnClickListener(R.id.prissize_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passes this row's own views, so the reply updates only the row
                                // that was tapped.
                                naviPrissize(prissize_img, prissize_num, artScene);
                            }
                        });
                        NoScrollGridview grid_news = (NoScrollGridview) holder.getConvertView().findViewById(R.id.grid_news);
                        grid_news.setFocusable(false);
                        String pic = artScene.getPic();
                        // pic holds comma-separated image addresses; each piece becomes one grid
                        // cell, and a null pic leaves the grid adapter unchanged.
                        if (pic != null) {
                            List<String> stringList = Arrays.asList(pic.split(","));
                            NaviAdapter imagesAdapter = new NaviAdapter(mContext, stringList);
                            grid_news.setAdapter(imagesAdapter);
                        }
                    }
                };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                Intent intent = new Intent(mContext, NaviDetailsActivity.class);
                Bundle bundle = new Bundle();
                // position indexes art_scene_list, which is the adapter's data, so the extras come
                // from the tapped post.
                bundle.putString("id", art_scene_list.get(position).getId());
                bundle.putString("detail_link", art_scene_list.get(position).getDetail_link());
                bundle.putString("title", art_scene_list.get(position).getTitle());
                bundle.putString("sharecontent", art_scene_list.get(position).getDescribe());
                bundle.putString("sharepictrue", art_scene_list.get(position).getShare());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                return false;
            }
        });
        synews_circle_recycler.setAdapter(adapter);
    }

    /**
     * Sends the post id to toggle its like; the reply's flag picks the new icon, and info holds
     * the count shown beside it.
     */
    private void naviPrissize(final ImageView img, final TextView num, final DiscoverNewsBean.ResponseBean.ContentBean bean) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Find/hitCircles");
        params.addBodyParameter("circles_id", bean.getId());
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // "1" and "2" both take their count from info; "1" shows the liked icon and
                    // "2" the not-liked icon.
                    if (object.getString("flag").trim().equals("1")) {
                        img.setImageResource(R.drawable.prissize_iv);
                        num.setText(object.getString("info"));
                    } else if (object.getString("flag").trim().equals("2")) {
                        img.setImageResource(R.drawable.no_prisse_iv);
                        num.setText(object.getString("info"));
                    } else if (object.getString("flag").trim().equals("401")) {
                        // not logged in: clear the stored user and ask for login
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON, or lacks the fields read here, is only logged and
                    // the row is left as it was.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast is shown; the icon and count keep their earlier values.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resetting both flags means a new instance of this activity loads its data afresh.
        mHasLoadedOnce = false;
        isPrepared = false;
    }
}
