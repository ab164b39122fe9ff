/*
 * Holds a reply of a flag and a list of ResponseBean rows, each mixing int and string fields for
 * one entry. Nothing is computed or checked here; the getters hand values back exactly as filled.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class ZuJi {
    private String flag;
    private List<ResponseBean> response;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private int id;
        private String name;
        /**
         * is_enquiry and enquiring are ints while is_discount and is_activity are strings, so the
         * two kinds of flag are tested differently. The ints are compared by value, and an
         * unfilled one reads 0. The strings are compared by text, and an unfilled one reads null.
         */
        private int is_enquiry;
        /**
         * price and discount_price are separate strings; nothing here chooses between them or
         * parses them.
         */
        private String price;
        private String is_discount;
        private String discount_price;
        private String picture;
        private String update_time;
        private String gid;
        private String is_activity;
        private int enquiring;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getIs_enquiry() {
            return is_enquiry;
        }

        public String getPrice() {
            return price;
        }

        public String getIs_discount() {
            return is_discount;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getPicture() {
            return picture;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getGid() {
            return gid;
        }

        public String getIs_activity() {
            return is_activity;
        }

        public int getEnquiring() {
            return enquiring;
        }
    }
}
