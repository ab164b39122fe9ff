/*
 * Wraps a flag and a list of ResponseBean entries, each pairing a title with a count and a
 * page_type, all as text; a count must be parsed before any arithmetic.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class MenOrderBean {
    private String flag;
    private List<ResponseBean> response;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String title;
        private String count;
        private String page_type;

        public String getTitle() {
            return title;
        }

        public String getCount() {
            return count;
        }

        public String getPage_type() {
            return page_type;
        }
    }
}
