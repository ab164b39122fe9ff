/*
 * Shows the message list for this device: on creation and on each pull-down refresh it posts the
 * JPush registration ID to the message-list endpoint, parses the reply with Gson and, when the
 * flag is "200", builds a new RecyclerView adapter over the returned list. Tapping an item with
 * status 0 first reports its sid through readMessage and then opens XiaoxiDetailActivity with the
 * item's URL and title; status 1 opens it without reporting. The datas list and mAdapter are
 * shared by the refresh listener, the request callback and the click handler, and both are
 * replaced together on every successful load.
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
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.XiaoXi;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 消息中心
 */
public class XiaoXiActivity extends BaseActy {
    @BindView(R.id.recycler_xiao_xi)
    RecyclerView mRecyclerXiaoXi;
    /**
     * Rebuilt on each successful load over the new datas list; the refresh listener and the click
     * listener reach the current instance through this field.
     */
    private CommonAdapter mAdapter;
    private Context mContext;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mRefresh;
    /**
     * Holds the list from the latest flag-200 reply and stays null until the first one, which is
     * why the refresh listener checks it before clearing.
     */
    private List<XiaoXi.ResponseBean> datas;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        mContext = this;
        // Binding must come after setContentView so the ids resolve, and before the title and
        // touch-delegate calls, which use the bound fields.
        ButterKnife.bind(this);
        title.setText("消息中心");
        // Grows the back button's tap area by 60 on every side.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

        initview();
    }

    private void initview() {
        // Only a pull down from the top starts a refresh.
        mRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Empties the shown list before the new request so old rows disappear while
                // loading; skipped before the first successful load, when datas and mAdapter are
                // both still null.
                if (datas != null) {
                    datas.clear();
                    mAdapter.notifyDataSetChanged();
                }

                initMessageList();
            }
        });
        // Initial load, run once per creation and separate from refreshes.
        initMessageList();
    }

    /**
     * 获取消息列表
     */
    private void initMessageList() {
        // The dialog is dismissed in both onSuccess and onError, so either outcome closes it.
        startProgressDialog();
        String URL = "https://api.shopapp.example/app229.php/Index/messageList";
        RequestParams params = new RequestParams(URL);
        // The only parameter is the device's JPush registration ID; no user account is sent.
        params.addParameter("receive_id", JPushInterface.getRegistrationID(getApplicationContext()));
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                Logger.json(result);
                Gson gson = new Gson();
                XiaoXi mXiaoxi = gson.fromJson(result, XiaoXi.class);
                // Only flag "200" replaces the list and adapter; any other flag keeps whatever is
                // shown (after a refresh, the cleared list) and just ends the refresh.
                if (mXiaoxi.getFlag().equals("200")) {
                    datas = mXiaoxi.getResponse();
                    if (mRecyclerXiaoXi != null) {
                        mRecyclerXiaoXi.setHasFixedSize(true);
                    }
                    // A new LinearLayoutManager is set on every successful load, together with the
                    // new adapter.
                    mRecyclerXiaoXi.setLayoutManager(new LinearLayoutManager(mContext));
                    mRecyclerXiaoXi.setHasFixedSize(true);

                    // With nested scrolling off, the list does not scroll on its own inside the
                    // PullToRefreshScrollView; the outer scroll view moves the whole list.
                    mRecyclerXiaoXi.setNestedScrollingEnabled(false);
                    mAdapter = new CommonAdapter<XiaoXi.ResponseBean>(mContext, R.layout.item_xiao_xi, datas) {
                        @Override
                        public void onBindViewHolder(ViewHolder viewHolder, int i) {
                            super.onBindViewHolder(viewHolder, i);
                            // Applies AutoLayout scaling to each item view as it is bound, after
                            // the base class has filled it through convert.
                            AutoUtils.auto(viewHolder.getConvertView());
                        }

                        @Override
                        public void convert(ViewHolder holder, XiaoXi.ResponseBean bean) {
                            bean.getStatus();
                            // Fills title, time and description from the bean; status does not
                            // change how the row looks.
                            holder.setText(R.id.tv_title, bean.getTitle());
                            holder.setText(R.id.tv_time, bean.getAdd_time());
                            holder.setText(R.id.tv_des, bean.getContent());
                        }
                    };
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Object o, final int position) {
                            // Status picks the path: 0 reports the sid and opens the detail page,
                            // 1 only opens it, and any other value opens nothing. In every case
                            // the item is then set to 1 and re-bound, so a second tap on a former
                            // status-0 item skips the report.
                            if (datas.get(position).getStatus() == 0) {
                                readMessage(datas.get(position).getSid());
                                Intent intent = new Intent(mContext, XiaoxiDetailActivity.class);
                                // XiaoxiDetailActivity reads the page URL from the "xiaoxibean"
                                // extra and its heading from "title".
                                intent.putExtra("xiaoxibean", datas.get(position).getUrl());
                                intent.putExtra("title", datas.get(position).getTitle());
                                startActivity(intent);
                            } else if (datas.get(position).getStatus() == 1) {
                                Intent intent = new Intent(mContext, XiaoxiDetailActivity.class);
                                intent.putExtra("xiaoxibean", datas.get(position).getUrl());
                                intent.putExtra("title", datas.get(position).getTitle());
                                startActivity(intent);
                            }
                            datas.get(position).setStatus(1);
                            mAdapter.notifyItemChanged(position);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                            return false;
                        }
                    });
                    mRecyclerXiaoXi.setAdapter(mAdapter);
                }
                // Ends the pull-to-refresh animation after any parsed reply, whatever the flag.
                mRefresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a failed request the dialog and the refresh animation both stop and a short
                // error toast shows; the list is not reloaded.
                stopProgressDialog();
                mRefresh.onRefreshComplete();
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
     * 设置消息为已读消息
     */
    private void readMessage(String sid) {
        // Sends the sid with the registration ID. The reply is only logged and failures are
        // ignored, so the local status change made by the click handler stands either way.
        String URL = "https://api.shopapp.example/app229.php/Index/readMessage";
        RequestParams params = new RequestParams(URL);
        params.addParameter("sid", sid);
        params.addParameter("receive_id", JPushInterface.getRegistrationID(getApplicationContext()));
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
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

    @OnClick(R.id.go_back)
    public void onClick() {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 1 reloads the list; other codes are ignored.
        if (requestCode == 1) {
            initMessageList();
        }
    }
}
