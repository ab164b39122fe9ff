/*
 * One goods line of an order as held in OrderModel, with goods_price as a primitive double.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class OrderGoodsModel {
    public String goods_name;
    public int goods_id;
    public String thumb;
    public String artist_name;
    public String type_name;
    public double goods_price;
    public String size;
    public String box_name;
}
