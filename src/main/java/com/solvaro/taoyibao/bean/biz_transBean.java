/*
 * Wraps flag and msg around a ResponseBean holding one biz_trans_id string. Both the wrapper and
 * the id can be null when not filled, so check each before use.
 */
package com.solvaro.taoyibao.bean;

public class biz_transBean {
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
        private String biz_trans_id;

        public String getBiz_trans_id() {
            return biz_trans_id;
        }
    }
}
