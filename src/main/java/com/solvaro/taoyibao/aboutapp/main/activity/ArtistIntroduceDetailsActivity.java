/*
 * Shows an artist's profile screen. The header holds the portrait, name, origin, city, sex,
 * description and an optional video. Below it, a radio group switches between an introduction web
 * page, an exhibition list, two paged goods grids and a video web page. initView wires the
 * listeners, then starts initData for the profile and getArtist_address for the share link; their
 * responses fill fields that later tab switches and the share popup read. typepostion tells the
 * pull-to-refresh handlers which page counter to reset or advance. The video page can hand
 * playback a custom view, which showCustomView and hideCustomView move into and out of a black
 * full-screen container on the window decor.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.solvaro.taoyibao.App;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.mall.SpacesItemDecoration;
import com.solvaro.taoyibao.app.BaseActy1;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.ArtistAddressBean;
import com.solvaro.taoyibao.bean.ArtistDetailsBean;
import com.solvaro.taoyibao.bean.ArtistShoopGoodsBean;
import com.solvaro.taoyibao.bean.ArtistgoodsListBean;
import com.solvaro.taoyibao.commons.PopupWindowHelper;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.FastBlurUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.ExpandableTextView;
import com.solvaro.taoyibao.views.MerchantWebView;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.common.Callback.CancelledException;
import org.xutils.http.RequestParams;

/**艺术家介绍详情
 */
