package com.solvaro.taoyibao.aboutapp.main.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.App;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.ui.cart.activity.CartActivity;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.OrderActivity;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.main.activity.LunBoDetailActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MessageActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MineExhOrderActivity;
import com.solvaro.taoyibao.aboutapp.mine.CouponActivity;
import com.solvaro.taoyibao.aboutapp.mine.MineCollectionActivity;
import com.solvaro.taoyibao.aboutapp.mine.MineFootprintActivity;
import com.solvaro.taoyibao.aboutapp.mine.MineWantBuyActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewSalesmanActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewSettingActivity;
import com.solvaro.taoyibao.aboutapp.mine.NewwalletActivity;
import com.solvaro.taoyibao.aboutapp.mine.OriginRefundsActivity;
import com.solvaro.taoyibao.aboutapp.mine.PersonInformationActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.AboutUsActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.ErweimayYqActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.GalleryActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.GalleryOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.MyTuiJianActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.newAllOrderActivity;
import com.solvaro.taoyibao.aboutapp.my.activity.pendingOrderActivity;
import com.solvaro.taoyibao.bean.NotReadNum;
import com.solvaro.taoyibao.bean.PersonInfoBean;
import com.solvaro.taoyibao.bean.menberCodeBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import es.dmoral.prefs.Prefs;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class MineNewFragment extends Fragment {
    public static final String TAG = "MineNewFragment";


    @BindView(R.id.personal_bg_image)
    ImageView personal_bg_image;
    @BindView(R.id.personal_icon)
    ImageView personal_icon;
    @BindView(R.id.personal_name)
    TextView personal_name;
    @BindView(R.id.personal_info)
    TextView personal_info;
    @BindView(R.id.saleman_img)
    ImageView saleman_img;
    @BindView(R.id.sex_icon)
    ImageView sex_icon;
    @BindView(R.id.tv_mine_month)
    TextView tv_mine_month;
    @BindView(R.id.tv_mine_allrecord)
    TextView tv_mine_allrecord;
    @BindView(R.id.mine_pendingorder_layout)
    LinearLayout mine_pendingorder_layout;
    @BindView(R.id.tv_pendingorder_count)
    TextView tv_pendingorder_count;
    @BindView(R.id.mine_salesman_layout)
    RelativeLayout mine_salesman_layout;
    @BindView(R.id.mine_invitecode_layout)
    RelativeLayout mine_invitecode_layout;
    @BindView(R.id.iv_setting)
    ImageView iv_setting;
    @BindView(R.id.iv_notice)
    ImageView iv_notice;
    @BindView(R.id.app_version)
    TextView app_version;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.mine_wantshop_layout)
    RelativeLayout mine_wantshop_layout;
    @BindView(R.id.ly_vip)
    LinearLayout ly_vip;
    @BindView(R.id.ly_shouyi)
    LinearLayout ly_shouyi;
    @BindView(R.id.tv_hld_class_name)
    TextView tv_hld_class_name;
    @BindView(R.id.hld_class_money)
    TextView hld_class_money;
    @BindView(R.id.mine_invitecede_yv)
    TextView mine_invitecede_yv;
    @BindView(R.id.refresh)
    PullToRefreshScrollView mrefresh;

    private Context mContext;
    private View view;
    private PersonInfoBean.PersonInfomation response;
    private boolean isLogin = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(getResources().getColor(R.color.xian));
        }

        View view = inflater.inflate(R.layout.fragment_mine_new, container, false);
        ButterKnife.bind(this, view);
        initview();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initPersonInfo();
        notReadNum();
        menbercode();
    }

    private void initview() {
        DisplayUtil.expandViewTouchDelegate(iv_setting, 60, 60, 60, 60);
        DisplayUtil.expandViewTouchDelegate(iv_notice, 60, 60, 60, 60);
        DisplayUtil.expandViewTouchDelegate(personal_info, 60, 60, 60, 60);

        mine_wantshop_layout.setVisibility(View.GONE);

        mrefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mrefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                notReadNum();
                initPersonInfo();
            }
        });

        mContext = getContext();
        notReadNum();
        initPersonInfo();
        menbercode();
    }

    private void gaussianBlur() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.wode_new_bg);

                App.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        personal_bg_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        personal_bg_image.setImageBitmap(bitmap);
                    }
                });

            }
        }).start();

    }


    /**
     * 获取个人信息
     */
    private void initPersonInfo() {
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Member/Info");
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                PersonInfoBean personInfoBean = new Gson().fromJson(EntryptUtils.decodeServiceData(result), PersonInfoBean.class);
                if (personInfoBean.getFlag() != null && personInfoBean.getFlag().equals("200")) {
                    isLogin = true;
                    SpUtils.putIsLogin(true);
                    response = personInfoBean.getResponse();
                    if (getActivity() != null) {
                        ImageLoaderUtils.displayImage(getActivity(), response.getAvatar(), personal_icon, R.drawable.icon_touxiang);
                    }
                    if (TextUtils.isEmpty(response.getNickname())) {
                        personal_name.setText(response.getUsername());
                    } else {
                        personal_name.setText(response.getNickname());
                    }

                    if (response.getSex().equals("1")) {
                        sex_icon.setImageResource(R.drawable.sex_man);
                    } else {
                        sex_icon.setImageResource(R.drawable.sex_woman);
                    }


                    if (response.getMonthrecord() != null && !response.getMonthrecord().equals("")) {
                        tv_mine_month.setText("¥ " + response.getMonthrecord());
                    } else {
                        tv_mine_month.setText("¥ " + 0);
                    }
                    if (response.getAllrecord() != null && !response.getAllrecord().equals("")) {
                        tv_mine_allrecord.setText("¥ " + response.getAllrecord());
                    } else {
                        tv_mine_allrecord.setText("¥ " + 0);
                    }

                    if (response.getRole() != null) {
                        Prefs.with(mContext).write("role", response.getRole().trim());
                        if (response.getRole().trim().equals("3") || response.getRole().trim().equals("4") || response.getRole().trim().equals("5") || response.getRole().trim().equals("6") || response.getRole().trim().equals("7")) {
                            mine_salesman_layout.setVisibility(View.VISIBLE);
                            view2.setVisibility(View.VISIBLE);
                            if (response.getRole().trim().equals("3")) {
                                saleman_img.setImageResource(R.drawable.saleman3);
                            } else if (response.getRole().trim().equals("5")) {
                                saleman_img.setImageResource(R.drawable.saleman3);
                            } else {
                                if (response.getRole().trim().equals("6") && response.getLevel().equals("1")) {
                                    saleman_img.setImageResource(R.drawable.saleman1);
                                } else if (response.getRole().trim().equals("6") && response.getLevel().equals("2")) {
                                    saleman_img.setImageResource(R.drawable.saleman2);
                                }
                            }
                            mine_invitecode_layout.setVisibility(View.VISIBLE);

                            if (response.getHandle_order().equals("0")) {
                                mine_pendingorder_layout.setVisibility(View.GONE);
                            } else {
                                tv_pendingorder_count.setText(response.getHandle_order());
                                mine_pendingorder_layout.setVisibility(View.VISIBLE);
                            }

                            ly_vip.setVisibility(View.GONE);
                            ly_shouyi.setVisibility(View.VISIBLE);

                        } else if (response.getRole().trim().equals("8")) {
                            ly_vip.setVisibility(View.VISIBLE);
                            ly_shouyi.setVisibility(View.GONE);
                            tv_hld_class_name.setText(response.getHld_class_name());
                            hld_class_money.setText(response.getHld_str());

                            if (response.getHandle_order().equals("0")) {
                                mine_pendingorder_layout.setVisibility(View.GONE);
                            } else {
                                tv_pendingorder_count.setText(response.getHandle_order());
                                mine_pendingorder_layout.setVisibility(View.VISIBLE);
                            }
                            mine_invitecode_layout.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);

                        } else {
                            mine_salesman_layout.setVisibility(View.GONE);
                            mine_invitecode_layout.setVisibility(View.GONE);
                            view2.setVisibility(View.GONE);

                            if (response.getHandle_order().equals("0")) {
                                mine_pendingorder_layout.setVisibility(View.GONE);
                            } else {
                                tv_pendingorder_count.setText(response.getHandle_order());
                                mine_pendingorder_layout.setVisibility(View.VISIBLE);
                            }
                            ly_vip.setVisibility(View.GONE);
                            ly_shouyi.setVisibility(View.VISIBLE);

                        }
                    } else {
                        mine_salesman_layout.setVisibility(View.GONE);
                        mine_invitecode_layout.setVisibility(View.GONE);
                        view2.setVisibility(View.GONE);

                        if (response.getHandle_order().equals("0")) {
                            mine_pendingorder_layout.setVisibility(View.GONE);
                        } else {
                            tv_pendingorder_count.setText(response.getHandle_order());
                            mine_pendingorder_layout.setVisibility(View.VISIBLE);
                        }
                        ly_vip.setVisibility(View.GONE);
                        ly_shouyi.setVisibility(View.VISIBLE);

                    }


                } else if ("401".equals(personInfoBean.getFlag())) {
                    //未登录
                    SpUtils.setUserInfo(null);
                    isLogin = false;
                    SpUtils.setUserInfo(null);
                    personal_icon.setImageResource(R.drawable.icon_touxiang);
                    personal_name.setText("登录/注册");
                }

                //拿版本号
                try {
                    PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
                    app_version.setText("示例商城版本号：v" + packageInfo.versionName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                System.out.println("========onError===========");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                mrefresh.onRefreshComplete();
            }
        });
    }

    private void menbercode() {
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Member/getCode");
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                menberCodeBean menbercodebean = new Gson().fromJson(result, menberCodeBean.class);
                if (menbercodebean.getFlag().equals("200")) {
                    mine_invitecede_yv.setText(menbercodebean.getResponse());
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
                mrefresh.onRefreshComplete();
            }
        });
    }

    private void notReadNum() {
        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Index/noreadnum");
        params.addParameter("receive_id", JPushInterface.getRegistrationID(getActivity().getApplicationContext()));
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                NotReadNum notReadNum = new Gson().fromJson(result, NotReadNum.class);
                if (notReadNum.getFlag().equals("200")) {
                    if (notReadNum.getResponse().getNoreadnum() <= 0) {
                        iv_notice.setImageResource(R.drawable.new_xiaoxi);
                    } else {
                        iv_notice.setImageResource(R.drawable.new_has_xiaoxi);
                    }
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
                mrefresh.onRefreshComplete();
            }
        });
    }

    @OnClick({R.id.personal_icon, R.id.personal_info, R.id.mine_wantshop_layout, R.id.mine_invitecode_layout, R.id.mine_recommend_layout, R.id.mine_exh_order_layout, R.id.mine_collection_layout, R.id.mine_footmark, R.id.mine_salesman_layout, R.id.mine_pendingorder_layout, R.id.refunds_originprice, R.id.coupon, R.id.mine_all_order_layout, R.id.shop_car, R.id.refunds_huanglang, R.id.ming_wallet, R.id.iv_setting, R.id.iv_notice, R.id.personal_name, R.id.contact_Us_layout, R.id.abount_Us_layout,
            R.id.mine_orderall, R.id.mine_orderwaitpayment, R.id.mine_orderwaitgoods, R.id.mine_ordercompleted, R.id.mine_ordera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.personal_icon:
                if (isLogin) {
                    Intent intent = new Intent(getActivity(), PersonInformationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("personbean", response);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.personal_name:
                if (isLogin) {
                    Intent intent = new Intent(getActivity(), PersonInformationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("personbean", response);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", false);
                    startActivity(intent);
                }
                break;
            case R.id.personal_info:
                if (isLogin) {
                    Intent intent = new Intent(getActivity(), PersonInformationActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("personbean", response);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", false);
                    startActivity(intent);
                }
                break;
            case R.id.refunds_huanglang://黄浪订单
                if (isLogin) {
                    if (response.getRole() != null && response.getRole().trim().equals("8")) {
                        ToastUtil.toastLong("当前用户类型不支持此功能");
                        return;
                    }
                    startActivity(new Intent(getActivity(), GalleryActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.shop_car: //购物车
                if (isLogin) {
                    startActivity(new Intent(getActivity(), CartActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.refunds_originprice: //原价退款
                if (isLogin) {
                    startActivity(new Intent(getActivity(), OriginRefundsActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.ming_wallet:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), NewwalletActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.coupon:
                if (isLogin) {
                    if (response.getRole() != null && response.getRole().trim().equals("8")) {
                        ToastUtil.toastLong("当前用户类型不支持此功能");
                        return;
                    }
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.mine_exh_order_layout: //换货订单
                if (isLogin) {
                    startActivity(new Intent(getActivity(), MineExhOrderActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.mine_footmark:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), MineFootprintActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.mine_collection_layout:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), MineCollectionActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.mine_wantshop_layout:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), MineWantBuyActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.mine_all_order_layout:
                if (isLogin) {
                    if (Prefs.with(mContext).read("role").equals("8")) {
                        startActivity(new Intent(getActivity(), GalleryOrderActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), newAllOrderActivity.class));  // 个人中心 全部订单
                    }
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.mine_invitecode_layout:
                //邀请码
                if (isLogin) {
                    startActivity(new Intent(mContext, ErweimayYqActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.mine_recommend_layout:
                //我的推荐
                startActivity(new Intent(mContext, MyTuiJianActivity.class));
                break;
            case R.id.iv_setting:
                if (isLogin) {
                    Intent intent = new Intent(mContext, NewSettingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", response);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.iv_notice:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.mine_salesman_layout:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), NewSalesmanActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.mine_pendingorder_layout:
                if (isLogin) {
                    startActivity(new Intent(getActivity(), pendingOrderActivity.class));
                } else {
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    intent.putExtra("fromother", true);
                    startActivity(intent);
                }
                break;
            case R.id.contact_Us_layout:
                //联系我们
                Intent intent = new Intent(getContext(), LunBoDetailActivity.class);
                intent.putExtra("title", "联系客服");
                intent.putExtra("url", "https://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID");
                startActivity(intent);
                break;
            case R.id.abount_Us_layout:
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.mine_orderall:
                OrderActivity.sart(mContext, 1);
                break;
            case R.id.mine_ordera:
                OrderActivity.sart(mContext, 1);
                break;
            case R.id.mine_orderwaitpayment:
                OrderActivity.sart(mContext, 2);
                break;
            case R.id.mine_orderwaitgoods:
                OrderActivity.sart(mContext, 3);
                break;
            case R.id.mine_ordercompleted:
                OrderActivity.sart(mContext, 4);
                break;
        }
    }



    private void showInviteCodeDialog() {
        final Dialog dialog = new Dialog(mContext, R.style.list_dialog_Style);
        View invite_layout = View.inflate(mContext, R.layout.invite_code_layout, null);
        dialog.setContentView(invite_layout);
        dialog.setCanceledOnTouchOutside(true);
        TextView invite_code = (TextView) invite_layout.findViewById(R.id.mine_invitecede);
        TextView joiner_code = (TextView) invite_layout.findViewById(R.id.mine_joiner_code);
        TextView confirm = (TextView) invite_layout.findViewById(R.id.confirm);
        if (response.getRole().trim().equals("6") && response.getLevel().trim().equals("1")) {
            invite_code.setText("会员邀请码：" + response.getInvitecode());
            joiner_code.setVisibility(View.GONE);
            joiner_code.setText("加盟商邀请码：" + response.getJoincode());
        } else {
            invite_code.setPadding(0, 40, 0, 0);
            invite_code.setText("会员邀请码 ： " + response.getInvitecode());
            joiner_code.setVisibility(View.GONE);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DisplayUtil.getScreenWidth(mContext);
        lp.height = (int) (DisplayUtil.getScreenHeight(mContext) * 0.3);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        dialog.show();

    }


    private void callKeFu() {
        new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true)
                .setMessage("确定要拨打客服电话:4001234567吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:4001234567"));
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                } else {
                    ActivityCompat.requestPermissions(
                            getActivity(), new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                }
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    private final int REQUEST_CODE = 4097;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE) {
            if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.toastShort("授权成功");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:4001234567"));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
