/*
 * Collects four filter inputs as Strings and prints them through toString.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class FilterResultModel {
    public String searchText;
    public String category;
    public String type;
    public String amount;//最低价格

    @Override
    public String toString() {
        // The amount field is printed under the label minAmount, so the log text and the field
        // name differ.
        return "FilterResultModel{" +
                "searchText='" + searchText + '\'' +
                ", category='" + category + '\'' +
                ", type='" + type + '\'' +
                ", minAmount='" + amount + '\'' +
                '}';
    }
}
