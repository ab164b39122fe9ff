/*
 * Holds a flag, a msg and a list of entries, each with available, title, cost, worth, start_time,
 * end_time, id and cid, all Strings.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class CanUseYHQ {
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
        /**
         * available is text, not a boolean; it must be compared as a string, and null means the
         * key was absent.
         */
        private String available;
        private String title;
        /**
         * cost and worth are separate amounts kept as text; checking either against an order total
         * means parsing first.
         */
        private String cost;
        private String worth;
        private String start_time;
        private String end_time;
        /**
         * id and cid are distinct strings and must not be swapped for one another.
         */
        private String id;
        private String cid;

        public String getAvailable() {
            return available;
        }

        public String getTitle() {
            return title;
        }

        public String getCost() {
            return cost;
        }

        public String getWorth() {
            return worth;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getId() {
            return id;
        }

        public String getCid() {
            return cid;
        }
    }
}
