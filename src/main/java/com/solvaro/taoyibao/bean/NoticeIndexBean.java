/*
 * Maps a reply whose response is a list of notice headings, each a title plus an id, with flag and
 * msg alongside; the list is null when absent.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class NoticeIndexBean {
    private String flag;
    private List<ResponseBean> response;
    private String msg;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public String getMsg() {
        return msg;
    }

    public static class ResponseBean {
        private String title;
        /**
         * The id is kept as a string, so any numeric use must parse it.
         */
        private String id;

        public String getTitle() {
            return title;
        }

        public String getId() {
            return id;
        }
    }
}
