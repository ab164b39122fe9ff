/*
 * Carries a reply of flag and msg around a ResponseBean of account details, all held as strings
 * and only readable through getters.
 */
package com.solvaro.taoyibao.bean;

public class UnbindBean {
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
        private String logo;
        private String account_name;
        /**
         * account_type is a string, not an enum, so any value passes through unchecked.
         */
        private String account_type;
        /**
         * mobile_display and mobile are independent fields; nothing here derives one from the
         * other, so they can differ.
         */
        private String mobile_display;
        private String short_account;
        private String mobile;

        public String getLogo() {
            return logo;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getMobile_display() {
            return mobile_display;
        }

        public String getShort_account() {
            return short_account;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
