/*
 * Shows one exhibition ticket order, identified by the "id" intent extra, and lets the user cancel
 * it, complete it or phone for help. initdata posts the order id, decodes the reply with
 * EntryptUtils, parses it with Gson and fills the bound views, keeping the parsed order in
 * response. Pull-to-refresh, onResume and a "3" flag from the status call all run it again.
 * onClick routes taps to the enroller screen, the cancel-reason dialog, the complete call or the
 * contact dialog. requestCancelEnroll opens FinishSuccessActivity with the order's recommendations
 * when it succeeds. Calling needs CALL_PHONE, which is requested when first needed and acted on in
 * onRequestPermissionsResult.
 */
package com.solvaro.taoyibao.aboutapp.mine;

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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.aboutapp.discover.activity.EnrollerInfoActivity;
import com.solvaro.taoyibao.aboutapp.discover.activity.FinishSuccessActivity;
import com.solvaro.taoyibao.aboutapp.discover.adapter.CancelEnrollAdapter;
import com.solvaro.taoyibao.aboutapp.discover.bean.CancelExhBean;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.ExhOrderDetailsBean;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.EntryptUtils;
import com.solvaro.taoyibao.utils.ToastUtil;
import com.solvaro.taoyibao.views.AndroidBug54971Workaround;
import com.solvaro.taoyibao.views.CustomListview;
import com.solvaro.taoyibao.views.imageloader.ImageLoaderUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 *
 * @Description 我的订单——展览票务——订单详情
 *
 */
public class ExhOrderDetailsActivity extends BaseActy {

