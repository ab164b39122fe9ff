/*
 * Recharge screen. Tapping a text label checks its radio button. getPayWay maps the checked button
 * in rg_recharge to 6 or 5. getInputAmount returns the trimmed amount. Both show a toast and
 * return a sentinel when nothing is chosen or entered: -1 for the pay method and "" for the
 * amount. Callers must check for these values.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;
import com.solvaro.taoyibao.utils.ToastUtil;

public class InMoneyDelegate extends BackToolbarDelegate implements View.OnClickListener{

    private Context mContext;

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("充值");
        mContext = getActivity();
        get(R.id.tv_recharge_wechart).setOnClickListener(this);
        get(R.id.tv_recharge_alipay).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recharge_wechart:
                ((RadioButton) get(R.id.rb_recharge_wechart)).setChecked(true);
                break;
            case R.id.tv_recharge_alipay:
                ((RadioButton) get(R.id.rb_recharge_alipay)).setChecked(true);
                break;
        }
    }

    /**
     * 获取支付方式
     */
    public int getPayWay() {
        // The result comes from the group's checked id, so a checked button outside the two ids
        // counts as no selection.
        switch (((RadioGroup) get(R.id.rg_recharge)).getCheckedRadioButtonId()) {
            case R.id.rb_recharge_wechart:
                return 6;
            case R.id.rb_recharge_alipay:
                return 5;
            default:
                ToastUtil.toastShort(UIUtils.getIdString(R.string.inmoneyChoosePayPwy));
                return -1;
        }
    }
    
    /**
     * 获取输入的充值金额
     */
    public String getInputAmount() {
        // Only emptiness is checked: "  12.5 " returns "12.5", and any non-empty text, numeric or
        // not, is passed on.
        if (!TextUtils.isEmpty(((EditText)get(R.id.ed_inmoney)).getText().toString().trim())){
            return ((EditText)get(R.id.ed_inmoney)).getText().toString().trim();
        }else {
            ToastUtil.toastShort(UIUtils.getIdString(R.string.inmoneyInputAmount));
            return "";
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_in_money;
    }
}
