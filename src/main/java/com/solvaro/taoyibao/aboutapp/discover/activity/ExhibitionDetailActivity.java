/*
 * Shows one exhibition's details, loaded with a POST request for the "id" intent extra, and lets
 * the user enroll, claim a coupon, call customer service, read comments, open recommended
 * exhibitions or start a driving route. onCreate starts a repeating location client whose listener
 * keeps the latest latitude and longitude in fields, then initviews reads the id and calls
 * initdata. A successful reply is stored in the shared response field and initDetails fills the
 * views from it. Click handlers, dialogs and the ticket listeners all read that response field, so
 * they rely on a completed load. onDestroy unregisters the listener and stops the location client.
 */
package com.solvaro.taoyibao.aboutapp.discover.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.discover.adapter.EnrollGridViewAdapter;
import com.solvaro.taoyibao.aboutapp.discover.adapter.ExhCommentAdapter;
import com.solvaro.taoyibao.aboutapp.discover.adapter.TicketRecyclerAdapter;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.baseadapter.ViewHolder;
import com.solvaro.taoyibao.baseadapter.recyclerview.CommonAdapter;
import com.solvaro.taoyibao.baseadapter.recyclerview.OnItemClickListener;
import com.solvaro.taoyibao.bean.ExhDetail;
import com.solvaro.taoyibao.bean.ExhDetailBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.CustomListview;
import com.solvaro.taoyibao.views.MaxRecyclerView;
import com.solvaro.taoyibao.views.MerchantWebView;
import com.solvaro.taoyibao.views.NoScrollGridview;
import com.solvaro.taoyibao.views.RecycleViewDivider;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 画展详情界面
 */
