/*
 * Wraps a flag, a message and a ResponseBean with two strings, zkrate and pay_price; nothing here
 * computes pay_price from zkrate, so both are used as supplied.
 */
package com.solvaro.taoyibao.bean;

public class HlgoodspriceBean {
    private String flag;
    private ResponseBean response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class ResponseBean {
        private String zkrate;
        private String pay_price;

        public String getZkrate() {
            return zkrate;
        }

        public String getPay_price() {
            return pay_price;
        }
    }
}
