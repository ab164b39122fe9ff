/*
 * Order summary with price, status, button texts and payment countdown fields, plus its
 * OrderGoodsModel lines.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class OrderModel {
    public String id;
    public String order_no;
    /**
     * total_price is a double here but a String in OrderDateModel.
     */
    public double total_price;
    public String actual_payment;
    public String status_title;
    public String msg;
    public String separate_line;
    public String button_pay;
    public String button_cancel;
    public String button_receive;
    public int status;
    public int goods_count;
    public int payment_remain_time_start;
    public int payment_remain_time_end;
    public String payment_remain_time;

    /**
     * add_time is an int here, while OrderDateModel stores it as a long.
     */
    public int add_time;
    public List<OrderGoodsModel> goods;
}
