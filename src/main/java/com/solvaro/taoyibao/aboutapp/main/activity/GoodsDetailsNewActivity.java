/*
 * Builds the detail screen for one artwork. It takes the goods id and two mode flags from the
 * launching intent, then fetches either the normal detail or the flash-sale detail over HTTP. The
 * parsed bean fills the header image, prices, discount banner, artist block, appreciation text,
 * web tabs and a two-column grid of recommended items. That bean is kept in `response`, and also
 * in `mresponse` in flash-sale mode, and the buy, cart, share and artist handlers read it later,
 * so those actions depend on a finished load. Comments come from a separate request, and at most
 * three are previewed. Pull-to-refresh and every `onResume` re-run both requests, and their
 * success callbacks stop the refresh spinner.
 */
package com.solvaro.taoyibao.aboutapp.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.adapter.NewGoodsCommentAdapter;
import com.solvaro.taoyibao.aboutapp.mall.SpacesItemDecoration;
import com.solvaro.taoyibao.aboutapp.mine.ShopCarActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.YongHuXieYiActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.CommentBean;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.bean.NewGoodDetailBean;
import com.solvaro.taoyibao.bean.TrendingBean;
import com.solvaro.taoyibao.commons.PopupWindowHelper;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.CustomListview;
import com.solvaro.taoyibao.views.DialogAlert4;
import com.solvaro.taoyibao.views.MerchantWebView;
import com.solvaro.taoyibao.views.RoundImageView;
import com.solvaro.taoyibao.views.RushBuyCountDownTimerView1;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import es.dmoral.prefs.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 作品详情
 **/
