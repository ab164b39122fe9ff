/*
 * Holds a flag, a message and a list of ResponseBean entries, each with worth, cost, start time
 * and end time as strings and use_state as an int, all exposed through getters only.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class MyYouHuiQuan {
    private String flag;
    private List<ResponseBean> response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class ResponseBean {
        private String worth;
        private String cost;
        private String start_time;
        private String end_time;
        /**
         * As an int, use_state reads 0 when it was never set, so an explicit 0 cannot be told
         * apart from a missing value.
         */
        private int use_state;

        public String getWorth() {
            return worth;
        }

        public String getCost() {
            return cost;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getUse_state() {
            return use_state;
        }
    }
}
