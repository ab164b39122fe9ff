/*
 * Page of OrderModel entries; page and sum are both Strings here.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

import java.util.List;

public class OrderListModel {
    public String page;
    public String sum;
    public List<OrderModel> content;
}
