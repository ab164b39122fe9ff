/*
 * Shows the outcome of a payment from a PayResultModel passed in the MODEL extra and offers two
 * exits: the order's detail page or the home screen. The order id taken from the model decides
 * whether the detail button opens anything before the page closes.
 */
package com.solvaro.taoyibao.V2FromMall.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.activity.BaseActivityPresenter;
import com.solvaro.taoyibao.V2FromMall.bean.PayResultModel;
import com.solvaro.taoyibao.V2FromMall.event.EventMainPage;
import com.solvaro.taoyibao.V2FromMall.ui.home.delegate.PayResultDelegate;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.OrderDetaActivity;
import com.solvaro.taoyibao.aboutapp.main.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivityPresenter<PayResultDelegate> implements View.OnClickListener {

    private String mOrderId;

    @Override
    protected Class<PayResultDelegate> getDelegateClass() {
        return PayResultDelegate.class;
    }

    /**
     * The model travels as a Serializable extra, which bindEvenListener reads back with the same
     * key.
     */
    public static void open(Context context, PayResultModel model) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra("MODEL", model);
        context.startActivity(intent);
    }

    @Override
    protected void bindEvenListener() {
        super.bindEvenListener();
        viewDelegate.get(R.id.tv_payResult_orderDetail).setOnClickListener(this);
        viewDelegate.get(R.id.tv_payResult_home).setOnClickListener(this);

        PayResultModel model = (PayResultModel) getIntent().getSerializableExtra("MODEL");
        // Without a model the view gets no data and mOrderId stays null.
        if (model != null) {
            viewDelegate.setData(model);
            mOrderId = model.order_id;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_payResult_orderDetail: //查看订单
                // The page closes even when there is no order id to open.
                if (!TextUtils.isEmpty(mOrderId)) {
                    OrderDetaActivity.start(this, mOrderId);
                }
                finish();
                break;
            case R.id.tv_payResult_home: //返回首页
                // Posts EventMainPage with 0 to its subscribers before opening MainActivity.
                EventBus.getDefault().post(new EventMainPage(0));
                MainActivity.open(PayResultActivity.this);
                finish();
                break;
        }
    }
}
