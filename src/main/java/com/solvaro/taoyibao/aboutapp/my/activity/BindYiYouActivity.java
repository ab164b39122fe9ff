/*
 * Links to an existing account. After the phone number and password pass an empty check, it posts
 * both values. When the login parser reports code 1, it hides the keyboard and starts MainActivity
 * with the extra mine set to true. Taps on the bind and back buttons reach onClick through the
 * ButterKnife binding, which onCreate sets up right after setContentView.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.manager.UserManager;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * 描述:绑定已有账号
 */
public class BindYiYouActivity extends BaseActy {
    @BindView(R.id.go_back)          ImageView go_back;
    @BindView(R.id.title)            TextView title;
    @BindView(R.id.btn_bind_now)     Button mBtnBindNow;
    @BindView(R.id.edt_phone_number) EditText mEdtPhoneNumber;
    @BindView(R.id.edt_pass_word)    EditText mEdtPassWord;
    /**
     * Holds this activity for building intents inside anonymous callbacks, where this would mean
     * the callback.
     */
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_yi_you);
        mContext = this;
        ButterKnife.bind(this);
        title.setText("绑定已有账号");
        //加大返回按钮的点击面积
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);
    }

    @OnClick({R.id.btn_bind_now, R.id.go_back})
    public void onClick(View view) {
        // Only the bind and back ids are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_bind_now://立即绑定
                bindngOld();
                break;
            case R.id.go_back://退出
                finish();
                break;
        }
    }

    //绑定已有账号
    private void bindngOld() {
        // Both values are trimmed, so an entry of only spaces fails the empty checks below.
        String mEdtPhoneNum = mEdtPhoneNumber.getText().toString().trim();
        String mEdtPassWo = mEdtPassWord.getText().toString().trim();

        if (TextUtils.isEmpty(mEdtPhoneNum)) {
            ToastUtil.toastShort("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(mEdtPassWo)) {
            ToastUtil.toastShort("请输入密码");
            return;
        }

        //参数准备就绪～
        String url = "https://api.shop.example/app229.php/Public/bindingOld";
        RequestParams params = new RequestParams(url);
        params.addBodyParameter("username", mEdtPhoneNum);
        params.addBodyParameter("password", mEdtPassWo);
        // On success the response is handled only through UserManager.parseLoginResult. A code
        // other than 1 leaves the user on this screen with no further action here.
        HttpUtils.post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UserManager.parseLoginResult(result, new UserManager.IUserLogin() {
                    @Override
                    public void login(int code, String msg) {
                        if (code == 1){
                            hintKbTwo();//关闭软键盘
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("mine",true);
                            // When MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP
                            // finishes every activity above it, including this one, even though
                            // finish is never called here.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);

                        }
                    }
                });
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Reached when the request fails; the same message is shown whatever the cause.
                ToastUtil.toastShort("绑定失败，请检查网络后重试");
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
