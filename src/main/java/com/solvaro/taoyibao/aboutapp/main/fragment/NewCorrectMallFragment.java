/*
 * Shows a two-column staggered grid of mall goods that the user narrows with a zone tab strip, a
 * category panel, an on/off-shelf panel, a price panel and a rate-sort panel. Each filter lives in
 * a field (selectType, sub_id, is_sell, price, price_min, price_max, sort). Every filter change
 * updates its field, sets page to 1 and calls initData with the current field values. initData
 * posts them to the goods-list endpoint; a page-1 response builds a fresh layout manager and
 * MallAdapter, while later pages are handed to the existing adapter. The pull-to-refresh wrapper
 * drives paging: pulling down reloads page 1, and pulling up asks for the next page only while it
 * stays within the page count from the last response.
 */
package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.MessageActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.SearchActivity1;
import com.solvaro.taoyibao.aboutapp.mall.SpacesItemDecoration;
import com.solvaro.taoyibao.aboutapp.mall.adapters.MallAdapter;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.support.Com1Adapter;
import com.solvaro.taoyibao.bean.GoodsGettabBean;
import com.solvaro.taoyibao.bean.MallBean;
import com.solvaro.taoyibao.bean.shopingflnewBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * The request callbacks and click handlers all read and write the same filter fields. A callback
 * therefore sees the values as they are when it runs, not as they were when its request was sent.
 * For example, onSuccess checks the page field at the moment the response arrives.
 */
public class NewCorrectMallFragment extends Fragment{

