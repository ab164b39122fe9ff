/*
 * Pairs a WXPayModel info object with an order_no String.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class WXPayResultModel {
    public WXPayModel info;
    public String order_no;

}