public class ExhibitionDetailActivity extends BaseActy {
    @BindView(R.id.details_big_image)
    ImageView details_big_image;
    @BindView(R.id.exh_title)
    TextView exh_title;
    @BindView(R.id.push_time)
    TextView push_time;
    @BindView(R.id.pageview)
    TextView pageview;
    @BindView(R.id.location_city)
    TextView location_city;
    @BindView(R.id.limit_date)
    TextView limit_date;
    @BindView(R.id.limit_time)
    TextView limit_time;
    @BindView(R.id.contact_layout)
    LinearLayout contact_layout;
    @BindView(R.id.want_enrolling)
    TextView want_enrolling;
    @BindView(R.id.enroll_layout)
    LinearLayout enroll_layout;
    @BindView(R.id.enroll_grid)
    NoScrollGridview enroll_grid;
    @BindView(R.id.price_layout)
    RelativeLayout price_layout;
    @BindView(R.id.web_view)
    MerchantWebView web_view;
    @BindView(R.id.refresh)
    PullToRefreshScrollView refresh;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.comment_num_sum)
    TextView comment_num_sum;
    @BindView(R.id.exh_details_comment_list)
    CustomListview exh_details_comment_list;
    @BindView(R.id.no_comment_iv)
    ImageView no_comment_iv;
    @BindView(R.id.no_comment_tv)
    TextView no_comment_tv;
    @BindView(R.id.exh_details_recommend)
    RecyclerView exh_details_recommend;
    @BindView(R.id.recommend_tv)
    TextView recommend_tv;
    @BindView(R.id.enroll_personnum)
    TextView enroll_personnum;
    @BindView(R.id.enroll_max_personnum)
    TextView enroll_max_personnum;
    @BindView(R.id.enroll_person_num)
    TextView enroll_person_num;
    @BindView(R.id.enroll_num_rl)
    RelativeLayout enroll_num_rl;
    @BindView(R.id.no_enroller_img)
    ImageView no_enroller_img;
    @BindView(R.id.coupon_layout)
    RelativeLayout coupon_layout;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.go_back)
    ImageView go_back;

    /**
     * Assigned in initviews, not in onCreate, so it is null during startLocate, which uses
     * getApplicationContext instead.
     */
    private Context mcontext;
    private String exh_id;
    /**
     * Null until the first reply with flag "200", then replaced by each later successful load;
     * every click and dialog reads it.
     */
    private ExhDetail response;
    private ExhCommentAdapter exhCommentAdapter;
    /**
     * Rebuilt on every successful load that has recommendations, so it always wraps the latest
     * recommend list.
     */
    private CommonAdapter recommend_adapter;
    private TicketRecyclerAdapter ticketAdapter;
    /**
     * Stay 0 until the first fix arrives; startNavigation treats both being 0 as "not located
     * yet".
     */
    private double mLatitude, mLongtitude;

    //声明LocationClient类对象
    public LocationClient mLocationClient = null;
    //声明定位回调监听器
    public BDLocationListener myListener = new MyLocationListener();

    /**
     * The order matters: the layout must be set before findViewById and ButterKnife.bind, and the
     * views must be bound before initviews, which writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibition_detail);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        ButterKnife.bind(this);
        // Location starts before the detail request so a fix is more likely to be ready when the
        // user taps navigation.
        startLocate();
        initviews();
    }

    @Override
    protected void onResume() {
        // Nothing is reloaded here, so changes made on other screens show up only after
        // pull-to-refresh or a claimed coupon.
        super.onResume();

    }

    private void initviews() {
        // Set first because initdata and initDetails use mcontext for resources, adapters and
        // intents.
        mcontext = ExhibitionDetailActivity.this;
        title.setText("画展详情");
        // Enlarges the back button's touch area by 60 on each side, as passed to DisplayUtil, so
        // the small icon is easier to hit.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // Without the extra, exh_id is null: no request is made, the views keep their layout
        // defaults, and pull-to-refresh does nothing.
        exh_id = getIntent().getStringExtra("id");

        if (exh_id != null) {
            initdata();
        }

        // Only pulling down from the top starts a refresh, and each refresh reruns the full detail
        // request.
        refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (exh_id != null) {
                    initdata();
                }
            }
        });
    }

    // 定位
    private void startLocate() {
        // 初始化定位
        mLocationClient = new LocationClient(getApplicationContext());
        // 声明定位回调监听器
        mLocationClient.registerLocationListener(myListener);
        // With a scan span of 5000 ms, fixes keep arriving about every 5 seconds until onDestroy
        // stops the client, and each one overwrites the stored coordinates.
        LocationClientOption mOption = new LocationClientOption();
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        mOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        mOption.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        mOption.setScanSpan(5000);
        //需要地址信息
        mOption.setIsNeedAddress(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        mOption.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        mOption.setLocationNotify(true);
        //需要位置描述和周边POI
        mOption.setIsNeedLocationDescribe(true);
        // Address, description and POI options are requested, but the listener here reads only
        // latitude and longitude.
        mOption.setIsNeedLocationPoiList(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        mOption.setIgnoreKillProcess(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        mOption.SetIgnoreCacheException(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        mOption.setEnableSimulateGps(false);
        // Options must be set before start() so the first request already uses bd09ll coordinates
        // and the 5 s interval.
        mLocationClient.setLocOption(mOption);
        // 开始定位
        mLocationClient.start();
    }

    // 获取定位信息
    private class MyLocationListener implements BDLocationListener {

        /**
         * Runs on every fix and overwrites both coordinates; they are bd09ll values because of
         * setCoorType and become the route start in startNavigation.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //方法允许自己处理定位后返回的位置信息
            mLatitude = location.getLatitude();// 纬度
            mLongtitude = location.getLongitude();// 经度

        }
    }

    /**
     * Shows the progress dialog, posts exh_id as "id" and parses the reply with Gson; only a flag
     * of "200" updates response and redraws, while other flags keep the previous data on screen.
     */
    private void initdata() {
        startProgressDialog();
        String url = "https://api.shop.example/app229.php/Find/exhibitionInfo";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("id", exh_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                stopProgressDialog();
                ExhDetailBean bean = new Gson().fromJson(result, ExhDetailBean.class);
                // A missing flag is checked before trim, and a reply such as " 200 " still passes
                // because of the trim.
                if (bean.getFlag() != null && bean.getFlag().trim().equals("200")) {
                    response = bean.getResponse();
                    initDetails();
                }
                // Runs whether or not the flag matched, so the pull indicator always closes after
                // a reply.
                refresh.onRefreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On network failure the old data stays on screen; only the dialog and the pull
                // indicator are closed before the toast.
                stopProgressDialog();
                refresh.onRefreshComplete();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            // Cancel and finish are left empty; the success and error branches do their own
            // cleanup.
            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Reads every field of response, so it must run only after response has been set; initdata
     * calls it only after a "200" reply.
     */
    private void initDetails() {
        // An is_enrol of "0" hides the enroll button, enroller grid, price row and coupon row, and
        // gives contact_layout the price color so it becomes the only action bar; any other value
        // restores all of them and moves that color to the enroll button.
        if (response.getIs_enrol().trim().equals("0")) {
            want_enrolling.setVisibility(View.GONE);
            contact_layout.setBackgroundColor(mcontext.getResources().getColor(R.color.price_color));
            enroll_num_rl.setVisibility(View.GONE);
            enroll_layout.setVisibility(View.GONE);//已报名人数栏隐藏
            price_layout.setVisibility(View.GONE);
            coupon_layout.setVisibility(View.GONE);
        } else {
            want_enrolling.setVisibility(View.VISIBLE);
            want_enrolling.setBackgroundColor(mcontext.getResources().getColor(R.color.price_color));
            contact_layout.setBackgroundColor(mcontext.getResources().getColor(R.color.contact_us_bg));
            enroll_layout.setVisibility(View.VISIBLE);
            enroll_num_rl.setVisibility(View.VISIBLE);
            price_layout.setVisibility(View.VISIBLE);
            coupon_layout.setVisibility(View.VISIBLE);//可报名的显示优惠券
        }
        // Gives the cover a 2:1 box at full screen width, for example 1080 wide and 540 high.
        details_big_image.setLayoutParams(new RelativeLayout.LayoutParams(DisplayUtil.getScreenWidth(mcontext), DisplayUtil.getScreenWidth(mcontext) / 2));
        // tuijian_da is shown while the cover loads or when it cannot be shown.
        ImageLoaderUtils.displayImage(mcontext, response.getCover(), details_big_image, R.drawable.tuijian_da);
        exh_title.setText(response.getName());//画展标题
        push_time.setText("发布时间：" + response.getRelease_time());//发布时间
        pageview.setText(response.getPageview());//浏览数量
        location_city.setText("地点：" + response.getAddress());//地址信息
        //活动时间
        limit_date.setText("时间：" + response.getDate());
        limit_time.setText(response.getTime());

        //已报名人数
        enroll_personnum.setText("已报名" + response.getEnrol_num() + "人");
        enroll_max_personnum.setText("(限" + response.getMax_enrol_num() + "人报名）");
        enroll_person_num.setText("已报名" + response.getEnrol_num() + "人");
        // Shows at most 8 enroller avatars: 12 enrollers use subList(0, 8) for indexes 0 to 7, 1
        // to 8 enrollers are all shown, and 0 hides the grid and shows no_enroller_img instead.
        if (response.getEnrols().size() > 0 && response.getEnrols().size() > 8) {
            enroll_grid.setVisibility(View.VISIBLE);
            no_enroller_img.setVisibility(View.GONE);
            enroll_grid.setAdapter(new EnrollGridViewAdapter(mcontext, response.getEnrols().subList(0, 8), response));
        } else if (response.getEnrols().size() > 0 && response.getEnrols().size() <= 8) {
            enroll_grid.setVisibility(View.VISIBLE);
            no_enroller_img.setVisibility(View.GONE);
            enroll_grid.setAdapter(new EnrollGridViewAdapter(mcontext, response.getEnrols(), response));
        } else if (response.getEnrols().size() == 0) {
            enroll_grid.setVisibility(View.GONE);
            no_enroller_img.setVisibility(View.VISIBLE);
        }

        // The introduction field is loaded as a URL into the web view, not as inline HTML.
        web_view.loadUrl(response.getIntroduction());//加载画展详情
        // The total is the size of the comment list in the reply, so it counts only the comments
        // that list carries.
        comment_num_sum.setText("共" + response.getComment().size() + "条");//评论总数
        if (response.getComment().size() > 0) {
            exh_details_comment_list.setVisibility(View.VISIBLE);
            no_comment_iv.setVisibility(View.GONE);
            no_comment_tv.setVisibility(View.GONE);
            List<ExhDetail.ExhComment> comment_sub;
            // Only the first three comments are listed: 5 comments give subList(0, 3), 2 comments
            // are used as they are, and the rest are reached through all_comment.
            if (response.getComment().size() > 3) {
                comment_sub = response.getComment().subList(0, 3);
            } else {
                comment_sub = response.getComment();
            }
            exhCommentAdapter = new ExhCommentAdapter(mcontext, comment_sub);
            exh_details_comment_list.setAdapter(exhCommentAdapter);
        } else {
            exh_details_comment_list.setVisibility(View.GONE);
            no_comment_iv.setVisibility(View.VISIBLE);
            no_comment_tv.setVisibility(View.VISIBLE);
        }
        //推荐
        if (response.getRecommend().size() > 0) {
            // Two columns with nested scrolling off, so the outer pull-to-refresh scroll view does
            // all the scrolling.
            exh_details_recommend.setLayoutManager(new GridLayoutManager(mcontext, 2));
            exh_details_recommend.setHasFixedSize(true);
            exh_details_recommend.setNestedScrollingEnabled(false);
            recommend_adapter = new CommonAdapter<ExhDetail.ExhRecommend>(mcontext,
                    R.layout.exh_recommend_layout, response.getRecommend()) {
                @Override
                public void convert(ViewHolder holder, ExhDetail.ExhRecommend exhRecommend) {
                    // Looks up the image view directly and sets the name through the holder, with
                    // tuijian as the placeholder for each recommendation picture.
                    ImageView recom_img = (ImageView) holder.getConvertView().findViewById(R.id.exh_recommend_img);
                    ImageLoaderUtils.displayImage(mcontext, exhRecommend.getRecom_pic(),
                            recom_img, R.drawable.tuijian);
                    holder.setText(R.id.exh_recommend_name, exhRecommend.getName());
                }
            };
            exh_details_recommend.setAdapter(recommend_adapter);
            // Opens another copy of this activity for the tapped recommendation, stacked above the
            // current one, so back returns here.
            recommend_adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(ViewGroup parent, View view, Object o, int position) {
                    Intent intent = new Intent(mcontext, ExhibitionDetailActivity.class);
                    // Reads the id from response at tap time, using the adapter position as the
                    // index into its recommend list.
                    intent.putExtra("id", response.getRecommend().get(position).getId());
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                    return false;
                }
            });
        } else {
            // With no recommendations, both the header and the list are hidden.
            recommend_tv.setVisibility(View.GONE);
            exh_details_recommend.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.go_back, R.id.contact_layout, R.id.coupon_layout, R.id.want_enrolling,
            R.id.enroll_layout, R.id.no_enroller_img, R.id.price_layout, R.id.all_comment,R.id.rl_location
    })
    public void onClick(View view) {
        // Every case after go_back reads response, so these clicks rely on a completed load.
        switch (view.getId()) {
            case R.id.rl_location://一键导航
                // Navigates only when both destination coordinates are above 0; otherwise the tap
                // does nothing.
                if(response.getLat()>0&&response.getLng()>0){
                    startNavigation();
                }
                break;
            case R.id.go_back:
                finish();
                break;

            case R.id.contact_layout://咨询客服

                showPhonedialog();
                break;
            case R.id.coupon_layout://优惠券
                // Any has_coupon value other than "0" opens the coupon dialog, and "0" ignores the
                // tap.
                if (!response.getHas_coupon().equals("0")) {//有优惠券
                    showCouponDialog();
                }
                break;
            case R.id.want_enrolling://我要报名
                // Users who are not logged in go to LoginActivity with fromother set; logged-in
                // users who already enrolled, marked by has_enrol "1", get a toast instead of the
                // ticket dialog.
                if (SpUtils.getIsLogin()) {
                    if (response.getHas_enrol() != null && response.getHas_enrol().trim().equals("1")) {
                        ToastUtil.toastShort("您已报过名了");
                    } else {
                        showPriceSelectDialog();
                    }
                } else {
                    Intent intent = new Intent(mcontext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.enroll_layout://所有报名的人
                // Passes the full enroller list, not the at most 8 shown in the grid, together
                // with the enroll count, to the enroller list screen.
                Intent intent = new Intent(mcontext, AllEnrollerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("exh_id", exh_id);
                bundle.putSerializable("ehx_enroll_list", (Serializable) response.getEnrols());
                bundle.putString("enroll_num", response.getEnrol_num());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.price_layout://选择票价
                // Opens the ticket dialog directly.
                showPriceSelectDialog();
                break;
            case R.id.no_enroller_img://没有报名
                // Same extras as the enroll_layout case, so the empty-state image leads to the
                // same enroller screen.
                Intent intent2 = new Intent(mcontext, AllEnrollerActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("exh_id", exh_id);
                bundle2.putSerializable("ehx_enroll_list", (Serializable) response.getEnrols());
                bundle2.putString("enroll_num", response.getEnrol_num());
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.all_comment://查询全部评论
                Intent intent1 = new Intent(mcontext, AllExhDetailCommentActivity.class);
                // Uses the id from the reply rather than exh_id to open the full comment list.
                intent1.putExtra("id", response.getId());
                startActivity(intent1);
                break;
        }
    }

    //跳至百度地图导航
    private void startNavigation() {
        // Both values are still 0 before the first fix, so the user is asked to wait instead of
        // routing from 0,0.
        if (mLatitude == 0 && mLongtitude == 0) {
            ToastUtil.toastShort("正在定位，请稍后再试");
            return;
        }
        // The route starts at the device's bd09ll fix and ends at the exhibition's coordinates
        // from the reply.
        LatLng sLatLng = new LatLng(mLatitude, mLongtitude);
        LatLng eLatLng = new LatLng(response.getLat(), response.getLng());
        RouteParaOption param = new RouteParaOption()
                .startPoint(sLatLng)
                .endPoint(eLatLng);

        // Any exception while opening the driving route is printed and swallowed, so the user sees
        // no message.
        try {
            BaiduMapRoutePlan.openBaiduMapDrivingRoute(param, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the open attempt whether or not it threw.
        BaiduMapRoutePlan.finish(this);

    }

    /**
     * A confirm dialog: the OK button calls callKeFu and then dismisses, and cancel only
     * dismisses.
     */
    private void showPhonedialog() {
        final Dialog dialog = new Dialog(mcontext, R.style.list_dialog_Style);
        View dialog_view = View.inflate(mcontext, R.layout.request_phone_layout, null);
        dialog.setContentView(dialog_view);
        dialog.setCanceledOnTouchOutside(true);
        TextView btn_alert_ok = (TextView) dialog_view.findViewById(R.id.dialog_alert_ok_btn);
        TextView btn_alert_cancel = (TextView) dialog_view.findViewById(R.id.dialog_alert_canncel_btn);
        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callKeFu();
                dialog.dismiss();
            }
        });
        btn_alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        //宽度为屏幕宽的0.8
        lp.width = (int) (DisplayUtil.getScreenWidth(mcontext) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    //优惠券
    private void showCouponDialog() {
        // Fills the dialog from response.getCoupon() and shows the claimed or unclaimed image
        // based on get_coupon, where "0" means not yet claimed.
        final Dialog dialog = new Dialog(mcontext, R.style.list_dialog_Style);
        View dialog_view = View.inflate(mcontext, R.layout.exh_getcoupon_dialog, null);
        dialog.setContentView(dialog_view);
        dialog.setCanceledOnTouchOutside(true);
        RelativeLayout want_coupon = (RelativeLayout) dialog_view.findViewById(R.id.want_thiscoupon);
        TextView cost = (TextView) dialog_view.findViewById(R.id.cost);
        TextView time_limit = (TextView) dialog_view.findViewById(R.id.time_limit);
        TextView worth = (TextView) dialog_view.findViewById(R.id.worth);
        final ImageView imageView = (ImageView) dialog_view.findViewById(R.id.get_coupon);
        cost.setText("满" + response.getCoupon().getCost() + "元可用");
        time_limit.setText(response.getCoupon().getStart_time() + "--" + response.getCoupon().getEnd_time());
        worth.setText(response.getCoupon().getWorth());
        //是否领取过优惠券
        if (response.getGet_coupon().equals("0")) {//未领取
            imageView.setImageResource(R.drawable.exh_no_getcoupon);
        } else {//已领取
            imageView.setImageResource(R.drawable.exh_getcoupon);
        }

        // Tapping the row always sends a claim request and closes the dialog right away; the
        // server reply decides the result.
        want_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iWantCoupon(imageView);
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width, content height and bottom gravity make the dialog a bottom sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Posts exh_id to the claim endpoint and branches on the trimmed flag: "1" updates the image,
     * reloads the details so get_coupon is refreshed and shows msg; "401" clears the stored user
     * and opens login; any other flag shows msg.
     */
    public void iWantCoupon(final ImageView imageView) {//领优惠券
        String url = "https://api.shop.example/app229.php/Find/getExhCoupon";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("exh_id", exh_id);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("flag").trim().equals("1")) {//领取成功
                        imageView.setImageResource(R.drawable.exh_getcoupon);
                        // The reload updates response, so a later coupon dialog shows the claimed
                        // image.
                        initdata();
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    } else if (jsonObject.getString("flag").trim().equals("401")) {//登录过期
                        SpUtils.setUserInfo(null);
                        Intent intent = new Intent(mcontext, LoginActivity.class);
                        intent.putExtra("fromother",true);
                        startActivity(intent);
                    } else {
                        ToastUtil.toastShort(jsonObject.getString("msg"));
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON, or has no flag, is only printed, and nothing
                    // is shown to the user.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only a toast is shown on failure; the coupon state stays unchanged.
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
     * Index into ticketList for the ticket chosen in the dialog; it starts at 0 and is kept
     * between openings of the dialog.
     */
    private int tic_selected = 0;///选择的票种
    /**
     * Replaced from response each time the ticket dialog opens, so ticketClick always prices
     * against the latest ticket list.
     */
    List<ExhDetail.Ticket> ticketList = new ArrayList<>();

    /**
     * 票种选择
     */
    private void showPriceSelectDialog() {
        final Dialog dialog = new Dialog(mcontext, R.style.list_dialog_Style);
        View dialog_view = View.inflate(mcontext, R.layout.exh_enroll_dialog_layout, null);
        dialog.setContentView(dialog_view);
        dialog.setCanceledOnTouchOutside(true);
        //去报名
        TextView go_enrol = (TextView) dialog_view.findViewById(R.id.go_enrol);
        //减少按钮
        TextView reduce = (TextView) dialog_view.findViewById(R.id.reduce);
        //添加按钮
        TextView add = (TextView) dialog_view.findViewById(R.id.add);
        //数量
        final TextView num = (TextView) dialog_view.findViewById(R.id.num);
        //总价格
        final TextView total_price = (TextView) dialog_view.findViewById(R.id.total_price);
        //票种
        MaxRecyclerView ticket_kinds = (MaxRecyclerView) dialog_view.findViewById(R.id.ticket_kinds);
        //票种信息
        ticketList = response.getTicket();
        // Assumes the ticket list has an entry at tic_selected; the first total is that ticket's
        // price for one ticket, shown with a "¥ " prefix.
        total_price.setText("¥ " + ticketList.get(tic_selected).getPrice());
        ticket_kinds.setLayoutManager(new LinearLayoutManager(mcontext));
        ticket_kinds.setHasFixedSize(true);
        ticket_kinds.setNestedScrollingEnabled(false);
        ticketAdapter = new TicketRecyclerAdapter(mcontext, ticketList);
        ticket_kinds.setAdapter(ticketAdapter);
        ticket_kinds.addItemDecoration(new RecycleViewDivider(
                mcontext, LinearLayoutManager.VERTICAL, 20, R.color.gary_bg));
        ticketAdapter.setmOnItemClickListener(new TicketRecyclerAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a ticket resets the quantity to 1 and the total to that ticket's raw
                // price string, then redraws the list to move the selection mark.
                tic_selected = position;
                total_price.setText(ticketList.get(tic_selected).getPrice());
                num.setText("1");
                ticketAdapter.setSelectIndex(position);
                ticketAdapter.notifyDataSetChanged();
            }
        });
        // The three listeners share the same num and total_price views and are told apart by type:
        // 1 lowers the count, 2 raises it, 3 goes to enrollment.
        reduce.setOnClickListener(new ticketClick(num, 1, total_price));
        add.setOnClickListener(new ticketClick(num, 2, total_price));
        go_enrol.setOnClickListener(new ticketClick(num, 3, total_price));
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Keeps no count of its own: each click parses the quantity from num's text and recomputes the
     * total as quantity times the price of ticketList at tic_selected.
     */
    private class ticketClick implements View.OnClickListener {

        private int type;
        private TextView num;
        private TextView total_price;

        public ticketClick(TextView num, int type, TextView total_price) {
            this.type = type;
            this.num = num;
            this.total_price = total_price;
        }

        @Override
        public void onClick(View v) {
            switch (type) {
                case 1://减事件
                    String number = num.getText().toString();
                    // The count never goes below 1: at "1" the tap does nothing.
                    if (Integer.parseInt(number) > 1) {
                        int selred = Integer.parseInt(number);
                        num.setText("" + (selred - 1));
                        double price = Double.parseDouble(ticketList.get(tic_selected).getPrice());
                        // For example, with a price of "25.5" and a count of 3, the count becomes
                        // 2 and the total shows "51.0", the double's default string form.
                        total_price.setText((Integer.parseInt(num.getText().toString()) * price) + "");
                    }
                    break;
                case 2://加事件
                    // There is no upper limit: "2" becomes "3" and, at a price of 25.5, the total
                    // becomes "76.5".
                    num.setText((Integer.parseInt(num.getText().toString()) + 1) + "");
                    double price = Double.parseDouble(ticketList.get(tic_selected).getPrice());
                    total_price.setText((Integer.parseInt(num.getText().toString()) * price) + "");
                    break;
                case 3://去报名
                    // The count is at least 1 through these buttons, so this check lets the user
                    // continue. total_price is passed exactly as displayed, so it still has the "¥
                    // " prefix if neither the count nor the ticket changed since the dialog
                    // opened.
                    if (total_price != null && !num.getText().toString().equals("0")) {
                        Intent intent = new Intent(mcontext, EnrolExhActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("exh_id", exh_id);
                        bundle.putString("ticket_id", ticketList.get(tic_selected).getId());
                        bundle.putString("total_price", total_price.getText().toString());
                        bundle.putString("enroller_num", num.getText().toString());
                        // The whole reply goes along as a Serializable, so EnrolExhActivity gets
                        // the same data without another request.
                        bundle.putSerializable("exh_bean", response);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    /**
     * ACTION_CALL dials without another screen and needs CALL_PHONE; without that permission, a
     * request is made and onRequestPermissionsResult places the call if it is granted.
     */
    private void callKeFu() {
        Intent phoneIntent = new Intent();
        phoneIntent.setAction(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + "4000000000");
        phoneIntent.setData(data);

        //如果已获得权限
        if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            //开启拨号界面
            startActivity(phoneIntent);
        } else {
            //申请权限，第一个参数是当前Activity对象，第三个参数是请求码
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
        }
    }

    /**
     * Links the CALL_PHONE request in callKeFu to its result in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE = 4097;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            // Checks the permission again instead of reading grantResults, and builds the same
            // call intent as callKeFu; if permission is denied, nothing happens.
            if (PermissionChecker.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.toastShort("授权成功");
                Intent phoneIntent = new Intent();
                phoneIntent.setAction(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + "4000000000");
                phoneIntent.setData(data);
                startActivity(phoneIntent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before stopping so no later fix reaches the listener after the activity is
        // gone; the null check covers a client that was never created.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        super.onDestroy();
    }
}
