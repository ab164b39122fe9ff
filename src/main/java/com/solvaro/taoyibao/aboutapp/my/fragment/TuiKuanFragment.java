/*
 * Builds a refund request for one order and posts it to the server, and offers a confirm-then-dial
 * action for a fixed phone number. onViewCreated reads the order id and total price from the host
 * activity's launch intent. The two receive-state rows act as a two-way choice that sets
 * receive_state, and the submit view runs refundOrder, which checks the reason and amount against
 * the total before posting. The server's flag decides the outcome: 401 clears stored user info and
 * offers login, 1 returns RESULT_OK to the host and finishes it, and anything else is shown as a
 * toast. Dialing needs CALL_PHONE, which is requested through the fragment and completed in
 * onRequestPermissionsResult.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TuiKuanFragment extends Fragment {

    @BindView(R.id.tv_wei_shou_huo)
    TextView mTvWeiShouHuo;
    @BindView(R.id.iv_wei_shou_huo)
    ImageView mIvWeiShouHuo;
    @BindView(R.id.ll_wei_shou_huo)
    LinearLayout mLlWeiShouHuo;
    @BindView(R.id.tv_yi_shou_huo)
    TextView mTvYiShouHuo;
    @BindView(R.id.iv_yi_shou_huo)
    ImageView mIvYiShouHuo;
    @BindView(R.id.ll_yi_shou_huo)
    LinearLayout mLlYiShouHuo;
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
    private Context mContext;
    /**
     * Sent as the types parameter; it is set to 1 in onCreateView and not changed anywhere else in
     * this class.
     */
    private int types;
    /**
     * Receive state chosen in onClick: 1 for the first row, 2 for the second. It stays 0 if
     * neither row was tapped and is sent as it stands.
     */
    private int receive_state;
    /**
     * order_id and total_price come from the host's intent extras; total_price is displayed as the
     * upper bound and parsed as a double to cap the amount.
     */
    private String order_id;
    private String total_price;
    private int red;
    private int gray;
    /**
     * The host activity's launch intent, kept so that a successful request can hand it back
     * through setResult.
     */
    private Intent intent;
    /**
     * Request code for the CALL_PHONE request; onRequestPermissionsResult acts only on this code.
     */
    private final int REQUEST_CODE = 0x1001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tui_kuan, container, false);
        mContext = getContext();
        ButterKnife.bind(this, view);
        types = 1;
        // Colors are resolved once here and reused by onClick to mark the selected and unselected
        // rows.
        red = getResources().getColor(R.color.red_dark);
        gray = getResources().getColor(R.color.gray_dark);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvKeFuPhone.setText("3.  客服电话4001234567");
        // Both extras come from the intent that started the host activity, so that activity must
        // be launched with order_id and total_price; a missing extra leaves the field null.
        intent = getActivity().getIntent();
        total_price = intent.getStringExtra("total_price");
        order_id = intent.getStringExtra("order_id");

        mTvZuiDuo.setText("(最多" + total_price + ")");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_wei_shou_huo, R.id.ll_yi_shou_huo, R.id.tv_ke_fu_phone, R.id.tv_ti_jiao})
    public void onClick(View view) {
        // The two row cases mirror each other: the tapped row gets red text and the checked icon,
        // and the other gets gray text and the empty circle, so one row at a time reads as
        // selected.
        switch (view.getId()) {
            case R.id.ll_wei_shou_huo:
                mTvWeiShouHuo.setTextColor(red);
                mIvWeiShouHuo.setImageResource(R.drawable.icon_xuanzhongduihao);
                mTvYiShouHuo.setTextColor(gray);
                mIvYiShouHuo.setImageResource(R.drawable.icon_weixuanyuanquan);
                receive_state = 1;
                break;
            case R.id.ll_yi_shou_huo:
                mTvWeiShouHuo.setTextColor(gray);
                mIvWeiShouHuo.setImageResource(R.drawable.icon_weixuanyuanquan);
                mTvYiShouHuo.setTextColor(red);
                mIvYiShouHuo.setImageResource(R.drawable.icon_xuanzhongduihao);
                receive_state = 2;
                break;
            case R.id.tv_ke_fu_phone:
                callKeFu();
                break;
            case R.id.tv_ti_jiao:
                refundOrder();
                break;
        }
    }

    /**
     * Checks run in order (both fields empty, reason missing, amount missing, then amount not
     * numeric or above the total) and stop at the first failure with a toast. For example, an
     * amount of 120 against a total of 100 is rejected, while 100 passes because only a strictly
     * larger amount fails.
     */
    private void refundOrder() {
        String reason = mEdtReason.getText().toString().trim();
        String money = mEdtMoney.getText().toString().trim();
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
            // Non-numeric text such as 12a makes parseDouble throw NumberFormatException, which is
            // reported below instead of being posted.
            if(Double.parseDouble(money)>Double.parseDouble(total_price)){
                ToastUtil.toastShort("退款金额不可超过订单金额");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.toastShort("请填写正确的退款金额");
            return;
        }
        // All values go as form body strings, and the amount is sent exactly as typed after
        // trimming, not as the parsed double.
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Order/refundOrder");
        requestParams.addBodyParameter("order_id", order_id);
        requestParams.addBodyParameter("types", types + "");
        requestParams.addBodyParameter("receive_state", receive_state + "");
        requestParams.addBodyParameter("reason", reason);
        requestParams.addBodyParameter("refund_amount", money);
        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Gson gson = new Gson();
                Info info = gson.fromJson(result, Info.class);
                // On flag 401, stored user info is cleared before the dialog appears, whether or
                // not the user then chooses to log in.
                if (info.getFlag() == 401) {
                    SpUtils.setUserInfo(null);
                    new AlertDialog.Builder(mContext)
                            .setTitle("提示")
                            .setCancelable(true)
                            .setMessage(info.getMsg() + ",要重新登录吗?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // This local intent shadows the field; it opens LoginActivity
                                    // with fromother set to true.
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    intent.putExtra("fromother", true);
                                    // It is started from the fragment with request code 1, so the
                                    // result is routed back to this fragment.
                                    startActivityForResult(intent, 1);
                                    dialogInterface.dismiss();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                } else if (info.getFlag() == 1) {
                    ToastUtil.toastShort(info.getMsg());
                    // getActivity() returns null once the fragment is detached, so the result is
                    // delivered only while a host is still attached when the response arrives.
                    Activity activity = getActivity();
                    if (activity != null) {
                        // Returns the host's own launch intent as result data, then closes the
                        // host.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Any request failure only shows a retry toast and changes no state, so the form
                // can be submitted again.
                ToastUtil.toastShort("退款申请失败,请稍后重试");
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
     * Asks before dialing because ACTION_CALL places the call directly rather than opening a
     * dialer, which is also why CALL_PHONE is required.
     */
    private void callKeFu() {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setCancelable(true)
                .setMessage("确定要拨打客服电话:4001234567吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:4001234567"));
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        } else {
                            // The fragment's own requestPermissions is used, so the answer arrives
                            // in this fragment's onRequestPermissionsResult.
                            requestPermissions(
                                    new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE);
                        }
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is re-checked directly instead of reading grantResults. On denial nothing
        // happens, and the call starts only after a later tap and confirmation.
        if (requestCode == REQUEST_CODE && PermissionChecker.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            ToastUtil.toastShort("授权成功");
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:4001234567"));
            startActivity(intent);
        }
    }
}
