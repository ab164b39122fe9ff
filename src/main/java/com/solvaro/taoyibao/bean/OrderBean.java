/*
 * Wraps an order list reply: a flag string plus a list of Order entries.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class OrderBean {
    private String flag;
    private List<Order> response;

    public String getFlag() {
        return flag;
    }

    public List<Order> getResponse() {
        return response;
    }
}
