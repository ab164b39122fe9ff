/*
 * Maps a reply that returns only a recharge number inside response, with flag and msg; a caller
 * must null-check response before it reads the number.
 */
package com.solvaro.taoyibao.bean;

public class PayRechargeNoBean {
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
        private String recharge_no;

        public String getRecharge_no() {
            return recharge_no;
        }
    }
}
