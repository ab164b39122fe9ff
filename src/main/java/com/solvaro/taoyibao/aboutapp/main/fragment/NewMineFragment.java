package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.CommodityModel;
import com.solvaro.taoyibao.V2FromMall.bean.HomeRecommendModel;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.RecommendCommodityArea;
import com.solvaro.taoyibao.V2FromMall.ui.home.area.RecommendOriginalArea;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.IndexFrag.activity.FestivalActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.AllTxpActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.ArtistIntroduceDetailsActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.LunBoDetailActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MeritActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MessageActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NewClassifyActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NewproctuActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NoticeDateActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.NoticeListActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.PaintingExhibitionActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.SearchActivity1;
import com.solvaro.taoyibao.aboutapp.main.activity.newNewsActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.newSubjectActivity;
import com.solvaro.taoyibao.aboutapp.main.adapter.MyCoverFlowAdapter;
import com.solvaro.taoyibao.aboutapp.main.adapter.ShouyeArtAdapter;
import com.solvaro.taoyibao.aboutapp.main.adapter.ShouyeFlAdapter;
import com.solvaro.taoyibao.aboutapp.main.adapter.ShouyeJzAdapter;
import com.solvaro.taoyibao.aboutapp.main.adapter.ShouyeNewsAdapter;
import com.solvaro.taoyibao.aboutapp.main.adapter.ShouyeRecomAdapter;
import com.solvaro.taoyibao.aboutapp.main.adapter.ShouyeSubjectAdapter;
import com.solvaro.taoyibao.aboutapp.main.adapter.ShouyeXbAdapter;
import com.solvaro.taoyibao.aboutapp.main.adapter.ShouyenewAdapter;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.bean.ArticleBean;
import com.solvaro.taoyibao.bean.Banner;
import com.solvaro.taoyibao.bean.GoodsGettabBean;
import com.solvaro.taoyibao.bean.NewonBean;
import com.solvaro.taoyibao.bean.NotReadNum;
import com.solvaro.taoyibao.bean.NoticeIndexBean;
import com.solvaro.taoyibao.bean.PersonInfoBean;
import com.solvaro.taoyibao.bean.RecommBean;
import com.solvaro.taoyibao.bean.SyArtistBean;
import com.solvaro.taoyibao.bean.TypeListsBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.LogUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.GlideImageL;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.imageloader.GlideRoundTransform;
import com.youth.banner.listener.OnBannerListener;

import es.dmoral.prefs.Prefs;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.cookie.DbCookieStore;

public class NewMineFragment extends Fragment {
    public static final String TAG = NewMineFragment.class.getSimpleName();

