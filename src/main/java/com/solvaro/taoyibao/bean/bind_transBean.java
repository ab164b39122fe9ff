/*
 * Wraps flag and msg around a ResponseBean whose single bind_trans_id string is null until filled.
 * Callers should check getResponse() for null before reading it.
 */
package com.solvaro.taoyibao.bean;

public class bind_transBean {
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
        private String bind_trans_id;

        public String getBind_trans_id() {
            return bind_trans_id;
        }
    }
}
