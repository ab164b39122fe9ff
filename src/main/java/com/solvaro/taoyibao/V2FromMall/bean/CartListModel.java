/*
 * Cart items with total_count as a String and total_price as a double.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class CartListModel {
    public String total_count;
    public double total_price;
    public List<CommodityModel> list;
}
