/*
 * Describes one exhibition order as a flat set of text fields, from status and timestamps to
 * ticket title, totals and order id, with getters and no setters.
 */
package com.solvaro.taoyibao.bean;

public class ExhOrder {
    private String order_status;
    private String add_time;
    private String picture;
    private String name;
    private String address;
    private String date;
    private String time;
    private String title;
    /**
     * The totals are text, so summing or comparing them needs parsing, and parsing null or
     * non-numeric text throws NumberFormatException.
     */
    private String total_count;
    private String total_price;
    private String order_id;

    public String getOrder_status() {
        return order_status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getPicture() {
        return picture;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_count() {
        return total_count;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getOrder_id() {
        return order_id;
    }
}
