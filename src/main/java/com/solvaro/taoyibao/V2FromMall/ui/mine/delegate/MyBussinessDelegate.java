/*
 * Provides the operations-center screen's layout and title. It also maps a saved identity string
 * to an IdentifyType, and requests the business data for the user's own tab or the city-admin tab.
 * A successful response displays nothing. Only non-200 codes reach LoadingSubscriber's handling.
 */
package com.solvaro.taoyibao.V2FromMall.ui.mine.delegate;

import com.solvaro.taoyibao.R;
import com.solvaro.taoyibao.V2FromMall.baseui.delegate.BackToolbarDelegate;
import com.solvaro.taoyibao.V2FromMall.bean.BaseMode;
import com.solvaro.taoyibao.V2FromMall.bean.MyBussinessModel;
import com.solvaro.taoyibao.V2FromMall.http.ApiWrapper;
import com.solvaro.taoyibao.V2FromMall.http.DefaultTransformer;
import com.solvaro.taoyibao.V2FromMall.http.LoadingSubscriber;
import com.solvaro.taoyibao.V2FromMall.ui.mine.activity.DiffIdentityActivity;
import com.solvaro.taoyibao.V2FromMall.utils.SpUtils;

/**
 * 我的运营中心
 */
public class MyBussinessDelegate extends BackToolbarDelegate {

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_bussiness;
    }

    @Override
    public void initWidget() {
        super.initWidget();
        setTitle("我的运营中心");
    }

    /**
     * 保存的身份字符串（IdentifyType 的 name()）转成 IdentifyType，认不出的当作客户
     */
    public static DiffIdentityActivity.IdentifyType getIndentify(String identify) {
        // Compares exactly against each constant's name(), case included. A null or unknown string
        // matches nothing and falls through to CUSTOMER.
        for (DiffIdentityActivity.IdentifyType type : DiffIdentityActivity.IdentifyType.values()) {
            if (type.name().equals(identify)) return type;
        }
        return DiffIdentityActivity.IdentifyType.CUSTOMER;
    }

    /**
     * 取运营数据：tab 1 我的业务，2 城市管理员的业务
     */
    public void initNetData(boolean isCityAdmin) {
        // Sends tab "2" for a city admin and "1" otherwise.
        ApiWrapper.getApiService().myBussiness(SpUtils.getToken(), isCityAdmin ? "2" : "1")
                .compose(new DefaultTransformer<>())
                .subscribe(new LoadingSubscriber<BaseMode<MyBussinessModel>>(getActivity(), true) {
                    @Override
                    public void onNext(BaseMode<MyBussinessModel> baseMode) {
                        // MyBussinessModel 没有字段，成功时没有可显示的内容
                        if (baseMode.code != 200) {
                            // Non-200 codes go to LoadingSubscriber's handling; a 200 response is
                            // dropped.
                            super.onNext(baseMode);
                        }
                    }
                });
    }
}
