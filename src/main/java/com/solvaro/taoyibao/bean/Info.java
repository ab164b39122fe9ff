/*
 * Holds a reply whose flag is an int, with msg and info strings; an unset flag reads 0.
 */
package com.solvaro.taoyibao.bean;

public class Info {
    private int flag;
    private String msg;
    private String info;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public String getInfo() {
        return info;
    }
}
