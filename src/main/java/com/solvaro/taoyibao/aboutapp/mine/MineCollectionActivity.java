/*
 * Shows the user's saved goods as a list inside a pull-to-refresh scroll view, fetched page by
 * page from the member collection endpoint, and lets each row be removed or opened. initview wires
 * pull-down (clear and reset to page 1) and pull-up (advance the page) to initCollectionData. That
 * method appends the returned items to collection_list and sets a new adapter over that same list.
 * A row's delete action calls delete, which posts the goods id and, when the server confirms,
 * removes the matching entry from collection_list in place. collection_list and page are the
 * shared state: every request reads page, and the list is the adapter's backing data.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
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
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.GoodsDetailsNewActivity;
import com.solvaro.taoyibao.aboutapp.my.adapter.GoodsStoreAdapter;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.GoodsStore;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 我的收藏
 */
public class MineCollectionActivity extends BaseActy {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_goods_store)
    RecyclerView recycler_goods_store;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mRefresh;
    @BindView(R.id.go_back)
    ImageView go_back;


    /**
     * Set in initview to this activity; the layout manager, adapter and intents built inside the
     * network callbacks use it as their context.
     */
    private Context mContext;
    /**
     * Backing list for the adapter; it holds every page loaded since the last pull-down, and
     * delete removes entries from it directly.
     */
    private List<GoodsStore.ResponseBean> collection_list = new ArrayList<>();
    private GoodsStoreAdapter mAdapter;
    /**
     * Page number sent as "p". It starts at 1, pull-down resets it, pull-up increments it before
     * the request, and a failed request rolls it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collection);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {

        title.setText("我的收藏");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        mContext = MineCollectionActivity.this;

        //设置上下拉刷新模式
        mRefresh.setMode(PullToRefreshBase.Mode.BOTH);

        mRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clearing the list and notifying the adapter empties the visible rows at once, so
                // the reloaded first page is not appended after stale rows.
                collection_list.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                page = 1;
                initCollectionData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The page is advanced before the request goes out; onError undoes this so a
                // failed page is asked for again on the next pull-up.
                page++;
                initCollectionData();
            }
        });

        initCollectionData();
    }

    private void initCollectionData() {
        // A progress dialog is shown for each request and stopped in onSuccess or onError.
        startProgressDialog();
        RequestParams params=new RequestParams("https://api.mall.example/app229.php/Member/collectList");
        params.addBodyParameter("p",page+"");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                // If the flag is anything but "200", nothing is added and the list keeps its
                // current rows; the refresh header is still closed in onFinished.
                GoodsStore gs = new Gson().fromJson(result, GoodsStore.class);
                if(gs.getFlag().equals("200")){
                    // New items are appended, so after pulling up from page 1 to page 2 the list
                    // holds the items of both pages.
                    collection_list.addAll(gs.getResponse());
                    if(null != collection_list && collection_list.size()>0){
                        if(null != recycler_goods_store){
                            recycler_goods_store.setHasFixedSize(true);
                        }
                        // The layout manager and a new adapter over the whole list are set on
                        // every successful load, not only on the first one.
                        recycler_goods_store.setLayoutManager(new LinearLayoutManager(mContext));
                        recycler_goods_store.setHasFixedSize(true);
                        // Nested scrolling is turned off so the enclosing pull-to-refresh scroll
                        // view does the scrolling.
                        recycler_goods_store.setNestedScrollingEnabled(false);
                        mAdapter = new GoodsStoreAdapter(mContext,collection_list);
                        mAdapter.setOnDelListener(new GoodsStoreAdapter.onSwipeListener() {
                            @Override
                            public void onDel(int pos) {
                                // The position is turned into its goods id here, and delete later
                                // finds the row again by that id, because positions may shift
                                // before the reply arrives.
                                delete(collection_list.get(pos).getGid());
                            }

                            @Override
                            public void Jump(int pos) {
                                Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                                Bundle bundle = new Bundle();
                                // The goods id goes in as a string extra, while the flags go into
                                // a bundle that is merged into the same intent.
                                intent.putExtra("id",collection_list.get(pos).getGid()+"");
                                // isQiangGou is true only when is_activity is exactly "1",
                                // is_enqiury is true only when is_enquiry is 1, and enquiring is
                                // copied unchanged.
                                if(collection_list.get(pos).getIs_activity().equals("1")){
                                    bundle.putBoolean("isQiangGou", true);
                                }else{
                                    bundle.putBoolean("isQiangGou", false);
                                }
                                if(collection_list.get(pos).getIs_enquiry()==1){
                                    bundle.putBoolean("is_enqiury", true);
                                }else {
                                    bundle.putBoolean("is_enqiury", false);
                                }
                                bundle.putInt("enquiring", collection_list.get(pos).getEnquiring());
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });

                        recycler_goods_store.setAdapter(mAdapter);

                        recycler_goods_store.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // On each finger lift, any swipe menu that SwipeMenuLayout holds
                                // as open is closed. Returning false leaves the event to the
                                // list's normal scroll and click handling.
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                                    if (viewCache != null) {
                                        viewCache.smoothClose();
                                    }
                                }
                                return false;
                            }
                        });

                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("============onError=============");
                stopProgressDialog();
                // Rolling back undoes the increment from the pull-up. If loading page 3 fails,
                // page returns to 2 and the next pull-up asks for page 3 again; page 1 is never
                // lowered.
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastShort("网络请求失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Closing the refresh header here covers both the success path and the error path.
                mRefresh.onRefreshComplete();
            }
        });
    }

    /**
     * Posts the goods id to the collect endpoint and handles the reply. A flag of 401 clears the
     * saved user info, the server's cancel-success message removes the row, and any other message
     * is shown as a toast.
     */
    private void delete(final int gid) {
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Member/collect");
        params.addBodyParameter("id", gid+"");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);

                if(info.getFlag() == 401){
                    SpUtils.setUserInfo(null);
                }else{
                    if (info.getMsg().equals("取消成功")) {
                        // Only the first row whose gid matches is removed, and notifyItemRemoved
                        // with its index updates just that row; if no row matches, nothing
                        // changes.
                        for (int i = 0; i < collection_list.size(); i++) {
                            if (collection_list.get(i).getGid() == gid) {
                                collection_list.remove(i);
                                mAdapter.notifyItemRemoved(i);
                                break;
                            }
                        }
                    } else {
                        ToastUtil.toastShort(info.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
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


    @OnClick({R.id.go_back})
    public void onClick(View view) {
        switch (view.getId()) {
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
