/*
 * Shows the result of a payment. The title is set in initWidget, and setData fills in the
 * payment-method label and the total paid.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.delegate;

import android.widget.TextView;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.ToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.PayResultModel;
import com.solvaro.taoyibao.V2FromMall.utils.CodeUtils;
import com.solvaro.taoyibao.V2FromMall.utils.UIUtils;

/**
 * 支付结果
 */
public class PayResultDelegate extends ToolbarDelegate {

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("\u652f\u4ed8\u7ed3\u679c");
    }

    public void setData(PayResultModel model) {
        // A null model leaves both fields as they were.
        if (model == null) {
            return;
        }

        // Only codes 1, 5 and 6 set the method label, matching PayDelegate.getPayWay. Any other
        // code leaves the label unchanged, although the amount is still written.
        switch (model.pay_method) {
            case 1:
                ((TextView)get(R.id.tv_payResult_way)).setText(UIUtils.getIdString(R.string.payResult_wallet));
                break;
            case 5:
                ((TextView)get(R.id.tv_payResult_way)).setText(UIUtils.getIdString(R.string.payResult_alipay));
                break;
            case 6:
                ((TextView)get(R.id.tv_payResult_way)).setText(UIUtils.getIdString(R.string.payResult_wachart));
                break;
        }

        ((TextView)get(R.id.tv_payResult_payAmount)).setText(CodeUtils.formatAmountUnit(Double.valueOf(model.total_price)));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_pay_result;
    }
}