public class GoodsDetailsNewActivity extends BaseActy {

    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gwc_icon)
    ImageView gwc_icon;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;
    @BindView(R.id.goods_details_big_imageview)
    ImageView goods_details_big_imageview;
    @BindView(R.id.imagespread_lay)
    ImageView imagespread_lay;
    @BindView(R.id.qianggou_price)
    TextView qianggou_price;
    @BindView(R.id.qianggou_rush_price)
    TextView qianggou_rush_price;
    @BindView(R.id.time_count_down)
    RushBuyCountDownTimerView1 time_count_down;
    @BindView(R.id.goods_name)
    TextView goods_name;
    @BindView(R.id.goods_comment_recycler)
    CustomListview goods_comment_recycler;
    @BindView(R.id.recommend_recycler)
    RecyclerView recommend_recycler;
    @BindView(R.id.goods_price)
    TextView goods_price;
    @BindView(R.id.freight)
    TextView freight;
    @BindView(R.id.goods_rate)
    TextView goods_rate;
    @BindView(R.id.goods_artist)
    TextView goods_artist;
    @BindView(R.id.tv_add_to_shop_car)
    TextView tv_add_to_shop_car;
    @BindView(R.id.tv_buy_now)
    TextView tv_buy_now;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.tv_store)
    TextView mTvStore;
    @BindView(R.id.discount_price)
    TextView discount_price;
    @BindView(R.id.discount_layout)
    RelativeLayout discount_layout;
    @BindView(R.id.artist_icon)
    RoundImageView artist_icon;
    @BindView(R.id.artist_name)
    TextView artist_name;
    @BindView(R.id.artist_introduce)
    TextView artist_introduce;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.comment_layout)
    LinearLayout comment_layout;
    @BindView(R.id.goods_describe_tv)
    TextView goods_describe_tv;
    @BindView(R.id.no_comment_tv)
    TextView no_comment_tv;
    @BindView(R.id.no_comment_iv)
    ImageView no_comment_iv;
    @BindView(R.id.bottom_radiogroup)
    RadioGroup bottom_radiogroup;
    @BindView(R.id.goods_web_button)
    RadioButton goods_web_button;
    @BindView(R.id.goods_web)
    MerchantWebView web_view;
    @BindView(R.id.discount_img)
    ImageView discount_img;
    @BindView(R.id.qianggou_layout)
    RelativeLayout qianggou_layout;
    @BindView(R.id.pagerview_num)
    TextView pagerview_num;
    @BindView(R.id.collect_num)
    TextView collect_num;
    @BindView(R.id.discount_txt)
    TextView discount_txt;
    @BindView(R.id.goods_describe_layout)
    RelativeLayout goods_describe_layout;
    @BindView(R.id.goods_size)
    TextView goods_size;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_ratingbar)
    TextView tv_ratingbar;
    @BindView(R.id.every_week_ic)
    RadioButton every_week_ic;
    @BindView(R.id.every_week_profit)
    RadioButton every_week_profit;
    @BindView(R.id.rate_layout) //收益
    RelativeLayout rate_layout;
    @BindView(R.id.has_zhengshu)  //证书
            TextView has_zhengshu;

    /**
     * The five rate and descr fields are filled only by choosing a service option in the
     * DialogAlert4 dialog for type "4" goods. Otherwise they stay null, so intoCart leaves them
     * out and justBuyThisGood passes them as null extras. Once set, they keep their values for
     * later purchases from this same screen.
     */
    private String rate_month;
    private String rate_mguarantee;
    private String rate_lrate;
    private String rate_hrate;
    private String descr;

    /**
     * Replaced by the loaded bean's recommend list in initInformation. The grid's item click
     * handler indexes into this field by adapter position, so it must stay the same list the
     * adapter was built with.
     */
    private List<NewGoodDetailBean.NewGoodDetail.RecommendGoods> recommendGoodsList = new ArrayList<>();
    /**
     * Service options offered by DialogAlert4 before buying or adding a type "4" item to the cart.
     * Each detail load reassigns this from response.getService().
     */
    private List<NewGoodDetailBean.NewGoodDetail.Service> serverList = new ArrayList<>();
    /**
     * Set to this activity in onCreate. It serves as the Context for adapters, dialogs, image
     * loading and the intents started from here.
     */
    private Context mContext;
    /**
     * mState takes one of these two values to track whether the appreciation text is clamped or
     * fully shown.
     */
    private static final int SHRINK_UP_STATE = 1;//折叠状态
    private static final int SPREAD_STATE = 2;//张开状态

    /**
     * Rebuilt on every detail load around the new recommend list.
     */
    private CommonAdapter recommendadapter;
    /**
     * Created once and then kept. This way repeated loads or refreshes do not add another
     * 8-spacing decoration to the grid each time.
     */
    private SpacesItemDecoration spacesItemDecoration;
    Intent intent;

    /**
     * Set only by initSpecialGoodsData, so in normal mode it stays null. In flash-sale mode it
     * refers to the same object as response.
     */
    public NewGoodDetailBean.NewGoodDetail mresponse;//参与活动作品详情
    /**
     * Set by both detail loads. Buy, cart, share and artist actions read it, and the cart handler
     * does nothing while it is still null.
     */
    public NewGoodDetailBean.NewGoodDetail response;//原作作品详情

    /**
     * Read once from the extras in initview. It chooses the rushBuyInfo endpoint over goodsInfo,
     * shows the flash-sale price block and countdown, and tells handlers to read mresponse.
     */
    private boolean isQiangGou;

    /**
     * Goods id from the "id" string extra. When it is null, initview and the refresh listener send
     * no detail request, though comment requests are still sent with a null gid.
     */
    private String id;
    /**
     * When true, the buy button works as an inquiry button and prices are hidden. enquiring_state
     * then picks the label: 0 shows "询价" and any other value shows "询价中".
     */
    private boolean is_enqiury;
    private int enquiring_state;
    /**
     * Copied from the loaded bean, so it stays null until the first successful detail load; the
     * buy handler relies on this to ignore taps made earlier. "0" means still for sale.
     */
    private String is_sell;

    /**
     * setContentView must come before the keyboard workaround and before ButterKnife.bind, because
     * both look up views in this layout. initview runs last because it reads bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_new);
        //键盘异常
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        mContext = this;
        ButterKnife.bind(this);
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        /*禁止界面自动获取焦点的问题*/
        mrefresh.post(new Runnable() {
            @Override
            public void run() {
                mrefresh.setFocusableInTouchMode(true);
            }
        });
        // onResume also runs right after onCreate, so on first display the detail request is sent
        // from initview and again from here. Re-fetching on each return refreshes the collect,
        // sold and price state, for example after coming back from login or the order screen.
        initCommentData();
        if (isQiangGou) initSpecialGoodsData(); else initGoodsDetailsData();
    }

    private void initview() {
        title.setText("作品详情");
        intent = getIntent();
        // getExtras() must not be null, so the activity must be started with a Bundle, as the
        // recommend click handler does. Missing keys fall back to false for both booleans and to 0
        // for "enquiring".
        isQiangGou = intent.getExtras().getBoolean("isQiangGou", false);
        is_enqiury = intent.getExtras().getBoolean("is_enqiury", false);
        enquiring_state = intent.getExtras().getInt("enquiring");
        id = intent.getStringExtra("id");

        // Enlarges the touch target of each of the three small header icons by 60 units on every
        // side.
        DisplayUtil.expandViewTouchDelegate(iv_share, 60, 60, 60, 60);
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        DisplayUtil.expandViewTouchDelegate(gwc_icon, 60, 60, 60, 60);
        // Only a pull down from the top starts a refresh; pulling up from the bottom is disabled.
        mrefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //设置监听
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Checking the detail tab first fires the tab listener, which loads the link of
                // the bean already held. The fresh load below then picks the tab again from the
                // new bean's type.
                goods_web_button.setChecked(true);

                // Same branching as the initial load at the end of initview: the flash-sale block
                // is shown only in flash-sale mode, and nothing is fetched without an id.
                if (id != null && !isQiangGou) {
                    qianggou_layout.setVisibility(View.GONE);
                    initGoodsDetailsData();
                } else if (id != null && isQiangGou) {
                    qianggou_layout.setVisibility(View.VISIBLE);
                    initSpecialGoodsData();
                }
                initCommentData();
            }
        });

        //设置recyview不获取焦点，防止scrollview滑到底部
        goods_comment_recycler.setFocusable(false);

        // Each tab swaps between the web view and the comment list. For the web tabs, the link
        // comes from mresponse in flash-sale mode and from response otherwise, and nothing is
        // loaded while that bean or its link is null.
        bottom_radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.goods_web_button) {
                    web_view.setVisibility(View.VISIBLE);
                    web_view.requestLayout();
                    comment_layout.setVisibility(View.GONE);
                    if (isQiangGou) {
                        if (mresponse != null && mresponse.getDetail_link() != null) {
                            web_view.loadUrl(mresponse.getDetail_link());
                        }
                    } else if (!isQiangGou && response != null && response.getDetail_link() != null) {
                        web_view.loadUrl(response.getDetail_link());
                    }
                } else if (checkedId == R.id.goods_comment_button) {
                    web_view.setVisibility(View.GONE);
                    comment_layout.setVisibility(View.VISIBLE);
                    // The comment tab requests the comment list again every time it is selected,
                    // not only on first display.
                    initCommentData();
                } else if (checkedId == R.id.every_week_profit) {
                    web_view.setVisibility(View.VISIBLE);
                    web_view.requestLayout();
                    comment_layout.setVisibility(View.GONE);
                    if (isQiangGou) {
                        if (mresponse != null && mresponse.getProfit_link() != null) {
                            web_view.loadUrl(mresponse.getProfit_link());
                        }
                    } else if (!isQiangGou && response != null && response.getProfit_link() != null) {
                        web_view.loadUrl(response.getProfit_link());
                    }
                } else if (checkedId == R.id.every_week_ic) {
                    // The trend tab has no link in the bean, so initTrending fetches its page
                    // address separately.
                    web_view.setVisibility(View.VISIBLE);
                    comment_layout.setVisibility(View.GONE);
                    initTrending();
                }
            }
        });

        // In inquiry mode the price, freight, certificate label, profit tab and rate block are
        // hidden. Otherwise the profit tab is INVISIBLE, which keeps its slot in the radio group
        // layout, and the rate block stays hidden in both modes.
        if (is_enqiury) {
            goods_price.setVisibility(View.GONE);
            rate_layout.setVisibility(View.GONE);
            every_week_profit.setVisibility(View.GONE);
            has_zhengshu.setVisibility(View.GONE);
            freight.setVisibility(View.GONE);
        } else {
            goods_price.setVisibility(View.VISIBLE);
            rate_layout.setVisibility(View.GONE);
            every_week_profit.setVisibility(View.INVISIBLE);
            has_zhengshu.setVisibility(View.VISIBLE);
            freight.setVisibility(View.VISIBLE);
        }

        //初始化商品详情
        if (id != null && !isQiangGou) {
            qianggou_layout.setVisibility(View.GONE);
            initGoodsDetailsData();
        } else if (id != null && isQiangGou) {
            qianggou_layout.setVisibility(View.VISIBLE);
            initSpecialGoodsData();
        }
    }

    /**
     * Posts the goods id to the trend endpoint. On flag "200" it loads the returned relative url,
     * joined to the API base, into the web view and shows the trend tab. On an empty or null url
     * it checks the detail tab instead, which makes the tab listener load the detail link, and
     * hides the trend tab. Any other flag only shows the server message.
     */
    private void initTrending() {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Goods/trendImg");
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                TrendingBean trendingBean = new Gson().fromJson(result, TrendingBean.class);
                if (trendingBean.getFlag().equals("200")) {
                    if (trendingBean.getResponse().getUrl() != null && !trendingBean.getResponse().getUrl().equals("")) {
                        web_view.requestLayout();
                        web_view.loadUrl("https://api.artshop.example/app229.php/" + trendingBean.getResponse().getUrl());
                        every_week_ic.setVisibility(View.VISIBLE);
                    } else {
                        bottom_radiogroup.check(R.id.goods_web_button);
                        every_week_ic.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.toastLong(trendingBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                ToastUtil.toastShort("网络异常，请稍后重试");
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
     * 作品详情接口
     **/
    private void initGoodsDetailsData() {
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Goods/goodsInfo");
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                NewGoodDetailBean newGoodDetailBean = new Gson().fromJson(result, NewGoodDetailBean.class);
                // Only flag "200" updates the screen. Any other flag leaves the earlier content in
                // place and still ends the refresh below.
                if (newGoodDetailBean.getFlag() != null && newGoodDetailBean.getFlag().equals("200")) {
                    response = newGoodDetailBean.getResponse();
                    initInformation(response);
                    // "no" and "yes" set the collect button's icon and label. Any other value
                    // leaves the button as it was.
                    if (response.getIs_collect().equals("no")) {
                        mTvStore.setText("收藏");
                        ivStore.setImageResource(R.drawable.icon_shoucang);
                    } else if (response.getIs_collect().equals("yes")) {
                        ivStore.setImageResource(R.drawable.icon_yishoucang);
                        mTvStore.setText("已收藏");
                    }
                }

                // Reached on every success path, so the spinner stops even when the flag is not
                // "200".
                mrefresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                mrefresh.onRefreshComplete();
                ToastUtil.toastShort("网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //分段打印过长的日志
    public static void i(String tag, String message) {
        // Splits a long message into chunks of 2001 minus the tag length. For tag "json" (4
        // characters) the chunk size is 1997, so a 5000-character message is logged as 1997, 1997
        // and 1006 characters.
        int maxLength = 2001 - tag.length();
        while (message.length() > maxLength) {
            Log.i(tag, message.substring(0, maxLength));
            message = message.substring(maxLength);
        }
        Log.i(tag, message);
    }

    /**
     * 显示数据
     **/
    private void initInformation(final NewGoodDetailBean.NewGoodDetail response) {
        Log.i("json", String.valueOf(response.getDetail_link()));
        // Type "4" shows the star rating and checks the trend tab. That check fires the tab
        // listener, which starts initTrending. Any other non-null type checks the detail tab and
        // hides the rating and trend tab. A null type leaves the tabs unchanged. getMyrecommend
        // must parse as a float.
        if (response.getType() != null && response.getType().equals("4")) {
            ratingbar.setVisibility(View.VISIBLE);
            tv_ratingbar.setVisibility(View.VISIBLE);
            bottom_radiogroup.check(R.id.every_week_ic);
            every_week_ic.setVisibility(View.VISIBLE);
            //星级评分
            ratingbar.setRating(Float.valueOf(response.getMyrecommend()));
        } else if (response.getType() != null) {
            ratingbar.setVisibility(View.GONE);
            bottom_radiogroup.check(R.id.goods_web_button);
            tv_ratingbar.setVisibility(View.GONE);
            every_week_ic.setVisibility(View.GONE);
        }

        serverList = response.getService();

        //获取屏幕宽度
        int screenWidth = DisplayUtil.getScreenWidth(GoodsDetailsNewActivity.this);
        // Makes the main image a square as wide as the screen; on a 1080-pixel-wide screen it is
        // laid out at 1080 × 1080.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        goods_details_big_imageview.setLayoutParams(layoutParams);

        // Only the first picture is shown, with a placeholder drawable while it loads. An empty or
        // null list leaves the view unchanged.
        if (response.getPictures() != null && response.getPictures().size() != 0) {
            ImageLoaderUtils.displayImage(mContext, response.getPictures().get(0).getPicture(), goods_details_big_imageview, R.drawable.tuijian_da);
        }

        //大图浏览
        final ArrayList<String> imagebrowser = new ArrayList<>();
        imagebrowser.add(response.getOriginal_picture());
        goods_details_big_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.showImageBrowser(mContext, goods_details_big_imageview, 0, imagebrowser);
            }
        });

        // The flash-sale block shows the price next to the market price, and the market price is
        // drawn with a strike-through.
        qianggou_price.setText("¥" + response.getPrice());
        qianggou_rush_price.setText("¥" + response.getMarket_price());
        qianggou_rush_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线

        // The countdown starts only in flash-sale mode and only when the bean carries a nonzero
        // end time in seconds.
        if (isQiangGou && response.getEnd_time() != 0) {
            initRushBuyCountDownTimerView(response.getEnd_time());
        }
        goods_name.setText(response.getName());
        goods_artist.setText(response.getArtist_name());
        goods_size.setText(response.getSize());

        // The discount applies when is_discount, trimmed, is "1" and the discount price, which
        // must parse as a number, is above 0. For example, with price 500 and discount 400,
        // discount_price shows "¥ 500" struck through and goods_price shows "¥ 400". Otherwise
        // only the regular price is shown.
        if (response.getIs_discount().trim().equals("1") && Double.parseDouble(response.getDiscount_price().trim()) > 0) {
            discount_layout.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayImage(mContext, response.getAd_pic(), discount_img);
            discount_txt.setText(response.getAd_txt());
            discount_price.setVisibility(View.VISIBLE);
            discount_price.setText("¥ " + response.getPrice());
            discount_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            goods_price.setText("¥ " + response.getDiscount_price());
        } else {
            discount_layout.setVisibility(View.GONE);
            discount_price.setVisibility(View.GONE);
            goods_price.setText("¥" + response.getPrice());
        }

        freight.setText("运费：¥ 0");
        goods_rate.setText("年分红：" + response.getRate() + "%");
        pagerview_num.setText(response.getPageview());
        collect_num.setText(response.getCollections());

        //作品鉴赏
        if (response.getAppreciation() != null && !response.getAppreciation().trim().equals("")) {
            goods_describe_layout.setVisibility(View.VISIBLE);
            goods_describe_tv.setText(response.getAppreciation());
            appreciationControl(goods_describe_tv);
        } else {
            goods_describe_layout.setVisibility(View.GONE);
        }

        ImageLoaderUtils.displayImage(mContext, response.getPicture(), artist_icon, R.drawable.icon_touxiang);
        artist_name.setText(response.getArtist_name());
        artist_introduce.setText(response.getArtist_desc());

        is_sell = response.getIs_sell();
        // Any is_sell value other than "0" marks the item as sold and hides the cart button. An
        // unsold item shows either an inquiry label chosen by enquiring_state or the normal buy
        // and cart pair.
        if (!is_sell.equals("0")) {
            tv_buy_now.setText("已售");
            tv_add_to_shop_car.setVisibility(View.GONE);
        } else {
            if (is_enqiury && enquiring_state == 0) {
                tv_buy_now.setText("询价");
                tv_add_to_shop_car.setVisibility(View.GONE);
            } else if (is_enqiury && enquiring_state != 0) {
                tv_buy_now.setText("询价中");
                tv_add_to_shop_car.setVisibility(View.GONE);
            } else {
                tv_buy_now.setText("立即购买");
                tv_add_to_shop_car.setText("加入购物车");
                tv_add_to_shop_car.setVisibility(View.VISIBLE);
            }
        }

        // The detail link is loaded here whatever tab was checked above. For type "4" the trend
        // request started by that check is asynchronous, so when its url arrives it replaces this
        // page.
        comment_layout.setVisibility(View.GONE);
        web_view.loadUrl(response.getDetail_link());

        recommendGoodsList = response.getRecommend();
        // Recommended items form a two-column grid. Nested scrolling is turned off so the outer
        // pull-to-refresh scroll view handles the scrolling.
        recommend_recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommend_recycler.setHasFixedSize(true);
        recommend_recycler.setNestedScrollingEnabled(false);
        if (spacesItemDecoration == null) {
            spacesItemDecoration = new SpacesItemDecoration(8);
            recommend_recycler.addItemDecoration(spacesItemDecoration);
        }
        // Each card loads its image with a placeholder. Inquiry items (is_enquiry "1") hide both
        // prices and show the inquiry text. Other items use the same discount rule as the main
        // item: above a parsed discount of 0, the struck regular price plus the discount price.
        recommendadapter = new CommonAdapter<NewGoodDetailBean.NewGoodDetail.RecommendGoods>(mContext, R.layout.recommend_layout, recommendGoodsList) {
            @Override
            public void convert(ViewHolder holder, final NewGoodDetailBean.NewGoodDetail.RecommendGoods data) {
                ImageView iv_bg = (ImageView) holder.getConvertView().findViewById(R.id.iv_taoxinpin);
                ImageLoaderUtils.displayImage(mContext, data.getPic_over_11(), iv_bg, R.drawable.tuijian);
                holder.setText(R.id.goods_name, data.getName());
                if (data.getIs_enquiry().trim().equals("1")) {
                    holder.setVisible(R.id.goods_price, false);
                    holder.setVisible(R.id.discount_price, false);
                    holder.setVisible(R.id.enqiury_text, true);
                } else {
                    holder.setVisible(R.id.enqiury_text, false);
                    TextView txt = (TextView) holder.getConvertView().findViewById(R.id.discount_price);
                    if (data.getIs_discount().trim().equals("1") && Double.parseDouble(data.getDiscount_price()) > 0) {
                        txt.setVisibility(View.VISIBLE);
                        txt.setText("¥ " + data.getPrice());
                        txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                        holder.setText(R.id.goods_price, "¥ " + data.getDiscount_price());
                    } else {
                        txt.setVisibility(View.GONE);
                        holder.setText(R.id.goods_price, "¥ " + data.getPrice());
                    }
                }
                holder.setText(R.id.pagerview_num, data.getPageview());
            }
        };
        recommend_recycler.setAdapter(recommendadapter);
        // A tap opens a new instance of this activity for the tapped item. The Bundle is always
        // attached, so getExtras is never null there. is_activity "1" and is_enquiry "1" map to
        // true and "0" maps to false. Any other value leaves the key out, so initview's default of
        // false applies.
        recommendadapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                Intent intent = new Intent(mContext, GoodsDetailsNewActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("id", recommendGoodsList.get(position).getId());
                if (recommendGoodsList.get(position).getIs_activity() != null && recommendGoodsList.get(position).getIs_activity().trim().equals("0")) {
                    bundle.putBoolean("isQiangGou", false);
                } else if (recommendGoodsList.get(position).getIs_activity() != null && recommendGoodsList.get(position).getIs_activity().trim().equals("1")) {
                    bundle.putBoolean("isQiangGou", true);
                }

                if (recommendGoodsList.get(position).getIs_enquiry() != null && recommendGoodsList.get(position).getIs_enquiry().trim().equals("0")) {
                    bundle.putBoolean("is_enqiury", false);
                } else if (recommendGoodsList.get(position).getIs_enquiry() != null && recommendGoodsList.get(position).getIs_enquiry().trim().equals("1")) {
                    bundle.putBoolean("is_enqiury", true);
                }
                bundle.putInt("enquiring", recommendGoodsList.get(position).getEnquiring());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }

    /**
     * Line counts are only known after layout, so the check runs in a global layout listener that
     * removes itself on its first call. Under 4 lines, the toggle is hidden. At 4 or more it is
     * shown, and each tap switches the text between maxLines 4 and unlimited, swapping the icon
     * and mState.
     */
    private void appreciationControl(final TextView goods_describe_tv) {
        ViewTreeObserver vto2 = goods_describe_tv.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                goods_describe_tv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                if (goods_describe_tv.getLineCount() < VIDEO_CONTENT_DESC_MAX_LINE) {
                    imagespread_lay.setVisibility(View.GONE);
                } else {
                    //显示展开按钮并添加点击事件
                    imagespread_lay.setVisibility(View.VISIBLE);
                    imagespread_lay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mState == SPREAD_STATE) {//当前状态为张开状态
                                goods_describe_tv.setMaxLines(VIDEO_CONTENT_DESC_MAX_LINE);//设置成缩小状态即可
                                goods_describe_tv.requestLayout();//重新布局
                                imagespread_lay.setImageResource(R.drawable.open);//更新图片状态
                                mState = SHRINK_UP_STATE;//更新当前状态
                            } else if (mState == SHRINK_UP_STATE) {
                                goods_describe_tv.setMaxLines(Integer.MAX_VALUE);
                                goods_describe_tv.requestLayout();
                                imagespread_lay.setImageResource(R.drawable.close);
                                mState = SPREAD_STATE;
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Starts clamped. It is not reset on reload, so a later load keeps whatever state the last tap
     * left.
     */
    private int mState = SHRINK_UP_STATE;
    /**
     * 显示的最大行数
     */
    private static final int VIDEO_CONTENT_DESC_MAX_LINE = 4;

    /**
     * 特卖商品详情接口
     **/
    private void initSpecialGoodsData() {
        // This endpoint takes the goods id as "gid", while goodsInfo takes "id".
        startProgressDialog();
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Goods/rushBuyInfo");
        params.addBodyParameter("gid", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                NewGoodDetailBean newGoodDetailBean = new Gson().fromJson(result, NewGoodDetailBean.class);
                if (newGoodDetailBean.getFlag() != null && newGoodDetailBean.getFlag().equals("200")) {
                    // Both fields point to the same bean, so handlers that read response also work
                    // in flash-sale mode.
                    response = mresponse = newGoodDetailBean.getResponse();
                    initInformation(mresponse);
                    if (mresponse.getIs_collect().equals("no")) {
                        mTvStore.setText("收藏");
                        ivStore.setImageResource(R.drawable.icon_shoucang);
                    } else if (mresponse.getIs_collect().equals("yes")) {
                        ivStore.setImageResource(R.drawable.icon_yishoucang);
                        mTvStore.setText("已收藏");
                    }
                }
                mrefresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                stopProgressDialog();
                mrefresh.onRefreshComplete();
                ToastUtil.toastShort("网络异常，请稍后重试");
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
     * 限时抢购//活动列表中倒计时
     **/
    private void initRushBuyCountDownTimerView(int endTime) {
        // The end time is in epoch seconds and is compared with the current time truncated to int
        // seconds. The remainder is split into hours, minutes and seconds. For example, 3725
        // seconds left gives 1 hour, (3725 − 3600) / 60 = 2 minutes, and 125 − 120 = 5 seconds.
        int hour;
        int minute;
        int second;
        //现在的时间

        int currentTimeMillis = (int) (System.currentTimeMillis() / 1000);
        //离结束剩余时间=end_time-当前日期
        int remaining = endTime - currentTimeMillis;
        hour = remaining / 3600;
        Logger.d("小时数" + hour);
        minute = (remaining - hour * 3600) / 60;
        second = (remaining - hour * 3600) - minute * 60;
        time_count_down.setTime(hour, minute, second);
        time_count_down.start();
    }

    //预览所有评价
    private List<NewGoodDetailBean.NewGoodDetail.GoodComment> commentLists = new ArrayList<>();
    /**
     * Rebuilt from the fresh list on every comment load that has at least one comment.
     */
    private NewGoodsCommentAdapter adapter;

    /**
     * ButterKnife sends taps on each listed id to this single handler, which switches on the view
     * id.
     */
    @OnClick({R.id.tv_buy_now, R.id.go_back, R.id.iv_share, R.id.tv_add_to_shop_car, R.id.gwc_icon, R.id.collect_layout,
            R.id.contact_layout, R.id.goods_rate, R.id.push_comment, R.id.artist_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            //立即购买
            case R.id.tv_buy_now:
                // In inquiry mode a logged-in user first has the server asked about the inquiry
                // state, and only a positive answer leads to the call dialog. A user who is not
                // logged in is sent to login with "fromother" set.
                if (is_enqiury) {
                    //询价按钮，先调是否已经询过价，如果是再让拨打客服电话
                    if (SpUtils.getIsLogin()) {
                        queryEnqiuryState();
                    } else {
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        intent.putExtra("fromother", true);
                        startActivity(intent);
                    }
                } else {
                    // is_sell is null until a detail load succeeds, so taps before that do
                    // nothing.
                    if (is_sell == null) {
                        break;
                    }
                    if (is_sell.equals("0")) {
                        if (SpUtils.getIsLogin()) {
                            // Type "4" goods, for users whose stored "role" is not "8", must first
                            // pick a service option in DialogAlert4. alertOk copies the chosen
                            // option's rate fields and descr, then opens the order screen. All
                            // other cases go straight to the order screen.
                            if (response.getType() != null && response.getType().equals("4") && !(Prefs.with(mContext).read("role").equals("8"))) {
                                new DialogAlert4(mContext, serverList, new DialogAlert4.DialogAlertOKListener() {
                                    @Override
                                    public void alertOk(NewGoodDetailBean.NewGoodDetail.Service data) {
                                        rate_month = data.getMonth();
                                        rate_mguarantee = data.getMguarantee();
                                        rate_lrate = data.getLrate();
                                        rate_hrate = data.getHrate();
                                        descr = data.getDescr();
                                        justBuyThisGood();
                                    }

                                    @Override
                                    public void alertTongyi() {
                                        // The agreement page address is built from the loaded
                                        // goods id.
                                        startActivity(new Intent(mContext, YongHuXieYiActivity.class).putExtra(YongHuXieYiActivity.url_tag, "https://api.artshop.example/app229.php/index/xyagreement/gid/" + response.getId() + ".html").putExtra(YongHuXieYiActivity.title_tag, "协议"));
                                    }

                                    @Override
                                    public void storageProtocol() {
                                        startActivity(new Intent(mContext, YongHuXieYiActivity.class).putExtra(YongHuXieYiActivity.user_protocol, 3));
                                    }

                                    @Override
                                    public void alertCanncel() {
                                    }
                                }).show();
                            } else {
                                justBuyThisGood();
                            }
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            intent.putExtra("fromother", true);
                            startActivity(intent);
                        }
                    } else {
                        ToastUtil.toastShort("很抱歉，该商品已售出");
                    }
                }
                break;
            case R.id.tv_add_to_shop_car://加入购物车
                // Adding to the cart needs a loaded bean, so taps before the first successful load
                // do nothing.
                if (response == null) {
                    break;
                }
                // Same gating as buying: type "4" goods for roles other than "8" go through the
                // service dialog, and the chosen option's fields are sent with the cart request.
                if (response.getType() != null && response.getType().equals("4") && !(Prefs.with(mContext).read("role").equals("8"))) {
                    new DialogAlert4(mContext, serverList, new DialogAlert4.DialogAlertOKListener() {
                        @Override
                        public void alertOk(NewGoodDetailBean.NewGoodDetail.Service data) {
                            rate_month = data.getMonth();
                            rate_mguarantee = data.getMguarantee();
                            rate_lrate = data.getLrate();
                            rate_hrate = data.getHrate();
                            descr = data.getDescr();
                            intoCart();
                        }

                        @Override
                        public void alertTongyi() {
                            startActivity(new Intent(mContext, YongHuXieYiActivity.class).putExtra(YongHuXieYiActivity.url_tag, "https://api.artshop.example/app229.php/index/xyagreement/gid/" + response.getId() + ".html").putExtra(YongHuXieYiActivity.title_tag, "协议"));
                        }

                        @Override
                        public void storageProtocol() {
                            startActivity(new Intent(mContext, YongHuXieYiActivity.class).putExtra(YongHuXieYiActivity.user_protocol, 3));
                        }

                        @Override
                        public void alertCanncel() {
                        }
                    }).show();
                } else {
                    intoCart();
                }
                break;
            case R.id.go_back://返回
                finish();
                break;
            case R.id.iv_share://分享
                showSharePopupWindow(iv_share);
                break;
            case R.id.gwc_icon:     // 购物车
                mContext.startActivity(new Intent(mContext, ShopCarActivity.class));
                break;
            case R.id.collect_layout://点击进行收藏的相关操作（收藏或取消）
                // The server toggles the collect state, and the callback updates the button from
                // the returned message.
                collcetTheGoods(id);
                break;
            case R.id.contact_layout:
                callKeFu();
                break;
            case R.id.goods_rate:
                // Checking the profit tab fires the tab listener, which already loads the profit
                // link. The scroll view is then moved to y 800 pixels and the same link is loaded
                // again here.
                every_week_profit.setChecked(true);
                mrefresh.getRefreshableView().scrollTo(0, 800);
                if (isQiangGou) {
                    if (mresponse != null && mresponse.getProfit_link() != null) {
                        web_view.loadUrl(mresponse.getProfit_link());
                    }
                } else if (response != null && response.getProfit_link() != null) {
                    web_view.loadUrl(response.getProfit_link());
                }
                break;
            case R.id.push_comment: //预览评价
                // Opens the full comment list for this goods id.
                Intent intent = new Intent(mContext, GoodsDetailsCommentActivity.class);
                intent.putExtra("goods_id", id);
                startActivity(intent);
                break;

            case R.id.artist_layout://点击查看画家详情
                // The artist id must parse as an int. If the bean or its artist id is missing, the
                // Bundle stays empty and the artist screen starts without an id.
                Intent intent1 = new Intent(this, ArtistIntroduceDetailsActivity.class);
                Bundle bundle = new Bundle();
                if (isQiangGou) {
                    if (mresponse != null && mresponse.getArtist_id() != null) {
                        bundle.putInt("id", Integer.parseInt(mresponse.getArtist_id()));
                    }
                } else if (response != null && response.getArtist_id() != null) {
                    bundle.putInt("id", Integer.parseInt(response.getArtist_id()));
                }
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;

        }
    }

    /**
     * Unlike the other endpoints, this one signals success with flag "1". The call dialog then
     * opens, and any other flag shows the server message. A body that is not valid JSON only
     * prints a stack trace, and network errors show a toast.
     */
    private void queryEnqiuryState() {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/index/isEnquiring");
        params.addBodyParameter("goods_id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("flag").trim().equals("1")) {
                        callKeFu();
                    } else {
                        ToastUtil.toastShort(jsonObject.getString("msg").trim());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络异常，请稍后重试");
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
     * RESULT_OK is set on every successful response, so a caller started for a result learns the
     * collect state may have changed. Flag 401 clears the stored user info and offers a login.
     * Otherwise, the exact server message decides the new button state, and any other message
     * leaves the button unchanged.
     */
    private void collcetTheGoods(String id) {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Member/collect");
        params.addBodyParameter("id", id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                setResult(RESULT_OK);
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setCancelable(true)
                            .setMessage(info.getMsg() + ",要重新登录吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    intent.putExtra("fromother", true);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else if (info.getMsg().equals("收藏成功")) {
                    ivStore.setImageResource(R.drawable.icon_yishoucang);
                    mTvStore.setText("已收藏");
                    ToastUtil.toastShort(info.getMsg());
                } else if (info.getMsg().equals("取消成功")) {
                    ivStore.setImageResource(R.drawable.icon_shoucang);
                    mTvStore.setText("收藏");
                    ToastUtil.toastShort(info.getMsg());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("网络异常，请稍后重试");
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
     * The cart request always sends quantity "1". activity_id is sent only in flash-sale mode and
     * needs mresponse to be loaded. The rate fields and descr are sent only when a service option
     * was chosen.
     */
    private void intoCart() {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Shopcart/intocart");
        if (isQiangGou) {
            params.addBodyParameter("activity_id", mresponse.getActivity_id());
        }
        params.addBodyParameter("gid", id);
        params.addBodyParameter("num", "1");

        if (rate_month != null) {
            params.addBodyParameter("rate_month", rate_month);
        }
        if (rate_mguarantee != null) {
            params.addBodyParameter("rate_mguarantee", rate_mguarantee);
        }
        if (rate_lrate != null) {
            params.addBodyParameter("rate_lrate", rate_lrate);
        }
        if (rate_hrate != null) {
            params.addBodyParameter("rate_hrate", rate_hrate);
        }
        if (descr != null) {
            params.addBodyParameter("descr", descr);
        }
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                // Flag 401 clears the stored user info and offers a login started for a result
                // with request code 100. Every other flag, including success, only shows the
                // server message.
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setCancelable(true)
                            .setMessage(info.getMsg() + ",要重新登录吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    intent.putExtra("fromother", true);
                                    startActivityForResult(intent, 100);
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
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("========onError=======");
                ToastUtil.toastShort("加入购物车失败");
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
     * In flash-sale mode the order screen gets only the serialized bean under "mResponse". In
     * normal mode it gets the bean under "response" plus the five service-option extras, which
     * stay null when no option was chosen.
     */
    private void justBuyThisGood() {
        Intent intent = new Intent(mContext, FillinOrderActivity.class);
        Bundle bundle = new Bundle();
        if (isQiangGou) {
            bundle.putSerializable("mResponse", mresponse);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            bundle.putSerializable("response", response);
            intent.putExtras(bundle);
            intent.putExtra("rate_month", rate_month);
            intent.putExtra("rate_mguarantee", rate_mguarantee);
            intent.putExtra("rate_lrate", rate_lrate);
            intent.putExtra("rate_hrate", rate_hrate);
            intent.putExtra("descr", descr);
            startActivity(intent);
        }
    }


    /**
     * Replaced each time the share popup opens. The click listener below dismisses whichever one
     * is current.
     */
    private PopupWindowHelper popupWindowHelper;
    /**
     * Each platform button starts a share with its code, then closes the popup. The close icon
     * only closes it.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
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
                case R.id.iv_close:
                    popupWindowHelper.dismiss();
                    break;
            }
        }
    };

    /**
     * A fresh share layout is inflated and shown from the bottom each time. All six buttons share
     * the one clickListener.
     */
    private void showSharePopupWindow(ImageView iv_share) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
        popupWindowHelper = new PopupWindowHelper(contentView);
        popupWindowHelper.showFromBottom(iv_share);

        contentView.findViewById(R.id.tv_wei_xin).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_friend).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_qzone).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_qq).setOnClickListener(clickListener);
        contentView.findViewById(R.id.tv_weibo).setOnClickListener(clickListener);
        contentView.findViewById(R.id.iv_close).setOnClickListener(clickListener);
    }

    /**
     * Codes passed from the share buttons to showShare, where they pick the target platform.
     */
    public static final int WEBCHAT = 1;
    public static final int WEBCHAT_FRIEND = 2;
    public static final int QQ_2 = 3;
    public static final int QZONE = 4;
    public static final int SINA = 5;

    /**
     * The SDK is initialized on each share. Title, text, links and image are taken from the bean
     * that matches the mode. If that bean is not loaded yet, only the platform is set. A code
     * outside 1 to 5 sets no platform.
     */
    private void showShare(int share) {
        ShareSDK.initSDK(mContext);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        if (isQiangGou) {
            if (mresponse != null) {
                oks.setTitle(mresponse.getName());
                oks.setTitleUrl("https://api.artshop.example/app229.php/Public/download");//分享显示页面路径
                oks.setText("我在画意坊发现了一个很好的艺术品,赶快来看一看吧!");
                oks.setImageUrl(mresponse.getPictures().get(0).getPicture());
                oks.setUrl("https://api.artshop.example/app229.php/Public/download");//链接地址
                oks.setComment("我在画意坊发现了一个不错的艺术品,赶快来看一看吧!");
                oks.setSiteUrl("https://api.artshop.example/app229.php/Public/download");
            }
        } else {
            if (response != null) {
                oks.setTitle(response.getName());
                oks.setTitleUrl("https://api.artshop.example/app229.php/Public/download");//分享显示页面路径
                oks.setText("我在画意坊发现了一个很好的艺术品,赶快来看一看吧!");
                if (response.getPictures() != null && response.getPictures().size() != 0) {
                    oks.setImageUrl(response.getPictures().get(0).getPicture());
                }
                oks.setUrl("https://api.artshop.example/app229.php/Public/download");//链接地址
                oks.setComment("我在画意坊发现了一个不错的艺术品,赶快来看一看吧!");
                oks.setSiteUrl("https://api.artshop.example/app229.php/Public/download");
            }
        }
        switch (share) {
            case WEBCHAT:
                oks.setPlatform(Wechat.NAME);
                break;
            case WEBCHAT_FRIEND:
                oks.setPlatform(WechatMoments.NAME);
                break;
            case QQ_2:
                oks.setPlatform(QQ.NAME);
                break;
            case QZONE:
                oks.setPlatform(QZone.NAME);
                break;
            case SINA:
                oks.setPlatform(SinaWeibo.NAME);
                break;
            default:
                break;
        }

        // 启动分享GUI
        oks.show(mContext);
    }

    /**
     * The call is placed only after the user confirms and only if CALL_PHONE is already granted.
     * Otherwise the permission is requested and onRequestPermissionsResult places the call once it
     * is granted. The dialog closes in both cases.
     */
    private void callKeFu() {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setCancelable(true)
                .setMessage("确定要拨打客服电话:4001234567吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.CALL");
                        intent.setData(Uri.parse("tel:4001234567"));

                        //check if the granted
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        } else {
                            ActivityCompat.requestPermissions(GoodsDetailsNewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Request code passed with the CALL_PHONE request and matched in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE = 4097;

    /**
     * The permission is checked again rather than read from grantResults. When it is granted, a
     * toast is shown and the same call intent is started. When it is denied, nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE:
                if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.toastShort("授权成功");
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:4001234567"));
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * On flag "200", one to three comments are all shown. More than three show only the first
     * three through subList; for example, five comments show items 0, 1 and 2. An empty list shows
     * the placeholder image and text instead. Network errors are ignored here, and only a
     * successful response ends the refresh.
     */
    private void initCommentData() {
        RequestParams params = new RequestParams("https://api.artshop.example/app229.php/Goods/wordsList");
        params.addBodyParameter("gid", id); //gid是作品的id
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CommentBean commentBean = new Gson().fromJson(result, CommentBean.class);
                if (commentBean.getFlag() != null && commentBean.getFlag().trim().equals("200")) {
                    commentLists = commentBean.getResponse();
                    if (commentLists.size() > 0 && commentLists.size() <= 3) {
                        no_comment_iv.setVisibility(View.GONE);
                        no_comment_tv.setVisibility(View.GONE);
                        goods_comment_recycler.setVisibility(View.VISIBLE);
                        adapter = new NewGoodsCommentAdapter(mContext, commentLists);
                        goods_comment_recycler.setAdapter(adapter);
                    } else if (commentLists.size() > 3) {
                        no_comment_iv.setVisibility(View.GONE);
                        no_comment_tv.setVisibility(View.GONE);
                        goods_comment_recycler.setVisibility(View.VISIBLE);
                        adapter = new NewGoodsCommentAdapter(mContext, commentLists.subList(0, 3));
                        goods_comment_recycler.setAdapter(adapter);
                    } else {
                        no_comment_iv.setVisibility(View.VISIBLE);
                        no_comment_tv.setVisibility(View.VISIBLE);
                        goods_comment_recycler.setVisibility(View.GONE);
                    }
                }
                mrefresh.onRefreshComplete();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
