/*
 * Holds a flag, a msg and one response with logo, bank_name, last_number, type, the two limits and
 * bank_id, all Strings.
 */
package com.solvaro.taoyibao.bean;

public class CardhandleBean {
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
        private String bank_name;
        /**
         * last_number stays text so leading zeros survive; parsing it to a number would turn
         * "0123" into 123.
         */
        private String last_number;
        /**
         * type is a String, not an int code, so comparisons on it must be textual.
         */
        private String type;
        private String one_time_limit;
        private String day_limit;
        private String bank_id;

        public String getLogo() {
            return logo;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getLast_number() {
            return last_number;
        }

        public String getType() {
            return type;
        }

        public String getOne_time_limit() {
            return one_time_limit;
        }

        public String getDay_limit() {
            return day_limit;
        }

        public String getBank_id() {
            return bank_id;
        }
    }
}
