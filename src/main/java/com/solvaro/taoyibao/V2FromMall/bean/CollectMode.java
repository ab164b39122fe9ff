/*
 * Page of CommodityModel entries, with sum as an int and page as a String.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class CollectMode {
    public int sum;
    public String page;
    public List<CommodityModel> content;
}
