/*
 * Holds only an int flag and a msg string; an unfilled flag reads 0.
 */
package com.solvaro.taoyibao.bean;

public class baseBean {
    private int flag;
    private String msg;

    public int getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
