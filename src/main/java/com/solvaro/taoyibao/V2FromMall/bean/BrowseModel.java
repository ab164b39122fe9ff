/*
 * Groups a list of CommodityModel items under one date String.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class BrowseModel {

    public String date;
    public List<CommodityModel> items;
}
