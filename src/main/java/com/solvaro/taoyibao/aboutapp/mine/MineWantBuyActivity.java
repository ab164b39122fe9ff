/*
 * Lists the user's posted want-to-buy entries in a pull-to-refresh scroll view, loading them page
 * by page from a remote endpoint and letting rows be deleted by swiping. onCreate binds the views
 * and calls initview, which sets up the refresh listener and starts the first load.
 * initWantbuyData appends each page to wantBut_list and rebuilds the adapter over that list.
 * delQiuGou deletes an entry on the server and then removes it from the same list. page and
 * wantBut_list are the shared state: pull-down resets both, pull-up advances page, and a failed
 * load steps page back.
 */
package com.solvaro.taoyibao.aboutapp.mine;

import android.content.Context;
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
import com.solvaro.taoyibao.aboutapp.my.adapter.MyQiuGouAdapter;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.WantShopBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MineWantBuyActivity extends BaseActy {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mRefresh;
    @BindView(R.id.recycler_my_qiu_gou)
    RecyclerView recycler_my_qiu_gou;
    @BindView(R.id.go_back)
    ImageView go_back;

    private Context mContext;
    /**
     * Holds every entry loaded since the last pull-down. The adapter is built over this same list,
     * so removals made here show up after a notify call.
     */
    private List<WantShopBean.Response> wantBut_list = new ArrayList<>();
    /**
     * 1-based page number sent as "p". It is 1 after a pull-down and grows by one on each pull-up.
     */
    private int page;
    /**
     * Stays null until the first successful non-empty load, which is why the pull-down handler
     * checks it before notifying.
     */
    MyQiuGouAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_want_buy);
        // Binding must happen before initview, because initview uses the bound views at once.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {

        title.setText("我发布的求购");
        // Widens the back button's touch area by 60 on each side, so taps near the small icon
        // still count.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

        page = 1;
        mContext = this;

        // BOTH turns on pull-down for reload and pull-up for the next page.
        mRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        mRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clearing before the reload keeps page 1 from being appended after the old rows.
                // The notify call stops the view from showing the cleared rows while the request
                // runs.
                wantBut_list.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                page = 1;
                initWantbuyData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Results of the next page are appended to the list rather than replacing it.
                page++;
                initWantbuyData();
            }
        });

        initWantbuyData();
    }

    private void initWantbuyData() {
        RequestParams params = new RequestParams("https://api.market.example/app229.php/Member/wantbuyList");
        params.addBodyParameter("p", "" + page);
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                WantShopBean wantShopBean = new Gson().fromJson(s, WantShopBean.class);
                // Only the string flag "200" is handled. Any other flag leaves the list and the
                // view as they were.
                if (null != wantShopBean.getFlag() && wantShopBean.getFlag().equals("200")) {
                    if (wantShopBean.getResponse() != null) {
                        wantBut_list.addAll(wantShopBean.getResponse());
                    }
                    // The RecyclerView is set up only when the list has rows. On an empty result,
                    // any adapter already in place stays.
                    if (wantBut_list != null && wantBut_list.size() > 0) {
                        if (recycler_my_qiu_gou != null) {
                            recycler_my_qiu_gou.setHasFixedSize(true);
                            // Nested scrolling is turned off so the list moves with the outer
                            // pull-to-refresh scroll view instead of scrolling on its own.
                            recycler_my_qiu_gou.setNestedScrollingEnabled(false);
                        }
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recycler_my_qiu_gou.setLayoutManager(linearLayoutManager);
                        // A new adapter is built on each successful load, always over the whole
                        // accumulated list.
                        mAdapter = new MyQiuGouAdapter(mContext, wantBut_list);
                        mAdapter.setOnDelListener(new MyQiuGouAdapter.onSwipeListener() {
                            @Override
                            public void onDel(int pos) {
                                // Maps the swiped row to its entry id. The row itself is removed
                                // only after the server confirms the delete.
                                delQiuGou(wantBut_list.get(pos).getId());
                            }
                        });
                        recycler_my_qiu_gou.setAdapter(mAdapter);
                        recycler_my_qiu_gou.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // When a finger lifts anywhere on the list, any swipe menu left
                                // open in SwipeMenuLayout's cache is closed. Returning false lets
                                // the RecyclerView still handle the event normally.
                                if (event.getAction() == MotionEvent.ACTION_UP) {
                                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                                    if (null != viewCache) {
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
            public void onError(Throwable throwable, boolean b) {
                // Steps back so the next pull-up asks for the failed page again. page never drops
                // below 1.
                if (page > 1) {
                    page--;
                }
                ToastUtil.toastShort("加载失败");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {
                // onFinished runs after both success and error, so the refresh indicator always
                // stops.
                mRefresh.onRefreshComplete();
            }
        });
    }

    private void delQiuGou(final String id) {
        RequestParams params = new RequestParams("https://api.market.example/app229.php/Member/deleteWantbuy");
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                Info info = new Gson().fromJson(s, Info.class);
                // This endpoint's success flag is the number 1, while the list endpoint uses the
                // string "200".
                if (info.getFlag() == 1) {
                    // The entry is looked up by id instead of by the swiped position, because a
                    // pull-down may clear or change the list before the response arrives.
                    // notifyItemRemoved with the found index animates only that row.
                    for (int i = 0; i < wantBut_list.size(); i++) {
                        if (id.equals(wantBut_list.get(i).getId())) {
                            wantBut_list.remove(i);
                            mAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ToastUtil.toastShort("删除失败");
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Only the back button is routed here, and it closes the screen.
     */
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
