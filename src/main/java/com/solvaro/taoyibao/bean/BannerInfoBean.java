/*
 * Holds a flag and a response with balance, is_real and question, all as Strings.
 */
package com.solvaro.taoyibao.bean;

public class BannerInfoBean {
    private String flag;
    private ResponseBean response;

    public String getFlag() {
        return flag;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        /**
         * balance is text, so any comparison or sum needs parsing first, and null means it was
         * absent.
         */
        private String balance;
        private String is_real;
        private String question;

        public String getBalance() {
            return balance;
        }

        public String getIs_real() {
            return is_real;
        }

        public String getQuestion() {
            return question;
        }
    }
}
