/*
 * Shows a paged list of enquiry items that loads more on pull-up and reloads on pull-down.
 * onCreate finds the views, wires the pull listener, starts the first load through lazyLoad and
 * then attaches the click handlers. initAskBabyData posts the current page to the enquiryList
 * endpoint. Page 1 replaces the list and builds a new adapter; later pages are appended to it. The
 * shared page, response and enqiuryList fields link the pull handlers to the network callback.
 * Tapping an item opens its goods detail, and the message icon opens messages or login depending
 * on the stored login flag.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.EnqiuryBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class NewproctuActivity extends BaseActy {
    TextView title;
    ImageView go_back;
    ImageView sy_goTop;
    ImageView msg;
    PullToRefreshScrollView synew_refresh;
    MaxRecyclerView recycler_synew;

    /**
     * The activity itself, used as the Context for adapters, image loading and Intents.
     */
    private NewproctuActivity mContext;
    private CommonAdapter<EnqiuryBean.Response.Enqiury> adapter;
    /**
     * Response from the last successful load. Its getPage value is the page limit checked on
     * pull-up, and null means nothing has loaded yet.
     */
    private EnqiuryBean.Response response;

    /**
     * One-based page number posted as "p". Pull-up raises it before requesting, and an error rolls
     * it back.
     */
    private int page = 1;
    /**
     * After the first page loads, this is the same list object the response returned and the
     * adapter holds, so clear() on pull-down also empties what the adapter shows.
     */
    private List<EnqiuryBean.Response.Enqiury> enqiuryList = new ArrayList<>();
    private boolean isLogin;
    /**
     * Together these flags keep lazyLoad to one request per activity instance; onDestroy resets
     * both.
     */
    private boolean isPrepared,mHasLoadedOnce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newproctu);
        title = (TextView)findViewById(R.id.title);
        go_back = (ImageView)findViewById(R.id.go_back);
        sy_goTop = (ImageView)findViewById(R.id.sy_goTop);
        msg = (ImageView)findViewById(R.id.msg);
        synew_refresh = (PullToRefreshScrollView)findViewById(R.id.synew_refresh);
        recycler_synew = (MaxRecyclerView)findViewById(R.id.recycler_synew);
        ButterKnife.bind(this);
        mContext = this;
        isPrepared=true;
        // This value is only a starting point; the message icon reads the login flag again on each
        // tap.
        isLogin= SpUtils.getIsLogin();
        initView();
        lazyLoad();
        onClicks();
    }

    private void lazyLoad(){
        // The first page loads only when onCreate has set isPrepared and nothing has loaded
        // before. mHasLoadedOnce then blocks any repeat call.
        if (!mHasLoadedOnce && isPrepared) {
            initAskBabyData();
            mHasLoadedOnce=true;
        }
    }
    private void initView() {
        title.setText("询宝");
        go_back.setVisibility(View.VISIBLE);
        msg.setVisibility(View.VISIBLE);

        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        DisplayUtil.expandViewTouchDelegate(msg, 60, 60, 60, 60);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_synew.setLayoutManager(linearLayoutManager);
        recycler_synew.setHasFixedSize(true);
        recycler_synew.setNestedScrollingEnabled(false);
        // BOTH turns on pull-down to reload and pull-up to load the next page.
        synew_refresh.setMode(PullToRefreshBase.Mode.BOTH);
        synew_refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A reload starts again from page 1. The shared list is cleared and the adapter
                // notified first, so old rows disappear while the request runs.
                page=1;
                if (enqiuryList!=null) {
                    enqiuryList.clear();
                }
                if (adapter!=null) {
                    adapter.notifyDataSetChanged();
                }
                initAskBabyData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Before any response, page goes back to 1. Otherwise it steps forward: with
                // getPage 3 and page 3, page becomes 4, which exceeds 3, so the back-to-top icon
                // is hidden.
                page = response == null ? 1 : page + 1;
                if (response == null || page>response.getPage()) {
                    if (sy_goTop!=null) {
                        sy_goTop.setVisibility(View.GONE);
                    }
                }else {
                    if (sy_goTop!=null) {
                        sy_goTop.setVisibility(View.VISIBLE);//显示回到顶部
                    }
                }
                // The request is sent even when page is past response.getPage().
                initAskBabyData();
            }
        });
    }
    /**
     * 请求询宝数据
     */
    private void initAskBabyData() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/index/enquiryList");
        // The page number is sent as text; for example page 2 is posted as "2".
        params.addBodyParameter("p", page+"");
        HttpUtils.post(params, new org.xutils.common.Callback.CommonCallback<String>(){
            @Override
            public void onCancelled(CancelledException arg0) {
            }
            @Override
            public void onError(Throwable ex, boolean is) {
                // If loading page 3 fails, page drops back to 2 so the next pull-up asks for page
                // 3 again; page 1 never drops to 0.
                if (page > 1) {
                    page--;
                }
                // Ends the pull indicator on failure as well as on success.
                synew_refresh.onRefreshComplete();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }
            @Override
            public void onFinished() {
            }
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                EnqiuryBean enqiuryBean = gson.fromJson(result, EnqiuryBean.class);
                // The flag is trimmed before it is compared, so " 200 " is also accepted.
                if (enqiuryBean.getFlag()!=null&&enqiuryBean.getFlag().trim().equals("200")) {
                    response = enqiuryBean.getResponse();
                    // Page 1 takes over the response's list object, and any later page appends its
                    // items to that same list.
                    if (page == 1) enqiuryList = response.getEnquiry(); else enqiuryList.addAll(response.getEnquiry());
                    if (page==1) {
                        sy_goTop.setVisibility(View.GONE);
                        // A new adapter is built for every page-1 load, so a pull-down reload
                        // replaces the adapter rather than reusing it.
                        adapter = new CommonAdapter<EnqiuryBean.Response.Enqiury>(mContext,R.layout.enqiury_item_layout,enqiuryList) {
                            @Override
                            public void convert(ViewHolder holder, final EnqiuryBean.Response.Enqiury enqiury) {
                                ImageView enqiury_picture = holder.getConvertView().findViewById(R.id.enqiury_picture);
                                // The picture fills the screen width and is half as tall, so a
                                // 1080-pixel-wide screen gives a 1080×540 image.
                                enqiury_picture.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(mContext),DisplayUtil.getScreenWidth(mContext)/2));
                                ImageLoaderUtils.displayImage(mContext, enqiury.getPicture(), enqiury_picture, R.drawable.tuijian_da);
                                //显示头像
                                RoundImageView roundImageView = holder.getConvertView().findViewById(R.id.artist_icon);
                                ImageLoaderUtils.displayImage(mContext, enqiury.getHead_picture(), roundImageView, R.drawable.tuijian_da);
                                holder.setText(R.id.artist_name,TextUtils.isEmpty(enqiury.getArtist_name())?"":enqiury.getArtist_name());
                                holder.setText(R.id.goods_name,TextUtils.isEmpty(enqiury.getGoods_name())?"":enqiury.getGoods_name());
                                holder.setText(R.id.goods_size,TextUtils.isEmpty(enqiury.getSize())?"":enqiury.getSize());
                                // Tapping the price opens the goods detail in enquiry mode,
                                // passing the goods id and the item's enquiring value.
                                holder.setOnClickListener(R.id.enqiury_price,new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext,GoodsDetailsNewActivity.class);
                                        intent.putExtra("id",enqiury.getGoods_id());
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("isQiangGou",false);
                                        bundle.putBoolean("is_enqiury",true);
                                        bundle.putInt("enquiring",enqiury.getEnquiring());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                });
                                // Tapping the picture opens the same detail screen with the same
                                // values, but the id is carried inside the Bundle.
                                holder.setOnClickListener(R.id.enqiury_picture,new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(mContext,GoodsDetailsNewActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("isQiangGou",false);
                                        bundle.putString("id",enqiury.getGoods_id());
                                        bundle.putBoolean("is_enqiury",true);
                                        bundle.putInt("enquiring",enqiury.getEnquiring());
                                        intent.putExtras(bundle);
                                        mContext.startActivity(intent);
                                    }
                                });
                            }
                        };
                        recycler_synew.setAdapter(adapter);
                    }else {
                        // Later pages hand the grown list to the existing adapter and show the
                        // back-to-top icon.
                        adapter.updateRes(enqiuryList);
                        sy_goTop.setVisibility(View.VISIBLE);
                    }
                }
                // This runs whatever the flag says, so the pull indicator stops even when the
                // server reports failure and the list is left as it was.
                synew_refresh.onRefreshComplete();
            }
        });
    }
    public void onClicks() {
        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the login state again on each tap, so a login done after this screen
                // opened is taken into account.
                isLogin = SpUtils.getIsLogin();
                if (isLogin) {
                    startActivity(new Intent(mContext,MessageActivity.class));
                }else {
                    Intent intent = new Intent(mContext,LoginActivity.class);
                    // "fromother" is set so the login screen knows it was opened from another
                    // screen.
                    intent.putExtra("fromother",true);
                    startActivity(intent);
                }
            }
        });
        sy_goTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps the list back to its first row.
                recycler_synew.scrollToPosition(0);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the lazy-load flags, so a new load only happens again after a fresh onCreate.
        mHasLoadedOnce=false;
        isPrepared=false;
    }
}
