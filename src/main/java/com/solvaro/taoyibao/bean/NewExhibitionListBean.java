/*
 * Holds a flag and one page of ContentBean entries, each with a cover, name, time, address, enrol
 * fee, comments and pageview strings, an is_collect int and an id. The page is an int beside the
 * list, and every getter returns the stored reference with no checks.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class NewExhibitionListBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private int page;
        private List<ContentBean> content;

        public int getPage() {
            return page;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String cover;
            private String name;
            private String time;
            private String address;
            private String enrol_fee;
            /**
             * comments and pageview are strings, so sorting them as text puts "9" after "10"; they
             * must be parsed first to get numeric order.
             */
            private String comments;
            private String pageview;
            /**
             * is_collect is an int and reads 0 when never set.
             */
            private int is_collect;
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

            public int getIs_collect() {
                return is_collect;
            }

            public String getId() {
                return id;
            }
        }
    }
}
