/*
 * Maps one page of the notice list. response holds the page marker and the content rows, each with
 * a title, a date string and an id; flag and msg come with them. A missing list stays null rather
 * than empty.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class NoticelistBean {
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
        /**
         * page is a String here, unlike the int page of the other paged replies, so paging code
         * must parse it and handle null.
         */
        private String page;
        private List<ContentBean> content;

        public String getPage() {
            return page;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {
            private String title;
            /**
             * The date stays the raw string from the reply; nothing here parses or formats it.
             */
            private String date;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getId() {
                return id;
            }
        }
    }
}
