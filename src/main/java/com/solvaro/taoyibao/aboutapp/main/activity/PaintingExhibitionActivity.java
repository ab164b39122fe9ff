/*
 * Shows a paged list of painting exhibitions in a pull-to-refresh RecyclerView, and opens the
 * message screen or login from the msg icon. initData posts the page number and version "1", then
 * parses the JSON into NewExhibitionListBean and stores the total page count in msu. For page 1 it
 * sets a new NewPaintListAdapter over the returned list; for later pages it appends to that list
 * and notifies the adapter. Pull down resets page to 1; pull up increments page first and requests
 * it only if it does not exceed msu. A failed request lowers page again.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.discover.bean.NewPaintListAdapter;
import com.solvaro.taoyibao.aboutapp.mall.SpacesItemDecoration;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.NewExhibitionListBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class PaintingExhibitionActivity extends BaseActy {

    @BindView(R.id.title) TextView title;
    @BindView(R.id.go_back) ImageView go_back;
    @BindView(R.id.msg) ImageView msg;
    /**
     * Wraps the RecyclerView that initView obtains through getRefreshableView.
     */
    @BindView(R.id.scroll_sypaint) PullToRefreshRecyclerView scroll_sypaint;
    private RecyclerView correct_recycler;

    private boolean isLogin;
    /**
     * Together with isPrepared, this gates lazyLoad. onCreate sets isPrepared, and onDestroy
     * clears both flags.
     */
    private boolean mHasLoadedOnce = false;
    private boolean isPrepared = false;

    private int page = 1;//页码
    private int msu;//总页数
    private List<NewExhibitionListBean.ResponseBean.ContentBean> exhibition_list = new ArrayList<>();

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painting_exhibition);
        ButterKnife.bind(this);
        isPrepared = true;
        title.setText("画展");
        msg.setVisibility(View.VISIBLE);
        // Enlarges the tap area of the back and message icons by 60 on every side through
        // DisplayUtil.
        DisplayUtil.expandViewTouchDelegate(go_back,60, 60, 60, 60);
        DisplayUtil.expandViewTouchDelegate(msg,60,60,60,60);

        mContext=this;
        // Read here and again whenever the msg icon is tapped, so a later login is seen.
        isLogin = SpUtils.getIsLogin();
        initView();
        page = 1;
        initData(page);
    }

    private void lazyLoad() {
        // Loads page 1 at most once: it returns if a load already happened or if onCreate has not
        // prepared the views.
        if (mHasLoadedOnce || isPrepared == false) {
            return;
        }else {
            page = 1;
            initData(page);
            mHasLoadedOnce = true;
        }
    }

    private void initView() {
        correct_recycler = scroll_sypaint.getRefreshableView();
        correct_recycler.setHasFixedSize(true);
        correct_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off on the inner RecyclerView.
        correct_recycler.setNestedScrollingEnabled(false);
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        correct_recycler.addItemDecoration(decoration);

        scroll_sypaint.setMode(PullToRefreshBase.Mode.BOTH);
        scroll_sypaint.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page=1;
                initData(page);
            }
            @Override public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Page is raised before the check. Example: with msu=3 and page=3, page becomes 4,
                // no request goes out, and page stays 4 until a pull down sets it back to 1.
                // Before any success msu is 0, so any pull up is refused.
                page++;
                if (page<=msu){
                    initData(page);
                }else {
                    scroll_sypaint.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类商品了");
                }
            }
        });
    }

    /**
     * 获取画展列表
     * @param page
     */
    private void initData(final int page) {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Find/exhibitionList");
        params.addParameter("p", page);
        params.addBodyParameter("version","1");
        HttpUtils.post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override public void onSuccess(String result) {
                NewExhibitionListBean newExhibitionListBean = new Gson().fromJson(result, NewExhibitionListBean.class);
                // A response without a flag, or with a flag other than "200", leaves the list and
                // the adapter unchanged.
                if (newExhibitionListBean.getFlag()!=null) {
                    if (newExhibitionListBean.getFlag().equals("200")) {
                        msu= newExhibitionListBean.getResponse().getPage();
                        // Tests the field page; the final parameter of the same name is what
                        // onError compares against.
                        if (PaintingExhibitionActivity.this.page==1) {
                            // Replaces the list reference; later pages are appended to this new
                            // list, which the new adapter holds.
                            exhibition_list = newExhibitionListBean.getResponse().getContent();
                            // Page 1 sets a new adapter over exhibition_list; later pages notify it.
                            correct_recycler.setAdapter(new NewPaintListAdapter(mContext,exhibition_list));
                        }else {
                            exhibition_list.addAll(newExhibitionListBean.getResponse().getContent());
                            correct_recycler.getAdapter().notifyDataSetChanged();
                        }
                    }
                }
                // Runs for every parsed response whatever the flag. Cancels never reach it;
                // onError completes the refresh itself.
                scroll_sypaint.onRefreshComplete();
            }
            @Override public void onError(Throwable ex, boolean isOnCallback) {
                // The parameter is the page that failed. Example: a pull up to page 2 fails, so
                // the field goes back to 1; a failed page 1 leaves it at 1.
                if (page>1) {
                    PaintingExhibitionActivity.this.page--;
                }
                scroll_sypaint.onRefreshComplete();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }
            @Override public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }
            @Override public void onFinished() {
            }
        });
    }

    @OnClick({R.id.go_back, R.id.msg}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.msg:
                // If the user is logged in, MessageActivity opens; otherwise LoginActivity opens
                // with the "fromother" extra set to true.
                isLogin = SpUtils.getIsLogin();
                if (isLogin){
                    startActivity(new Intent(mContext,MessageActivity.class));
                }else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother",true);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Clearing both flags makes lazyLoad return early from here on.
        mHasLoadedOnce=false;
        isPrepared=false;
    }
}
