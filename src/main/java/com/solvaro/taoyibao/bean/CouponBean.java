/*
 * Holds a flag and a list of Coupon entries with title, cost, worth, start_time, end_time and id
 * as Strings. Compared with CanUseYHQ.ResponseBean it lacks available and cid, so the two types
 * are not interchangeable.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class CouponBean {
    private String flag;
    private List<Coupon> response;

    public String getFlag() {
        return flag;
    }

    public List<Coupon> getResponse() {
        return response;
    }

    public static class Coupon {
        private String title;
        private String cost;
        private String worth;
        /**
         * start_time and end_time are raw text; checking whether a coupon is current needs both
         * parsed.
         */
        private String start_time;
        private String end_time;
        private String id;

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
    }
}