    /**
     * The annotated views below are filled by ExhOrderDetailsActivity_ViewBinding when
     * ButterKnife.bind runs in onCreate, and they stay null before that.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.order_sn)
    TextView order_sn;
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.order_img)
    ImageView order_img;
    @BindView(R.id.exh_title)
    TextView exh_title;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.enroller)
    TextView enroller;
    @BindView(R.id.mobile)
    TextView mobile;
    /**
     * Shows the same status text and color as order_status; both are set together in each branch
     * of the status switch.
     */
    @BindView(R.id.order_status_1)
    TextView order_status_1;
    /**
     * Holds the order actions and is visible only while the order status is "1"; every other
     * status hides it.
     */
    @BindView(R.id.click_layout)
    LinearLayout click_layout;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.coupon_price)
    TextView coupon_price;
    @BindView(R.id.real_price)
    TextView real_price;
    @BindView(R.id.enroller_name)
    TextView enroller_name;
    @BindView(R.id.mobile_1)
    TextView mobile_1;
    @BindView(R.id.refresh)
    PullToRefreshScrollView refresh;
    /**
     * Taken from the "id" extra and sent as order_id by both requests; it may be null when the
     * extra is absent.
     */
    private String order_id;
    private Context context;
    /**
     * The last order parsed from a reply with flag "200". It stays null until such a reply
     * arrives, which is why the enroller-info tap checks it first.
     */
    private ExhOrderDetailsBean.ExhOrderDetail response;
    /**
     * Index of the reason picked in the cancel dialog, where -1 means nothing is picked yet.
     */
    private int cancel_postion = -1;

    /**
     * Links the CALL_PHONE request made in callKeFu to the check in onRequestPermissionsResult.
     */
    private final int REQUEST_CODE = 0x1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exh_order_details);
        AndroidBug54971Workaround.assistActivity(findViewById(R.id.content));
        // Binding must follow setContentView because the lookups search that layout. It must also
        // come before initview, which uses title and refresh.
        ButterKnife.bind(this);
        initview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a status changed elsewhere is shown again.
        initdata();
    }

    private void initview() {
        context = this;
        order_id = getIntent().getStringExtra("id");

        title.setText("订单详情");

        // Widens the tap area around the small back icon by 60 on each side.
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
        // Allows only the pull-down gesture, which reloads the order.
        refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initdata();
            }
        });

        // Without an order id there is nothing to ask for, so no request is sent.
        if (order_id != null) {
            initdata();
        }
    }

    //获取数据
    private void initdata() {
        // The dialog is stopped in onError and in onSuccess.
        startProgressDialog();
        RequestParams entity = new RequestParams("https://api.ticketapp.example/app229.php/Find/orderInfo");
        entity.addBodyParameter("order_id", order_id);
        HttpUtils.post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                stopProgressDialog();
                // The pull-to-refresh header stays spinning until onRefreshComplete is called, so
                // both the error path and the success path call it.
                refresh.onRefreshComplete();
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String data) {
                stopProgressDialog();
                // The raw reply is passed through EntryptUtils.decodeServiceData before Gson maps
                // it onto ExhOrderDetailsBean.
                ExhOrderDetailsBean orderDetailsBean = new Gson().fromJson(EntryptUtils.decodeServiceData(data), ExhOrderDetailsBean.class);
                // Only flag "200" updates the screen. Any other flag leaves the earlier content in
                // place, and the refresh still ends below.
                if (orderDetailsBean.getFlag().equals("200")) {
                    response = orderDetailsBean.getResponse();
                    // The raw status code is shown first. The switch then replaces it with a label
                    // and color for "1", "2" and "3", so any other code appears as it is in the
                    // default color.
                    order_status.setText(response.getOrder_status());
                    switch (response.getOrder_status()) {
                        case "1":
                            order_status.setText("待参与");
                            order_status_1.setText("待参与");
                            order_status.setTextColor(context.getResources().getColor(R.color.exh_wait_join));
                            order_status_1.setTextColor(context.getResources().getColor(R.color.exh_wait_join));
                            break;
                        case "2":
                            order_status.setText("已完成");
                            order_status_1.setText("已完成");
                            order_status.setTextColor(context.getResources().getColor(R.color.text_color_bule));
                            order_status_1.setTextColor(context.getResources().getColor(R.color.text_color_bule));
                            break;
                        case "3":
                            order_status.setText("已取消");
                            order_status_1.setText("已取消");
                            order_status.setTextColor(context.getResources().getColor(R.color.price_color));
                            order_status_1.setTextColor(context.getResources().getColor(R.color.price_color));
                            break;
                    }
                    order_sn.setText("订单编号：" + response.getOrder_sn());
                    order_time.setText("创建时间：" + response.getAdd_time());

                    ImageLoaderUtils.displayImage(context, response.getPicture(), order_img, R.drawable.tuijian);
                    exh_title.setText(response.getName());
                    location.setText("地点:" + response.getAddress());
                    date.setText(response.getDate());
                    time.setText(response.getTime());
                    price.setText("¥ " + response.getTicket_price());
                    enroller.setText(response.getEnrol_name());
                    mobile.setText(response.getMobile());
                    if (response.getOrder_status().trim().equals("1")) {
                        click_layout.setVisibility(View.VISIBLE);
                    } else {
                        click_layout.setVisibility(View.GONE);
                    }
                    // The three amounts come straight from the server. For example, an old total
                    // of 100 with a coupon of 20 shows "¥:100" and "-¥:20", and real_price shows
                    // whatever total_price the server sent.
                    total_price.setText("¥:" + response.getOld_total_price());
                    coupon_price.setText("-¥:" + response.getCoupon_price());
                    real_price.setText("¥:" + response.getTotal_price());
                    enroller_name.setText(response.getEnrol_name());
                    mobile_1.setText(response.getMobile());
                }
                // Called whatever the flag is, so a refresh started with the pull gesture always
                // ends.
                refresh.onRefreshComplete();
            }

        });
    }

    /**
     * One handler serves all five clickable views and branches on the view id.
     */
    @OnClick({R.id.go_back, R.id.enroller_info_layout, R.id.cancel_enroll, R.id.finish_enroll, R.id.contact_us})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.enroller_info_layout:
                if (response == null) {
                    break;
                }
                Intent intent = new Intent(context, EnrollerInfoActivity.class);
                intent.putExtra("enroll_num", response.getNum());
                intent.putExtra("ticketkinds", response.getTitle());
                intent.putExtra("enroller_name", response.getEnrol_name());
                intent.putExtra("mobile", response.getMobile());
                intent.putExtra("email", response.getEmail());
                intent.putExtra("identity", response.getIdentity());
                startActivity(intent);
                break;
            case R.id.cancel_enroll:
                //取消报名
                showCancelDialog();
                break;
            case R.id.finish_enroll:
                //完成报名
                requestCancelEnroll(null, "2");
                break;
            case R.id.contact_us:
                showContactDialog();
                break;
        }
    }

    /**
     * Builds a bottom dialog with three fixed reasons. The pick is tracked in cancel_postion and
     * shown through the adapter's select index, and OK sends the cancel only after a reason is
     * picked.
     */
    private void showCancelDialog() {
        // Reset so that a pick from an earlier dialog cannot carry over into this one.
        cancel_postion = -1;
        final Dialog dialog = new Dialog(context, R.style.list_dialog_Style);
        View inflate = View.inflate(context, R.layout.cancel_enroll_dialog, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        TextView ok_btn = (TextView) inflate.findViewById(R.id.dialog_alert_ok_btn);
        TextView canncel_btn = (TextView) inflate.findViewById(R.id.dialog_alert_canncel_btn);
        CustomListview cancel_enroll_list = (CustomListview) inflate.findViewById(R.id.cancel_enroll_list);

        final List<CancelExhBean> reasonlist = new ArrayList<>();
        CancelExhBean cancelBean1 = new CancelExhBean();
        cancelBean1.setReason("我不想报名了");
        cancelBean1.setIscheck(false);
        reasonlist.add(cancelBean1);
        CancelExhBean cancelBean2 = new CancelExhBean();
        cancelBean2.setReason("报名信息填写错误");
        cancelBean2.setIscheck(false);
        reasonlist.add(cancelBean2);
        CancelExhBean cancelBean3 = new CancelExhBean();
        cancelBean3.setReason("其他原因");
        cancelBean3.setIscheck(false);
        reasonlist.add(cancelBean3);
        final CancelEnrollAdapter adapter = new CancelEnrollAdapter(context, reasonlist);
        cancel_enroll_list.setAdapter(adapter);

        cancel_enroll_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping the second row sets cancel_postion to 1, so OK sends
                // "报名信息填写错误" as the reason.
                cancel_postion = position;
                adapter.setSelectIndex(position);
                adapter.notifyDataSetChanged();
            }
        });
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reason picked, the dialog stays open and shows a toast instead.
                if (cancel_postion != -1) {
                    requestCancelEnroll(reasonlist.get(cancel_postion).getReason(), "3");
                    dialog.dismiss();
                } else {
                    ToastUtil.toastShort("请选择取消报名的原因");
                }
            }
        });
        canncel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Stretches the dialog window to full width, sizes it to its content and anchors it to the
        // bottom of the screen.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Sends the status change for the current order, where type "2" completes it and type "3"
     * cancels it, adding reason only when it is not null. Unlike initdata, the reply is parsed as
     * plain JSON without decoding. Flag "1" opens the success screen, flag "3" reloads the order,
     * and any other flag shows the server's msg. A malformed reply is only printed.
     */
    private void requestCancelEnroll(final String reason, String type) {
        RequestParams entity = new RequestParams("https://api.ticketapp.example/app229.php/Find/compCanc");
        entity.addBodyParameter("order_id", order_id);
        entity.addBodyParameter("type", type);
        if (reason != null) {
            entity.addBodyParameter("reason", reason);
        }
        HttpUtils.post(entity, new Callback.CommonCallback<String>() {
            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                ToastUtil.toastShort("网络错误，请稍后重试");
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    if (object.getString("flag").equals("1")) {
                        Intent intent = new Intent(context, FinishSuccessActivity.class);
                        Bundle bundle = new Bundle();
                        // The cast requires the recommend list to be Serializable at runtime, or a
                        // ClassCastException is thrown here.
                        bundle.putSerializable("recommend_exh", (Serializable) response.getRecommend());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else if (object.getString("flag").equals("3")) {
                        initdata();
                    } else {
                        ToastUtil.toastShort(object.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Shows a centered confirm dialog, and OK places the call through callKeFu.
     */
    private void showContactDialog() {
        final Dialog dialog = new Dialog(context, R.style.list_dialog_Style);
        View inflate = View.inflate(context, R.layout.request_phone_layout, null);
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        TextView ok_btn = (TextView) inflate.findViewById(R.id.dialog_alert_ok_btn);
        TextView canncel_btn = (TextView) inflate.findViewById(R.id.dialog_alert_canncel_btn);
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callKeFu();
                dialog.dismiss();
            }
        });
        canncel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the width to 80% of the screen, so a 1080 px wide screen gives 864 px.
        lp.width = (int) (DisplayUtil.getScreenWidth(context) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * ACTION_CALL dials at once and needs CALL_PHONE. Without that permission the permission is
     * requested instead, and the call is placed from onRequestPermissionsResult.
     */
    private void callKeFu() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:4000000000"));
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permission again rather than reading grantResults, so a denial does nothing
        // and a grant places the same call.
        if (requestCode == REQUEST_CODE && PermissionChecker.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PermissionChecker.PERMISSION_GRANTED) {
            ToastUtil.toastShort("授权成功");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:4000000000"));
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
