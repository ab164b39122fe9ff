/*
 * Holds a flag, a msg and a single response with account, logo, title, one_time_limit and
 * day_limit strings.
 */
package com.solvaro.taoyibao.bean;

public class Card_defultBean {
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
        private String account;
        private String logo;
        private String title;
        /**
         * Both limits are text; checking an amount of 500 against one_time_limit "1000" and then
         * day_limit "5000" needs each parsed, and null means no value came back.
         */
        private String one_time_limit;
        private String day_limit;

        public String getAccount() {
            return account;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getOne_time_limit() {
            return one_time_limit;
        }

        public String getDay_limit() {
            return day_limit;
        }
    }
}