    /**
     * Inner RecyclerView of shop_to_recyclerview, taken once in initView. Each page-1 response
     * gives it a new layout manager and a new adapter, but its item decoration is added only once.
     */
    private RecyclerView correct_recycler;
    /**
     * Login state, read when the view is created and read again on each message-button tap before
     * choosing which screen to open.
     */
    private boolean isLogin;
    @BindView(R.id.shop_to_recyclerview)
    PullToRefreshRecyclerView shop_to_recyclerview;
    @BindView(R.id.iv_shopmsg)
    ImageView iv_shopmsg;
    public static final String TAG = "NewCorrectMallFragment";
    /**
     * 1-based page number, sent as the p parameter. Every filter change and every pull-down set it
     * to 1. A pull-up raises it, and onError lowers it again when it is above 1.
     */
    private int page = 1;
    /**
     * Page count taken from the last successful response. It is 0 until that first response
     * arrives, so a pull-up before then takes page to 2, fails the page <= msu check and only
     * shows the no-more toast.
     */
    private int msu;
    /**
     * Replaced, not appended to, by each response's list. On page 1 it seeds a new MallAdapter; on
     * later pages it is passed to updateRes.
     */
    private List<MallBean.Response.Mall> mall_lists = new ArrayList<>();
    private MallAdapter adapter;
    /**
     * Activity captured in onCreateView before initView runs. The adapters built inside the
     * response callbacks use it as their context, so it must already be set when any response
     * arrives.
     */
    private FragmentActivity mContxet;
    @BindView(R.id.shop_search)
    TextView shop_search;
    @BindView(R.id.tv_shop_zton)
    TextView tv_shop_zton;
    @BindView(R.id.tv_shop_ztoff)
    TextView tv_shop_ztoff;
    @BindView(R.id.iv_shop_zton)
    ImageView iv_shop_zton;
    @BindView(R.id.iv_shop_ztoff)
    ImageView iv_shop_ztoff;
    @BindView(R.id.ly_shop_zton) LinearLayout ly_shop_zton;
    @BindView(R.id.ly_shop_ztoff) LinearLayout ly_shop_ztoff;
    @BindView(R.id.view_sy1)
    View view_sy1;
    @BindView(R.id.shop_zp_recyclerview)
    RecyclerView shop_zp_recyclerview;
    /**
     * Open flag for the on/off-shelf panel ly_shop_zt only. It is toggled by the ly_shop_tabzt tab
     * and cleared after a shelf choice or a tap on view_sy1.
     */
    private boolean isState;
    /**
     * Single open flag shared by the category, price and rate-sort panels. Because the three
     * panels share it, a tab tap while another of these panels is open only closes panels, and a
     * second tap is needed to open the tapped one.
     */
    private boolean isTheme;
    @BindView(R.id.ly_shop_zt)
    LinearLayout ly_shop_zt;
    @BindView(R.id.ly_shop_fl)
    LinearLayout ly_shop_fl;
    @BindView(R.id.ly_shop_zzlv)
    LinearLayout ly_shop_zzlv;
    @BindView(R.id.ly_shop_zzlvs)
    LinearLayout ly_shop_zzlvs;
    @BindView(R.id.rec_shop_flsx)
    RecyclerView rec_shop_flsx;
    /**
     * Adapter of the parent category list. It is rebuilt on every successful category response,
     * and its rows build their own child adapters.
     */
    private Com1Adapter<shopingflnewBean.ResponseBean> sadapter;
    /**
     * Reassigned each time a parent row is bound, so after a binding pass it points at the last
     * bound row's child grid.
     */
    private RecyclerView rc_gl_listfl;
    /**
     * Like rc_gl_listfl, this is overwritten on every parent bind. Each child grid keeps the
     * adapter it was given at bind time.
     */
    private Com1Adapter<shopingflnewBean.ResponseBean.SonBean> sadapters;
    @BindView(R.id.view_sy2)
    View view_sy2;
    @BindView(R.id.view_sy3)
    View view_sy3;
    @BindView(R.id.ly_shop_jg)
    LinearLayout ly_shop_jg;
    @BindView(R.id.tv_shop_reset)
    TextView tv_shop_reset;
    @BindView(R.id.tv_shop_price1)
    TextView tv_shop_price1;
    @BindView(R.id.tv_shop_price2)
    TextView tv_shop_price2;
    @BindView(R.id.tv_shop_price3)
    TextView tv_shop_price3;
    @BindView(R.id.tv_shop_price4)
    TextView tv_shop_price4;
    @BindView(R.id.tv_shop_price5)
    TextView tv_shop_price5;
    @BindView(R.id.ed_shop_pricemin)
    EditText ed_shop_pricemin;
    @BindView(R.id.ed_shop_pricemax)
    EditText ed_shop_pricemax;
    @BindView(R.id.tv_shop_ok)
    TextView tv_shop_ok;
    @BindView(R.id.iv_shop_zzlv01)
    ImageView iv_shop_zzlv01;
    @BindView(R.id.iv_shop_zzlv02)
    ImageView iv_shop_zzlv02;
    /**
     * Parent category list from the latest category response. The parent convert reads its size to
     * decide which row shows the all button.
     */
    private List<shopingflnewBean.ResponseBean> accountdetail_list = new ArrayList<>();
    /**
     * Child list of the parent row bound most recently.
     */
    private List<shopingflnewBean.ResponseBean.SonBean> fllist_item = new ArrayList<>();
    @BindView(R.id.ly_shop_tabzt)
    LinearLayout ly_shop_tabzt;
    @BindView(R.id.ly_shop_tabfl)
    LinearLayout ly_shop_tabfl;
    @BindView(R.id.ly_shop_tabjg)
    LinearLayout ly_shop_tabjg;
    private  boolean isPrice;
    /**
     * Set only by a valid custom range on the OK button. A preset price tap or the reset button
     * clears it, so price and the typed bounds are never sent together from this screen.
     */
    private  String price_min;
    private  String price_max;
    /**
     * One of the five preset labels "1000以下", "1000-5000", "5000-1W", "1W-5W" or "5W以上", or null
     * for no preset. It is sent as typed and is matched by equals when highlighting buttons.
     */
    private  String price;
    /**
     * "0" when the ly_shop_zton row is chosen, "1" for ly_shop_ztoff, and null for no shelf
     * filter. It is added to the request only when non-null.
     */
    private  String is_sell;
    /**
     * null means no category chosen; "" is what the all button sets. In the category panel both
     * values highlight the all button, and initData sends sub_id in either case.
     */
    private  String sub_id;
    /**
     * Zone type currently chosen, compared with each tab's getType string. It defaults to "4", and
     * isshow shows the rate-sort entry only for "4".
     */
    private String selectType = "4";
    /**
     * null, "high_rate_desc" or "high_rate_asc". Price and category changes keep it; only a zone
     * tab tap clears it.
     */
    private String sort; //排序字段
    private int sub_ids;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These calls change the hosting activity's window, not only this fragment's view, so they
        // remain in effect for everything else that activity shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // Clear the translucent status bar flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Lay out beneath the status bar and use dark status bar icons
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置底部导航栏颜色
            window.setNavigationBarColor(getResources().getColor(R.color.xian));
        }
        // Binding must happen before initView, which immediately touches the bound views. mContxet
        // must also be set before initView starts the requests whose callbacks use it.
        View view = inflater.inflate(R.layout.fragment_correct_newmall, container, false);
        ButterKnife.bind(this, view);
        mContxet = getActivity();
        // Read here and again when the message button is tapped, so a later login is seen.
        isLogin = SpUtils.getIsLogin();
        initView();
        return view;
    }
    /**
     * Takes no arguments; all state comes from the field initialisers and from initView.
     */
    public static NewCorrectMallFragment newInstance() {
        return new NewCorrectMallFragment();
    }
    /**
     * Clears every filter so a newly created view starts unfiltered. It then fires three
     * independent requests: categories, zone tabs and page 1 of the goods list. Their responses
     * may arrive in any order, and each fills only its own list.
     */
    private void initView() {
        sub_id = null;
        is_sell = null;
        price = null;
        price_min = null;
        price_max = null;
        isState = false;
        isPrice = false;
        isTheme = false;
        initSelectFl();//分类查询
        initZhuanqu();//专区
        //初始化列表
        shop_zp_recyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        correct_recycler = shop_to_recyclerview.getRefreshableView();
        correct_recycler.setHasFixedSize(true);
        correct_recycler.setNestedScrollingEnabled(false);
        // Spacing of 5 passed to SpacesItemDecoration. It is added once here; initData later swaps
        // layout managers and adapters, but RecyclerView keeps its decorations across those swaps,
        // so spacing is not added twice.
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        correct_recycler.addItemDecoration(decoration);
        //设置上拉下拉显示
        shop_to_recyclerview.setMode(PullToRefreshBase.Mode.BOTH);
        //初始化监听
        shop_to_recyclerview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                // Returning page to 1 makes onSuccess take its rebuild branch, so the list is
                // replaced rather than extended.
                page = 1;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                page++;
                // Worked case with msu 3: from page 2 a pull-up sets page 3 and loads it. From
                // page 3 the next pull-up makes page 4, fails this check, stops the indicator and
                // shows the toast.
                if (page <= msu) {
                    initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                } else {
                    shop_to_recyclerview.onRefreshComplete();
                    ToastUtil.toastShort("淘小艺没有更多的该类商品了");
                }
            }
        });
        // With the cleared fields this first request carries only sub_id, p=1 and type=4, because
        // the other filters are null and initData skips null values.
        initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
        //----------查询是否选中是否上架----------
        if (is_sell != null && is_sell.equals("1")) {
            tv_shop_ztoff.setTextColor(Color.parseColor("#010101"));
            tv_shop_zton.setTextColor(Color.parseColor("#b0afb0"));
            iv_shop_ztoff.setVisibility(View.VISIBLE);
            iv_shop_zton.setVisibility(View.GONE);
        } else if (is_sell != null && is_sell.equals("0")) {
            tv_shop_zton.setTextColor(Color.parseColor("#010101"));
            tv_shop_ztoff.setTextColor(Color.parseColor("#b0afb0"));
            iv_shop_ztoff.setVisibility(View.GONE);
            iv_shop_zton.setVisibility(View.VISIBLE);
        }
        //-----------查询哪个价格选中-----------
        if (price != null && price.equals("1000以下")) {
            tv_shop_price1.setTextColor(Color.WHITE);
            tv_shop_price1.setBackgroundResource(R.drawable.xianoff_background);
            tv_shop_price2.setTextColor(Color.parseColor("#757677"));
            tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price3.setTextColor(Color.parseColor("#757677"));
            tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price4.setTextColor(Color.parseColor("#757677"));
            tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price5.setTextColor(Color.parseColor("#757677"));
            tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
        } else if (price != null && price.equals("1000-5000")) {
            tv_shop_price1.setTextColor(Color.parseColor("#757677"));
            tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price2.setTextColor(Color.WHITE);
            tv_shop_price2.setBackgroundResource(R.drawable.xianoff_background);
            tv_shop_price3.setTextColor(Color.parseColor("#757677"));
            tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price4.setTextColor(Color.parseColor("#757677"));
            tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price5.setTextColor(Color.parseColor("#757677"));
            tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
        } else if (price != null && price.equals("5000-1W")) {
            tv_shop_price1.setTextColor(Color.parseColor("#757677"));
            tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price2.setTextColor(Color.parseColor("#757677"));
            tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price3.setTextColor(Color.WHITE);
            tv_shop_price3.setBackgroundResource(R.drawable.xianoff_background);
            tv_shop_price4.setTextColor(Color.parseColor("#757677"));
            tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price5.setTextColor(Color.parseColor("#757677"));
            tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
        } else if (price != null && price.equals("1W-5W")) {
            tv_shop_price1.setTextColor(Color.parseColor("#757677"));
            tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price2.setTextColor(Color.parseColor("#757677"));
            tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price3.setTextColor(Color.parseColor("#757677"));
            tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price4.setTextColor(Color.WHITE);
            tv_shop_price4.setBackgroundResource(R.drawable.xianoff_background);
            tv_shop_price5.setTextColor(Color.parseColor("#757677"));
            tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
        } else if (price != null && price.equals("5W以上")) {
            tv_shop_price1.setTextColor(Color.parseColor("#757677"));
            tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price2.setTextColor(Color.parseColor("#757677"));
            tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price3.setTextColor(Color.parseColor("#757677"));
            tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price4.setTextColor(Color.parseColor("#757677"));
            tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
            tv_shop_price5.setTextColor(Color.WHITE);
            tv_shop_price5.setBackgroundResource(R.drawable.xianoff_background);
        }
    }
    //初始化上方专区
    private void initZhuanqu() {
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Goods/getTab");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // Flag "200" is the success code checked by all three requests in this class.
                GoodsGettabBean goodsGettabBean = new Gson().fromJson(result, GoodsGettabBean.class);
                if (goodsGettabBean.getFlag().equals("200")) {
                    CommonAdapter<GoodsGettabBean.ResponseBean> adapter1 = new CommonAdapter<GoodsGettabBean.ResponseBean>(mContxet, R.layout.shop_zhuanqu_listitem, goodsGettabBean.getResponse()) {
                        @Override
                        public void convert(ViewHolder holder, final GoodsGettabBean.ResponseBean response) {
                            holder.setText(R.id.tv_shopzq_name, response.getTitle());
                            View view = holder.getView(R.id.iv_shopzq_pic);
                            // A tab is drawn selected when its type string equals selectType: the
                            // pic view shows, the row gets a white background and zqread text.
                            // Other tabs hide the pic with INVISIBLE, which keeps its space, so
                            // rows keep the same height either way.
                            if (response.getType().equals(selectType)) {
                                view.setVisibility(View.VISIBLE);
                                holder.setBackgroundColor(R.id.ly_shopzq, mContext.getResources().getColor(R.color.white));
                                holder.setTextColor(R.id.tv_shopzq_name, mContext.getResources().getColor(R.color.zqread));

                            } else {
                                view.setVisibility(View.INVISIBLE);
                                holder.setBackgroundColor(R.id.ly_shopzq, mContext.getResources().getColor(R.color.app_main_bg));
                                holder.setTextColor(R.id.tv_shopzq_name, mContext.getResources().getColor(R.color.gary_text));
                            }
                            holder.setOnClickListener(R.id.ly_shopzq, new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Switching zone clears every other filter, the sort and the
                                    // page, and returns each selection mark to its unselected
                                    // look, so the new zone's first page is fetched with no
                                    // filters.
                                    selectType = response.getType();
                                    //把旧的数据置空
                                    sub_id = null;
                                    is_sell = null;
                                    price = null;
                                    price_min = null;
                                    price_max = null;
                                    page = 1;
                                    sort = null;
                                    //商品上下架重置
                                    tv_shop_ztoff.setTextColor(Color.parseColor("#b0afb0"));
                                    tv_shop_zton.setTextColor(Color.parseColor("#b0afb0"));
                                    iv_shop_ztoff.setVisibility(View.GONE);
                                    iv_shop_zton.setVisibility(View.GONE);
                                    //重置综合费率是否可用
                                    iv_shop_zzlv01.setVisibility(View.GONE);
                                    iv_shop_zzlv02.setVisibility(View.GONE);
                                    //商品金额价格重置
                                    tv_shop_price1.setTextColor(Color.parseColor("#757677"));
                                    tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
                                    tv_shop_price2.setTextColor(Color.parseColor("#757677"));
                                    tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
                                    tv_shop_price3.setTextColor(Color.parseColor("#757677"));
                                    tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
                                    tv_shop_price4.setTextColor(Color.parseColor("#757677"));
                                    tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
                                    tv_shop_price5.setTextColor(Color.parseColor("#757677"));
                                    tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
                                    // Emptying the typed bounds here keeps the price panel
                                    // consistent with price_min and price_max, which were just set
                                    // to null.
                                    ed_shop_pricemin.setText(null);
                                    ed_shop_pricemax.setText(null);
                                    //全部重置
                                    ly_shop_zt.setVisibility(View.GONE);
                                    isTheme = false;
                                    ly_shop_jg.setVisibility(View.GONE);
                                    ly_shop_fl.setVisibility(View.GONE);
                                    ly_shop_zzlvs.setVisibility(View.GONE);
                                    //初始化数据
                                    initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                                    isshow(selectType);
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    shop_zp_recyclerview.setAdapter(adapter1);
                } else {
                    ToastUtil.toastShort(goodsGettabBean.getMsg());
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
    //判断是否显示综合费率
    private void isshow(String type) {
        if (type.equals("4")) {
            ly_shop_zzlv.setVisibility(View.VISIBLE);
        } else {
            ly_shop_zzlv.setVisibility(View.GONE);
        }
    }
    //初始化分类查询
    private void initSelectFl() {
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Goods/subjectLists_New");
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                shopingflnewBean shopingflnewBean = new Gson().fromJson(result, shopingflnewBean.class);
                if (shopingflnewBean.getFlag() != null && shopingflnewBean.getFlag().equals("200")) {
                    rec_shop_flsx.setLayoutManager(new LinearLayoutManager(mContxet));
                    // The list is replaced before the adapter is built, because convert reads
                    // accountdetail_list.size() to find the last row.
                    accountdetail_list = shopingflnewBean.getResponse();
                    sadapter = new Com1Adapter<shopingflnewBean.ResponseBean>(mContxet, R.layout.gl_list_fl, accountdetail_list) {
                        @Override
                        public void convert(ViewHolder holder, final shopingflnewBean.ResponseBean response, final int i) {
                            holder.setText(R.id.tv_shop_lists, TextUtils.isEmpty(response.getName()) ? "" : response.getName());
                            // With a non-empty sub_id, the parent row whose id equals it gets
                            // white text on xianoff_background, the other rows get tv_shaixuan_off
                            // on xian_background, and the all button is drawn unselected. With
                            // null or "" only the all button is touched, and it is drawn selected.
                            if (sub_id != null && !sub_id.equals("")) {
                                if (sub_id.equals(response.getId())) {
                                    holder.setTextColor(R.id.tv_shop_lists, getResources().getColor(R.color.white));
                                    holder.setTextColorRes(R.id.tv_shop_lists, getResources().getDrawable(R.drawable.xianoff_background));
                                } else {
                                    holder.setTextColor(R.id.tv_shop_lists, getResources().getColor(R.color.tv_shaixuan_off));
                                    holder.setTextColorRes(R.id.tv_shop_lists, getResources().getDrawable(R.drawable.xian_background));
                                }
                                holder.setTextColor(R.id.tv_shop_all, getResources().getColor(R.color.saixuans));
                                holder.setTextColorRes(R.id.tv_shop_all, getResources().getDrawable(R.drawable.xian_background));
                            } else {
                                holder.setTextColor(R.id.tv_shop_all, getResources().getColor(R.color.white));
                                holder.setTextColorRes(R.id.tv_shop_all, getResources().getDrawable(R.drawable.xianoff_background));
                            }
                            // Only the last parent row shows the all button. With 3 categories,
                            // rows 0 and 1 hide it, and row 2 shows it because 3 == 2 + 1.
                            if (accountdetail_list.size() == i+1){
                                holder.setVisible(R.id.tv_shop_all,true);
                            }else{
                                holder.setVisible(R.id.tv_shop_all,false);
                            }
                            rc_gl_listfl = (RecyclerView) holder.getView(R.id.rc_gl_listfl);
                            // Four children per grid row. For example, 10 children lay out as rows
                            // of 4, 4 and 2.
                            rc_gl_listfl.setLayoutManager(new GridLayoutManager(mContxet, 4));
                            //子item
                            fllist_item = response.getSon();
                            sadapters = new Com1Adapter<shopingflnewBean.ResponseBean.SonBean>(mContxet, R.layout.gl_item_fl, fllist_item) {
                                @Override
                                public void convert(ViewHolder outholder, final shopingflnewBean.ResponseBean.SonBean sonBean, final int i) {
                                    outholder.setText(R.id.tv_shop_sss, TextUtils.isEmpty(sonBean.getName()) ? "" : sonBean.getName());
                                    // A child is recoloured only when sub_id is non-empty. With
                                    // null or "" no colours are set here, so children keep the
                                    // look their view already had.
                                    if (sub_id != null && !sub_id.equals("")) {
                                        if (sub_id.equals(sonBean.getId())) {
                                            outholder.setTextColor(R.id.tv_shop_sss, getResources().getColor(R.color.white));
                                            outholder.setTextColorRes(R.id.tv_shop_sss, getResources().getDrawable(R.drawable.xianoff_background));
                                        } else {
                                            outholder.setTextColor(R.id.tv_shop_sss, getResources().getColor(R.color.saixuans));
                                            outholder.setTextColorRes(R.id.tv_shop_sss, getResources().getDrawable(R.drawable.xian_background));
                                        }
                                    }
                                    // Choosing a child sets sub_id to its id, keeps every other
                                    // filter, reloads page 1 and closes the panel. The unqualified
                                    // notifyDataSetChanged inside this listener resolves to the
                                    // child grid's adapter, so only that grid repaints until the
                                    // panel is opened again and initSelectFl rebuilds everything.
                                    outholder.setOnClickListener(R.id.tv_shop_sss, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            sub_id = sonBean.getId();
                                            page = 1;
                                            initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                                            ly_shop_fl.setVisibility(View.GONE);
                                            isTheme = false;
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            };
                            rc_gl_listfl.setAdapter(sadapters);
                            //监听
                            holder.setOnClickListener(R.id.tv_shop_lists, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sub_id = response.getId();
                                    page = 1;
                                    initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                                    ly_shop_fl.setVisibility(View.GONE);
                                    isTheme = false;
                                    notifyDataSetChanged();
                                }
                            });
                            // The all button sets "" rather than null, so the request still
                            // carries sub_id, now empty. Both values count as no category when
                            // rows are highlighted.
                            holder.setOnClickListener(R.id.tv_shop_all, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    sub_id = "";
                                    page = 1;
                                    initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                                    ly_shop_fl.setVisibility(View.GONE);
                                    isTheme = false;
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    };
                    rec_shop_flsx.setAdapter(sadapter);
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
     * Builds the goods-list request from its arguments, which every caller passes straight from
     * the fields, together with the page field as it is at call time. Apart from sub_id and p,
     * each parameter is added only when non-null, so a cleared filter is left out of the request
     * rather than sent as empty.
     */
    private void initData(String sub_id, String is_sell, String price, String price_min, String price_max, String selectType, String sort) {
        RequestParams params = new RequestParams("https://api.mall.example/app229.php/Goods/mallList_New");
        if (is_sell != null) {
            params.addBodyParameter("is_sell", is_sell);
        }
        // Added on every request, including when sub_id is null or "".
        params.addBodyParameter("sub_id", sub_id);
        if (price != null) {
            params.addBodyParameter("price", price);
        }
        if (price_min != null) {
            params.addBodyParameter("price_min", price_min);
        }
        if (price_max != null) {
            params.addBodyParameter("price_max", price_max);
        }
        // Page number as a decimal string; for example, page 2 is sent as p=2.
        params.addBodyParameter("p", page + "");
        if (selectType != null) {
            params.addBodyParameter("type", selectType);
        }
        if (sort != null) {
            params.addBodyParameter("sort", sort);
        }
        // The callback does not record which page or filters it was requested with. Its handling
        // depends on the page field when the response arrives.
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            private MallBean.Response response;

            @Override
            public void onSuccess(String result) {
                MallBean mallBean = new Gson().fromJson(result, MallBean.class);
                // With any flag other than "200" the list is left untouched, but the refresh
                // indicator below is still completed.
                if (mallBean.getFlag() != null && mallBean.getFlag().equals("200")) {
                    response = mallBean.getResponse();
                    mall_lists = response.getList();
                    // Page count for the filters just sent. The pull-up check compares page
                    // against it.
                    msu = response.getPage();
                    // Page 1 rebuilds the list: a new two-column StaggeredGridLayoutManager and a
                    // new MallAdapter over this page's goods. That replaces earlier results, for
                    // example after a filter change. Later pages call updateRes on the adapter
                    // created by an earlier page-1 response, so that response must have succeeded
                    // first.
                    if (page == 1) {
                        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        // GAP_HANDLING_NONE stops the layout manager from moving items between
                        // columns to close gaps, so cards stay in the columns where they were
                        // first placed.
                        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                        correct_recycler.setLayoutManager(layoutManager);
                        adapter = new MallAdapter(mContxet, mall_lists);
                        correct_recycler.setAdapter(adapter);
                    } else {
                        adapter.updateRes(mall_lists);
                    }
                }
                // The pull indicator is completed here, once the response has been handled.
                shop_to_recyclerview.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed pull-up is undone so the same page is requested again next time.
                if (page > 1) {
                    // Worked case: a pull-up sets page from 2 to 3; if that request fails, page
                    // returns to 2, and the next pull-up asks for 3 again. A failed page 1 leaves
                    // page at 1.
                    page--;
                }
                shop_to_recyclerview.onRefreshComplete();
                ToastUtil.toastShort("网络异常，请稍后重试");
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
     * ButterKnife sends taps on every listed id here, and the switch picks the handler by view id.
     * Filter taps follow one pattern: update the field and its look, set page to 1, call initData
     * and close the panel the tap came from.
     */
    @OnClick({R.id.ly_shop_zton, R.id.shop_search, R.id.tv_shop_price1, R.id.iv_shopmsg,
            R.id.ly_shop_ztoff, R.id.ly_shop_zzlv, R.id.ly_shop_zzlv01, R.id.ly_shop_zzlv02,
            R.id.tv_shop_price2, R.id.tv_shop_price3, R.id.tv_shop_price4, R.id.tv_shop_price5,
            R.id.tv_shop_reset, R.id.tv_shop_ok, R.id.view_sy1, R.id.view_sy2, R.id.view_sy3,
            R.id.view_sy4, R.id.ly_shop_tabzt, R.id.ly_shop_tabfl, R.id.ly_shop_tabjg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shopmsg:
                isLogin = SpUtils.getIsLogin();
                if (isLogin) {
                    startActivity(new Intent(mContxet, MessageActivity.class));
                } else {
                    Intent intent = new Intent(mContxet, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.shop_search:
                startActivity(new Intent(mContxet, SearchActivity1.class));
                break;
            // The zton row sets is_sell to "0", and the ztoff row below sets "1". Each also marks
            // its own row and unmarks the other, so only one shelf choice shows at a time.
            case R.id.ly_shop_zton:
                tv_shop_zton.setTextColor(Color.parseColor("#010101"));
                tv_shop_ztoff.setTextColor(Color.parseColor("#b0afb0"));
                iv_shop_ztoff.setVisibility(View.GONE);
                iv_shop_zton.setVisibility(View.VISIBLE);
                is_sell = "0";
                page = 1;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_shop_zt.setVisibility(View.GONE);
                isState = false;
                break;
            case R.id.ly_shop_ztoff:
                tv_shop_ztoff.setTextColor(Color.parseColor("#010101"));
                tv_shop_zton.setTextColor(Color.parseColor("#b0afb0"));
                iv_shop_ztoff.setVisibility(View.VISIBLE);
                iv_shop_zton.setVisibility(View.GONE);
                is_sell = "1";
                page = 1;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_shop_zt.setVisibility(View.GONE);
                isState = false;

                break;
            // Tapping the preset that is already chosen clears it: with price "1000以下", a tap on
            // tv_shop_price1 sets null and no price is sent. Any preset tap also clears the typed
            // bounds, because a preset and a custom range are never sent together.
            case R.id.tv_shop_price1:
                if (price != null && price.equals("1000以下")) {
                    price = null;
                    tv_shop_price1.setTextColor(Color.parseColor("#757677"));
                    tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
                } else {
                    price = "1000以下";
                    tv_shop_price1.setTextColor(Color.WHITE);
                    tv_shop_price1.setBackgroundResource(R.drawable.xianoff_background);
                }
                tv_shop_price2.setTextColor(Color.parseColor("#757677"));
                tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price3.setTextColor(Color.parseColor("#757677"));
                tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price4.setTextColor(Color.parseColor("#757677"));
                tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price5.setTextColor(Color.parseColor("#757677"));
                tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
                price_min = null;
                price_max = null;
                ed_shop_pricemin.setText(null);
                ed_shop_pricemax.setText(null);
                page = 1;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_shop_jg.setVisibility(View.GONE);
                isTheme = false;
                break;
            case R.id.tv_shop_price2:
                if (price != null && price.equals("1000-5000")) {
                    price = null;
                    tv_shop_price2.setTextColor(Color.parseColor("#757677"));
                    tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
                } else {
                    price = "1000-5000";
                    tv_shop_price2.setTextColor(Color.WHITE);
                    tv_shop_price2.setBackgroundResource(R.drawable.xianoff_background);
                }
                tv_shop_price1.setTextColor(Color.parseColor("#757677"));
                tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price3.setTextColor(Color.parseColor("#757677"));
                tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price4.setTextColor(Color.parseColor("#757677"));
                tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price5.setTextColor(Color.parseColor("#757677"));
                tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
                price_min = null;
                price_max = null;
                ed_shop_pricemin.setText(null);
                ed_shop_pricemax.setText(null);
                page = 1;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_shop_jg.setVisibility(View.GONE);
                isTheme = false;
                break;
            case R.id.tv_shop_price3:
                if (price != null && price.equals("5000-1W")) {
                    price = null;
                    tv_shop_price3.setTextColor(Color.parseColor("#757677"));
                    tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
                } else {
                    price = "5000-1W";
                    tv_shop_price3.setTextColor(Color.WHITE);
                    tv_shop_price3.setBackgroundResource(R.drawable.xianoff_background);
                }
                tv_shop_price1.setTextColor(Color.parseColor("#757677"));
                tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price2.setTextColor(Color.parseColor("#757677"));
                tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price4.setTextColor(Color.parseColor("#757677"));
                tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price5.setTextColor(Color.parseColor("#757677"));
                tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
                price_min = null;
                price_max = null;
                ed_shop_pricemin.setText(null);
                ed_shop_pricemax.setText(null);
                page = 1;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_shop_jg.setVisibility(View.GONE);
                isTheme = false;
                break;
            case R.id.tv_shop_price4:
                if (price != null && price.equals("1W-5W")) {
                    price = null;
                    tv_shop_price4.setTextColor(Color.parseColor("#757677"));
                    tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
                } else {
                    price = "1W-5W";
                    tv_shop_price4.setTextColor(Color.WHITE);
                    tv_shop_price4.setBackgroundResource(R.drawable.xianoff_background);
                }
                tv_shop_price1.setTextColor(Color.parseColor("#757677"));
                tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price2.setTextColor(Color.parseColor("#757677"));
                tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price3.setTextColor(Color.parseColor("#757677"));
                tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price5.setTextColor(Color.parseColor("#757677"));
                tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
                price_min = null;
                price_max = null;
                ed_shop_pricemin.setText(null);
                ed_shop_pricemax.setText(null);
                page = 1;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_shop_jg.setVisibility(View.GONE);
                isTheme = false;
                break;
            case R.id.tv_shop_price5:
                if (price != null && price.equals("5W以上")) {
                    price = null;
                    tv_shop_price5.setTextColor(Color.parseColor("#757677"));
                    tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
                } else {
                    price = "5W以上";
                    tv_shop_price5.setTextColor(Color.WHITE);
                    tv_shop_price5.setBackgroundResource(R.drawable.xianoff_background);
                }
                tv_shop_price1.setTextColor(Color.parseColor("#757677"));
                tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price2.setTextColor(Color.parseColor("#757677"));
                tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price3.setTextColor(Color.parseColor("#757677"));
                tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price4.setTextColor(Color.parseColor("#757677"));
                tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
                price_min = null;
                price_max = null;
                ed_shop_pricemin.setText(null);
                ed_shop_pricemax.setText(null);
                page = 1;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_shop_jg.setVisibility(View.GONE);
                isTheme = false;
                break;
            // Clears both the preset and the typed bounds, but keeps the category, shelf, zone and
            // sort filters, then reloads page 1.
            case R.id.tv_shop_reset:
                tv_shop_price1.setTextColor(Color.parseColor("#757677"));
                tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price2.setTextColor(Color.parseColor("#757677"));
                tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price3.setTextColor(Color.parseColor("#757677"));
                tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price4.setTextColor(Color.parseColor("#757677"));
                tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
                tv_shop_price5.setTextColor(Color.parseColor("#757677"));
                tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
                ed_shop_pricemin.setText(null);
                ed_shop_pricemax.setText(null);
                price = null;
                price_min = null;
                price_max = null;
                page = 1;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                ly_shop_jg.setVisibility(View.GONE);
                isTheme = false;
                break;
            case R.id.tv_shop_ok:
                // The minimum is checked for emptiness before the maximum, so when both are empty
                // only the minimum's toast shows. Parsing happens only after both are non-empty.
                if (ed_shop_pricemin.getText().toString() != null && !ed_shop_pricemin.getText().toString().equals("")) {
                    String min = ed_shop_pricemin.getText().toString();
                    if (ed_shop_pricemax.getText().toString() != null && !ed_shop_pricemax.getText().toString().equals("")) {
                        String max = ed_shop_pricemax.getText().toString();
                        // Both bounds must be filled and the minimum must be strictly below the
                        // maximum. 100 and 500 is sent; 500 and 500, or 500 and 100, shows the
                        // toast and leaves the panel open, with the filter as it was.
                        if (parsePrice(min) < parsePrice(max)) {
                            price = null;
                            tv_shop_price1.setTextColor(Color.parseColor("#757677"));
                            tv_shop_price1.setBackgroundResource(R.drawable.xian_background);
                            tv_shop_price2.setTextColor(Color.parseColor("#757677"));
                            tv_shop_price2.setBackgroundResource(R.drawable.xian_background);
                            tv_shop_price3.setTextColor(Color.parseColor("#757677"));
                            tv_shop_price3.setBackgroundResource(R.drawable.xian_background);
                            tv_shop_price4.setTextColor(Color.parseColor("#757677"));
                            tv_shop_price4.setBackgroundResource(R.drawable.xian_background);
                            tv_shop_price5.setTextColor(Color.parseColor("#757677"));
                            tv_shop_price5.setBackgroundResource(R.drawable.xian_background);
                            // The bounds are stored as the raw typed strings, such as "100" and
                            // "500", not the parsed doubles. initData sends them exactly as typed.
                            price_min = min;
                            price_max = max;
                            page = 1;
                            initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                            ly_shop_jg.setVisibility(View.GONE);
                        } else {
                            ToastUtil.toastShort("请填写正确的价格！");
                        }
                    } else {
                        ToastUtil.toastShort("最高价不能为空！");
                    }
                } else {
                    ToastUtil.toastShort("最低价不能为空！");
                }
                // Runs on every path, including the toast paths where the price panel stays open.
                isTheme = false;
                break;
            // Toggles the shelf panel through its own isState flag and always closes the other
            // three panels, so at most one panel is visible afterwards.
            case R.id.ly_shop_tabzt:
                if (isState) {
                    ly_shop_zt.setVisibility(View.GONE);
                    isState = false;
                } else {
                    ly_shop_zt.setVisibility(View.VISIBLE);
                    isState = true;
                }
                ly_shop_jg.setVisibility(View.GONE);
                ly_shop_fl.setVisibility(View.GONE);
                ly_shop_zzlvs.setVisibility(View.GONE);
                break;
            // Opening also refetches the category tree. Because isTheme is shared, with the price
            // panel open a tap here only closes panels, and a second tap opens the categories.
            case R.id.ly_shop_tabfl:
                if (isTheme) {
                    ly_shop_fl.setVisibility(View.GONE);
                    isTheme = false;
                } else {
                    ly_shop_fl.setVisibility(View.VISIBLE);
                    isTheme = true;
                    initSelectFl();
                }
                ly_shop_zt.setVisibility(View.GONE);
                ly_shop_jg.setVisibility(View.GONE);
                ly_shop_zzlvs.setVisibility(View.GONE);
                break;
            // Uses the shared isTheme flag, so the same two-tap behaviour applies when the
            // category or rate-sort panel is the one open.
            case R.id.ly_shop_tabjg:
                if (isTheme) {
                    ly_shop_jg.setVisibility(View.GONE);
                    isTheme = false;
                } else {
                    ly_shop_jg.setVisibility(View.VISIBLE);
                    isTheme = true;
                }
                ly_shop_zt.setVisibility(View.GONE);
                ly_shop_fl.setVisibility(View.GONE);
                ly_shop_zzlvs.setVisibility(View.GONE);
                break;
            // Each of view_sy1 to view_sy4 closes all four panels. view_sy1 clears isState, while
            // view_sy2 to view_sy4 clear isTheme.
            case R.id.view_sy1:
                ly_shop_zt.setVisibility(View.GONE);
                isState = false;
                ly_shop_jg.setVisibility(View.GONE);
                ly_shop_fl.setVisibility(View.GONE);
                ly_shop_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.view_sy2:
                ly_shop_zt.setVisibility(View.GONE);
                isTheme = false;
                ly_shop_jg.setVisibility(View.GONE);
                ly_shop_fl.setVisibility(View.GONE);
                ly_shop_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.view_sy3:
                ly_shop_zt.setVisibility(View.GONE);
                isTheme = false;
                ly_shop_jg.setVisibility(View.GONE);
                ly_shop_fl.setVisibility(View.GONE);
                ly_shop_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.view_sy4:
                ly_shop_zt.setVisibility(View.GONE);
                isTheme = false;
                ly_shop_jg.setVisibility(View.GONE);
                ly_shop_fl.setVisibility(View.GONE);
                ly_shop_zzlvs.setVisibility(View.GONE);
                break;
            // Toggles the rate-sort panel through the shared isTheme flag, and its opening also
            // refetches the category tree through initSelectFl.
            case R.id.ly_shop_zzlv:
                if (isTheme) {
                    ly_shop_zzlvs.setVisibility(View.GONE);
                    isTheme = false;
                } else {
                    ly_shop_zzlvs.setVisibility(View.VISIBLE);
                    isTheme = true;
                    initSelectFl();
                }
                ly_shop_zt.setVisibility(View.GONE);
                ly_shop_jg.setVisibility(View.GONE);
                ly_shop_fl.setVisibility(View.GONE);
                break;
            // The two rate-sort options exclude each other: the chosen option's image shows and
            // the other hides. The chosen sort then stays through category, shelf and price
            // changes until a zone tab clears it.
            case R.id.ly_shop_zzlv01:
                sort = "high_rate_desc";
                page = 1;
                isTheme = false;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                iv_shop_zzlv01.setVisibility(View.VISIBLE);
                iv_shop_zzlv02.setVisibility(View.GONE);
                ly_shop_zzlvs.setVisibility(View.GONE);
                break;
            case R.id.ly_shop_zzlv02:
                sort = "high_rate_asc";
                page = 1;
                isTheme = false;
                initData(sub_id, is_sell, price, price_min, price_max, selectType, sort);
                iv_shop_zzlv01.setVisibility(View.GONE);
                iv_shop_zzlv02.setVisibility(View.VISIBLE);
                ly_shop_zzlvs.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Parses a typed price as a double, turning unparseable text into NaN. Any comparison with NaN
     * is false, so for "abc" and "500" the range check on the OK button fails and the wrong-price
     * toast shows.
     */
    private static double parsePrice(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
