/*
 * Holds only flag and msg strings; here flag is a string, unlike the int flag of baseBean.
 */
package com.solvaro.taoyibao.bean;

public class setupdefultAccountBean {
    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
