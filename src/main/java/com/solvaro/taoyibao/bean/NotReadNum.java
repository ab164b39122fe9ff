/*
 * Wraps an unread-count reply; noreadnum is an int, so a missing key reads as 0, the same as
 * having nothing unread.
 */
package com.solvaro.taoyibao.bean;

public class NotReadNum {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private int noreadnum;

        public int getNoreadnum() {
            return noreadnum;
        }
    }
}
