/*
 * Maps the reply for one recharge order: its number, amount, remark and status as strings, with
 * flag and msg. response is null when the reply lacks it.
 */
package com.solvaro.taoyibao.bean;

public class PayOrderBean {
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
        /**
         * money is text, so it must be parsed before any arithmetic.
         */
        private String money;
        private String remark;
        private String status;

        public String getRecharge_no() {
            return recharge_no;
        }

        public String getMoney() {
            return money;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }
    }
}
