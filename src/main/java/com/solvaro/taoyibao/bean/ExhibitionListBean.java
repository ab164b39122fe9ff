/*
 * Serves only as a holder for the nested ExhibitionList type; the outer class has no fields or
 * methods of its own.
 */
package com.solvaro.taoyibao.bean;

public class ExhibitionListBean {

    /**
     * Describes one exhibition in a list. Every field, including the fee, the comment and view
     * counts and is_collect, is kept as text with a getter and no setter.
     */
    public static class ExhibitionList {
        private String cover;
        private String name;
        private String time;
        private String address;
        private String enrol_fee;
        private String comments;
        private String pageview;
        private String is_collect;
        private String id;

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }

        public String getEnrol_fee() {
            return enrol_fee;
        }

        public String getComments() {
            return comments;
        }

        public String getPageview() {
            return pageview;
        }

        public String getIs_collect() {
            return is_collect;
        }

        public String getId() {
            return id;
        }
    }
}
