/*
 * Adds a delivery address by reusing EditAddressActivity's screen and fields, changing only the
 * title and the confirm button's action. A tap on tv_add_sure runs addAddress(), and every other
 * click goes to the parent handler. addAddress checks the four fields in order, then the phone
 * format, and posts them. Flag 1 returns RESULT_OK and closes; any other flag shows the server
 * message.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.http.Url;
import com.solvaro.taoyibao.utils.NumCheck;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 添加收货地址：沿用编辑收货地址的界面和地区选择，确定时提交新增地址
 */
public class AddAddressActivity extends EditAddressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title.setText("添加收货地址");
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is intercepted, and the parent keeps its handling of every other
        // view.
        if (view.getId() == R.id.tv_add_sure) {
            addAddress();
        } else {
            super.onClick(view);
        }
    }

    private void addAddress() {
        String receiverName = mEdtName.getText().toString().trim();
        String receiverPhone = mEdtPhoneNumber.getText().toString().trim();
        String receiverRegion = mTvAddress.getText().toString().trim();
        String receiverAddress = mEdtAddressDetail.getText().toString().trim();
        // All four emptiness checks run before the format check, so an empty phone reports
        // 请填写收货人电话 and not 手机号码有误.
        if (TextUtils.isEmpty(receiverName)) {
            ToastUtil.toastShort("请填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(receiverPhone)) {
            ToastUtil.toastShort("请填写收货人电话");
            return;
        }
        if (TextUtils.isEmpty(receiverRegion)) {
            ToastUtil.toastShort("请选择收货地址");
            return;
        }
        if (TextUtils.isEmpty(receiverAddress)) {
            ToastUtil.toastShort("请填写详细地址");
            return;
        }
        // NumCheck.isMobileNO decides which phone formats are accepted.
        if (!NumCheck.isMobileNO(receiverPhone)) {
            ToastUtil.toastShort("手机号码有误!");
            return;
        }
        RequestParams params = new RequestParams(Url.URL_MAIN + Url.MEMBER_ADDRESS_ADD);
        params.addBodyParameter("name", receiverName);
        params.addBodyParameter("phone", receiverPhone);
        params.addBodyParameter("address", receiverAddress);
        // The region is sent as the text shown in mTvAddress, exactly as it is displayed.
        params.addBodyParameter("region", receiverRegion);
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                Info info = new Gson().fromJson(result, Info.class);
                // Flag 1 closes the page with RESULT_OK. Any other flag keeps the form open and
                // shows the server's msg.
                if (info.getFlag() == 1) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.toastShort(info.getMsg());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a network error the form stays filled, so submitting again resends the same
                // values.
                ToastUtil.toastShort("保存失败,请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
