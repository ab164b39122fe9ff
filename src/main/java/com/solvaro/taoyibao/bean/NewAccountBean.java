/*
 * Holds a flag and one page of ContentBean rows, each with a name, balance, add time, spend,
 * income and id as strings. The page number is an int stored beside the list, so paging code reads
 * getPage and getContent from the same ResponseBean.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class NewAccountBean {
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
            private String name;
            /**
             * Balance, spend and income are strings, so any sum or comparison must parse them
             * first; for example "12.50" has to become 12.50 before it is added.
             */
            private String balance;
            private String add_time;
            private String spend;
            private String income;
            private String id;

            public String getName() {
                return name;
            }

            public String getBalance() {
                return balance;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getSpend() {
                return spend;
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
