/*
 * Carries one int type, set by the constructor and publicly writable.
 */
package com.solvaro.taoyibao.V2FromMall.event;

public class EventWalletDetail {
    public EventWalletDetail(int type) {
        this.type = type;
    }

    public int type;
}
