/*
 * Holds a paged list of income records under a flag and message. Each ListBean gives a type, time
 * and income, all as text, and the page is a String as well.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class GallreyDateBean {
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
         * Returned as the stored list itself, so callers share it and can alter it.
         */
        private List<ListBean> list;
        private String page;

        public List<ListBean> getList() {
            return list;
        }

        public String getPage() {
            return page;
        }

        public static class ListBean {
            private String type;
            private String add_time;
            private String income;

            public String getType() {
                return type;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getIncome() {
                return income;
            }
        }
    }
}
