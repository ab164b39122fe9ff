/*
 * Carries two public boolean flags, both false unless a sender sets them.
 */
package com.solvaro.taoyibao.V2FromMall.event;

public class EventFinishActivity {
    public boolean setLoginPedSuccess;

    /**
     * 是否支付成功
     */
    public boolean isPaySuccess;
}
