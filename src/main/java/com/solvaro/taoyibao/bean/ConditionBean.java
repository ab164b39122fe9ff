/*
 * Holds six String criteria (price, cats, subs, size, years and scene), each with a getter and a
 * setter. Unlike the other beans shown here it is mutable, so one instance can be filled step by
 * step and read back later. Any criterion never set stays null.
 */
package com.solvaro.taoyibao.bean;

public class ConditionBean {
    private String price;
    private String cats;
    private String subs;
    private String size;
    private String years;
    private String scene;

    public String getPrice() {
        return price;
    }

    public String getCats() {
        return cats;
    }

    public String getSubs() {
        return subs;
    }

    public String getSize() {
        return size;
    }

    public String getYears() {
        return years;
    }

    public String getScene() {
        return scene;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setCats(String cats) {
        this.cats = cats;
    }

    public void setSubs(String subs) {
        this.subs = subs;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
