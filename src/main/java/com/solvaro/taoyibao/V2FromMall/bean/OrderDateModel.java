/*
 * Full order record with its address, logistics entries and goods nested as typed fields; money
 * amounts are mostly Strings, while ids, counts and status are ints.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class OrderDateModel {

    public String id;
    public String order_no;
    /**
     * Here user_id is an int, while LoginModel keeps user_id as a String.
     */
    public int user_id;
    public String total_price;
    public String actual_payment;
    public int goods_count;
    public int status;
    public int address_id;
    public String pay_method;
    public long pay_time;
    public long add_time;
    public long update_time;
    public String freight;
    public String activity;
    public String discount_rate;
    public String discount;
    public String status_title;
    public String separate_line;
    public String button_pay;
    public String button_cancel;
    public String button_receive;
    public String payment_remain_time;
    public String msg;
    /**
     * The start is a long but the end is an int, whereas OrderModel uses int for both.
     */
    public long payment_remain_time_start;
    public int payment_remain_time_end;
    public AddressModel address;
    public List<Logistics> logistics;
    public List<GoodsModel> goods;

    /**
     * One logistics entry made of time, ftime and context Strings.
     */
    public static class Logistics {
        public String time;
        public String ftime;
        public String context;
    }

    /**
     * goods_price is a boxed Double, so it can be null, unlike the primitive double in
     * OrderGoodsModel.
     */
    public static class GoodsModel {
        public int goods_id;
        public int box_id;
        public String goods_name;
        public String thumb;
        public String artist_name;
        public String type_name;
        public String size;
        public String box_name;
        public Double goods_price;
    }
}
