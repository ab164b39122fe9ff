/*
 * Sets up the new-password form for one of four flows and validates the two entries. Only the
 * pay-password flow changes the inputs, to six masked digits. The title alone differs among the
 * other flows. isComplete applies the rule for the given type, checks that both fields match,
 * shows the first failing message and returns false.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.utils.ToastUtil;

/**
 * 设置新密码：输入两次。支付密码是 6 位数字，登录密码 6-16 位。
 */
public class NewPasswordDelegate extends BackToolbarDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_new_password;
    }

    /**
     * 1:设置支付密码 2:修改登录密码 3:注册 4:找回登录密码
     */
    public void type(String type) {
        // Types 2, 3 and 4 only change the title, so their inputs keep the layout's input type and
        // have no length cap. Unknown or null types change nothing.
        if (TextUtils.equals(type, "1")) {
            setTitle("设置支付密码");
            setPayInput((EditText) get(R.id.et_newpassword_pwd));
            setPayInput((EditText) get(R.id.et_newpassword_confirm));
            ((EditText) get(R.id.et_newpassword_pwd)).setHint("请输入6位数字支付密码");
        } else if (TextUtils.equals(type, "2")) {
            setTitle("修改登录密码");
        } else if (TextUtils.equals(type, "3")) {
            setTitle("设置登录密码");
        } else if (TextUtils.equals(type, "4")) {
            setTitle("重置登录密码");
        }
    }

    private void setPayInput(EditText editText) {
        // Number class plus password variation gives a numeric keyboard with masked digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Caps each field at 6 characters. Extra typing is ignored, and pasted text is cut to 6.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    /**
     * 1：支付密码（6 位数字）；2：登录密码（6-16 位）。两次输入要一致。不通过时提示并返回 false
     */
    public boolean isComplete(int type) {
        // Trimmed, so spaces around the password are not counted.
        String pwd = getInputPwd();
        // Example: "12345" fails and "123456" passes.
        if (type == 1 && !pwd.matches("\\d{6}")) {
            ToastUtil.toastShort("请输入6位数字支付密码");
            return false;
        }
        // Only the length is checked. Any other type value skips both format checks and only needs
        // the two entries to match.
        if (type == 2 && (pwd.length() < 6 || pwd.length() > 16)) {
            ToastUtil.toastShort("请输入6-16位密码");
            return false;
        }
        // The confirm field is trimmed the same way before comparing.
        if (!TextUtils.equals(pwd, ((EditText) get(R.id.et_newpassword_confirm)).getText().toString().trim())) {
            ToastUtil.toastShort("两次输入的密码不一致");
            return false;
        }
        return true;
    }

    public String getInputPwd() {
        return ((EditText) get(R.id.et_newpassword_pwd)).getText().toString().trim();
    }

    public String getPayPwd() {
        // Returns the same trimmed first field as getInputPwd.
        return getInputPwd();
    }
}
