/*
 * Drives the payment screen. Tapping a payment row checks that row's radio button, and getPayWay
 * turns the checked button into a numeric code. setCountdown writes a remaining-seconds value as
 * mm:ss, and setData fills the confirm-button text and the wallet balance. initWidget must run
 * first because it assigns the countdown view.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.delegate;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.PayModel;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;

/**
 * 支付
 */
public class PayDelegate extends BackToolbarDelegate implements View.OnClickListener {

    private TextView mTvCountdown;

    @Override
    public void initWidget() {
        super.initWidget();

        setTitle("\u652f\u4ed8");

        get(R.id.layout_pay_wallet).setOnClickListener(this);
        get(R.id.tv_pay_wachart).setOnClickListener(this);
        get(R.id.tv_pay_alipay).setOnClickListener(this);

        mTvCountdown = get(R.id.tv_pay_countdown);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Checking the button from the row's click handler lets the whole row act as the
            // selector, while the RadioGroup keeps only one choice checked.
            case R.id.layout_pay_wallet:
                ((RadioButton)get(R.id.rb_pay_wallet)).setChecked(true);
                break;
            case R.id.tv_pay_wachart:
                ((RadioButton)get(R.id.rb_pay_wachart)).setChecked(true);
                break;
            case R.id.tv_pay_alipay:
                ((RadioButton)get(R.id.rb_pay_alipay)).setChecked(true);
                break;
        }
    }

    public int getPayWay(){
        RadioGroup radioGroup = get(R.id.rg_pay_way);
        // The codes 1, 5 and 6 are the same values PayResultDelegate switches on in pay_method. -1
        // means no button is checked.
        switch (radioGroup.getCheckedRadioButtonId()){
            case R.id.rb_pay_wallet:
                return 1;
            case R.id.rb_pay_alipay:
                return 5;
            case R.id.rb_pay_wachart:
                return 6;
            default:
                return -1;
        }
    }

    public void setCountdown(long delSec){
        String strMin;
        String strSec;

        long min = delSec/60;
        // For example, 125 seconds gives min 2 and sec 5, shown as "02:05". Minutes are not
        // capped, so 3725 seconds shows as "62:05".
        long sec = (delSec - min*60)%60;

        if(min == 0){
            strMin = "00";
        }else if(min < 10){
            strMin = "0"+min;
        }else{
            strMin = ""+min;
        }

        if(sec == 0){
            strSec = "00";
        }else if(sec < 10){
            strSec = "0"+sec;
        }else{
            strSec = ""+sec;
        }

        mTvCountdown.setText(strMin+":"+strSec);
    }

    public void setData(PayModel model) {
        ((TextView)get(R.id.tv_pay_bottom)).setText(UIUtils.getIdString(R.string.pay_confirmPay)+ CodeUtils.formatAmountUnit(Double.valueOf(model.total_price)));
        // With a zero or negative amount, the balance view keeps whatever text it already shows.
        if (model.amount > 0) {
            ((TextView)get(R.id.tv_pay_userAmount)).setText(CodeUtils.formatAmount2String(model.amount));
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_pay;
    }
}
