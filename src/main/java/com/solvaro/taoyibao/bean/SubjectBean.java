/*
 * Holds one reply as a flag string plus a ResponseBean, which carries an int page and a list of
 * ContentBean entries, each a set of string fields for one listed item. There are only getters,
 * with no constructors or setters. A fresh instance therefore reads null for every reference and 0
 * for page until its private fields are filled.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class SubjectBean {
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
            private String type;
            /**
             * count and min_price are kept as strings, so any numeric use needs parsing by the
             * caller first.
             */
            private String count;
            private String min_price;
            private String detail_link;
            private String title;
            private String describe;
            private String share;

            public String getCover() {
                return cover;
            }

            public String getType() {
                return type;
            }

            public String getCount() {
                return count;
            }

            public String getMin_price() {
                return min_price;
            }

            public String getDetail_link() {
                return detail_link;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getShare() {
                return share;
            }
        }
    }
}
