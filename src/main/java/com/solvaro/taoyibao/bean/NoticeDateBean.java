/*
 * Carries the body text of one notice in response.content, next to the flag and msg strings;
 * response is null when the reply omits it.
 */
package com.solvaro.taoyibao.bean;

public class NoticeDateBean {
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
        private String content;

        public String getContent() {
            return content;
        }
    }
}