    @BindView(R.id.ly_sy_sousuo)
    LinearLayout ly_sy_sousuo;
    @BindView(R.id.v_sy_tob)
    View v_sy_tob;
    @BindView(R.id.ly_sy_gdtop)
    LinearLayout ly_sy_gdtop;
    @BindView(R.id.sy_scroll)
    PullToRefreshScrollView sy_scroll;
    @BindView(R.id.sy_banner)
    com.youth.banner.Banner sy_banner;
    @BindView(R.id.sy_rcview_fl)
    RecyclerView sy_rcview_fl;
    @BindView(R.id.sy_rcview_jz)
    MaxRecyclerView sy_rcview_jz;
    @BindView(R.id.sy_rcview_newp)
    MaxRecyclerView sy_rcview_newp;
    @BindView(R.id.sy_rcview_xb)
    RecyclerView sy_rcview_xb;
    @BindView(R.id.sy_rcview_tjhz)
    RecyclerView sy_rcview_tjhz;
    @BindView(R.id.sy_rc_hl)
    RecyclerView sy_rc_hl;
    @BindView(R.id.sy_rcview_zt)
    RecyclerView sy_rcview_zt;
    @BindView(R.id.sy_rcview_hz)
    RecyclerView sy_rcview_hz;
    @BindView(R.id.sy_rcview_zx)
    RecyclerView sy_rcview_zx;
    @BindView(R.id.tv_sy_tjhz)
    TextView tv_sy_tjhz;
    @BindView(R.id.tv_sy_fl)
    TextView tv_sy_fl;
    @BindView(R.id.lv_sy_lookfl)
    LinearLayout lv_sy_lookfl;
    @BindView(R.id.tv_lookfl)
    TextView tv_lookfl;
    @BindView(R.id.tv_sy_zt)
    TextView tv_sy_zt;
    @BindView(R.id.lv_sy_lookzt)
    LinearLayout lv_sy_lookzt;
    @BindView(R.id.tv_lookzt)
    TextView tv_lookzt;
    @BindView(R.id.tv_sy_hz)
    TextView tv_sy_hz;
    @BindView(R.id.lv_sy_lookhz)
    LinearLayout lv_sy_lookhz;
    @BindView(R.id.tv_lookhz)
    TextView tv_lookhz;
    @BindView(R.id.tv_sy_zx)
    TextView tv_sy_zx;
    @BindView(R.id.lv_sy_lookzx)
    LinearLayout lv_sy_lookzx;
    @BindView(R.id.tv_lookzx)
    TextView tv_lookzx;
    @BindView(R.id.ly_syresult)
    LinearLayout ly_syresult;
    @BindView(R.id.iv_synull)
    ImageView iv_synull;
    @BindView(R.id.sy_msg)
    ImageView sy_msg;
    @BindView(R.id.tv_sy_jz)
    TextView tv_sy_jz;
    @BindView(R.id.tv_lookjz)
    TextView tv_lookjz;
    @BindView(R.id.lv_sy_lookjz)
    LinearLayout lv_sy_lookjz;
    @BindView(R.id.tv_sy_newp)
    TextView tv_sy_newp;
    @BindView(R.id.tv_looknewp)
    TextView tv_looknewp;
    @BindView(R.id.lv_sy_looknp)
    LinearLayout lv_sy_looknp;
    @BindView(R.id.tv_sy_xb)
    TextView tv_sy_xb;
    @BindView(R.id.tv_lookxb)
    TextView tv_lookxb;
    @BindView(R.id.lv_sy_lookxb)
    LinearLayout lv_sy_lookxb;
    @BindView(R.id.v_viewFlipper)
    View v_viewFlipper;
    @BindView(R.id.viewFlipper)
    ViewFlipper viewFlipper;
    @BindView(R.id.sy_rcview_zq)
    RecyclerView sy_rcview_zq;
    @BindView(R.id.ly_sy_zq)
    LinearLayout ly_sy_zq;
    @BindView(R.id.ly_viewFlipper)
    LinearLayout ly_viewFlipper;

    private Context mContext;

    private PersonInfoBean.PersonInfomation response;
    private NewonBean.ResponseBean.GoodProductBean good_product;
    private NewonBean.ResponseBean.NewProductBean new_product;
    private NewonBean.ResponseBean.SearchProductBean search_product;

    private RecommBean.ResponseBean recommend_product;
    private int sum;
    private ShouyeJzAdapter shouyeJzAdapter;
    private ShouyenewAdapter shouyenewAdapter;
    private ShouyeXbAdapter shouyeXbAdapter;
    private ShouyeRecomAdapter shouyeRecomAdapter;
    private ScrollView scrollview;
    private java.util.List<Banner.ResponseBean> banner_lists;
    private ShouyeFlAdapter flAdapter;
    private List<TypeListsBean.ResponseBean.ContentBean> flList = new ArrayList<>();
    private int page = 1;
    private List<RecommBean.ResponseBean.ContentBean> recom = new ArrayList<>();
    private ShouyeSubjectAdapter subjectAdapter;
    private ShouyeArtAdapter artAdapter;
    private ShouyeNewsAdapter newsAdapter;
    private int pos = 2;
    List<String> data = new ArrayList<>();
    List<View> views = new ArrayList<>();
    private List<NoticeIndexBean.ResponseBean> noticelist = new ArrayList<>();

    private boolean isLogin;

