/*
 * Runs the last step of password recovery: the user enters a new password twice, can switch either
 * field between masked and plain text, and then submits. findPw checks both entries locally and
 * posts them only when every check passes. A reply parsed into Info with flag 1 toasts the
 * server's message and opens LoginActivity, clearing any screens above an existing login screen.
 * Any other flag only toasts the message.
 */
package com.solvaro.taoyibao.aboutapp.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.app.BaseActy;
import com.solvaro.taoyibao.bean.Info;
import com.solvaro.taoyibao.http.HttpUtils;
import com.solvaro.taoyibao.utils.DisplayUtil;
import com.solvaro.taoyibao.utils.NumCheck;
import com.solvaro.taoyibao.utils.ToastUtil;

import org.xutils.common.Callback.CancelledException;
import org.xutils.common.Callback.CommonCallback;
import org.xutils.http.RequestParams;

public class ForgetPsw3Activity extends BaseActy {

    @BindView(R.id.iv_back)
    ImageView go_back;
    @BindView(R.id.edt_new_psw)
    EditText mEdtNewPsw;
    @BindView(R.id.iv_eye2)
    ImageView mIvEye2;
    @BindView(R.id.edt_new_psw_again)
    EditText mEdtNewPswAgain;
    @BindView(R.id.iv_eye3)
    ImageView mIvEye3;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_psw3);
        mContext = this;
        // Called after setContentView, so the binding can find every id in the window's content.
        ButterKnife.bind(this);
        DisplayUtil.expandViewTouchDelegate(go_back, 60, 60, 60, 60);

    }

    @OnClick({R.id.iv_back, R.id.iv_eye2, R.id.btn_complete, R.id.iv_eye3})
    public void onClick(View view) {


        switch (view.getId()) {

            case R.id.iv_back:


                finish();

                break;

            case R.id.iv_eye2:

                // Each tap switches the first field between plain and masked text, judged from the
                // field's own masking.
                if (mEdtNewPsw.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    //显示密码明文
                    mEdtNewPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //隐藏密码
                    mEdtNewPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                break;

            case R.id.iv_eye3:

                // This is the same toggle applied to the repeat field on its own, so masking one
                // field never changes the other.
                if (mEdtNewPswAgain.getTransformationMethod() instanceof PasswordTransformationMethod) {
                    //显示密码明文
                    mEdtNewPswAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    //隐藏密码
                    mEdtNewPswAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                break;

            case R.id.btn_complete:

                findPw();

                break;

            default:

                // Every id wired by the binding is handled above, so its listeners never reach
                // this branch.
                break;
        }


    }

    private void findPw() {


        // Both values are trimmed before every check and before the post, so " secret1" and
        // "secret1 " both become "secret1" and count as matching.
        String password = mEdtNewPsw.getText().toString().trim();
        String repassword = mEdtNewPswAgain.getText().toString().trim();

        // The checks run in a fixed order and stop at the first failure: empty, then the first
        // entry's format, then the second's, then equality. A mismatch is therefore reported only
        // when both entries pass NumCheck.
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(repassword)) {


            ToastUtil.toastShort("密码不能为空");

        } else if (!NumCheck.verifyPassword(password)) {
            ToastUtil.toastShort("请输入6-20位字母、数字、符号组成的密码");
        } else if (!NumCheck.verifyPassword(repassword)) {

            ToastUtil.toastShort("请输入6-20位字母、数字、符号组成的密码");


        } else if (!password.equals(repassword)) {


            ToastUtil.toastShort("两次输入的密码不一致");


        } else {

            RequestParams params = new RequestParams("https://api.appserver.example/app229.php/Public/findPw");


            params.addBodyParameter("password", password);
            params.addBodyParameter("repassword", repassword);

            HttpUtils.post(params, new CommonCallback<String>() {


                @Override
                public void onSuccess(String result) {
                    Logger.json(result);


                    Info info = new Gson().fromJson(result, Info.class);

                    if (info.getFlag() == 1) {

                        // The server's msg is shown on both branches; only flag 1 moves on to the
                        // login screen.
                        ToastUtil.toastShort(info.getMsg());

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if a LoginActivity is already in this
                        // task, every activity above it is finished, including both recovery
                        // screens; if none exists, a new one is simply pushed.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    } else {
                        ToastUtil.toastShort(info.getMsg());
                    }


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A transport failure shows a generic network-error toast and leaves both
                    // fields as typed, ready for another attempt.
                    ToastUtil.toastShort("网络异常，请稍后重试");
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });


        }

    }
}
