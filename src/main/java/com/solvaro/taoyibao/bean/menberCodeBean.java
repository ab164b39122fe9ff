/*
 * Same shape as inpayphonebean: a flag and a plain string response.
 */
package com.solvaro.taoyibao.bean;

public class menberCodeBean {
    private String flag;
    private String response;

    public String getFlag() {
        return flag;
    }

    public String getResponse() {
        return response;
    }
}
