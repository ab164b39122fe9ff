/*
 * Holds a flag and a response with one card_bind string; both stay null unless filled
 * reflectively.
 */
package com.solvaro.taoyibao.bean;

public class AgrementBean {
    private ResponseBean response;
    private String flag;

    public ResponseBean getResponse() {
        return response;
    }

    public String getFlag() {
        return flag;
    }

    public static class ResponseBean {
        private String card_bind;

        public String getCard_bind() {
            return card_bind;
        }
    }
}
