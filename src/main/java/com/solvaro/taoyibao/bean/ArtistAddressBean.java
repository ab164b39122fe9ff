/*
 * Carries a flag, a msg and a response that is a plain String rather than a nested object, all
 * read-only and null until set by reflection.
 */
package com.solvaro.taoyibao.bean;

public class ArtistAddressBean {
    private String flag;
    private String response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }
}
