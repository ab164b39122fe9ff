/*
 * Holds a flag and a page of ContentBean rows, each with a title, balance, time, an int types,
 * income and an id. The shape is close to NewAccountBean's page, but it uses title and time
 * instead of name and add_time, has no spend and adds types, so the two cannot share an adapter
 * without mapping fields.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class NewInDateilBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private List<ContentBean> content;
        private int page;

        public List<ContentBean> getContent() {
            return content;
        }

        public int getPage() {
            return page;
        }

        public static class ContentBean {
            private String title;
            private String balance;
            private String time;
            /**
             * types reads 0 when never set.
             */
            private int types;
            private String income;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getBalance() {
                return balance;
            }

            public String getTime() {
                return time;
            }

            public int getTypes() {
                return types;
            }

            public String getIncome() {
                return income;
            }

            public String getId() {
                return id;
            }
        }
    }
}
