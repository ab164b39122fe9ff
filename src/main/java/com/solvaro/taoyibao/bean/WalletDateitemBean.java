/*
 * Pairs a flag and msg with one ResponseBean whose five values are all strings, each null until
 * filled.
 */
package com.solvaro.taoyibao.bean;

/**
 * /Member/money_detail 的返回：一条钱包记录的详情
 */
public class WalletDateitemBean {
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
        private String title;
        /**
         * money and balance are strings, not numbers, so they keep whatever text format the reply
         * used and must be parsed before any sum or comparison.
         */
        private String money;
        private String balance;
        private String time;
        private String remark;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getBalance() {
            return balance;
        }

        public String getTime() {
            return time;
        }

        public String getRemark() {
            return remark;
        }
    }
}
