/*
 * Flat goods record in which every field, price included, is a String, unlike the double price in
 * CommodityModel.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class CommodityGoodsModel {
    public String id;
    public String goods_id;
    public String goods_name;
    public String type_name;
    public String artist_name;
    public String size;
    public String price;
    public String thumb;

}
