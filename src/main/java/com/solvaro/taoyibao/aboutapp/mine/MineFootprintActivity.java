/*
 * Shows the member's footprint list, fetched from the server, in a RecyclerView inside a
 * pull-to-refresh scroll view, and lets rows be deleted through a swipe menu. onCreate binds the
 * views and calls initview, which sets up pull-down refresh and makes the first request. Every
 * load, first or refreshed, goes through initFootprintData, which builds a new adapter over the
 * returned list. foot_print_list is the shared state: the adapter is built over it, the delete
 * callback reads ids from it by position, and a confirmed delete removes the matching entry from
 * it.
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
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.adapter.MyZuJiAdapter;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.ZuJi;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MineFootprintActivity extends BaseActy {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mRefresh;
    @BindView(R.id.footprint_recyclerview)
    RecyclerView footprint_recyclerview;
    @BindView(R.id.go_back)
    ImageView go_back;
    /**
     * Set in initview before the first request, because the success callback uses it to build the
     * layout manager and the adapter.
     */
    private Context mContext;

    /**
     * Starts empty and is replaced by the server's list on each successful load, so the adapter
     * built in that same callback is the one that matches it.
     */
    private List<ZuJi.ResponseBean> foot_print_list = new ArrayList<>();
    private MyZuJiAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_footprint);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        // Must follow setContentView, because the binding looks up title, refresh, the
        // RecyclerView and go_back in the window's views, and it throws if a required one is
        // missing.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        title.setText("我的足迹");
        // Passes 60 for each of the four sides to widen the back button's touch area beyond its
        // drawn bounds.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        mContext = this;

        //PullToRefreshScrollView设置
        mRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // A pull empties the list and notifies the current adapter so the old rows vanish while
        // the new request runs. The null check covers a pull made before any load has succeeded,
        // when no adapter exists yet.
        mRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                foot_print_list.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                initFootprintData();
            }
        });
        // First load, made once as the screen is set up.
        initFootprintData();
    }

    private void initFootprintData() {
        // The dialog is stopped in onSuccess and in onError, while onFinished ends the
        // pull-to-refresh indicator in either case.
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.shop-service.example/app229.php/Member/footprintList");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                ZuJi zuJi = new Gson().fromJson(result, ZuJi.class);
                // Only the string flag "200" updates the screen. A null or any other flag leaves
                // it as it was and shows no message, which after a pull means an empty list.
                if (zuJi.getFlag() != null && zuJi.getFlag().equals("200")) {
                    foot_print_list = zuJi.getResponse();
                    // The layout manager and adapter are rebuilt on every success. Turning nested
                    // scrolling off makes the rows scroll with the outer ScrollView instead of on
                    // their own.
                    footprint_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                    footprint_recyclerview.setHasFixedSize(true);
                    footprint_recyclerview.setNestedScrollingEnabled(false);
                    mAdapter = new MyZuJiAdapter(mContext, foot_print_list);
                    mAdapter.setOnDelListener(new MyZuJiAdapter.onSwipeListener() {
                        @Override
                        public void onDel(int pos) {
                            // The id is read from the shared list at the adapter position. The row
                            // is removed only after the server confirms the delete.
                            int id = foot_print_list.get(pos).getId();
                            delete(id);
                        }
                    });
                    footprint_recyclerview.setAdapter(mAdapter);
                    // On every finger lift inside the list, this closes whichever swipe menu
                    // SwipeMenuLayout reports as open. Returning false lets the RecyclerView still
                    // handle the event, so scrolling and taps keep working.
                    footprint_recyclerview.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                //获取当前展开的侧滑菜单
                                SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                                if (viewCache != null) {
                                    //关闭侧滑菜单
                                    viewCache.smoothClose();
                                }
                            }
                            return false;
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                ToastUtil.toastShort("加载失败，请检查网络");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the pull indicator
                // never stays spinning.
                mRefresh.onRefreshComplete();
            }
        });
    }

    /**
     * Sends the footprint id as a form field. Flag 401 clears the stored user info, flag 1 removes
     * the entry, and any other flag toasts the server's message. This response's flag is compared
     * as an int, while the list response's flag is compared as the string "200".
     */
    private void delete(final int id) {
        RequestParams params = new RequestParams("https://api.shop-service.example/app229.php/Member/deleteFootprint");
        params.addBodyParameter("id", id + "");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info requestInfo = new Gson().fromJson(result, Info.class);
                if (requestInfo.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                } else if (requestInfo.getFlag() == 1) {
                    // Searches by id rather than by the swiped position, because positions can
                    // shift while the request is in flight. For example, with ids [7, 9, 12],
                    // deleting 9 removes index 1 and notifies the adapter of a removal at 1.
                    for (int i = 0; i < foot_print_list.size(); i++) {
                        if (foot_print_list.get(i).getId() == id) {
                            foot_print_list.remove(i);
                            mAdapter.notifyItemRemoved(i);
                            // Stops at the first match, so only one entry with that id is removed.
                            break;
                        }
                    }
                } else {
                    ToastUtil.toastShort(requestInfo.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("删除失败，请检查网络");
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
