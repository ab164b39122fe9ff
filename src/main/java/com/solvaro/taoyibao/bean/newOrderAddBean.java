/*
 * A flat reply of an int status plus order_sn and content strings. Unlike most sibling beans, it
 * has no flag field.
 */
package com.solvaro.taoyibao.bean;

public class newOrderAddBean {
    private int status;
    private String order_sn;
    private String content;

    public int getStatus() {
        return status;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getContent() {
        return content;
    }
}
