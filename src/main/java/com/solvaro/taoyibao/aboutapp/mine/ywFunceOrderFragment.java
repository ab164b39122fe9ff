/*
 * Same business order list, sent with order_status "2", and with its own shared instance kept
 * apart from the other lists.
 */
package com.solvaro.taoyibao.aboutapp.mine;

/**
 * 业务订单列表：已退
 */
public class ywFunceOrderFragment extends ywAllOrderFragment {
    private static ywFunceOrderFragment instance;

    public static ywFunceOrderFragment getInstance() {
        if (instance == null) {
            instance = new ywFunceOrderFragment();
        }
        return instance;
    }

    @Override
    protected String orderStatus() {
        return "2";
    }
}
