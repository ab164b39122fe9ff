package com.solvaro.taoyibao.bean;

import java.io.Serializable;

/**
 * Built in code from newOrderBean goods rows and handed on under "order_lists"; is_discount is an int
 * here (the screens parse it), a String in the JSON rows.
 */
public class OrdergoodsBean implements Serializable {
    private String id;
    private String picture;
    private String name;
    private String is_enquiry;
    private String rate;
    private int is_discount;
    private String old_price;
    private String price;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_enquiry(String is_enquiry) {
        this.is_enquiry = is_enquiry;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
