/*
 * Drives the login form: it wires taps to the password-visibility toggle, to the register and
 * forgot-password screens, and to two web pages. It also reads and validates the phone and
 * password. The owning screen is expected to call isLogin before using getPhone and getPwd; each
 * failed check shows a toast.
 */
package com.solvaro.taoyibao.V2FromMall.ui.login.delegate;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.WebActivity;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.login.activity.ForgetLoginPwdActivity;
import com.solvaro.taoyibao.V2FromMall.ui.login.activity.RegisterActivity;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.LogUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

public class LoginDelegate extends BackToolbarDelegate implements View.OnClickListener {

    private EditText mEtPhone;
    private EditText mEtPwd;

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("登录");

        // These fields are cached for the toggle, but getPhone and getPwd look the views up again
        // by id.
        mEtPhone = get(R.id.et_login_phone);
        mEtPwd = get(R.id.et_login_pwd);

        get(R.id.iv_login_pwdStatus).setOnClickListener(this);
        get(R.id.tv_login_register).setOnClickListener(this);
        get(R.id.tv_login_forgetPwd).setOnClickListener(this);
        get(R.id.tv_login_serviceProtocol).setOnClickListener(this);
        get(R.id.tv_login_privacyProtocol).setOnClickListener(this);
    }

    /**
     * Surrounding spaces are trimmed, so input of only spaces counts as empty in isLogin.
     */
    public String getPhone() {
        return ((EditText) get(R.id.et_login_phone)).getText().toString().trim();
    }

    public String getPwd() {
        return ((EditText) get(R.id.et_login_pwd)).getText().toString().trim();
    }


    @Override
    public int getRootLayoutId() {
        return R.layout.activity_login_mall;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_login_pwdStatus:
                LogUtils.dNormal("输入方式", mEtPwd.getInputType());
                // 129 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), the same value
                // set in the else branch. So each tap flips between masked and plain text, and the
                // icon is swapped to match.
                if (mEtPwd.getInputType() == 129) {
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                    ((ImageView) get(R.id.iv_login_pwdStatus)).setImageResource(R.drawable.pwd_show);

                } else {
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ((ImageView) get(R.id.iv_login_pwdStatus)).setImageResource(R.drawable.pwd_hide);

                }
                break;
            case R.id.tv_login_register:
                getActivity().startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.tv_login_forgetPwd:
                getActivity().startActivity(new Intent(getActivity(), ForgetLoginPwdActivity.class));
                break;
            case R.id.tv_login_serviceProtocol:

                // WebActivity takes a page-type key rather than a URL. This key and
                // "PROTOCOL_PRIVACY" below choose which agreement page opens.
                WebActivity.open(getActivity(), "WEB_TYPE_USERAGREEMENT");

                break;
            case R.id.tv_login_privacyProtocol:

                WebActivity.open(getActivity(), "PROTOCOL_PRIVACY");

                break;
            default:

                break;
        }
    }

    /**
     * Validates in order and stops at the first failure. An empty or wrongly formatted phone gives
     * the phone error even if the password is also empty. Returns true only when both checks pass.
     */
    public boolean isLogin() {
        if (TextUtils.isEmpty(getPhone())||!CodeUtils.judgePhoneNumber(getPhone())){
            ToastUtil.toastShort(UIUtils.getIdString(R.string.login_errorPhone));
            return false;
        }
        if (TextUtils.isEmpty(getPwd())){
            ToastUtil.toastShort(UIUtils.getIdString(R.string.login_emptyPwd));
            return false;
        }
        return true;
    }
}
