/*
 * Collects a refund reason and amount for one order, checks them and posts them to the refund
 * endpoint, and also offers a call to the support number. The order id and total price come from
 * the host activity's intent in onViewCreated. That same intent is handed back with RESULT_OK when
 * the server reports success, while a 401 flag clears the stored user and offers a login screen.
 * Calls go through a confirm dialog, and when CALL_PHONE is missing, the permission result handler
 * places the call once it is granted.
 */
package com.solvaro.taoyibao.aboutapp.my.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.aboutapp.my.activity.LoginActivity;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class TuiHuoFragment extends Fragment {
    /**
     * Request code linking requestPermissions in callKeFu to the check in
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE = 0x1001;
    @BindView(R.id.edt_reason)
    EditText mEdtReason;
    @BindView(R.id.edt_money)
    EditText mEdtMoney;
    @BindView(R.id.tv_ke_fu_phone)
    TextView mTvKeFuPhone;
    @BindView(R.id.tv_ti_jiao)
    TextView mTvTiJiao;
    @BindView(R.id.tv_zui_duo)
    TextView mTvZuiDuo;
    private String total_price;//要退货的商品的总价格
    private int types;//要操作状态
    private String order_id;//要退货的商品的订单id
    private Context mContext;
    private Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tui_huo, container, false);
        mContext = getContext();
        // Fixed at 2 before binding and sent unchanged as the types parameter of the refund
        // request.
        types = 2;
        // Binding must run before onViewCreated touches the annotated fields, which stay null
        // until then.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvKeFuPhone.setText("3.  客服电话4001234567");
        // The intent is kept so it can be returned as the activity result when the refund
        // succeeds.
        intent = getActivity().getIntent();
        total_price = intent.getStringExtra("total_price");
        order_id = intent.getStringExtra("order_id");
        // If total_price is absent, the hint reads "(最多null)" and the upper-bound check in
        // refundOrder is skipped.
        mTvZuiDuo.setText("(最多" + total_price + ")");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_ke_fu_phone, R.id.tv_ti_jiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ke_fu_phone:
                callKeFu();
                break;
            case R.id.tv_ti_jiao:
                refundOrder();
                break;
        }
    }

    private void refundOrder() {
        String reason = mEdtReason.getText().toString().trim();
        String money = mEdtMoney.getText().toString().trim();
        // The three checks cover each empty combination, so past them both fields hold non-blank
        // text.
        if (TextUtils.isEmpty(reason) && TextUtils.isEmpty(money)) {
            ToastUtil.toastShort("请填写退款理由和退款金额");
            return;
        }
        if (TextUtils.isEmpty(reason) && !TextUtils.isEmpty(money)) {
            ToastUtil.toastShort("请填写退款理由");
            return;
        }
        if (!TextUtils.isEmpty(reason) && TextUtils.isEmpty(money)) {
            ToastUtil.toastShort("请填写退款金额");
            return;
        }

        try {
            // Blocks amounts above the order total, so 120 against a total of 100 is refused. An
            // amount or total that does not parse lands in the catch and shows the format message
            // instead.
            if (total_price != null && Double.parseDouble(money) > Double.parseDouble(total_price)) {
                ToastUtil.toastShort("退款金额不可超过订单金额");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.toastShort("请填写正确的退款金额");
            return;
        }

        RequestParams params = new RequestParams("https://api.shop.example/app229.php/Order/refundOrder");
        params.addBodyParameter("order_id", order_id);//订单ID

        // The int is turned into a string because the body parameters here are all string values.
        params.addBodyParameter("types", types + "");

        params.addBodyParameter("reason", reason);//退款理由

        params.addBodyParameter("refund_amount", money);//退款金额

        // Flag 401 is handled as an expired login and flag 1 as success; any other flag just shows
        // the server message.
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag() == 401) {
                    // The saved user is cleared before the dialog appears, so the session is
                    // dropped even if the user cancels.
                    SpUtils.setUserInfo(null);
                    new AlertDialog.Builder(mContext).setTitle("提示")
                            .setCancelable(true).setMessage(info.getMsg() + ",要重新登录吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    intent.putExtra("fromother", true);
                                    // Login starts from the fragment with request code 1 and the
                                    // fromother extra set to true.
                                    startActivityForResult(intent, 1);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                } else if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    Activity activity = getActivity();
                    // The response can arrive after the fragment has been detached, in which case
                    // getActivity returns null and nothing is finished.
                    if (activity != null) {
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.toastShort("退款申请失败,请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    private void callKeFu() {
        new AlertDialog.Builder(mContext).setTitle("提示").setCancelable(true)
                .setMessage("确定要拨打客服电话:4001234567吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:4001234567"));
                        // With the permission held, the call starts at once. Otherwise the
                        // fragment's own requestPermissions is used, so the result comes back to
                        // this fragment's handler below.
                        if (ActivityCompat.checkSelfPermission(mContext,
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        } else {
                            requestPermissions(
                                    new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks the permission itself instead of reading grantResults, and places the same call
        // only when it is now granted; a denial does nothing.
        if (requestCode == REQUEST_CODE) {
            int callPermission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE);
            if (callPermission == PermissionChecker.PERMISSION_GRANTED) {
                ToastUtil.toastShort("授权成功");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:4001234567"));
                startActivity(intent);
            }
        }
    }


}
