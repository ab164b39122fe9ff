/*
 * Maps a reply listing purchase-request notices. Each row has a name, an update time, a detail
 * text and a link, all strings, with flag and msg alongside.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class QiuGouNotice {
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
        private String name;
        private String update_time;
        private String detail;
        /**
         * The link is a plain string and is not checked here; a null or malformed value passes
         * through unchanged.
         */
        private String link;

        public String getName() {
            return name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getDetail() {
            return detail;
        }

        public String getLink() {
            return link;
        }
    }
}
