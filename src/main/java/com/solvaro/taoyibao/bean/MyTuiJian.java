/*
 * Wraps a single ResponseBean, not a list, next to a flag and a message. The bean holds a QR code,
 * share code, remark, two strings named first and second, and share content, link and title, all
 * read through getters only.
 */
package com.solvaro.taoyibao.bean;

public class MyTuiJian {
    private String flag;
    private String msg;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns null when the response object was never set, so callers must check it before reading
     * any share field.
     */
    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private String qrcode;
        private String sharecode;
        private String remark;
        private String first;
        private String second;
        private String share_content;
        private String share_link;
        private String share_title;

        public String getQrcode() {
            return qrcode;
        }

        public String getSharecode() {
            return sharecode;
        }

        public String getRemark() {
            return remark;
        }

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }

        public String getShare_content() {
            return share_content;
        }

        public String getShare_link() {
            return share_link;
        }

        public String getShare_title() {
            return share_title;
        }
    }
}
