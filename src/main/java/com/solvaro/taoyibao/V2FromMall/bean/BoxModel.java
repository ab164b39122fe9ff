/*
 * One box option with a double price and an isChecked field that defaults to false.
 */
package com.solvaro.taoyibao.V2FromMall.bean;

public class BoxModel {
    public String name;
    public String img_url;
    public String box_id;
    public double price;
    public boolean isChecked;
}
