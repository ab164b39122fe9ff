/*
 * Carries a flag, a message and a ResponseBean with recharge_no, orderInfo and sign strings. The
 * getters return these values as stored, and getResponse returns null if the response was never
 * set.
 */
package com.solvaro.taoyibao.bean;

public class NewPayBean {
    private ResponseBean response;
    private String flag;
    private String msg;

    public ResponseBean getResponse() {
        return response;
    }

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    public static class ResponseBean {
        private String recharge_no;
        private String orderInfo;
        private String sign;

        public String getRecharge_no() {
            return recharge_no;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public String getSign() {
            return sign;
        }
    }
}