public class ArtistIntroduceDetailsActivity extends BaseActy1 {
    /**
     * Set to this activity at the start of initView; every adapter, image load and intent in the
     * class uses it, so nothing may run before initView.
     */
    private Context mContext;
    @BindView(R.id.refresh_goods)
    PullToRefreshScrollView mrefresh;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.artist_icon)
    RoundImageView artist_icon;
    @BindView(R.id.artist_name)
    TextView artist_name;
    @BindView(R.id.artist_roots)
    TextView artist_roots;
    @BindView(R.id.artist_title)
    TextView artist_title;
    @BindView(R.id.artist_address)
    TextView artist_address;
    @BindView(R.id.artist_description)
    ExpandableTextView artist_description;
    @BindView(R.id.artist_sex)
    TextView artist_sex;
    @BindView(R.id.radiogroup_layout)
    RadioGroup radiogroup_layout;
    @BindView(R.id.artist_details_recyclerview)
    RecyclerView artist_details_recyclerview;
    @BindView(R.id.artist_introduce_web_layout)
    LinearLayout artist_introduce_web_layout;
    @BindView(R.id.no_exhibition)
    ImageView no_exhibition;
    @BindView(R.id.artist_introduce_web)
    MerchantWebView web_view;
    @BindView(R.id.tvno_exhibition)
    TextView tvno_exhibition;
    @BindView(R.id.jc_video)
    JZVideoPlayerStandard jc_video;
    @BindView(R.id.artist_introduce_newweb)
    WebView artist_introduce_newweb;
    /**
     * Full-screen video state: container, view and callback are all non-null while a web video is
     * full screen and all reset by hideCustomView. customView doubles as the "already full screen"
     * flag.
     */
    private FrameLayout fullscreenContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Read once from the launching intent's extras and sent with every request and the video page
     * address; Bundle.getInt gives 0 when the key is absent.
     */
    private int artist_id;
    /**
     * Introduction page address from the profile response; it stays null until initData succeeds,
     * so selecting the introduction tab earlier loads a null address.
     */
    private String artist_intro;
    /**
     * Replaced by the profile response. The exhibition tab reads it each time it is selected, so
     * an empty list shows the "no exhibition" text instead of the recycler.
     */
    private List<ArtistDetailsBean.Response.Exhibitions> exhibitions_list = new ArrayList<>();
    /**
     * Rows for the third tab; page 1 replaces the list with the response list, later pages append
     * to it.
     */
    private List<ArtistgoodsListBean.ResponseBean.ArtistGoodsListBean> goodlist=new ArrayList<>();
    private ArtistDetailsBean.Response.ArtistInfo artistInfo;
    /**分享链接*/
    private String titleUrl="";
    //商品
    private List<ArtistShoopGoodsBean.ResponseBean.MasterBean> goodsMaster = new ArrayList<>();
    //艺术家商品
    private CommonAdapter goods_adapter;
    private CommonAdapter master_adapter;
    /**
     * Current page for tab 2 (page01) and tab 3 (page02). Each starts at 1 and steps back by one
     * when a request fails, so a retry asks for the same page.
     */
    private int page01 = 1, page02 = 1;
    /**总页数*/
    private int sum01,sum02;
    /**
     * 1 = introduction, 2 = example goods, 3 = the second goods list, 4 = video. Only 2 and 3 make
     * the pull handlers fetch. The exhibition tab leaves the old value in place, but it also
     * disables pulling.
     */
    private int typepostion = 1;
    /**微信*/
    public static final int WEBCHAT = 1;
    /**朋友圈*/
    public static final int WEBCHAT_FRIEND = 2;
    /**QQ*/
    public static final int QQ_2 = 3;
    /**QQ空间*/
    public static final int QZONE = 4;
    /**新浪微博*/
    public static final int SINA = 5;
    /**
     * Recreated on each share-button tap; clickListener always dismisses the most recent one.
     */
    private PopupWindowHelper popupWindowHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to follow setContentView so the bound views exist, and initView has
        // to follow bind because it reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_introduce_details);
        // From Lollipop on, content is laid out behind a transparent status bar with dark status
        // icons. hideBottomUIMenu(true) repeats these same steps when leaving full-screen video.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(getResources().getColor(R.color.xian));
        }
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open; otherwise normal
        // back handling runs.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

        /**
         * Wires the tab and pull listeners, then starts the profile and share-link requests. The
         * listeners are attached before the requests are sent, so a tab switch during loading
         * already reaches the handlers.
         */
        private void initView() {
        DisplayUtil.expandViewTouchDelegate(go_back,60,60,60,60);
        mContext = this;
        // Pulling stays off until a goods tab switches the mode to BOTH.
        mrefresh.setMode(PullToRefreshBase.Mode.DISABLED);
        // Precondition: the intent must carry an extras bundle holding an int "id".
        artist_id = getIntent().getExtras().getInt("id");
        artist_details_recyclerview.setFocusable(false);
        //通过自定义的ItemDecoration为RecyclerView项设置间隔高度。
        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        artist_details_recyclerview.addItemDecoration(decoration);
        // Nested scrolling is off and the goods grids refuse vertical scrolling, so the outer
        // pull-to-refresh scroll view does all scrolling and the recycler lays out at full height
        // inside it.
        artist_details_recyclerview.setHasFixedSize(true);
        artist_details_recyclerview.setNestedScrollingEnabled(false);
        radiogroup_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                //艺术家介绍
                if (checkedId == R.id.introducetion) {
                    // Introduction tab: shows the web layout, hides lists and the video page, and
                    // reloads the stored intro address each time it is selected.
                    typepostion = 1;
                    mrefresh.setVisibility(View.VISIBLE);
                    mrefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                    artist_introduce_web_layout.setVisibility(View.VISIBLE);
                    tvno_exhibition.setVisibility(View.GONE);
                    artist_introduce_newweb.setVisibility(View.GONE);
                    artist_details_recyclerview.setVisibility(View.GONE);
                    web_view.loadUrl(artist_intro);
                    // Clears any pull animation left running by a goods tab.
                    mrefresh.onRefreshComplete();
                    //相关展览,修改展览布局
                } else if (checkedId == R.id.exhivition_radio) {
                    mrefresh.onRefreshComplete();
                    mrefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                    mrefresh.setVisibility(View.VISIBLE);
                    artist_introduce_newweb.setVisibility(View.GONE);
                    artist_introduce_web_layout.setVisibility(View.GONE);
                    // Leaving the introduction tab stops the header video player.
                    JZVideoPlayerStandard.releaseAllVideos();
                    // A new layout manager and adapter are built on every selection of this tab,
                    // so the list always reflects the latest profile response.
                    if(exhibitions_list.size()>0){
                        tvno_exhibition.setVisibility(View.GONE);
                        artist_details_recyclerview.setVisibility(View.VISIBLE);
                        LinearLayoutManager manager = new LinearLayoutManager(mContext);
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        artist_details_recyclerview.setLayoutManager(manager);
                        CommonAdapter exhibitionAdapter=new CommonAdapter<ArtistDetailsBean.Response.Exhibitions>(mContext,R.layout.exhibition_itemlayout,exhibitions_list) {
                            @Override
                            public void convert(ViewHolder holder, ArtistDetailsBean.Response.Exhibitions exhibitions) {
                                ImageView view1 = (ImageView)holder.getConvertView().findViewById(R.id.exhibition_item_image);
                                ImageLoaderUtils.displayImage(mContext,exhibitions.getPicture(),view1, R.drawable.tuijian);
                                holder.setText(R.id.exhibition_date,exhibitions.getName());
                                // Start and end times are joined into one line under the time
                                // label, and the address goes into the goods field. The view ids
                                // and the text do not match by name.
                                holder.setText(R.id.exhibition_place,"时间："+exhibitions.getStart_time()+"至"+exhibitions.getEnd_time());
                                holder.setText(R.id.exhibition_goods,"地点："+exhibitions.getAddress());
                            }
                        };
                        artist_details_recyclerview.setAdapter(exhibitionAdapter);
                    }else{
                        artist_details_recyclerview.setVisibility(View.GONE);
                        tvno_exhibition.setVisibility(View.VISIBLE);
                    }
                } else if (checkedId == R.id.examplegoods_radio) {//示例商品
                    // Switching to this tab always restarts at page 1. The request is sent before
                    // the mode becomes BOTH, and its callback ends the refresh state.
                    page01 = 1;
                    typepostion = 2;
                    initShoopGood();
                    mrefresh.setVisibility(View.VISIBLE);
                    mrefresh.onRefreshComplete();
                    mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
                    artist_introduce_web_layout.setVisibility(View.GONE);
                    artist_introduce_newweb.setVisibility(View.GONE);
                    JZVideoPlayerStandard.releaseAllVideos();
                } else if (checkedId == R.id.exhivition_xingshang){//行尚
                    // Same flow as tab 2, but uses page02 and initGoodList; unlike tab 2 it does
                    // not release the header video.
                    typepostion = 3;
                    page02=1;
                    initGoodList();
                    mrefresh.onRefreshComplete();
                    mrefresh.setVisibility(View.VISIBLE);
                    mrefresh.setMode(PullToRefreshBase.Mode.BOTH);
                    artist_introduce_web_layout.setVisibility(View.GONE);
                    artist_introduce_newweb.setVisibility(View.GONE);
                }else if (checkedId == R.id.exhivition_video){//视频
                    // The video tab hides the whole scroll view and shows the second WebView.
                    // initWebView reconfigures it and reloads the page on every selection.
                    typepostion = 4;
                    mrefresh.onRefreshComplete();
                    mrefresh.setMode(PullToRefreshBase.Mode.DISABLED);
                    mrefresh.setVisibility(View.GONE);
                    artist_introduce_newweb.setVisibility(View.VISIBLE);
                    initWebView();
                }
            }
        });
