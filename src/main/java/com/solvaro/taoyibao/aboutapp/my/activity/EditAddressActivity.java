/*
 * Edits an existing shipping address. onCreate fills the form from Intent extras and keeps the
 * record id. The region row opens a province/city/county picker built from a bundled JSON asset.
 * The confirm button checks the fields and posts them, with the id, to the server. The server's
 * flag then decides the result: 1 closes the screen, 401 clears the saved user info and offers the
 * login screen, and any other value shows the server's message.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.AssetsUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.NumCheck;
import com.solvaro.taoyibao.utils.ToastUtil;

import java.util.ArrayList;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class EditAddressActivity extends BaseActy {

    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_phone_number)
    EditText mEdtPhoneNumber;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.rl_choose_city)
    RelativeLayout mRlChooseCity;
    @BindView(R.id.edt_address_detail)
    EditText mEdtAddressDetail;
    @BindView(R.id.tv_add_sure)
    Button mTvAddSure;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.go_back)
    ImageView go_back;

    /**
     * Taken from the "id" extra and sent back unchanged in the edit request, so the server knows
     * which address to update; it is null when the extra is absent.
     */
    private String id;
    /**
     * Kept so the anonymous HTTP and dialog callbacks can build the AlertDialog and the login
     * Intent with this activity as context.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        mContext = this;
        // Binding must come after setContentView, because the lookups search the layout that was
        // just set.
        ButterKnife.bind(this);

        title.setText("编辑收货地址");
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

        // The extra keys match the body parameter names that ConfirmChange sends. "region" fills
        // the picker row and "address" fills the detail field, so an unchanged form posts back the
        // same values.
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            String name = intent.getStringExtra("name");
            String phone = intent.getStringExtra("phone");
            String address = intent.getStringExtra("address");
            String region = intent.getStringExtra("region");
            mEdtName.setText(name);
            mEdtPhoneNumber.setText(phone);
            mTvAddress.setText(region);
            mEdtAddressDetail.setText(address);
        }


    }

    @OnClick({R.id.go_back, R.id.rl_choose_city, R.id.tv_add_sure})
    public void onClick(View view) {
        // All three bound views share this handler, so the branch is chosen by the tapped view's
        // id.
        switch (view.getId()) {
            case R.id.go_back:
                finish();
                break;
            case R.id.rl_choose_city:
                ArrayList<AddressPicker.Province> data = new ArrayList<>();
                // The asset is read and parsed again with Gson on every tap of the region row; the
                // picker gets a fresh province list each time.
                String json = AssetsUtils.readText(this, "city.json");//assets目录下的json文件名
                data = new Gson().fromJson(json, new TypeToken<ArrayList<AddressPicker.Province>>() {
                }.getType());

                AddressPicker picker = new AddressPicker(this, data);
                // The picker always opens on this fixed default, whatever region the text view
                // currently shows.
                picker.setSelectedItem("山东", "济南", "市中");
                picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(String province, String city, String county) {
                        // The three names are joined with no separator, so picking the default
                        // gives 山东 + 济南 + 市中 = 山东济南市中; this joined text is what gets posted as
                        // "region".
                        mTvAddress.setText(province + city + county);
                    }
                });
                picker.show();
                break;
            case R.id.tv_add_sure:
                ConfirmChange();
                break;
        }
    }

    private void ConfirmChange() {
        // Each value is trimmed, so a field holding only spaces counts as empty in the checks
        // below.
        final String receiverName = mEdtName.getText().toString().trim();
        String receiverPhone = mEdtPhoneNumber.getText().toString().trim();
        String receiverRegion = mTvAddress.getText().toString().trim();
        String receiverAddress = mEdtAddressDetail.getText().toString().trim();

        // The checks run in form order and stop at the first failure, so only one toast shows. The
        // phone format is checked only after all four fields are present.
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
        if (!NumCheck.isMobileNO(receiverPhone)) {
            ToastUtil.toastShort("手机号码有误!");
            return;
        }

        // The five values go in the request body, and id is the only one not taken from the form.
        RequestParams requestParams = new RequestParams("https://api.shop.example/app229.php/Member/addressEdit");
        requestParams.addBodyParameter("id", id);
        requestParams.addBodyParameter("name", receiverName);
        requestParams.addBodyParameter("phone", receiverPhone);
        requestParams.addBodyParameter("address", receiverAddress);
        requestParams.addBodyParameter("region", receiverRegion);
        Logger.d("region--->" + receiverRegion);
        Logger.d("address--->" + receiverAddress);

        HttpUtils.post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Logger.json(result);
                // The response body is parsed into Info, and its integer flag picks the branch
                // below.
                Info info = new Gson().fromJson(result, Info.class);
                if (info.getFlag()==401){
                    // The saved user info is cleared before the dialog is shown, so the user is
                    // signed out locally even if they press cancel.
                    SpUtils.setUserInfo(null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle("提示").setCancelable(true).setMessage(info.getMsg()+",要重新登录吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //返回登陆界面
                            Intent intent2 = new Intent(mContext,LoginActivity.class);
                            // The extra tells the login screen it was opened from another screen;
                            // it starts with request code 1.
                            intent2.putExtra("fromother",true);
                            startActivityForResult(intent2,1);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
                }else {
                    if (info.getFlag() == 1) {
                        // Success just closes this screen, with no result data for the caller.
                        finish();
                    } else {
                        // Any flag other than 1 or 401 leaves the form open and shows the server's
                        // message as it is.
                        ToastUtil.toastShort(info.getMsg());
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On a failed request the form stays filled in, so the user can press confirm
                // again.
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
