/*
 * Wraps one ExhDetail reply with a flag string; neither field is assigned here.
 */
package com.solvaro.taoyibao.bean;

public class ExhDetailBean {
    private String flag;
    private ExhDetail response;

    public String getFlag() {
        return flag;
    }

    public ExhDetail getResponse() {
        return response;
    }
}
