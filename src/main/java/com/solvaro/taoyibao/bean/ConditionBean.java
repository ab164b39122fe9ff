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
}