//        下拉刷新、上拉加载
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down restarts the active goods tab at page 1; in other tabs the mode is
                // DISABLED, so no pull reaches here.
                if (typepostion == 2) {
                    page01 = 1;
                    initShoopGood();
                }else if(typepostion==3){
                    page02=1;
                    initGoodList();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (typepostion == 2) {
                    // Pull-up fetches only while the page is below the count from the last
                    // response. For example, with sum01 = 3 and page01 = 2 it loads page 3; at
                    // page01 = 3 it shows the "no more" toast and fetches nothing.
                    if (page01 < sum01) {
                        page01++;
                        initShoopGood();
                    } else {
                        // The refresh state must be ended by hand here, because no request
                        // callback will do it.
                        mrefresh.onRefreshComplete();
                        ToastUtil.toastShort("淘小艺没有更多的该类商品了");
                    }
                }else if(typepostion==3) {
                    if (page02 < sum02) {
                        page02++;
                        initGoodList();
                    } else {
                        mrefresh.onRefreshComplete();
                        ToastUtil.toastShort("淘小艺没有更多的该类商品了");
                    }
                }
            }
        });
        initData();
        getArtist_address();
    }

    /**
     * Fetches the link used as the share title, page and site URL. On flag "200" it fills
     * titleUrl; otherwise the server message is toasted. Errors are ignored, so titleUrl stays ""
     * and sharing sends no content fields.
     */
    private void getArtist_address() {
        RequestParams params=new RequestParams("https://api.shop.example/app229.php/gallery/artist_address");
        params.addBodyParameter("id",""+artist_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ArtistAddressBean bean=new Gson().fromJson(result,ArtistAddressBean.class);
                if(bean.getFlag().equals("200")){
                    titleUrl=bean.getResponse();
                }else{
                    ToastUtil.toastLong(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Configures the video WebView, routes its full-screen requests to showCustomView and
     * hideCustomView, and loads the artist's video page built from artist_id. It runs each time
     * the video tab is chosen.
     */
    public void initWebView(){
        WebChromeClient wvcc = new WebChromeClient();
        WebSettings wSet = artist_introduce_newweb.getSettings();
        wSet.setJavaScriptEnabled(true);//允许加载JS
        wSet.setUseWideViewPort(true);
        // File access, and file-URL access to other files or origins, are all switched off for
        // pages in this WebView.
        wSet.setAllowFileAccess(false); // 不允许访问文件
        wSet.setAllowFileAccessFromFileURLs(false);
        wSet.setAllowUniversalAccessFromFileURLs(false);
        wSet.setSupportZoom(true); // 支持缩放
        wSet.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes every load fetch from the network.
        wSet.setCacheMode(WebSettings.LOAD_NO_CACHE);
        artist_introduce_newweb.setWebChromeClient(wvcc);
        WebViewClient wvc = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded in this same WebView; returning true keeps the system from
                // opening another app for it.
                artist_introduce_newweb.loadUrl(url);
                return true;
            }
        };
        artist_introduce_newweb.setWebViewClient(wvc);
        // This client replaces the plain one set a few lines above; it is the one that supports
        // full-screen video.
        artist_introduce_newweb.setWebChromeClient(new WebChromeClient() {
            //视频加载进度视图
            @Override public View getVideoLoadingProgressView() {
                // An empty full-size frame is returned as the loading view for videos.
                FrameLayout frameLayout = new FrameLayout(ArtistIntroduceDetailsActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }
            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
        artist_introduce_newweb.loadUrl("https://www.shop.example/webapp.php?s=/Public/video/vid/"+artist_id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the header player and pauses the WebView. pauseTimers is global, so it also pauses
        // JavaScript timers in the other WebViews of the process until onResume calls
        // resumeTimers.
        JZVideoPlayer.releaseAllVideos();
        artist_introduce_newweb.onPause();
        artist_introduce_newweb.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        artist_introduce_newweb.onResume();
        artist_introduce_newweb.resumeTimers();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Each time the activity stops, the video page reloads from its current address.
        artist_introduce_newweb.reload();
    }

    /**
     * Moves the video view handed over by the WebView into a black container on top of the window
     * decor, hides the navigation and status bars, forces landscape and hides the WebView
     * underneath.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one custom view is allowed: a second request is ended at once through its own
            // callback, and the current one is left in place.
            callback.onCustomViewHidden();
            return;
        }
        this.hideBottomUIMenu(false);
        // Hide the status bar
        setStatusBarVisibility(false);
        // Is using Lanscape mode
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        artist_introduce_newweb.setVisibility(View.INVISIBLE);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // Show the full screen container
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view);
        decor.addView(fullscreenContainer);
        // The fields are set last; from here on, customView being non-null marks full-screen mode
        // for hideCustomView and onKeyUp.
        customView = view;
        customViewCallback = callback;
    }

    //隐藏虚拟按键
    protected void hideBottomUIMenu(boolean isFull) {
        // With true, any SDK above 11 gets a visible system UI, and Lollipop and later then get
        // the same transparent status bar setup as onCreate. With false, the navigation bar is
        // hidden, and from SDK 19 the status bar also hides with sticky immersive mode.
        if (isFull) {
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                View decorView = getWindow().getDecorView();
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                //需要设置这个 flag 才能调用 setStatusBarColor 来设置透明
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                //导航栏颜色也可以正常设置
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(getResources().getColor(R.color.xian));
            }
        } else {
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
            }
        }
    }

    // Hide a custom view.
    private void hideCustomView() {
        // Does nothing when no video is full screen, so both back handling and the WebView may
        // call it safely at any time.
        if (customView == null) {
            return;
        }
        hideBottomUIMenu(true);
        // Show the status bar
        setStatusBarVisibility(true);
        // Use Portrait mode as default
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The container is removed and the fields cleared before the WebView's callback is told,
        // so a new full-screen request made from that callback passes the guard in showCustomView.
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        // Show the original WebView.
        artist_introduce_newweb.setVisibility(View.VISIBLE);
    }

    /**
     * 全屏容器界面
     */
    static class FullscreenHolder extends FrameLayout {
        /**
         * The black background covers the page behind the video.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch the video view does not handle, so touches never fall through
            // to views under the container.
            return true;
        }
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags changes only the FLAG_FULLSCREEN bit: visible clears it (value 0), hidden sets
        // it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back key order: leave full-screen video first, then step back in the video page's
        // history, and only then fall through to onBackPressed, which still gives the header
        // player its chance. Returning true stops any further handling of the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (customView != null) {
                hideCustomView();
            } else if (artist_introduce_newweb.canGoBack()) {
                artist_introduce_newweb.goBack();
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    /**
     * Loads one page of the tab-3 list for page02 and rebuilds the two-column grid adapter on each
     * successful response.
     */
    private void initGoodList() {
        startProgressDialog();
        RequestParams params=new RequestParams("https://api.shop.example/app229.php/Artist/artistGoodsList");
        params.addBodyParameter("artist_id",artist_id+"");
        params.addBodyParameter("p",page02+"");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                // The refresh state and the dialog are ended before parsing, so a parse failure
                // still leaves the scroll view usable.
                mrefresh.onRefreshComplete();
                ArtistgoodsListBean bean=new Gson().fromJson(result,ArtistgoodsListBean.class);
                if (bean.getFlag().equals("200")) {
                    // The count from the response is the upper bound that onPullUpToRefresh
                    // compares page02 against.
                    sum02 = bean.getResponse().getCount();
                    if (page02 == 1) {
                        // Page 1 swaps in the response list; later pages append, so the list holds
                        // every page loaded since the last reset.
                        goodlist = bean.getResponse().getArtistGoodsList();
                    } else {
                        goodlist.addAll(bean.getResponse().getArtistGoodsList());
                    }
                    // An empty result shows the "no exhibition" text in place of the grid.
                    if(goodlist==null|| goodlist.size()==0){
                        artist_details_recyclerview.setVisibility(View.GONE);
                        tvno_exhibition.setVisibility(View.VISIBLE);
                    }else{
                        artist_details_recyclerview.setVisibility(View.VISIBLE);
                        tvno_exhibition.setVisibility(View.GONE);
                    }
                    artist_details_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL,false){
                        @Override
                        public boolean canScrollVertically() {
                            // The grid never scrolls itself; the outer pull-to-refresh scroll view
                            // moves it.
                            return false;
                        }
                    });
                    goods_adapter=new CommonAdapter<ArtistgoodsListBean.ResponseBean.ArtistGoodsListBean>(mContext, R.layout.artist_master_item_layout,goodlist) {
                        @Override
                        public void convert(ViewHolder holder, final ArtistgoodsListBean.ResponseBean.ArtistGoodsListBean masterbean) {
                            //商品主图
                            final ImageView imageView = (ImageView)holder.getConvertView().findViewById(R.id.iv_taoxinpin);
                            ImageLoaderUtils.displayRoundImage(mContext,masterbean.getPicture(),imageView, R.drawable.tuijian,8);
                            //商品名称
                            holder.setText(R.id.goods_name,masterbean.getName());
                            // This tab shows size instead of price: the discount, price and
                            // sold-out parts of the shared item layout are hidden.
                            holder.setText(R.id.no_discount_chicun,masterbean.getSize());
                            holder.setVisible(R.id.no_discount_chicun,true);
                            holder.setVisible(R.id.discount_layout, false);
                            holder.setVisible(R.id.no_discount_price, false);
                            holder.setVisible(R.id.tv_isshou_artist, false);
                            holder.setOnClickListener(R.id.normal_relativelayout, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Tapping an item opens a one-image browser with the thumb
                                    // address, starting at index 0, animated from the tapped
                                    // image.
                                    ArrayList<String> list1=new ArrayList<>();
                                    list1.add(masterbean.getThumb());
                                    MNImageBrowser.showImageBrowser(mContext,imageView,0,list1);
                                }
                            });
                        }
                    };
                    artist_details_recyclerview.setAdapter(goods_adapter);
                } else {
                    ToastUtil.toastLong(bean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed load-more steps page02 back, so the next pull-up asks for the same page
                // again. For example, 2 becomes 3, the request fails, and the value returns to 2.
                if (page02 > 1) page02--;
                mrefresh.onRefreshComplete();
                stopProgressDialog();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
                stopProgressDialog();
            }

            @Override
            public void onFinished() {
                stopProgressDialog();
            }
        });
    }

    /**
     * 加载艺术家商品
     */
    private void initShoopGood() {
        // Same paging flow as initGoodList, but for tab 2 with page01 and sum01; it also adds
        // prices, the sold-out badge and item clicks.
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Index/artistMaster");
        params.addBodyParameter("id", ""+artist_id);
        params.addBodyParameter("p", "" + page01);
            HttpUtils.post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    stopProgressDialog();
                    mrefresh.onRefreshComplete();
                    ArtistShoopGoodsBean bean = new Gson().fromJson(result, ArtistShoopGoodsBean.class);
                    if (bean.getFlag().equals("200")) {
                        sum01 = bean.getResponse().getCount();
                        if (page01 == 1) {
                            goodsMaster = bean.getResponse().getMaster();
                        } else {
                            goodsMaster.addAll(bean.getResponse().getMaster());
                        }
                        if(goodsMaster==null||goodsMaster.size()==0) {
                            artist_details_recyclerview.setVisibility(View.GONE);
                            tvno_exhibition.setVisibility(View.VISIBLE);
                        }else{
                            artist_details_recyclerview.setVisibility(View.VISIBLE);
                            tvno_exhibition.setVisibility(View.GONE);
                        }
                        artist_details_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL,false){
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        master_adapter = new CommonAdapter<ArtistShoopGoodsBean.ResponseBean.MasterBean>(mContext, R.layout.artist_master_item_layout, goodsMaster) {
                            @Override
                            public void convert(ViewHolder holder, ArtistShoopGoodsBean.ResponseBean.MasterBean bean) {
                                //商品主图
                                ImageView view = (ImageView) holder.getConvertView().findViewById(R.id.iv_taoxinpin);
                                ImageLoaderUtils.displayRoundImage(mContext, bean.getPicture(), view, R.drawable.tuijian,8);
                                //商品名称
                                holder.setText(R.id.goods_name, bean.getName());
                                TextView price = (TextView) holder.getConvertView().findViewById(R.id.goods_price);
                                //有没有特价
                                if (bean.getIs_discount().trim().equals("1")&&Double.parseDouble(bean.getDiscount_price().trim())>0) {
                                    holder.setVisible(R.id.discount_layout, true);
                                    holder.setVisible(R.id.no_discount_price, false);
                                    price.setText("¥:" + bean.getPrice());
                                    // setFlags replaces all of the paint's flags with
                                    // strike-through alone.
                                    price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                                    holder.setText(R.id.discount_price, "¥:" + bean.getDiscount_price());
                                } else {
                                    holder.setVisible(R.id.discount_layout, false);
                                    holder.setVisible(R.id.no_discount_price, true);
                                    holder.setText(R.id.no_discount_price, "¥:" + bean.getPrice());
                                }
                                //是否售罄
                                if(bean.getIs_sell()!=null&&bean.getIs_sell().equals("1")){
                                    holder.setVisible(R.id.tv_isshou_artist,true);
                                }else if(bean.getIs_sell()!=null&&bean.getIs_sell().equals("0")){
                                    holder.setVisible(R.id.tv_isshou_artist,false);
                                }
                            }
                        };
                        master_adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                                // Opens the goods detail with the id as a string; isQiangGou is
                                // true only when is_activity equals 1.
                                Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                                intent.putExtra("id",goodsMaster.get(position).getId()+"");
                                if (goodsMaster.get(position).getIs_activity() == 1) {
                                    intent.putExtra("isQiangGou", true);
                                } else {
                                    intent.putExtra("isQiangGou", false);
                                }
                                startActivity(intent);
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                                return false;
                            }
                        });
                        artist_details_recyclerview.setAdapter(master_adapter);
                    } else {
                        ToastUtil.toastLong(bean.getMsg());
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    if (page01 > 1) page01--;
                    mrefresh.onRefreshComplete();
                    stopProgressDialog();
                    ToastUtil.toastShort("网络错误，请稍后重试");
                }

                @Override
                public void onCancelled(CancelledException cex) {
                    stopProgressDialog();
                }

                @Override
                public void onFinished() {
                    stopProgressDialog();

                }
            });
    }
    /**
     * 艺术家介绍
     */
    private void initData() {
        // Loads the profile. Unlike the other requests, the id is sent as a query-string parameter
        // rather than in the body.
        startProgressDialog();
        RequestParams params=new RequestParams("https://api.shop.example/app229.php/index/artistInfo");
        params.addQueryStringParameter("id", ""+artist_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                ArtistDetailsBean bean=new Gson().fromJson(result,ArtistDetailsBean.class);
                // Fills the header first, then stores the intro address and exhibitions that later
                // tab switches read.
                artistInfo=bean.getResponse().getInfo();
                initTopData(artistInfo);
                artist_intro=bean.getResponse().getArtist_intro();
                exhibitions_list=bean.getResponse().getExhibitions();
                // The header player is shown only when a non-blank video address is present.
                if(null == artistInfo.getVideo_url() || artistInfo.getVideo_url().trim().equals("")){
                    jc_video.setVisibility(View.GONE);
                }else{
                    jc_video.setVisibility(View.VISIBLE);
                    jc_video.setUp(artistInfo.getVideo_url(), 0, "");
                    // Height is screen height / 75 * 46 in integer math. For example, 1920 / 75 =
                    // 25 (truncated), and 25 * 46 = 1150 px, at full screen width.
                    jc_video.setLayoutParams(new LinearLayout.LayoutParams(
                            DisplayUtil.getScreenWidth(mContext),DisplayUtil.getScreenHeight(mContext)/75*46));
                    Glide.with(mContext).load(artistInfo.getVideo_cover()).into(jc_video.thumbImageView);
                }
                // Loads the introduction into the first WebView as soon as the profile arrives.
                web_view.loadUrl(artist_intro);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Writes the profile fields into the header views.
     */
    public void initTopData(final ArtistDetailsBean.Response.ArtistInfo artistInfo) {
        ImageLoaderUtils.displayImage(mContext, artistInfo.getPicture(),artist_icon,R.drawable.icon_touxiang);
        artist_name.setText(artistInfo.getName());
        artist_address.setText("现居地  " + artistInfo.getCity());
        // Sex "0" shows 男; anything else, null included, shows 女.
        if(null!=artistInfo.getSex()&&artistInfo.getSex().equals("0")){
            artist_sex.setText("男");
        }else{
            artist_sex.setText("女");
        }
        artist_title.setText(artistInfo.getName());
        artist_roots.setText(""+artistInfo.getRoots());
        artist_description.setText(artistInfo.getDescription());
        //创建子线程
        new Thread(new Runnable(){

            @Override
            public void run() {
                // FastBlurUtil.GetUrlBitmap runs on a new thread rather than the main thread; its
                // result is not kept.
                FastBlurUtil.GetUrlBitmap(artistInfo.getPicture(),40);
                App.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }}).start();
    }

    /**
     * go_back closes the activity; tv_share opens the share popup anchored to the share text view.
     */
    @OnClick({R.id.go_back, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.tv_share://分享功能
                showSharePopupWindow(tv_share);
                break;
        }
    }
    private void showSharePopupWindow(TextView showAsDropDown) {
        // The popup layout is inflated without a parent and given to a new PopupWindowHelper,
        // which shows it from the bottom. The six buttons are wired to clickListener after it is
        // shown.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
        popupWindowHelper = new PopupWindowHelper(view);
        popupWindowHelper.showFromBottom(showAsDropDown);
        view.findViewById(R.id.tv_wei_xin).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_friend).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_qzone).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_qq).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_weibo).setOnClickListener(clickListener);
        view.findViewById(R.id.iv_close).setOnClickListener(clickListener);
    }
    /**
     * Each of the five platform buttons starts a share for its constant and then closes the popup;
     * iv_close only closes it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_close:
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_wei_xin:
                    showShare(WEBCHAT);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_friend:
                    showShare(WEBCHAT_FRIEND);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_qzone:
                    showShare(QZONE);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_qq:
                    showShare(QQ_2);
                    popupWindowHelper.dismiss();
                    break;
                case R.id.tv_weibo:
                    showShare(SINA);
                    popupWindowHelper.dismiss();
                    break;
            }
        }
    };

    /**
     * 一键分享功能
     */
    private void showShare(int typePosition) {
        //在使用SDK各种功能之前都需要调用ShareSDK.initSDK方法为应用程序进行注册并进行初始化
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // Title, text, image and links are set only once the profile has loaded and the share link
        // is non-empty; otherwise the share opens with just the platform set.
        if (artistInfo != null&&!titleUrl.equals("")) {
            oks.setTitle(artistInfo.getName());
            // titleUrl是标题的网络链接
            oks.setTitleUrl(titleUrl);
            // text是分享文本
            oks.setText(artistInfo.getDescription());
            //分享网络图片
            oks.setImageUrl(artistInfo.getPicture());
            // 分享链接
            oks.setUrl(titleUrl);
            // comment是对这条分享的评论
            oks.setComment(artistInfo.getDescription());
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl(titleUrl);
        }
        // Each of the five constants picks one platform; any other value leaves the platform
        // unset.
        switch (typePosition) {
            case WEBCHAT:
                oks.setPlatform(Wechat.NAME);
                break;
            case WEBCHAT_FRIEND:
                oks.setPlatform(WechatMoments.NAME);
                break;
            case QQ_2:
                oks.setPlatform( QQ.NAME);
                break;
            case QZONE:
                oks.setPlatform(QZone.NAME);
                break;
            case SINA:
                oks.setPlatform(SinaWeibo.NAME);
                break;
        }
        // 启动分享GUI
        oks.show(mContext);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: blank the page, stop loading, detach both clients, destroy the WebView,
        // then drop the reference. This WebView must not be used after this point.
        super.onDestroy();
        artist_introduce_newweb.loadUrl("about:blank");
        artist_introduce_newweb.stopLoading();
        artist_introduce_newweb.setWebChromeClient(null);
        artist_introduce_newweb.setWebViewClient(null);
        artist_introduce_newweb.destroy();
        artist_introduce_newweb=null;
    }
}
