/*
 * Wraps flag and msg around a ResponseBean of four strings: total_price, order_sn, recharge_money
 * and enough.
 */
package com.solvaro.taoyibao.bean;

public class balancepayBean {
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
        private String total_price;
        private String order_sn;
        private String recharge_money;
        /**
         * enough is text, not a boolean, so any check on it compares strings and must handle null
         * first.
         */
        private String enough;

        public String getTotal_price() {
            return total_price;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getRecharge_money() {
            return recharge_money;
        }

        public String getEnough() {
            return enough;
        }
    }
}
