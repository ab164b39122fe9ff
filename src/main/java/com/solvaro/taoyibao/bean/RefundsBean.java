/*
 * A mutable row for a refund choice list: id, name, price and a checked flag that screens set
 * through the setters.
 */
package com.solvaro.taoyibao.bean;

public class RefundsBean {
    private String id;
    private String name;
    private String price;
    /**
     * A boolean field, so a new row starts unchecked.
     */
    private boolean ischeck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Named ischeck rather than the usual bean-style name; callers use this exact method.
     */
    public boolean ischeck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
