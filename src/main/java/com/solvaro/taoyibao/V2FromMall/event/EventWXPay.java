/*
 * Holds a type string plus an int error code and its error text.
 */
package com.solvaro.taoyibao.V2FromMall.event;

/**
 * 微信支付
 */

public class EventWXPay {
  public   String type;
   public int errCode;
   public String errStr;
}
