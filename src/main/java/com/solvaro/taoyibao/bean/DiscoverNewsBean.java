/*
 * Holds a flag and a response with an int page and a content list. Each entry has title, describe,
 * add_time, pageview, comment_num, hitnum, hit_status, pic, id, detail_link and share as Strings.
 * A missing page reads as 0 while missing counters stay null, so the two kinds of missing value
 * must be handled differently.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class DiscoverNewsBean {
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
            private String title;
            private String describe;
            private String add_time;
            /**
             * pageview, comment_num and hitnum are numeric-looking text; bumping hitnum from "7"
             * to "8" requires parsing, and the class has no setter to store the new value.
             */
            private String pageview;
            private String comment_num;
            private String hitnum;
            /**
             * hit_status is a String, so state checks compare text.
             */
            private String hit_status;
            private String pic;
            private String id;
            /**
             * detail_link and share are unvalidated Strings and may be null.
             */
            private String detail_link;
            private String share;

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getPageview() {
                return pageview;
            }

            public String getComment_num() {
                return comment_num;
            }

            public String getHitnum() {
                return hitnum;
            }

            public String getHit_status() {
                return hit_status;
            }

            public String getPic() {
                return pic;
            }

            public String getId() {
                return id;
            }

            public String getDetail_link() {
                return detail_link;
            }

            public String getShare() {
                return share;
            }
        }
    }
}
