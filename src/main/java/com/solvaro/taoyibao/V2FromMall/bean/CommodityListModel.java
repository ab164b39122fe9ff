/*
 * Paged CommodityModel list with current_page, total, per_page and last_page as ints.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class CommodityListModel {
    public int current_page;
    public int total;
    public int per_page;
    public int last_page;
    public List<CommodityModel> data;
}
