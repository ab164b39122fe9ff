/*
 * Serializable order totals held as doubles, except discount_rate, which is a String.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.io.Serializable;

public class ExtraModel implements Serializable {
    public double total_price;
    public double total_price_before;
    public double trans_fee;
    public double activity_fee;
    public String discount_rate;
}
