/*
 * Models a reply of a flag and a list of ResponseBean entries, each with an int status and several
 * string fields.
 */
package com.solvaro.taoyibao.bean;

import java.util.List;

public class XiaoXi {
    private String flag;
    private List<ResponseBean> response;

    public String getFlag() {
        return flag;
    }

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
        /**
         * status reads 0 when it was not filled.
         */
        private int status;
        private String title;
        private String add_time;
        private String content;
        private String sid;
        private String url;

        public int getStatus() {
            return status;
        }

        /**
         * setStatus is the only setter in the class, so status is the one field a caller can
         * change after the object is filled; the other fields stay as received.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public String getSid() {
            return sid;
        }

        public String getUrl() {
            return url;
        }
    }
}
