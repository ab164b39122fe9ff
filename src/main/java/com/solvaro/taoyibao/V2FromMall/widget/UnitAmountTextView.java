/*
 * A text view for money amounts: a double is first formatted by CodeUtils.formatAmount2String, and
 * both overloads end in one setText call with CodeUtils.AMOUNT_UNIT put in front.
 */
package com.solvaro.taoyibao.V2FromMall.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;

/**
 * 带货币单位的金额：显示 "¥" + 金额
 */
public class UnitAmountTextView extends AppCompatTextView {

    public UnitAmountTextView(Context context) {
        super(context);
    }

    public UnitAmountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UnitAmountTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 金额按两位小数显示
     */
    public void setTvAmount(double amount) {
        setTvAmount(CodeUtils.formatAmount2String(amount));
    }

    /**
     * 已格式化的金额
     */
    public void setTvAmount(String amount) {
        // The unit is prepended without any check, so an empty string shows the unit alone and an
        // already-prefixed one shows it twice.
        setText(CodeUtils.AMOUNT_UNIT + amount);
    }
}