    private FragmentManager manager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
            //设置底部导航栏
            window.setNavigationBarColor(getResources().getColor(R.color.xian));

        }


        View view = inflater.inflate(R.layout.newmine_frag, container, false);
        mContext = getActivity();

        ButterKnife.bind(this, view);


        isLogin = SpUtils.getIsLogin();

        initview();


        pos = 2;


        return view;
    }


    @Override
    public void onResume() {
        super.onResume();


        isVip = SpUtils.isVip();
        setVipOrNormal(isVip);

        //轮播图
        initLuBoData();
        initMessage();
        //分类
        initTypeLists();

        //推荐好物
        initProduct();
        //特邀艺术家
        initArits();
        //艺术专题,艺术展,最新资讯
        initARTICLE();

        //精选商品
        page = 1;
        initComment();

        //专区
        initZhuanQu();

        //公告
        initdata();

        getRecommendData();
    }

    private boolean isVip;

    @Override
    public void onHiddenChanged(boolean h) {
        super.onHiddenChanged(h);
        if (!h) {
            isVip = SpUtils.isVip();
            setVipOrNormal(isVip);
        }
    }

    private void initview() {

        ly_syresult.setVisibility(View.GONE);
        iv_synull.setVisibility(View.VISIBLE);

        sy_rcview_zq.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        sy_rcview_fl.setLayoutManager(new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        sy_rcview_jz.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        sy_rcview_newp.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        sy_rcview_xb.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        sy_rcview_tjhz.setLayoutManager(manager);
        sy_rcview_tjhz.setNestedScrollingEnabled(false);

        sy_rcview_zt.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        sy_rcview_hz.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        sy_rcview_zx.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        sy_scroll.setMode(PullToRefreshBase.Mode.BOTH);
        sy_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                initComment();


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (page < sum) {
                    page++;
                    initComment();
                } else {
                    sy_scroll.onRefreshComplete();
                    ToastUtil.toastShort("本店没有更多的该类商品了");
                }


            }
        });
        scrollview = sy_scroll.getRefreshableView();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置透明度渐变  ---需要系统M以上才能设置的方法
            scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                    //判断滚动Y大于50 小于100 颜色透明度为 #20  #通用格式 #ARGB
                    if (scrollY > 50 && scrollY <= 100) {
                        v_sy_tob.setBackgroundColor(Color.parseColor("#20ffffff"));
                        ly_sy_gdtop.setBackgroundColor(Color.parseColor("#20ffffff"));
                    }
                    //判断滚动Y大于100 小于150 颜色透明度为 #50  #通用格式 #ARGB
                    else if (scrollY > 100 && scrollY <= 150) {
                        v_sy_tob.setBackgroundColor(Color.parseColor("#50ffffff"));
                        ly_sy_gdtop.setBackgroundColor(Color.parseColor("#50ffffff"));
                    }
                    //判断滚动Y大于150 小于200 颜色透明度为 #80  #通用格式 #ARGB
                    else if (scrollY > 150 && scrollY <= 200) {
                        v_sy_tob.setBackgroundColor(Color.parseColor("#80ffffff"));
                        ly_sy_gdtop.setBackgroundColor(Color.parseColor("#80ffffff"));
                    }
                    //判断滚动Y大于200 颜色透明度为 #ff  #通用格式 #ARGB
                    else if (scrollY > 200) {
                        v_sy_tob.setBackgroundColor(Color.parseColor("#ffffff"));
                        ly_sy_gdtop.setBackgroundColor(Color.parseColor("#ffffff"));
                        sy_msg.setImageResource(R.drawable.shouye_xiaoxihei);
                    }
                    //判断滚动Y小于50 颜色透明度为 #00 #通用格式 #ARGB
                    else {
                        v_sy_tob.setBackgroundColor(Color.parseColor("#00000000"));
                        ly_sy_gdtop.setBackgroundColor(Color.parseColor("#00000000"));
                        sy_msg.setImageResource(R.drawable.shouye_msg);
                    }
                }
            });
        }

    }

    private void setVipOrNormal(boolean isVip) {
        view_home_original.setVisibility(isVip ? View.GONE : View.VISIBLE);
        mOriginalArea.setVisibility(isVip ? View.GONE : View.VISIBLE);
        ll_good_prod.setVisibility(isVip ? View.VISIBLE : View.GONE);
        ll_new_prod.setVisibility(isVip ? View.VISIBLE : View.GONE);
        view_good_prod.setVisibility(isVip ? View.VISIBLE : View.GONE);
        view_new_prod.setVisibility(isVip ? View.VISIBLE : View.GONE);
    }

    private void initZhuanQu() {
        RequestParams par = new RequestParams("https://api.artshop.example/app229.php/Goods/getTab");

        HttpUtils.post(par, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                final GoodsGettabBean gsonBean = new Gson().fromJson(s, GoodsGettabBean.class);
                if (gsonBean.getFlag().equals("200")) {
                    if (gsonBean.getResponse() != null && gsonBean.getResponse().size() != 0) {
                        ly_sy_zq.setVisibility(View.VISIBLE);
                    } else {
                        ly_sy_zq.setVisibility(View.GONE);
                    }
                    CommonAdapter adapter = new CommonAdapter<GoodsGettabBean.ResponseBean>(mContext,
                            R.layout.home_zhuanqu_listitem, gsonBean.getResponse()) {
                        @Override
                        public void convert(ViewHolder holder, final GoodsGettabBean.ResponseBean responseBean) {
                            ImageView iv_homezq_pic = holder.getView(R.id.iv_homezq_pic);
                            Glide.with(mContext).load(responseBean.getImg())
                                    .placeholder(R.drawable.sy_xb_zhanwei)
                                    .transform(new GlideRoundTransform(mContext, 5))
                                    .into(iv_homezq_pic);
                            holder.setOnClickListener(R.id.iv_homezq_pic, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    LogUtil.e("打印的type：", responseBean.getType());
                                    startActivity(new Intent(getActivity(), NewClassifyActivity.class)
                                            .putExtra("selectType", responseBean.getType()));
                                }
                            });
                        }
                    };
                    sy_rcview_zq.setAdapter(adapter);
                } else {
                    ToastUtil.toastShort(gsonBean.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                ly_sy_zq.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    // 商品Model

    private List<CommodityModel> mOriginalData = new ArrayList<>();
    private List<CommodityModel> mCommodityData = new ArrayList<>();
    @BindView(R.id.home_original)
    RecommendOriginalArea mOriginalArea;
    @BindView(R.id.home_commodity)
    RecommendCommodityArea mCommodityArea;

    @BindView(R.id.ll_good_prod)
    LinearLayout ll_good_prod;
    @BindView(R.id.ll_new_prod)
    LinearLayout ll_new_prod;

    @BindView(R.id.view_home_original)
    View view_home_original;

    @BindView(R.id.view_good_prod)
    View view_good_prod;
    @BindView(R.id.view_new_prod)
    View view_new_prod;
    @BindView(R.id.view_home_commodity)
    View view_home_commodity;

    /**
     * 公告
     */
    private void initdata() {
        RequestParams param = new RequestParams("https://api.artshop.example/app229.php/index/noticeIndex");

        HttpUtils.post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                NoticeIndexBean notice = new Gson().fromJson(s, NoticeIndexBean.class);
                if (notice.getFlag().equals("200")) {
                    noticelist = notice.getResponse();
                    if (noticelist != null && noticelist.size() > 0) {
                        ly_viewFlipper.setVisibility(View.VISIBLE);
                        v_viewFlipper.setVisibility(View.VISIBLE);
                    } else {
                        ly_viewFlipper.setVisibility(View.GONE);
                        v_viewFlipper.setVisibility(View.GONE);
                    }
                    viewFlipper.removeAllViews();
                    for (int i = 0; noticelist != null && i < noticelist.size(); i++) {
                        View adview = View.inflate(mContext, R.layout.one_ads, null);
                        TextView tv_titlesss = (TextView) adview.findViewById(R.id.tv_titlesss);

                        tv_titlesss.setText(noticelist.get(i).getTitle());

                        final int position=i;

                        tv_titlesss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(position<noticelist.size()) {
                                    startActivity(new Intent(mContext, NoticeDateActivity.class).putExtra("id", noticelist.get(position).getId()));
                                }
                            }
                        });
                        viewFlipper.addView(adview);
                    }
                } else {
                    ToastUtil.toastShort(notice.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    //艺术专题,艺术展,最新资讯
    private void initARTICLE() {
        RequestParams param = new RequestParams("https://api.artshop.example/app229.php/index/articleLists");

        HttpUtils.post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ArticleBean articleBean = new Gson().fromJson(s, ArticleBean.class);
                if (articleBean.getFlag().equals("200")) {
                    ArticleBean.ResponseBean response = articleBean.getResponse();
                    subjectAdapter = new ShouyeSubjectAdapter(mContext, response.getSubject().getContent());
                    sy_rcview_zt.setAdapter(subjectAdapter);
                    tv_sy_zt.setText(response.getSubject().getTitle());
                    tv_lookzt.setText(response.getSubject().getMore());


                    artAdapter = new ShouyeArtAdapter(mContext, response.getArt_exhibition().getContent());
                    sy_rcview_hz.setAdapter(artAdapter);
                    tv_sy_hz.setText(response.getArt_exhibition().getTitle());
                    tv_lookhz.setText(response.getArt_exhibition().getMore());


                    newsAdapter = new ShouyeNewsAdapter(mContext, response.getNews().getContent());
                    sy_rcview_zx.setAdapter(newsAdapter);
                    tv_sy_zx.setText(response.getNews().getTitle());
                    tv_lookzx.setText(response.getNews().getMore());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    //特邀艺术家
    private void initArits() {
        RequestParams param = new RequestParams("https://api.artshop.example/app229.php/index/artistLists");

        HttpUtils.post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                final SyArtistBean syArtistBean = new Gson().fromJson(s, SyArtistBean.class);
                if (syArtistBean.getFlag().equals("200")) {
                    final List<SyArtistBean.ResponseBean.ContentBean> sylist = syArtistBean.getResponse().getContent();
                    final MyCoverFlowAdapter adapter = new MyCoverFlowAdapter(mContext, sylist);
                    final CarouselLayoutManager manager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL);
                    sy_rc_hl.setAdapter(adapter);
                    sy_rc_hl.setLayoutManager(manager);
                    // we expect only fixed sized item for now
                    sy_rc_hl.setHasFixedSize(true);
                    // enable zoom effect. this line can be customized
                    manager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
                    sy_rc_hl.addOnScrollListener(new CenterScrollListener());
                    manager.scrollToPosition(pos);

                    adapter.setRecyclerViewOnItemClickListener(new MyCoverFlowAdapter.OnRecyclerViewItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            pos = position;
                            Intent intent_video = new Intent(mContext, ArtistIntroduceDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", sylist.get(position).getId());
                            intent_video.putExtras(bundle);
                            mContext.startActivity(intent_video);
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //查询未读消息，并同时获取SessionId保存本地
    private void initMessage() {
        RequestParams par = new RequestParams("https://api.artshop.example/app229.php/Index/noreadnum");

        String registrationID = JPushInterface.getRegistrationID(getActivity().getApplicationContext());
        par.addParameter("receive_id", registrationID);

        HttpUtils.post(par, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);

                //保存sessionId
                List<HttpCookie> cookies_json = DbCookieStore.INSTANCE.getCookies();
                for (int i = 0; i < cookies_json.size(); i++) {
                    HttpCookie cookie = cookies_json.get(i);
                    String st = cookie.getName();
                    if ("PHPSESSID".equals(st)) {
                        String cookies = cookie.getValue();
                        Prefs.with(getActivity()).write("session_id", cookies);
                        Logger.d("onSuccess: session_id saved");
                    }
                }


                //未读消息
                NotReadNum notRead_message = new Gson().fromJson(s, NotReadNum.class);
                if (notRead_message.getFlag().equals("401")) {
                    SpUtils.setUserInfo(null);
                    Logger.d("没登录");
                } else if (notRead_message.getFlag().equals("200")) {
                    int noreadnum = notRead_message.getResponse().getNoreadnum();
                    if (noreadnum <= 0) {
                        sy_msg.setImageResource(R.drawable.shouye_msg);
                    } else {
                        sy_msg.setImageResource(R.drawable.shouye_msg_off);
                    }

                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    private void initTypeLists() {
        RequestParams par = new RequestParams("https://api.artshop.example/app229.php/index/typeLists");

        HttpUtils.get(par, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ly_syresult.setVisibility(View.VISIBLE);
                iv_synull.setVisibility(View.GONE);

                Logger.json(s);
                TypeListsBean typeListsBean = new Gson().fromJson(s, TypeListsBean.class);
                if (typeListsBean.getFlag().equals("200")) {
                    TypeListsBean.ResponseBean response = typeListsBean.getResponse();
                    flList = response.getContent();

                    tv_sy_fl.setText(response.getTitle());
                    tv_lookfl.setText(response.getMore());

                    flAdapter = new ShouyeFlAdapter(mContext, flList);

                    sy_rcview_fl.setAdapter(flAdapter);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    //精选商品 商品推荐
    private void initComment() {
        RequestParams param = new RequestParams("https://api.artshop.example/app229.php/index/recommendGoodsPages?p=" + page);
        HttpUtils.get(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);
                RecommBean recommBean = new Gson().fromJson(s, RecommBean.class);
                sy_scroll.onRefreshComplete();

                if (recommBean.getFlag().equals("200")) {
                    sum = recommBean.getResponse().getPage();
                    recommend_product = recommBean.getResponse();

                    if (page == 1) {
                        if (recom != null) {
                            recom.clear();
                        }
                        recom = recommend_product.getContent();

                    } else {
                        recom.addAll(recommend_product.getContent());
                    }

                    tv_sy_tjhz.setText(recommend_product.getTitle());

                    shouyeRecomAdapter = new ShouyeRecomAdapter(mContext, recom);
                    sy_rcview_tjhz.setAdapter(shouyeRecomAdapter);
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                if (page > 1) page--;
                sy_scroll.onRefreshComplete();
                ToastUtil.toastShort("网络请求失败");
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
     * 推荐好物
     */
    private void initProduct() {
        RequestParams param = new RequestParams("https://api.artshop.example/app229.php/index/productLists");
        HttpUtils.get(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ly_syresult.setVisibility(View.VISIBLE);
                iv_synull.setVisibility(View.GONE);
                Logger.json(s);
                NewonBean newonBean = new Gson().fromJson(s, NewonBean.class);
                sy_scroll.onRefreshComplete();

                if (newonBean.getFlag().equals("200")) {

                    //精选好物
                    good_product = newonBean.getResponse().getGood_product();
                    tv_sy_jz.setText(good_product.getTitle());
                    tv_lookjz.setText(good_product.getMore());
                    shouyeJzAdapter = new ShouyeJzAdapter(mContext, good_product.getContent());
                    sy_rcview_jz.setAdapter(shouyeJzAdapter);

                    //新品推荐
                    new_product = newonBean.getResponse().getNew_product();
                    tv_sy_newp.setText(new_product.getTitle());
                    tv_looknewp.setText(new_product.getMore());
                    shouyenewAdapter = new ShouyenewAdapter(mContext, new_product.getContent());
                    sy_rcview_newp.setAdapter(shouyenewAdapter);

                    //站长选品
                    search_product = newonBean.getResponse().getSearch_product();
                    tv_sy_xb.setText(search_product.getTitle());
                    tv_lookxb.setText(search_product.getMore());
                    shouyeXbAdapter = new ShouyeXbAdapter(mContext, search_product.getContent());
                    sy_rcview_xb.setAdapter(shouyeXbAdapter);
                    shouyeXbAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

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
     * 轮播图
     */
    private void initLuBoData() {
        RequestParams param = new RequestParams("https://api.artshop.example/app229.php/index/adList");
        HttpUtils.post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.json(s);

                sy_scroll.onRefreshComplete();
                Banner banner = new Gson().fromJson(s, Banner.class);
                banner_lists = banner.getResponse();
                List<String> lists = new ArrayList<>();
                for (int i = 0; i < banner_lists.size(); i++) {
                    lists.add(banner_lists.get(i).getPicture());
                }
                //设置图片集合
                sy_banner.setImages(lists);
                //设置轮播间隔
                sy_banner.setDelayTime(3000);
                //设置图片加载器
                sy_banner.setImageLoader(new GlideImageL());
                //开始轮播
                sy_banner.start();
                sy_banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        if (banner_lists.get(position).getBanner_type() != null && banner_lists.get(position).getBanner_type().trim().equals("0")) {
                            Intent intent = new Intent(getContext(), LunBoDetailActivity.class);
                            intent.putExtra("title", banner_lists.get(position).getTitle());
                            intent.putExtra("url", banner_lists.get(position).getUrl());
                            intent.putExtra("is_share", banner_lists.get(position).getIs_share());
                            intent.putExtra("share_title", banner_lists.get(position).getShare_title());
                            intent.putExtra("share_pic", banner_lists.get(position).getShare_pic());
                            intent.putExtra("desc", banner_lists.get(position).getContent());
                            intent.putExtra("is_statistics", banner_lists.get(position).getIs_statistics());
                            intent.putExtra("statistics", banner_lists.get(position).getStatistics());
                            startActivity(intent);
                        } else if (banner_lists.get(position).getBanner_type() != null && banner_lists.get(position).getBanner_type().trim().equals("1")) {

                            Intent intent = new Intent(getContext(), FestivalActivity.class);
                            intent.putExtra("title",banner_lists.get(position).getTitle());
                            intent.putExtra("pic",banner_lists.get(position).getPicture());
                            startActivity(intent);

                        } else {
                            ToastUtil.toastShort("版本过低，请更新");
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable throwable, boolean b) {

            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick({R.id.ly_sy_sousuo, R.id.lv_sy_lookartists, R.id.lv_sy_lookfl, R.id.lv_sy_lookjz, R.id.lv_sy_looknp, R.id.lv_sy_lookxb, R.id.lv_sy_lookzt, R.id.lv_sy_lookhz, R.id.lv_sy_lookzx, R.id.sy_msg, R.id.tv_notice_genduo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_notice_genduo:
                startActivity(new Intent(mContext, NoticeListActivity.class));
                break;
            case R.id.sy_msg:
                isLogin = SpUtils.getIsLogin();
                if (isLogin) {
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother",true);
                    startActivity(intent);
                }
                break;
            case R.id.ly_sy_sousuo:
                startActivity(new Intent(getActivity(), SearchActivity1.class));
                break;

            //发现页面，特邀艺术家
            case R.id.lv_sy_lookartists:
                MainActivity activity = (MainActivity) getActivity();
                activity.swithAction();
                activity.swithPage(newFindFragment.TAG, newFindFragment.class);
                break;

            //查看所有的分类（分类排行）
            case R.id.lv_sy_lookfl:
                startActivity(new Intent(getActivity(), NewClassifyActivity.class));
                break;

            //查看所有的精品珍宝
            case R.id.lv_sy_lookjz:
                startActivity(new Intent(getActivity(), MeritActivity.class));
                break;

            //查看所有的特邀新品
            case R.id.lv_sy_looknp:
                startActivity(new Intent(getActivity(), AllTxpActivity.class));
                break;

            //查看所有的站长选品
            case R.id.lv_sy_lookxb:
                startActivity(new Intent(getActivity(), NewproctuActivity.class));
                break;

            //查看艺术专题
            case R.id.lv_sy_lookzt:
                startActivity(new Intent(getActivity(), newSubjectActivity.class));
                break;
            //查看艺术展
            case R.id.lv_sy_lookhz:
                startActivity(new Intent(getActivity(), PaintingExhibitionActivity.class));
                break;
            // 查看最新资讯
            case R.id.lv_sy_lookzx:
                startActivity(new Intent(getActivity(), newNewsActivity.class));
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    // 设置推荐商品数据
    public void setCommodityData(List<CommodityModel> list) {
        if (list != null) {
            mCommodityData.clear();
            mCommodityData.addAll(list);
        }
        mCommodityArea.setData(mCommodityData);
    }


    // 设置新品数据
    public void setOriginalData(List<CommodityModel> list) {
        if (list != null) {
            mOriginalData.clear();
            mOriginalData.addAll(list);
        }
        mOriginalArea.setData(mOriginalData);
    }


    // 首页推荐
    public void getRecommendData() {
        ApiWrapper.getApiService().homeRecommend()
                .compose(new DefaultTransformer<BaseMode<HomeRecommendModel>>())
                .subscribe(new LoadingSubscriber<BaseMode<HomeRecommendModel>>(getContext(), false) {
                    @Override
                    public void onNext(BaseMode<HomeRecommendModel> item) {
                        if (item.code == 200 && item.data != null) {
                            setCommodityData(item.data.recommend_goods);
                            setOriginalData(item.data.new_goods);
                        } else {
                            super.onNext(item);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
