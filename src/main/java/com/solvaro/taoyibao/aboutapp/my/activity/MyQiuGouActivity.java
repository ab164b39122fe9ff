/*
 * Shows a paged list of the user's want-buy entries, with pull-to-refresh, load-more and
 * swipe-to-delete. The shared datas list backs the adapter. refreshData fetches the page number
 * held in page and appends the results. Refresh clears the list and resets to page 1, load-more
 * advances the page, and a failed request steps it back. onRestart rebuilds the adapter and
 * reloads from page 1. delQiuGou removes an entry on the server and then drops the matching row
 * locally; a 401 reply offers the login screen.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.AddQiuGouActivity;
import com.solvaro.taoyibao.aboutapp.my.adapter.MyQiuGouAdapter;
import com.solvaro.taoyibao.app.BaseNoToolBarActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.MyQiuGou;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MyQiuGouActivity extends BaseNoToolBarActy {

    @BindView(R.id.iv_back)
    ImageView         mIvBack;
    @BindView(R.id.tv_add)
    TextView          mTvAdd;
    @BindView(R.id.my_top_top)
    LinearLayout      mMyTopTop;
    @BindView(R.id.recycler_my_qiu_gou)
    RecyclerView      mRecyclerMyQiuGou;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout mRefresh;
    private Context mContext;

    /**
     * The adapter is built over this same list, so every change here is followed by a notify call.
     */
    List<MyQiuGou.ResponseBean> datas = new ArrayList<>();
    MyQiuGouAdapter mAdapter;
    /**
     * One-based page number, sent to the server as "p".
     */
    private int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qiu_gou);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        mContext = this;
        ButterKnife.bind(this);
        page = 1;
        // The adapter must exist before refreshData's success callback calls mAdapter.
        // initMyQiuGouList creates it, so it runs before the first fetch can complete.
        initMyQiuGouList();
        refresh();
    }

    private void refresh() {
        SinaRefreshView headerView = new SinaRefreshView(mContext);// 新浪样式
        mRefresh.setHeaderView(headerView);
        mRefresh.setEnableLoadmore(true);// 设置加载更多
        mRefresh.setPureScrollModeOn(false); // 设置纯滚动

        mRefresh.setOnRefreshListener(new TwinklingRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing before resetting to page 1 keeps page-1 results from being appended
                // after stale rows.
                datas.clear();
                if (mAdapter != null) mAdapter.notifyDataSetChanged();
                page = 1;
                refreshData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // For example, page 2 becomes 3. If that request fails, onError returns it to 2 so
                // the next load-more asks for page 3 again.
                page++;
                refreshData();
            }
        });
    }

    private void refreshData() {

        startProgressDialog("正在加载...");
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Member/wantbuyList");
        params.addBodyParameter("p", page+"");
        HttpUtils.get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);

                MyQiuGou myQiuGou = new Gson().fromJson(result, MyQiuGou.class);
                // The list reply's flag is a string, and only "200" appends rows. Any other flag
                // shows the server message and leaves the list unchanged.
                if(myQiuGou.getFlag().equals("200")){
                    datas.addAll(myQiuGou.getResponse());
                    mAdapter.notifyDataSetChanged();
                }else{
                    ToastUtil.toastShort(myQiuGou.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Never drops below 1, so a failed first-page load still requests page 1 next
                // time.
                if (page > 1) page--;
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after either outcome and stops both the refresh and load-more indicators,
                // whichever one started the request.
                stopProgressDialog();
                mRefresh.finishLoadmore();
                mRefresh.finishRefreshing();
            }
        });
    }

    private void delQiuGou(String sid) {
        startProgressDialog("正在删除...");
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Member/deleteWantbuy");
        params.addBodyParameter("id", sid);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);

                // Unlike the list reply, the delete reply's flag is an int, and 1 means success.
                if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    // Finds the row by id rather than by the swiped position. Only the first match
                    // is removed and animated out. If no row has that id, nothing changes.
                    for (int i = 0; i < datas.size(); i++) {
                        if (sid.equals(datas.get(i).getId())) {
                            datas.remove(i);
                            mAdapter.notifyItemRemoved(i);
                            break;
                        }
                    }
                } else if (info.getFlag() == 401) {
                    // A 401 clears the stored user info before asking whether to log in again.
                    SpUtils.setUserInfo(null);
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setCancelable(true)
                            .setMessage(info.getMsg() + ",要重新登录吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext,
                                            LoginActivity.class);
                                    intent.putExtra("fromother", true);
                                    startActivityForResult(intent, 1);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("删除失败，请稍后重试");
            }

            @Override
            public void onFinished() {
                stopProgressDialog();
            }
        });
    }

    /**
     * When the user returns to this screen, for example after adding an entry, the list reloads
     * from page 1 with a new adapter.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        page = 1;
        initMyQiuGouList();
    }

    /**
     * Clears datas, attaches a new adapter over it with the delete callback, and fetches the
     * current page.
     */
    private void initMyQiuGouList() {
        datas.clear();
        mRecyclerMyQiuGou.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyQiuGouAdapter(mContext, datas);
        mAdapter.setOnDelListener(new MyQiuGouAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // pos indexes datas, which the adapter shares, so it identifies the swiped entry's
                // id.
                delQiuGou(datas.get(pos).getId());
            }
        });
        mRecyclerMyQiuGou.setAdapter(mAdapter);
        refreshData();
    }

    /**
     * The back icon closes the screen, and the add text opens AddQiuGouActivity.
     */
    @OnClick({ R.id.iv_back, R.id.tv_add })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:

                Intent intent = new Intent(mContext, AddQiuGouActivity.class);
                startActivity(intent);

                break;
        }
    }
}
