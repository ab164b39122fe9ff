package com.solvaro.taoyibao.V2FromMall.bean;

/**
 * packageValue is the key as the reply names it (NewWXpayBean reads the old API's "package").
 */
public class WXPayModel {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
