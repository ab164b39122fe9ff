package com.solvaro.taoyibao.V2FromMall.bean;

public class CommodityDetailModel {
    public String art_id;//艺术品id
    public String good_picture;//商品图片
    public String art_name;//艺术品名字
    public String good_name;//商品名字
    public String size;//尺寸
    /**
     * price is a boxed Double, so it can be null, and unboxing it then throws a
     * NullPointerException.
     */
    public Double price;//价格
    public String goood_desc;//描述
    public String art_desc;
    public String art_picture;
    public int is_sell;//是否售卖 1售卖 -1不售卖
    public int is_collect;//当前用户是否收藏过该件商品，1是，-1否
    public String type_name;
    public String good_picture_thumb;
    public long collections;//收藏数量

    public long page_view;//浏览量
}
