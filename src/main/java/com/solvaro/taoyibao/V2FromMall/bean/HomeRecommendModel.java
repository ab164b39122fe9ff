/*
 * Home payload grouping new goods, recommended goods, artists and categories, each in its own List
 * field.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class HomeRecommendModel {
    public List<CommodityModel> new_goods;
    public List<CommodityModel> recommend_goods;
    public List<ArtistModel> artists;
    public List<CategoryModel> category;
}
