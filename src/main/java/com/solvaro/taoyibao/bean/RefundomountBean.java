/*
 * Maps a reply that carries only a flag and a message, with no response body.
 */
package com.solvaro.taoyibao.bean;

public class RefundomountBean {
    private String flag;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }
}
