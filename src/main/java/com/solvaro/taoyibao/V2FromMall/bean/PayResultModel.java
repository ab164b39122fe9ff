/*
 * Serializable payment result with an int pay_method, order id and number Strings, an info String
 * and a double total_price.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.io.Serializable;

public class PayResultModel implements Serializable {
    public int pay_method;
    public String order_id;
    public String order_no;
    public String info;
    public double total_price;
}
