/*
 * Holds an id, a long add_time and two doubles, total_price and amount.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class PayModel {
    public String id;
    public long add_time;
    public double total_price;
    public double amount;
}
