/*
 * One page of CommodityModel goods, with current_page, total_page and search_res kept as int
 * counters.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class CategoryCommodityModel {
    public int current_page;
    public int total_page;
    public int search_res;
    public List<CommodityModel> goods;
}
