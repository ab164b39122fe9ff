/*
 * Serializable goods record reused by the cart, browse, collection, order-fill and home models
 * here; it carries a price both as a double price and as a String goods_price.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.io.Serializable;

public class CommodityModel implements Serializable {
    public String id;
    public String goods_id;
    public String name;
    public String goods_name;
    public String size;
    public String type_name;
    public String artist_name;
    public String thumb;
    public String material;
    /**
     * Numeric price; goods_price below holds a price as text, so a reader must pick the field the
     * data fills.
     */
    public double price;
    public double pic_w;
    public double pic_h;
    public String picture;//艺术品图片
    public String goods_price;//商品价格
    public int is_sell;//是否售卖 1售卖 -1不售卖
    public int is_selected;//购物车里的商品以后是否勾选上了，1勾选上了，-1未选上

    /**
     * The box fields are all Strings, while BoxModel keeps price as a double.
     */
    public String box_name;
    public String box_price;
    public String box_id;
}
