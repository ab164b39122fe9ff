/*
 * Backs the registration form with phone, verification code and invitation code fields plus a
 * countdown button. The same layout serves the forgot-password flow, where showForgetPwd hides the
 * invitation, login-link and bottom sections. isRightPhone and isNext validate input and show a
 * toast on failure.
 */
package com.solvaro.taoyibao.V2FromMall.ui.login.delegate;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.V2FromMall.widget.CountdownButton;
import com.solvaro.taoyibao.utils.ToastUtil;

public class RegisterDelegate extends BackToolbarDelegate {
    private EditText mEtPhone;
    private EditText mEdVcode;
    private CountdownButton btn_register_getVCode;

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("注册");

        mEtPhone = get(R.id.et_register_phone);
        mEdVcode = get(R.id.et_register_vcode);
        btn_register_getVCode = get(R.id.btn_register_getVCode);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_register_mall;
    }

    public String getPhone() {
        return mEtPhone.getText().toString().trim();
    }

    public String getVcode() {
        return mEdVcode.getText().toString().trim();
    }

    /**
     * 获取邀请码
     */
    public String getInvitationCode() {
        // Read by id on each call, not cached. The value is trimmed and may be empty, since the
        // code is never checked.
        return ((EditText) get(R.id.et_register_invitationCode)).getText().toString().trim();
    }

    /**
     * 忘记密码时界面显示不一样
     */
    public void showForgetPwd() {
        get(R.id.layout_register_invitationCode).setVisibility(View.GONE);
        get(R.id.tv_register_login).setVisibility(View.GONE);
        get(R.id.layout_register_bottom).setVisibility(View.GONE);
    }

    /**
     * 手机号码乱输入提示
     */
    public boolean isRightPhone() {
        // An empty phone is rejected before the format check, and both cases show the same
        // message.
        if (TextUtils.isEmpty(getPhone()) || !CodeUtils.judgePhoneNumber(getPhone())) {
            ToastUtil.toastShort(UIUtils.getIdString(R.string.register_errorPhone));
            return false;
        }

        return true;
    }

    /**
     * 是否可以下一步
     */
    public boolean isNext() {
        // The phone is checked first and shows its own toast, so a bad phone and an empty code
        // together produce only the phone message.
        if (!isRightPhone()) return false;
        if (TextUtils.isEmpty(getVcode())) {
            ToastUtil.toastShort(UIUtils.getIdString(R.string.register_errorVCode));
            return false;
        }
        return true;
    }

}
