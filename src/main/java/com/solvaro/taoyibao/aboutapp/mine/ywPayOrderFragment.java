/*
 * Same business order list, sent with order_status "1", and with its own shared instance from
 * getInstance().
 */
package com.solvaro.taoyibao.aboutapp.mine;

/**
 * 业务订单列表：已付款
 */
public class ywPayOrderFragment extends ywAllOrderFragment {
    private static ywPayOrderFragment instance;

    public static ywPayOrderFragment getInstance() {
        if (instance == null) {
            instance = new ywPayOrderFragment();
        }
        return instance;
    }

    @Override
    protected String orderStatus() {
        return "1";
    }
}
