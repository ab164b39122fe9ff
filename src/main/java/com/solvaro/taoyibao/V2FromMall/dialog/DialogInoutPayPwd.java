/*
 * Payment password dialog: the three-argument constructor supplies the amount to pay, the wallet
 * balance and the listener. initView shows both amounts and watches a password field.
 */
package com.solvaro.taoyibao.V2FromMall.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;

/**
 * 输入支付密码：显示应付金额和钱包余额，输满 6 位后回调密码并关闭
 */
public class DialogInoutPayPwd extends BaseDialogFragment {
    //支付密码位数
    private static final int PWD_LENGTH = 6;

    private double mTotalPrice;
    private double mAmount;
    private OnInputFinishListener mListener;

    public interface OnInputFinishListener {
        void onFinish(String password);
    }

    /**
     * 系统重建弹框时使用（此时没有金额和回调，弹框直接关闭）
     */
    public DialogInoutPayPwd() {
    }

    /**
     * @param totalPrice 应付金额
     * @param amount     钱包余额
     */
    public DialogInoutPayPwd(double totalPrice, double amount, OnInputFinishListener listener) {
        this.mTotalPrice = totalPrice;
        this.mAmount = amount;
        this.mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_inout_pay_pwd;
    }

    @Override
    protected void initView(View view) {
        // Without a listener nothing could take the password, so the dialog closes itself.
        // Allowing state loss lets this run even after the host has saved its state.
        if (mListener == null) {
            dismissAllowingStateLoss();
            return;
        }
        ((TextView) view.findViewById(R.id.tv_payPwd_amount)).setText(CodeUtils.formatAmountUnit(mTotalPrice));
        ((TextView) view.findViewById(R.id.tv_payPwd_balance)).setText(
                getString(R.string.dialogPayPwd_balance, CodeUtils.formatAmountUnit(mAmount)));
        view.findViewById(R.id.iv_payPwd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        final EditText etPwd = view.findViewById(R.id.et_payPwd);
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length must match exactly, so the callback runs on the sixth character, and
                // the dialog closes right after.
                if (s.length() == PWD_LENGTH) {
                    mListener.onFinish(s.toString());
                    dismiss();
                }
            }
        });
        // Focus goes to the field so typed digits land there at once.
        etPwd.requestFocus();
    }
}
